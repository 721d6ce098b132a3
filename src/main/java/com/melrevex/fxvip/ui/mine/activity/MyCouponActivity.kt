/*
 * Lists the user's coupons in tabs, one tab and one MyCouponFragment for each CouponListBean the
 * view model emits. onCreate subscribes to viewmodel.couponList before it starts the first load,
 * and pull-to-refresh calls the same load again. Each emission rebuilds every tab title and
 * fragment from scratch. The first emission creates the pager adapter; later emissions rebind that
 * same adapter.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.melrevex.common.base.BaseFragmentAdapter
import com.melrevex.fxvip.bean.CouponListBean
import com.melrevex.fxvip.bean.TabEntity
import com.melrevex.fxvip.databinding.ActivityMyCouponBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.fragment.MyCouponFragment
import com.melrevex.fxvip.ui.mine.viewmodel.MyCouponViewModel
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding

class MyCouponActivity : BaseAppVMActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MyCouponActivity::class.java)
        }
    }

    private val binding by activityViewBinding(ActivityMyCouponBinding::inflate)

    private val viewmodel by BaseVMActivityViewModelDelegate(MyCouponViewModel::class.java)

    private var adapter: BaseFragmentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The `!!` means a null emission on couponList throws instead of clearing the tabs.
        viewmodel.couponList.observe(this) { handleCouponList(it!!) }

        viewmodel.loadCouponList()

        // Load-more is turned off, so a pull to refresh is the only way to reload the list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewmodel.loadCouponList() }
    }
    private fun handleCouponList(list: List<CouponListBean>) {
        // The refresh indicator is stopped for every result, including the first load, which
        // started without a pull.
        binding.refreshLayout.finishRefresh()
        binding.tabLayout.visibility = View.VISIBLE
        val tabEntities = ArrayList<CustomTabEntity>()
        val fragments: MutableList<Fragment> = ArrayList()
        // Maps a bean's state code to its tab label. For example, state 0 with count 3 becomes the
        // title "未使用(3)" through the format below.
        val namesMap: HashMap<Int, String> = object : HashMap<Int, String>() {
            init {
                put(1, "已使用")
                put(2, "已过期")
                put(0, "未使用")
            }
        }
        for (couponListBean in list) {
            tabEntities.add(TabEntity(String.format("%s(%s)", namesMap[couponListBean.state], couponListBean.count), 0, 0))
            fragments.add(MyCouponFragment.newInstance(couponListBean))
        }
        // The adapter is null only for the first result. Later results pass
        // binding.viewPager.currentItem, so a refresh keeps the tab the user is on, while the
        // first setup starts at tab 0.
        if (adapter == null) {
            adapter =
                MyUtils.setupTabAndPager(supportFragmentManager, binding.tabLayout, binding.viewPager, fragments, tabEntities, 0)
        } else {
            MyUtils.bindTabAndPager(
                adapter, supportFragmentManager,
                binding.tabLayout, binding.viewPager, fragments, tabEntities, binding.viewPager.currentItem
            )
        }
    }
}
