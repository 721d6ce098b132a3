/*
 * Shows the home page's live-stream block by binding each live module to a layout that varies with
 * how many lives it holds. The adapter drops modules with null or empty lives, then hands each
 * bound row to LiveContentBinder. That binder fills a horizontal child list and picks margins and
 * visible views by the count of lives. Taps go through OpenLive, which either opens the live room
 * or falls back to the live list page, and most taps also send a tracking event.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.LiveModule
import com.melrevex.fxvip.bean.TeacherLiveBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.bean.sensor.SensorPropertyBean
import com.melrevex.fxvip.databinding.ItemHomeLiveParentBinding
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity
import com.melrevex.fxvip.ui.course.activity.LiveListActivity
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.convertWithBinding

/**
 * 功能描述：首页直播模块父布局，支持多个直播
 */
class HomeLiveParentAdapter :
    BaseQuickAdapter<LiveModule, BaseViewHolder>(R.layout.item_home_live_parent) {

    /**
     * The filter runs again on every call. With data of [A with 2 lives, B with null lives, C with
     * 1 life], the count is 2.
     */
    override fun getItemCount(): Int {
        return mData?.filter { !it.lives.isNullOrEmpty() }?.size ?: 0
    }

    /**
     * This uses the same filter as getItemCount so that positions match. In the example above,
     * position 1 returns C, and any index past the end gives null.
     */
    override fun getItem(position: Int): LiveModule? {
        return mData?.filter { !it.lives.isNullOrEmpty() }?.getOrNull(position)
    }

    /**
     * The binding callback is a LiveContentBinder that holds this module and this adapter, so it
     * can reach mContext.
     */
    override fun convert(holder: BaseViewHolder, item: LiveModule) {
        holder.convertWithBinding(ItemHomeLiveParentBinding::bind, LiveContentBinder(item, this))
    }

    /**
     * Binds one module; it reads the adapter only for its context.
     */
    private class LiveContentBinder(
        private val module: LiveModule,
        private val adapter: HomeLiveParentAdapter
    ) : (ItemHomeLiveParentBinding) -> Unit {
        override fun invoke(binding: ItemHomeLiveParentBinding) {
            bindContent(binding)
        }

        /**
         * All setup happens on every bind, and the margins and visibilities are set again in each
         * count branch, so a recycled row never keeps the state of its last module.
         */
        private fun bindContent(binding: ItemHomeLiveParentBinding) {
            //点击进入直播列表页面
            ClickUtils.applySingleDebouncing(binding.contentLayout) {
                LiveListActivity.start(adapter.mContext)
            }
            ClickUtils.applySingleDebouncing(binding.contentLayout) {
                LiveListActivity.start(adapter.mContext)
            }

            // 直播入口点击事件
            val openLive = OpenLive(adapter)
            // A null lives list is treated as empty, so it falls into the 0 branch below.
            val currentList = module.lives.orEmpty()

            //子直播列表处理
            binding.liveList.apply {
                // The child adapter gets the list for this module only. Its click handler casts
                // the tapped item and, on a match, opens it and reports position + 1 as the rank.
                adapter = HomeLiveAdapter(currentList).apply {
                    setOnItemClickListener { adapter, _, position ->
                        val liveData = adapter.data[position] as? TeacherLiveBean
                        liveData?.let {
                            openLive(it)
                            //神策埋点
                            SensorsDataUtil.trackBannerClick(
                                SensorPropertyBean(
                                    belongPage = PageName.HOME.pageName,//跳转前页面名
                                    mktId = liveData.uuid,//点击按钮ID
                                    mktName = liveData.name,// 点击按钮名称
                                    mktRank = position + 1,//点击按钮坐标位置
                                    moduleName = "蓝山直播间",
                                    trackSourcePageName = PageName.HOME_LIVE//跳转后页面名
                                )
                            )
                        }

                    }
                }
                // The child list scrolls horizontally in normal order.
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                // Adds only a right gap to each child. It is wider when the child list holds
                // exactly 2 items, and narrower for any other count.
                setItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)

                        if (state.itemCount == 2) {
                            // The four indices map to left, top, right and bottom, so only the
                            // right side gets the offset.
                            outRect[0, 0, DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_34)] = 0
                        } else {
                            outRect[0, 0, DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_14)] = 0
                        }
                    }
                })
            }

            // The layout is chosen by how many lives the module has: none, one, two, or three or
            // more.
            when (currentList.size) {
                // An empty module hides the whole content area.
                0 -> {
                    binding.contentLayout.visibility = View.GONE
                }

                // A single live shows its title and teacher in a separate group and hides the
                // more-lives text.
                1 -> {
                    binding.apply {
                        contentLayout.visibility = View.VISIBLE

                        // 更新RecyclerView的布局参数
                        (liveList.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin = dimenPx(R.dimen.dp_16)
                            marginStart = dimenPx(R.dimen.dp_12)
                        }.also {
                            // Assigning the params back asks for a new layout; changing the fields
                            // alone would not.
                            liveList.layoutParams = it
                        }

                        // This list is known to have one item here, so index 0 in onFirstLiveClick
                        // is always valid.
                        courseInfoImage.setOnClickListener { onFirstLiveClick(openLive, currentList) }

                        singleLiveGroup.visibility = View.VISIBLE
                        currentList[0].run {
                            singleLiveTitle.text = name
                            // A live with no speaker gives a null text, which clears the teacher
                            // name.
                            singleLiveTeacherName.text = speaker?.name
                        }

                        moreLiveText.visibility = View.GONE
                    }
                }

                // Two lives use a larger top margin and show neither the single group nor the
                // more-lives text.
                2 -> {
                    binding.apply {
                        contentLayout.visibility = View.VISIBLE

                        // 更新RecyclerView的布局参数
                        (liveList.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin =
                                DisplayUtil.getDimensionPixelSize(adapter.mContext, R.dimen.dp_13_5)
                            marginStart =
                                DisplayUtil.getDimensionPixelSize(adapter.mContext, R.dimen.dp_12)
                        }.also {
                            liveList.layoutParams = it
                        }

                        singleLiveGroup.visibility = View.GONE
                        moreLiveText.visibility = View.GONE
                    }
                }

                else -> { //大于等于3
                    // Three or more lives use a smaller start margin and show the more-lives text.
                    binding.apply {
                        contentLayout.visibility = View.VISIBLE

                        // 更新RecyclerView的布局参数
                        (liveList.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin =
                                DisplayUtil.getDimensionPixelSize(adapter.mContext, R.dimen.dp_13_5)
                            marginStart =
                                DisplayUtil.getDimensionPixelSize(adapter.mContext, R.dimen.dp_5_5)
                        }.also {
                            liveList.layoutParams = it
                        }

                        singleLiveGroup.visibility = View.GONE
                        moreLiveText.visibility = View.VISIBLE
                    }
                }
            }
        }

        /*
         * 处理第一个直播item的点击事件,这里调用数据时，传入了只有一个项的数据源
         */
        private fun onFirstLiveClick(
            openLive: (TeacherLiveBean) -> Unit,
            liveListData: List<TeacherLiveBean>
        ) {
            // The rank is fixed at 1 to match position + 1 for the first item in the child list
            // click.
            openLive(liveListData[0])
            //神策埋点
            SensorsDataUtil.trackBannerClick(
                SensorPropertyBean(
                    belongPage = PageName.HOME.pageName,//跳转前页面名
                    mktId = liveListData[0].uuid,//点击按钮ID
                    mktName = liveListData[0].name,// 点击按钮名称
                    mktRank = 1,//点击按钮坐标位置
                    moduleName = "蓝山直播间",
                    trackSourcePageName = PageName.HOME_LIVE//跳转后页面名
                )
            )
        }
    }


    /**
     * Acts as a function object so both the child list click and the single-live image can share
     * one open rule.
     */
    private class OpenLive(private val adapter: HomeLiveParentAdapter) :
        (TeacherLiveBean) -> Unit {
        override fun invoke(liveData: TeacherLiveBean) {
            openLive(liveData)
        }

        private fun openLive(liveData: TeacherLiveBean) {
            // Only a status of 2 tries to enter the live room; any other status opens the live
            // list instead.
            if (liveData.status == 2) {
                if (!MyUtils.isLoggedIn()) {
                    // When the user is not logged in, a relogin event is posted with false and
                    // nothing else is opened.
                    RxBus.getInstance().postEventWithName(AppConstant.eventRelogin, false)
                    return
                }
                // Opens the room from the live's classroom value, passing true.
                CourseRtcActivity.openLiveRoom(adapter.mContext, liveData.classroom, true)
            } else {
                LiveListActivity.start(adapter.mContext)
            }
        }
    }
}
