/*
 * Shows common questions on two tabbed pages in a view pager under a collapsing app bar, and
 * restyles the toolbar as the bar scrolls. onCreate attaches the offset listener, sets up the
 * toolbar, installs an empty pager adapter, binds the tabs and then asks the view model to load
 * every problem. The observed problem list is pushed into the adapter. Tapping a question calls
 * showAnswer, which opens one shared answer dialog.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.os.Bundle
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.NormalQuestionAnswerBean
import com.melrevex.fxvip.databinding.ActivityFeedbackAllNormalQuestionBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.adapter.FeedbackAllNormalQuestionPageAdapter
import com.melrevex.fxvip.ui.mine.dialog.FeedbackNormalQuestionAnswerDialog
import com.melrevex.fxvip.ui.mine.viewmodel.FeedBackAllNormalQuestionViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.addAutoDestroyOffsetChangeListener
import com.melrevex.fxvip.utils.extensions.attachViewPagerNormal
import com.melrevex.fxvip.utils.extensions.bindTabSelectedListener
import com.melrevex.fxvip.utils.extensions.createTabSelectionListener
import com.melrevex.fxvip.utils.extensions.fixTabIndicator
import com.melrevex.fxvip.utils.extensions.getColor as getResColor
import com.melrevex.fxvip.utils.extensions.setTabLayoutBackground

class FeedBackAllNormalQuestionActivity : BaseAppVMActivity() {

    // 通过 ViewBinding 初始化视图页面
    private val binding by activityViewBinding(ActivityFeedbackAllNormalQuestionBinding::inflate)

    // 获取 ViewModel
    private val viewModel by BaseVMActivityViewModelDelegate(FeedBackAllNormalQuestionViewModel::class.java)

    /**
     * Lazy, so the dialog is built on the first answer shown and then reused for every later one.
     */
    private val normalQuestionDialog: FeedbackNormalQuestionAnswerDialog by lazy {
        FeedbackNormalQuestionAnswerDialog(this)
    }
    private var firstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUiUtils.getInstance().applyTransparentStatusBar(this)

        // 根据 AppBar 的折叠程度切换标题栏样式，页面销毁时自动移除监听
        binding.appbar.addAutoDestroyOffsetChangeListener(this) { layout, offset ->
            binding.toolbar.setupWithAppbarLayoutOffset(
                -1, layout.totalScrollRange, offset,
                {
                    // The black back icon goes with a white bar and dark status bar text, and the
                    // title is set only after the colour animation finishes.
                    setLeftDrawable(R.drawable.icon_toolbar_back_black)
                    setToolbarBackgroundColorWithAnimation(getResColor(R.color.white)) {
                        SystemUiUtils.getInstance().setStatusBarDarkFont(this@FeedBackAllNormalQuestionActivity, true)
                        setTitleTxt(getString(R.string.normal_question))
                    }
                },
                {
                    // The white back icon goes with a transparent bar and light status bar text,
                    // and the title is cleared after the animation.
                    setLeftDrawable(R.drawable.icon_toolbar_back_white)
                    setToolbarBackgroundTransparentWithAnimation {
                        SystemUiUtils.getInstance().setStatusBarDarkFont(this@FeedBackAllNormalQuestionActivity, false)
                        setTitleTxt("")
                    }
                }
            )
            // True only when fully collapsed; for example, with totalScrollRange 300, offset -300
            // gives true and -299 gives false.
            binding.tabProductClassification.setTabLayoutBackground(offset == -layout.totalScrollRange)
        }
        binding.toolbar.run {
            expandToStatusBar()
            setToolbarBackgroundColor(getResColor(R.color.transparent))
            // Posting waits until layout, so the toolbar height is measured and not zero; the
            // collapsed minimum is that height plus dp_24.
            post {
                binding.collapsingToolbar.setMinimumHeight(this.height + DisplayUtil.getDimen(R.dimen.dp_24))
            }
        }

        // The safe cast drops an update if the pager holds another adapter type.
        viewModel.problems.observe(this) {
            (binding.vpQuestion.adapter as? FeedbackAllNormalQuestionPageAdapter)?.setNewData(it)
        }
        // Starts empty; real pages arrive only through the observer above.
        binding.vpQuestion.adapter = FeedbackAllNormalQuestionPageAdapter(emptyList()) { title, answer ->
            showAnswer(title, answer)
        }
        binding.tabProductClassification.fixTabIndicator(DisplayUtil.getDimen(R.dimen.dp_24).toFloat(), DisplayUtil.getDimen(R.dimen.dp_8))
        binding.tabProductClassification.bindTabSelectedListener(createTabSelectionListener(), this)
        // Tab labels are a fixed two-item list and are not taken from the loaded data.
        binding.tabProductClassification.attachViewPagerNormal(
            binding.vpQuestion,
            listOf("志愿填报", "示例机构")
        )
        // The load runs last, after the observer and adapter exist to receive its result.
        viewModel.getAllProblems()
    }

    /**
     * Does nothing if the extra is missing or is not a NormalQuestionAnswerBean.
     */
    private fun showAnswerFromIntent() {
        (intent.getSerializableExtra(QUESTION_EXTRA) as? NormalQuestionAnswerBean)?.let {
            showAnswer(it.title, it.answer)
        }
    }

    private fun showAnswer(title: String?, answer: String?) {
        normalQuestionDialog.showAnswer(title, answer)
    }
}
