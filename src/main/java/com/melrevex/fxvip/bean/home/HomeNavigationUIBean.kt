/*
 * Holds display data for one home navigation item; every field except isShow must be given, and
 * all of them are var.
 */
package com.melrevex.fxvip.bean.home

import android.os.Parcelable
import androidx.annotation.ColorInt
import com.melrevex.fxvip.bean.RedirectBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The three colour fields and isShow have no SerializedName, so any Gson mapping uses their
 * property names.
 */
@Parcelize
data class HomeNavigationUIBean(
    @SerializedName("title")
    var title: String,
    @SerializedName("desc")
    var desc: String,
    @SerializedName("icon")
    var icon: Int,
    @SerializedName("redirect")
    var redirect: RedirectBean,
    @ColorInt var mainColor: Int,
    @ColorInt var titleColor: Int,
    @ColorInt var subTitleColor: Int,
    var isShow:Boolean? = null
) : Serializable, Parcelable
