/*
 * Shows a vertical list of teacher live sessions using the item_teacher_live_living row layout,
 * with each row's status deciding what it shows. Status 1 rows show the start time and a preparing
 * tag, with no watch count and no enter button. Rows with any other status show the subtitle, two
 * animated tags, the watch count and the tv_action_living button. Data arrives only through
 * setData. Entering a room always passes a double-click guard and a login check, and a status 1
 * row must also carry the can-enter flag.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.base.BaseLazyFragment;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.HashMap;
import java.util.List;

public class LivingDetailListFragment extends BaseLazyFragment {

    @BindView(R.id.rcv_living_list)
    RecyclerView rcv_living_list;

    BaseQuickAdapter<TeacherLiveBean, BaseViewHolder> adapter;
    private String fromSource = "";

    /**
     * Launches login when needed and returns the login state read afterwards; a false result makes
     * callers ignore the tap.
     */
    private boolean ensureLoggedIn() {
        if (!MyUtils.isLoggedIn()) {
            OneKeyLoginActivity.start(getActivity(), false);
        }
        return MyUtils.isLoggedIn();
    }

    public LivingDetailListFragment() {
    }

    /**
     * Needed to create the fragment: initView reads the "from" argument, which only this factory
     * puts in place.
     */
    public static LivingDetailListFragment newInstance(String from) {
        LivingDetailListFragment f = new LivingDetailListFragment();
        Bundle b = new Bundle();
        b.putString("from", from);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_detail_list;
    }

    @Override
    protected void lazyLoad(boolean visible) {

    }

    @Override
    protected void initView() {
        fromSource = getArguments().getString("from", "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_living_list.setLayoutManager(linearLayoutManager);
        // Adds a 12dp gap above every row except the one at adapter position 0.
        rcv_living_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int spacing = DisplayUtil.dp2px(12f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }
            }
        });
        rcv_living_list.setAdapter(adapter = new BaseQuickAdapter<TeacherLiveBean, BaseViewHolder>(R.layout.item_teacher_live_living) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherLiveBean item) {
                ImageLoaderUtils.displayUrl(getContext(), (ImageView) helper.getView(R.id.iv_poster), item.getImage());
                helper.setText(R.id.tv_title, item.getName());
                if (item.getStatus() == 1) {//未开始
                    helper.setText(R.id.tv_sub_title, String.format("开播时间：%s", item.getStart_time_format()));
                } else {
                    helper.setText(R.id.tv_sub_title, item.getSub_title());
                }

                // Visibility is set in both branches because rows are recycled; a view hidden for
                // a status 1 item would otherwise stay hidden when the holder is reused for
                // another status.
                if (item.getStatus() == 1) {//未开始
                    helper.getView(R.id.tv_user_count).setVisibility(View.GONE);
                    helper.setText(R.id.tv_user_count, String.format("%s次观看", item.getRealtime_count()));
                } else {
                    helper.getView(R.id.tv_user_count).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_user_count, String.format("%s次观看", item.getRealtime_count()));
                }
                helper.addOnClickListener(R.id.tv_action_living);
                // Status 1 shows only the preparing tag, and every other status shows the enter
                // button and both animated tags; setting each view in both branches keeps a
                // recycled row from showing the previous item's state.
                if (item.getStatus() == 1) {//未开始
                    helper.getView(R.id.tv_tag_prepare).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_action_living).setVisibility(View.GONE);
                    helper.getView(R.id.iv_tag_living).setVisibility(View.GONE);
                    helper.getView(R.id.iv_tag_like).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_tag_prepare).setVisibility(View.GONE);
                    helper.getView(R.id.tv_action_living).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_tag_living).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_tag_like).setVisibility(View.VISIBLE);
                }
                SensorsDataUtil.setViewProperties(helper.getView(R.id.tv_action_living), new HashMap<String, String>() {
                    {
                        put("position_content", item.getName());
                    }
                });
            }

            // Restarts both SVGA tag animations each time a row is attached to the window, so a
            // row scrolled back into view animates again.
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                ((SVGAImageView) holder.getView(R.id.iv_tag_like)).startAnimation();
                ((SVGAImageView) holder.getView(R.id.iv_tag_living)).startAnimation();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // This button is visible only on rows whose status is not 1, so this path
                    // opens the room without the can-enter check that row taps use.
                    case R.id.tv_action_living:
                        if (ValidateUtil.isDoubleClick()) {
                            return;
                        } else {
                            if (!ensureLoggedIn()) return;
                        }
                        TeacherLiveBean entry = (TeacherLiveBean) adapter.getData().get(position);
                        CourseRtcActivity.openLiveRoom(getActivity(), entry.getClassroom(), true);
                        break;
                    default:
                        break;
                }
            }
        });
        // Whole-row taps act only on status 1 rows, and taps on rows of any other status are
        // ignored here. A status 1 row that passes the double-click and login checks opens the
        // room when can_enter_living is true; otherwise a toast says entry opens 15 minutes before
        // the start.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherLiveBean entry = (TeacherLiveBean) adapter.getData().get(position);
                if (entry.getStatus() == 1) {//未开始
                    if (ValidateUtil.isDoubleClick()) {
                        return;
                    } else {
                        if (!ensureLoggedIn()) return;
                    }
                    if (entry.isCan_enter_living()) {//可进入
                        CourseRtcActivity.openLiveRoom(getActivity(), entry.getClassroom(), true);
                    } else {//不可进入
                        ToastUtils.show("提前15分钟可以进入直播间");
                    }
                }
            }
        });
    }

    /**
     * Replaces the whole list; it is ignored and the data is not kept when called before initView
     * has created the adapter.
     */
    public void setData(List<TeacherLiveBean> data) {
        if (adapter != null)
            adapter.setNewData(data);
    }
}
