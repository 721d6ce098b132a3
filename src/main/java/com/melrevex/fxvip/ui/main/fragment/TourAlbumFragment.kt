/*
 * Shows one year's tour album as a vertical list. newInstance stores the year in the arguments,
 * and initView wires the adapter, a linear layout manager and the timeline decoration to the
 * RecyclerView, then starts observing the view model's album and asks it to load that year.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.FragmentTourAlbumBinding
import com.melrevex.fxvip.ui.main.adapter.TourAlbumListAdapter
import com.melrevex.fxvip.ui.main.viewmodel.TourAlbumFragmentViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate

/**
 * Instances come from newInstance, which always sets the year argument; the framework restores
 * them through the public constructor with the saved arguments.
 */
class TourAlbumFragment :
    BaseVMFragment(R.layout.fragment_tour_album) {

    private val binding by FragmentViewBindingDelegate(FragmentTourAlbumBinding::class.java)
    private val viewModel by BaseVMFragmentViewModelDelegate(TourAlbumFragmentViewModel::class.java)

    companion object {
        private const val yearKey = "year"

        fun newInstance(year: String): TourAlbumFragment {
            val args = Bundle()
            args.putString(yearKey, year)
            val fragment = TourAlbumFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy, so one adapter is kept for the fragment; it starts with an empty list until the first
     * album arrives.
     */
    private val mAdapter by lazy { TourAlbumListAdapter(mutableListOf()) }

    override fun initView() {
        with(binding.rootRecyclerView) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            val itemDecoration = TourAlbumItemDecoration()
            setItemDecoration(itemDecoration)
        }
        // The fragment is the lifecycle owner, and each emitted album is handed to the adapter.
        viewModel.album.observe(this) { mAdapter.setNewData(it) }
        // If the arguments or the year entry are missing, an empty string is passed on.
        viewModel.loadAlbum(arguments?.getString(yearKey, "") ?: "")
    }
}
