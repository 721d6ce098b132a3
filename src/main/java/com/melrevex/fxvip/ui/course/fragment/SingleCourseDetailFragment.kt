/*
 * Shows one course or product detail page. It reads its arguments, picks a repository by detail
 * type, renders each wrapper that SingleCourseDetailViewModel publishes, and turns buy and cart
 * taps into view-model calls whose results come back as observed events. Data runs from the
 * arguments into either loadDetail or applyProductPayload, then through the courseWrapper observer
 * into renderDetail. Purchases run from buy through a SKU dialog or a check into
 * dispatchCheckResult and on to the order screen. detailType is shared state, set in initView and
 * re-derived on every wrapper emission, and most branches switch on it. Inside a combination the
 * cover pager, bottom bars and appbar listeners are left out, and loading goes through the host's
 * combination view model.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.app.Dialog
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.commonutils.DisplayUtil
import com.blankj.utilcode.util.GsonUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.bindPageChangeCallback
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.common.ext.safeShow
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.CartAddChannel
import com.melrevex.fxvip.analytics.PageStaySession
import com.melrevex.fxvip.api.SalesLinkHeaderTemp
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.CourseDetailBean
import com.melrevex.fxvip.bean.CourseSkuYearBean
import com.melrevex.fxvip.bean.TabEntity
import com.melrevex.fxvip.bean.UnpaidOrderBean
import com.melrevex.fxvip.bean.cart.AddCartRequest
import com.melrevex.fxvip.bean.cart.AddCartSkuRequest
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.bean.local.PriceViewConfig
import com.melrevex.fxvip.bean.local.product.ProductCourseBusinessBean
import com.melrevex.fxvip.bean.local.product.ProductCourseDetailUIBean
import com.melrevex.fxvip.bean.local.product.ProductCourseWrapper
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.bean.local.product.ProductTeacherUIBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuIdentityBean
import com.melrevex.fxvip.bean.product.CheckProductBody
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.tour.ServiceUpgradeBody
import com.melrevex.fxvip.databinding.FragmentCourseDetailBinding
import com.melrevex.fxvip.ui.cart.activity.ShoppingCartActivity
import com.melrevex.fxvip.ui.course.adapter.CourseDetailTeacherAdapter
import com.melrevex.fxvip.ui.course.adapter.CourseTagAdapter
import com.melrevex.fxvip.ui.course.adapter.resolveDetailType
import com.melrevex.fxvip.ui.course.dialog.CourseSkuSelectDialog
import com.melrevex.fxvip.ui.course.dialog.CourseTeacherIntroductionDialog
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog
import com.melrevex.fxvip.ui.course.dialog.ReservationSuccessDialog
import com.melrevex.fxvip.ui.course.dialog.SkuSelectDialog
import com.melrevex.fxvip.ui.course.repository.CourseDetailBaseRepository
import com.melrevex.fxvip.ui.course.repository.CourseDetailRepository
import com.melrevex.fxvip.ui.course.repository.ProductDetailRepository
import com.melrevex.fxvip.ui.course.viewmodel.CombinationCourseDetailViewModel
import com.melrevex.fxvip.ui.course.viewmodel.CourseDetailViewModel
import com.melrevex.fxvip.ui.course.viewmodel.SingleCourseDetailViewModel
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity
import com.melrevex.fxvip.ui.order.activity.MyOrderActivity
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity
import com.melrevex.fxvip.ui.service.dialog.CollegeIntroductionDialog
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionContext
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionViewModel
import com.melrevex.fxvip.ui.wechat.action.bindQwCustomerAcquisitionViewModel
import com.melrevex.fxvip.ui.wechat.action.handleEffect
import com.melrevex.fxvip.ui.wechat.action.observeVisibility
import com.melrevex.fxvip.ui.wechat.widget.QwCustomerAcquisitionFloatingEntry
import com.melrevex.fxvip.utils.BadgeHelper
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.utils.LoginUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelWithLazyRepoDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.expandTouchArea
import com.melrevex.fxvip.utils.extensions.getSensorPageName
import com.melrevex.fxvip.utils.extensions.parseRatio
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.widget.adapter.ProductImageCoverAdapter
import com.melrevex.fxvip.widget.adapter.ProductKeyAttributeNormalTextAdapter
import com.melrevex.fxvip.widget.adapter.ProductVideoIntroductionAdapter
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.dialog.TooHotDialog
import com.melrevex.fxvip.widget.drawable.NumberDrawable
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import kotlin.math.abs

/**
 * 判断目标页是否为当前页、未被抑制且 ViewPager 处于空闲状态
 */
fun isCurrentAndIdle(
    currentItem: Int,
    target: Int,
    suppressed: Boolean,
    idle: Boolean
): Boolean =
    currentItem == target && !suppressed && idle

/**
 * One layout serves every detail type; which parts show is decided at run time by detailType and
 * the combination flag.
 */
class SingleCourseDetailFragment : BaseVMFragment(R.layout.fragment_course_detail) {
    /**
     * Internal so listener classes in this package, such as VideoAdapterVisibilityListener, can
     * reach the pager and labels.
     */
    internal val binding: FragmentCourseDetailBinding by
        FragmentViewBindingDelegate(FragmentCourseDetailBinding::class.java)

    private val badgeHelper by lazy { BadgeHelper() }
    /**
     * Assigned first in initView from the arguments, then reassigned from server data on every
     * courseWrapper emission. It is lateinit, so any read before initView throws, including reads
     * by the view-model repository lambda and by the SKU dialog's lazy initialiser.
     */
    internal lateinit var detailType: DetailType
    /**
     * The repository is picked from detailType at the moment this lambda runs. GOODS, BUNDLE and
     * PRODUCT get ProductDetailRepository and every other type gets CourseDetailRepository. A
     * later reassignment of detailType does not change the repository of a view model already
     * built.
     */
    val viewModel: SingleCourseDetailViewModel by BaseVMFragmentViewModelWithLazyRepoDelegate(
        SingleCourseDetailViewModel::class.java,
        { _: Fragment ->
            val repository: CourseDetailBaseRepository = when (detailType) {
                DetailType.GOODS, DetailType.BUNDLE, DetailType.PRODUCT -> ProductDetailRepository()
                else -> CourseDetailRepository()
            }
            repository
        },
        SingleCourseDetailViewModelFactory
    )
    /**
     * Scoped to a fixed scene string. Its visible and effects streams are observed in
     * observeViewModels, and refreshQwCustomerAcquisition pushes its context.
     */
    private val customerAcquisitionViewModel: QwCustomerAcquisitionViewModel by
        bindQwCustomerAcquisitionViewModel("android-course-detail")

    /**
     * Created once by initCustomerFloat and detached and cleared in onDestroyView, so a recreated
     * view gets a new entry bound to its own views.
     */
    private var floatingEntry: QwCustomerAcquisitionFloatingEntry? = null

    /**
     * Built with the 10 000 ms DURATION_REPORT_INTERVAL_MS and a reporter that forwards to
     * reportPageStay. It follows the view lifecycle from observeLifecycle, and
     * updatePageStaySession chooses which properties it reports, or none.
     */
    private val pageStaySession = PageStaySession<Map<String, Any?>>(
        DURATION_REPORT_INTERVAL_MS,
        PageStaySession.Reporter { properties, duration -> reportPageStay(properties, duration) }
    )

    /**
     * Snapshot of the last add-to-cart attempt. cacheCartSnapshot fills it just before the
     * request, and flushCartAnalytics reports and clears it when addToCartEvent fires.
     */
    private var cartCourseId: String? = null
    private var cartCourseTitle: String? = null
    private var cartSkuAttributes: String? = null
    private var cartCourseNumber: String? = null
    private var cartCount: Int? = null
    /**
     * Same pattern for checkout: cacheConsultSnapshot fills these, and flushConsultAnalytics
     * reports and clears them when checkOrderEvent fires.
     */
    private var consultCourseId: String? = null
    private var consultCourseTitle: String? = null
    private var consultSkuAttributes: String? = null

    /**
     * Tells the single-product SKU dialog whether confirming buys or adds to cart. addToCart
     * switches it to ADD_CART before requesting SKUs, and the skuSingleProductListEvent observer
     * puts it back to BUY right after showing the dialog.
     */
    private var confirmAction = SkuSelectDialog.ConfirmAction.BUY
    /**
     * Built once, on first use, with the detailType of that moment; SkuConfirmListener routes the
     * dialog's confirm back into this fragment.
     */
    private val mSkuSelectDialog by lazy {
        SkuSelectDialog(
            SkuConfirmListener(this),
            detailType
        )
    }
    private val bundledRightsDialog by lazy { ProductBundledRightsDialog() }
    private val teacherIntroDialog by lazy { CourseTeacherIntroductionDialog() }

    /**
     * Holds whether the subtitle's last layout overflowed its single line. renderDetail resets it
     * to false and the Compose onTextLayout callback flips it, rebinding the subtitle click only
     * when the value changes.
     */
    internal var pendingCoverRefresh = false
    /**
     * Host activity's view models. Every use here goes through ?., so combination refresh, source
     * page, title and share updates do nothing when either is null.
     */
    private val combinationViewModel: CombinationCourseDetailViewModel? by
        BaseVMFragmentActivityViewModelDelegate(this, CombinationCourseDetailViewModel::class.java)
    private val courseDetailViewModel: CourseDetailViewModel? by
        BaseVMFragmentActivityViewModelDelegate(this, CourseDetailViewModel::class.java)
    /**
     * Plain field set by newInstance and not stored in the arguments Bundle, so a fragment
     * re-instantiated by the framework from its arguments has it null.
     */
    var mActivityAppBarOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private val tagTopMargin by lazy { DisplayUtil.getDimensionPixel(context, R.dimen.dp_4) }
    /**
     * While true, the idle-scroll callback and the video visibility listener leave the count label
     * where it is; onDestroyView resets it.
     */
    internal var pageChangeSuppressed = false
    /**
     * Maps a pager position to the latest visibility flag reported by the video adapter.
     * updateCoverCountPosition raises the label only for a video position flagged true. The map is
     * cleared before covers are replaced because old positions would no longer match.
     */
    internal val coverSelectedMap = mutableMapOf<Int, Boolean>()
    private var skuDialog: CourseSkuSelectDialog? = null
    /**
     * Kept as one instance because initView adds it to the pager's inner RecyclerView and
     * onDestroyView must remove that same object.
     */
    private val coverTouchListener by lazy(LazyThreadSafetyMode.NONE) {
        CoverTouchListener(this)
    }
    /**
     * Its itemCount is the split point of the concatenated cover pager. With 2 videos and 3
     * images, positions 0–1 are videos and 2–4 are images, and the position arithmetic below
     * compares against or subtracts this count.
     */
    private val videoAdapter by lazy {
        ProductVideoIntroductionAdapter(
            emptyList(),
            viewLifecycleOwner,
            binding.vpCover,
            VideoAdapterVisibilityListener(this)
        )
    }
    private val imageAdapter by lazy {
        ProductImageCoverAdapter(emptyList())
    }
    /**
     * Starts empty; renderDetail fills it through setNewData with the entries built for non-COURSE
     * types.
     */
    private val normalTextAttributeAdapter by lazy {
        ProductKeyAttributeNormalTextAdapter(
            mutableListOf(),
            TextAttributeSelectListener(this)
        )
    }

    /**
     * The one-element array is a mutable flag captured by the lambda, so the background is swapped
     * only on transitions. With totalScrollRange 600, offset -600 turns the tab strip flat white,
     * and any other offset, such as -599, restores the rounded-top drawable.
     */
    private val tabOffsetListener by lazy {
        val tabIsRound = booleanArrayOf(true)
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == -appBarLayout.totalScrollRange) {
                if (tabIsRound[0]) {
                    tabIsRound[0] = false
                    binding.commTablayout.setBackgroundColor(getColor(R.color.white))
                }
            } else {
                if (!tabIsRound[0]) {
                    tabIsRound[0] = true
                    binding.commTablayout.setBackgroundResource(
                        R.drawable.shape_top_r18_solid_white,
                    )
                }
            }
        }
    }

    /**
     * Switches the host title between the product title and a fallback once the appbar has
     * scrolled past the cover's height. The flag limits this to one postValue per crossing.
     */
    private val titleOffsetListener by lazy {
        val titleIsName = booleanArrayOf(false)
        AppBarLayout.OnOffsetChangedListener { _, offset ->
            val subTitle: String = when (detailType) {
                DetailType.COURSE -> {
                    "课程详情"
                }

                else -> ""
            }
            // Nothing happens until the cover pager is measured. With a cover 400 px tall, offset
            // -401 posts the title and -400 posts the fallback.
            if (binding.vpCover.measuredHeight > 0) {
                if (abs(offset) > binding.vpCover.measuredHeight) {
                    if (!titleIsName[0]) {
                        titleIsName[0] = true
                        courseDetailViewModel
                            ?.titleEvent
                            ?.postValue(
                                (viewModel.courseWrapper.value?.uiData?.title)
                                    ?: subTitle
                            )
                    }
                } else {
                    if (titleIsName[0]) {
                        titleIsName[0] = false
                        courseDetailViewModel
                            ?.titleEvent
                            ?.postValue(subTitle)
                    }
                }
            }
        }
    }

    /**
     * Lazy, so requireContext is only called on first show, which needs the fragment attached.
     */
    private val tooHotDialog by lazy { TooHotDialog(requireContext()) }

    /**
     * Handed to ConfirmOrderActivity.start by submitCourseOrder; lazy, so there is one instance
     * per fragment.
     */
    private val loadingCallBack by lazy { FragmentLoadingCallBack(this) }
    private var createTimeMillis = System.currentTimeMillis()

    @Suppress("DEPRECATION")
    override fun initView() {
        val args = arguments
        // Must run first, because the view-model repository lambda, mSkuSelectDialog and every
        // when(detailType) read it. API 33 and above use the typed getParcelable and older
        // versions the deprecated overload. Missing arguments or a missing value fall back to
        // COURSE.
        detailType = (
            if (args == null) null
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(KEY_DETAIL_TYPE, DetailType::class.java)
            else args.getParcelable<DetailType>(KEY_DETAIL_TYPE)
            ) ?: DetailType.COURSE

        // Disposes the Compose subtitle when the view tree's lifecycle is destroyed, tying it to
        // this fragment's view.
        binding.tvSubTitle.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Hidden until customerAcquisitionViewModel.visible reports true.
        binding.ivQwCustomerFloat.visibility = View.GONE
        initCustomerFloat()
        registerRxEvents()

        // In a combination, the cover pager, bottom bars and the two appbar listeners are left
        // out; otherwise the full cover pager is wired here.
        if (arguments?.getBoolean(KEY_IN_COMBINATION) == true) {
            applyInCombinationLayout()
        } else {
            binding.appBarLayout.addOnOffsetChangedListener(tabOffsetListener)
            binding.appBarLayout.addOnOffsetChangedListener(titleOffsetListener)

            // ViewPager2 holds its pages in an inner RecyclerView at child 0. The touch listener
            // goes there, and nothing is attached if that child is not a RecyclerView.
            val pager = binding.vpCover
            (pager.getChildAt(0) as? RecyclerView)
                ?.addOnItemTouchListener(coverTouchListener)
            // Videos come first, then images, so every pager position below videoAdapter.itemCount
            // is a video.
            pager.adapter = ConcatAdapter(videoAdapter, imageAdapter)
            pager.bindPageChangeCallback(
                viewLifecycleOwner,
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // When a swipe settles, the count label is placed again for the page now
                        // shown, unless placement is suppressed.
                        if (state == ViewPager2.SCROLL_STATE_IDLE && !pageChangeSuppressed) {
                            updateCoverCountPosition(binding.vpCover.currentItem)
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Both labels are recomputed: the video label uses the position as is, the
                        // image label uses the position minus the video count. With 2 videos and 3
                        // images, position 3 gives video index 3, which is out of range, so that
                        // label is plain and unselected, and image index 1, shown as the image
                        // label followed by 2/3.
                        setCountLabel(binding.tvVideoCount, position, videoAdapter.itemCount, "视频")
                        setCountLabel(
                            binding.tvImageCount,
                            position - videoAdapter.itemCount,
                            imageAdapter.itemCount,
                            "图片"
                        )
                        updateCoverCountPosition(position)
                    }
                }
            )

            ClickUtils.applySingleDebouncing(binding.tvVideoCount) {
                // Tapping the video label jumps to page 0 only from an image page. With 2 videos,
                // currentItem 2 jumps and currentItem 1 stays.
                if (binding.vpCover.currentItem > videoAdapter.itemCount - 1) {
                    binding.vpCover.setCurrentItem(0, false)
                }
            }
            ClickUtils.applySingleDebouncing(binding.tvImageCount) {
                // Tapping the image label jumps to the first image page, at index
                // videoAdapter.itemCount, only from a video page. With 2 videos, currentItem 1
                // jumps to 2.
                if (binding.vpCover.currentItem < videoAdapter.itemCount) {
                    binding.vpCover.setCurrentItem(videoAdapter.itemCount, false)
                }
            }
        }
        // The listener passed through newInstance is added in both modes and removed again in
        // onDestroyView.
        mActivityAppBarOnOffsetChangedListener?.apply {
            binding.appBarLayout.addOnOffsetChangedListener(this)
        }

        binding.rcvNormalKeyAttributes.apply {
            layoutManager = LinearLayoutManager(context)
            // Asked to replace rather than add, so running this again does not stack 4 dp bottom
            // gaps; includeLast spaces the last row too.
            setItemDecoration(replace = true, itemDecoration = 
                NormalLinearItemDecoration(
                    bottom = dimenPx(R.dimen.dp_4),
                    includeLast = true
                )
            )
            adapter = ConcatAdapter(normalTextAttributeAdapter)
        }

        // Observers are attached before the arguments reach the view model and before any load
        // starts.
        observeViewModels()

        // Coupons are received only when LoginUtils.checkLogin passes.
        binding.receivableCouponView.setOnReceiveClickListener {
            if (LoginUtils.checkLogin(requireActivity())) {
                viewModel.receiveCoupons()
            }
        }
        // These values are read later by submitCourseOrder, buyByCheckProduct and the checkout
        // observer.
        viewModel.combinationUuid = arguments?.getString(KEY_COMBINATION_UUID)
        viewModel.salesLink = arguments?.getString(KEY_SALES_LINK)
        viewModel.isTourPrivilege = arguments?.getBoolean(KEY_TOUR_PRIVILEGE, false) ?: false
        viewModel.yxg = arguments?.getString(KEY_TOUR_SERVICE_UUID)

        val detailArgs = arguments
        // A detail passed in through newInstance. API 33 and above use the typed getSerializable;
        // older versions use a checked cast, so a value of another type becomes null.
        val courseDetail: CourseDetailBean? = if (detailArgs == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            detailArgs.getSerializable(KEY_COURSE_DETAIL, CourseDetailBean::class.java)
        } else {
            detailArgs.getSerializable(KEY_COURSE_DETAIL) as? CourseDetailBean
        }
        val upgradeArgs = arguments
        // Optional service-upgrade body; submitCourseOrder serialises it into the order when
        // present.
        viewModel.serviceUpgrade =
            if (upgradeArgs == null) null
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                upgradeArgs.getParcelable(KEY_SERVICE_UPGRADE_BEAN, ServiceUpgradeBody::class.java)
            else upgradeArgs.getParcelable<ServiceUpgradeBody>(KEY_SERVICE_UPGRADE_BEAN)
        // Without a passed detail, the page loads by id. With one, productUuid comes from the
        // arguments and the detail goes straight to applyProductPayload, so loadDetail is not
        // called here.
        if (courseDetail == null) {
            loadDetail()
        } else {
            viewModel.productUuid = arguments?.getString(KEY_COURSE_UUID)
            viewModel.applyProductPayload(courseDetail)
        }

        // These layout tweaks use the detailType read from the arguments. Goods-like types pull
        // the cover up under the bars; COURSE only moves the count label.
        when (detailType) {
            DetailType.GOODS, DetailType.PRODUCT, DetailType.BUNDLE -> applyGoodsLayout()
            DetailType.COURSE -> applyCourseMargins()
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page-stay session follows the view lifecycle, not the fragment's.
        observeLifecycle()
        // Each observeVisibility callback pushes the acquisition context again with the login flag
        // it supplies.
        viewLifecycleOwner.observeVisibility(customerAcquisitionViewModel) { isLogin ->
            refreshQwCustomerAcquisition(isLogin)
        }
    }

    // Applies changes to the view's ConstraintLayout params; failures are only logged.
    private inline fun View.updateConstraintParams(block: ConstraintLayout.LayoutParams.() -> Unit) {
        try {
            // When the view lacks ConstraintLayout params, a new instance is made reflectively
            // through its no-argument constructor. Assigning layoutParams back afterwards makes
            // the view request a new layout.
            val params = layoutParams as? ConstraintLayout.LayoutParams
                ?: ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().let {
                    it.isAccessible = true
                    it.newInstance()
                }
            params.block()
            layoutParams = params
        } catch (e: Exception) {
            LogUtils.logDebugFormat(e.message)
        }
    }

    private fun applyInCombinationLayout() {
        binding.vpCover.visibility = View.GONE
        binding.viewImageTopCover.visibility = View.GONE
        binding.llCoverCount.visibility = View.GONE
        (binding.clRoot.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // 0 is ConstraintLayout's parent id and -1 means unset, so clRoot is pinned to the
            // parent's top and its top-to-bottom link is removed.
            topMargin = 0
            topToTop = 0
            topToBottom = -1
        }
        binding.llBottom.visibility = View.GONE
        binding.clCartBottom.visibility = View.GONE
    }

    private fun applyGoodsLayout() {
        binding.viewImageTopCover.visibility = View.VISIBLE
        updateCoverCountPosition(binding.vpCover.currentItem)

        // Status bar height plus 44 dp. For example, 72 px plus 132 px gives margins of -204,
        // pulling the cover and its top overlay up under both bars.
        val statusBarAndActionBarHeight = BarUtils.getStatusBarHeight() + DisplayUtil.getDimen(R.dimen.dp_44)
        binding.vpCover.updateConstraintParams {
            topMargin = -statusBarAndActionBarHeight
        }
        binding.viewImageTopCover.updateConstraintParams {
            topMargin = -statusBarAndActionBarHeight
        }

        binding.vpCover.translationY = -1f
        binding.viewImageTopCover.translationY = -1F
    }

    private fun applyCourseMargins() {
        binding.viewImageTopCover.visibility = View.GONE
        // Only the top margin changes, to 6 dp; the other three margins keep their current values.
        binding.llCoverCount.updateConstraintParams {
            setMargins(leftMargin, dimenPx(R.dimen.dp_6), rightMargin, bottomMargin)
        }
    }

    private fun observeLifecycle() {
        viewLifecycleOwner.lifecycle.addObserver(pageStaySession)
    }

    /**
     * Two owners are used: the acquisition and coupon-loading observers follow viewLifecycleOwner,
     * and the rest follow the fragment itself.
     */
    private fun observeViewModels() {
        customerAcquisitionViewModel.visible.observe(viewLifecycleOwner) { visible ->
            binding.ivQwCustomerFloat.visibility = if (visible) View.VISIBLE else View.GONE
        }
        customerAcquisitionViewModel.effects.observe(viewLifecycleOwner) { effect ->
            effect.handleEffect(requireActivity()) { message ->
                showToast(message)
            }
        }

        viewModel.courseWrapper.observe(this) {
            // A null wrapper is ignored.
            it ?: return@observe
            // detailType is re-derived from the server's courseType and pType, so from here on the
            // type follows the loaded data rather than the argument.
            detailType = resolveDetailType(it.businessData.courseType, it.businessData.pType)
            // Runs before rendering, so the acquisition context picks up the new goods number.
            refreshQwCustomerAcquisition()
            renderDetail(it.uiData)
            updatePageStaySession(it)
            // COURSE pages never show receivable coupons. The loading flag is read from
            // couponLoading at this moment.
            binding.receivableCouponView.setItems(
                if (detailType == DetailType.COURSE)
                    emptyList()
                else it.uiData.receivableCoupons,
                viewModel.couponLoading.value == true
            )
            // Share data and the share UI model go to the host on each emission; onResume repeats
            // the share data.
            courseDetailViewModel?.shareData
                ?.value = it.shareData
            courseDetailViewModel?.shareUiData
                ?.value = viewModel.getShareUiModel()
        }

        // Re-renders the coupon list when loading starts or ends. The same COURSE rule applies,
        // and the list is empty when no data is loaded yet.
        viewModel.couponLoading.observe(viewLifecycleOwner) {
            val coupons = if (detailType == DetailType.COURSE) {
                emptyList()
            } else {
                viewModel.courseWrapper.value?.uiData?.receivableCoupons ?: emptyList()
            }
            binding.receivableCouponView.setItems(coupons, it)
        }

        // An empty year list is ignored, so no dialog opens.
        viewModel.skuYearListEvent.observe(this) { list ->
            if (list.isNotEmpty()) {
                showSkuSelectDialog(list)
            }
        }

        viewModel.skuSingleProductListEvent.observe(this) { data ->
            val firstCover = if (detailType == DetailType.BUNDLE)
                viewModel.courseWrapper.value?.uiData?.getFirstCover() else null
            mSkuSelectDialog.showWithData(
                childFragmentManager,
                "selectSku",
                data,
                firstCover,
                viewModel.courseWrapper.value?.uiData?.buttonUI?.showCartBottom == true,
                confirmAction,
                viewModel.courseWrapper.value?.businessData?.buyNumMin,
                viewModel.courseWrapper.value?.businessData?.buyNumMax
            )
            // Reset, so the next dialog opens in buy mode unless addToCart sets ADD_CART again.
            confirmAction = SkuSelectDialog.ConfirmAction.BUY
        }
        viewModel.reservedEvent.observe(this) {
            // Missing data counts as not reserved.
            val reserve = viewModel.courseWrapper.value?.businessData?.isReserve ?: false
            val dialog = ReservationSuccessDialog(
                requireContext(),
                reserve
            ) {
                // The dialog's action opens the customer-acquisition entry with the current login
                // state.
                customerAcquisitionViewModel.onEntryClicked(MyUtils.isLoggedIn())
            }
            // Cancelling the dialog closes the whole activity.
            dialog.setOnCancelListener {
                requireActivity().finish()
            }
            dialog.show()
        }
        viewModel.loginRequiredEvent.observe(this) {
            showTooHot()
        }
        // Shows the server message in a one-button dialog whose listener does nothing.
        viewModel.serverErrorEvent.observe(this) {
            CommonDialog.Builder(context)
                .setMessage(it.message)
                .setConfirmText("我知道了")
                .hideCancel()
                .setListener(
                    object : CommonDialog.OnListener {
                        override fun onConfirm(dialog: Dialog) = Unit

                        override fun onCancel(dialog: Dialog) = Unit
                    }
                )
                .show()
        }
        // The same one-button dialog is used for purchase errors.
        viewModel.purchaseErrorEvent.observe(this) {
            CommonDialog.Builder(context)
                .setMessage(it.message)
                .setConfirmText("我知道了")
                .hideCancel()
                .setListener(
                    object : CommonDialog.OnListener {
                        override fun onConfirm(dialog: Dialog) = Unit

                        override fun onCancel(dialog: Dialog) = Unit
                    }
                )
                .show()
        }
        viewModel.checkOrderEvent.observe(this) {
            // Checkout analytics go out before the order screen opens, using the snapshot cached
            // from the SKU dialog.
            flushConsultAnalytics()
            // A non-empty living id argument marks the order as coming from a live page.
            val sourcePage = if (!arguments?.getString(KEY_LIVING_ID).isNullOrEmpty())
                ConfirmOrderActivity.SourcePage.LIVE else ConfirmOrderActivity.SourcePage.DETAIL
            // productUuid must be set by now; !! throws when it is null.
            ConfirmOrderActivity.startWithCheckOrder(
                requireContext(),
                viewModel.productUuid!!,
                it,
                viewModel.courseWrapper.value?.businessData?.isReal ?: false,
                sourcePage,
                viewModel.salesLink
            )
        }

        viewModel.addToCartEvent.observe(this) {
            // Cart analytics are sent before the toast. The snapshot is cleared, so the next add
            // reports afresh.
            flushCartAnalytics()
            showToast("已加入购物车")
        }
        // The event's count feeds the badge; zero or null removes it.
        viewModel.cartQuantityEvent.observe(this) { count ->
            updateCartBadge(count)
        }

        viewModel.unpaidOrderEvent.observe(this) {
            showUnpaidOrderDialog(it)
        }
        // The unpaid-order check result is dispatched as a purchase. Its payload type must match
        // what dispatchCheckResult casts to for the current detailType.
        viewModel.waitPayOrderEvent.observe(this) {
            dispatchCheckResult(it)
        }
        // Bundled rights are shown in one lazily built dialog instance.
        viewModel.bundledRightsEvent.observe(this) {
            bundledRightsDialog.showWithData(childFragmentManager, it)
        }
    }

    internal fun bindSubTitle(subTitleText: String, showEntrance: Boolean) {
        // The subtitle is clickable only when an entrance is requested, the text is not blank and
        // the view is visible; otherwise the click listener is removed. renderDetail first passes
        // false, and onTextLayout passes true once the single line overflows, so the full-text
        // dialog opens only for truncated text.
        val clickable = showEntrance && subTitleText.isNotBlank() &&
                binding.tvSubTitle.visibility == View.VISIBLE
        binding.tvSubTitle.isClickable = clickable
        binding.tvSubTitle.isEnabled = clickable
        if (!clickable) {
            binding.tvSubTitle.setOnClickListener(null)
            return
        }
        // Taps are debounced, and the dialog gets the trimmed text as its only entry.
        ClickUtils.applySingleDebouncing(binding.tvSubTitle) {
            CollegeIntroductionDialog(
                listOf(subTitleText.trim()),
                CollegeIntroductionDialog.IntroductionDialogType.CourseIntroduction
            ).showIfNotAdded(childFragmentManager)
        }
    }

    private fun renderDetail(data: ProductCourseDetailUIBean) {
        val subTitleText = data.subTitle.orEmpty()
        // Shown only when there is text and the host combination holds at most 2 products. Without
        // a combination the count is 0, so only the text matters; with 3 products the subtitle is
        // hidden.
        binding.tvSubTitle.isVisible =
            subTitleText.isNotEmpty() &&
                    (combinationViewModel?.detail?.value?.productList?.size ?: 0) <= 2
        // The overflow flag and the click are reset before composing, so state from the previous
        // data does not carry over to this text.
        pendingCoverRefresh = false
        bindSubTitle(subTitleText, false)
        // Single line with ellipsis. onTextLayout runs after each layout and rebinds the click
        // only when overflow changes.
        binding.tvSubTitle.setContent {
            BasicText(
                text = subTitleText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { result ->
                    val overflow = result.hasVisualOverflow
                    if (pendingCoverRefresh != overflow) {
                        pendingCoverRefresh = overflow
                        bindSubTitle(subTitleText, overflow)
                    }
                }
            )
        }

        // When a banner click context is present, its page name overrides the activity's page name
        // as the source page for both host view models.
        val bannerPageName = SensorsDataUtil.getBannerClickContext()?.trackSourcePageName?.pageName
        if (bannerPageName != null) {
            combinationViewModel?.setSourcePage(bannerPageName)
            courseDetailViewModel?.setSourcePage(bannerPageName)
        } else {
            // Throws ClassCastException if the host activity is not a BaseVMActivity.
            val pageName = (requireActivity() as BaseVMActivity).getSensorPageName()
            combinationViewModel?.setSourcePage(pageName)
            courseDetailViewModel?.setSourcePage(pageName)
        }

        // The combination view model's source page wins over the course detail one.
        val trackSourcePage = combinationViewModel?.getSourcePage()
            ?: courseDetailViewModel?.getSourcePage()
        // Missing prices report 0. strikePrice is parsed as a whole number, so a value such as
        // "19.9" also becomes 0.
        AppAnalytics.trackCourseDetailView(
            linkedMapOf(
                "source_page" to trackSourcePage,
                "course_id" to viewModel.productUuid,
                "course_name" to data.title,
                "teacher_id" to data.getTeacherIds(),
                "teacher_name" to data.getTeacherNames(),
                "original_price" to (data.price?.price?.toInt() ?: 0),
                "current_price" to (data.price?.strikePrice?.toIntOrNull() ?: 0),
                // 如果 living_id 不为空 不为 null 表示直播页面
                "is_live" to !arguments?.getString(KEY_LIVING_ID).isNullOrEmpty()
            )
        )
        // The network error view is hidden once data is rendered.
        binding.networkView.hide()
        renderOutline(data)
        binding.tvTitle.apply {
            text = data.title
        }
        when (detailType) {
            DetailType.COURSE -> {
                // COURSE shows its attributes as one text line instead of the list. The line hides
                // when empty, and the divider follows it.
                binding.rcvNormalKeyAttributes.isGone = true
                binding.tvCourseTime.run {
                    text = data.getNormalTextAttributes()
                    isGone = getText().isNullOrEmpty()
                }
                binding.divideSubTitle.isVisible = binding.tvCourseTime.isVisible
            }

            else -> {
                binding.tvCourseTime.isGone = true
                // Entries are added in a fixed order: protection, distribution, other, then a
                // refund note. Each of the first three appears only when its text is present and
                // non-empty; the refund note appears when refundSingle is false.
                val items =
                    ArrayList<ProductKeyAttributeNormalTextAdapter.KeyAttributeTextEntity>()
                data.getNormalProtectionTextAttributes()
                    ?.takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        items.add(ProductKeyAttributeNormalTextAdapter.createProtection(it))
                    }
                data.getDistributionTextAttributes()
                    ?.takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        items.add(ProductKeyAttributeNormalTextAdapter.createDistribution(it))
                    }
                data.getNormalTextAttributes()
                    ?.takeIf {
                        it.isNotEmpty()
                    }
                    ?.let {
                        items.add(ProductKeyAttributeNormalTextAdapter.createOther(it))
                    }
                if (!data.refundSingle) {
                    items.add(
                        ProductKeyAttributeNormalTextAdapter.createRefund(
                            getString(R.string.refund_in_bundle_tip)
                        )
                    )
                }
                // Only bundles show the partial-share note.
                normalTextAttributeAdapter.showPartialShareNote = detailType == DetailType.BUNDLE
                normalTextAttributeAdapter.setNewData(items)
                // Visibility comes from the ConcatAdapter's count, so no entries hides both the
                // list and the divider.
                binding.rcvNormalKeyAttributes.isVisible =
                    (binding.rcvNormalKeyAttributes.adapter?.itemCount ?: 0) > 0
                binding.divideSubTitle.isVisible = binding.rcvNormalKeyAttributes.isVisible
            }
        }
        renderPrice(data.price)
        val teacherList = binding.rcvTeacherList
        val teachers = data.teachers ?: emptyList()
        // The teacher block shows only when there is at least one teacher; otherwise its list is
        // left untouched.
        binding.flTeacherList.isVisible = teachers.isNotEmpty()
        if (binding.flTeacherList.isVisible) {
            teacherList.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            // Tapping any teacher opens the introduction dialog with the whole list, not only the
            // tapped teacher.
            teacherList.adapter = CourseDetailTeacherAdapter(teachers.toMutableList<ProductTeacherUIBean?>()) { _ ->
                teacherIntroDialog.updateAndShow(
                    childFragmentManager,
                    CourseTeacherIntroductionDialog.TeacherIntroductionDialogModel(
                        getString(R.string.teacher_dialog_title),
                        teachers
                    )
                )
            }
            // Checked so that repeated renders do not stack decorations on the same RecyclerView.
            if (teacherList.itemDecorationCount == 0) {
                teacherList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every item but the last gets 12 dp on its right; with 3 teachers, that
                        // is positions 0 and 1.
                        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
                            outRect.right = dimenPx(R.dimen.dp_12)
                        }
                    }
                })
            }
        }
        // A missing audition flag counts as false.
        updateAuditionTip(data.isHasAuditions ?: false)
        val maxRatio = data.maxRatio
        if (maxRatio != null) {
            // Height is the screen width times the parsed ratio clamped to 0.56–1.3333334. On a
            // 1080 px screen, a ratio of 2 gives 1440 px and 0.5 gives 604 px.
            binding.vpCover.updateConstraintParams {
                height = (DisplayUtil.getScreenWidth(requireContext()) *
                        maxRatio.parseRatio().coerceAtMost(1.3333334f).coerceAtLeast(0.56f))
                    .toInt()
            }
            binding.vpCover.requestLayout()
        }

        // Adapter data is swapped on the next main-loop pass. The video visibility map is cleared
        // first because its positions belong to the old list, then the label is placed for the
        // current page.
        binding.vpCover.post {
            coverSelectedMap.clear()
            videoAdapter.setNewData(data.getVideoCovers())
            imageAdapter.setNewData(data.getImageCovers())
            updateCoverCountPosition(binding.vpCover.currentItem)
        }
        // Label visibility and starting text use the data's counts right away rather than waiting
        // for the posted adapter update.
        updateCoverCounts(data.getVideoCovers().size, data.getImageCovers().size)
        // Hidden when the pager is hidden or when neither label shows.
        binding.llCoverCount.isVisible =
            binding.vpCover.isVisible &&
                    (binding.tvVideoCount.isVisible || binding.tvImageCount.isVisible)

        val buttonUI = data.buttonUI
        val showCartBottom = buttonUI != null && buttonUI.showCartBottom
        // With no buttonUI both bars are hidden; otherwise showCartBottom chooses the cart bar
        // over the single buy bar.
        binding.llBottom.isVisible = buttonUI != null && !showCartBottom
        binding.clCartBottom.isVisible = showCartBottom
        // The badge uses the server's count only for a logged-in user on the cart bar; otherwise
        // null removes it.
        updateCartBadge(
            if (showCartBottom && MyUtils.isLoggedIn() && buttonUI != null) buttonUI.cartCount else null
        )
        // Then a fresh count is requested, with a flag for whether the cart bar shows.
        viewModel.refreshShoppingCartQuantity(showCartBottom)
        buttonUI?.let {
            binding.tvBuy.run {
                text = it.text
                isEnabled = it.isEnabled
                // A null background resource falls back to the red gradient.
                setBackgroundResource(
                    it.buttonBgResource ?: R.drawable.gradient_red_product_buy_button
                )
            }
            binding.tvAddCart.run {
                text = it.addCartText
                isEnabled = it.isEnabled
            }
            binding.tvCartBuy.run {
                text = it.cartBuyText
                isEnabled = it.isEnabled
            }
        }
        jumpToOutlineIfAudition()
        bindFeatureTags(data.features, binding.rcvTag)

        // Listeners are reassigned on each render. The cart-bar buy button passes its own label,
        // so click analytics name the button that was tapped.
        binding.tvBuy.setOnClickListener {
            buy()
        }
        binding.tvCartBuy.setOnClickListener {
            buy(binding.tvCartBuy.text?.toString() ?: "")
        }
        binding.tvAddCart.setOnClickListener {
            addToCart()
        }
        binding.clProductDetailCart.setOnClickListener {
            openShoppingCart()
        }

        // GOODS and BUNDLE give the SKU dialog the distribution text. If the dialog is not built
        // yet, touching it here builds it with the current detailType.
        when (detailType) {
            DetailType.GOODS, DetailType.BUNDLE -> {
                mSkuSelectDialog.distributionTip = data.getDistributionTextAttributes()
            }

            else -> Unit
        }
    }

    private fun updateCartBadge(count: Int?) {
        val target = binding.ivProductDetailCart
        val targetCount = count ?: 0
        // A null count, or one of 0 or below, removes the badge.
        if (targetCount <= 0) {
            badgeHelper.removeBadge(target)
            return
        }
        // Posted so the icon is laid out before the badge is attached.
        target.post {
            showCartBadge(target, targetCount)
        }
    }

    private fun showCartBadge(target: ImageView, count: Int) {
        val drawable = NumberDrawable().apply {
            setNumber(count)
            setTextSize(dimenPx(R.dimen.dp_10).toFloat())
            setFillColor(getColor(R.color.color_price_red))
            setTextColor(getColor(R.color.white))
            setSpacing(dimenPx(R.dimen.dp_1).toFloat(), dimenPx(R.dimen.dp_5).toFloat())
            setStrokeWidth(dimenPx(R.dimen.dp_1).toFloat())
            setCornerRadius(dimenPx(R.dimen.dp_16).toFloat())
        }.apply {
            // Bounds are set to the drawable's intrinsic size, which depends on the number and
            // text settings applied above.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        // Widens the icon's touch area within the cart bar.
        target.expandTouchArea(binding.clCartBottom, false)

        val config = BadgeHelper.Config()
            .setDrawable(drawable)
            .setTopOffset(dimenPx(R.dimen.dp_2))
            .setRightOffset(dimenPx(R.dimen.dp_2))
        badgeHelper.attachBadge(target, config)
    }

    override fun onResume() {
        super.onResume()
        // The page shown hands its share data to the host again: a combination's pager resumes only
        // the page shown, and its other pages handed theirs as they loaded.
        viewModel.courseWrapper.value?.let { courseDetailViewModel?.shareData?.value = it.shareData }
        viewModel.refreshForCouponEntitlementChangeIfNeeded()
        // Standalone non-COURSE pages re-read the cart count each time they resume, so changes
        // made on other screens show up.
        detailType.takeIf { it != DetailType.COURSE }
            ?.takeIf {
                arguments?.getBoolean(KEY_IN_COMBINATION) != true
            }
            ?.run {
                viewModel.refreshShoppingCartQuantity()
            }
    }

    /**
     * Adds single_duration, the given duration as a string, to the session's properties.
     */
    private fun reportPageStay(source: Map<String, Any?>, duration: Long) {
        AppAnalytics.trackSeniorValueView(source.plus("single_duration" to duration.toString()))
    }

    /**
     * Casts data by detailType: GOODS, BUNDLE and PRODUCT expect a CheckProductBody and COURSE a
     * JsonObject. A payload of the other type throws ClassCastException, and any other detail type
     * is ignored.
     */
    internal fun dispatchCheckResult(data: Any) {
        when (detailType) {
            DetailType.GOODS, DetailType.BUNDLE -> {
                buyByCheckProduct(data as CheckProductBody)
            }

            DetailType.PRODUCT -> {
                buyByCheckProduct(data as CheckProductBody)
            }

            DetailType.COURSE -> {
                submitCourseOrder(data as JsonObject)
            }

            else -> Unit
        }
    }

    /**
     * Fills the given JsonObject in place, then opens the order screen.
     */
    private fun submitCourseOrder(data: JsonObject) {
        var sourcePage = ConfirmOrderActivity.SourcePage.DETAIL
        val livingId = arguments?.getString(KEY_LIVING_ID)
        if (!livingId.isNullOrEmpty()) {
            // living_id is added only for a non-empty living id, which also makes the source LIVE.
            data.addProperty("living_id", arguments?.getString(KEY_LIVING_ID))
            sourcePage = ConfirmOrderActivity.SourcePage.LIVE
        }
        viewModel.serviceUpgrade?.let {
            // The upgrade body is embedded as a JSON tree through Gson.
            data.add("yanxue_service_upgrade", GsonUtils.getGson().toJsonTree(it))
        }
        // yanxue_yxg is sent only for tour-privilege pages with a non-empty value.
        if (viewModel.isTourPrivilege) {
            val yxg = viewModel.yxg
            if (!yxg.isNullOrEmpty()) {
                data.addProperty("yanxue_yxg", viewModel.yxg)
            }
        }
        // The sales link is staged before the order screen opens; buyByCheckProduct does the same
        // before checkout.
        SalesLinkHeaderTemp.INSTANCE.setPendingLink(viewModel.salesLink)
        // The source page falls back from the combination view model to the course detail one,
        // then to PageName.COURSE_DETAIL. productUuid!! throws if it is unset.
        ConfirmOrderActivity.start(
            requireContext(),
            viewModel.productUuid!!,
            data,
            0,
            0,
            viewModel
                .courseWrapper
                .value
                ?.businessData
                ?.isReal ?: false,
            sourcePage,
            combinationViewModel?.getSourcePage()
                ?: courseDetailViewModel?.getSourcePage()
                ?: PageName.COURSE_DETAIL.pageName,
            loadingCallBack,
            viewModel.salesLink
        )
    }

    /**
     * Called with the chosen SKU attributes before checkout, and does nothing when no detail is
     * loaded. The id prefers productUuid over the business uuid.
     */
    internal fun cacheConsultSnapshot(
        skuAttributes: List<ProductSkuAttributeMapBean>
    ) {
        val data = viewModel.courseWrapper.value ?: return
        consultCourseId = viewModel.productUuid ?: data.businessData.uuid
        consultCourseTitle = data.uiData.title
        consultSkuAttributes = AnalyticsProperties.joinSkuAttributes(skuAttributes)
    }

    /**
     * Reports only when something was cached, then clears all three fields, so each snapshot is
     * reported once.
     */
    private fun flushConsultAnalytics() {
        if (consultCourseId == null && consultCourseTitle == null && consultSkuAttributes == null) {
            return
        }
        AppAnalytics.trackCartCheckout(consultCourseId, consultCourseTitle, consultSkuAttributes)
        consultCourseId = null
        consultCourseTitle = null
        consultSkuAttributes = null
    }

    /**
     * Stores what addToCartEvent will report; with no loaded detail, nothing is stored.
     */
    internal fun cacheCartSnapshot(
        skuAttributes: List<ProductSkuAttributeMapBean>,
        cartCount: Int
    ) {
        val data = viewModel.courseWrapper.value ?: return
        cartCourseId = viewModel.productUuid ?: data.businessData.uuid
        cartCourseTitle = data.uiData.title
        this.cartSkuAttributes = AnalyticsProperties.joinSkuAttributes(skuAttributes)
        cartCourseNumber = data.businessData.number
        this.cartCount = cartCount
    }

    /**
     * A missing count is reported as 1.
     */
    private fun flushCartAnalytics() {
        if (cartCourseId == null && cartCourseTitle == null && cartSkuAttributes == null) {
            return
        }
        AppAnalytics.trackCartAddItem(cartCourseId, cartCourseTitle, cartSkuAttributes)
        AppAnalytics.trackCartAdd(
            cartCourseTitle,
            cartCourseNumber,
            CartAddChannel.PRODUCT_DETAIL,
            cartCount ?: 1
        )
        cartCourseId = null
        cartCourseTitle = null
        cartSkuAttributes = null
        cartCourseNumber = null
        cartCount = null
    }

    /**
     * The click is tracked before the double-click guard, so every tap is counted even when only
     * one acts. The cart opens only after the login check passes.
     */
    private fun openShoppingCart() {
        trackButtonClick(binding.tvProductDetailCart.text?.toString() ?: "购物车")
        if (ValidateUtil.isDoubleClick()) return
        if (LoginUtils.checkLogin(requireActivity())) {
            ShoppingCartActivity.start(requireContext())
        }
    }

    /**
     * Same order as openShoppingCart: track, then the double-click guard, then the login check.
     */
    private fun addToCart() {
        trackButtonClick(binding.tvAddCart.text?.toString() ?: "加购物车")
        if (ValidateUtil.isDoubleClick()) return
        if (!LoginUtils.checkLogin(requireActivity())) return
        val data = viewModel.courseWrapper.value
        val businessData = data?.businessData
        // Stock-system products cannot be added to the cart.
        if (businessData != null &&
            businessData.stockType == ProductDetailBean.StockType.StockSystem.typeInt
        ) {
            showToast("该商品暂不支持加入购物车")
            return
        }
        // With SKUs, the cart is reached through the SKU dialog in ADD_CART mode, and COURSE is
        // refused. Without SKUs, one unit is added directly.
        if (businessData?.hasSku == true) {
            confirmAction = SkuSelectDialog.ConfirmAction.ADD_CART
            when (detailType) {
                DetailType.GOODS, DetailType.PRODUCT -> {
                    viewModel.getProductSku()
                }

                DetailType.BUNDLE -> {
                    viewModel.getBundleProductSku()
                }

                DetailType.COURSE -> {
                    showToast("该商品暂不支持加入购物车")
                }

                else -> Unit
            }
        } else {
            // A null request means either no data or a toast already shown, so nothing is cached
            // or sent.
            val request = buildAddCartRequest(emptyList(), 1)
            if (request != null) {
                cacheCartSnapshot(emptyList(), 1)
                viewModel.addShoppingTrolley(request, 1)
            }
        }
    }

    /**
     * For audition entries, after 500 ms the pager switches to index 1 and the appbar collapses.
     * Index 1 is the outline tab when showCourseTabs added one.
     */
    private fun jumpToOutlineIfAudition() {
        if (arguments?.getBoolean(KEY_IS_AUDITION) == true) {
            binding.commTablayout.postDelayed({
                binding.viewpager.currentItem = 1
                binding.appBarLayout.setExpanded(false)
            }, 500L)
        }
    }

    internal fun updateCoverCountPosition(position: Int) {
        // Combination and COURSE pages keep the label's existing layout.
        if (arguments?.getBoolean(KEY_IN_COMBINATION) == true) return
        when (detailType) {
            DetailType.COURSE -> Unit

            else -> {
                // The label sits dp_73 above the pager's bottom on a video page the adapter
                // reported visible, otherwise dp_26. With 2 videos, position 1 flagged true gives
                // dp_73, and position 2 or an unflagged position gives dp_26.
                val margin = if (position < videoAdapter.itemCount && coverSelectedMap[position] == true) {
                    dimenPx(R.dimen.dp_73)
                } else {
                    dimenPx(R.dimen.dp_26)
                }
                // The label is anchored to the pager's bottom, and any top constraint is dropped.
                binding.llCoverCount.updateConstraintParams {
                    topToTop = -1
                    bottomToBottom = binding.vpCover.id
                    topMargin = 0
                    bottomMargin = margin
                    marginEnd = dimenPx(R.dimen.dp_12)
                }
            }
        }
    }

    /**
     * An index inside 0..count-1 selects the label and shows position/count; a count of 1 shows
     * the bare label. An out-of-range index gives the bare label, unselected. Index 0 of 3 shows
     * the label followed by 1/3.
     */
    private fun setCountLabel(view: TextView, index: Int, count: Int, label: String) {
        if (index >= 0 && index <= count - 1) {
            view.isSelected = true
            view.text = if (count != 1) label + (index + 1) + "/" + count else label
        } else {
            view.isSelected = false
            view.text = label
        }
    }

    private fun updateCoverCounts(videoCount: Int, imageCount: Int) {
        // The video label shows when there are videos, unless the only cover is one video: 1 video
        // with 0 images hides it, and 1 video with 2 images shows it.
        binding.tvVideoCount.isVisible = videoCount > 0 && (videoCount != 1 || imageCount != 0)
        setCountLabel(binding.tvVideoCount, 0, videoCount, "视频")
        // The image label hides when there are no images or the only cover is one image: 0 videos
        // with 1 image hides it, and 2 videos with 1 image shows it.
        binding.tvImageCount.isVisible = !(imageCount <= 0 || imageCount == 1 && videoCount == 0)
        // Starting from page 0, the image index is -videoCount, so the image label starts selected
        // only when there are no videos.
        setCountLabel(binding.tvImageCount, 0 - videoCount, imageCount, "图片")
    }

    private fun bindFeatureTags(features: List<String>?, view: RecyclerView) {
        if (features.isNullOrEmpty()) {
            view.isGone = true
        } else {
            view.isVisible = true
            view.setItemDecoration(replace = true, itemDecoration = 
                NormalLinearItemDecoration(
                    top = tagTopMargin
                )
            )

            // Flexbox wraps the tags onto lines, and vertical scrolling is turned off.
            view.layoutManager =
                object : FlexboxLayoutManager(requireContext()) {
                    override fun canScrollVertically() = false
                }

            view.adapter = CourseTagAdapter(features)
        }
    }

    /**
     * Sends the same fields as the detail-view event, but here a missing or non-numeric current
     * price is sent as null rather than 0.
     */
    private fun trackButtonClick(buttonName: String) {
        AppAnalytics.trackCourseDetailClick(
            linkedMapOf(
                "source_page" to (
                        combinationViewModel?.getSourcePage()
                            ?: courseDetailViewModel?.getSourcePage()
                        ),
                "btn_name" to buttonName,
                "course_id" to viewModel.productUuid,
                "course_name" to viewModel.courseWrapper.value?.uiData?.title,
                "teacher_id" to viewModel.courseWrapper.value?.uiData?.getTeacherIds(),
                "teacher_name" to viewModel.courseWrapper.value?.uiData?.getTeacherNames(),
                "original_price" to (viewModel.courseWrapper.value?.uiData?.price?.price?.toInt() ?: 0),
                "current_price" to viewModel.courseWrapper.value?.uiData?.price?.strikePrice?.toIntOrNull(),
                // 如果 living_id 不为空 不为 null 表示直播页面
                "is_live" to !arguments?.getString(KEY_LIVING_ID).isNullOrEmpty()
            )
        )
    }

    /**
     * GOODS and BUNDLE skip the unpaid-order check and go straight to checkout. PRODUCT and COURSE
     * call checkWaitPayOrder first, and the answer returns through waitPayOrderEvent to
     * dispatchCheckResult. productUuid must be a numeric string, or toInt throws
     * NumberFormatException.
     */
    private fun checkPurchaseAction() {
        when (detailType) {
            DetailType.GOODS, DetailType.BUNDLE -> {
                dispatchCheckResult(CheckProductBody(viewModel.productUuid!!.toInt()))
            }

            DetailType.PRODUCT -> {
                viewModel.checkWaitPayOrder(CheckProductBody(viewModel.productUuid!!.toInt()))
            }

            DetailType.COURSE -> {
                viewModel.checkWaitPayOrder(JsonObject())
            }

            else -> Unit
        }
    }

    /**
     * Sets buy mode before asking for product or bundle SKUs. COURSE asks for its year SKUs, which
     * arrive through skuYearListEvent.
     */
    private fun buyByDetailType() {
        when (detailType) {
            DetailType.GOODS, DetailType.PRODUCT -> {
                confirmAction = SkuSelectDialog.ConfirmAction.BUY
                viewModel.getProductSku()
            }

            DetailType.BUNDLE -> {
                confirmAction = SkuSelectDialog.ConfirmAction.BUY
                viewModel.getBundleProductSku()
            }

            DetailType.COURSE -> {
                viewModel.getCourseSku()
            }

            else -> Unit
        }
    }

    /**
     * Mutates the body: tour privilege adds yanxueYxg and a non-empty living id adds livingId. The
     * sales link is staged before checkout.
     */
    private fun buyByCheckProduct(data: CheckProductBody) {
        if (viewModel.isTourPrivilege) {
            val yxg = viewModel.yxg
            if (!yxg.isNullOrEmpty()) {
                data.yanxueYxg = viewModel.yxg
            }
        }
        val livingId = arguments?.getString(KEY_LIVING_ID)
        if (!livingId.isNullOrEmpty()) {
            data.livingId = arguments?.getString(KEY_LIVING_ID)
        }
        SalesLinkHeaderTemp.INSTANCE.setPendingLink(viewModel.salesLink)
        viewModel.checkoutProduct(data)
    }

    private fun showSkuSelectDialog(pairs: List<CourseSkuYearBean>) {
        // The dialog is built once, so its listener and not-reserved flag are fixed at first
        // build, while its data is rebound on every call.
        if (skuDialog == null) {
            val listener = object : CourseSkuSelectDialog.SkuSelectListener {
                override fun onSkuSelected(year: String, province: String, adCode: String, confirm: Boolean) {
                    if (ValidateUtil.isDoubleClick()) return
                    // Without confirm, this is a reservation with year and province joined by a
                    // slash, so "Y" and "P" become "Y/P".
                    if (!confirm) {
                        viewModel.reservation("$year/$province")
                    } else {
                        when (detailType) {
                            // COURSE sends only the non-empty fields among year, province and
                            // province code.
                            DetailType.COURSE -> {
                                val p = JsonObject()
                                year.takeIf { it.isNotEmpty() }?.let { p.addProperty("sku_year", it) }
                                province.takeIf { it.isNotEmpty() }?.let { p.addProperty("sku_province", it) }
                                adCode.takeIf { it.isNotEmpty() }?.let { p.addProperty("province_code", it) }
                                viewModel.checkWaitPayOrder(p)
                            }

                            // PRODUCT goes through the unpaid-order check; BUNDLE and GOODS check
                            // out directly.
                            DetailType.PRODUCT -> {
                                val data = CheckProductBody(
                                    viewModel
                                        .productUuid!!
                                        .toInt(),
                                    skuYear = year,
                                    skuProvince = province
                                )
                                viewModel.checkWaitPayOrder(data)
                            }

                            DetailType.BUNDLE, DetailType.GOODS -> {
                                val data = CheckProductBody(
                                    viewModel
                                        .productUuid!!
                                        .toInt(),
                                    skuYear = year,
                                    skuProvince = province
                                )
                                dispatchCheckResult(data)
                            }

                            else -> Unit
                        }
                    }
                    // Reached after both branches, but not when the double-click guard returned
                    // early.
                    skuDialog?.dismiss()
                }
            }
            val reserve = viewModel.courseWrapper.value?.businessData?.isReserve ?: false
            skuDialog = CourseSkuSelectDialog(requireContext(), listener, !reserve, detailType)
        }
        skuDialog?.let {
            it.bindData(
                viewModel.courseWrapper.value?.uiData,
                pairs,
                viewModel.userNceeInfo,
                viewModel.province,
                viewModel.maxUpgradationCourse
            )
            // Shown only if not already showing, so a second event just refreshes its contents.
            if (!it.isShowing) it.show()
        }
    }

    /**
     * True when at least one outline has children; a null list gives false.
     */
    private fun hasOutlineChildren(data: ProductCourseDetailUIBean): Boolean {
        return data.outlines?.any { it.children.isNotEmpty() } == true
    }

    /**
     * GOODS always gets the single goods page. BUNDLE gets outline tabs only when some outline has
     * children, and the goods page otherwise. PRODUCT and COURSE get course tabs.
     */
    private fun renderOutline(data: ProductCourseDetailUIBean) {
        when (detailType) {
            DetailType.GOODS -> showGoodsDetail(true)
            DetailType.PRODUCT -> showCourseTabs(data)
            DetailType.BUNDLE -> {
                if (hasOutlineChildren(data)) {
                    showBundleOutlineTabs(data)
                } else {
                    showGoodsDetail(true)
                }
            }

            DetailType.COURSE -> showCourseTabs(data)
            else -> Unit
        }
    }

    private fun showBundleOutlineTabs(data: ProductCourseDetailUIBean) {
        val tabs = arrayListOf("课程详情", "课程大纲")
        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(GoodsDetailFragment.newInstance(false))
        fragmentList.add(
            PackageOutlineListFragment.newInstance(
                data.outlines ?: arrayListOf(),
                detailType
            )
        )
        binding.commTablayout.isVisible = true

        val tabEntities = ArrayList<CustomTabEntity>()
        for (index in tabs.indices) {
            tabEntities.add(TabEntity(tabs[index], 0, 0))
        }
        // Old child pages are removed before the new pager is set up, because each render rebuilds
        // the tabs.
        FragmentUtils.removeAll(childFragmentManager)
        MyUtils.setupTabAndPagerWithCallback(
            childFragmentManager,
            binding.commTablayout,
            binding.viewpager,
            fragmentList,
            tabEntities,
            0
        ) { _: Int?, tabEntity: CustomTabEntity ->
            trackButtonClick(tabEntity.tabTitle)
        }
    }

    /**
     * One page, with the tab strip, divider and pager background hidden; its single tab has an
     * empty title.
     */
    private fun showGoodsDetail(singleTab: Boolean = true) {
        binding.tabDivideLine.visibility = View.GONE
        binding.viewpager.background = null
        binding.commTablayout.visibility = View.GONE
        val tabs = arrayListOf("")
        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(GoodsDetailFragment.newInstance(singleTab))

        val tabEntities = ArrayList<CustomTabEntity>()
        for (index in tabs.indices) {
            tabEntities.add(TabEntity(tabs[index], 0, 0))
        }
        FragmentUtils.removeAll(childFragmentManager)
        MyUtils.setupTabAndPagerWithCallback(
            childFragmentManager,
            binding.commTablayout,
            binding.viewpager,
            fragmentList,
            tabEntities,
            0
        ) { _: Int?, tabEntity: CustomTabEntity ->
            trackButtonClick(tabEntity.tabTitle)
        }
    }

    private fun showCourseTabs(data: ProductCourseDetailUIBean) {
        val tabs = arrayListOf("课程详情")

        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(CourseDetailFragment.newInstanceWithType(viewModel.productUuid, detailType))
        // The outline tab is added only when outlines exist; with a single tab the strip is
        // hidden.
        if (!data.outlines.isNullOrEmpty()) {
            tabs.add("课程大纲")
            fragmentList.add(
                PackageOutlineListFragment.newInstance(
                    data.outlines ?: arrayListOf(),
                    detailType
                )
            )
            binding.commTablayout.isVisible = true
        } else {
            binding.commTablayout.isGone = true
        }

        val tabEntities = ArrayList<CustomTabEntity>()
        for (index in tabs.indices) {
            tabEntities.add(
                TabEntity(
                    tabs[index],
                    0, 0
                )
            )
        }
        FragmentUtils.removeAll(this@SingleCourseDetailFragment.childFragmentManager)
        val tabClickListener =
            { _: Int?, tabEntity: CustomTabEntity ->
                trackButtonClick(tabEntity.tabTitle)
            }
        MyUtils.setupTabAndPagerWithCallback(
            childFragmentManager,
            binding.commTablayout,
            binding.viewpager,
            fragmentList,
            tabEntities,
            0,
            tabClickListener
        )
    }

    /**
     * btnName defaults to the buy button's text at the moment of the call, and the click is
     * tracked before the double-click guard. After login, owned items go to handleOwnedProduct,
     * selectable SKUs to buyByDetailType, reservable items to reservation, and anything else to
     * checkPurchaseAction. With no data loaded, the call ends in checkPurchaseAction.
     */
    fun buy(btnName: String = binding.tvBuy.text?.toString() ?: "") {
        trackButtonClick(btnName)
        if (ValidateUtil.isDoubleClick()) return

        if (LoginUtils.checkLogin(requireActivity())) {
            val businessData = viewModel.courseWrapper.value?.businessData
            if (businessData?.isOwned == true) {
                handleOwnedProduct(businessData)
            } else if (canSelectSku(businessData)) {
                buyByDetailType()
            } else {
                if (businessData?.isReserve == true) {
                    viewModel.reservation()
                } else {
                    checkPurchaseAction()
                }
            }
        }
    }

    /**
     * For goods-like types, a goods or bundle item that is not stock-system opens My Orders at tab
     * 0. Stock-system items, course products and every other detail type post the back-to-main
     * event with 1.
     */
    private fun handleOwnedProduct(bean: ProductCourseBusinessBean) {
        when (detailType) {
            DetailType.GOODS, DetailType.PRODUCT, DetailType.BUNDLE -> {
                val isStockSystem =
                    bean.stockType == ProductDetailBean.StockType.StockSystem.typeInt
                val isCourseProduct = !bean.isGoods && !bean.isBundle
                if (!isStockSystem && !isCourseProduct) {
                    MyOrderActivity.start(requireActivity(), 0)
                } else {
                    rxManager?.postEvent(AppConstant.eventBackMainPage, 1)
                }
            }

            else -> {
                rxManager?.postEvent(AppConstant.eventBackMainPage, 1)
            }
        }
    }

    private fun showTooHot() {
        tooHotDialog.safeShow()
    }

    private fun showUnpaidOrderDialog(data: UnpaidOrderBean) {
        CommonDialog.Builder(requireContext())
            .setTitle("温馨提示")
            .setMessage("您当前已存在一笔待付款订单,是否现在去付款?")
            .setConfirmText("去付款")
            .setCancelText("再看看")
            .setListener(
                object : CommonDialog.OnListener {
                    override fun onConfirm(dialog: Dialog) {
                        OrderDetailActivity.start(requireContext(), data.number, true)
                        dialog.dismiss()
                    }

                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }
            ).show()
    }

    /**
     * True only when the fragment is added, visible and not hidden, and its view lifecycle is at
     * least RESUMED; with no view lifecycle owner it is false.
     */
    private fun isPageResumed(): Boolean {
        if (isAdded && isVisible && !isHidden) {
            val state = viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
            if (state != null && state.isAtLeast(Lifecycle.State.RESUMED)) {
                return true
            }
        }
        return false
    }

    private fun initCustomerFloat() {
        // Guards against attaching a second entry.
        if (floatingEntry != null) return
        val entry = QwCustomerAcquisitionFloatingEntry(
            binding.ivQwCustomerFloat,
            binding.root,
            binding.appBarLayout
        ) {
            customerAcquisitionViewModel.onEntryClicked(MyUtils.isLoggedIn())
        }
        entry.attach()
        floatingEntry = entry
    }

    private fun registerRxEvents() {
        // Both login-success subscriptions report the new login state and whether this page is
        // resumed; only this first one also reloads the detail.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) { _ ->
            loadDetail()
            customerAcquisitionViewModel.onLoginStateChanged(MyUtils.isLoggedIn(), isPageResumed())
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) { _ ->
            customerAcquisitionViewModel.onLoginStateChanged(MyUtils.isLoggedIn(), isPageResumed())
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.eventRefreshCourseDetail) { _ ->
            loadDetail()
        }
        // The retry action is installed only while the fragment is visible.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventNetworkError) { _ ->
            if (isVisible) {
                binding.networkView.tryAgain {
                    loadDetail()
                }
            }
        }
    }

    /**
     * False with no data. Otherwise true when hasSku is true, unless the item is both reserved and
     * a fixed bundle, so a reserved fixed bundle with SKUs goes to reservation in buy.
     */
    private fun canSelectSku(data: ProductCourseBusinessBean?): Boolean {
        if (data == null) return false
        return !(data.isReserve == true && data.isFixedBundle) && data.hasSku == true
    }

    internal fun canAddCart(): Boolean {
        return viewModel.courseWrapper.value?.businessData?.canAddCart == true
    }

    /**
     * The bundle identities of all attributes are flattened into requests; only when there are
     * none does each attribute become its own request. Two attributes with two identities each
     * give four requests.
     */
    private fun buildSkuRequests(list: List<ProductSkuAttributeMapBean>): List<AddCartSkuRequest> {
        val identities = ArrayList<ProductSkuIdentityBean>()
        for (bean in list) {
            identities.addAll(bean.bundleSkuIdentities)
        }
        val bundleRequests = identities.map { AddCartSkuRequest(it.uuid, it.code) }
        return bundleRequests.ifEmpty {
            list.map { AddCartSkuRequest(it.uuid, it.code) }
        }
    }

    /**
     * Null or blank identity codes are dropped; if none remain, the attributes' own codes are
     * used.
     */
    internal fun collectSkuCodes(list: List<ProductSkuAttributeMapBean>): List<String> {
        val identities = ArrayList<ProductSkuIdentityBean>()
        for (bean in list) {
            identities.addAll(bean.bundleSkuIdentities)
        }
        val codes = identities.mapNotNull { identity ->
            identity.code?.takeIf { it.isNotBlank() }
        }
        return codes.ifEmpty {
            list.map { it.code }
        }
    }

    /**
     * Returns null without a toast when no detail is loaded. Returns null with a toast when the
     * course id is empty or any SKU request lacks a uuid or code.
     */
    internal fun buildAddCartRequest(
        list: List<ProductSkuAttributeMapBean>,
        count: Int
    ): AddCartRequest? {
        val wrapper = viewModel.courseWrapper.value ?: return null
        val courseId = viewModel.productUuid ?: wrapper.businessData.uuid
        if (courseId.isNullOrEmpty()) {
            showToast("商品信息异常，请稍后重试")
            return null
        }
        val skuRequests = buildSkuRequests(list)
        if (skuRequests.any { it.uuid.isNullOrEmpty() || it.code.isNullOrEmpty() }) {
            showToast("SKU 信息异常，请稍后重试")
            return null
        }
        // An empty SKU list is sent as null.
        return AddCartRequest(
            courseId,
            wrapper.businessData.number,
            wrapper.uiData.title,
            count,
            skuRequests.ifEmpty { null },
            wrapper.businessData.pType
        )
    }

    private fun updatePageStaySession(data: ProductCourseWrapper) {
        val businessData = data.businessData
        // Only a commodity-type, senior-brand item with a non-blank number and title gets a
        // session, keyed by its uuid and starting at duration 0. Anything else switches the
        // session to null.
        if (businessData.courseType == CourseType.Commodity.value &&
            businessData.isSeniorCourseBrand == true
        ) {
            val number = businessData.number
            if (number != null && number.isNotBlank()) {
                val title = data.uiData.title
                if (title != null && title.isNotBlank()) {
                    pageStaySession.switchPage(
                        AnalyticsProperties.buildCourseDurationProperties(
                            businessData.number,
                            data.uiData.title,
                            0L
                        ),
                        businessData.uuid
                    )
                    return
                }
            }
        }
        pageStaySession.switchPage(null)
    }

    private fun refreshQwCustomerAcquisition(isLogin: Boolean = MyUtils.isLoggedIn()) {
        // The goods number is trimmed; with no data it is an empty string.
        val goodsNo = viewModel
            .courseWrapper
            .value
            ?.businessData
            ?.number
            ?.trim() ?: ""
        customerAcquisitionViewModel.updateContext(
            QwCustomerAcquisitionContext.Detail(goodsNo),
            isPageResumed(),
            isLogin
        )
    }

    override fun onDestroyView() {
        // Undoes the registrations made in initView while the binding is still usable, before
        // super.onDestroyView.
        if (arguments?.getBoolean(KEY_IN_COMBINATION) != true) {
            binding.appBarLayout.apply {
                removeOnOffsetChangedListener(tabOffsetListener)
                removeOnOffsetChangedListener(titleOffsetListener)
            }
        }
        mActivityAppBarOnOffsetChangedListener?.apply {
            binding.appBarLayout.removeOnOffsetChangedListener(this)
        }
        floatingEntry?.detach()
        floatingEntry = null

        (binding.vpCover.getChildAt(0) as? RecyclerView)
            ?.removeOnItemTouchListener(coverTouchListener)
        // Reset so that a new view starts with no suppression and no stale visibility flags.
        pageChangeSuppressed = false
        coverSelectedMap.clear()
        binding.viewpager.adapter = null
        super.onDestroyView()
    }

    // 更新试听标签，如果有数据不添加
    private fun updateAuditionTip(hasAudition: Boolean) {
        // Reads child 1 of the tab layout's first child group; if the hierarchy differs, bar is
        // null and nothing is added.
        val bar =
            (binding.commTablayout.getChildAt(0) as? ViewGroup)?.getChildAt(1) as? ViewGroup
        val find = bar?.findViewById<ImageView>(R.id.custom_id_min)
        // The tip image is created once and found by its id afterwards, so later calls only toggle
        // its visibility.
        if (find == null && hasAudition) {
            val layoutParams = RelativeLayout.LayoutParams(
                DisplayUtil.getDimensionPixel(
                    context,
                    R.dimen.dp_41
                ), DisplayUtil.getDimensionPixel(context, R.dimen.dp_16)
            ).apply {
                addRule(RelativeLayout.ABOVE, R.id.ll_tap)
                addRule(RelativeLayout.RIGHT_OF, R.id.ll_tap)
                marginStart = DisplayUtil.getDimensionPixel(context, R.dimen.dp_1)
                bottomMargin = -DisplayUtil.getDimensionPixel(
                    context,
                    R.dimen.dp_11_5
                )
            }
            val iv = ImageView(requireContext())
            iv.id = R.id.custom_id_min
            iv.setImageResource(R.drawable.icon_course_outline_audition_tip)
            iv.layoutParams = layoutParams
            bar?.addView(iv)
        } else {
            if (hasAudition) {
                find?.visibility = View.VISIBLE
            } else {
                find?.visibility = View.GONE
            }
        }
    }

    private fun renderPrice(price: ProductPriceUIBean?) {
        // A null price hides both price views.
        if (price == null) {
            binding.clGoodsPriceRoot.visibility = View.GONE
            binding.normaPrice.visibility = View.GONE
            return
        }
        val productPriceRender = {
            binding.clGoodsPriceRoot.visibility = View.VISIBLE
            binding.goodsPriceView.bindPriceWithConfig(
                price,
                PriceViewConfig(
                    dimenPx(R.dimen.dp_24),
                    dimenPx(R.dimen.dp_34),
                    dimenPx(R.dimen.dp_12),
                    dimenPx(R.dimen.dp_12),
                    priceTextColor = getColor(R.color.detail_price_color_yellow),
                    priceLabelTextColor = getColor(R.color.detail_price_color_yellow),
                    strikethroughPriceTextColor = getColor(R.color.alpha_80_white),
                    childSpacing = dimenPx(R.dimen.dp_6)
                )
            )
        }
        // Goods-like types use the larger price view with yellow text; COURSE uses the normal
        // price view.
        when (detailType) {
            DetailType.GOODS, DetailType.PRODUCT, DetailType.BUNDLE -> productPriceRender()
            DetailType.COURSE -> {
                binding.normaPrice.visibility = View.VISIBLE
                binding.normaPrice.bindPrice(
                    price,
                    dimenPx(R.dimen.dp_20),
                    dimenPx(R.dimen.dp_28),
                    dimenPx(R.dimen.dp_12)
                )
            }

            else -> Unit
        }
        // Upgrade prices show an explanation under the matching price view. The goods price root
        // grows to dp_81_5 when its explanation is visible, and is dp_67 otherwise.
        if (price.type == CoursePriceStatus.Upgrade) {
            binding.tvUpgradeIntroduction.text = buildSpannedString {
                bold {
                    append("升级价")
                }
                append("表示已购课程升级到新课程的差价价格")
            }
            binding.tvGoodsUpgradeIntroduction.text = "升级价表示已购课程升级到新课程的差价价格"
            when (detailType) {
                DetailType.GOODS, DetailType.PRODUCT, DetailType.BUNDLE -> {
                    binding.tvGoodsUpgradeIntroduction.visibility = View.VISIBLE
                }

                DetailType.COURSE -> {
                    binding.tvUpgradeIntroduction.visibility = View.VISIBLE
                }

                else -> Unit
            }
            binding.clGoodsPriceRoot.updateConstraintParams {
                height = if (binding.tvGoodsUpgradeIntroduction.isVisible) {
                    dimenPx(R.dimen.dp_81_5)
                } else {
                    dimenPx(R.dimen.dp_67)
                }
            }
        } else {
            binding.tvUpgradeIntroduction.visibility = View.GONE
            binding.tvGoodsUpgradeIntroduction.visibility = View.GONE
        }
    }

    companion object {
        private const val KEY_IN_COMBINATION = "inCombination"
        private const val KEY_COURSE_UUID = "courseUUID"
        private const val KEY_IS_AUDITION = "isAudition"
        private const val KEY_COMBINATION_UUID = "combinationUUID"
        private const val KEY_COURSE_DETAIL = "courseDetail"
        private const val KEY_LIVING_ID = "living_id"
        private const val KEY_SALES_LINK = "salesLink"
        private const val KEY_DETAIL_TYPE = "detailType"
        private const val KEY_SERVICE_UPGRADE_BEAN = "serviceUpgradeBean"
        private const val KEY_TOUR_PRIVILEGE = "tourPrivilege"
        private const val KEY_TOUR_SERVICE_UUID = "tourServiceUUID"
        /**
         * Page-stay report interval, 10 s.
         */
        private const val DURATION_REPORT_INTERVAL_MS = 10_000L

        /**
         * The arguments go into the Bundle, so they survive recreation; the offset listener is set
         * as a field and does not.
         */
        fun newInstance(
            courseUUID: String?,
            isAudition: Boolean = false,
            inCombination: Boolean = false,
            combinationUUID: String? = null,
            courseDetail: CourseDetailBean? = null,
            livingId: String? = null,
            offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null,
            salesLink: String? = null,
            detailType: DetailType = DetailType.COURSE,
            serviceUpgradeBean: ServiceUpgradeBody? = null,
            isYanxuePrivilege: Boolean = false,
            yxg: String? = null,
        ): SingleCourseDetailFragment {
            val bundle = Bundle().apply {
                this.putBoolean(KEY_IN_COMBINATION, inCombination)
                this.putString(KEY_COURSE_UUID, courseUUID)
                this.putBoolean(KEY_IS_AUDITION, isAudition)
                this.putString(KEY_COMBINATION_UUID, combinationUUID)
                this.putSerializable(KEY_COURSE_DETAIL, courseDetail)
                this.putString(KEY_LIVING_ID, livingId)
                this.putString(KEY_SALES_LINK, salesLink)
                this.putParcelable(KEY_DETAIL_TYPE, detailType)
                this.putParcelable(KEY_SERVICE_UPGRADE_BEAN, serviceUpgradeBean)
                this.putBoolean(KEY_TOUR_PRIVILEGE, isYanxuePrivilege)
                this.putString(KEY_TOUR_SERVICE_UUID, yxg)
            }
            return SingleCourseDetailFragment().also {
                it.mActivityAppBarOnOffsetChangedListener = offsetChangedListener
                it.arguments = bundle
            }
        }
    }

    /**
     * In a combination, the host's combination view model refreshes the course for the current
     * productUuid, and nothing happens when it is null. Standalone pages reset productUuid from
     * the arguments and load.
     */
    fun loadDetail() {
        if (arguments?.getBoolean(KEY_IN_COMBINATION) == true) {
            viewModel.productUuid?.let {
                combinationViewModel?.refreshCourse(
                    it
                )
            }
        } else {
            viewModel.productUuid = arguments?.getString(KEY_COURSE_UUID)
            viewModel.loadCourseDetail()
        }
    }

    fun buyIfHasSku() {
        // Buys only when the fragment is visible and the loaded item has SKUs.
        if (isVisible && viewModel.courseWrapper.value?.businessData?.hasSku == true) {
            buy()
        }
    }

    fun scrollToTop() {
        // viewLifecycleOwner throws when there is no view, so a call without a view returns early.
        try {
            viewLifecycleOwner
        } catch (e: Exception) {
            return
        }
        // Resets the behaviour's offset to 0 and expands with animation, then asks each known
        // child page type to scroll to its top; other children are skipped.
        binding.appBarLayout.apply {
            (behavior as AppBarLayout.Behavior).setTopAndBottomOffset(0)
            setExpanded(true, true)
        }

        childFragmentManager.fragments.forEach {
            when (it) {
                is CourseDetailFragment -> {
                    it.scrollToTop()
                }

                is PackageOutlineListFragment -> {
                    it.scrollToTop()
                }

                is OutlineListFragment -> {
                    it.scrollToTop()
                }
            }
        }
    }

}
