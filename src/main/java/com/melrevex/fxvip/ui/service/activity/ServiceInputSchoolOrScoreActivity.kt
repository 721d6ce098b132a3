/*
 * Shows a form for entering or viewing exam-score details, or for recording an admitted school and
 * major. The launching intent chooses one of three modes. onCreate stores the mode in the view
 * model, builds one row per ViewParams entry into llInputRoot, wires LiveData observers, then
 * registers the picker launchers. Text rows push edits into view-model LiveData, whose observers
 * decide whether submit is enabled. Submitting uploads any picked screenshots first, stores the
 * returned paths, then asks the view model to upload. Row behaviour depends on list position, so
 * the ViewParams lists, createItemView's index branches and the getChildAt lookups must stay in
 * step.
 */
package com.melrevex.fxvip.ui.service.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.forEachIndexed
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.displayRoundCornersWithRadii
import com.melrevex.common.ext.registerIntentLauncher
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.AdmittedCollegeBean
import com.melrevex.fxvip.databinding.ActivityServiceInputSchoolOrScoreBinding
import com.melrevex.fxvip.databinding.ItemServiceUploadInfoDetailBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.base.activity.ImageDetailActivity
import com.melrevex.fxvip.ui.mine.activity.SelectSchoolActivity
import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity.Companion.InputMode
import com.melrevex.fxvip.ui.service.dialog.ExampleForUploadScoreDialog
import com.melrevex.fxvip.ui.service.viewmodel.ServiceInputSchoolOrScoreViewModel
import com.melrevex.fxvip.utils.UploadImageUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.bindViewWithTag
import com.melrevex.fxvip.utils.extensions.getColor as resColor
import com.melrevex.fxvip.utils.extensions.withFont
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import rx.subscriptions.CompositeSubscription

class ServiceInputSchoolOrScoreActivity : BaseAppVMActivity() {

    /**
     * Assigned in onCreate and read only from onChooseImageClick, which runs on a tap, so it is
     * set before first use.
     */
    private lateinit var mChooseImageLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned in onCreate. Select rows hand it to SelectSchoolActivity, and its callback updates
     * the college and major rows.
     */
    private lateinit var goSelectSchoolLauncher: ActivityResultLauncher<Intent>
    /**
     * Row order matters: createItemView maps index 0..4 to year, candidate number, math, English
     * and Chinese. Only the first two are required and gate the submit button. The list is lazy,
     * so only the list for the active mode is built.
     */
    private val uploadScoreParams by lazy {
        listOf(
            ViewParams("年份", true, ViewParams.Mode.Input),
            ViewParams("准考证号", true, ViewParams.Mode.Input),
            ViewParams("数学", false, ViewParams.Mode.Input),
            ViewParams("英语", false, ViewParams.Mode.Input),
            ViewParams("语文", false, ViewParams.Mode.Input, isEnd = true),
        )
    }
    /**
     * All rows are read-only Text rows with no asterisk; the uploadedScore observer fills them by
     * position 0..4.
     */
    private val viewScoreParams by lazy {
        listOf(
            ViewParams("年份", false, ViewParams.Mode.Text),
            ViewParams("准考证号", false, ViewParams.Mode.Text),
            ViewParams("数学", false, ViewParams.Mode.Text),
            ViewParams("英语", false, ViewParams.Mode.Text),
            ViewParams("语文", false, ViewParams.Mode.Text, isEnd = true),
        )
    }
    /**
     * The two Select rows must stay at positions 0 and 1, because updateCurrentCollege and
     * updateMajor write into getChildAt(0) and getChildAt(1). Year and candidate number sit at 2
     * and 3 to match createItemView's UploadCollege branch.
     */
    private val uploadCollegeParams by lazy {
        listOf(
            ViewParams("录取学校", true, ViewParams.Mode.Select),
            ViewParams("录取专业", true, ViewParams.Mode.Select),
            ViewParams("年份", false, ViewParams.Mode.Input),
            ViewParams("准考证号", false, ViewParams.Mode.Input, isEnd = true),
        )
    }
    private val binding by activityViewBinding(ActivityServiceInputSchoolOrScoreBinding::inflate)
    private val viewModel by BaseVMActivityViewModelDelegate(ServiceInputSchoolOrScoreViewModel::class.java)
    /**
     * Handed to UploadImageUtils.uploadImages and cleared in onDestroy.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Enabled from construction, and the title-bar back button also routes here through the
     * dispatcher, so both exits share one check. When isSubmittable returns true, a confirm dialog
     * is shown instead of leaving.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.isSubmittable()) {
                createExitDialog().show()
            } else {
                finish()
            }
        }
    }

    companion object {

        /**
         * For callers that do not need to touch the intent; forwards everything with no intent
         * callback.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(
            context: Context,
            mode: InputMode,
            launcher: ActivityResultLauncher<Intent>? = null,
            stepId: String, courseId: String,
        ) = launchWithCallback(
            context, mode, launcher, stepId, courseId
        )

        /**
         * Builds the intent, lets function add extras, then starts it. The mode travels as its
         * enum ordinal under the InputMode class name, so initIntentData must decode it with the
         * same enum order.
         */
        @JvmStatic
        @JvmOverloads
        fun launchWithCallback(
            context: Context,
            mode: InputMode,
            launcher: ActivityResultLauncher<Intent>? = null,
            stepId: String, courseId: String,
            function: ((Intent) -> Unit)? = null,
        ) {
            val intent = Intent(context, ServiceInputSchoolOrScoreActivity::class.java)
            intent.putExtra(InputMode::class.java.name, mode.ordinal)
            intent.putExtra("stepId", stepId)
            intent.putExtra("courseId", courseId)
            // Runs before launch, so any extras the caller adds are part of the started intent.
            function?.invoke(intent)
            // launch returns Unit, which is non-null, so the elvis branch runs only when launcher
            // is null; then nothing is delivered back as a result.
            launcher?.launch(intent) ?: context.startActivity(intent)
        }

        /**
         * Same as launch without a launcher, so the activity always starts through
         * context.startActivity.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            mode: InputMode,
            stepId: String, courseId: String,
        ) = launchWithCallback(
            context,
            mode,
            stepId = stepId,
            courseId = courseId
        )

        /**
         * Declaration order fixes the ordinals sent through the intent; reordering the constants
         * changes which mode an int means.
         */
        enum class InputMode {
            UploadScore,
            ViewScore,
            UploadCollege
        }
    }

    /**
     * must adds a red asterisk to the title, and isEnd hides the divider under the row. onlyNumber
     * picks a numeric or text keyboard for Input rows; every list here keeps its default of true.
     */
    data class ViewParams(
        val title: String,
        val must: Boolean,
        val mode: Mode,
        val isEnd: Boolean = false,
        val onlyNumber: Boolean = true,
    ) {
        /**
         * Input shows the EditText and Text shows a read-only TextView. Select shows a prompt with
         * an arrow, and tapping the row opens SelectSchoolActivity.
         */
        enum class Mode {
            Input,
            Text,
            Select
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added before the mode is known; the callback reads the view model only when back is
        // pressed.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        // Must run before initView, which branches on viewModel.inputMode.
        initIntentData()
        initView()
        observeData()
        // A null or empty selection leaves imageUris untouched and only shows a toast. Otherwise
        // the list replaces it and the imageUris observer re-renders the thumbnails.
        mChooseImageLauncher = UploadImageUtils.createActivityLauncher(this) { uris ->
            val images: List<Uri>? = uris?.toList()?.takeIf { it.isNotEmpty() }
            if (images != null) {
                viewModel.imageUris.value = images
            } else {
                showToast("未获取需要上传的图片")
            }
        }
        goSelectSchoolLauncher = registerIntentLauncher { data ->
            data ?: return@registerIntentLauncher
            // A missing extra reads as false.
            viewModel.publicFlag = data.getBooleanExtra("isManual", false)
            // The parcelable read is wrapped, so any failure while unparcelling yields null and
            // leaves the current college as it is.
            val collegeBean: AdmittedCollegeBean? = runCatching {
                // Set before reading so unparcelling uses the bean's own class loader.
                data.setExtrasClassLoader(AdmittedCollegeBean::class.java.classLoader)
                // From TIRAMISU on, the typed overload is used; older levels need the deprecated
                // generic call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data.getParcelableExtra(
                        "admittedCollege",
                        AdmittedCollegeBean::class.java
                    )
                else
                    @Suppress("DEPRECATION") data.getParcelableExtra<AdmittedCollegeBean>("admittedCollege")
            }.getOrNull()
            // College and major are applied independently, so a result may update either row
            // alone.
            if (null != collegeBean) {
                updateCurrentCollege(collegeBean)
            }
            val major = data.getStringExtra("KEY_MAJOR_INFO")
            if (null != major) {
                updateMajor(major)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing unsubscribes whatever the composite holds at this point, so pending upload
        // callbacks cannot reach this activity after it is destroyed.
        subscriptions.clear()
    }

    /**
     * Called by observers on every change of the four gating LiveData; ViewScore falls into the
     * empty branch and never touches the button. Example: in UploadScore with year typed and
     * candidate number still "", isNullOrBlank is true, so the button stays disabled. Typing one
     * digit into the second row enables it.
     */
    private fun updateSubmitButton() {
        when (viewModel.inputMode) {
            InputMode.UploadScore -> {
                // 处理上传高考成绩情况
                if (viewModel.year.value.isNullOrBlank()
                    || viewModel.candidateNumber.value.isNullOrBlank()
                ) {
                    disableSubmit()
                    return
                }
                enableSubmit()
            }

            InputMode.UploadCollege -> {
                // UploadCollege needs both a picked college bean and a non-blank collegeName,
                // which updateMajor sets from the major row.
                if (viewModel.admittedCollege.value == null) {
                    disableSubmit()
                    return
                }
                if (viewModel.collegeName.value.isNullOrBlank()) {
                    disableSubmit()
                    return
                }
                enableSubmit()
            }

            else -> {
            }
        }
    }

    /**
     * 根据类型进行布局以及逻辑绑定, 需按照要求的顺序进行传入
     */
    private fun createItemView(params: ViewParams, index: Int): View {
        // Each row gets its own binding, and its root is what llInputRoot adds and what later
        // lookups bind again.
        val binding = ItemServiceUploadInfoDetailBinding.inflate(layoutInflater)
        if (params.must) {
            // Required titles get a trailing star coloured on its own. For title "年份" (length 2),
            // startIndex is 2 after the title is appended, and the span covers [2, 3), the star
            // only.
            binding.tvTitle.text = SpannedString(SpannableStringBuilder().apply {
                append(params.title)
                val color = resColor(R.color.color_price_red)
                val span = ForegroundColorSpan(color)
                val startIndex = length
                append("*")
                setSpan(span, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
        } else {
            binding.tvTitle.text = params.title
        }
        // INVISIBLE rather than GONE keeps the last row the same height as the others.
        binding.divideLine.visibility = if (params.isEnd) View.INVISIBLE else View.VISIBLE
        when (params.mode) {
            ViewParams.Mode.Input -> {
                binding.etContent.visibility = View.VISIBLE
                // Every list here leaves onlyNumber true, so Input rows get the number keyboard.
                if (params.onlyNumber) {
                    binding.etContent.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    binding.etContent.inputType = InputType.TYPE_CLASS_TEXT
                }
                // index is the row's position in its list. Each branch below wires the field at
                // that position to one view-model LiveData, so the list order decides which value
                // a field writes.
                when (viewModel.inputMode) {
                    InputMode.UploadScore -> {
                        when (index) {
                            0 -> {
                                binding.etContent.addTextChangedListener(object : TextWatcher {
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

                                    // Writes on every edit, and the year observer re-checks the
                                    // submit button. Clearing the field stores an empty string,
                                    // which isNullOrBlank treats as missing.
                                    override fun afterTextChanged(s: Editable?) {
                                        viewModel.year.value = s?.toString()
                                    }
                                })
                                binding.etContent.hint = "请输入高考${params.title}"
                                // Assigning filters replaces any the layout set; input stops at 5
                                // characters.
                                binding.etContent.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                            }

                            1 -> {
                                binding.etContent.addTextChangedListener(object : TextWatcher {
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

                                    // Feeds the second required field of UploadScore; capped at 15
                                    // characters below.
                                    override fun afterTextChanged(s: Editable?) {
                                        viewModel.candidateNumber.value = s?.toString()
                                    }
                                })
                                binding.etContent.hint = "请输入高考${params.title}"
                                binding.etContent.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                            }

                            2 -> {
                                binding.etContent.addTextChangedListener(object : TextWatcher {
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

                                    // mathScore, englishScore and chineseScore have no observer
                                    // here, so these three rows never change the submit state.
                                    override fun afterTextChanged(s: Editable?) {
                                        viewModel.mathScore.value = s?.toString()
                                    }
                                })
                                binding.etContent.hint = "请输入高考${params.title}分数"
                                binding.etContent.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                            }

                            3 -> {
                                binding.etContent.addTextChangedListener(object : TextWatcher {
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

                                    override fun afterTextChanged(s: Editable?) {
                                        viewModel.englishScore.value = s?.toString()
                                    }
                                })
                                binding.etContent.hint = "请输入高考${params.title}分数"
                                binding.etContent.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                            }

                            4 -> {
                                binding.etContent.addTextChangedListener(object : TextWatcher {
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

                                    override fun afterTextChanged(s: Editable?) {
                                        viewModel.chineseScore.value = s?.toString()
                                    }
                                })
                                binding.etContent.hint = "请输入高考${params.title}分数"
                                binding.etContent.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                            }
                        }
                    }

                    // Rows 0 and 1 in this mode are Select rows handled further down, so only
                    // indices 2 and 3 get text watchers.
                    InputMode.UploadCollege -> {
                        when (index) {
                            2 -> {
                                binding.etContent.addTextChangedListener(object : TextWatcher {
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

                                    override fun afterTextChanged(s: Editable?) {
                                        // Shares the year LiveData with UploadScore; its observer
                                        // still calls updateSubmitButton, but the UploadCollege
                                        // branch does not check year.
                                        viewModel.year.value = s?.toString()
                                    }
                                })
                                binding.etContent.hint = "请输入高考${params.title}"
                                binding.etContent.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                            }

                            3 -> {
                                binding.etContent.addTextChangedListener(object : TextWatcher {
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

                                    override fun afterTextChanged(s: Editable?) {
                                        // Likewise not part of the UploadCollege submit check.
                                        viewModel.candidateNumber.value = s?.toString()
                                    }
                                })
                                binding.etContent.hint = "请输入高考${params.title}"
                                binding.etContent.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                            }
                        }
                    }

                    else -> {

                    }
                }
            }

            // Text rows stay empty until the uploadedScore observer writes into tvContent.
            ViewParams.Mode.Text -> {
                binding.tvContent.visibility = View.VISIBLE
            }

            ViewParams.Mode.Select -> {
                // The hint colour marks the prompt as a placeholder. updateCurrentCollege and
                // updateMajor later replace the text but not this colour.
                binding.tvContent.setTextColor(resColor(R.color.color_hint))
                binding.tvContent.text = SpannedString(SpannableStringBuilder().withFont(R.font.harmonyos_sans_sc_number_regular) {
                    append("请选择${params.title}")
                })
                binding.tvContent.visibility = View.VISIBLE
                binding.ivRightArrow.visibility = View.VISIBLE
                // The whole row is the tap target, debounced against repeated taps. The last
                // argument is true for the school row at index 0 and false for the major row.
                ClickUtils.applySingleDebouncing(binding.root) {
                    // 打开选择学校
                    SelectSchoolActivity.startWithIntentFunction(
                        this@ServiceInputSchoolOrScoreActivity,
                        goSelectSchoolLauncher,
                        index == 0
                    )
                }
            }
        }
        return binding.root
    }

    /**
     * Disabled state only; a click listener set earlier stays attached but does not fire while the
     * button is disabled.
     */
    private fun disableSubmit() {
        binding.button.apply {
            isEnabled = false
            setBackgroundColor(resColor(R.color.color_hint))
        }
    }

    /**
     * Sets the click handler again each time the button becomes enabled. The handler reads
     * inputMode and the current images when tapped, not when enabled.
     */
    private fun enableSubmit() {
        binding.button.apply {
            isEnabled = true
            setBackgroundColor(resColor(R.color.color_theme))
            ClickUtils.applySingleDebouncing(this) {
                when (viewModel.inputMode) {
                    InputMode.UploadScore -> {
                        val imageUris: List<Uri>? = viewModel.imageUris.value
                        // With no screenshots the form is uploaded at once. Otherwise the form
                        // upload waits until uploadImages reports success and imagePaths has been
                        // refilled.
                        if (imageUris.isNullOrEmpty()) {
                            viewModel.uploadScore()
                        } else {
                            uploadImages(imageUris) {
                                viewModel.uploadScore()
                            }
                        }
                    }

                    InputMode.UploadCollege -> {
                        val imageUris: List<Uri>? = viewModel.imageUris.value
                        if (imageUris.isNullOrEmpty()) {
                            viewModel.uploadCollege()
                        } else {
                            uploadImages(imageUris) {
                                viewModel.uploadCollege()
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Built fresh on each back press; any mode other than the two upload modes gets an empty
     * message.
     */
    private fun createExitDialog(): Dialog {
        val message = when (viewModel.inputMode) {
            InputMode.UploadScore -> "高考分数尚未提交,确认退出吗?"
            InputMode.UploadCollege -> "录取学校尚未提交,确认退出吗?"
            else -> ""
        }
        return CommonDialog.Builder(this)
            .setMessage(message)
            .setConfirmText(getString(R.string.make_sure))
            .setCancelText(getString(R.string.dialog_cancel))
            .setListener(object : CommonDialog.OnListener {
                // Confirm leaves the screen; cancel does nothing here, and the form keeps what was
                // typed.
                override fun onConfirm(dialog: Dialog?) {
                    finish()
                }

                override fun onCancel(dialog: Dialog?) {

                }
            }).dialog
    }

    private fun initIntentData() {
        // -1 marks a missing extra and maps to null. Example: UploadCollege is sent as ordinal 2,
        // so values()[2] restores it.
        val mode = intent.getIntExtra(InputMode::class.java.name, -1)
            .let { if (it == -1) null else InputMode.values()[it] }
        if (mode != null) {
            viewModel.inputMode = mode
        } else {
            // A missing mode shows a toast and closes the screen.
            showToast("数据异常")
            finish()
        }
        // Absent ids leave the view model's current values unchanged.
        intent.getStringExtra("stepId")?.let {
            viewModel.stepId = it
        }
        intent.getStringExtra("courseId")?.let {
            viewModel.courseId = it
        }
    }

    private fun initView() {
        // Sends title-bar back through the dispatcher, so backPressedCallback decides whether to
        // confirm.
        binding.titleBar.setBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Clearing first keeps each child's index equal to its params index, which the index-based
        // lookups rely on.
        binding.llInputRoot.removeAllViews()
        // Each row fills the width, with the dp_56_5 height and dp_14 side margins.
        fun bindInputViewList(paramsGroup: List<ViewParams>) {
            paramsGroup.forEachIndexed { i, param ->
                binding.llInputRoot.addView(
                    createItemView(param, i),
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtil.getDimensionPixelSize(R.dimen.dp_56_5)
                    ).apply {
                        setMargins(
                            DisplayUtil.getDimensionPixelSize(R.dimen.dp_14),
                            0,
                            DisplayUtil.getDimensionPixelSize(R.dimen.dp_14),
                            0
                        )
                    })
            }
        }
        when (viewModel.inputMode) {
            InputMode.UploadScore -> {
                // 根据传入模式进行初始化各不相同
                binding.titleBar.setTitleTxt(getString(R.string.ncee_score))
                binding.tvUploadTitle.text = getString(R.string.upload_ncee_score_screenshot)
                bindInputViewList(uploadScoreParams)
                // Starts disabled because the required fields are empty; the observers enable it
                // once they are filled.
                disableSubmit()
                binding.tvSignExample.visibility = View.VISIBLE
                // Shows the picker prompt; renderImages hides it once images arrive.
                bindScreenshotTip()
                binding.uploadRoot.tvUploadTip.text = getString(R.string.upload_ncee_score_screenshot_tip)
                ClickUtils.applySingleDebouncing(binding.tvSignExample) { it.onUploadExampleClick() }
            }

            InputMode.UploadCollege -> {
                // 根据传入模式进行初始化各不相同
                binding.titleBar.setTitleTxt(getString(R.string.accepted_college))
                binding.tvUploadTitle.text = getString(R.string.upload_accepted_college_screenshot)
                disableSubmit()
                bindInputViewList(uploadCollegeParams)
                // This mode also takes screenshots but sets up no example link.
                bindScreenshotTip()
                binding.uploadRoot.tvUploadTip.text = getString(R.string.upload_accepted_college_screenshot_tip)
            }

            InputMode.ViewScore -> {
                // 根据传入模式进行初始化各不相同
                binding.titleBar.setTitleTxt(getString(R.string.ncee_score))
                binding.tvUploadTitle.text = getString(R.string.upload_ncee_score_screenshot)
                bindInputViewList(viewScoreParams)
                // ViewScore has no submit path; hiding flButtonRoot also hides the button that
                // updateSubmitButton skips for this mode.
                binding.flButtonRoot.visibility = View.GONE
                binding.tvSignExample.visibility = View.VISIBLE
                ClickUtils.applySingleDebouncing(binding.tvSignExample) { it.onViewExampleClick() }
                // Fields and images appear only when uploadedScore emits; the observer in
                // observeData writes them.
                viewModel.loadUploadedScore()
            }
        }
    }

    private fun observeData() {
        // These four observers are the only callers of updateSubmitButton, so only these values
        // gate submission.
        viewModel.admittedCollege.observe(this) {
            updateSubmitButton()
        }
        viewModel.collegeName.observe(this) {
            updateSubmitButton()
        }
        viewModel.year.observe(this) {
            updateSubmitButton()
        }
        viewModel.candidateNumber.observe(this) {
            updateSubmitButton()
        }
        // Null maps to an empty list, which renderImages shows as an empty horizontal list.
        viewModel.imageUris.observe(this) { imageUris ->
            renderImages(imageUris?.map(Uri::toString) ?: emptyList())
        }
        // Fills rows by child position through each row's binding; a null score or field clears
        // that row's text.
        viewModel.uploadedScore.observe(this) { uploadScore ->
            binding.llInputRoot.forEachIndexed { i, view ->
                view.bindViewWithTag(ItemServiceUploadInfoDetailBinding::bind) {
                    tvContent.text = when (i) {
                        0 -> uploadScore?.totalScore
                        1 -> uploadScore?.place
                        2 -> uploadScore?.math
                        3 -> uploadScore?.english
                        4 -> uploadScore?.language
                        else -> null
                    }?.toString()
                }
            }
            // A null score or null list counts as zero and hides the image area. Otherwise null
            // URLs are dropped before rendering.
            when (uploadScore?.scoreUrl?.size ?: 0) {
                0 -> binding.clImageRoot.visibility = View.GONE
                else -> {
                    binding.clImageRoot.visibility = View.VISIBLE
                    renderImages(uploadScore?.scoreUrl?.filterNotNull() ?: emptyList())
                }
            }
        }
    }

    /**
     * UploadScore and ViewScore both open the same example dialog.
     */
    private fun View.onUploadExampleClick() {
        ExampleForUploadScoreDialog().showIfNotAdded(supportFragmentManager)
    }

    private fun View.onViewExampleClick() {
        ExampleForUploadScoreDialog().showIfNotAdded(supportFragmentManager)
    }

    // 绑定图片布局
    private fun renderImages(images: List<String>) {
        // Every call hides the picker prompt. One image uses ivSingleImage; any other count,
        // including zero, goes to the horizontal list.
        binding.uploadRoot.root.visibility = View.GONE
        // Example: one picked image shows in ivSingleImage with dp_8 corners and opens the detail
        // screen on tap. Three images go to the list, and tapping the second opens the detail
        // screen at position 1.
        if (images.size == 1) {
            binding.ivSingleImage.apply {
                visibility = View.VISIBLE
                DisplayUtil.getDimensionPixelSize(R.dimen.dp_8).toFloat().let {
                    displayRoundCornersWithRadii(images[0], it, it, it, it)
                }
                ClickUtils.applySingleDebouncing(this) {
                    ImageDetailActivity.start(context, ArrayList(images))
                }
            }
            binding.rcvScreenshot.visibility = View.GONE
        } else {
            binding.ivSingleImage.visibility = View.GONE
            binding.rcvScreenshot.apply {
                visibility = View.VISIBLE
                // The decoration is added only once, so repeated renders do not stack extra
                // spacing.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        NormalLinearItemDecoration(0, 0, DisplayUtil.getDimensionPixelSize(R.dimen.dp_5), 0)
                    )
                }
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Each render creates a new adapter over a copy of the list, replacing the
                // previous one.
                val imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                    R.layout.item_service_upload_image,
                    ArrayList(images)
                ) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        // The item layout's root must be an ImageView for the cast below.
                        val radius = DisplayUtil.getDimensionPixelSize(R.dimen.dp_8).toFloat()
                        (holder.itemView as ImageView).displayRoundCornersWithRadii(item, radius, radius, radius, radius)
                    }
                }
                imageAdapter.setOnItemClickListener { _, _, position ->
                    ImageDetailActivity.start(context, ArrayList(images), position)
                }
                adapter = imageAdapter
            }
        }
    }

    /**
     * Used by both upload modes; it makes the prompt visible and makes tapping it open the picker.
     */
    private fun bindScreenshotTip() {
        binding.uploadRoot.root.apply {
            ClickUtils.applySingleDebouncing(this) { it.onChooseImageClick() }
            visibility = View.VISIBLE
        }
    }

    /**
     * Chosen images come back through the mChooseImageLauncher callback set in onCreate.
     */
    private fun View.onChooseImageClick() {
        UploadImageUtils.openPickerFromActivity(
            this@ServiceInputSchoolOrScoreActivity,
            mChooseImageLauncher,
            9
        )
    }

    // 更新当前的学校和专业
    private fun updateCurrentCollege(college: AdmittedCollegeBean) {
        // Setting the LiveData first lets its observer re-check the submit button. Row 0 must be
        // the school Select row.
        viewModel.admittedCollege.value = college
        binding.llInputRoot.getChildAt(0).bindViewWithTag(ItemServiceUploadInfoDetailBinding::bind) {
            tvContent.text = college.name
        }
    }

    /**
     * Stores the major in collegeName, which updateSubmitButton checks for UploadCollege, and
     * shows it in row 1.
     */
    private fun updateMajor(major: String) {
        viewModel.collegeName.value = major
        binding.llInputRoot.getChildAt(1).bindViewWithTag(ItemServiceUploadInfoDetailBinding::bind) {
            tvContent.text = major
        }
    }

    private fun uploadImages(images: List<Uri>, onSuccess: () -> Unit) {
        // Progress updates the indicator's text; success and error both stop it, so it cannot stay
        // up after the upload ends.
        showLoading("正在上传截图中")
        // Example: a progress callback with current 3 and total 5 changes the indicator to "当前进度
        // 3/5".
        UploadImageUtils.uploadImages(
            this,
            images,
            subscriptions,
            { current, total -> showLoading("当前进度 $current/$total") },
            {
                stopLoading()
                showToast("上传成功")
                // The returned paths replace any from an earlier attempt before onSuccess starts
                // the form upload.
                viewModel.imagePaths.apply {
                    clear()
                    addAll(it)
                }
                onSuccess.invoke()
            },
            {
                // On failure the form is not submitted; the toast shows the returned message or a
                // default text. The button stays enabled for another try.
                stopLoading()
                showToast(it ?: "上传失败")
            }
        )
    }

}
