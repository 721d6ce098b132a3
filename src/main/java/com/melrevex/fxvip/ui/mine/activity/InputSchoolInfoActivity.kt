/*
 * Collects a school's name and its province, city and district area, in one of two modes read from
 * the launching intent. onCreate reads the mode (and, in high-school mode, optional student info
 * and a preselected area) into the view model, sets up the views, shows the view model's area as
 * text, and then seeds that area. Submitting needs both an area and a non-blank name. High-school
 * mode hands the name to the view model, while college mode returns an AdmittedCollegeBean as the
 * activity result and finishes.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.StudentIdentityInfoBean
import com.melrevex.fxvip.bean.local.UserLocationInfoBean
import com.melrevex.fxvip.bean.local.getLocationDescription
import com.melrevex.fxvip.bean.vip.AdmittedCollegeBean
import com.melrevex.fxvip.databinding.ActivityInputSchoolInfoBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.dialog.ProvinceLocationDialog
import com.melrevex.fxvip.ui.mine.model.InputSchoolInfoViewModel
import com.melrevex.fxvip.utils.LocationUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding

/**
 * 填写学校信息
 */
class InputSchoolInfoActivity : BaseAppVMActivity() {

    private val binding: ActivityInputSchoolInfoBinding by activityViewBinding(ActivityInputSchoolInfoBinding::inflate)
    private val viewModel: InputSchoolInfoViewModel by BaseVMActivityViewModelDelegate(InputSchoolInfoViewModel::class.java)

    private val provinceDialog: ProvinceLocationDialog by lazy {
        ProvinceLocationDialog()
    }

    /**
     * Set only by initIntentData; initView and the submit handler read it, so reading it earlier
     * would throw for an uninitialized lateinit.
     */
    private lateinit var mMode: InputMode

    enum class InputMode {
        //高中
        MIDDLE_SCHOOL,

        //大学
        COLLEGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and initSchoolArea, which depend on mMode and on the
        // preselected area stored here.
        initIntentData()
        initView()
        viewModel.schoolAreaData.observe(this) {
            if (it != null) {
                it.run {
                    // Blank or null parts are dropped before joining, so province "A", city "" and
                    // district "C" display as "A C".
                    val areaStr =
                        listOf(province, city, district).filterNot { str -> str.isNullOrBlank() }
                            .joinToString(separator = " ")
                    binding.schoolAreaValue.text = areaStr
                }
            } else {
                binding.schoolAreaValue.text = ""
            }
        }
        initSchoolArea()
    }

    private fun initIntentData() {
        val bundle = intent
        val mode = bundle.getIntExtra(
            InputMode::class.java.name,
            -1
        )
        // A missing extra gives -1 and falls back to high-school mode; any other value is used as
        // an enum ordinal, as written by launch (0 high school, 1 college).
        this.mMode = if (mode == -1) {
            InputMode.MIDDLE_SCHOOL
        } else {
            InputMode.values()[mode]
        }

        when (this.mMode) {
            InputMode.MIDDLE_SCHOOL -> {
                // 读取失败时按未传值处理
                val studentInfo: StudentIdentityInfoBean? = try {
                    // The bean's class loader is set so the extras can resolve its class when they
                    // are unpacked; any failure while reading is caught and treated as absent.
                    bundle.setExtrasClassLoader(StudentIdentityInfoBean::class.java.classLoader)
                    // API 33 and above use the typed overload; older versions cast, so a value of
                    // another type also becomes null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializableExtra("student_info", StudentIdentityInfoBean::class.java)
                    } else {
                        bundle.getSerializableExtra("student_info") as? StudentIdentityInfoBean
                    }
                } catch (e: Throwable) {
                    null
                }
                // The view model's value is replaced only when a bean was actually read.
                studentInfo?.let {
                    viewModel.studentInfo = it
                }
                val preSelectArea: UserLocationInfoBean? = try {
                    bundle.setExtrasClassLoader(UserLocationInfoBean::class.java.classLoader)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelableExtra(KEY_PRE_SELECT_AREA, UserLocationInfoBean::class.java)
                    } else {
                        bundle.getParcelableExtra<UserLocationInfoBean>(KEY_PRE_SELECT_AREA)
                    }
                } catch (e: Throwable) {
                    null
                }
                preSelectArea?.let {
                    viewModel.preSelectSchoolArea = it
                }
            }

            else -> {

            }
        }
    }

    /**
     * 初始化信息
     */
    private fun initView() {
        binding.run {
            titleBar.setTitleTxt(if (mMode == InputMode.MIDDLE_SCHOOL) "登记学校" else "录取学校")
            ClickUtils.applySingleDebouncing(button) {
                // Without an area the tap only shows a toast; the name check runs only once an
                // area exists.
                viewModel.schoolAreaData.value ?: run {
                    showToast(getString(R.string.please_input_province_first))
                    return@applySingleDebouncing
                }
                val schoolName = schoolNameInput.text
                if (schoolName.isNullOrBlank()) {
                    showToast(getString(R.string.please_input_school_first))
                    return@applySingleDebouncing
                }
                when (mMode) {
                    InputMode.MIDDLE_SCHOOL -> {
                        viewModel.updateStudentIdentityInfo(schoolName.toString())
                    }

                    InputMode.COLLEGE -> {
                        val intent = Intent().apply {
                            putExtra(
                                "admittedCollege", AdmittedCollegeBean(
                                    name = schoolName.toString(),
                                    area = viewModel.schoolAreaData.value?.run {
                                        getLocationDescription()
                                    }
                                )
                            )
                        }
                        // The caller gets the bean under the "admittedCollege" extra with
                        // RESULT_OK; this result reaches the caller only when it started this
                        // screen through an ActivityResultLauncher.
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
            ClickUtils.applySingleDebouncing(schoolAreaValue) {
                showProvinceDialog()
            }
        }
    }

    /**
     * 初始化省市区
     */
    private fun initSchoolArea() {
        // The sources are tried in order: the preselected area, then the saved school area, then
        // the user's location, which is also saved as the school area. If none is found, the area
        // is cleared and the picker opens.
        viewModel.preSelectSchoolArea?.let {
            viewModel.setSchoolArea(it)
        } ?: LocationUtils.getSchoolArea()?.let {
            viewModel.setSchoolArea(it)
        } ?: LocationUtils.getUserLocation()?.let {
            LocationUtils.saveSchoolArea(it)
            viewModel.setSchoolArea(it)
        } ?: run {
            viewModel.setSchoolArea(null)
            this.showProvinceDialog()
        }
    }

    /**
     * 显示省市区弹窗
     */
    private fun showProvinceDialog() {
        // The isAdded check keeps a repeated call from adding the same dialog fragment twice while
        // it is showing.
        if(!provinceDialog.isAdded){
            provinceDialog.showWithLocation(
                supportFragmentManager,
                "province_location_dialog",
                viewModel.preSelectSchoolArea
            )
        }
    }

    companion object {
        //预设的学校地址信息
        internal const val KEY_PRE_SELECT_AREA = "key_pre_select_area"

        internal const val KEY_COLLEGE_INFO = "KEY_COLLEGE_INFO"

        /**
         * JvmOverloads generates Java overloads for the default parameters. The mode is stored by
         * ordinal under the enum's class name, and fillIntent lets the caller add extras such as
         * KEY_PRE_SELECT_AREA. A result launcher is used when given; otherwise the context starts
         * the activity directly.
         */
        @JvmOverloads
        @JvmStatic
        fun launch(
            context: Context,
            resultActivityLauncher: ActivityResultLauncher<Intent>? = null,
            mode: InputMode,
            fillIntent: (Intent.() -> Intent)? = null,
        ) {
            val intent = Intent(context, InputSchoolInfoActivity::class.java).apply {
                putExtra(InputMode::class.java.name, mode.ordinal)
            }
            resultActivityLauncher?.run {
                launch(fillIntent?.invoke(intent) ?: intent)
            } ?: run {
                fillIntent?.invoke(intent)?.let {
                    context.startActivity(it)
                } ?: context.startActivity(intent)
            }
        }
    }
}
