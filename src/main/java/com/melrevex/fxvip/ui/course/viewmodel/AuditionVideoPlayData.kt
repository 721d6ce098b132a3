/*
 * Pairs a video's info with the trial-course entry it plays, carrying both as one value.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.bean.VideoInfoBean
import com.melrevex.fxvip.bean.local.product.ProductCourseTrialUIBean

class AuditionVideoPlayData(
    val videoInfo: VideoInfoBean,
    val audition: ProductCourseTrialUIBean
)
