/*
 * Hosts a DWebView inside a scroll view and shows either a course introduction or a product detail
 * page for a uuid. initView first reads the detail type from the arguments, then builds and
 * configures the web view, which loads the uuid passed at creation. The web view never follows a
 * link tap itself: video links open the landscape player, and every other link goes to the system
 * as a view intent. loadCourse can later switch the page to another uuid, and onDestroyView
 * releases the web view.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.AdsBean
import com.melrevex.fxvip.databinding.FragmentCourseDetailLayoutBinding
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.ui.course.activity.PlayTorlevoVideoLandscapeActivity
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.WebRouterUtils
import com.melrevex.fxvip.utils.WebviewHelper
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.addDWebView
import com.melrevex.fxvip.utils.extensions.releaseDWebView
import com.melrevex.fxvip.widget.JsInterfaceApi
import wendu.dsbridge.DWebView

class CourseDetailFragment : BaseVMFragment(R.layout.fragment_course_detail_layout) {

    private val binding by FragmentViewBindingDelegate(FragmentCourseDetailLayoutBinding::class.java)
    // Declared for CourseDetailFragment_ViewBinding; the page binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var nestedScrollView: NestedScrollView? = null
    @JvmField var webContainer: LinearLayout? = null

    private var uuid: String? = null
    private var ads: AdsBean? = null

    private var webView: DWebView? = null
    /**
     * Decides which URL form loadCourse uses; it stays COURSE unless the arguments carry another
     * type.
     */
    private var detailType = DetailType.COURSE

    private fun initWebView() {
        webView = binding.webContainer.addDWebView()
        webView?.run {
            WebviewHelper.setupWebView(activity, this, object : WebviewHelper.HWebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    webResourceRequest: String
                ): Boolean {
                    val uri = Uri.parse(webResourceRequest)
                    var videoUrl = webResourceRequest
                    // A link with a video query parameter is judged by that parameter's value. A
                    // wrapper link whose video parameter holds a media address opens the player
                    // with that address; without the parameter, the whole link is checked.
                    val queryParameter = uri.getQueryParameter("video")
                    if (!TextUtils.isEmpty(queryParameter)) {
                        videoUrl = queryParameter ?: ""
                    }

                    if (MyUtils.isVideoUrl(videoUrl)) {
                        PlayTorlevoVideoLandscapeActivity.startWithUrl(
                            requireActivity(),
                            videoUrl,
                            view.title
                        )
                    } else {
                        val intent =
                                Intent(Intent.ACTION_VIEW, uri)
                        try {
                            view.context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    // Returning true keeps the web view from following any link itself.
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // After each page load, sets the height of the element with id app to auto.
                    webView?.evaluateJavascript(
                        "document.getElementById(\"app\").style=\"height:auto !important;\"", null
                    )
                }
            }, WebviewHelper.HWebChromeClient())

            this.isFocusable = false;
            this.isFocusableInTouchMode = false;
            val setting = settings
            setting.domStorageEnabled = true
            setting.useWideViewPort = true
            setting.loadWithOverviewMode = true
            setting.setBuiltInZoomControls(false)
            setting.setSupportZoom(false)
            setting.displayZoomControls = false //隐藏缩放控制按钮
            setting.textZoom = 100
            // The null namespace registers JsInterfaceApi under DSBridge's default namespace.
            addJavascriptObject(JsInterfaceApi(this@CourseDetailFragment.context), null)

            // Reached from initView after detailType is set, which loadCourse reads to pick the
            // URL.
            loadCourse(arguments?.getString("uuid"))
        }
    }

    fun setAds(ads: AdsBean?) {
        this.ads = ads
    }

    fun scrollToTop() {
        // binding is only usable while the fragment has a view, so a call without one does
        // nothing.
        if (view != null) {
            binding.netScroll.scrollTo(0, 0)
        }
    }

    override fun initView() {
        detailType = arguments?.let {
            // From API 33 the typed getParcelable overload is used, and older releases use the
            // untyped one; a missing or null type falls back to COURSE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("type", DetailType::class.java)
            } else {
                it.getParcelable<DetailType>("type")
            }
        } ?: DetailType.COURSE
        initWebView()
    }

    override fun onDestroyView() {
        // Once the reference is cleared, later loadCourse calls stop at the null web view.
        webView?.releaseDWebView()
        webView = null
        super.onDestroyView()
    }

    fun loadCourse(uuid: String?) {
        // Empty uuids and the uuid already recorded are ignored, so calling twice with the same
        // uuid loads it only once.
        if (!TextUtils.isEmpty(uuid) && !TextUtils.equals(uuid, this.uuid)) {
            val newUuid = uuid ?: ""
            this.uuid = newUuid
            val webView = webView ?: return
            if (detailType == DetailType.COURSE) {
                // Course pages append "v2.9/course/<uuid>/intro" to the API base URL, as the
                // outline page does with ".../outline". Other types use the product detail URL.
                webView.loadUrl(DevEnvironmentConfig.baseUrl + "v2.9/course/${newUuid}/intro")
            } else {
                // Any type other than COURSE loads the product detail URL for the uuid.
                webView.loadUrl(WebRouterUtils.getProductDetailUrl(newUuid))
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(uuid: String?): CourseDetailFragment {
            return CourseDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                }
            }
        }

        @JvmStatic
        fun newInstanceWithType(
            uuid: String?,
            type: DetailType?
        ): CourseDetailFragment {
            return CourseDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                    // A null type is stored as null, and initView then falls back to COURSE.
                    putParcelable("type", type)
                }
            }
        }
    }
}
