/*
 * Runs a search screen that looks up either colleges or majors, depending on a boolean extra that
 * onCreate copies into viewModel.enabled. A query from the search view goes to searchSchool or
 * searchMajor, and the observed schools or majors list fills the one RecyclerView adapter, showing
 * or hiding its header and footer. Tapping an item sets a result and finishes. The footer and the
 * empty view open a manual input screen through goInputSchoolLauncher, and its callback forwards
 * what was entered as this screen's result. The lazy header and footer, initView and setupAdapter
 * all read viewModel.enabled, so it must be set first.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.registerIntentLauncher
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.StudentIdentityInfoBean
import com.melrevex.fxvip.bean.vip.AdmittedCollegeBean
import com.melrevex.fxvip.databinding.ActivitySelectSchoolBinding
import com.melrevex.fxvip.databinding.LayoutChangeGradeBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.adapter.SelectMajorListAdapter
import com.melrevex.fxvip.ui.mine.adapter.SelectSchoolListAdapter
import com.melrevex.fxvip.ui.mine.viewmodel.SelectSchoolViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.appendDivider
import com.melrevex.fxvip.utils.extensions.bindView
import com.melrevex.fxvip.widget.EmptyView
import com.melrevex.fxvip.widget.NormalSearchView

/**
 * Key of the boolean mode extra: true, which is also the default when the extra is absent, means
 * college search, and false means major search.
 */
private const val selectModeKey = "selectMode"

/**
 * 查询院校或者专业
 */
class SelectSchoolActivity : BaseAppVMActivity() {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun start(context: Context) {
            // With the defaults there is no launcher and the mode is college, so the screen is
            // opened with startActivity and its setResult data never reaches the caller.
            startWithIntentFunction(context)
        }

        @JvmStatic
        @JvmOverloads
        fun startWithLauncher(
            context: Context, launcher: ActivityResultLauncher<Intent>? = null
        ) {
            startWithIntentFunction(context, launcher)
        }

        @JvmStatic
        @JvmOverloads
        fun startWithLauncherMode(
            context: Context, launcher: ActivityResultLauncher<Intent>? = null, enableSelectSchool: Boolean = true
        ) {
            startWithIntentFunction(context, launcher, enableSelectSchool)
        }

        /**
         * @param enableSelectSchool 为true是选择学校 false为选择专业
         */
        @JvmStatic
        @JvmOverloads
        fun startWithIntentFunction(
            context: Context, launcher: ActivityResultLauncher<Intent>? = null, enableSelectSchool: Boolean = true,
            intentFunction: ((Intent) -> Intent)? = null
        ) {
            // The mode extra is put first, so an intentFunction receives an intent that already
            // carries it and may add to or replace it.
            val intent = Intent(context, SelectSchoolActivity::class.java).putExtra(
                selectModeKey, enableSelectSchool
            )
            // With a launcher, the result comes back to the caller's launcher; the elvis branch
            // runs only when launcher is null, because launch returns Unit, which is non-null.
            launcher?.let {
                val ultimateIntent = intentFunction?.invoke(intent) ?: intent
                it.launch(ultimateIntent)
            } ?: apply {
                context.startActivity(intentFunction?.invoke(intent) ?: intent)
            }
        }

        enum class SelectMode {
            College, Major
        }
    }

    /**
     * Assigned in onCreate before initView, so it is ready before any click can reach
     * launchInputActivity.
     */
    private lateinit var goInputSchoolLauncher: ActivityResultLauncher<Intent>

    private val binding: ActivitySelectSchoolBinding by activityViewBinding(ActivitySelectSchoolBinding::inflate)
    private val viewModel: SelectSchoolViewModel by BaseVMActivityViewModelDelegate(SelectSchoolViewModel::class.java)

    /**
     * Built on first access, which is in setupAdapter after onCreate has set viewModel.enabled;
     * touching it earlier would fix the college wording regardless of mode.
     */
    private val headView by lazy {
        LayoutChangeGradeBinding.inflate(layoutInflater).apply {
            tvSchoolPoiDesc.text = if (viewModel.enabled) "为您搜索到以下学校" else "为您搜索到以下专业"
        }.root
    }

    /**
     * Shows the mode-specific prompt in text color, then a gap of dp_8 added by appendDivider,
     * then the manual input label in theme color; the whole TextView is the debounced click target
     * set in initView.
     */
    private val footerView by lazy {
        TextView(this).apply {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, DisplayUtil.getDimenPx(R.dimen.dp_18), 0, DisplayUtil.getDimenPx(R.dimen.dp_70))
            layoutParams = lp
            textSize = 14f
            text = SpannedString(SpannableStringBuilder().apply {
                val textColor =
                    ForegroundColorSpan(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_text))
                // Each run's start offset is recorded before appending, so its span covers only
                // that run; the first start is 0.
                var textStart = length
                if (viewModel.enabled) {
                    append("找不到你的学校？")
                } else {
                    append("找不到你的专业？")
                }
                setSpan(textColor, textStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                appendDivider(DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_8))
                val themeColor =
                    ForegroundColorSpan(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_theme))
                textStart = length
                append("手动输入")
                setSpan(themeColor, textStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            gravity = Gravity.CENTER
        }
    }

    private val colorTheme: Int = com.melrevex.fxvip.utils.extensions.getColor(R.color.color_theme)

    /**
     * Both branches use goInputSchoolLauncher, so the input screen's result always comes back to
     * the callback registered in onCreate.
     */
    private fun launchInputActivity() {
        if (viewModel.enabled) {
            InputSchoolInfoActivity.launch(
                this, goInputSchoolLauncher, InputSchoolInfoActivity.InputMode.COLLEGE
            )
        } else {
            InputMajorActivity.start(this, goInputSchoolLauncher)
        }
    }

    private fun observeViewModel() {
        // A null list is treated as empty, so the empty-result layout is shown instead of the old
        // rows.
        viewModel.schools.observe(this) {
            showSchools(it ?: emptyList())
        }
        viewModel.majors.observe(this) {
            showMajors(it ?: emptyList())
        }
        // Each loading change only rewrites the header text for the current mode.
        viewModel.loading.observe(this) {
            updateSearchView()
        }
    }

    /**
     * Any payload that is not a StudentIdentityInfoBean closes the screen without setting a
     * result; a StudentIdentityInfoBean payload leaves it open.
     */
    private fun onStudentInfoChanged(data: Any?) {
        if (data !is StudentIdentityInfoBean) {
            finish()
        }
    }

    /**
     * Passes the current search text to the adapter before the new data, then hides the header and
     * makes the footer INVISIBLE, which keeps its space, when the list is empty.
     */
    private fun showMajors(majors: List<String>) {
        binding.rcvSchool.run {
            visibility = View.VISIBLE
            (adapter as? SelectMajorListAdapter)?.run {
                this.keyword = binding.searchView.keywords
                setNewData(majors)
                if (majors.isEmpty()) {
                    setHeaderVisibility(View.GONE)
                    footerView.visibility = View.INVISIBLE
                } else {
                    setHeaderVisibility(View.VISIBLE)
                    footerView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showSchools(schools: List<AdmittedCollegeBean>) {
        binding.rcvSchool.run {
            visibility = View.VISIBLE
            (adapter as? SelectSchoolListAdapter)?.run {
                this.keyword = binding.searchView.keywords
                setNewData(schools)
                if (schools.isEmpty()) {
                    setHeaderVisibility(View.GONE)
                    footerView.visibility = View.INVISIBLE
                } else {
                    setHeaderVisibility(View.VISIBLE)
                    footerView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initIntentData() {

    }

    private fun initView() {
        binding.searchView.apply {
            if (viewModel.enabled) {
                setHint("请输入学校名称")
            } else {
                setHint("请输入专业名称")
            }
            onSearchListener = object : NormalSearchView.OnSearchListener {
                override fun onSearch(keyword: CharSequence?) {
                    // A blank or null query only shows a toast, and the previous results stay on
                    // screen.
                    if (keyword.isNullOrBlank()) {
                        if (viewModel.enabled) {
                            showToast("请输入学校名称")
                        } else {
                            showToast("请输入专业名称")
                        }
                        return
                    }
                    if (viewModel.enabled) {
                        viewModel.searchSchool(keyword.toString())
                    } else {
                        viewModel.searchMajor(keyword.toString())
                    }
                }

                override fun onCancel() {
                    // Cancelling finishes without calling setResult, so the caller receives
                    // RESULT_CANCELED.
                    finish()
                }
            }
        }

        binding.rcvSchool.run {
            // The list stays hidden until the first result arrives, because showSchools and
            // showMajors set it to VISIBLE.
            visibility = View.GONE
            layoutManager = LinearLayoutManager(this.context)
        }

        // The adapter type is fixed once from the mode; showSchools and showMajors depend on this
        // through their casts.
        val adapter = if (viewModel.enabled) {
            SelectSchoolListAdapter(emptyList())
        } else {
            SelectMajorListAdapter(emptyList())
        }
        setupAdapter(adapter)
        binding.rcvSchool.adapter = adapter

        // Debounced so that quick repeated taps open the input screen only once.
        ClickUtils.applySingleDebouncing(footerView) {
            launchInputActivity()
        }
    }

    private fun setupAdapter(adapter: BaseQuickAdapter<*, *>) {
        // The empty view sits dp_115 below the top and shows two lines: an apology in title color,
        // then the same prompt and manual input label as the footer.
        val emptyView = EmptyView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(
                    0, DisplayUtil.getDimenPx(R.dimen.dp_115), 0, 0
                )
            }
            setEmptyTip(SpannedString(SpannableStringBuilder().apply {
                val textColor =
                    ForegroundColorSpan(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_title))
                val textStart = length
                if (viewModel.enabled) {
                    append("抱歉，没有查询到相关学校")
                } else {
                    append("抱歉，没有查询到相关专业")
                }
                setSpan(textColor, textStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }))
            setNextEmptyTip(SpannedString(SpannableStringBuilder().apply {
                val textColor =
                    ForegroundColorSpan(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_title))
                val textStart = length
                if (viewModel.enabled) {
                    append("找不到你的学校？")
                } else {
                    append("找不到你的专业？")
                }
                setSpan(textColor, textStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val themeColor =
                    ForegroundColorSpan(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_theme))
                var textStart2 = length
                append("手动输入")
                setSpan(themeColor, textStart2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }))
            setTopDrawable(R.drawable.icon_list_search_empty)
            // A tap anywhere on the empty view opens manual input, just like the footer.
            setOnClick {
                launchInputActivity()
            }
        }

        adapter.run {
            setEmptyView(emptyView)
            setHeaderView(headView)
            setFooterView(footerView)
            // The result key depends on the adapter: a college bean goes under "admittedCollege"
            // and a major string under "KEY_MAJOR_INFO"; getOrNull makes an out-of-range position
            // do nothing.
            setOnItemClickListener { adapter, _, position ->
                if (adapter is SelectSchoolListAdapter) {
                    adapter.data?.getOrNull(position)?.let {
                        setResult(RESULT_OK, Intent().apply {
                            putExtra("admittedCollege", it)
                        })
                        finish()
                    }
                }
                if (adapter is SelectMajorListAdapter) {
                    adapter.data?.getOrNull(position)?.let {
                        setResult(RESULT_OK, Intent().apply {
                            putExtra("KEY_MAJOR_INFO", it)
                        })
                        finish()
                    }
                }
            }
        }
    }

    private fun setHeaderVisibility(visibility: Int) {
        headView.visibility = visibility
    }

    private fun updateSearchView() {
        // Binds the existing header root again with bindView to reach its text view, instead of
        // holding the binding object.
        headView.bindView(LayoutChangeGradeBinding::bind).tvSchoolPoiDesc.apply {
            if (viewModel.enabled) {
                text = "为您搜索到以下学校"
            } else {
                text = "为您搜索到以下专业"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and before the lazy header and footer are first read, because
        // all of them branch on enabled.
        viewModel.enabled = intent.getBooleanExtra(selectModeKey, true)
        // 手动输入的院校或专业直接作为结果回传
        goInputSchoolLauncher = registerIntentLauncher {
            // The extras class loader is set so the bean can be unparcelled; any Throwable thrown
            // while reading becomes null, and that case is skipped.
            it?.let {
                try {
                    it.setExtrasClassLoader(AdmittedCollegeBean::class.java.classLoader)
                    // API 33 and above use the typed getParcelableExtra overload, and older
                    // versions use the deprecated generic one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableExtra("admittedCollege", AdmittedCollegeBean::class.java)
                    } else {
                        @Suppress("DEPRECATION") it.getParcelableExtra<AdmittedCollegeBean>("admittedCollege")
                    }
                } catch (e: Throwable) {
                    null
                }
            }?.let {
                setResult(RESULT_OK, Intent().apply {
                    // Only name and area are copied into a new bean, and isManual marks the result
                    // as typed in rather than picked from search results.
                    putExtra("admittedCollege", AdmittedCollegeBean(name = it.name, area = it.area))
                    putExtra("isManual", true)
                })
                finish()
            }
            // A major string returned from the input screen is passed on under the same key used
            // for picked majors.
            it?.getStringExtra("KEY_MAJOR_INFO")?.let {
                setResult(RESULT_OK, Intent().apply {
                    putExtra("KEY_MAJOR_INFO", it)
                })
                finish()
            }
        }

        // observeViewModel runs after initView, so any LiveData value delivered to the observers
        // finds the adapter already attached.
        initIntentData()
        initView()
        observeViewModel()
        // 监听学生信息改变
        rxManager?.subscribeEvent<Any>("student_info_changed") {
            onStudentInfoChanged(it)
        }
    }
}
