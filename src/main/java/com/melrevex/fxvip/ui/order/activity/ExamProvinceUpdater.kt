/*
 * Function object that sends a chosen exam province string straight to the view model's
 * saveProvince.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.ui.order.viewmodel.ConfirmOrderViewModel

class ExamProvinceUpdater(
    private val viewModel: ConfirmOrderViewModel,
) : (String) -> Unit {
    override fun invoke(province: String) {
        viewModel.saveProvince(province)
    }
}
