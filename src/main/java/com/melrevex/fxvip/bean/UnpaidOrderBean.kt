/*
 * Gson-mapped holder for an unpaid order's number, kept as nullable text.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

data class UnpaidOrderBean(@SerializedName("number")val number:String?)
