/*
 * Holds one teacher's details read by Gson from the JSON keys named in each SerializedName, and
 * can travel between Android components as a Parcelable, with Parcelize writing the parcel code,
 * or through Java serialization.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Both subject and subjectList nest ProductDetailTeacherSubjectBean, so that bean must stay both
 * Parcelable and Serializable for this class to parcel and serialize.
 */
@Parcelize
data class ProductDetailTeacherBean(
    @SerializedName("number")
    val number: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("introduce")
    val introduce: String,
    @SerializedName("teacher_image")
    val teacherImage: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("subject")
    val subject: ProductDetailTeacherSubjectBean,
    @SerializedName("video")
    val video: String,
    @SerializedName("subject_list")
    val subjectList: List<ProductDetailTeacherSubjectBean>,
    @SerializedName("subject_list_str")
    val subjectListStr: String
) : Parcelable, Serializable
