/*
 * Forwards a chosen exam year string to the view model's saveYear, as a callback.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.ui.order.viewmodel.ConfirmOrderViewModel

class ExamYearUpdater(
    private val viewModel: ConfirmOrderViewModel,
) : (String) -> Unit {
    override fun invoke(year: String) {
        viewModel.saveYear(year)
    }
}
