/*
 * Shows the class-hour confirmation detail for one lesson section and lets the student either
 * confirm it with a star rating or raise an objection. initView reads the section id from the
 * launching intent and asks the presenter for the detail. The View callback
 * showClassHoursConfirmDetail fills in the text and chooses which panels are visible from the
 * auto-confirm flag and the student confirm status. Each click path sets isObjection, and feedback
 * for an objection, before submitSection builds the request map. showSubmitResult then returns a
 * result code to the caller and closes the screen.
 */
package com.melrevex.fxvip.ui.course.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.ClassHoursConfirmDetailBean
import com.melrevex.fxvip.databinding.ActivityCourseConfirmDetailBinding
import com.melrevex.fxvip.ui.course.contract.CourseConfirmDetailContract
import com.melrevex.fxvip.ui.course.model.CourseConfirmDetailModel
import com.melrevex.fxvip.ui.course.presenter.CourseConfirmDetailPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.FeedbackRatingView
import com.melrevex.fxvip.widget.dialog.CourseConfirmObjectionPopup
import org.apache.commons.lang3.StringUtils

/**
 * 课时确认详情
 */
class CourseConfirmDetailActivity : BaseAppActivity<CourseConfirmDetailPresenter, CourseConfirmDetailModel>(), CourseConfirmDetailContract.View {

    private val binding by BaseActivityViewBinding(ActivityCourseConfirmDetailBinding::class.java)
    // Filled by CourseConfirmDetailActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mTvSectionName: TextView? = null
    @JvmField var mTvTeacherName: TextView? = null
    @JvmField var mTvPlanTime: TextView? = null
    @JvmField var student_online_time: TextView? = null
    @JvmField var teacher_online_time: TextView? = null
    @JvmField var confirm_class_count: TextView? = null
    @JvmField var mLlFeedbackFrame: View? = null
    @JvmField var mFrvRatingView: FeedbackRatingView? = null
    @JvmField var mTvFeedbackContent: TextView? = null
    @JvmField var mLlHandleContentFrame: View? = null
    @JvmField var mTvHandleContent: TextView? = null
    @JvmField var mLlSure: View? = null
    @JvmField var mButtonSure: View? = null
    @JvmField var mEtFeedbackContent: EditText? = null
    @JvmField var mTvFeedbackContentSize: TextView? = null

    /**
     * Read from the intent extra in initView and sent as section_id. It is null if the extra was
     * not supplied.
     */
    private var sectionId: String? = null
    /**
     * Set by the click path just before submitSection runs, and decides which set of fields the
     * request carries.
     */
    private var isObjection: Boolean = false
    /**
     * Text returned by the objection popup; it is only put in the request when isObjection is
     * true.
     */
    private var feedback: String? = ""

    override fun getLayoutId(): Int = R.layout.activity_course_confirm_detail

    override fun initData() {
        // Gives the presenter this view and the model, which it uses for the query and submit
        // calls below.
        presenter.attach(this, model)
    }

    override fun showClassHoursConfirmDetail(bean: ClassHoursConfirmDetailBean) {
        binding.tvSectionName.text = bean.section_name
        binding.tvTeacherName.text = bean.teacher_name
        // Built as datetime, a space, the planned hours, then the hours label, for example
        // "<datetime> 2<hours label>".
        binding.tvPlanTime.text =
            bean.plan_lesson_datetime + " " + bean.plan_class_hours + getString(R.string.course_hours)
        binding.confirmClassCount.text =
            bean.actual_class_hours.toString() + getString(R.string.course_hours)
        binding.teacherOnlineTime.text = bean.real_duration.toString() + getString(R.string.minute)
        binding.studentOnlineTime.text = bean.stay_duration.toString() + getString(R.string.minute)

        // An auto-confirmed section ignores student_confirm_status: the rating is hidden and a
        // fixed system message is shown instead.
        if (bean.isIs_auto_confirm) { //自动确认
            binding.llFeedbackFrame.visibility = View.VISIBLE
            binding.frvRatingView.visibility = View.GONE
            binding.tvFeedbackContent.visibility = View.VISIBLE
            binding.tvFeedbackContent.text = "学员没有确认，系统自动确认了课时"

        } else {
            // Statuses other than 1, 3, 4 and 5 change no visibility, so the layout's defaults
            // stay in place.
            when (bean.student_confirm_status) {
                STATUS_PENDING_CONFIRM -> {// 待确认
                    binding.llSure.visibility = View.VISIBLE
                    binding.llFeedbackFrame.visibility = View.VISIBLE
                    binding.tvFeedbackContent.visibility = View.GONE

                    // This runs each time a pending detail is shown, and adds another watcher each
                    // time. The counter shows the current character count of the typed evaluation.
                    binding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            binding.tvFeedbackContentSize.text = s!!.length.toString()
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                    })

                }
                // The feedback frame opens only when at least one of evaluation text, feedback
                // text or a positive star value exists.
                STATUS_REVIEW_3, STATUS_REVIEW_4, STATUS_REVIEW_5 -> { // 3,4,5 审核中
                    if (!StringUtils.isEmpty(bean.evaluation)
                        || !StringUtils.isEmpty(bean.feedback)
                        || bean.evaluation_star > 0
                    ) {

                        binding.llFeedbackFrame.visibility = View.VISIBLE
                        // Feedback text wins over evaluation text. With feedback "x" and
                        // evaluation "y", only "x" is shown.
                        if (!StringUtils.isEmpty(bean.feedback)){
                            binding.tvFeedbackContent.visibility = View.VISIBLE
                            binding.tvFeedbackContent.text = bean.feedback
                        }else if (!StringUtils.isEmpty(bean.evaluation)){
                            binding.tvFeedbackContent.visibility = View.VISIBLE
                            binding.tvFeedbackContent.text = bean.evaluation
                        }else{
                            binding.tvFeedbackContent.visibility = View.GONE
                        }
                        if (bean.evaluation_star > 0) {
                            binding.frvRatingView.visibility = View.VISIBLE
                            binding.frvRatingView.ratingValue = bean.evaluation_star
                            // The stored rating is displayed read-only, so the student cannot
                            // change it while the section is under review.
                            binding.frvRatingView.setEnable(false)
                        } else {
                            binding.frvRatingView.visibility = View.GONE
                        }
                    }

                    // The handling opinion is shown independently of the feedback frame, so it can
                    // appear when there is no feedback.
                    if (!StringUtils.isEmpty(bean.opinion_processing)) { //处理意见
                        binding.llHandleContentFrame.visibility = View.VISIBLE
                        binding.tvHandleContent.text = bean.opinion_processing
                    }
                }
            }
        }

    }

    /**
     * The response body is not read. Result code 100 tells the launching activity that a
     * submission happened.
     */
    override fun showSubmitResult(bean: BaseBean<*>?) {
        showWarningToast(getString(R.string.submit_success))
        setResult(RESULT_CODE_SUBMIT)
        finish()
    }

    override fun initView() {
        sectionId = intent.getStringExtra(SECTION_UUID_KEY)

        presenter.queryClassHoursConfirmDetailBean(sectionId) // 查询课时确认详情

        // Assigning flags replaces any existing paint flags, leaving only the underline.
        binding.btnObjection.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // 选择了评分后才能确认
        binding.frvRatingView.setCallBack { t ->
            val rating = t as Int?
            if (rating != null) {
                // A callback value of null leaves the button as it was. A rating of 0 disables the
                // button, and any positive rating enables it.
                binding.btnSure.isEnabled = rating > 0
            }
        }

        // All three buttons share onViewClicked, which branches on the view id.
        binding.ivBack.setOnClickListener(this::onViewClicked)
        binding.btnSure.setOnClickListener(this::onViewClicked)
        binding.btnObjection.setOnClickListener(this::onViewClicked)
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back ->
                finish() //返回

            R.id.btn_sure -> { //确认并且提交
                // Cleared here so that an earlier objection attempt does not make a normal
                // confirmation send objection fields.
                isObjection = false
                submitSection()
            }

            R.id.btn_objection -> {//我有异议
                val objectionPopup = CourseConfirmObjectionPopup(this)
                // Submitting an objection does not depend on the rating. The popup's text becomes
                // the feedback, and the request is sent at once.
                objectionPopup.setCallBack { t ->
                    isObjection = true
                    feedback = t as String?
                    submitSection()
                }
                objectionPopup.showPopupWindow()
            }
        }
    }

    /**
     * 确认并且提交
     */
    private fun submitSection() {
        // The keys must match what the presenter's submit request expects. section_id and
        // is_objection are always present.
        val hashMap = HashMap<String?, Any?>()
        hashMap["section_id"] = sectionId
        hashMap["is_objection"] = isObjection
        // An objection sends a zero star value and an empty evaluation, and puts the popup text in
        // feedback.
        if (isObjection) {
            hashMap["evaluation_star"] = 0
            hashMap["evaluation"] = ""
            hashMap["feedback"] = feedback
        } else {
            val evaluationStar: Int = binding.frvRatingView.ratingValue
            // This is a second guard besides the button state. For example, a rating of 0 stops
            // here with a toast and nothing is sent.
            if (evaluationStar < 1) {
                showWarningToast(getString(R.string.please_select_rating))
                return
            }

            hashMap["evaluation_star"] = evaluationStar
            // A confirmation takes the typed evaluation and sends an empty feedback string.
            hashMap["evaluation"] = binding.etFeedbackContent.text.toString()
            hashMap["feedback"] = ""
        }

        presenter.submitClassHoursConfirm(hashMap)
    }

    companion object {

        private const val SECTION_UUID_KEY = "sectionUuid"

        /**
         * The request code and the result code share the value 100. The caller receives
         * RESULT_CODE_SUBMIT only after a successful submit.
         */
        private const val REQUEST_CODE_SUBMIT = 100
        private const val RESULT_CODE_SUBMIT = 100

        /**
         * Status 1 means waiting for the student to confirm. Statuses 3, 4 and 5 are all handled
         * as under review.
         */
        private const val STATUS_PENDING_CONFIRM = 1
        private const val STATUS_REVIEW_3 = 3
        private const val STATUS_REVIEW_4 = 4
        private const val STATUS_REVIEW_5 = 5

        @JvmStatic
        fun start(activity: Activity, sectionUuid: String?) {
            val intent = Intent(activity, CourseConfirmDetailActivity::class.java)
            intent.putExtra(SECTION_UUID_KEY, sectionUuid)
            // The activity is opened for a result, so the caller's onActivityResult can react to a
            // submission.
            activity.startActivityForResult(intent, REQUEST_CODE_SUBMIT)
        }
    }

}
