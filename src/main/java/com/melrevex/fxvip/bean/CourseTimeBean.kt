/*
 * Builds the validity and class-hours label shared by course and order beans through inheritance.
 * getValidType picks the validity text by valid_type and by the runtime subclass, then joins it
 * with the class-hour count.
 */
package com.melrevex.fxvip.bean

import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.utils.MessageUtils
import java.io.Serializable

open class CourseTimeBean : Serializable {
    @JvmField
    var class_hours: Int? = null //课时数

    @JvmField
    var valid_days: String? = null //有效周期

    @JvmField
    var valid_end_time: String? = null //有效截止时间

    @JvmField
    var valid_type: Int? = null //0：valid_days  1：valid_end_time  其他：valid_days


    fun getValidType(bl: Boolean = true): String {
        val str = StringBuilder()
        val type = when {
            valid_type == 0 -> MessageUtils.purchaseValidDays(
                BaseApplication.getAppContext(),
                valid_days
            )
            valid_type == 1 -> {
                // For type 1, OrderBean and OrderDetailBean get the dotted end-date format and
                // every other subclass gets validUntil.
                when (this) {
                    is OrderBean -> {
                        MessageUtils.validUntilDotted(valid_end_time)
                    }
                    is OrderDetailBean -> {
                        MessageUtils.validUntilDotted(valid_end_time)
                    }
                    else -> {
                        MessageUtils.validUntil(valid_end_time)
                    }
                }
            }
            else -> {
                // Any other or null type falls back to valid days, and the validity part is
                // dropped when valid_days is null.
                if (valid_days != null) MessageUtils.purchaseValidDays(
                    BaseApplication.getAppContext(),
                    valid_days
                ) else null
            }
        }
        // With bl false the hours are left out. With validity text V and 12 hours the result is
        // "V｜共12课时", and it is empty when both parts are null.
        val class_H = if (!bl) null else class_hours?.let {
            "共${class_hours}课时"
        }
        str.append(listOfNotNull(type, class_H).joinToString("｜"))
        return str.toString()
    }

}
