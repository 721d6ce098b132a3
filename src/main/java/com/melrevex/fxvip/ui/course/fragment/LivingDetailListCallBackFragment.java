/*
 * Shows a vertical list of teacher live sessions using the item_teacher_live_end row layout, with
 * a poster, title, subtitle, watch count and recording length on each row. The fragment loads
 * nothing itself: the host pushes rows in through setData once initView has built the adapter.
 * Tapping a row's tv_action_end button passes a double-click guard and a login check, raises that
 * row's watch count locally and opens CourseRtcPlaybackActivity for the row's classroom.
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
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.HashMap;
import java.util.List;

public class LivingDetailListCallBackFragment extends BaseLazyFragment {

    @BindView(R.id.rcv_living_list)
    RecyclerView rcv_living_list;

    BaseQuickAdapter<TeacherLiveBean, BaseViewHolder> adapter;
    private String fromSource = "";

    /**
     * Opens the one-key login screen when the user is not logged in, then reads the login state
     * again and returns that second reading; callers drop the tap when it is false.
     */
    private boolean ensureLoggedIn() {
        if (!MyUtils.isLoggedIn()) {
            OneKeyLoginActivity.start(getActivity(), false);
        }
        return MyUtils.isLoggedIn();
    }

    public LivingDetailListCallBackFragment() {
    }

    /**
     * Create the fragment through this factory: initView reads the "from" argument, and a fragment
     * made with the bare constructor has no arguments Bundle to read.
     */
    public static LivingDetailListCallBackFragment newInstance(String from) {
        LivingDetailListCallBackFragment f = new LivingDetailListCallBackFragment();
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
        return R.layout.fragment_living_detail_callback_list;
    }

    @Override
    protected void lazyLoad(boolean visible) {

    }

    @Override
    protected void initView() {
        fromSource = getArguments().getString("from", "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_living_list.setLayoutManager(linearLayoutManager);
        // Puts a 12dp gap, converted to pixels once when the decoration is made, above every row
        // except the one at adapter position 0, so the list starts flush with its top.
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
        rcv_living_list.setAdapter(adapter = new BaseQuickAdapter<TeacherLiveBean, BaseViewHolder>(R.layout.item_teacher_live_end) {

            @Override
            protected void convert(BaseViewHolder helper, TeacherLiveBean item) {
                helper.setGone(R.id.view_line, helper.getAdapterPosition() > 0);//大于0的第一条分隔线显示

                ImageLoaderUtils.displayUrl(getContext(), (ImageView) helper.getView(R.id.iv_poster), item.getImage());
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_sub_title, item.getSub_title());
                //人次统计
                helper.setText(R.id.tv_user_count, String.format("%d次观看", item.getTotal_watching_amount()));
                //回放时长
                if (item.getRecord() != null) {
                    // The text is cleared when there is no record because rows are recycled;
                    // without this a row could keep the duration of an earlier item.
                    helper.setText(R.id.tv_duration_end, TimeUtil.formatDuration(item.getRecord().getDuration()));
                } else {
                    helper.setText(R.id.tv_duration_end, "");
                }
                helper.addOnClickListener(R.id.tv_action_end);
                // Attaches the session name under position_content to the action button's
                // analytics properties, rebuilt on each bind so a recycled button carries the
                // current row's name.
                SensorsDataUtil.setViewProperties(helper.getView(R.id.tv_action_end), new HashMap<String, String>() {
                    {
                        put("position_content", item.getName());
                    }
                });
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_action_end:
                        // The double-click guard runs before the login check, so a repeated tap is
                        // dropped before it can open the login screen.
                        if (ValidateUtil.isDoubleClick()) {
                            return;
                        } else {
                            if (!ensureLoggedIn()) return;
                        }
                        TeacherLiveBean entry = (TeacherLiveBean) adapter.getData().get(position);
                        // Raises the watch count in the row's own data and rebinds only that row,
                        // so the text updates at once without reloading the list; for example 41
                        // views becomes 42.
                        entry.setTotal_watching_amount(entry.getTotal_watching_amount() + 1);
                        adapter.notifyItemChanged(position);
                        // The value returned by startAction is handed to rxManager from the base
                        // fragment.
                        rxManager.addSubscription(CourseRtcPlaybackActivity.startAction(getActivity(), entry.getClassroom(), entry.getName()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Replaces the whole list. Before initView has created the adapter the call does nothing and
     * the data is not kept, so the host must call this after the view is built.
     */
    public void setData(List<TeacherLiveBean> data) {
        if (adapter != null)
            adapter.setNewData(data);
    }
}
