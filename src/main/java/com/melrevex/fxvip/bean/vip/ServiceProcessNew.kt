/*
 * Service process step that can be passed between Android components through Parcelable, generated
 * by @Parcelize, or through Serializable.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * stepName reads the JSON key title; the other fields use their property names as keys.
 */
@Parcelize
data class ServiceProcessNew(
    val id:String?,
    @SerializedName("is_enable")
    val isEnable:Boolean?,
    val sort:Long?,
    @SerializedName("title")
    val stepName:String?,
    val processIsFinished:Boolean?):Parcelable,Serializable
