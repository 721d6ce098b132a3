/*
 * Runs the form where the user enters a year, a province, a subject selection and a score, then
 * submits them. onCreate builds the views, registers the LiveData observers, and then asks the
 * view model to load existing info. Province changes drive the subject list and the score area.
 * Year and province together gate the submit button. Submitting builds a string map from
 * view-model state and SelectSubjectView. The view model's submitEvent then posts a refresh event,
 * returns RESULT_OK and closes the screen.
 */
package com.melrevex.fxvip.ui.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.databinding.ActivityUserNceeInfoInputBinding
import com.melrevex.fxvip.ui.main.view.UserNCEEInputScoreView
import com.melrevex.fxvip.ui.main.view.UserNCEEInfoHeadView
import com.melrevex.fxvip.ui.main.viewmodel.UserNCEEInfoInputViewModel
import com.melrevex.fxvip.utils.ToolbarScrollChangeUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.SelectSubjectView

class UserNCEEInfoInputActivity : BaseVMActivity() {

    private val viewModel: UserNCEEInfoInputViewModel by BaseVMActivityViewModelDelegate(UserNCEEInfoInputViewModel::class.java)

    private val binding: ActivityUserNceeInfoInputBinding by activityViewBinding(ActivityUserNceeInfoInputBinding::inflate)

    /**
     * Read once on first access and defaults to false when the intent lacks the extra; only
     * createIntent sets it.
     */
    private val showClose: Boolean by lazy {
        intent.getBooleanExtra(SHOW_CLOSE_EXTRA, false)
    }

    private fun updateSubmitEnabled() {
        // Both values must be non-null and non-empty, so a year with a null province leaves the
        // button disabled. Both observers call this, so either change re-evaluates it.
        val canSubmit = !viewModel.yearLiveData.value.isNullOrEmpty() && !viewModel.provinceLiveData.value.isNullOrEmpty()
        binding.submitText.isEnabled = canSubmit

    }

    private fun initObserve() {
        // The refresh event carries an empty payload, and RESULT_OK reaches callers that launched
        // via createIntent for a result.
        viewModel.submitEvent.observe(this) {
            rxManager?.postEvent(AppConstant.eventRefreshNewMember, "")
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewModel.infoLiveData.observe(this) { info ->
            binding.selectSubjectView.setSelectedSubject(info?.subject)
        }
        viewModel.yearLiveData.observe(this) {
            updateSubmitEnabled()
        }
        viewModel.provinceLiveData.observe(this) {
            updateSubmitEnabled()
            // The selection is cleared on every province emission, even a repeat of the same
            // value, before any new list arrives.
            binding.selectSubjectView.setSelectedSubject(null)
            // An empty province hides both areas. A non-empty one shows only the score area here;
            // the subject view's visibility is not changed in this branch.
            if (it.isNullOrEmpty()){
                binding.composeScore.visibility = View.GONE
                binding.selectSubjectView.visibility = View.GONE
            } else {
                // 请求选科列表
                viewModel.loadSubjects()
                // 显示分数输入区
                binding.composeScore.visibility = View.VISIBLE
            }



        }
        viewModel.subjectListLiveData.observe(this) {
            // A null list is treated as empty, and the status setData returns is what setPageState
            // receives.
            val selectStatus = binding.selectSubjectView.setData(it ?: emptyList())
            binding.selectSubjectView.setPageState(selectStatus)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        // Issued after the observers are registered, so the loaded values flow into the handlers
        // above.
        viewModel.loadInfo()

    }

    private fun initView() {

        SystemUiUtils.getInstance().applyTransparentStatusBar(this, true)

        // 头部工具条
        binding.toolbar.resetToolbarBackground()
        binding.toolbar.expandToStatusBar()


        if (showClose) {
            binding.toolbar.setLeftDrawable(R.drawable.icon_toolbar_close)
            binding.tvCancel.visibility = View.VISIBLE
            binding.bottomRoot.setBackgroundColor(getColor(R.color.transparent))
            // Cancel finishes without setResult, so a caller waiting for a result gets the
            // platform default, RESULT_CANCELED.
            ClickUtils.applySingleDebouncing(binding.tvCancel) {
                AppCache.getInstance().markNeverShowMemberInfo()
                finish()
            }
        } else {
            binding.tvCancel.visibility = View.GONE
            binding.bottomRoot.setBackgroundColor(getColor(R.color.color_white))
        }

        // 头部工具条的背景色跟着滚动变化
        ToolbarScrollChangeUtil.bindScrollListener(
            binding.scrollRoot,
            BarUtils.getStatusBarHeight(),
            { alpha ->
                binding.toolbar.setTitleTxt("")
                val bg = ColorDrawable(getColor(R.color.color_white)).apply {
                    // The scroll fraction is scaled to the 0–255 drawable range; 0.5 gives 127
                    // because toInt truncates 127.5.
                    this.alpha = (alpha * 255).toInt()
                }
                binding.toolbar.background = bg
            },
            {

                // This second callback swaps the fading background for an opaque white one and
                // shows the title.
                binding.toolbar.setTitleTxt("完善信息")
                binding.toolbar.setBackgroundResource(R.color.color_white)
            }
        )


        // 初始化选科列表
        binding.selectSubjectView.initRecyclerView(object : SelectSubjectView.OnSelectSubjectChangedListener {
            override fun onSelectSubjectChanged() {

            }
        })

        // 头部视图
        binding.headCompose.setContent {
            UserNCEEInfoHeadView(viewModel)
        }

        // 成绩输入
        binding.composeScore.setContent {
            UserNCEEInputScoreView(
                viewModel = viewModel,
                onFocusChange = { expanded ->
                    if (expanded){
                        // The 300 ms delay lets layout settle after the focus change before
                        // measuring. The scroll amount is content height minus viewport height
                        // minus current offset. For example, child 2000, viewport 1200, scrollY
                        // 500 gives dy 300, which ends at the bottom offset of 800.
                        binding.scrollRoot.postDelayed({
                            val child =  binding.scrollRoot.getChildAt(0)
                            val diff = child.height - binding.scrollRoot.height
                            val dy = diff - binding.scrollRoot.scrollY
                            binding.scrollRoot.smoothScrollBy(0, dy)
                        }, 300)
                    }

                }
            )

        }

        // 提交按钮
        ClickUtils.applySingleDebouncing(binding.submitText) {



            // 选中的科目以逗号拼接
            val subject: String = if (binding.selectSubjectView.isSubmitEnabled()) {
                // Subjects are joined only when the view reports a submittable selection;
                // otherwise an empty string is sent.
                binding.selectSubjectView.submitList.joinToString(",")
            } else {
                ""
            }

            val subjectType =  binding.selectSubjectView.getSubjectType()

            // A missing value is left out of the body.
            val map = hashMapOf<String, String>()
            viewModel.provinceLiveData.value?.let { map["province"] = it }
            viewModel.yearLiveData.value?.let { map["year"] = it }
            // Unlike province and year, subject and subject_type are always present, possibly as
            // empty strings.
            map["subject"] = subject
            map["subject_type"] = subjectType
            // Parsing to Int and back drops non-numeric or empty input and normalises digits, so
            // "085" is sent as "85".
            viewModel.scoreLiveData.value?.toIntOrNull()?.toString()?.let { map["score"] = it }

            viewModel.submit(map)
        }

    }

    companion object {

        /**
         * Shared by createIntent and the showClose lookup, so both sides use the same key.
         */
        private const val SHOW_CLOSE_EXTRA = "showClose"

        @JvmField
        val MEMBER_INFO = "member_info"

        @JvmStatic
        fun start(context: Context, showClose: Boolean) {

            // Delegates to createIntent so the extra is set in one place. A plain startActivity
            // delivers no result back to the caller.
            context.startActivity(createIntent(context, showClose))

        }

        @JvmStatic
        fun createIntent(context: Context, showClose: Boolean): Intent {
            return Intent(context, UserNCEEInfoInputActivity::class.java)
                .putExtra(SHOW_CLOSE_EXTRA, showClose)
        }
    }
}
