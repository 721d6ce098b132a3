/*
 * Hosts the home navigation strip as a single row whose horizontal child RecyclerView shows the
 * entries through HomeMainNavigationAdapter. It starts with one module built from the Fxwl and
 * Tour tabs, and updateNavigations replaces that module whenever the tab list changes.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.HomeNavTab
import com.melrevex.fxvip.bean.MainNavigationModule
import com.melrevex.fxvip.databinding.ItemHomeMainNavigationParentViewBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.itemdecoration.HorizonGapItemDecoration

class HomeMainNavigationParentAdapter :
    BaseQuickAdapter<MainNavigationModule, BaseViewHolder>(
        R.layout.item_home_main_navigation_parent_view,
        listOf(MainNavigationModule(buildNavigations(listOf(HomeNavTab.Fxwl(), HomeNavTab.Tour())))),
    ) {

    override fun convert(holder: BaseViewHolder, d: MainNavigationModule?) {
        holder.convertWithBinding(ItemHomeMainNavigationParentViewBinding::bind) {
            rcvMainNavigation.layoutManager = LinearLayoutManager(
                mContext, RecyclerView.HORIZONTAL, false,
            )
            rcvMainNavigation.setItemDecoration(HorizonGapItemDecoration(dimenPx(R.dimen.dp_15_5)))
            // A null module yields an empty list. An existing child adapter is reused and only
            // given the new data, and a new one is created only when the row has none yet.
            val navigations = d?.navigations.orEmpty()
            (rcvMainNavigation.adapter as? HomeMainNavigationAdapter)?.setNewData(navigations)
                ?: run {
                    rcvMainNavigation.adapter = HomeMainNavigationAdapter().apply {
                        setNewData(navigations)
                    }
                }
        }
    }

    fun updateNavigations(homeNav: List<HomeNavTab>) {
        val navigations = buildNavigations(homeNav)
        // An empty result removes the row entirely instead of leaving an empty strip on screen.
        if (navigations.isNotEmpty()) {
            setNewData(listOf(MainNavigationModule(navigations)))
        } else {
            setNewData(emptyList())
        }
    }
}
