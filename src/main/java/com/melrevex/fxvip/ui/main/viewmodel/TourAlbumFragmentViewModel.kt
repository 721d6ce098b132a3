/*
 * Loads the tour albums for a given year into observable state. The holder has no value until the
 * first successful load, and a null result is stored as an empty list rather than null.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.getTourService
import com.melrevex.fxvip.bean.tour.TourAlbumBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class TourAlbumFragmentViewModel : BaseViewModel() {
    private val albumData = MutableLiveData<List<TourAlbumBean>>()
    val album: LiveData<List<TourAlbumBean>>
        get() = albumData

    fun loadAlbum(year: String) {
        launchRequest(
            block = { getTourService().getAlbums(year) },
            success = { list ->
                albumData.value = list?.toList() ?: emptyList()
            }
        )
    }
}
