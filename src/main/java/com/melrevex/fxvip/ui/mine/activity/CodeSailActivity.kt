/*
 * Looks up a course by a code typed into etSearch, shows the match in a result card, and lets the
 * user open it or request access. Each query goes through CodeSailViewModel.loadCourseInfo, and
 * the courseData LiveData drives the screen: a non-null bean fills the card through showCourse,
 * and null switches to the empty layout through showEmpty. The action button calls loadCourse only
 * once the view model holds a non-blank courseId. The last shown bean is kept in currentCourse so
 * that a tap on the card can pick the matching detail screen.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.CollectionUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.CodeSailCourseType
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.CodeSailCourseBean
import com.melrevex.fxvip.bean.CodeSuccessBean
import com.melrevex.fxvip.bean.TeacherInfoBean
import com.melrevex.fxvip.databinding.ActCodeSailBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.mine.viewmodel.CodeSailViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getColor as color
import com.melrevex.fxvip.utils.extensions.getDrawable as drawable

class CodeSailActivity : BaseAppVMActivity() {
    private val binding by activityViewBinding(ActCodeSailBinding::inflate)
    private val viewModel by BaseVMActivityViewModelDelegate(CodeSailViewModel::class.java)
    /**
     * Set by each showCourse call and read by the consResult click handler to choose between the
     * course and product detail screens.
     */
    private var currentCourse: CodeSailCourseBean? = null
    /**
     * Refilled on every showCourse call from CollectionUtils.take(course.teachers, 2); only the
     * non-null names reach tvTeacher.
     */
    private val teachers: ArrayList<TeacherInfoBean> = ArrayList()
    @JvmField
    var codeSuccess: CodeSuccessBean? = null

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, CodeSailActivity::class.java))
        }
    }

    /**
     * Views and listeners are wired before courseData is observed, and LiveData delivers values
     * only once the activity is started, which is after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        binding.run {
            toolbar.setRightClick { SailRecordActivity.start(this@CodeSailActivity) }
            toolbar.expandToStatusBar()
            toolbar.setLeftDrawable(R.drawable.icon_toolbar_back_black)
            toolbar.setTitleTextSize(18f)
            toolbar.setRightTextSize(14f)
            toolbar.setRightTextColor(Color.parseColor("#FF2D5186"))

            SystemUiUtils.getInstance().applyTransparentStatusBar(this@CodeSailActivity, true)

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Search is enabled only when the text has a non-blank character, while the clear
                // icon shows for any non-empty text, so input of only spaces shows ivClear but
                // leaves tvSearch disabled.
                override fun afterTextChanged(s: Editable?) {
                    tvSearch.isEnabled = !s.isNullOrBlank()
                    ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })

            // Scale the card padding with the screen width relative to the 343dp design width
            val scale =
                (DisplayUtil.getScreenWidth(this@CodeSailActivity) - DisplayUtil.getDimenPx(R.dimen.dp_32)).toFloat() / DisplayUtil.getDimenPx(
                    R.dimen.dp_343
                )

            // With a screen 375dp wide, scale = (375 − 32) / 343 = 1.0, so the padding is 14dp on
            // the sides and 15dp top and bottom; a 411dp screen gives about 1.105, roughly 15.5dp
            // and 16.6dp, and toInt drops the fraction of a pixel.
            val widthPx = (DisplayUtil.getDimenPx(R.dimen.dp_14) * scale).toInt()
            val heightPx = (DisplayUtil.getDimenPx(R.dimen.dp_15) * scale).toInt()
            consResult.setPadding(widthPx, heightPx, widthPx, heightPx)


            ImageViewCompat.setImageTintList(
                ivDashLine,
                ColorStateList.valueOf(color(R.color.alpha_50_color_border))
            )
            btAction.setBackgroundColor(color(R.color.color_theme_alpha_8))

            // The error view starts hidden, and showCourse and showEmpty hide it again on every
            // result.
            networkView.hide()
            rxManager?.subscribeEvent<Any>(AppConstant.eventNetworkError) {
                // Retry is wired only when ActivityUtils.getTopActivity() returns this instance. It re-queries
                // with whatever etSearch holds at tap time, not the text of the failed query.
                if (ActivityUtils.getTopActivity() == this@CodeSailActivity) {
                    networkView.tryAgain {
                        viewModel.loadCourseInfo(binding.etSearch.text.toString())
                    }
                }
            }

            // Shows a toast and then posts eventRefreshMyCourse and eventBackMainPage with payload
            // 1; unlike the network error handler, it does not check that this activity is on top.
            rxManager?.subscribeEvent<Any>(AppConstant.eventCodeGetCourseSucceed) {
                showToast("开通成功")
                rxManager?.postEvent(AppConstant.eventRefreshMyCourse, 1)
                rxManager?.postEvent(AppConstant.eventBackMainPage, 1)
            }

            // Debounced so that a quick double tap sends one query; the blank check repeats the
            // afterTextChanged rule and shows a prompt toast in place of a request.
            ClickUtils.applySingleDebouncing(tvSearch) {
                val query = binding.etSearch.text?.toString()
                if (query.isNullOrBlank()) {
                    showToast("请输入课程码")
                } else {
                    viewModel.loadCourseInfo(query)
                }

            }

            // Does nothing until a lookup has set courseId; updateStatusButton also disables the
            // button for any status other than 0 or 3.
            ClickUtils.applySingleDebouncing(btAction) {
                if (!viewModel.courseId.isNullOrBlank()) {
                    viewModel.loadCourse()
                }
            }

            // Opens the course detail for the Course product type and the product detail
            // (DetailType.PRODUCT) for Commodity; any other type or a null currentCourse is
            // ignored, and a null uuid is passed as an empty string.
            ClickUtils.applySingleDebouncing(consResult) {
                if (currentCourse?.productType == CodeSailCourseType.Course.value) {
                    CourseDetailActivityNew.start(
                        this@CodeSailActivity,
                        currentCourse?.uuid ?: ""
                    )
                } else if (currentCourse?.productType == CodeSailCourseType.Commodity.value) {
                    CourseDetailActivityNew.start(
                        this@CodeSailActivity,
                        currentCourse?.uuid ?: "",
                        DetailType.PRODUCT
                    )
                }
            }

            // Setting empty text fires afterTextChanged, which disables tvSearch and hides
            // ivClear; the result card already shown stays as it is.
            ClickUtils.applySingleDebouncing(ivClear) {
                binding.etSearch.setText("")
            }
        }
    }

    private fun initData() {
        // A null emission means the code matched nothing; each non-null one overwrites the card
        // contents and currentCourse.
        viewModel.courseData.observe(this) { courseData ->
            if (courseData != null) {
                showCourse(courseData)
            } else {
                showEmpty()
            }

        }

    }


    private fun showCourse(course: CodeSailCourseBean) {
        binding.run {
            emptyLayout.root.isGone = true
            networkView.hide()

            currentCourse = course

            tvCourseTitle.text = course.name

            teachers.clear()
            teachers.addAll(CollectionUtils.take(course.teachers, 2))

            // Names are joined with one space, so teachers A and B give "A B"; no teachers, or
            // only unnamed ones, give empty text.
            tvTeacher.text = teachers.mapNotNull { it.name }.joinToString(" ")
            ivImage.displayRoundCorners(course.appImg, DisplayUtil.getDimenPx(R.dimen.dp_4))
            // A missing status counts as 0, so the button shows the enabled open state.
            updateStatusButton(course.status ?: 0)
            // The card group is shown only after all of its views are filled; showEmpty hides it
            // again.
            groupCourse.isVisible = true
        }
    }

    private fun showEmpty() {
        binding.run {
            networkView.hide()
            emptyLayout.root.isVisible = true
            emptyLayout.root.setBackgroundColor(color(R.color.transparent))
            groupCourse.isGone = true
            emptyLayout.ivContent.setImageDrawable(drawable(R.drawable.icon_list_search_empty))
            emptyLayout.tvContent.text = "抱歉，没有查询到相关课程信息"
        }
    }

    /**
     * Statuses 0 and 3 give an enabled themed "立即开通" button, 1 gives a disabled grey "已开通", and
     * every other value gives a disabled grey "不可用".
     */
    private fun updateStatusButton(status: Int) {
        binding.btAction.run {
            when (status) {
                0, 3 -> {
                    setBackgroundColor(color(R.color.color_theme_alpha_8))
                    setTextColor(color(R.color.color_theme))
                    text = "立即开通"
                    isEnabled = true
                }

                else -> {
                    setBackgroundColor(color(R.color.color_hint))
                    setTextColor(color(R.color.color_white))
                    text = if (status == 1) "已开通" else "不可用"
                    isEnabled = false
                }
            }
        }
    }

}
