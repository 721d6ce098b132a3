/*
 * Shows open courses as a tabbed pager with one OpenCourseFragment per classify. onCreate
 * registers the observer on the view model's classifyList before initView runs. initView reads the
 * stored year and titles the screen from the nav extra. It then either builds a single page for a
 * classify uuid passed in the intent or asks the view model to load classifies for that year. Both
 * paths end in showOpenClassifies, which installs a new pager adapter, and every companion start
 * method routes through startWithClassify, which writes the two extras initView reads.
 */
package com.melrevex.fxvip.ui.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melrevex.common.base.BaseFragmentTitlesAdapter
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.TrackPage
import com.melrevex.fxvip.app.HomeCourseListType
import com.melrevex.fxvip.bean.OpenClassifyBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActOpenCourseBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.fragment.OpenCourseFragment
import com.melrevex.fxvip.ui.course.viewmodel.OpenCourseViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.widget.NormalTitleBar
import com.google.android.material.tabs.TabLayout

@TrackPage(PageName.COURSE_ALL)

open class OpenCourseActivity : BaseAppVMActivity() {

    /**
     * Set in initView before any page is built; each fragment receives the value when it is
     * created, so a later change does not reach existing pages.
     */
    private var selectedYear: Int? = null
    private val binding by activityViewBinding(ActOpenCourseBinding::inflate)
    // Declared for OpenCourseActivity_ViewBinding; the screen binds through binding and BaseVMActivity runs no ButterKnife.bind, so these stay null.
    @JvmField var mTitleBar: NormalTitleBar? = null
    @JvmField var mTabLayout: TabLayout? = null
    @JvmField var mViewPager: ViewPager? = null
    private val viewModel by BaseVMActivityViewModelDelegate(OpenCourseViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is attached before initView calls loadClassify, so the pager is built from
        // the result whenever the view model publishes it.
        initObserver()
        initView()
    }

    private fun initObserver() {
        viewModel.classifyList.observe(this) {
            showOpenClassifies(it)
        }
    }

    private fun showOpenClassifies(list: List<OpenClassifyBean>) {
        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        for (bean in list) {
            titles.add(bean.name)
            fragments.add(
                OpenCourseFragment.create(
                    bean.uuid,
                    selectedYear, intent.getIntExtra(
                        EXTRA_NAV, HomeCourseListType.Recommend.value
                    )
                )
            )
        }
        // Titles and fragments are filled in the same loop, so index i in each list refers to the
        // same classify.
        val adapter = BaseFragmentTitlesAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = adapter
        // Keeps every page in memory; for example, five classifies give a limit of five, so
        // swiping across tabs does not rebuild fragments.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun initView() {
        // Returns 0 when no year has been saved, so an unsaved year and a saved 0 both end up as
        // no filter.
        selectedYear = SPUtils.getInstance().getInt("home_selected_year", 0)
        if (selectedYear == 0) {
            // 不筛选年份为0，重置为null
            selectedYear = null
        }
        val nav = intent.getIntExtra(EXTRA_NAV, HomeCourseListType.Recommend.value)
        if (nav == HomeCourseListType.Recommend.value) {
            binding.titleBar.setTitleTxt(getString(R.string.latest_recommend))
        } else {
            binding.titleBar.setTitleTxt(getString(R.string.hot_course))
        }
        val specifiedClassify = intent.getStringExtra(EXTRA_SPECIFIED_CLASSIFY)
        // start and startWithNav pass an empty classify, which this check treats like a missing
        // extra, so those launches take the loadClassify path.
        if (!specifiedClassify.isNullOrEmpty()) {
            // 使用指定的uuid
            val bean = OpenClassifyBean()
            bean.name = ""
            bean.uuid = specifiedClassify
            showOpenClassifies(listOf(bean))
            // The single page has a blank name and would show as one empty tab, so the strip is
            // hidden.
            binding.tabLayout.visibility = View.GONE
        } else {
            viewModel.loadClassify(selectedYear)
        }
    }

    companion object {
        private const val EXTRA_SPECIFIED_CLASSIFY = "arg_specified_classify"
        private const val EXTRA_NAV = "nav"

        @JvmStatic
        fun start(
            mContext: Context
        ) {
            startWithClassify(mContext, HomeCourseListType.Recommend.value, "")
        }

        @JvmStatic
        fun startWithNav(
            mContext: Context,
            nav: Int,
        ) {
            startWithClassify(mContext, nav, "")
        }

        @JvmStatic
        fun startWithClassify(
            context: Context,
            nav: Int,
            classify: String?,
        ) {
            val intent = Intent(context, OpenCourseActivity::class.java)
            intent.putExtra(EXTRA_SPECIFIED_CLASSIFY, classify)
            intent.putExtra(EXTRA_NAV, nav)
            context.startActivity(intent)
        }
    }

}
