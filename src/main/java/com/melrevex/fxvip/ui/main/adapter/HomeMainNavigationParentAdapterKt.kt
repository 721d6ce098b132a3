/*
 * Turns a list of home tab descriptors into the UI beans that the navigation adapters display, one
 * bean per recognised tab, in input order. Each known tab type has its own icon, redirect id, main
 * color resource and pair of color strings. createNavigationBean combines these with the tab's own
 * title, subtitle and visibility flag.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.Color
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.HomeNavTab
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.bean.home.HomeNavigationUIBean
import com.melrevex.fxvip.utils.extensions.getColor

fun buildNavigations(homeNav: List<HomeNavTab>): List<HomeNavigationUIBean> {
    val arrayList = ArrayList<HomeNavigationUIBean>()
    for (item in homeNav) {
        // Tab types other than Fxwl, Tour, Fyyx and Fywj fall through to the else branch and are
        // dropped, so the result can be shorter than the input, or empty.
        when (item) {
            is HomeNavTab.Fxwl -> {
                arrayList.add(
                    createNavigationBean(
                        item,
                        R.drawable.icon_gaokao_volunteer,
                        1001,
                        R.color.home_tab_fxwl_blue,
                        "#0A0D0F",
                        "#80042A4A"
                    ),
                )
            }

            is HomeNavTab.Tour -> {
                arrayList.add(
                    createNavigationBean(
                        item,
                        R.drawable.icon_offline_study,
                        1002,
                        R.color.home_tab_tour_green,
                        "#0A0D0F",
                        "#80034B15"
                    ),
                )
            }

            is HomeNavTab.Fyyx -> {
                arrayList.add(
                    createNavigationBean(
                        item, R.drawable.icon_youxue_course,
                        1003,
                        R.color.home_tab_fyyx_blue,
                        "#0A0D0F",
                        "#8004224A"
                    ),
                )
            }

            is HomeNavTab.Fywj -> {
                arrayList.add(
                    createNavigationBean(
                        item,
                        R.drawable.icon_book_mall,
                        1004,
                        R.color.home_tab_fywj_red,
                        "#0A0D0F",
                        "#804A0704"
                    ),
                )
            }

            else -> Unit
        }
    }
    return arrayList
}

private fun createNavigationBean(
    tab: HomeNavTab,
    iconRes: Int,
    id: Int,
    titleColorRes: Int,
    startColorHex: String,
    endColorHex: String
): HomeNavigationUIBean {
    // The redirect carries only the per-type id and an empty string. titleColor comes from the
    // first color string and subTitleColor from the second, both parsed by Color.parseColor, which
    // throws IllegalArgumentException on a malformed string. HomeMainNavigationAdapter uses
    // titleColor for the title text.
    return HomeNavigationUIBean(
        title = tab.title,
        desc = tab.subTitle,
        icon = iconRes,
        redirect = RedirectBean(id, ""),
        mainColor = getColor(titleColorRes),
        titleColor = Color.parseColor(startColorHex),
        subTitleColor = Color.parseColor(endColorHex),
        isShow = tab.isShow
    )
}
