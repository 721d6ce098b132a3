/*
 * Wraps the list of quick-filter beans as a single value.
 */
package com.melrevex.fxvip.bean.fywj

data class FywjQuickFilterModule(
    val quickFilters: List<FywjQuickFilterBean>
)
