/*
 * Shows one tab per subject of a course, each holding that subject's class-hour confirmation list
 * in a fragment. initView reads the course id and asks the presenter for the subjects.
 * showSubjectList stores them, builds the tabs and pager, and asks for the first subject's list.
 * Lists come back through showClassHoursConfirm, which hands each one to the fragment at the same
 * index as its subject. Reselecting a page does not re-ask for a subject that has already
 * answered, but a matching activity result reloads the current one.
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
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.ClassHoursConfirmBeanWrap
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.TabEntity
import com.melrevex.fxvip.databinding.ActivityCourseConfirmBinding
import com.melrevex.fxvip.ui.course.contract.CourseConfirmContract
import com.melrevex.fxvip.ui.course.fragment.CourseConfirmFragment
import com.melrevex.fxvip.ui.course.model.CourseConfirmModel
import com.melrevex.fxvip.ui.course.presenter.CourseConfirmPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.IndicatorDrawable
import com.google.android.material.tabs.TabLayout
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

@Deprecated("未展示页面")
open class CourseConfirmActivity : BaseAppActivity<CourseConfirmPresenter, CourseConfirmModel>(),
    CourseConfirmContract.View {

    private val binding by BaseActivityViewBinding(ActivityCourseConfirmBinding::class.java)
    // Filled by CourseConfirmActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mTabTl: TabLayout? = null
    @JvmField var mViewPager: ViewPager? = null

    private val tabTitles = arrayListOf<String>()

    private var courseUuid: String? = null
    /**
     * Subjects from showSubjectList. Their order sets the order of tabTitles and fragments, and
     * the code that reads them with !! needs showSubjectList to have run first.
     */
    private var courses: List<CourseBean>? = null
    /**
     * Index of the page on screen, kept so onActivityResult knows which subject to reload.
     */
    private var currentIndex: Int = 0

    private var pagerAdapter: ContentPagerAdapter? = null

    private val fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Subject ids whose lists have arrived. Ids are added on response, not on request, so leaving
     * a page before its answer comes lets the next visit ask again.
     */
    private val loadedUuids = hashSetOf<String>()

    /**
     * Marks the subject as loaded, then finds its course and updates the fragment at the same
     * index, stopping at the first match. Example: with subjects A, B and C, a response for B goes
     * to fragments[1].
     */
    override fun showClassHoursConfirm(classHoursConfirmBean: ClassHoursConfirmBeanWrap) {
        loadedUuids.add(classHoursConfirmBean.subject)
        courses!!.forEachIndexed { index, courseBean ->
            if (courseBean.uuid.equals(classHoursConfirmBean.subject)) {
                (fragments[index] as CourseConfirmFragment).updateUI(classHoursConfirmBean.classHoursConfirmBeans)
                return
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_confirm
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun initView() {
        courseUuid = intent.getStringExtra(EXTRA_COURSE_UUID)

        presenter.classHoursConfirmSubjectList(courseUuid)

        binding.ivBack.setOnClickListener(this::onViewClicked)
    }

    override fun showSubjectList(courses: MutableList<CourseBean>?) {
        this.courses = courses
        // A null or empty subject list leaves the screen without tabs and sends no further
        // request.
        if (courses == null || courses.size <= 0) return
        setupTabs()
        presenter.classHoursConfirmList(courseUuid, courses[0].uuid)
    }

    private fun setupTabs() {
        courses!!.let { data ->
            var fakes = arrayOfNulls<String>(data.size)
            data.forEachIndexed { index, courseBean ->
                fakes[index] = courseBean.name
                tabTitles.add(courseBean.name)
                // Reuses a fragment the FragmentManager still holds under the tag
                // FragmentPagerAdapter gives each page. After recreation, the pager and this list
                // then point at the same instance; otherwise a new fragment is made.
                fragments.add(
                    supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewpager.id}:$index")
                        ?: CourseConfirmFragment.newInstance()
                )
            }

            val entities = arrayListOf<TabEntity>()
            fakes.forEach { title ->
                entities.add(TabEntity(title, 0, 0))
            }
            // Keeps every page alive, so filled fragments keep their data while loadedUuids stops
            // them from being reloaded.
            binding.viewpager.offscreenPageLimit = fragments.size
            pagerAdapter = ContentPagerAdapter(supportFragmentManager)
            binding.viewpager.adapter = pagerAdapter
            binding.commTablayout.tabMode = TabLayout.MODE_SCROLLABLE
            binding.commTablayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.color_title),
                ContextCompat.getColor(this, R.color.color_theme)
            )
            binding.commTablayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_theme
                )
            )
            // Tab titles are taken from ContentPagerAdapter.getPageTitle.
            binding.commTablayout.setupWithViewPager(binding.viewpager)

            binding.commTablayout.getChildAt(0).let {
                it.background = IndicatorDrawable(it)
            }

            binding.commTablayout.visibility = View.VISIBLE
            ViewCompat.setElevation(binding.commTablayout, 10f)

            binding.viewpager.currentItem = 0

            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Stored before the loaded check, so the index follows the visible page even
                    // when no request is sent.
                    currentIndex = position
                    if (loadedUuids.contains(data[position].uuid)) {
                        return
                    }
                    presenter.classHoursConfirmList(courseUuid, data[currentIndex].uuid)
                }


            })


        }

    }


    //-------------------------------------------------------------------------------------------------
    inner class ContentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * The count comes from tabTitles and the pages from fragments; both are filled in the same
         * loop, so their sizes match.
         */
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }
    }

    /**
     * Both codes are 100. On a match, the visible subject is reloaded even if loadedUuids already
     * holds it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CONFIRM && resultCode == RESULT_CODE_CONFIRM) {
            presenter.classHoursConfirmList(courseUuid, courses!![currentIndex].uuid)
        }
    }


    @QtDataInstrumented
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
        }
        // Every click is reported to ClickTracker after it is handled, including clicks the when
        // ignores.
        ClickTracker.trackViewOnClick(view)
    }

    companion object {
        private const val EXTRA_COURSE_UUID = "courseUuid"

        private const val REQUEST_CODE_CONFIRM = 100
        private const val RESULT_CODE_CONFIRM = 100

        /**
         * Opens the screen with the course id that initView reads back.
         */
        @JvmStatic
        fun start(activity: Activity, courseUuid: String?) {
            val starter = Intent(activity, CourseConfirmActivity::class.java).apply {
                putExtra(EXTRA_COURSE_UUID, courseUuid)
            }
            activity.startActivity(starter)
        }
    }
}
