/*
 * Fetches the album years from tourService through launchRequest and publishes them as read-only
 * LiveData for the UI to observe.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.tourService
import com.melrevex.fxvip.utils.extensions.launchRequest

class TourAlbumViewModel : BaseViewModel() {

    private val mutableYears = MutableLiveData<List<String>>()
    val years: LiveData<List<String>> = mutableYears

    fun loadYears() {
        // A null response or null year entries become an empty list, so a successful load never
        // posts null to years.
        launchRequest(
            block = { tourService.getAlbumYears() },
            success = { bean ->
                mutableYears.value = bean?.years?.filterNotNull().orEmpty()
            }
        )
    }
}
