/*
 * Shows tour albums paged by year, with a tab view placed in the toolbar. The view model publishes
 * a list of years. Each emission fills the tabs and installs a new pager adapter built from the
 * same list. CustomTabViewHelper links the tab view and the pager.
 */
package com.melrevex.fxvip.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.databinding.ActivityTourAlbumBinding
import com.melrevex.fxvip.ui.main.adapter.TourAlbumPagerAdapter
import com.melrevex.fxvip.ui.main.view.TourAlbumTabView
import com.melrevex.fxvip.ui.main.viewmodel.TourAlbumViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.viewpager.CustomTabViewHelper

class TourAlbumActivity : BaseVMActivity() {

    companion object {


        @JvmStatic
        fun start(context: Context) {
            context.startActivity( Intent(context, TourAlbumActivity::class.java))
        }
    }
    private val binding by activityViewBinding (ActivityTourAlbumBinding::inflate)

    private val viewModel by BaseVMActivityViewModelDelegate(TourAlbumViewModel::class.java)

    /**
     * Created lazily, on first use in onCreate, after the activity context is ready.
     */
    private val tabView by lazy {
        TourAlbumTabView(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent before the toolbar is expanded beneath it.
        SystemUiUtils.getInstance().applyTransparentStatusBar(this,false)

        val toolbar = binding.toolbar
        toolbar.expandToStatusBar()
        toolbar.addCustomView(tabView)

        // Runs on every new year list; years!! throws if a null list is posted.
        viewModel.years.observe(this) { years ->
            tabView.setYearList(years!!)

            setupPager(years)

        }
        viewModel.loadYears()



        // Couples tab selection with the pager's current page.
        CustomTabViewHelper.setupCustomTabViewWithViewPager(tabView,binding.vpAlbum)

    }

    private fun setupPager(years:List<String>){
        // A new adapter is built for each year list, so all pages are rebuilt whenever the years
        // change.
        val adapter = TourAlbumPagerAdapter(this,years)
        val viewPager = binding.vpAlbum
        viewPager.adapter = adapter
        viewPager.isUserInputEnabled = true

    }


}
