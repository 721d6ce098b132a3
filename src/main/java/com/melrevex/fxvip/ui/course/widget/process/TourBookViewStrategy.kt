/*
 * Builds the view for a tour-book stage in the tour service flow, overriding createTourStatusView,
 * which takes the TourServiceProcessAdapter listener rather than the course adapter's. A finished
 * stage inflates the agreement-sign layout, fills it with book texts and a green action, and sets
 * a debounced click that picks the reported action by whether bookLink is blank. It also shows a
 * badge when the red point carries TOUR_BOOK_REMIND. An unfinished stage uses the base enable view
 * with an explanatory tip and its action hidden, and sets no click.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.bean.vip.TourServiceDetailRedPointBean
import com.melrevex.fxvip.databinding.ItemServiceProcessAgreementSignWidgetBinding
import com.melrevex.fxvip.ui.service.helper.ActionClickFinishedNoDataForTour
import com.melrevex.fxvip.ui.service.helper.ActionDownloadTripBook
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getString

class TourBookViewStrategy(context: Context, bean: ServiceStageBean) :
    ProcessViewStrategy(context, bean) {
    override fun createTourStatusView(
        actionListener: com.melrevex.fxvip.ui.service.adapter.TourServiceProcessAdapter.ProcessStepClickListener,
        position: Int
    ): View {
        return if (bean.processIsFinished == true) {
            val view =
                ItemServiceProcessAgreementSignWidgetBinding.inflate(LayoutInflater.from(context), null, false)
            // Although named like an image, ivSign receives text and the base textColor here.
            view.ivSign.setText(R.string.tuanshu)
            view.ivSign.setTextColor(textColor)
            view.tvContent.text = bean.titleNotNull
            view.tvTip.visibility = View.VISIBLE
            view.tvTip.text = " 团书已发放，点击查看"
            view.tvTip.setTextColor(getColor(R.color.color_text))
            view.tvAction.text = "去查看"
            view.tvAction.setBackgroundSolidColor(getColor(R.color.service_tour_green))
            ClickUtils.applySingleDebouncing(view.root, View.OnClickListener {
                // The link is read when tapped, not when the view is built.
                val bookLink = bean.bookLink
                // A null, empty or whitespace-only link reports the no-data action; any other
                // value reports the download action.
                if (bookLink.isNullOrBlank()) {
                    actionListener.onStepAction(
                        ActionClickFinishedNoDataForTour,
                        bean,
                        position
                    )
                } else {
                    actionListener.onStepAction(
                        ActionDownloadTripBook,
                        bean,
                        position
                    )
                }
            })
            // With no red point data no badge is shown, and other notification types are ignored.
            bean.redPoint?.let {
                if (it.hasNotification(TourServiceDetailRedPointBean.RedPointType.TOUR_BOOK_REMIND)) {
                    showBadge(view.root)
                }
            }
            view.root
        } else {
            // This branch hides the action and adds no click listener, so the unfinished step is
            // display-only.
            createNormalEnableView(R.string.tuanshu, bean.titleNotNull, callBack = {
                val tipView = it.tvTip
                tipView.visibility = View.VISIBLE
                tipView.setTextColor(getColor(R.color.color_text))
                tipView.text = "团书会在临近开团前发放，请注意查收"
                it.tvAction.visibility = View.GONE
            })
        }
    }

    override fun getDefaultTitle(): CharSequence = getString(R.string.tuanshu)
}
