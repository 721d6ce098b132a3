/*
 * Shows the account-cancellation screen: four warning tiles, a link that opens the cancellation
 * notice in a web page, and a confirm button that only proceeds when the agreement checkbox is
 * ticked. Confirming starts a chain of steps: a confirmation dialog, then an SMS verification
 * popup, then a completion popup. Only the completion popup's button clears the local login info
 * and asks the view model to post log-off events. Each step is opened from the previous step's
 * callback, so nothing is cleared until the SMS popup has invoked its callback and the user has
 * pressed the final button.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.databinding.ActLogOffBinding
import com.melrevex.fxvip.databinding.IncludeActLogOffItemBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.mine.viewmodel.LogOffViewModel
import com.melrevex.fxvip.utils.ICallBack1
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.dialog.CommonPopup
import com.melrevex.fxvip.widget.dialog.SMSVerifyPopup

class LogOffActivity : BaseAppVMActivity() {

    private val binding: ActLogOffBinding by activityViewBinding(ActLogOffBinding::inflate)

    private val viewModel: LogOffViewModel by BaseVMActivityViewModelDelegate(LogOffViewModel::class.java)

    /**
     * iconRes, titles and the descArr built in onCreate are all read with the same index from 0 to
     * 3, so the three must keep four entries in the same order. A shorter array would make
     * bindItem throw ArrayIndexOutOfBoundsException.
     */
    private val iconRes = intArrayOf(
        R.mipmap.ic_log_off_1,
        R.mipmap.ic_log_off_2,
        R.mipmap.ic_log_off_3,
        R.mipmap.ic_log_off_4
    )

    private val titles = arrayOf("注销账户无法恢复", "支付财产无法找回", "关联账户及数据清空", "注销账号无法使用")

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LogOffActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These texts are built here and not as a field because getString needs the activity's
        // resources, which are only usable once the activity has been created.
        val descArr = arrayOf(
            "账户一旦注销，无法恢复，且会解除第三方账号的绑定关系",
            "请确认${getString(R.string.app_name)}账户内未提现余额，开课码、各类优惠卡券等将全部清空，各类课程将无法使用",
            "注销“${getString(R.string.app_name)}”关联的账户及数据",
            "注销成功后，再次登录/注册将会创建一个新的账户"
        )

        // The tip layout at position i gets iconRes[i], titles[i] and descArr[i]; for example,
        // layoutTip3 (index 2) shows ic_log_off_3 with the third title and description.
        arrayOf(
            binding.layoutTip1,
            binding.layoutTip2,
            binding.layoutTip3,
            binding.layoutTip4
        ).forEachIndexed { index, itemBinding ->
            bindItem(itemBinding, index, descArr[index])
        }

        binding.tvProtocol.setOnClickListener {
            WebViewActivity.start(
                this,
                AppConstant.logoutUrl,
                "账号注销须知"
            )
        }

        binding.tvConfirm.setOnClickListener {
            // The checkbox is read only at click time: if it is unchecked, a toast is shown and no
            // dialog opens.
            if (binding.cbProtocol.isChecked) {
                showConfirmDialog()
            } else {
                showToast("请同意《账号注销须知》")
            }
        }
    }

    private fun bindItem(itemBinding: IncludeActLogOffItemBinding, index: Int, desc: String) {
        itemBinding.ivIcon.setImageResource(iconRes[index])
        itemBinding.tvTitle.text = titles[index]
        itemBinding.tvDesc.text = desc
    }

    /**
     * Order of steps: SMS verification, then the completion popup, then local logout and
     * viewModel.postLogOffEvents() run only once "完成" is pressed.
     */
    private fun verifySmsAndLogOff() {
        // The completion popup is built inside the SMS callback, so it only exists after
        // verification reports back; the callback's data argument is ignored.
        val popup = SMSVerifyPopup(this, object : ICallBack1<Any> {
            override fun todo(data: Any?) {
                object : CommonPopup(this@LogOffActivity) {
                    override fun onCreateContentView(): View {
                        return createPopupById(R.layout.popup_log_off)
                    }
                }.setContent("注销完成", R.mipmap.ic_green_success, "注销账户已完成，请确认",
                    "完成", true, object : ICallBack1<Any> {
                        override fun todo(data: Any?) {
                            // Local login info is cleared before the log-off events are posted,
                            // and both happen only when the "完成" button is pressed.
                            MyUtils.clearLocalLoginInfo()
                            viewModel.postLogOffEvents()
                        }
                    }).showPopupWindow()
            }
        })

        popup.showPopupWindow()
    }

    private fun showConfirmDialog() {
        CommonDialog.Builder(this)
            .setTitle("确认注销账户？")
            .setMessage("注销账户后，您的所有数据和账户余额将被全部丢弃，请谨慎操作")
            .setListener(object : CommonDialog.OnListener {
                override fun onConfirm(dialog: Dialog) {
                    // The dialog is dismissed before the SMS popup opens, so the two do not stack.
                    dialog.dismiss()
                    verifySmsAndLogOff()
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }).show()
    }
}
