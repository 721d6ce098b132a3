package com.melrevex.fxvip.ui.mine.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.GradeInfoBean
import com.melrevex.fxvip.bean.NewMemberRoleBean
import com.melrevex.fxvip.bean.SchoolIdBean
import com.melrevex.fxvip.databinding.ItemDialogGradeBinding
import com.melrevex.fxvip.ui.course.adapter.NewMemberAdapter
import com.melrevex.fxvip.utils.extensions.bindingOf
import java.util.LinkedList

class SelectGradleItemAdapter(
    datas: List<GradeInfoBean>,
    private var selectedId: Int? = null,
    private val onSelectGradeListener: (NewMemberRoleBean) -> Unit,
    private val onUserSelectGradeListener: (NewMemberRoleBean) -> Unit = {},
) : BaseQuickAdapter<GradeInfoBean, BaseViewHolder>(R.layout.item_dialog_grade, datas) {

    private val spacingSmall = DisplayUtil.getDimensionPixelSize(R.dimen.dp_6)
    private val spacingLarge = DisplayUtil.getDimensionPixelSize(R.dimen.dp_8)

    private val adapters = LinkedList<NewMemberAdapter>()

    // Marks the role checked when its id equals selectedId (the preselected grade, then the user's
    // pick), and reports it through onSelectGradeListener while converting. Every rebind of the
    // row holding it reports it again.
    // A null receiver gives a null name and the id "null".
    private fun SchoolIdBean?.toMemberRole(type: Int) = NewMemberRoleBean().apply {
        name = this@toMemberRole?.grade
        id = this@toMemberRole?.id.toString()
        extra1 = type
        stringExtra1 = this@toMemberRole?.gradeYear
        isChecked = this@toMemberRole?.id == selectedId
        if(isChecked){
            onSelectGradeListener.invoke(this)
        }
    }


    override fun convert(vp: BaseViewHolder, bean: GradeInfoBean) {
        vp.bindingOf(ItemDialogGradeBinding::bind).run {
            tvTitle.text = bean.desc
            rcvGrades.layoutManager = GridLayoutManager(rcvGrades.context,3)
            // Holders are reused, so the decoration is added once; adding it on each bind would
            // stack the offsets.
            if (rcvGrades.itemDecorationCount == 0) {
                rcvGrades.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Neighbouring cells each add their own offset, so the gap between two
                        // cells is twice spacingSmall across and twice spacingLarge down.
                        outRect.set(spacingSmall, spacingLarge, spacingSmall, spacingLarge)
                    }
                })
            }
            bean.grades?.let { list ->
                val newList = list.map { it.toMemberRole(bean.poiCode ?: 0) }
                rcvGrades.adapter = NewMemberAdapter(newList, true).apply {
                    setOnItemClickListener(GradeSelectListener())
                    // Kept so a click in one group's grid can clear the checked item in any other
                    // group.
                    adapters.add(this)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bindingOf(ItemDialogGradeBinding::bind).run {
            // A row reattached from the cache is not bound again, so its grid keeps its adapter
            // and takes part in the clicks again; a pick made while it was away did not reach it,
            // so its checks follow selectedId again.
            (rcvGrades.adapter as? NewMemberAdapter)?.takeIf { it !in adapters }?.let {
                adapters.add(it)
                it.data.forEach { role -> role.isChecked = role.id == selectedId.toString() }
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        holder.bindingOf(ItemDialogGradeBinding::bind).run {
            // Drops the detached grid's adapter from the list so later clicks only clear
            // selections in attached grids.
            adapters.remove(rcvGrades.adapter)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Only a row given up for rebinding drops its grid's adapter; a cached row keeps it.
        holder.bindingOf(ItemDialogGradeBinding::bind).rcvGrades.adapter = null
        super.onViewRecycled(holder)
    }

    interface OnSelectGradeListener {
        fun onGradeSelected(bean: NewMemberRoleBean)
    }

    inner class GradeSelectListener : OnItemClickListener {

        override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = baseQuickAdapter.data[position] as? NewMemberRoleBean ?: return
            if (!item.isChecked) {
                adapters.apply {
                    // Only one item is checked across all grids, so the search stops at the first
                    // grid that cleared one.
                    run breaking@{
                        forEach { adapter ->
                            if (adapter.uncheckOthers(item)) return@breaking
                        }
                    }
                }
                item.isChecked = true
                selectedId = item.id?.toIntOrNull()
                baseQuickAdapter.notifyItemChanged(position)
                // Both listeners fire on a user click; a preselection only reaches
                // onSelectGradeListener.
                onSelectGradeListener.invoke(item)
                onUserSelectGradeListener.invoke(item)
            }
        }

        /**
         * Returns true only when a different checked item was found and cleared.
         */
        private fun NewMemberAdapter.uncheckOthers(item: NewMemberRoleBean): Boolean {
            val list = data
                .filterIsInstance<NewMemberRoleBean>()
            val index = list.indexOfFirst { it.isChecked }
            if (index != -1 && list[index] != item) {
                list[index].isChecked = false
                notifyItemChanged(index)
                return true
            }
            return false
        }
    }
}
