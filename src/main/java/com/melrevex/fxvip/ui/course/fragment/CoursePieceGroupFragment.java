/*
 * Shows a course's group-buy panel inside CourseDetailActivity and reacts to join taps posted on
 * the event bus. onAttach reads the group info from the arguments and keeps the host activity.
 * initView then fills the PieceGroupView, wires the rules popup, and subscribes to the join event.
 * Entries are listed only when the info says to display them. The view's animations start in
 * onResume and are released in onDestroy.
 */
package com.melrevex.fxvip.ui.course.fragment;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevex.common.base.BaseFragment;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.PieceGroupItemBean;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivity;
import com.melrevex.fxvip.ui.course.activity.PieceGroupDetailActivity;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.PieceGroupView;
import com.melrevex.fxvip.widget.dialog.PieceGroupRuleTipPopup;

import rx.functions.Action1;

public class CoursePieceGroupFragment extends BaseFragment {

    /**
     * Looked up by hand in initView instead of through view binding. It stays null until then,
     * which is why the lifecycle methods check it.
     */
    PieceGroupView pieceGroupView;

    /**
     * Both fields are filled in onAttach, which runs before initView, so initView can use them
     * without null checks on the fields themselves.
     */
    private CourseDetailBean.PieceGroupInfoBean pieceGroupInfo;
    private CourseDetailActivity courseDetailActivity;

    /**
     * The group info travels in the arguments as a Serializable under "pieceGroupInfoBean", the
     * key onAttach reads back.
     */
    public static CoursePieceGroupFragment newInstance(CourseDetailBean.PieceGroupInfoBean pieceGroupInfoBean) {
        CoursePieceGroupFragment fragment = new CoursePieceGroupFragment();
        Bundle args = new Bundle();
        args.putSerializable("pieceGroupInfoBean", pieceGroupInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_piece_group_layout;
    }

    @Override
    protected void initView() {
        pieceGroupView = rootView.findViewById(R.id.spell_member_view);
        pieceGroupView.setGroupInfo(pieceGroupInfo);

        CourseDetailBean.PieceGroupInfoBean.PbdDataBean pbd_data = pieceGroupInfo.pbd_data;
        // Entries are listed only when pbd_data exists, is_display() is true and pgb_items is
        // non-empty. The list is copied into a new ArrayList before it is handed over.
        if (pbd_data != null && pbd_data.is_display()) {
            if (pieceGroupInfo.pgb_items != null && pieceGroupInfo.pgb_items.size() > 0) {
                pieceGroupView.setItems(new java.util.ArrayList<>(pieceGroupInfo.pgb_items));
            }
        }
        pieceGroupView.setRuleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that follows another too closely is dropped, so the popup is not opened
                // twice.
                if (ValidateUtil.isDoubleClick()) {
                    return;
                }
                // Nothing to show when pbd_data is absent.
                if (pieceGroupInfo.pbd_data == null) {
                    return;
                }
                new PieceGroupRuleTipPopup(getActivity(), pieceGroupInfo.pbd_data.rules).showPopupWindow();
            }
        });

        // The event payload is cast to PieceGroupItemBean, so posters must send that type. The
        // same double-click guard limits repeated joins.
        rxManager.subscribeEvent(AppConstant.eventPieceGroupJoin, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (ValidateUtil.isDoubleClick()) {
                    return;
                }
                PieceGroupItemBean item = (PieceGroupItemBean) o;
                if (MyUtils.isLoggedIn()) {
                    // A logged-in user opens the group detail for the item's uuid, with two empty
                    // strings for the remaining parameters. Anyone else triggers a relogin event
                    // posted with false.
                    PieceGroupDetailActivity.launch(getActivity(), item.getPgb_item_uuid(), "", "");
                } else {
                    rxManager.postEvent(AppConstant.eventRelogin, false);
                }
            }
        });

        // When the host's course detail has user_course_stat 7, the group entry list is hidden at
        // once.
        if (courseDetailActivity.courseDetail != null && courseDetailActivity.courseDetail.user_course_stat == 7) {
            refreshPieceGroup();
        }
    }

    public void refreshPieceGroup() {
        if (pieceGroupView != null) {
            pieceGroupView.hideSpellList();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment may only be attached to CourseDetailActivity; any other
        // host throws here.
        courseDetailActivity = (CourseDetailActivity) context;
        pieceGroupInfo = (CourseDetailBean.PieceGroupInfoBean) getArguments().getSerializable("pieceGroupInfoBean");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is released in onDestroy and its animations are restarted in each onResume, so
        // each resume starts them again.
        if (pieceGroupView != null) {
            pieceGroupView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pieceGroupView != null) {
            pieceGroupView.initAnimations();
        }
    }
}
