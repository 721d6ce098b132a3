package com.melrevex.fxvip.player.audio

import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean

/**
 * 音频目录中的单节数据项。
 *
 * @property paramsInfo 该节对应的播放参数
 * @property outline    该节所属的大纲数据
 */
data class OutlinePagerItem(
    val paramsInfo: ParamsInfoBean,
    val outline: OutlineListUIBean
)
