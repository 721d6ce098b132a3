/*
 * Shows and edits a user's exam profile: exam year, grade, and two target majors each with target
 * schools, plus a gift header that counts how many of four required items are filled. The
 * presenter answers through the View callbacks, and showGrades and showUserExamInfo both end in
 * bindUserExamInfo, which stores the bean, fills each row and recounts filledCount. Each edit is
 * sent as a one-key map to presenter.modifyUserExamInfo, either from an in-screen picker or from
 * onActivityResult when a selector screen returns. The gift popup callbacks, onBackPressed and the
 * coupon and course results share exitPending, so a back press while the popup is open closes the
 * screen only after the presenter answers.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.melrevex.common.commonutils.CollectionUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.BusinessMajorBean
import com.melrevex.fxvip.bean.CodeBean
import com.melrevex.fxvip.bean.CustomBean
import com.melrevex.fxvip.bean.ExamCompleteGiftCourseBean
import com.melrevex.fxvip.bean.GradeWrapperBean
import com.melrevex.fxvip.bean.OwnedBean
import com.melrevex.fxvip.bean.UserExamInfoBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActExamInfoBinding
import com.melrevex.fxvip.ui.mine.contract.ExamInfoAContract
import com.melrevex.fxvip.ui.mine.model.ExamInfoAModel
import com.melrevex.fxvip.ui.mine.presenter.ExamInfoAPresenter
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.utils.ExamYearUtils
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.MineItemView
import com.melrevex.fxvip.widget.dialog.ConfirmGiftGiveUpPopup2
import com.melrevex.fxvip.widget.dialog.ExamCompleteGiftCoursePopup
import com.melrevex.fxvip.widget.pickerview.utils.PickerCallBack
import com.melrevex.fxvip.widget.pickerview.view.PickerEntity
import com.melrevex.fxvip.widget.pickerview.view.PickerView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.apache.commons.lang3.StringUtils

/**
 * @desc: 考试信息
 */
class ExamInfoActivity : BaseAppActivity<ExamInfoAPresenter, ExamInfoAModel>(), ExamInfoAContract.View {
    companion object {
        /**
         * Request codes tell onActivityResult which slot a returned choice belongs to: codes 0 and
         * 2 save to the first major and first school keys, and codes 1 and 3 save to the second
         * ones.
         */
        private const val REQUEST_TARGET_MAJOR: Int = 0
        private const val REQUEST_TARGET_MAJOR2: Int = 1
        private const val REQUEST_TARGET_SCHOOL: Int = 2
        private const val REQUEST_TARGET_SCHOOL2: Int = 3

        @JvmStatic
        fun launch(context: Context?) {
            if (context == null) return
            val intent = Intent(context, ExamInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The last bean passed to bindUserExamInfo. It stays null until the first bind, and until then
     * the major and school rows ignore clicks.
     */
    private var userExamInfo: UserExamInfoBean? = null
    /**
     * Set by resolveGradeName when a grade in gradeList has the bean's index. bindUserExamInfo
     * counts it as a filled item, and the grade picker preselects it.
     */
    private var selectedGrade: GradeWrapperBean.GradeBean? = null
    /**
     * Set after a save is confirmed and cleared in onPause, so each confirmed save posts at most
     * one change event.
     */
    private var hasSaved: Boolean = false
    /**
     * The number of filled required items, from 0 to 4. It is shared by the progress bar, the
     * layout listener and the gift click, which only asks for the gift course once it reaches 4.
     */
    private var filledCount: Int = 0
    /**
     * Replaced by each showGiftCourse call. The coupon, course, back-press and give-up handlers
     * all act on this latest popup.
     */
    private var giftPopup: ExamCompleteGiftCoursePopup? = null
    private var giftCourse: ExamCompleteGiftCourseBean? = null
    /**
     * Set only by onBackPressed while the popup is showing. The screen finishes later, in
     * showCouponCourseStatus or in the owned branch of onCouponCourseChecked.
     */
    private var exitPending: Boolean = false
    private val binding: ActExamInfoBinding by BaseActivityViewBinding(ActExamInfoBinding::class.java)
    // Filled by ExamInfoActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mMineGrade: MineItemView? = null
    @JvmField var mMineYear: MineItemView? = null
    @JvmField var mMineTargetMajor1: MineItemView? = null
    @JvmField var mMineTargetSchool1: MineItemView? = null
    @JvmField var mMineTargetMajor2: MineItemView? = null
    @JvmField var mMineTargetSchool2: MineItemView? = null
    @JvmField var mStepTipsPopView: View? = null
    @JvmField var mStepTipsPointView: View? = null
    @JvmField var mStepTipsProgressView: View? = null
    @JvmField var mStepTipsCompleteView: View? = null
    @JvmField var mStepTextView: View? = null
    @JvmField var mGiftView: SVGAImageView? = null
    @JvmField var mGiftHeadView: View? = null
    @JvmField var mFirstItemView: View? = null
    @JvmField var mTvTipsView: TextView? = null
    @JvmField var mTvTipsSubView: TextView? = null
    /**
     * Replaced in showGrades before binding, so resolveGradeName can match the bean's grade index
     * against the current list.
     */
    private var gradeList: MutableList<GradeWrapperBean.GradeBean> = ArrayList()

    /**
     * 播放礼物动效
     */
    private fun playGiftAnimation() {
        // The asset is decoded asynchronously. The drawable is set and started only in onComplete,
        // and a decode error leaves the image as it was.
        SVGAParser(this).decodeFromAssets("kaoyan_gift.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val svgaDrawable = SVGADrawable(videoItem)
                binding.ivGift.setImageDrawable(svgaDrawable)
                binding.ivGift.startAnimation()
            }

            override fun onError() {
            }
        })
    }

    /**
     * The order matters: resolveGradeName runs before the grade check in the filled count, because
     * that check reads selectedGrade, which resolveGradeName sets.
     */
    private fun bindUserExamInfo(bean: UserExamInfoBean) {
        binding.tips.text = bean.school_gift_sub_title
        binding.tipsTitle.text = bean.school_gift_title
        userExamInfo = bean
        binding.mineYear.setSubTxt(formatYear(bean.pubmed_year))
        binding.mineGrade.setSubTxt(resolveGradeName(bean))
        bindMajorItem(binding.mineTargetMajor1, bean.target_major_display)
        bindMajorItem(binding.mineTargetMajor2, bean.target_major2_display)
        bindSchoolItem(binding.mineTargetSchool1, bean.target_school_display)
        bindSchoolItem(binding.mineTargetSchool2, bean.target_school2_display)
        // Once the gift has been received, the header is hidden and the first row sits at the top.
        // Otherwise a -60dp top margin pulls the first row up over the header.
        if (bean.isIs_school_gift_received) {
            binding.head.setVisibility(View.GONE)
            val lp = binding.firstItem.getLayoutParams() as RelativeLayout.LayoutParams
            lp.topMargin = 0
            binding.firstItem.setLayoutParams(lp)
        } else {
            binding.head.setVisibility(View.VISIBLE)
            val lp = binding.firstItem.getLayoutParams() as RelativeLayout.LayoutParams
            lp.topMargin = DisplayUtil.dp2px(-60f)
            binding.firstItem.setLayoutParams(lp)
            // Only year, grade, the first major's second level and the first school list count
            // toward the four items. The second major and the second school never change the
            // count.
            filledCount = 0
            if (!StringUtils.isEmpty(bean.pubmed_year)) filledCount++
            if (selectedGrade != null) filledCount++
            if (bean.target_major_display != null && !TextUtils.isEmpty(bean.target_major_display.second_level)) filledCount++
            if (!CollectionUtils.isEmpty(bean.target_school_display)) filledCount++
            updateGiftProgress(filledCount)
        }
    }

    private fun bindMajorItem(item: MineItemView, major: BusinessMajorBean?) {
        // With no major or no first-level name, the row shows empty text instead of a partial
        // path.
        if (major == null || TextUtils.isEmpty(major.first_level_name)) {
            item.setSubTxt("")
            return
        }
        // The text is built as first level code plus name, then "/", then the second level. For
        // example, codes A1 and B2 with names X and Y give "A1X/B2Y". With no second-level name, a
        // themed placeholder takes the place of the second part.
        val builder = SpanUtils.with(item.getmTvSubTxt()).append(major.first_level + major.first_level_name).append("/")
        if (TextUtils.isEmpty(major.second_level_name)) {
            builder.append("请选择").setForegroundColor(
                ContextCompat.getColor(this, R.color.color_theme)
            )
        } else {
            builder.append(major.second_level + major.second_level_name)
        }
        // create() writes the built spans into the row's sub text view, so the result needs no
        // setSubTxt call.
        builder.create()
    }

    private fun bindSchoolItem(item: MineItemView, schools: MutableList<CodeBean>?) {
        // A null or empty list clears the row. Otherwise the school names are joined with commas,
        // in list order.
        if (CollectionUtils.isEmpty(schools)) {
            item.setSubTxt("")
            return
        }
        val names = ArrayList<String>()
        schools?.forEach {
            names.add(it.name)
        }
        item.setSubTxt(StringUtils.join(names, ","))
    }

    /**
     * When all 4 items are filled, the step tips are hidden and the completion text is shown. The
     * gift animation starts only if the tag is not already true, so repeated calls do not restart
     * it. Any count below 4 shows the static image and resets the tag to false, so the next
     * completion plays the animation again.
     */
    private fun updateGiftProgress(filled: Int) {
        filledCount = filled
        if (filledCount == 4) {
            binding.tvComplete.setVisibility(View.VISIBLE)
            binding.stepTips.root.setVisibility(View.INVISIBLE)
            binding.stepTipsPoint.setVisibility(View.INVISIBLE)
            if (binding.ivGift.getTag() !is Boolean || binding.ivGift.getTag() !== true) {
                binding.ivGift.setTag(true)
                playGiftAnimation()
            }
        } else {
            binding.tvComplete.setVisibility(View.GONE)
            binding.stepTips.root.setVisibility(View.VISIBLE)
            binding.stepTipsPoint.setVisibility(View.VISIBLE)
            binding.ivGift.setImageResource(R.mipmap.ic_gift_static)
            binding.ivGift.setTag(false)
        }
        // Each filled item advances the progress by a quarter of the track width
        val progressWidth = (binding.stepTipsProgress.getParent() as ViewGroup).getWidth() / 4 * filledCount
        // The bar is extended by half the point's width so that it ends under the point's centre.
        binding.stepTipsProgress.getLayoutParams().width = progressWidth + binding.stepTipsPoint.getWidth() / 2
        val leftMargin = DisplayUtil.dp2px(34f)
        val pointMargin = DisplayUtil.dp2px(48f)
        val mlp = binding.stepTips.root.getLayoutParams() as RelativeLayout.LayoutParams
        // The tips bubble and the point move right by the same progress width, from their own
        // fixed starting offsets of 34dp and 48dp.
        mlp.setMargins(leftMargin + progressWidth, mlp.topMargin, mlp.rightMargin, mlp.rightMargin)
        binding.stepTips.root.setLayoutParams(mlp)
        val pointLp = binding.stepTipsPoint.getLayoutParams() as RelativeLayout.LayoutParams
        pointLp.setMargins(pointMargin + progressWidth, mlp.topMargin, mlp.rightMargin, mlp.rightMargin)
        binding.stepTipsPoint.setLayoutParams(pointLp)
        binding.stepTips.tvCount.text = filledCount.toString()
    }

    /**
     * A numeric year such as "2025" becomes "2025(2024年12月初试)", which pairs the year with the year
     * before it. A null year gives "". A non-numeric year fails toInt, and the raw string is
     * returned unchanged.
     */
    private fun formatYear(year: String?): String {
        var year: String? = year
        try {
            val y = year?.toInt() ?: return ""
            year = String.format("%d(%d年12月初试)", y, y - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return year ?: ""
    }

    /**
     * Every grade is scanned, so if several grades share the index, the last one wins. If none
     * matches, selectedGrade keeps whatever value it had before.
     */
    private fun resolveGradeName(bean: UserExamInfoBean): String {
        gradeList.forEach { grade ->
            if (grade.index == bean.grade) {
                selectedGrade = grade
            }
        }
        return selectedGrade?.name ?: ""
    }


    private fun bindClickListeners() {
        binding.mineGrade.setOnClickListener { onViewClicked(it) }
        binding.mineYear.setOnClickListener { onViewClicked(it) }
        binding.mineTargetMajor1.setOnClickListener { onViewClicked(it) }
        binding.mineTargetMajor2.setOnClickListener { onViewClicked(it) }
        binding.mineTargetSchool1.setOnClickListener { onViewClicked(it) }
        binding.mineTargetSchool2.setOnClickListener { onViewClicked(it) }
        binding.ivGift.setOnClickListener { onViewClicked(it) }
    }

    /**
     * The picker shows formatted labels but keeps raw year strings as values. The entry equal to
     * the saved year is preselected, and null is passed when no entry matches.
     */
    override fun showYears(years: List<String>?) {
        val entities = ArrayList<PickerEntity<String>>()
        var selectedEntity: PickerEntity<String>? = null
        years?.forEach { value ->
            val entity = object : PickerEntity<String>(value) {
                override fun formatValue(entity: String): String {
                    return formatYear(entity)
                }
            }
            entities.add(entity)
            if (TextUtils.equals(userExamInfo?.pubmed_year, value)) {
                selectedEntity = entity
            }
        }
        PickerView(
            this, entities, object : PickerCallBack<PickerEntity<String>> {
                override fun onSelect(option1: PickerEntity<String>?, option2: PickerEntity<String>?, option3: PickerEntity<String>?) {
                    if (option1 == null) return
                    val params = HashMap<String, Any?>()
                    params["pubmed_year"] = option1.value
                    // The save request is sent before the event is posted, so a year that does not
                    // parse only skips the event, not the save.
                    presenter.modifyUserExamInfo(params)
                    try {
                        rxManager.postEvent(AppConstant.eventHomePageYearChanged, ExamYearUtils.selectYear(option1.value.toInt()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {
                }
            }, false
        ).selectOption(
            selectedEntity
        ).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_exam_info
    }

    override fun initData() {
        // presenter.attach must run before the calls in initView, which all go through the
        // presenter.
        presenter.attach(this, model)
    }

    override fun onCouponResult(bean: BaseBean<*>?) {
        // This hides the header and resets the first row's margin, the same layout change
        // bindUserExamInfo makes for a received gift.
        binding.head.setVisibility(View.GONE)
        val lp = binding.firstItem.getLayoutParams() as RelativeLayout.LayoutParams
        lp.topMargin = 0
        binding.firstItem.setLayoutParams(lp)
    }

    override fun onGiveUpResult(bean: BaseBean<*>?) {
        // The popup is updated with the response's data rendered as a string. If the bean or its
        // data is null, toString() yields "null".
        giftPopup?.markOwned(bean?.data.toString())
    }

    override fun showUserExamInfo(bean: UserExamInfoBean?) {
        // Only a non-null bean counts as a successful save. It rebinds the screen, shows the toast
        // and arms the change event for onPause.
        if (bean != null) {
            bindUserExamInfo(bean)
            showWarningToast("保存成功")
            hasSaved = true
        }
    }

    override fun getDefaultPageName(): PageName = PageName.POSTGRADUATE_INFO

    override fun onCourseResult(bean: BaseBean<*>?) {
        giftPopup?.markOwned(bean?.data.toString())
    }

    override fun initView() {
        bindClickListeners()
        // The preload result reaches this screen through the presenter's View callbacks, such as
        // showGrades. A network-error event retries the same load, but only while this activity is
        // on top.
        presenter.getPreloadInfo()
        rxManager.subscribeEvent<Any>(AppConstant.eventNetworkError) { o ->
            if (isTopActivity(this)) {
                networkErrorView.tryAgain { presenter.getPreloadInfo() }
            }
        }
        // The parent's width is 0 until layout, so the progress is computed again on a layout pass
        // that changed that width (the progress sets layout params, and each pass after it would
        // start another). This only happens while the gift has not yet been received.
        binding.stepTipsProgress.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // This starts at -1 so that the first layout pass always differs, even when the width
            // is 0.
            private var laidOutWidth = -1
            override fun onGlobalLayout() {
                val width = (binding.stepTipsProgress.parent as ViewGroup).width
                // The userExamInfo check skips passes that run before the first bind, when there
                // is no count to show yet.
                if (width != laidOutWidth && userExamInfo != null && !userExamInfo!!.isIs_school_gift_received) {
                    laidOutWidth = width
                    updateGiftProgress(filledCount)
                }
            }
        })
    }

    override fun showGiftCourse(courseBean: ExamCompleteGiftCourseBean?) {
        giftCourse = courseBean
        // Each call builds a new popup, replacing the reference to any earlier one. Product clicks
        // fetch the course, coupon clicks fetch the coupon, and cancelling reloads the exam info.
        giftPopup = ExamCompleteGiftCoursePopup(this, courseBean)
        giftPopup?.setActionListener(object : ExamCompleteGiftCoursePopup.ActionListener {
            override fun onProductClick(productId: String?) {
                presenter.getCourse(productId)
            }

            override fun onCancel() {
                presenter.loadExamInfo()
            }

            override fun onCouponDetail(couponId: String?) {
            }

            override fun onCouponClick(couponId: String?) {
                presenter.getCoupon(couponId)
            }
        })
        giftPopup?.showPopupWindow()
    }

    override fun showGrades(grades: MutableList<GradeWrapperBean.GradeBean>?, bean: UserExamInfoBean?) {
        // A null list becomes empty, so the grade picker opens with no options and
        // resolveGradeName finds no match.
        gradeList = grades ?: ArrayList<GradeWrapperBean.GradeBean>()
        bean?.let { bindUserExamInfo(it) }
    }

    override fun showCouponCourseStatus(bean: OwnedBean?) {
        // The popup is closed if it is showing. The activity finishes only when a back press armed
        // exitPending.
        if (giftPopup?.isShowing() == true) {
            giftPopup?.dismiss()
        }
        if (exitPending) {
            finish()
        }
    }


    /// 校验并保存
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing or wrongly typed extra casts to null and nothing is saved. Cancelled results
        // are ignored as well.
        if (requestCode == REQUEST_TARGET_MAJOR || requestCode == REQUEST_TARGET_MAJOR2) {
            if (resultCode == RESULT_OK && data != null) {
                val major: BusinessMajorBean? = data.getSerializableExtra("key_major_selected") as? BusinessMajorBean
                val params: HashMap<String, Any?> = HashMap()
                if (major != null) {
                    params[if (requestCode == REQUEST_TARGET_MAJOR) "target_major" else "target_major2"] = major
                    presenter.modifyUserExamInfo(params)
                }
            }
        }
        if (requestCode == REQUEST_TARGET_SCHOOL || requestCode == REQUEST_TARGET_SCHOOL2) {
            if (resultCode == RESULT_OK && data != null) {
                @Suppress("UNCHECKED_CAST")
                val selected: MutableList<CustomBean>? = data.getSerializableExtra("key_choice_selected") as? MutableList<CustomBean>
                // An empty school selection is ignored, so returning here never clears a saved
                // school list. Each choice is copied into a CodeBean built from its name and code.
                if (!CollectionUtils.isEmpty(selected)) {
                    val list = ArrayList<CodeBean>()
                    selected?.forEach {
                        list.add(CodeBean(it.name, it.code))
                    }
                    val params: HashMap<String, Any?> = HashMap()
                    params[if (requestCode == REQUEST_TARGET_SCHOOL) "target_school" else "target_school2"] = list
                    presenter.modifyUserExamInfo(params)
                }
            }
        }
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_gift -> {
                // Clicks on the gift do nothing until all four items are filled.
                if (filledCount >= 4) {
                    presenter.getGiftCourse()
                }
            }

            R.id.mine_grade -> {
                PickerView(
                    this, gradeList, object : PickerCallBack<GradeWrapperBean.GradeBean> {
                        override fun onSelect(option1: GradeWrapperBean.GradeBean?, option2: GradeWrapperBean.GradeBean?, option3: GradeWrapperBean.GradeBean?) {
                            // The grade is saved by its index, not its name. The screen updates
                            // only after the presenter calls showUserExamInfo.
                            if (option1 == null) return
                            val params = HashMap<String, Any?>()
                            params["grade"] = option1.index
                            presenter.modifyUserExamInfo(params)
                        }

                        override fun onCancel() {
                        }
                    }, false
                ).selectOption(selectedGrade).show()
            }

            R.id.mine_year -> {
                // This only requests the years. The picker opens when the presenter calls
                // showYears.
                presenter.getYears()
            }

            R.id.mine_target_major_1 -> {
                val info = userExamInfo ?: return
                MajorSelectorActivity.start(
                    this,
                    info.target_major_display,
                    REQUEST_TARGET_MAJOR
                )
            }

            R.id.mine_target_major_2 -> {
                val info = userExamInfo ?: return
                MajorSelectorActivity.start(
                    this,
                    info.target_major2_display,
                    REQUEST_TARGET_MAJOR2
                )
            }

            R.id.mine_target_school_1 -> {
                val info = userExamInfo ?: return
                // A school can be picked only after the matching major has a second level. The
                // current school codes are passed in so the selector can start from them.
                if (info.target_major_display == null || TextUtils.isEmpty(info.target_major_display.second_level)) {
                    showShortToast("请选择专业1")
                    return
                }
                val selected = ArrayList<String?>()
                info.target_school_display?.forEach {
                    selected.add(it.code)
                }
                SchoolSortActivity.startForResult(
                    this,
                    REQUEST_TARGET_SCHOOL,
                    3,
                    selected,
                    5,
                    "1"
                )
            }

            R.id.mine_target_school_2 -> {
                val info = userExamInfo ?: return
                // The second school is checked against the second major, which keeps it
                // independent of the first pair.
                if (info.target_major2_display == null || TextUtils.isEmpty(info.target_major2_display.second_level)) {
                    showShortToast("请选择专业2")
                    return
                }
                val selected = ArrayList<String?>()
                info.target_school2_display?.forEach {
                    selected.add(it.code)
                }
                SchoolSortActivity.startForResult(
                    this,
                    REQUEST_TARGET_SCHOOL2,
                    3,
                    selected,
                    5,
                    "2"
                )
            }
        }
    }


    override fun onCouponCourseChecked(bean: OwnedBean?) {
        // When the course is owned, the coupon course is given up, the header is hidden and any
        // pending exit completes. When it is not owned and the popup is showing, the user must
        // confirm in a second popup before giving it up and closing the gift popup.
        if (bean?.isIs_owned == true) {
            presenter.giveUpCouponCourse()
            binding.head.setVisibility(View.GONE)
            val lp = binding.firstItem.getLayoutParams() as RelativeLayout.LayoutParams
            lp.topMargin = 0
            binding.firstItem.setLayoutParams(lp)
            if (giftPopup?.isShowing() == true) {
                giftPopup?.dismiss()
            }
            if (exitPending) {
                finish()
            }
        } else {
            if (giftPopup?.isShowing() == true) {
                ConfirmGiftGiveUpPopup2(this).also {
                    it.setOnGiveUpClickListener {
                        presenter.giveUpCouponCourse()
                        giftPopup?.dismiss()
                    }
                }.showPopupWindow()
            }
        }
    }

    override fun onBackPressed() {
        // While the gift popup is open, the back press does not leave the screen. It reloads the
        // exam info and waits for a callback that checks exitPending.
        if (giftPopup?.isShowing() == true) {
            exitPending = true
            presenter.loadExamInfo()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // The change event is posted on the first pause after a confirmed save, and the flag is
        // cleared first so it is posted only once.
        if (hasSaved) {
            hasSaved = false
            rxManager.postEvent(AppConstant.eventUserInfoOrExamInfoChanged, null)
        }
    }
}
