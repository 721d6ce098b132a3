/*
 * Builds the paged news fragment. Pages come from openService with a fixed third argument of 1.
 * The RecyclerView gets rounded 12dp clipping, 16dp side margins, a white background and a 14dp
 * divider. HomeNewsAdapter is attached, and tapping an item with a uuid opens the news detail URL
 * in WebViewActivity. The activity is used only as the context for that launch, and any exception
 * during the click is swallowed.
 */
package com.melrevex.fxvip.ui.main.activity

import android.view.ViewGroup
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.bean.NewsBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.ui.course.adapter.HomeNewsAdapter
import com.melrevex.fxvip.ui.main.fragment.NormalPageFragment
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.RoundOutlineProvider
import com.melrevex.fxvip.widget.itemdecoration.MarginDividerItemDecoration

/** 创建资讯列表的分页 Fragment */
fun createNormalPageFragment(activity: HomeNewsListActivity): NormalPageFragment<NewsBean> {
    return buildNormalPageFragment(activity)
}

/** 资讯列表分页 Fragment：点击条目打开资讯详情页 */
private fun buildNormalPageFragment(activity: HomeNewsListActivity): NormalPageFragment<NewsBean> {
    // When the response data is null, a default PageBean is returned, so the fragment never
    // receives null.
    return NormalPageFragment(requestFunction = { page, pageSize ->
        openService.getNews(page, pageSize, 1).data ?: PageBean()
    }, rcvInitialization = { recyclerView ->
        recyclerView.apply {
            // Clipping to the outline makes child rows follow the 12dp rounded corners drawn by
            // RoundOutlineProvider.
            clipToOutline = true
            outlineProvider = RoundOutlineProvider(dimenPx(R.dimen.dp_12).toFloat())
        }.apply {
            // Any failure while setting margins, including the reflective path below, is only
            // logged. The background, divider and adapter are still set up.
            try {
                // 不是 MarginLayoutParams 时通过反射创建新的 MarginLayoutParams
                val layoutParams = layoutParams
                // Existing margin-capable params are changed in place and then assigned back, so
                // the view takes the new margins.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMargins(dimenPx(R.dimen.dp_16),  0, dimenPx(R.dimen.dp_16),  0)
                    this.layoutParams = layoutParams
                } else {
                    // If the no-argument constructor cannot be found or called, the exception goes
                    // to the catch block and the margins stay unset.
                    val ctor = ViewGroup.MarginLayoutParams::class.java.getDeclaredConstructor()
                    ctor.isAccessible = true
                    (ctor.newInstance() as ViewGroup.MarginLayoutParams).apply {
                        setMargins(dimenPx(R.dimen.dp_16), 0, dimenPx(R.dimen.dp_16), 0)
                    }.also {
                        this.layoutParams = it
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            // The white background shows through inside the rounded clip.
            setBackgroundColor(getColor(R.color.white))
            setItemDecoration(
                MarginDividerItemDecoration(
                    dividerHeight = DisplayUtil.dimenPx(R.dimen.dp_14),
                    color = getColor(R.color.alpha_50_color_border),
                )
            )
        }
        HomeNewsAdapter(mutableListOf()).also { adapter ->
            adapter.setOnItemClickListener { quickAdapter, _, position ->
                try {
                    (quickAdapter.data as? List<*>)?.get(position)?.let {
                        (it as? NewsBean)?.uuid?.let { uuid ->
                            WebViewActivity.start(
                                activity,
                                DevEnvironmentConfig.ytBaseUrl + "new_detail/" + uuid,
                                ""
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // The adapter is attached after its click listener is in place. also returns the
            // adapter, making it the lambda's result.
            recyclerView.adapter = adapter
        }
    })
}
