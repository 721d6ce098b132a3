/*
 * Shows the user's business courses as a list that can be reordered by dragging, with a visibility
 * checkbox on each row, and sends the edited list back through the presenter. initData attaches
 * the presenter and model, and initView asks the presenter for the courses and shows a guide
 * popup. The presenter delivers the courses to showUserBusinessCourses. Ticking a checkbox or
 * finishing a drag enables the confirm text. Clicking it runs saveOrder, which passes the
 * adapter's current list to editUserBusinessCourse. On success, onEditSuccess posts a change event
 * and closes the screen.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.melrevex.common.base.BaseActivity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.BusinessCourseBean
import com.melrevex.fxvip.databinding.ActSubjectManageBinding
import com.melrevex.fxvip.databinding.ItemSubjectManageBinding
import com.melrevex.fxvip.ui.mine.contract.SubjectManageAContract
import com.melrevex.fxvip.ui.mine.model.SubjectManageAModel
import com.melrevex.fxvip.ui.mine.presenter.SubjectManageAPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.dialog.GuidePopup

/**
 * 未展示页面
 */
@Deprecated(message = "未展示页面")
class SubjectManageActivity :
    BaseActivity<SubjectManageAPresenter, SubjectManageAModel>(),
    SubjectManageAContract.View {

    private val binding: ActSubjectManageBinding by BaseActivityViewBinding(ActSubjectManageBinding::class.java)
    // Filled by SubjectManageActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var rcvContent: RecyclerView? = null
    @JvmField var tvConfirm: TextView? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SubjectManageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_subject_manage
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun showUserBusinessCourses(list: List<BusinessCourseBean>?) {
        // The adapter, drag helper and drag listener are set up only on the first call; later
        // calls just replace the list, so the touch helper is never attached twice.
        if (binding.contentRecycler.adapter == null) {
            binding.contentRecycler.layoutManager = LinearLayoutManager(this)
            val adapter = object : BaseItemDraggableAdapter<BusinessCourseBean, BaseViewHolder>(
                R.layout.item_subject_manage,
                list
            ) {
                override fun convert(helper: BaseViewHolder, item: BusinessCourseBean) = helper.convertWithBinding(ItemSubjectManageBinding::bind) {
                    titleText.text = item.b_course
                    // A recycled row still holds the previous item's listener, so it is cleared
                    // before isChecked is set. Otherwise the new state would be written into the
                    // old bean and confirm would be enabled without any user action.
                    visibleCheckBox.setOnCheckedChangeListener(null)
                    visibleCheckBox.isChecked = item.isIs_show
                    // The new state goes straight into the bean, so the list that saveOrder later
                    // sends carries it.
                    visibleCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        item.isIs_show = isChecked
                        binding.confirmText.isEnabled = true
                    }
                }
            }
            val callback = ItemDragAndSwipeCallback(adapter)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(binding.contentRecycler)
            // enable drag
            adapter.enableDragItem(itemTouchHelper, R.id.iv_drag_menu, true)
            adapter.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                }

                // Dragging has reordered the adapter's data list, so confirm is enabled to let the
                // new order be saved.
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    binding.confirmText.isEnabled = true
                }
            })

            binding.contentRecycler.adapter = adapter
        } else {
            (binding.contentRecycler.adapter as? BaseItemDraggableAdapter<BusinessCourseBean, *>)?.setNewData(
                list
            )
        }
    }

    /**
     * Other screens listening for eventUserInfoOrExamInfoChanged are told to refresh before this
     * one closes.
     */
    override fun onEditSuccess() {
        rxManager.postEvent(AppConstant.eventUserInfoOrExamInfoChanged, null)
        finish()
    }

    override fun initView() {
        presenter.getUserBusinessCourse()
        GuidePopup.Builder.create(this)
            .setKey("SubjectManageActivity_GUIDE")
            .addImages(R.mipmap.guide_subject_manage_1, R.mipmap.guide_subject_manage_2)
            .show()
        binding.confirmText.setOnClickListener {
            saveOrder()
        }
    }

    /**
     * Sends the adapter's data in its current order, with each bean's visibility flag. If no
     * courses have been shown yet there is no adapter, and nothing is sent.
     */
    fun saveOrder() {
        val adapter = binding.contentRecycler.adapter as? BaseItemDraggableAdapter<BusinessCourseBean, *>
        if (adapter != null) {
            presenter.editUserBusinessCourse(adapter.data)
        }
    }
}
