/*
 * Wraps a non-null list of courses as one hot-product module.
 */
package com.melrevex.fxvip.bean.fywj

import com.melrevex.fxvip.bean.CourseBean

data class FywjHotProductModule(val courses: List<CourseBean>)
