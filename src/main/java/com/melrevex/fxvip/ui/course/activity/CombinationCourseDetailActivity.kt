/*
 * Reads the combination id and the optional sales, tour-service and tour extras from the launching
 * intent, then hands the id to the combination view model. When that model's detail arrives, it
 * builds one tab and one course page per product in list order, so a tab position, a pager
 * position and an index into pages always name the same course. The view model can also close the
 * screen, and a second, course-level view model supplies the share target. Callers build the
 * intent through createIntent or start, which use the same extra keys that the pages later read
 * back.
 */
package com.melrevex.fxvip.ui.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melrevex.fxvip.bean.CombinationDetailBean
import com.melrevex.fxvip.databinding.ActivityCombinationCourseDetailBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.course.fragment.SingleCourseDetailFragment
import com.melrevex.fxvip.ui.course.viewmodel.CombinationCourseDetailViewModel
import com.melrevex.fxvip.ui.course.viewmodel.CourseDetailViewModel
import com.melrevex.fxvip.ui.course.widget.CombinationCourseTopTab
import com.melrevex.fxvip.utils.SocialShareUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding

/**
 * 组合课程详情：一个组合里的每门课一页（课程详情页），顶部 tab 切换，底部按钮购买当前这门课
 *
 * The course pages hide their own bottom bar inside a combination, so the buy button here hands
 * the tap to the page shown.
 */
class CombinationCourseDetailActivity : BaseAppVMActivity() {

    private val viewBinding by activityViewBinding(ActivityCombinationCourseDetailBinding::inflate)
    private val viewModel: CombinationCourseDetailViewModel by BaseVMActivityViewModelDelegate(
        CombinationCourseDetailViewModel::class.java
    )
    private val courseDetailViewModel: CourseDetailViewModel by BaseVMActivityViewModelDelegate(
        CourseDetailViewModel::class.java
    )
    /**
     * Filled only in showDetail and read by the buy button and the pager adapter; it is cleared
     * and rebuilt whenever a new detail arrives.
     */
    private val pages = mutableListOf<SingleCourseDetailFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        // Before any detail has loaded, or if the current item lies past the list, getOrNull
        // yields null and the tap does nothing; the button text is passed on unchanged.
        viewBinding.tvFakeBuy.setOnClickListener {
            pages.getOrNull(viewBinding.vpContainer.currentItem)?.buy(viewBinding.tvFakeBuy.text.toString())
        }
        viewBinding.topTab.mOnTabSelectListener = object : CombinationCourseTopTab.OnTabSelectListener {
            override fun onTabSelected(position: Int, tabLocation: IntArray) {
                viewBinding.vpContainer.currentItem = position
            }
        }
        viewModel.detail.observe(this) { it?.let(::showDetail) }
        // Every emission replaces the click listener, so a tap shares the latest info; until the
        // first emission arrives, no share listener is set here.
        courseDetailViewModel.shareInfo.observe(this) { share ->
            viewBinding.ivShare.setOnClickListener { SocialShareUtils.shareProduct(this, share) }
        }
        // Any emission closes the screen, whatever its value.
        viewModel.finishActivity.observe(this) { finish() }
        // Set after all observers are registered; a missing extra becomes an empty string rather
        // than null.
        viewModel.combinationId = intent.getStringExtra(EXTRA_GROUP_ID).orEmpty()
    }

    private fun showDetail(detail: CombinationDetailBean) {
        viewBinding.tvToolbarTitle.text = detail.name
        viewBinding.includeFakeTab.root.isVisible = false
        // Product names that are null show as empty tab text; sub titles are passed through as
        // they are.
        viewBinding.topTab.setTabData(detail.productList.map { (it.name ?: "") to it.sub_title })
        pages.clear()
        detail.productList.forEach {
            pages += SingleCourseDetailFragment.newInstance(
                it.uuid,
                inCombination = true,
                combinationUUID = detail.uuid,
                courseDetail = it,
                salesLink = intent.getStringExtra(EXTRA_SALES_LINK),
                isYanxuePrivilege = intent.getBooleanExtra(EXTRA_FROM_TOUR_SERVICE, false),
                yxg = intent.getStringExtra(EXTRA_TOUR_ID),
            )
        }
        // A fresh adapter is set for every detail; with this behavior only the page on screen is
        // resumed, and the others stay at most started.
        viewBinding.vpContainer.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment = pages[position]
        }
    }

    companion object {
        private const val EXTRA_GROUP_ID = "groupId"
        private const val EXTRA_SALES_LINK = "salesLink"
        private const val EXTRA_FROM_TOUR_SERVICE = "fromTourService"
        private const val EXTRA_TOUR_ID = "tourID"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            groupId: String?,
            salesLink: String? = null,
            fromTourService: Boolean = false,
            tourID: String? = null,
        ): Intent = Intent(context, CombinationCourseDetailActivity::class.java).apply {
            // All four extras are written even when null or default; the activity reads them back
            // with orEmpty, a false default or a nullable getter.
            putExtra(EXTRA_GROUP_ID, groupId)
            putExtra(EXTRA_SALES_LINK, salesLink)
            putExtra(EXTRA_FROM_TOUR_SERVICE, fromTourService)
            putExtra(EXTRA_TOUR_ID, tourID)
        }

        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            groupId: String?,
            salesLink: String? = null,
            fromTourService: Boolean = false,
            tourID: String? = null,
        ) {
            context.startActivity(createIntent(context, groupId, salesLink, fromTourService, tourID))
        }
    }
}
