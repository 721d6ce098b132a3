/*
 * Builds course and product cards for a list. Each CourseBean is sorted into a course card or a
 * goods card by its resolved detail type, and the multi-item adapter inflates the matching layout.
 * convertCourse and convertGoods size each card either to a cached two-column width and height or
 * to the parent width, then re-anchor the price view to match. Taps go to an ICallBack2 as action
 * strings, which Callback turns into navigation through resolveDetailType and openCourseDetail.
 * replaceData swaps the list either wholesale or through a diff pass.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.content.Context
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrevex.common.baserx.RxManager
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.databinding.ItemCourseFeatureTextViewBinding
import com.melrevex.fxvip.databinding.ItemFywjHomeRecommendBinding
import com.melrevex.fxvip.databinding.ItemHomeNormalCourseBinding
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.setDimensionRatio
import com.melrevex.fxvip.utils.extensions.updateConstraints
import com.melrevex.fxvip.utils.extensions.bean.aspectRatio
import com.melrevex.fxvip.utils.extensions.bean.isGoodsOrCombination
import kotlin.math.max

/**
 * A course maps to COURSE. A commodity maps to GOODS or BUNDLE by its typeId, and to PRODUCT for
 * any other or null id. A null or unknown course type falls back to COURSE.
 */
fun resolveDetailType(courseType: String?, typeId: Int?): DetailType = when {
    courseType == CourseType.Course.value -> DetailType.COURSE
    courseType == CourseType.Commodity.value -> when (typeId) {
        ProductDetailBean.ProductType.Goods.typeInt -> DetailType.GOODS
        ProductDetailBean.ProductType.Combination.typeInt -> DetailType.BUNDLE
        else -> DetailType.PRODUCT
    }
    else -> DetailType.COURSE
}

/**
 * The tour check runs first, so a bean flagged as both tour and combination opens the tour screen,
 * and null flags count as false. The combination screen is started without the detail type, and
 * the generic screen receives false as its fourth argument.
 */
fun openCourseDetail(context: Context, isCombination: Boolean?, isTour: Boolean?, detailType: DetailType, uuid: String, salesLink: String? = null) {
    when {
        isTour == true -> TourProductDetailActivity.start(
            context,
            uuid,
            detailType,
            salesLink = salesLink
        )
        isCombination == true -> CombinationCourseDetailActivity.start(
            context,
            uuid,
            salesLink = salesLink
        )
        else -> CourseDetailActivityNew.start(
            context,
            uuid,
            detailType,
            false,
            salesLink = salesLink
        )
    }
}

/**
 * @Description 课程/商品列表适配器，支持图片加载、试听、点击跳转等交互。
 */
open class NormalCourseAdapter(
    private val actionCallback: ICallBack2<String, CourseBean>,
    data: List<CourseBean>,
    private val fixedWidth: Boolean
) : BaseMultiItemQuickAdapter<NormalCourseAdapter.ProductMultiType, BaseViewHolder>(
    toProductItems(data)
) {

    /**
     * Kept in the companion because toProductItems runs inside the superclass constructor call,
     * before any instance exists.
     */
    companion object {
        /** 每个 Item 的高宽比 */
        private const val heightRatio: Float = 1.19033F

        /**
         * Maps a CourseBean list to ProductMultiType items.
         */
        fun toProductItems(newData: List<CourseBean>): List<ProductMultiType> {
            return newData.map {
                // GOODS and BUNDLE use the goods card, while COURSE and PRODUCT use the course
                // card.
                val type = if (resolveDetailType(it.courseType, it.getpType()).let { d -> d == DetailType.GOODS || d == DetailType.BUNDLE }) {
                    ProductTypeAdapterViewType.TYPE_GOODS
                } else {
                    ProductTypeAdapterViewType.TYPE_COURSE
                }
                ProductMultiType(type, it)
            }
        }
    }

    /**
     * These codes serve as the item view types registered in init and returned by
     * ProductMultiType.getItemType, so they must stay distinct.
     */
    enum class ProductTypeAdapterViewType(val code: Int) {
        TYPE_COURSE(10001),
        TYPE_GOODS(10002)
    }

    /**
     * @Return 获取商品固定宽高比
     */
    protected open fun getGoodsDimensionRatio() = "h,165.5:102"

    /**
     * 宽高缓存
     */
    private val itemWidthLazy = lazy { (DisplayUtil.getScreenWidth(mContext) - dimenPx(R.dimen.dp_44)) / 2 }
    /**
     * Width is half of the screen width minus the dp_44 gutter. Height is width×heightRatio, but
     * never below dp_197. Example: with a 1080px screen and dp_44 at 132px, width is 474 and
     * 474×1.19033 gives 564, so dp_197 wins if it is larger. Both values are computed once, on
     * first use, and are not refreshed if the screen width changes later.
     */
    private val itemHeightLazy =
        lazy { max((getCachedItemWidth() * heightRatio).toInt(), dimenPx(R.dimen.dp_197)) }

    /**
     * 获取当前 Item 的预计宽度
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun getItemWidth(): Int {
        // Subclasses may override this and getItemHeight to size fixed-width cards differently. By
        // default both return the cached values.
        return getCachedItemWidth()
    }

    /**
     * 获取当前 Item 的预计高度
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun getItemHeight(): Int {
        return getCachedItemHeight()
    }

    private fun getCachedItemWidth() = itemWidthLazy.value

    private fun getCachedItemHeight() = itemHeightLazy.value

    init {
        // Pairs each view type code with its layout. convert relies on the same pairing when it
        // creates the binding for each type.
        addItemType(ProductTypeAdapterViewType.TYPE_COURSE.code, R.layout.item_home_normal_course)
        addItemType(ProductTypeAdapterViewType.TYPE_GOODS.code, R.layout.item_fywj_home_recommend)
    }

    /**
     * Wraps a bean with the card type chosen in toProductItems. getItemType exposes the code the
     * adapter uses to pick a layout.
     */
    class ProductMultiType(var type: ProductTypeAdapterViewType, var bean: CourseBean) :
        MultiItemEntity {
        override fun getItemType(): Int = type.code
    }

    /**
     * 刷新已有数据
     *
     * @param newData          要刷新的新数据
     * @param useSetNewDate 是否使用setNewDate的方式去刷新，否则使用DiffUtil的方式刷新
     */
    fun replaceData(newData: List<CourseBean>, useSetNewDate: Boolean) {
        // setNewData replaces the list and redraws every row. The diff path only rebinds rows that
        // the callback below reports as new or changed.
        if (useSetNewDate) {
            setNewData(toProductItems(newData))
        } else {
            setNewDiffData(NormalCourseAdapterDiffCallback(toProductItems(newData)))
        }
    }

    class NormalCourseAdapterDiffCallback(list: List<ProductMultiType>?) :
        BaseQuickDiffCallback<ProductMultiType>(list) {
        override fun areItemsTheSame(oldItem: ProductMultiType, newItem: ProductMultiType): Boolean {
            // Rows match only when both the card type and the uuid agree, so a bean that switches
            // between course and goods is treated as removed and then added.
            return oldItem.type == newItem.type && oldItem.bean.uuid == newItem.bean.uuid
        }

        override fun areContentsTheSame(
            oldItem: ProductMultiType,
            newItem: ProductMultiType
        ): Boolean {
            // Only uuid, name, price, app_img and origin_price are compared. On the diff path, a
            // change limited to other fields, such as features, isHas_audition or
            // hasReceivableCoupon, is not rebound.
            return oldItem.bean.uuid == newItem.bean.uuid && oldItem.bean.name == newItem.bean.name && oldItem.bean.price == newItem.bean.price && oldItem.bean.app_img == newItem.bean.app_img && oldItem.bean.origin_price == newItem.bean.origin_price
        }

    }

    /**
     * 绑定视图 - 根据数据类型选择对应的视图绑定
     */
    override fun convert(helper: BaseViewHolder, bean: ProductMultiType) {
        // 根据类型选择不同的视图绑定方式
        val type = bean.type
        when (type) {
            ProductTypeAdapterViewType.TYPE_COURSE -> convertCourse(helper, bean.bean)
            ProductTypeAdapterViewType.TYPE_GOODS -> convertGoods(helper, bean.bean)
        }
    }

    protected open fun convertCourse(helper: BaseViewHolder, bean: CourseBean) {
        val binding = helper.bindingOf(ItemHomeNormalCourseBinding::bind)
        binding.root.apply {
            // Fixed width uses the cached two-column size. Otherwise the card fills the parent's
            // width and wraps its height.
            if (fixedWidth) {
                // 固定宽高
                layoutParams = RecyclerView.LayoutParams(getItemWidth(), getItemHeight())
            } else {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            ClickUtils.applySingleDebouncing(this) {
                actionCallback.onResult("前往课程详情", bean)
            }
        }

        // 根据课程数据设置图片宽高比
        with(binding) {
            val dimensionRatio = ivAvatar
            // Clone, edit and apply on clContent. The image ratio comes from the bean, so it is
            // reset on every bind of a recycled card.
            val contentConstraintSet = ConstraintSet()
            contentConstraintSet.clone(clContent)
            val aspectRatio = bean.aspectRatio
            contentConstraintSet.setDimensionRatio(dimensionRatio.id, aspectRatio)
            contentConstraintSet.applyTo(clContent)
            ivAvatar.loadWithDefaults(bean.app_img)
            val priceModel = CoursePriceHelper.courseDisplay(bean)
            // 根据是否固定宽高决定价格的上边距
            val marginEnd: Int
            val marginTopValue: Int
            // Fixed-width cards hang the price below spaceTagContainerBottom with a dp_8 top
            // margin. Free-width cards hang it right under tagContainer with dp_4. Clearing BOTTOM
            // first removes any bottom anchor, so only the top link places it.
            if (fixedWidth) {
                marginTopValue = dimenPx(R.dimen.dp_8)
                // 重新约束 normalPrice 的位置 -- 固定宽高
                clContent.updateConstraints {
                    this.clear(normalPrice.id, ConstraintSet.BOTTOM)
                    this.connect(
                        normalPrice.id,
                        ConstraintSet.TOP,
                        spaceTagContainerBottom.id,
                        ConstraintSet.BOTTOM
                    )
                }
            } else {
                marginTopValue = dimenPx(R.dimen.dp_4)
                // 重新约束 normalPrice 的位置 -- 放在标签容器下方
                clContent.updateConstraints {
                    this.clear(normalPrice.id, ConstraintSet.BOTTOM)
                    this.connect(
                        normalPrice.id,
                        ConstraintSet.TOP,
                        tagContainer.id,
                        ConstraintSet.BOTTOM
                    )
                }
            }
            marginEnd = dimenPx(R.dimen.dp_12)
            // 设置价格控件的 margin，取不到 ConstraintLayout.LayoutParams 时通过反射构造
            try {
                val layoutParams = normalPrice.layoutParams
                val mLayoutParams = layoutParams as? ConstraintLayout.LayoutParams
                    ?: ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().run {
                        isAccessible = true
                        newInstance() as ConstraintLayout.LayoutParams
                    }
                mLayoutParams.setMargins(marginEnd, marginTopValue, marginEnd, 0)
                normalPrice.layoutParams = mLayoutParams
            } catch (t: Exception) {
                LogUtils.logDebugMessage(t.message)
            }
            // 设置价格文案
            normalPrice.bindPrice(
                priceModel.bean,
                dimenPx(R.dimen.dp_18),
                dimenPx(R.dimen.dp_25),
                dimenPx(R.dimen.dp_12),
                showBadge = bean.hasReceivableCoupon == true
            )
            val ivAudition = ivAudition
            // A recycled card may still hold a listener from an earlier bean, so the hidden branch
            // clears it. The visible branch binds it again and widens the touch area through
            // ViewTouchDelegateUtils.
            ivAudition.visibility = if (bean.isHas_audition) {
                ClickUtils.applySingleDebouncing(ivAudition) {
                    actionCallback.onResult("试听课程", bean)
                }
                ViewTouchDelegateUtils.setViewDelegate(ivAudition)
                View.VISIBLE
            } else {
                ivAudition.setOnClickListener(null)
                View.GONE
            }
            tvTitle.text = bean.name
            // For combinations, whether tags are shown depends on features, which the tags come
            // from.
            if (bean.isCombination) {
                val hasTag = !bean.features.isNullOrEmpty()
                if (hasTag) {
                    tagContainer.isVisible = true
                    // Old tag views are removed before adding, because a recycled card keeps the
                    // previous bean's tags. Each tag is a freshly inflated text view with a dp_4
                    // end margin.
                    tagContainer.removeAllViews()
                    bean.features?.forEach { tagName ->
                        val textView = ItemCourseFeatureTextViewBinding.inflate(LayoutInflater.from(mContext)).root
                        textView.text = tagName
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginEnd = dimenPx(R.dimen.dp_4)
                        textView.layoutParams = layoutParams
                        tagContainer.addView(textView)
                    }
                }
                // Runs whether or not tags were added, hiding the container when the bean has no
                // features.
                tagContainer.isGone = !hasTag
            } else {
                // Non-combination beans build their tags from features in the same way.
                val tags = bean.features
                val hasTag = !tags.isNullOrEmpty()
                if (hasTag) {
                    tagContainer.isVisible = true
                    tagContainer.removeAllViews()
                    bean.features.forEach { tagName ->
                        val textView = ItemCourseFeatureTextViewBinding.inflate(LayoutInflater.from(mContext)).root
                        textView.text = tagName
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginEnd = dimenPx(R.dimen.dp_4)
                        textView.layoutParams = layoutParams
                        tagContainer.addView(textView)
                    }
                }
                tagContainer.isGone = !hasTag
            }
        }
    }

    protected open fun convertGoods(helper: BaseViewHolder, item: CourseBean) {
        // Goods cards never show tags: tagContainer is hidden at the end of every bind, in either
        // width mode.
        helper.convertWithBinding(ItemFywjHomeRecommendBinding::bind) {
            val priceModel = CoursePriceHelper.courseDisplay(item)
            ClickUtils.applySingleDebouncing(root) {
                actionCallback.onResult("前往课程详情", item)
            }
            if (fixedWidth) {
                root.layoutParams =
                    RecyclerView.LayoutParams(getItemWidth(), getItemHeight())
                // clRoot gets the same fixed size as root, so the image ratio and the
                // bottom-anchored price work within a known height.
                clRoot.layoutParams = FrameLayout.LayoutParams(getItemWidth(), getItemHeight())
                // 固定宽高时使用固定的图片宽高比，价格贴底
                clRoot.setDimensionRatio(ivImage.id, getGoodsDimensionRatio())
                clRoot.updateConstraints {
                    // Clearing TOP and linking BOTTOM to the parent pins the price to the card's
                    // bottom edge.
                    this.clear(priceView.id, ConstraintSet.TOP)
                    this.connect(priceView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                // 固定宽高时的价格文案大小
                priceView.bindPrice(priceModel.bean, dimenPx(R.dimen.dp_18), dimenPx(R.dimen.dp_25), dimenPx(R.dimen.dp_12), showBadge = item.hasReceivableCoupon == true)
            } else {
                root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                clRoot.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                // 价格放到标签容器下方
                clRoot.updateConstraints {
                    // Free width reverses this: BOTTOM is cleared and the price sits under
                    // tagContainer, which is hidden later in this same bind.
                    this.clear(priceView.id, ConstraintSet.BOTTOM)
                    this.connect(priceView.id, ConstraintSet.TOP, tagContainer.id, ConstraintSet.BOTTOM)
                }
                // 图片宽高比跟随课程数据
                clRoot.setDimensionRatio(ivImage.id, item.aspectRatio)
                // 非固定宽高时的价格文案大小
                priceView.bindPrice(priceModel.bean, dimenPx(R.dimen.dp_16), dimenPx(R.dimen.dp_23), dimenPx(R.dimen.dp_14), showBadge = item.hasReceivableCoupon == true)
            }
            ivImage.loadWithDefaults(item.app_img)
            tvTitle.text = item.name
            tagContainer.isVisible = false
        }
    }

    /**
     * Default handler for the adapter's action strings, left open so screens can extend it. It
     * returns early whenever ValidateUtil.isDoubleClick reports a repeat.
     */
    open class Callback(private val context: Context) : ICallBack2<String, CourseBean> {
        override fun onResult(action: String, courseBean: CourseBean) {
            if (ValidateUtil.isDoubleClick()) {
                return
            }
            val courseType = resolveDetailType(courseBean.courseType, courseBean.getpType())
            // Audition opens the generic detail screen with true as its fourth argument, whatever
            // the tour or combination flags say. "前往学习" posts eventBackMainPage with 1 through a
            // new RxManager. Every other action, including the detail action the adapter sends,
            // goes through openCourseDetail without a sales link.
            if (action == "试听课程") {
                CourseDetailActivityNew.start(context, courseBean.uuid, courseType, true)
            } else if (action == "前往学习") {
                // 跳转到学习页
                RxManager().postEvent(AppConstant.eventBackMainPage, 1)
            } else {
                openCourseDetail(context, courseBean.isCombination, courseBean.isTour, courseType, courseBean.uuid)
            }
        }
    }

}
