/*
 * Builds the row for a formal course stage. The unlocked and locked states inflate the same
 * layout. createStatusView shows the go-study button, loads the image with Glide and reports
 * ActionStudy through the listener on tap. createLockedView hides the button and wires no click;
 * it takes no listener, so a locked row cannot send actions.
 */
package com.melrevex.fxvip.ui.course.widget.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.databinding.ItemServiceProcessStudyCourseBinding
import com.melrevex.fxvip.ui.course.adapter.ServiceProcessStageAdapter
import com.melrevex.fxvip.ui.main.fragment.ServiceProcessStageFragment
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 正式课程
 */
class CourseViewStrategy2(context: Context, bean: ServiceStageBean) : ProcessViewStrategy(
    context, bean
) {

    override fun createStatusView(actionListener: ServiceProcessStageAdapter.ProcessStepClickListener, position: Int): View {
        val binding =
            ItemServiceProcessStudyCourseBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvGoStudy.visibility = View.VISIBLE
        ClickUtils.applySingleDebouncing(binding.root) {
            actionListener.onProcessAction(ServiceProcessStageFragment.ActionStudy, bean, position)
            ClickTracker.trackViewOnClick(it)
        }
        // The image goes straight through Glide here, while the locked view uses loadWithDefaults.
        Glide.with(context).load(bean.info?.appImage).into(binding.ivImage)
        binding.tvCourseName.text = bean.info?.courseName
        // Only the unlocked view adds the speaker prefix; the locked view shows the bare teacher
        // value.
        binding.tvTeacher.text = "主讲人：${bean.info?.teacher}"
        return binding.root
    }

    override fun createLockedView(): View {
        val binding =
            ItemServiceProcessStudyCourseBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvGoStudy.visibility = View.GONE
        binding.ivImage.loadWithDefaults(
            bean.info?.appImage
        )
        binding.tvCourseName.text = bean.info?.courseName
        binding.tvTeacher.text = bean.info?.teacher

        return binding.root
    }
}
