/*
 * Shows the user's privacy recommendation switch and submits changes to it through
 * PrivacyPresenter. start only opens the screen for a logged-in user and sends anyone else to
 * one-key login. initView asks the presenter for the current state, which comes back through
 * showPrivacyStatus into the switch. Switching on submits true at once, while switching off first
 * asks for confirmation. When a change is submitted, a home refresh event carrying the selected
 * exam year is posted first.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.databinding.ActPrivacyRecommendBinding
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity
import com.melrevex.fxvip.ui.mine.contract.PrivacyContract
import com.melrevex.fxvip.ui.mine.model.PrivacyModel
import com.melrevex.fxvip.ui.mine.presenter.PrivacyPresenter
import com.melrevex.fxvip.utils.ExamYearUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.SwitchButton
import com.melrevex.fxvip.widget.dialog.CommonDialog

/**
 * Description: 隐私设置（已登录时跳转，未登录转一键登录）。
 */
class PrivacyRecommendActivity : BaseAppActivity<PrivacyPresenter, PrivacyModel>(), PrivacyContract.View {

    private val binding: ActPrivacyRecommendBinding by BaseActivityViewBinding(ActPrivacyRecommendBinding::class.java)
    // Filled by PrivacyRecommendActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mSwitchPrivacyBtn: SwitchButton? = null


    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // A guest is routed to one-key login instead, and the return keeps this screen from
            // being started as well.
            if (!MyUtils.isLoggedIn()) {
                OneKeyLoginActivity.start(activity, false)
                return
            }
            val intent = Intent(activity, PrivacyRecommendActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.act_privacy_recommend

    override fun initData() {
        // Links the presenter to this view and the model, so its results can come back through
        // showPrivacyStatus.
        presenter.attach(this, model)
    }

    override fun showPrivacyStatus(privacy: Boolean) {
        // Called with the stored state, using the same setChecked(value, false) form as the cancel
        // path below.
        binding.privacySwitch.setChecked(privacy, false)
    }

    override fun initView() {
        // Header height follows the screen width at a 396:1125 ratio with integer division, e.g. a
        // 1080 px wide screen gives 1080 * 396 / 1125 = 380 px.
        binding.headImage.layoutParams.height = DisplayUtil.getScreenWidth(this) * 396 / 1125
        presenter.getPrivacyStatus()

        // 关闭时弹确认框；取消则立刻恢复，不走接口
        binding.privacySwitch.setOnCheckedChangeListener { button: SwitchButton, isChecked: Boolean ->
            if (!isChecked) {
                val title = resources.getString(R.string.setting_privacy_confirm_title)
                val message = resources.getString(R.string.setting_privacy_confirm_context)
                val okText = resources.getString(R.string.setting_privacy_confirm_ok)
                val cancelText = resources.getString(R.string.setting_privacy_confirm_cancel)

                CommonDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setConfirmText(okText)
                    .setCancelText(cancelText)
                    .setListener(object : CommonDialog.OnListener {
                        override fun onConfirm(dialog: Dialog) {
                            // 确认后发事件并提交 false
                            rxManager.postEvent(AppConstant.eventHomeManagerRefresh, ExamYearUtils.getSelectedYear())
                            // Only reached after the user confirms, so turning the switch off is
                            // submitted only once they agree.
                            presenter.changePrivacy(false)
                        }

                        override fun onCancel(dialog: Dialog) {
                            // The switch already shows off at this point, so it is set back to on
                            // and nothing is sent to the presenter.
                            dialog.dismiss()
                            // 取消：恢复到打开状态（不调用接口）
                            binding.privacySwitch.setChecked(true, false)
                        }
                    })
                    .show()

            } else {
                // 打开：直接提交 true
                rxManager.postEvent(AppConstant.eventHomeManagerRefresh, ExamYearUtils.getSelectedYear())
                presenter.changePrivacy(true)
            }
        }
    }
}
