/*
 * Turns a push notice into an Intent that opens the screen named by its rtp code; args carries
 * that screen's id, URL or JSON. Most codes build a fresh Intent with FLAG_ACTIVITY_NEW_TASK,
 * which Android requires when an activity is started from a non-activity Context. The codes in
 * REDIRECT_TYPES instead go through buildRedirectIntent, which may dispatch at once and return
 * null. A null result means the caller has nothing to start: a null bean, an unknown code, a
 * redirect already handled, an unparsable URI, or empty args for code 26.
 */
package com.melrevex.fxvip.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.NoticeBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity
import com.melrevex.fxvip.ui.course.activity.CourseConfirmDetailActivity
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.course.activity.LiveCalendarActivity
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.mine.activity.CommentDetailActivity
import com.melrevex.fxvip.ui.mine.activity.MyCouponActivity
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity
import com.melrevex.fxvip.ui.order.activity.ChangeCourseActivity
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity
import com.melrevex.fxvip.ui.order.activity.RefundConfirmActivity
import com.melrevex.fxvip.ui.service.activity.ServiceDetailActivity
import com.melrevex.fxvip.ui.service.activity.TourServiceDetailActivity
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity
import com.melrevex.fxvip.utils.redirect.RedirectDispatcher
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

object PushNotificationRouter {
    /**
     * These are the codes that route sends to buildRedirectIntent. isRedirectType checks the same
     * set, so a new redirect code must be added both here and as a when branch.
     */
    private val REDIRECT_TYPES = setOf(7, 20, 22, 1005)

    @JvmStatic
    fun isRedirectType(type: Int): Boolean = type in REDIRECT_TYPES

    @JvmStatic
    fun route(context: Context, bean: NoticeBean?): Intent? {
        if (bean == null) return null

        // rtp selects the target screen; codes that are not listed, such as 3 or 5, fall to else
        // and return null.
        return when (bean.rtp) {
            1 -> {
                Intent(context, WebViewActivity::class.java).apply {
                    putExtra("url", bean.args)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("title", "")
                }
            }
            2 -> {
                CourseDetailActivityNew.createIntent(context, bean.args).apply {
                    // Assigning flags replaces any flags the factory set rather than adding to
                    // them; the same holds for every branch below.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            4 -> {
                try {
                    // Hands the URI to any app that can view it. A null args makes Uri.parse
                    // throw, and the catch turns that into a null result.
                    Intent(Intent.ACTION_VIEW, Uri.parse(bean.args)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } catch (e: Exception) {
                    null
                }
            }
            6 -> {
                Intent(context, MyExpressageActivity::class.java).apply {
                    putExtra("courseId", bean.args)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            // Each redirect branch passes its own code, so RedirectBean.generate receives the same
            // type the notice carried.
            7 -> buildRedirectIntent(context, bean, 7)
            8 -> {
                Intent(context, RefundConfirmActivity::class.java).apply {
                    putExtra("refundUUid", bean.args)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            15 -> {
                Intent(context, CourseConfirmDetailActivity::class.java).apply {
                    putExtra("sectionUuid", bean.args)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            16 -> {
                // args must be a JSON object, and only discussion_uuid is read. For example,
                // {"discussion_uuid":"d1"} gives comment_uuid "d1", and a missing key gives a null
                // extra.
                val map: HashMap<String, Any> =
                    Gson().fromJson(bean.args, object : TypeToken<HashMap<String, Any>>() {}.type)
                Intent(context, CommentDetailActivity::class.java).apply {
                    putExtra("comment_uuid", map["discussion_uuid"] as String?)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            18 -> {
                OrderDetailActivity.createIntent(context, bean.args).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            20 -> buildRedirectIntent(context, bean, 20)
            21 -> {
                Intent(context, LiveCalendarActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            22 -> buildRedirectIntent(context, bean, 22)
            24 -> {
                Intent(context, ChangeCourseActivity::class.java).apply {
                    putExtra("uuid", bean.args)
                    putExtra("from", true)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            25 -> {
                Intent(context, MainManagerActivity::class.java).apply {
                    putExtra("position", 1)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            26 -> {
                // A null or empty args returns null instead of opening the combination detail
                // screen with no id.
                if (TextUtils.isEmpty(bean.args)) {
                    null
                } else {
                    CombinationCourseDetailActivity.createIntent(context, bean.args).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            }
            27 -> {
                Intent(context, MainManagerActivity::class.java).apply {
                    putExtra("service", true)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            28 -> {
                MyCouponActivity.createIntent(context).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            29 -> {
                TourProductDetailActivity.createIntent(context, bean.args).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            30 -> {
                val map: HashMap<String, Any> =
                    Gson().fromJson(bean.args, object : TypeToken<HashMap<String, Any>>() {}.type)
                // A missing uuid or type becomes an empty string. For example, {"uuid":"s9"} opens
                // with uuid "s9" and type "".
                val uuid = map["uuid"] as String? ?: ""
                val type = map["type"] as String? ?: ""
                ServiceDetailActivity.createIntent(context, uuid, type).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            31 -> {
                TourServiceDetailActivity.buildIntent(context, bean.args).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            32 -> {
                // Codes 32 and 33 open the same screens as codes 2 and 29, additionally passing
                // DetailType.PRODUCT.
                CourseDetailActivityNew.createIntent(context, bean.args, DetailType.PRODUCT).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            33 -> {
                TourProductDetailActivity.createIntent(context, bean.args, DetailType.PRODUCT).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            41 -> {
                // The map is typed Any to Any, which cannot hold null, so a null args is sent as
                // an empty uuid.
                FlutterNavigationUtils.createLaunchIntent(
                    context,
                    "after_sale_detail",
                    hashMapOf<Any, Any>("uuid" to bean.args.orEmpty()),
                ).also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            }
            42 -> {
                FlutterNavigationUtils.createLaunchIntent(
                    context,
                    "/enter_logistic_no",
                    hashMapOf<Any, Any>(
                        "uuid" to bean.args.orEmpty(),
                        "isNative" to true,
                    ),
                ).also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            }
            43 -> {
                MainManagerActivity.newIntentWithSubModule(context, bean.args).apply {
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing main screen,
                    // delivering this intent to it instead of stacking a new copy.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
            1005 -> buildRedirectIntent(context, bean, 1005)
            else -> null
        }
    }

    // Dispatches directly when a live activity is on top, otherwise hands the notice to the main screen.
    private fun buildRedirectIntent(
        context: Context,
        bean: NoticeBean,
        redirectType: Int,
    ): Intent? {
        // Looks up the activity on top when the notice is handled. A missing or finishing activity
        // cannot host the dispatch, so that case falls to the intent branch.
        val activity = ActivityUtils.getTopActivity()
        return if (activity != null && !activity.isFinishing) {
            RedirectDispatcher.getInstance().dispatch(
                activity,
                RedirectBean.generate(redirectType, bean.args),
            )
            // Null tells route's caller that the redirect has already run and there is nothing
            // left to start.
            null
        } else {
            Intent(context, MainManagerActivity::class.java).apply {
                // The whole NoticeBean travels as an extra, so the main screen receives the notice
                // itself. For this putExtra to compile, NoticeBean must be Parcelable or
                // Serializable.
                putExtra(AppConstant.jpushMessage, bean)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
    }
}
