/*
 * Handles the outcome of a checkout request for the confirm-order page. On success, handleResult
 * builds the template payload in a background coroutine and opens the page, passing along the
 * constructor's source values. On failure, showError picks one of three responses by message and
 * code, then records an error-view analytics event every time.
 */
package com.melrevex.fxvip.ui.order.activity

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.ext.showDialog
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.api.containsMessage
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.ui.order.template.CheckoutTemplateUseCase
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.dialog.TooHotDialog
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 确认订单下单请求订阅。
 *
 * 结果返回后准备模板数据并打开确认订单页，失败时根据错误码提供提示或弹窗。
 *
 * @param loadingCallBack 加载回调
 * @param context 上下文用于启动页面或弹窗
 * @param useTemplate 是否使用模板渲染
 * @param page 来源页
 * @param sourceName 来源名称
 * @param salesLinkId 分销链接 ID
 * @param extraJson 扩展参数，序列化为 JSON 字符串后传给确认订单页
 * @param courseId 课程 ID
 * @param errorCategory 错误分类，交给统一的错误处理
 */
class ConfirmOrderSubscriber(
    loadingCallBack: RxSubscriber.LoadingCallBack,
    private val context: Context,
    private val useTemplate: Boolean,
    private val page: ConfirmOrderActivity.SourcePage,
    private val sourceName: String,
    private val salesLinkId: String,
    private val extraJson: JsonObject,
    private val courseId: String,
    private val errorCategory: Int,
) : RxSubscriber<CheckOrderBean>(loadingCallBack) {
    override fun handleResult(bean: CheckOrderBean) {
        // Each result starts its own coroutine in a new IO scope, so handleResult returns before
        // the payload is built or the page is opened.
        CoroutineScope(Dispatchers.IO).launch {
            val payload =
                withContext(Dispatchers.Default) {
                    CheckoutTemplateUseCase.preparePayload(bean, useTemplate)
                }
            // Unlike the top-level launcher, this path passes the real source name and sends
            // extraJson serialized with toString.
            ConfirmOrderActivity.launchFromCompanion(
                context = context,
                bean = bean,
                useTemplate = useTemplate,
                page = page,
                sourceName = sourceName,
                salesLinkId = salesLinkId,
                checkOutTemplate = payload,
                extraJson = extraJson.toString()
            )
        }
    }

    override fun showError(
        code: Int,
        message: String,
    ) {
        // A message equal to the generic service-error string, or one that containsMessage
        // matches, shows TooHotDialog whatever the code is.
        if (TextUtils.equals(context.getString(R.string.service_error_normal_tip), message) ||
            containsMessage(message)
        ) {
            showDialog(TooHotDialog(context))
        } else {
            // Code 50077 gets a confirm-only dialog that shows the server message. Any other code
            // goes to the shared service-error handler along with the course ID and error
            // category.
            if (code == 50077) {
                CommonDialog.Builder(context)
                    .setMessage(message)
                    .setConfirmText("好的")
                    .hideCancel()
                    .setListener(object : CommonDialog.OnListener {
                        override fun onConfirm(dialog: Dialog) {
                            // Confirming finishes whichever activity is on top at that moment,
                            // which may not be the one that owns context.
                            ActivityUtils.getTopActivity().finish()
                        }

                        override fun onCancel(dialog: Dialog) = Unit
                    }).show()
            } else {
                MyUtils.handleServiceError(context, code, message, courseId, errorCategory)
            }
        }
        // Runs after every branch. It tags the error with the course-detail page and a checkout
        // path built from courseId, so a courseId of 42 gives course/42/checkout.
        AppAnalytics.trackErrorView(
            mapOf(
                "error_page" to PageName.COURSE_DETAIL.pageName,
                "error_writing" to message,
                "error_interface" to "course/$courseId/checkout"
            )
        )
    }
}
