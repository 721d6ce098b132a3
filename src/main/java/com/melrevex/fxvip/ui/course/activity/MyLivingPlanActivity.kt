/*
 * Shows a live-session plan for each course of a class as one tab per course. initView reads the
 * course uuid and asks the presenter for class hours. showClassHours stores the course list,
 * builds one title and one MyLivingPlanFragment per course, and requests the first course's plan.
 * Each plan result arrives in showLessonPlan, which marks its subject as loaded and passes the
 * beans to the fragment whose course uuid matches. courseList, titles and fragments share index
 * positions, and that shared indexing lets tab positions, pages and results line up.
 */
package com.melrevex.fxvip.ui.course.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.melrevex.common.base.BaseFragmentAdapter
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.MyLivingPlanBeanWrap
import com.melrevex.fxvip.bean.TabEntity
import com.melrevex.fxvip.databinding.ActivityMyLivingPlanBinding
import com.melrevex.fxvip.ui.course.contract.MyLivingPlayContract
import com.melrevex.fxvip.ui.course.fragment.MyLivingPlanFragment
import com.melrevex.fxvip.ui.course.model.MyLivingPlayModel
import com.melrevex.fxvip.ui.course.presenter.MyLivingPlayPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.IndicatorDrawable
import com.google.android.material.tabs.TabLayout
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * ClassName: MyLivingPlanActivity
 *
 * Description:查看直播计划表
 */
@Deprecated(message = "未展示页面")
open class MyLivingPlanActivity :
    BaseAppActivity<MyLivingPlayPresenter, MyLivingPlayModel>(),
    MyLivingPlayContract.View {
    private val binding: ActivityMyLivingPlanBinding by
        BaseActivityViewBinding(
            ActivityMyLivingPlanBinding::class.java,
        )

    /**
     * 当前所处的页面
     */
    private var currentPage = 0
    private var courseUuid: String? = null
    /**
     * Set only by showClassHours; index i is tab i and fragments[i].
     */
    private var courseList: List<CourseBean>? = null
    private var pagerAdapter: ContentPagerAdapter? = null
    /**
     * Filled in step with fragments, one entry per course, and read by ContentPagerAdapter.
     */
    private val titles: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Subject uuids whose plan has already arrived; as a set, a repeated answer adds nothing.
     */
    private val loadedSubjects = HashSet<String>()
    override fun getLayoutId(): Int {
        return R.layout.activity_my_living_plan
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun showClassHours(courseList: List<CourseBean>?) {
        this.courseList = courseList
        // A null or empty list builds no tabs and sends no plan request.
        if (courseList != null && courseList.size > 0) {
            setupTabs()
            // Page 0 is shown first, and the page listener is attached after setCurrentItem(0), so
            // the first plan has to be requested here.
            presenter.requestLessonPlan(courseUuid, courseList.get(0).getUuid())
        }
    }

    private fun setupTabs() {
        // Safe only because showClassHours assigns a non-empty list before calling this.
        val list = courseList!!
        val courses: Array<String?> = arrayOfNulls<String>(list.size)
        for (i in list.indices) {
            courses[i] = list.get(i).getName()
            titles.add(list.get(i).getName())
            // One fragment per course, at the same index as its course.
            fragments.add(MyLivingPlanFragment.newInstance())
        }
        val tabEntities = ArrayList<CustomTabEntity?>()
        for (i in courses.indices) {
            tabEntities.add(TabEntity(courses[i], 0, 0))
        }
        val adapter: BaseFragmentAdapter = BaseFragmentAdapter(
            getSupportFragmentManager(),
            fragments,
        )
        binding.viewpager.setAdapter(adapter)
        // A limit equal to the page count keeps every page alive, so showLessonPlan can update
        // fragments that are off screen.
        binding.viewpager.setOffscreenPageLimit(adapter.getCount())
        pagerAdapter =
            ContentPagerAdapter(getSupportFragmentManager())
        // ContentPagerAdapter supplies the pages, and setupWithViewPager later turns its page
        // titles into tab labels.
        binding.viewpager.setAdapter(pagerAdapter)
        binding.tab.setTabMode(TabLayout.MODE_SCROLLABLE)
        binding.tab.setTabTextColors(
            ContextCompat.getColor(this, R.color.color_title),
            ContextCompat.getColor(this, R.color.color_theme),
        )
        binding.tab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_theme))
        binding.tab.setupWithViewPager(binding.viewpager)
        // The tab layout's first child gets IndicatorDrawable as its background.
        val childAt = binding.tab.getChildAt(0)
        childAt.setBackground(IndicatorDrawable(childAt))
        binding.tab.setVisibility(View.VISIBLE)
        ViewCompat.setElevation(binding.tab, 10f)
        binding.viewpager.setCurrentItem(0)
        binding.viewpager
            .addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                    // Skips courses that already have a plan; for example, if tabs 0 and 1 were
                    // answered, going back to tab 1 sends no request.
                    if (!loadedSubjects.contains(list.get(position).getUuid())) {
                        presenter.requestLessonPlan(
                            courseUuid,
                            list.get(currentPage).getUuid(),
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    override fun initView() {
        courseUuid = getIntent().getStringExtra(EXTRA_COURSE_UUID)
        presenter.requestClassHours(courseUuid)
        binding.ivBack.setOnClickListener(this::onViewClicked)
    }

    @QtDataInstrumented
    fun onViewClicked(view: View) {
        // Only the back button does something, but every click is still tracked.
        if (view.getId() == R.id.iv_back) {
            finish()
        }
        ClickTracker.trackViewOnClick(view)
    }

    override fun showLessonPlan(myLivingPlanBeanWarp: MyLivingPlanBeanWrap) {
        // The subject is marked loaded even if no course matches it.
        loadedSubjects.add(myLivingPlanBeanWarp.getSubject())
        val list = courseList!!
        for (i in list.indices) {
            // Linear search for the first course whose uuid equals the subject; its index also
            // picks the fragment.
            if (list.get(i).getUuid().equals(myLivingPlanBeanWarp.getSubject())) {
                // The cast holds because setupTabs adds only MyLivingPlanFragment instances.
                val planFragment = fragments.get(i) as MyLivingPlanFragment
                planFragment.updateUI(myLivingPlanBeanWarp.getMyLivingPlanBeans())
                break
            }
        }
    }

    /**
     * Inner class, so it reads the outer titles and fragments lists, whose sizes are always equal.
     */
    inner class ContentPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles.get(position)
        }
    }

    companion object {
        private const val EXTRA_COURSE_UUID = "courseUuid"

        /**
         * 启动我的直播计划页面

         * @param activity
         * @param courseUuid
         */
        @JvmStatic
        fun start(activity: Activity, courseUuid: String?) {
            // The uuid is stored under the key that initView reads.
            val intent = Intent(activity, MyLivingPlanActivity::class.java)
            intent.putExtra(EXTRA_COURSE_UUID, courseUuid)
            activity.startActivity(intent)
        }
    }
}
