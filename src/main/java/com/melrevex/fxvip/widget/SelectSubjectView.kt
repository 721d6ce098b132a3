/*
 * Renders up to two groups of selectable subject names, each in its own two- or three-column grid,
 * and reports whether each group has enough picks to submit. The caller stores earlier choices
 * with setSelectedSubject before setData, because setData reads those names to pre-check items.
 * setData returns a PageState, which setPageState turns into visibility and column count.
 * initRecyclerView attaches SubjectSelectListener to both adapters to enforce each group's pick
 * range on tap. isSubmitEnabled checks the counts and rebuilds submitList from the checked items.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.NewMemberRoleBean
import com.melrevex.fxvip.bean.NewMemberSubjectBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.databinding.ViewSelectSubjectBinding
import com.melrevex.fxvip.ui.course.adapter.NewMemberAdapter
import com.melrevex.fxvip.utils.extensions.appendDivider
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.withAbsoluteSizeDp
import com.google.common.collect.Range

class SelectSubjectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The binding is created lazily through the delegate, so the init block below is its first
     * user.
     */
    private val bindingDelegate: ViewBindingDelegate<ViewSelectSubjectBinding> =
        ViewBindingDelegate(ViewSelectSubjectBinding::class.java)
    private val binding: ViewSelectSubjectBinding by bindingDelegate

    /**
     * Captured on first access, after init has installed the two NewMemberAdapter instances, so
     * index 0 is the first grid and index 1 the second.
     */
    private val adapters by lazy {
        listOf(
            binding.firstOptionsList.adapter,
            binding.secondOptionsList.adapter
        )
    }
    /**
     * Slot 0 holds the names chosen earlier for the first group and slot 1 for the second; null
     * means nothing is pre-checked.
     */
    private val subjectArrays: Array<Array<String>?> = arrayOfNulls(2)

    /**
     * Public result of isSubmitEnabled: the checked names in grid order, cleared and refilled on
     * every check.
     */
    val submitList = ArrayList<String>(6)

    /**
     * Read only by setPageState, which allows three columns only after applyPadding has run.
     */
    private var paddingApplied: Boolean = false

    /**
     * Each grid starts with an empty NewMemberAdapter, so the casts elsewhere succeed before any
     * data arrives.
     */
    init {
        orientation = VERTICAL
        binding.firstOptionsList.apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 2)
            adapter = NewMemberAdapter(emptyList())
            isNestedScrollingEnabled = false
        }
        binding.secondOptionsList.apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 2)
            adapter = NewMemberAdapter(emptyList())
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Call before setPageState, since the span count is chosen there from paddingApplied.
     */
    fun applyPadding() {
        paddingApplied = true
        val tipPadding = dimenPx(R.dimen.dp_16)
        val listStartPadding = dimenPx(R.dimen.dp_16)
        val listEndPadding = dimenPx(R.dimen.dp_4)
        binding.firstSubjectText.setPadding(tipPadding, 0, tipPadding, 0)
        binding.secondSubjectText.setPadding(tipPadding, 0, tipPadding, 0)
        listOf(binding.firstOptionsList, binding.secondOptionsList)
            .forEach { view ->
                view.clipToPadding = false
                // Keeps the existing top and bottom padding and only narrows the end side, to 4dp
                // against 16dp at the start.
                view.setPadding(listStartPadding, view.paddingTop, listEndPadding, view.paddingBottom)
            }
        binding.subjectDivider.visibility = GONE
    }

    /**
     * The && short-circuits, so if the first grid fails, submitList holds only the first grid's
     * checked names.
     */
    fun isSubmitEnabled(): Boolean {
        submitList.clear()
        // 必须 和 每项的 size 比较
        return checkSelection(binding.firstOptionsList.adapter) && checkSelection(binding.secondOptionsList.adapter)
    }

    /**
     * An empty grid, or an adapter that is not a NewMemberAdapter, counts as satisfied and returns
     * true.
     */
    private fun checkSelection(adapter: RecyclerView.Adapter<*>?): Boolean {
        if (adapter is NewMemberAdapter) {
            if (adapter.data.size > 0) {
                val rolesList = ArrayList<NewMemberRoleBean>()
                adapter.data.forEach {
                    if (it.isChecked) {
                        rolesList.add(it)
                        submitList.add(it.name)
                    }
                }
                if (rolesList.isEmpty()) return false
                // All items in one grid share the range built from the same subject, so the first
                // checked item's minimum applies to the whole grid; with range [2,3] and one item
                // checked this returns false.
                if (rolesList.size < rolesList[0].range.lowerEndpoint()) return false
            }
        }
        return true
    }

    fun hasData(): Boolean {
        return adapters.any {
            it is NewMemberAdapter && !it.data.isNullOrEmpty()
        }
    }

    /**
     * Marks an item checked exactly when its name is in selectedArray, and redraws only the rows
     * whose state flipped.
     */
    fun resetSelectedItem(selectedArray: List<String>) {
        adapters.forEach { adapter ->
            if (adapter is NewMemberAdapter) {
                val notifyList = ArrayList<Int>(6)
                adapter.data.forEach {
                    val value = selectedArray.contains(it.name)
                    if (it.isChecked != value) {
                        it.isChecked = value
                        notifyList.add(adapter.data.indexOf(it))
                    }
                }
                notifyList.forEach {
                    adapter.notifyItemChanged(it)
                }
            }
        }
        // Called only to rebuild submitList for the new selection; the boolean result is dropped.
        isSubmitEnabled()
    }

    /**
     * Beyond the second entry, extra subjects in the list are ignored.
     */
    fun setData(list: List<NewMemberSubjectBean>?): PageState {
        if (list.isNullOrEmpty()) {
            adapters.forEach { a ->
                (a as? NewMemberAdapter)?.setNewData(null)
            }
            // Both adapters are cleared so stale options do not reappear if the view is shown
            // again.
            return PageState.ALL_GONE
        }
        if (list.size == 1) {
            (binding.firstOptionsList.adapter as? NewMemberAdapter)?.setNewData(
                subjectBean2MemberRoleBean(
                    list[0],
                    subjectArrays[0]
                )
            )
            list[0].let {
                binding.firstSubjectText.setTips(it)
            }
            (binding.secondOptionsList.adapter as? NewMemberAdapter)?.setNewData(null)
            // The second grid is emptied, so checkSelection treats it as satisfied.
            return PageState.ONLY_ONE
        }
        (binding.firstOptionsList.adapter as? NewMemberAdapter)?.setNewData(
            subjectBean2MemberRoleBean(
                list[0],
                subjectArrays[0]
            )
        )
        list[0].let {
            binding.firstSubjectText.setTips(it)
        }
        (binding.secondOptionsList.adapter as? NewMemberAdapter)?.setNewData(
            subjectBean2MemberRoleBean(
                list[1],
                subjectArrays[1]
            )
        )
        list[1].let {
            binding.secondSubjectText.setTips(it)
        }
        return PageState.ALL_SHOW
    }

    /**
     * Depends on setPageState having run: a visible second group means DOUBLE, anything else means
     * SINGLE.
     */
    fun getSubjectType(): String {
        return (binding.subjectSecondLayout.takeIf { it.visibility == View.VISIBLE }
            ?.let { UserNCEEInfoBean.SubjectType.DOUBLE } ?: UserNCEEInfoBean.SubjectType.SINGLE).value
    }

    /**
     * Each grid gets its own listener instance, but both forward to the same callback.
     */
    fun initRecyclerView(listener: OnSelectSubjectChangedListener?) {
        (binding.firstOptionsList.adapter as? NewMemberAdapter)?.setOnItemClickListener(
            SubjectSelectListener(
                listener
            )
        )
        (binding.secondOptionsList.adapter as? NewMemberAdapter)?.setOnItemClickListener(
            SubjectSelectListener(
                listener
            )
        )
    }

    fun setPageState(pageState: PageState) {
        when (pageState) {
            PageState.ALL_GONE -> {
                visibility = View.GONE
                binding.subjectFirstLayout.visibility = View.GONE
                binding.subjectSecondLayout.visibility = View.GONE
            }

            PageState.ONLY_ONE, PageState.ALL_SHOW -> {
                // Three columns only when padding was applied and both groups show; ONLY_ONE keeps
                // two.
                val spanCount =
                    if (paddingApplied && pageState == PageState.ALL_SHOW) 3 else 2
                (binding.firstOptionsList.layoutManager as? GridLayoutManager)?.spanCount =
                    spanCount
                (binding.secondOptionsList.layoutManager as? GridLayoutManager)?.spanCount =
                    spanCount
                visibility = View.VISIBLE
                binding.subjectFirstLayout.visibility = View.VISIBLE
                binding.subjectSecondLayout.visibility =
                    if (pageState == PageState.ONLY_ONE) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Only the first two entries are kept, matching the two grids filled by setData.
     */
    fun setSelectedSubject(list: List<UserNCEEInfoBean.SubjectData>?) {
        if (list.isNullOrEmpty()) {
            subjectArrays[0] = null
            subjectArrays[1] = null
            return
        }
        if (list.size == 1) {
            subjectArrays[0] = list[0].subject.toTypedArray()
            subjectArrays[1] = null
            return
        }
        subjectArrays[0] = list[0].subject.toTypedArray()
        subjectArrays[1] = list[1].subject.toTypedArray()
    }

    private fun subjectBean2MemberRoleBean(
        subjectBean: NewMemberSubjectBean,
        ss: Array<String>?
    ): ArrayList<NewMemberRoleBean> {
        val list = ArrayList<NewMemberRoleBean>()
        subjectBean.subject.forEach {
            val decryptCourse = NewMemberRoleBean().apply {
                name = it
                // Range.closed throws when min exceeds max, for example min 3 and max 1, and the
                // fallback then uses the fixed range [limit, limit].
                val range: Range<Int> = try {
                    Range.closed(subjectBean.min, subjectBean.max)
                } catch (e: Exception) {
                    Range.closed(subjectBean.limit, subjectBean.limit)
                }
                this.range = range
                // Only sets the flag to true for names found in the saved array, and otherwise
                // leaves the bean's own default.
                ss?.run {
                    if (this.contains(name)) {
                        isChecked = true
                    }
                }
            }
            list.add(decryptCourse)
        }
        return list
    }

    private fun TextView.setTips(subjectBean: NewMemberSubjectBean) {
        // When min equals max the label shows limit rather than min, so the two can differ; min 1
        // and max 2 gives "可选1-2个".
        var s = if (subjectBean.max == subjectBean.min) {
            subjectBean.limit.toString()
        } else {
            "${subjectBean.min}-${subjectBean.max}"
        }
        // A bold 14dp title, a 6dp gap, then the pick-count hint at 12dp in the text color.
        text = buildSpannedString {
            bold {
                withAbsoluteSizeDp(14f) {
                    append(subjectBean.title)
                }
            }
            appendDivider(dimenPx(R.dimen.dp_6))
            withAbsoluteSizeDp(12f) {
                color(getColor(R.color.color_text)) {
                    append("可选" + s + "个")
                }
            }
        }
    }

    /**
     * Receives taps from either grid and works only on that adapter's data, so each grid's limit
     * is enforced on its own.
     */
    class SubjectSelectListener(private val listener: OnSelectSubjectChangedListener? = null): BaseQuickAdapter.OnItemClickListener {

        /**
         * 处理单双科选择逻辑
         */
        override fun onItemClick(
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Holds the adapter's role beans so the checked items can be counted or found.
            val roles: ArrayList<NewMemberRoleBean> = ArrayList()
            baseQuickAdapter.data.forEach {
                if (it is NewMemberRoleBean) {
                    roles.add(it)
                }
            }
            (baseQuickAdapter.data[position] as? NewMemberRoleBean)?.let {
                if (it.isChecked) {
                    it.isChecked = false
                } else {
                    // Counted before any change, so in defaultSelect's fallback branch, where
                    // nothing is checked, this is 0.
                    val checkedCount = CollectionUtils.countMatches(roles) { item: NewMemberRoleBean -> item.isChecked }

                    // 最终选择逻辑
                    fun justSelect() {
                        // The new item is checked unless the grid already holds the maximum; with
                        // range [2,3] and three checked, a fourth tap shows "只能选择2-3项" instead.
                        if (it.range.upperEndpoint() == null || checkedCount != it.range.upperEndpoint()) {
                            it.isChecked = true
                        } else {
                            var s: String = if (it.range.upperEndpoint() == it.range.lowerEndpoint()) {
                                "${it.range.lowerEndpoint()}"
                            } else {
                                "${it.range.lowerEndpoint()}-${it.range.upperEndpoint()}"
                            }
                            ToastUtils.showToast("只能选择${s}项")
                        }
                    }

                    // 默认规则选择逻辑
                    fun defaultSelect() {
                        // Only the first checked item is unchecked, so in a default-range grid a
                        // tap swaps the selection.
                        val index = roles.indexOfFirst { o -> o.isChecked }
                        // 如果找到了一个已勾选的项
                        if (index != -1) {
                            // 取消原来的勾选
                            roles[index].isChecked = false
                            // 选中当前项
                            it.isChecked = true
                        } else {
                            justSelect()
                        }
                    }

                    if (it.isDefaultRange) defaultSelect() else justSelect()
                }
            }

            // The whole grid is redrawn because defaultSelect can change a second row besides the
            // tapped one.
            baseQuickAdapter.notifyDataSetChanged()
            // Fires after every tap, including a tap refused with a toast, where nothing changed.
            listener?.onSelectSubjectChanged()
        }
    }

    /**
     * Notified after each tap so the owner can re-run isSubmitEnabled.
     */
    interface OnSelectSubjectChangedListener {
        fun onSelectSubjectChanged()
    }

    /**
     * Produced by setData from the number of subjects (none, one, two or more) and consumed by
     * setPageState.
     */
    enum class PageState {
        ALL_GONE, ONLY_ONE, ALL_SHOW
    }
}
