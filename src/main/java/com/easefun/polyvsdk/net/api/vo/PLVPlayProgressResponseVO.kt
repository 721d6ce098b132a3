/*
 * Gson-mapped play progress reply with a nullable cts field.
 */
package com.easefun.polyvsdk.net.api.vo

data class PLVPlayProgressResponseVO(val cts: Long?)
