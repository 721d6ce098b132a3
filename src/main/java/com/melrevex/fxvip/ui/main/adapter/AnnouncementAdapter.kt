/*
 * Binds announcement beans into list rows and shows one of three time states: no time row, a fixed
 * sale time, or a live countdown to the bean's remindStop. convert fills the text, the detail link
 * and the cover, and adjusts the summary's top margin, then hands timed items to setTimeColor. For
 * a countdown, setTimeColor starts a coroutine on the RecyclerView's scope and keeps its Job both
 * as a tag on countDownView and in runningJobs. Rows are recycled, so every bind path that drops
 * or replaces the countdown first calls cancelCountDown, which keeps one running Job per view.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AnnouncementBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.databinding.ItemAnnouncementBinding
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getOrCreateCoroutineScope
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.LazyThreadSafetyMode

/**
 * The row layout is item_announcement. Each holder's views are reached through
 * ItemAnnouncementBinding.
 */
class AnnouncementAdapter :
    BaseQuickAdapter<AnnouncementBean, BaseViewHolder>(R.layout.item_announcement) {

    // Cancels the countdown job stored on countDownView and forgets it
    private fun ItemAnnouncementBinding.cancelCountDown() {
        (countDownView.getTag(R.id.view_job_id) as? Job)?.let {
            // Only runs when the tag holds a Job. An empty or non-Job tag is skipped, and the tag
            // is then cleared anyway.
            LogUtils.logDebugMessage("Job正在cancel")
            it.cancel()
            runningJobs.remove(it)
        }
        countDownView.setTag(R.id.view_job_id, null)
    }

    /**
     * Decides the time state from remindStop first, then the detail link and then the cover. Each
     * branch resets any views and listeners an earlier bind may have left on this recycled holder.
     */
    override fun convert(holder: BaseViewHolder, data: AnnouncementBean) {
        val binding = holder.bindingOf(ItemAnnouncementBinding::bind)
        binding.tvTitle.text = data.title
        binding.tvShortInfo.text = data.introduction
        // A remindStop that parses to 0 is treated like a missing one, so the row gets no time
        // section. Statements never get one either.
        val remindStopTime = TimeUtil.parseToMillis(data.remindStop)
        if (data.isStatement() || data.remindStop == null || remindStopTime == 0L) {
            binding.countDownView.visibility = View.GONE
            binding.groupTime.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
            binding.button.visibility = View.GONE
            val shortInfo: View = binding.tvShortInfo
            try {
                // as? gives null for any other params type. Those params are then replaced with
                // ConstraintLayout params built from them, with the margin set.
                val params: ViewGroup.MarginLayoutParams? = shortInfo.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    // A row without a time row uses the smaller dp_6 gap above the summary. Rows
                    // with times use dp_8.
                    params.topMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_6)
                    shortInfo.layoutParams = params
                } else {
                    // No ConstraintLayout params yet: create them from the current params
                    val newParams: ViewGroup.MarginLayoutParams =
                        ConstraintLayout.LayoutParams(shortInfo.layoutParams)
                    newParams.topMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_6)
                    shortInfo.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            // A recycled holder may still carry a countdown from a timed item. Without this
            // cancel, its ticks would keep rewriting this row's hidden countDownView.
            binding.cancelCountDown()
            binding.timeBackground.setOnClickListener(null)
        } else {
            binding.groupTime.visibility = View.VISIBLE
            val shortInfo: View = binding.tvShortInfo
            try {
                val params: ViewGroup.MarginLayoutParams? = shortInfo.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    params.topMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_8)
                    shortInfo.layoutParams = params
                } else {
                    // No ConstraintLayout params yet: create them from the current params
                    val newParams: ViewGroup.MarginLayoutParams =
                        ConstraintLayout.LayoutParams(shortInfo.layoutParams)
                    newParams.topMargin = DisplayUtil.getDimensionPixelSize(R.dimen.dp_8)
                    shortInfo.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            // Picks the red countdown look or the theme-coloured fixed time. The whole time badge
            // redirects in both cases.
            setTimeColor(binding, data)
            ClickUtils.applySingleDebouncing(binding.timeBackground) {
                onCardRedirectClick(data)
            }
        }

        //判断是否有详情，是否需要能跳转
        val showDetail = when {
            data.isStatement() -> true
            data.content.isNullOrEmpty() && data.videoUrl.isNullOrEmpty() -> false
            else -> true
        }
        if (!showDetail) {
            binding.groupDetail.visibility = View.GONE
            binding.root.setOnClickListener(null)
        } else {
            binding.groupDetail.visibility = View.VISIBLE
            // Enlarges the touch area of the "go to detail" label.
            ViewTouchDelegateUtils.setViewDelegate(binding.tvGoDetail)
            ClickUtils.applySingleDebouncing(binding.root) {
                WebViewActivity.start(mContext, data.getDetailUrl(), null)
            }
        }

        // An empty or null coverUrl hides the image rather than leaving the previous row's
        // picture.
        if (!data.coverUrl.isNullOrEmpty()) {
            binding.ivCover.visibility = View.VISIBLE
            binding.ivCover.displayRoundCorners(data.coverUrl, DisplayUtil.getDimensionPixelSize(R.dimen.dp_8))
        } else {
            binding.ivCover.visibility = View.GONE
        }
    }

    /**
     * Holds every countdown Job started and not yet cancelled, along with the per-view tag.
     */
    private var runningJobs = ArrayList<Job>()

    /**
     * NONE locking fits because these are read only from convert on the main thread.
     */
    private val redColor by lazy(LazyThreadSafetyMode.NONE) { getColor(R.color.color_price_red) }
    private val themeColor by lazy(LazyThreadSafetyMode.NONE) { getColor(R.color.color_theme) }

    private fun setTimeColor(binding: ItemAnnouncementBinding, bean: AnnouncementBean) {
        // This is milliseconds until remindStop. It is negative once that time has passed, which
        // selects the fixed-time branch.
        val saleTimeRemain =
            TimeUtil.parseToMillis(bean.remindStop) - System.currentTimeMillis()
        // A countdown only runs when the user has set a reminder and the sale is still ahead.
        // Otherwise the plain sale time is shown.
        if (bean.isRemind == true && saleTimeRemain > 0) {
            binding.ivArrow.visibility = View.GONE
            binding.button.visibility = View.VISIBLE
            binding.button.setBackgroundColor(redColor)
            ClickUtils.applySingleDebouncing(binding.button) {
                onCountDownRedirectClick(bean)
            }
            binding.tvTime.setTextColor(redColor)
            binding.tvTimeDesc.setTextColor(redColor)
            binding.timeBackground.setBackgroundResource(R.drawable.item_announcement_time_red_background)
            binding.tvTimeDesc.text = "开售倒计时"
            binding.countDownView.visibility = View.VISIBLE
            binding.tvTime.visibility = View.GONE
            // Sets the first value right away, so the view is filled before the first tick
            // arrives.
            binding.countDownView.setLastTime(saleTimeRemain)

            // Count down second by second until the sale starts, refreshing the view on the main thread
            val countDownSeconds = (saleTimeRemain / 1000).toInt() - 1
            // The adapter must be attached to a RecyclerView here, or the !! throws.
            val scope = recyclerView!!.getOrCreateCoroutineScope()
            val onStart: () -> Unit = {}
            val onFinish: () -> Unit = {}
            // With no whole second left, onFinish runs now. The flow below then emits nothing,
            // because remain starts at zero or less.
            if (countDownSeconds <= 0) {
                onFinish()
            }
            val endTime = System.currentTimeMillis() + countDownSeconds * 1000L
            val job = scope.launch {
                try {
                    withContext(Dispatchers.Default) {
                        flow {
                            var remain = endTime - System.currentTimeMillis()
                            while (remain > 0) {
                                // A remain of 3,999 ms emits 4. Each loop re-reads the clock, so a
                                // late delay does not make the count drift.
                                emit((remain / 1000 + 1).toInt())
                                delay(1000)
                                remain = endTime - System.currentTimeMillis()
                            }
                        }.onEach { second ->
                            withContext(Dispatchers.Main) {
                                // The shown time is recomputed from remindStop and the clock, not
                                // taken from second. This is why it lines up with the initial
                                // value set above.
                                binding.countDownView.setLastTime(TimeUtil.parseToMillis(bean.remindStop) - System.currentTimeMillis())
                                LogUtils.logDebugMessage("onTick还在执行$second")
                            }
                        }.onCompletion { error ->
                            withContext(Dispatchers.Main) {
                                // error is null only on normal completion. Cancellation arrives
                                // here with a CancellationException, so onFinish is skipped.
                                if (error == null) {
                                    onFinish()
                                }
                            }
                        }.onStart {
                            withContext(Dispatchers.Main) {
                                onStart()
                            }
                        }.collect()
                    }
                } catch (e: Exception) {
                    // Cancelling the Job through cancelCountDown also ends here.
                    // CancellationException is an Exception, so it is caught and logged.
                    Log.e("CourouError", e.message ?: "")
                    e.printStackTrace()
                }
            }
            // This must come before the tag is set. It stops the Job of the item this holder
            // showed before, and cancelling afterwards would kill the new Job.
            binding.cancelCountDown()
            binding.countDownView.setTag(R.id.view_job_id, job)
            runningJobs.add(job)
        } else {
            // A reminder that was switched off or a sale time that has passed stops any countdown
            // left on the view.
            binding.cancelCountDown()
            binding.ivArrow.visibility = View.VISIBLE
            binding.button.visibility = View.GONE
            binding.tvTime.setTextColor(themeColor)
            binding.tvTimeDesc.setTextColor(themeColor)
            binding.timeBackground.setBackgroundResource(R.drawable.item_announcement_time_theme_background)
            binding.tvTimeDesc.text = "开售时间"
            binding.tvTime.visibility = View.VISIBLE
            binding.countDownView.visibility = View.GONE
            // Shows the sale time as month-day hour:minute, e.g. 03-15 20:00.
            binding.tvTime.text = TimeUtil.format(bean.remindStop, "MM-dd HH:mm")
        }
    }

    private fun onCardRedirectClick(data: AnnouncementBean) {
        // A missing redirect type falls back to 1. The Activity comes from
        // ReflectionUtils.getActivity() rather than from mContext.
        MyUtils.dispatchRedirect(
            ReflectionUtils.getActivity(), RedirectBean(data.redirectTp ?: 1, data.redirectArgs)
        )
    }

    private fun onCountDownRedirectClick(data: AnnouncementBean) {
        // This builds the same redirect as the card click, so the countdown button and the time
        // badge lead to the same place.
        MyUtils.dispatchRedirect(
            ReflectionUtils.getActivity(), RedirectBean(data.redirectTp ?: 1, data.redirectArgs)
        )
    }
}
