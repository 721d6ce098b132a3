/*
 * Opens WeChat customer-service chats, enterprise profile pages and a mini-program.
 * goWechatServiceChat fetches the contact data, and openServiceChat then chooses a path. If
 * DeviceUtils.isInstalledFromStore is true, the link is checked with parseKfid and opened with an
 * ACTION_VIEW intent. Otherwise an OpenSDK customer-service request is sent. Failures come back as
 * result values, and a missing or failed result is shown as a toast.
 */
package com.melrevex.fxvip.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URI

object WechatUtils {
    private const val PROFILE_LINK_PREFIX = "weixin://biz/ww/profile/"
    private const val KEFU_LINK_PREFIX = "weixin://biz/ww/kefu/"
    private const val WORK_WEIXIN_HOST = "work.weixin.qq.com"
    private const val KFID_KEY = "kfid"
    private const val KFID_BASE_URL = "https://$WORK_WEIXIN_HOST/kfid/"
    /**
     * Matches exactly /kfid/ followed by one segment and an optional trailing slash, and captures
     * that segment.
     */
    private val KFID_PATH_REGEX = Regex("^/kfid/([^/]+)/?$")

    fun buildKefuLink(kfid: String): String = KEFU_LINK_PREFIX + KFID_BASE_URL + kfid

    /**
     * 解析客服配置链接，返回 kfid。
     *
     * 支持格式：https://work.weixin.qq.com/kfid/{kfid}
     */
    fun parseKfid(serviceLink: String): String? {
        // A syntax error, such as a space inside the link, returns null instead of throwing; trim
        // only removes surrounding whitespace.
        val uri = try {
            URI(serviceLink.trim())
        } catch (e: Exception) {
            return null
        }

        if (!uri.scheme.equals("https", ignoreCase = true)) {
            return null
        }
        if (!uri.host.equals(WORK_WEIXIN_HOST, ignoreCase = true)) {
            return null
        }
        // User info, an explicit port or a fragment each reject the link; the query string is not
        // checked.
        if (uri.rawUserInfo != null || uri.port != -1 || uri.fragment != null) {
            return null
        }

        val rawPath = uri.rawPath.orEmpty()
        // Both the raw and the decoded path must match. For example, /kfid/a%2Fb passes here but
        // decodes to /kfid/a/b, which fails the next match.
        if (!KFID_PATH_REGEX.containsMatchIn(rawPath)) {
            return null
        }

        val match = KFID_PATH_REGEX.find(uri.path.orEmpty()) ?: return null
        // The decoded segment is returned, so /kfid/kfc%20x gives "kfc x", and a whitespace-only
        // segment gives null.
        return match.groupValues[1].takeIf { it.isNotBlank() }
    }

    fun goWechatServiceChat(viewModel: BaseViewModel) {
        viewModel.requestSingleAction(
            RequestAction(
                "contract",
                block = { apiService.getContractService() },
                onSuccess = { data ->
                    val qwId = data?.qwId?.takeIf { it.isNotEmpty() }
                    val serviceLink = data?.serviceLink?.takeIf { it.isNotEmpty() }
                    val openResult = if (qwId == null || serviceLink == null) {
                        // If either field is null or empty, no open is attempted and the code
                        // falls through to the toast.
                        null
                    } else {
                        openServiceChat(qwId, serviceLink)
                    }
                    if (openResult == null || openResult.isOpenFailure) {
                        // Shown for absent data and for any result whose isOpenFailure is true.
                        viewModel.showToast.postValue(
                            "客服信息异常，请稍后再试"
                        )
                    }
                }
            )
        )
    }

    fun openServiceChat(companyId: String, url: String): WechatServiceChatOpenResult {
        val applicationContext = BaseApplication.getAppContext()
        // This path ignores companyId and needs a link that parseKfid accepts.
        if (DeviceUtils.isInstalledFromStore(applicationContext!!)) {
            val kfid = parseKfid(url)
                ?: return WechatServiceChatOpenResult.ZHUOYI_INVALID_SERVICE_LINK
            return openServiceChatIntent(applicationContext, kfid)
        }

        val wxApi = WXAPIFactory.createWXAPI(applicationContext, AppConstant.wxAppId, false)
        // The request is sent only when the installed WeChat reports support for customer-service
        // chat; otherwise nothing is sent.
        if (wxApi.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            val req = WXOpenCustomerServiceChat.Req().apply {
                corpId = companyId //企业微信id
                this.url = url //客服URL
            }
            wxApi.sendReq(req)
        }
        // Returned whether or not a request was sent, and whatever sendReq reports.
        return WechatServiceChatOpenResult.LEGACY_SDK_PATH
    }

    private fun openServiceChatIntent(
        context: Context,
        kfid: String
    ): WechatServiceChatOpenResult {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buildKefuLink(kfid)))
            // NEW_TASK is needed because the activity is started from the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            WechatServiceChatOpenResult.ZHUOYI_OPENED
        } catch (e: ActivityNotFoundException) {
            WechatServiceChatOpenResult.ZHUOYI_OPEN_FAILED
        } catch (e: SecurityException) {
            WechatServiceChatOpenResult.ZHUOYI_OPEN_FAILED
        }
    }

    /**
     * 通过企业微信名片链接拉起微信
     * @return true 表示已发起跳转，false 表示参数为空或无法拉起
     */
    fun openWechatProfile(context: Context, scheme: String?): Boolean {
        val kfid = scheme?.trim().orEmpty()
        if (kfid.isEmpty()) return false
        // Uri.encode escapes characters such as slashes and spaces, so the trimmed id stays a
        // single path segment.
        val link = PROFILE_LINK_PREFIX + Uri.encode(kfid)
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // 未安装微信等导致无法拉起
            false
        }
    }

    /**
     * 通过微信小程序拉起页面。
     *
     * @param context 通常传 Application Context 即可
     * @param path 小程序页面路径，例如 `/pages/index/index`
     * @return 拉起结果
     */
    fun launchMiniProgram(context: Context, path: String?): MiniProgramOpenResult {
        val miniProgramPath = path?.trim().orEmpty()
        if (miniProgramPath.isEmpty()) return MiniProgramOpenResult.InvalidPath // 路径为空，这里直接不往下走，避免传一个无效页面给微信

        val wxApi = WXAPIFactory.createWXAPI(context, AppConstant.wxAppId, false)
        if (!wxApi.isWXAppInstalled) return MiniProgramOpenResult.WechatUnavailable // 未安装微信，交给调用方决定怎么提示

        val req = WXLaunchMiniProgram.Req().apply {
            // 小程序原始 id
            userName = "gh_xxxxxxxxxxxx"
            this.path = miniProgramPath
            // 正式版
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        // Submitted only means the SDK accepted the request, not that the mini-program opened.
        return if (wxApi.sendReq(req)) {
            MiniProgramOpenResult.Submitted
        } else {
            MiniProgramOpenResult.SdkRejected
        }
    }

    enum class MiniProgramOpenResult(val value: String) {
        Submitted("submitted"),
        InvalidPath("invalid_path"),
        WechatUnavailable("wechat_unavailable"),
        SdkRejected("sdk_rejected");

        val isSubmitted: Boolean
            get() = this == Submitted
    }
}
