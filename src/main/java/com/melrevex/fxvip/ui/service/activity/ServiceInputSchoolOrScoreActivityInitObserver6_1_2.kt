/*
 * Fills one detail row's content text from an uploaded score record, choosing the field by the
 * row's index: 0 total score, 1 place, 2 language, 3 math and 4 english.
 */
package com.melrevex.fxvip.ui.service.activity

import com.melrevex.fxvip.bean.vip.ServiceUploadedScoreBean
import com.melrevex.fxvip.databinding.ItemServiceUploadInfoDetailBinding

class ServiceInputSchoolOrScoreActivityInitObserver6_1_2(
    private val index: Int,
    private val scoreBean: ServiceUploadedScoreBean?
) : Function1<ItemServiceUploadInfoDetailBinding, Unit> {
    // 按下标填入对应的成绩字段
    private fun setupUploadResponse(itemServiceUploadInfoDetailBinding: ItemServiceUploadInfoDetailBinding) {
        // Any other index matches no branch and leaves the row's text untouched, while a null
        // scoreBean sets the text to null for indexes 0 to 4.
        when (this.index) {
            0 -> {
                itemServiceUploadInfoDetailBinding.tvContent.text =
                    scoreBean?.totalScore
            }

            1 -> {
                itemServiceUploadInfoDetailBinding.tvContent.text =
                    scoreBean?.place
            }

            2 -> {
                itemServiceUploadInfoDetailBinding.tvContent.text =
                    scoreBean?.language
            }

            3 -> {
                itemServiceUploadInfoDetailBinding.tvContent.text =
                    scoreBean?.math
            }

            4 -> {
                itemServiceUploadInfoDetailBinding.tvContent.text =
                    scoreBean?.english
            }
        }
    }

    override fun invoke(p1: ItemServiceUploadInfoDetailBinding) {
        setupUploadResponse(p1)
    }
}
