/*
 * Lists the courses a coupon can be used on, in a two-column grid with pull-to-refresh and paging.
 * start passes the coupon id as an intent extra. initView reads that id and hooks both refresh
 * gestures to presenter.getCourseList with the cursor and loadingCallBack, then calls autoRefresh
 * so the first page loads at once. Each page comes back through showCourseList, which moves the
 * cursor, turns load-more on or off and fills the shared courses list that the adapter shows.
 */
package com.melrevex.fxvip.ui.course.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.base.BaseActivity
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.databinding.ActCouponScopeBinding
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.ui.course.contract.CouponScopeAContract
import com.melrevex.fxvip.ui.course.model.CouponScopeAModel
import com.melrevex.fxvip.ui.course.presenter.CouponScopeAPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.utils.extensions.getDrawableWithBounds
import com.melrevex.fxvip.widget.EmptyView
import com.melrevex.fxvip.widget.itemdecoration.GridItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 优惠券适用范围
 */
class CouponScopeActivity : BaseActivity<CouponScopeAPresenter, CouponScopeAModel>(),
    CouponScopeAContract.View {

    private var couponId: String? = null

    private val binding by BaseActivityViewBinding(ActCouponScopeBinding::class.java)

    // Filled by CouponScopeActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mRcvContent: RecyclerView? = null
    @JvmField var mSmartRefresh: SmartRefreshLayout? = null

    private var adapter: NormalCourseAdapter? = null

    private val courses = arrayListOf<CourseBean>()

    /**
     * Cursor of the next page to ask for: it starts at 1, is set back to 1 on refresh and is
     * otherwise taken from each page's next_cursor.
     */
    private var nextCursor: Int = 1

    /**
     * Passed with every request. hideLoading ends both the refresh and the load-more animation,
     * because either gesture may have started the request.
     */
    private val loadingCallBack: RxSubscriber.LoadingCallBack = object : RxSubscriber.LoadingCallBack {
        override fun showLoading() {
            // nothing
        }

        override fun hideLoading() {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_coupon_scope
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun initView() {
        couponId = intent.getStringExtra("couponId")

        // Load-more asks for the page named by nextCursor, as stored by the last showCourseList.
        binding.smartRefresh.setOnLoadMoreListener { presenter.getCourseList(couponId, nextCursor, loadingCallBack) }
        // Refresh first sets nextCursor to 1, then asks for page 1 with that same value.
        binding.smartRefresh.setOnRefreshListener { presenter.getCourseList(couponId, 1.also { nextCursor = it }, loadingCallBack) }

        binding.rcvContent.run {
            layoutManager = GridLayoutManager(this@CouponScopeActivity, 2)
            // Adds the spacing decoration only once, so running initView again does not stack the
            // gaps.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridItemDecoration(DisplayUtil.getDimensionPixelSize(R.dimen.dp_6)))
            }
            isNestedScrollingEnabled = false
            adapter = NormalCourseAdapter(object : NormalCourseAdapter.Callback(this@CouponScopeActivity) {
                override fun onResult(action: String, courseBean: CourseBean) {
                    super.onResult(action, courseBean)
                }
            }, courses, true
            ).also { this@CouponScopeActivity.adapter = it }.apply {
                setEmptyView(EmptyView(this@CouponScopeActivity.context).apply {
                    setEmptyTip("没找到适用的课程")
                    getDrawableWithBounds(R.drawable.icon_fragment_study_placeholder, DisplayUtil.getDimensionPixelSize(R.dimen.dp_235), DisplayUtil.getDimensionPixelSize(R.dimen.dp_140))?.let {
                        setTopDrawable(it)
                    }
                })
            }
        }
        // Fires the refresh listener above, which loads page 1.
        binding.smartRefresh.autoRefresh()
    }

    /**
     * A page with no previous page is treated as the first page: the list is cleared and the
     * adapter is told it is a refresh. For example, a result with has_previous false and has_next
     * true clears courses, adds its results, keeps load-more on and stores next_cursor for the
     * next scroll. A null results list counts as empty.
     */
    override fun showCourseList(pageBean: PageBean<CourseBean>) {
        binding.smartRefresh.setEnableLoadMore(pageBean.isHas_next)
        nextCursor = pageBean.next_cursor

        var isRefresh = !pageBean.isHas_previous
        if (!pageBean.isHas_previous) {
            courses.clear()
        }

        courses.addAll(pageBean.results ?: emptyList())
        adapter?.replaceData(courses, isRefresh)
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, couponId: String?) {
            // A null context makes the call do nothing.
            if (context == null) return
            val starter = Intent(context, CouponScopeActivity::class.java).apply {
                putExtra("couponId", couponId)
            }
            context.startActivity(starter)
        }

    }
}
