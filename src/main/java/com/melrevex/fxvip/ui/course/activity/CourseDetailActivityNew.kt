/*
 * Shows a course or product detail page and hosts a SingleCourseDetailFragment that does the
 * actual loading. onCreate first resolves the course uuid, living id and detail type from explicit
 * extras or a deep-link URI. It may then hand off to TourProductDetailActivity and finish.
 * Otherwise it styles the toolbar per detail type and adds the fragment with the remaining extras.
 * shareModel and isTitleBarDark are shared between the scroll listener and the share observer, and
 * both feed refreshShareIcon. An order-status event only sets needsRefresh; onResume then asks the
 * fragment to reload.
 */
package com.melrevex.fxvip.ui.course.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.blankj.utilcode.util.BarUtils
import com.melrevex.common.baseapp.ActivityStackManager
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.getDimenPx
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.CourseDetailBean
import com.melrevex.fxvip.bean.tour.ServiceUpgradeBody
import com.melrevex.fxvip.databinding.ActivityCourseDetailNewBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.adapter.resolveDetailType
import com.melrevex.fxvip.ui.course.fragment.SingleCourseDetailFragment
import com.melrevex.fxvip.ui.course.share.ProductShareDialog
import com.melrevex.fxvip.ui.course.share.ProductShareUiModel
import com.melrevex.fxvip.ui.course.viewmodel.CourseDetailViewModel
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity
import com.melrevex.fxvip.utils.SocialShareUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.google.android.material.appbar.AppBarLayout

class CourseDetailActivityNew : BaseAppVMActivity() {

    /**
     * 课程详情页 activity
     *
     * combinationUUID : 组合商品 uuid
     * combinationName : 组合商品名称
     * livingId : 直播间id
     *
     */
    private lateinit var mDetailType: DetailType
    /**
     * Holds the latest value from viewModel.shareUiData; while it is null, refreshShareIcon
     * changes nothing.
     */
    private var shareModel: ProductShareUiModel? = null
    /**
     * Set by the scroll listener's callbacks and read by refreshShareIcon to choose between the
     * dark and the white share icon.
     */
    private var isTitleBarDark = false
    private val viewBinding by activityViewBinding(ActivityCourseDetailNewBinding::inflate)
    private val viewModel: CourseDetailViewModel by BaseVMActivityViewModelDelegate(CourseDetailViewModel::class.java)

    /**
     * Both values stay empty until handleTourRedirect fills them from the intent.
     */
    private var courseUuid: String = ""
    private var livingId: String = ""

    /**
     * Built lazily and given to the fragment only for non-COURSE types, so the course page keeps a
     * static toolbar.
     */
    private val mProductScrollListener: AppBarLayout.OnOffsetChangedListener by lazy {
        object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // A null AppBarLayout gives a range of 0.
                val toolbarTotalScrollRange = appBarLayout?.totalScrollRange?:0
                // The transition window is the last 44dp of collapse. For example, with a
                // totalScrollRange of 600 px and dp_44 resolving to 132 px, it spans offsets 468
                // to 600.
                val transitionStartPoint =
                    toolbarTotalScrollRange - getDimenPx(R.dimen.dp_44)
                // The first lambda applies the white-background styling with dark icons, and the
                // second restores the transparent styling with white-on-black icons.
                // setupWithAppbarLayoutOffset decides which one runs for a given offset.
                viewBinding.toolbar.setupWithAppbarLayoutOffset(
                    transitionStartPoint,
                    toolbarTotalScrollRange,
                    verticalOffset,
                    {
                        // The flag is set before refreshShareIcon so that the share icon matches
                        // the new background.
                        isTitleBarDark = true
                        setLeftPadding(getDimenPx(R.dimen.dp_12))
                        setLeftDrawable(R.drawable.icon_product_detail_dark_back_with_transparent_background)
                        refreshShareIcon()
                        setToolbarBackgroundColorWithAnimation(getColor(R.color.white)) {
                            SystemUiUtils.getInstance().applyTransparentStatusBar(this@CourseDetailActivityNew, true)
                        }
                    },
                    {
                        isTitleBarDark = false
                        // In the transparent case, the status bar, padding, back icon and share
                        // icon all change inside the animation callback, not right away.
                        setToolbarBackgroundTransparentWithAnimation {
                            SystemUiUtils.getInstance().applyTransparentStatusBar(this@CourseDetailActivityNew, false)
                            setLeftPadding(getDimenPx(R.dimen.dp_12))
                            setLeftDrawable(R.drawable.icon_product_detail_white_back_with_black_background)
                            refreshShareIcon()
                        }
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Besides filling mDetailType, courseUuid and livingId, this returns true after it has
        // already called finish(), so no view or fragment is set up.
        if (handleTourRedirect(intent)) return
        // PRODUCT, BUNDLE and GOODS share the product toolbar, and COURSE gets the opaque course
        // toolbar. Any other type gets no toolbar setup but still receives the fragment.
        when (mDetailType) {
            DetailType.PRODUCT,
            DetailType.BUNDLE -> {
                initProductView()
            }

            DetailType.COURSE -> {
                initCourseView()
            }

            DetailType.GOODS -> {
                initProductView()
            }

            else -> {}
        }

        supportFragmentManager.beginTransaction().add(
            viewBinding.flContainer.id, SingleCourseDetailFragment.newInstance(
                courseUuid,
                intent.getBooleanExtra(EXTRA_IS_AUDITION, false),
                combinationUUID = intent.getStringExtra(EXTRA_COMBINATION_UUID),
                courseDetail = intent.getSerializableExtra(EXTRA_COURSE_DETAIL) as? CourseDetailBean,
                livingId = livingId,
                offsetChangedListener = if (mDetailType != DetailType.COURSE) mProductScrollListener else null,
                salesLink = intent.getStringExtra(EXTRA_SALES_LINK),
                detailType = mDetailType,
                serviceUpgradeBean = intent.getParcelableExtraCompat(EXTRA_SERVICE_UPGRADE_BEAN, ServiceUpgradeBody::class.java),
                isYanxuePrivilege = intent.getBooleanExtra(EXTRA_TOUR_PRIVILEGE, false),
                yxg = intent.getStringExtra(EXTRA_TOUR_SERVICE_UUID),
            )
        ).commit()

        // The event only marks a flag, so the reload waits until the page resumes.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventOrderStatusChangedRefreshOrderList) {
            needsRefresh = true
        }
    }

    /**
     * Initialized when the activity is constructed, so it is already false before the subscription
     * above can fire.
     */
    private var needsRefresh = false

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so several events received while paused lead to a
        // single reload.
        if (!needsRefresh) return
        needsRefresh = false
        // Only the first SingleCourseDetailFragment is reloaded; if none is attached, nothing
        // happens.
        supportFragmentManager.fragments
            .filterIsInstance<SingleCourseDetailFragment>()
            .firstOrNull()
            ?.loadDetail()
    }


    /**
     * Course layout: the container is pushed 44dp down, below an opaque white toolbar.
     */
    private fun initCourseView() {
        viewBinding.flContainer.run {
            try {
                val params = layoutParams
                when (params) {
                    is CoordinatorLayout.LayoutParams -> {
                        params.setMargins(0, getDimenPx(R.dimen.dp_44), 0, 0)
                        layoutParams = params
                    }

                    else -> {
                        val lp = CoordinatorLayout.LayoutParams::class.java.getDeclaredConstructor()
                        lp.isAccessible = true
                        (lp.newInstance() as CoordinatorLayout.LayoutParams).run {
                            setMargins(0, getDimenPx(R.dimen.dp_44), 0, 0)
                            layoutParams = this
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
        viewBinding.toolbar.run {
            // This is the default title. A non-empty combination name replaces it once; otherwise
            // later values from titleEvent replace it.
            setTitleTxt("课程详情")
            intent.getStringExtra(EXTRA_COMBINATION_NAME)?.takeIf { it.isNotEmpty() }?.let {
                setTitleTxt(it)
            }?:run {
                viewModel.titleEvent.observe(this@CourseDetailActivityNew){
                    setTitleTxt(it)
                }
            }
            // A non-null shareInfo shows the black share icon, and a click shares that exact
            // value. null hides the button.
            viewModel.shareInfo.observe(this@CourseDetailActivityNew) {
                it?.let {
                    this.setRightDrawable(R.drawable.icon_course_detail_share_black)
                    this.setRightClick { v ->
                        SocialShareUtils.shareProduct(this@CourseDetailActivityNew,it)
                    }
                    this.setRightVisibility(true)
                } ?: this.setRightVisibility(false)
            }
            setToolbarBackgroundColor(getColor(R.color.white))
        }
    }

    /**
     * Product layout: a transparent toolbar over content that starts below the status bar plus
     * 44dp.
     */
    private fun initProductView() {
        SystemUiUtils.getInstance().applyTransparentStatusBar(this, false)
        viewBinding.flContainer.run {
            try {
                val params = layoutParams
                when (params) {
                    is CoordinatorLayout.LayoutParams -> {
                        // This is the same top offset as initCourseView plus BarUtils.getStatusBarHeight(). The
                        // product page draws under the transparent status bar applied above.
                        params.setMargins(0, getDimenPx(R.dimen.dp_44) + BarUtils.getStatusBarHeight(), 0, 0)
                        layoutParams = params
                    }

                    else -> {
                        val lp = CoordinatorLayout.LayoutParams::class.java.getDeclaredConstructor()
                        lp.isAccessible = true
                        (lp.newInstance() as CoordinatorLayout.LayoutParams).run {
                            setMargins(0, getDimenPx(R.dimen.dp_44) + BarUtils.getStatusBarHeight(), 0, 0)
                            layoutParams = this
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
        viewBinding.toolbar.run {
            viewModel.titleEvent.observe(this@CourseDetailActivityNew){
                setTitleTxt(it)
            }
            setLeftPadding(getDimenPx(R.dimen.dp_12))
            setLeftDrawable(R.drawable.icon_product_detail_white_back_with_black_background)
            setRightTextLayout(getDimenPx(R.dimen.dp_12), getDimenPx(R.dimen.dp_48), getDimenPx(R.dimen.dp_31))
            setToolbarBackgroundColor(getColor(R.color.transparent))
            expandToStatusBar()
            // Each emission replaces shareModel and rebinds the click to that emission's value.
            // When the value is null, the button is hidden and a click does nothing.
            viewModel.shareUiData.observe(this@CourseDetailActivityNew) {
                shareModel = it
                viewBinding.toolbar.setRightVisibility(it != null)
                // Runs after the assignment above because refreshShareIcon reads shareModel, not
                // the lambda argument.
                refreshShareIcon()
                viewBinding.toolbar.setRightClick { v ->
                    it?.let { shareModel ->
                        ProductShareDialog.showProductShare(this@CourseDetailActivityNew, shareModel)
                    }
                }
            }
        }
    }

    /**
     * When shareModel is null, the previous drawable is left as it was.
     */
    private fun refreshShareIcon() {
        shareModel?.let {
            val drawable = if (isTitleBarDark) {
                R.drawable.icon_product_detail_dark_share_with_transparent_background
            } else {
                R.drawable.icon_product_detail_white_share_with_black_background
            }
            viewBinding.toolbar.setRightDrawable(drawable)
        }
    }

    /**
     * The parsed values are stored in fields even when redirecting, so they are always set by the
     * time this returns.
     */
    private fun handleTourRedirect(intent: Intent): Boolean {
        val courseUUID = parseCourseUuid(intent)
        val livingId = parseLivingId(intent)
        val detailType = parseDetailType(intent)
        // String?.toBoolean yields true only for "true", ignoring case. A missing URI or query
        // parameter gives false, so intents built by start never redirect.
        val isSpecialOffer = intent.data?.getQueryParameter("is_yanxue").toBoolean()

        this.courseUuid = courseUUID
        this.livingId = livingId
        this.mDetailType = detailType

        if (!isSpecialOffer) return false
        TourProductDetailActivity.start(
            this,
            courseUUID,
            detailType,
            livingId,
            intent.getStringExtra(EXTRA_SALES_LINK),
        )
        // finish() follows the start call, so the redirect replaces this screen rather than
        // stacking on it.
        finish()
        return true
    }

    /**
     * The explicit extra wins; otherwise the URI's uuid parameter is used; otherwise the result is
     * an empty string.
     */
    private fun parseCourseUuid(intent: Intent): String {
        return intent.getStringExtra("courseUUID")
            ?: intent.data?.getQueryParameter("uuid")
            ?: ""
    }

    /**
     * A typed extra wins. Otherwise the URI's course_type and p_type are used, where a non-numeric
     * p_type becomes null. When neither source yields a type, the result is COURSE.
     */
    private fun parseDetailType(intent: Intent): DetailType {
        return intent.getParcelableExtraCompat(EXTRA_DETAIL_TYPE, DetailType::class.java)
            ?: intent.data?.let {
                resolveDetailType(
                    it.getQueryParameter("course_type"),
                    it.getQueryParameter("p_type")?.toIntOrNull(),
                )
            }
            ?: DetailType.COURSE
    }

    private fun parseLivingId(intent: Intent): String {
        // Comes only from the URI. start and createIntent never set it, so their launches get an
        // empty string.
        return intent.data?.getQueryParameter("living_id").orEmpty()
    }

    // Reads a Parcelable extra on every API level; any failure yields null
    private fun <T : Parcelable> Intent?.getParcelableExtraCompat(key: String, clazz: Class<T>): T? {
        if (this == null) return null
        return try {
            // Setting the extras class loader lets app-defined Parcelable classes be unmarshalled.
            setExtrasClassLoader(clazz.classLoader)
            // API 33 and above use the type-checked overload; older levels fall back to the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(key, clazz)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra(key)
            }
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        /**
         * These keys link the writers in this companion to the readers in onCreate. The uuid key
         * must stay equal to the literal read in parseCourseUuid.
         */
        private const val EXTRA_COURSE_UUID = "courseUUID"
        private const val EXTRA_IS_AUDITION = "isAudition"
        private const val EXTRA_COMBINATION_UUID = "combinationUUID"
        private const val EXTRA_COMBINATION_NAME = "combinationName"
        private const val EXTRA_COURSE_DETAIL = "courseDetail"
        private const val EXTRA_SALES_LINK = "salesLink"
        private const val EXTRA_DETAIL_TYPE = "detailType"
        private const val EXTRA_SERVICE_UPGRADE_BEAN = "serviceUpgradeBean"
        private const val EXTRA_TOUR_PRIVILEGE = "tourPrivilege"
        private const val EXTRA_TOUR_SERVICE_UUID = "tourServiceUUID"

        /**
         * @param combinationUUID 组合商品
         * @param combinationName 组合商品主标题
         * @param courseDetail 课程数据
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            courseUUID: String ,
            type: DetailType = DetailType.COURSE,
            isAudition: Boolean = false,
            combinationUUID: String? = null,
            combinationName: String? = null,
            courseDetail: CourseDetailBean? = null,
            salesLink: String? = null,
            serviceUpgradeBean: ServiceUpgradeBody? = null,
            tourPrivilege: Boolean = false,
            tourServiceUUID: String? = null,
        ) {
            // type and serviceUpgradeBean are cast to Parcelable to select the Parcelable putExtra
            // overload, matching getParcelableExtraCompat on the reading side. courseDetail is
            // read back with getSerializableExtra.
            val intent = Intent(
                context,
                CourseDetailActivityNew::class.java
            ).putExtra(EXTRA_COURSE_UUID, courseUUID)
                .putExtra(EXTRA_IS_AUDITION, isAudition)
                .putExtra(EXTRA_COMBINATION_UUID, combinationUUID)
                .putExtra(EXTRA_COMBINATION_NAME, combinationName)
                .putExtra(EXTRA_COURSE_DETAIL, courseDetail)
                .putExtra(EXTRA_SALES_LINK, salesLink)
                .putExtra(EXTRA_DETAIL_TYPE, type as Parcelable)
                .putExtra(EXTRA_SERVICE_UPGRADE_BEAN, serviceUpgradeBean as Parcelable?)
                .putExtra(EXTRA_TOUR_PRIVILEGE, tourPrivilege)
                .putExtra(EXTRA_TOUR_SERVICE_UUID, tourServiceUUID)
            // Runs before startActivity, so it applies only to instances of this activity that are
            // already open.
            ActivityStackManager.finishExcessActivities(
                3,
                CourseDetailActivityNew::class.java,
            )
            context.startActivity(intent)
        }

        /**
         * create 启动商品详情的 intent 不带有EXTRA_SERVICE_UPGRADE_BEAN参数
         */
        @JvmStatic
        fun createIntent(context: Context, courseUUID: String, type: DetailType = DetailType.COURSE): Intent {
            // Only the uuid and the type are set. onCreate then falls back to false or null for
            // every other extra.
            return Intent(
                context,
                CourseDetailActivityNew::class.java
            ).putExtra(EXTRA_COURSE_UUID, courseUUID)
                .putExtra(EXTRA_DETAIL_TYPE, type as Parcelable)
        }
    }
}
