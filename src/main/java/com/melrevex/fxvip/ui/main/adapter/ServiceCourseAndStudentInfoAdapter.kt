/*
 * Binds course-service cards in a RecyclerView, sizing each card from the screen width: a lone
 * card gets the wide layout and big background, while two or more get a narrower width and the
 * small background. Scale factors are computed once, when the adapter is built, from the screen
 * width and base dimension resources, and every width, height and margin set in convert comes from
 * them. Each bound holder is cached by adapter position, so setSelectedPosition can toggle the
 * decoration on the old and new cards without rebinding them. onViewRecycled removes the cache
 * entry. A nested adapter lays out the student's subjects as equal grid columns.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.CourseServiceBean
import com.melrevex.fxvip.databinding.ItemServiceCourseAndStudentInfoBinding
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.itemdecoration.HorizontalDivideItemDecoration

/**
 * 服务课程和学生个人信息
 *
 */
class ServiceCourseAndStudentInfoAdapter :
    BaseQuickAdapter<CourseServiceBean, BaseViewHolder>(R.layout.item_service_course_and_student_info) {

    /**
     * Position whose ivDecoration is shown; it starts at 0, so the first card is marked until
     * setSelectedPosition is called.
     */
    private var selectedPosition = 0

    // 缓存 dp 转换
    private val dividerColor = Color.parseColor("#FF7999B7")
    private val baseImageWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_181)
    private val baseImageHeight = DisplayUtil.getDimensionPixelSize(R.dimen.dp_359)
    private val baseCardHeight = DisplayUtil.getDimensionPixelSize(R.dimen.dp_359)
    private val screenWidthMinus16 =
        DisplayUtil.getScreenWidth(BaseApplication.getAppContext()) - DisplayUtil.getDimensionPixelSize(R.dimen.dp_16)
    private val screenWidthMinus32 =
        DisplayUtil.getScreenWidth(BaseApplication.getAppContext()) - DisplayUtil.getDimensionPixelSize(R.dimen.dp_32)
    /**
     * Both ratios divide a screen-based width by the 359dp base; for example, if
     * screenWidthMinus16 is 718 px and baseImageHeight is 359 px, widthRatio is 2.0.
     */
    private val widthRatio = screenWidthMinus16.toFloat() / baseImageHeight
    private val heightRatio = screenWidthMinus32.toFloat() / baseCardHeight

    /**
     * With widthRatio 2.0 and a 181 px base, this gives 362; convert uses it as the background
     * height of a single card.
     */
    private val scaledBigWidth = (baseImageWidth * widthRatio).toInt()
    private val scaledBigHeight = (baseImageWidth * heightRatio).toInt()
    private val scaledCardHeight = (baseCardHeight * widthRatio).toInt()
    /**
     * Each 14dp and 37dp margin is scaled by both ratios; convert takes the widthRatio versions
     * for a single card and the heightRatio versions otherwise.
     */
    private val scaledMarginSmallStart = (DisplayUtil.getDimensionPixelSize(R.dimen.dp_14) * widthRatio).toInt()
    private val scaledMarginSmallEnd = (DisplayUtil.getDimensionPixelSize(R.dimen.dp_14) * heightRatio).toInt()
    private val scaledMarginLargeStart = (DisplayUtil.getDimensionPixelSize(R.dimen.dp_37) * widthRatio).toInt()
    private val scaledMarginLargeEnd = (DisplayUtil.getDimensionPixelSize(R.dimen.dp_37) * heightRatio).toInt()

    // 缓存 GradientDrawable
    private val divideDrawableLazy = lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(DisplayUtil.getDimensionPixelSize(R.dimen.dp_0_5), DisplayUtil.getDimensionPixelSize(R.dimen.dp_11))
            setColor(dividerColor)
        }
    }
    /**
     * Delegated to the lazy, so the drawable is built only when the first subject list needs a
     * divider, and is then shared by every card.
     */
    private val divideDrawable by divideDrawableLazy

    /**
     * Keyed by adapter position; it holds only holders bound since their last recycle.
     */
    private val holderCache = SparseArray<BaseViewHolder>()  // 用于缓存 ViewHolder

    override fun convert(holder: BaseViewHolder, item: CourseServiceBean) {
        // Binding another holder at the same position overwrites the entry, so only the latest
        // holder per position is kept.
        holderCache.put(holder.adapterPosition, holder)  // 缓存 ViewHolder

        // Evaluated on each bind, so cards that are already bound keep their old sizing if the
        // count changes without a rebind.
        val isSingleItem = itemCount == 1
        val marginStart = if (isSingleItem) scaledMarginSmallStart else scaledMarginSmallEnd
        val marginEnd = if (isSingleItem) scaledMarginLargeStart else scaledMarginLargeEnd

        holder.bindingOf(ItemServiceCourseAndStudentInfoBinding::bind).apply {
            root.apply {
                try {
                    // When the root has no RecyclerView.LayoutParams, an instance is made
                    // reflectively through getDeclaredConstructor; anything thrown is only logged,
                    // and the view keeps its current params. The same pattern repeats for each
                    // view below.
                    val layoutParams = layoutParams as? RecyclerView.LayoutParams
                        ?: RecyclerView.LayoutParams::class.java
                            .getDeclaredConstructor().apply { isAccessible = true }
                            .newInstance() as RecyclerView.LayoutParams
                    // Single card: the screen width minus 16dp; otherwise the screen width minus
                    // 32dp.
                    layoutParams.width = if (isSingleItem) screenWidthMinus16 else screenWidthMinus32
                    setLayoutParams(layoutParams)
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }

            ivInfoBackground.apply {
                setImageResource(
                    if (isSingleItem) R.drawable.icon_service_course_title_big_background
                    else R.drawable.icon_service_course_title_small_background
                )
                try {
                    val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams::class.java
                            .getDeclaredConstructor().apply { isAccessible = true }
                            .newInstance() as ConstraintLayout.LayoutParams
                    // Width and height are swapped per case: a single card uses scaledCardHeight
                    // by scaledBigWidth, and multiple cards use screenWidthMinus32 by
                    // scaledBigHeight.
                    layoutParams.width = if (isSingleItem) scaledCardHeight else screenWidthMinus32
                    layoutParams.height = if (isSingleItem) scaledBigWidth else scaledBigHeight
                    setLayoutParams(layoutParams)
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }

            tvCourseTitle.apply {
                // The title shrinks in 1sp steps from 16sp down to 8sp to fit.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 16, 1, TypedValue.COMPLEX_UNIT_SP)
                // An empty or null serviceYear gives the courseName alone; otherwise the year is
                // followed by 届 and then the course name.
                text = (if (item.serviceYear.isNullOrEmpty()) "" else "${item.serviceYear}届") + item.courseName
                try {
                    val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams::class.java
                            .getDeclaredConstructor().apply { isAccessible = true }
                            .newInstance() as ConstraintLayout.LayoutParams
                    layoutParams.marginStart = marginStart
                    setLayoutParams(layoutParams)
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }

            tvStudentName.text = item.studentInfo?.name
            // A blank province leaves only 考生.
            tvStudentProvince.text =
                if (item.serviceProvince.isNullOrBlank()) "考生" else "${item.serviceProvince}考生"
            tvStudentScore.apply {
                // A missing student, a null score and a blank score all show "-".
                text = item.studentInfo?.score?.takeUnless { it.isNullOrBlank() } ?: "-"
                try {
                    val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams::class.java
                            .getDeclaredConstructor().apply { isAccessible = true }
                            .newInstance() as ConstraintLayout.LayoutParams
                    // The end margin is 20dp plus the scaled end margin chosen above.
                    layoutParams.marginEnd =
                        DisplayUtil.getDimensionPixelSize(R.dimen.dp_20) + marginEnd
                    setLayoutParams(layoutParams)
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }

            rcvSubject.apply {
                // Null entries are dropped, and an absent or empty list becomes three "-"
                // placeholders, so the grid always has at least one column.
                val subjects = item.studentInfo?.subject?.filterNotNull()?.takeIf { it.isNotEmpty() }
                    ?: listOf("-", "-", "-")
                val subjectAdapter = SubjectAdapter(subjects)
                adapter = subjectAdapter
                // The span count equals the subject count, so every subject sits in one row of
                // equal columns; a new adapter and layout manager are set on each bind.
                layoutManager = GridLayoutManager(context, subjects.size)
                // Without this check, each rebind of a recycled holder would stack another divider
                // decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(HorizontalDivideItemDecoration(divideDrawable))
                }
            }

            spaceSubjectBackground.apply {
                try {
                    val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams::class.java
                            .getDeclaredConstructor().apply { isAccessible = true }
                            .newInstance() as ConstraintLayout.LayoutParams
                    layoutParams.apply {
                        // For example, 56 px times a widthRatio of 2.0 gives 112 px for a single
                        // card.
                        height = (DisplayUtil.getDimensionPixelSize(R.dimen.dp_56) * if (isSingleItem) widthRatio else heightRatio).toInt()
                        // The top margin reuses the chosen start margin.
                        topMargin = marginStart
                        this.marginStart = marginStart
                        this.marginEnd = marginEnd
                    }
                    setLayoutParams(layoutParams)
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
            }

            // This matches what setSelectedPosition applies, so a card bound later still shows the
            // right state.
            ivDecoration.visibility =
                if (selectedPosition == holder.adapterPosition) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置选中位置
     */
    fun setSelectedPosition(position: Int) {
        if (this.selectedPosition == position) return
        val oldPosition = this.selectedPosition
        this.selectedPosition = position
        // The old card is hidden before the new one is shown; positions with no cached holder are
        // skipped and get their state from convert when they are bound.
        updateHolderDecoration(oldPosition, hideDecoration = true)
        updateHolderDecoration(this.selectedPosition, hideDecoration = false)
    }

    /**
     * 根据位置更新对应 ViewHolder 的装饰显示状态
     */
    private fun updateHolderDecoration(position: Int, hideDecoration: Boolean) {
        val holder = holderCache.get(position) ?: return
        // Only the decoration visibility changes; the rest of the card is not rebound.
        holder.convertWithBinding(ItemServiceCourseAndStudentInfoBinding::bind) {
            ivDecoration.visibility = if (hideDecoration) View.GONE else View.VISIBLE
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Removes the entry at the holder's current adapter position, so the cache no longer
        // references views the RecyclerView has taken back.
        holderCache.remove(holder.adapterPosition) // 释放引用
    }

    /**
     * 内部 Adapter
     */
    inner class SubjectAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(data) {

        /**
         * Resolved once per subject adapter, which means once per card bind.
         */
        private val titleColor = getColor(R.color.color_title)
        private val horizontalPadding = DisplayUtil.getDimensionPixelSize(R.dimen.dp_15)
        private val verticalPadding = DisplayUtil.getDimensionPixelSize(R.dimen.dp_18)

        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.itemView as TextView).apply {
                text = item
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                maxLines = 2
                setTextColor(titleColor)
                textSize = 14f
                gravity = android.view.Gravity.CENTER
                // Each subject uses up to two lines, and the text shrinks from 14sp to 8sp to fit
                // its column.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 14, 1, TypedValue.COMPLEX_UNIT_SP)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // The view is built in code with no layout resource, and no layout params are set
            // here.
            return BaseViewHolder(TextView(parent.context))
        }
    }
}
