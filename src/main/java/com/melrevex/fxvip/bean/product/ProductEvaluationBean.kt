package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 评价列表
 */
@Parcelize
class ProductEvaluationBean(
    var count: Int? = null,
    var results: List<ProductEvaluationItemBean>? = null
) : Parcelable, Serializable
