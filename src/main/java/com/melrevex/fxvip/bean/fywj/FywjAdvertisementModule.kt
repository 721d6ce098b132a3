/*
 * Wraps a nullable list of home advertisements as one module.
 */
package com.melrevex.fxvip.bean.fywj

import com.melrevex.fxvip.bean.HomeAdvertisementBean

data class FywjAdvertisementModule(val advertisements: List<HomeAdvertisementBean>?)
