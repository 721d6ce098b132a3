/*
 * Forwards the text type of a tapped key attribute to the view model's showBundledRightsDialog, so
 * each tap requests that dialog for the chosen type.
 */
package com.melrevex.fxvip.ui.course.fragment

import com.melrevex.fxvip.widget.adapter.ProductKeyAttributeNormalTextAdapter

/**
 * 关键属性文本点击回调，转发给 ViewModel。
 */
class TextAttributeSelectListener(private val fragment: SingleCourseDetailFragment) :
    (ProductKeyAttributeNormalTextAdapter.KeyAttributeTextType) -> Unit {
    override fun invoke(type: ProductKeyAttributeNormalTextAdapter.KeyAttributeTextType) {
        fragment.viewModel.showBundledRightsDialog(type)
    }
}
