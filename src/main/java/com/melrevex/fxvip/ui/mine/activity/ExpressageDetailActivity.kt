/*
 * Shows the shipping details of one parcel, passed in the launch intent as a serialized
 * ExpressParentBean: the recipient, address, send time, carrier and tracking number, followed by a
 * vertical timeline of tracking entries. onCreate reads the bean before bindExpress and
 * buildTimeline run, so both steps work from the same bean, and with no bean the screen keeps its
 * layout text and shows the no-express view.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrevex.fxvip.bean.ExpressParentBean
import com.melrevex.fxvip.databinding.ActivityExpressageDetailActivityBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.ExpressageProgressView

class ExpressageDetailActivity : BaseAppVMActivity() {

    private val binding by activityViewBinding(ActivityExpressageDetailActivityBinding::inflate)
    // Declared for ExpressageDetailActivity_ViewBinding; the screen binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mTvName: TextView? = null
    @JvmField var mTvAddress: TextView? = null
    @JvmField var mTvTime: TextView? = null
    @JvmField var mTvCompany: TextView? = null
    @JvmField var mTvOrderNum: TextView? = null
    @JvmField var mProgressViewGroup: LinearLayout? = null
    @JvmField var mTvTip: TextView? = null
    @JvmField var mNoExpressView: View? = null
    @JvmField var mScrollView: View? = null
    private var expressParent: ExpressParentBean? = null

    companion object {
        private const val expressBeanKey = "expressBean"

        @JvmStatic
        fun launch(activity: Activity, expressBean: ExpressParentBean?) {
            val intent = Intent(activity, ExpressageDetailActivity::class.java)
            // launch writes under this literal while onCreate reads under expressBeanKey, so the
            // two must stay equal for the bean to arrive.
            intent.putExtra("expressBean", expressBean)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.oval.paint.isFakeBoldText = true
        // A missing extra, or one of another type, leaves expressParent null; the safe cast turns
        // that into no data instead of an exception.
        expressParent = intent.getSerializableExtra(expressBeanKey) as? ExpressParentBean
        bindExpress()
        buildTimeline()
    }

    private fun bindExpress() {
        expressParent?.run {
            // The name and phone number are separated by four spaces; a null field is printed as
            // "null" by the string template.
            binding.name.text = "${name}    $mobile"
            binding.address.text = address
            binding.time.text = "寄送时间：${express_time}"
            binding.orderCompany.text = "物流公司：${express_company}"
            binding.orderNum.text = "快递单号：${express_no}"
        }
    }

    private fun buildTimeline() {
        (expressParent?.data ?: emptyList()).run {
            // An empty or absent entry list adds no views and shows the no-express view in place
            // of the timeline.
            if (isNotEmpty()) {
                for ((index, data) in withIndex()) {
                    val progressView = ExpressageProgressView(this@ExpressageDetailActivity)
                    progressView.setName(data.context)
                    progressView.setTime(data.time)

                    // Only the entry at index 0 gets resetDot; every later entry keeps the default
                    // dot.
                    if (index == 0) {
                        progressView.resetDot()
                    }

                    // Views are appended in list order, so after the loop the last child is the
                    // final entry's view, and its line is then hidden so the timeline ends there.
                    binding.progressLayout.addView(progressView)
                }

                (binding.progressLayout.getChildAt(binding.progressLayout.childCount - 1) as ExpressageProgressView).hideLine()
                binding.noExpress.isGone = true
            } else {
                binding.noExpress.isVisible = true
            }
        }
    }


}
