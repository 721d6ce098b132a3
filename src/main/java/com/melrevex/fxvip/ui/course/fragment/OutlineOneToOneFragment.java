/*
 * Lists the outline entries passed to newInstance and opens the one-to-one course screen when an
 * entry of outline type 3 or 4 is tapped. The course id, name and deadline for that screen come
 * from the paramsInfo of the hosting CourseHomeNoStageActivity, captured in onAttach. The list
 * travels through the arguments Bundle and is read back in initView, and the click handler then
 * indexes the same list by position.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.base.BaseFragment;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.OutlineBean;
import com.melrevex.fxvip.ui.course.activity.CourseHomeNoStageActivity;
import com.melrevex.fxvip.ui.course.activity.CourseOneToOneActivity;
import com.melrevex.fxvip.ui.course.adapter.FragmentOne2OneAdapter;

import java.io.Serializable;
import java.util.List;

public class OutlineOneToOneFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    public CourseHomeNoStageActivity courseActivity;
    private List<OutlineBean.ChildrenBean> outlineList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outline_one_to_one_layout;
    }

    public static OutlineOneToOneFragment newInstance(List<OutlineBean.ChildrenBean> list) {
        OutlineOneToOneFragment fragmentPhase = new OutlineOneToOneFragment();

        Bundle bundle = new Bundle();
        // The cast to Serializable needs a list that is itself serializable, such as an ArrayList;
        // any other list throws here.
        bundle.putSerializable("list", (Serializable) list);
        fragmentPhase.setArguments(bundle);
        return fragmentPhase;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment can only be hosted by CourseHomeNoStageActivity; any other host makes this
        // cast throw.
        courseActivity = (CourseHomeNoStageActivity) context;
    }

    @Override
    protected void initView() {
        outlineList = (List<OutlineBean.ChildrenBean>) getArguments().getSerializable("list");
        // With a null or empty list no layout manager or adapter is set, so the list stays blank
        // and no click can reach onItemClick.
        if (outlineList != null && outlineList.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            FragmentOne2OneAdapter adapter = new FragmentOne2OneAdapter(getActivity(), outlineList, R.layout.item_fragment_o2o);
            adapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        OutlineBean.ChildrenBean childrenBean = outlineList.get(position);
        // Only outline types 3 and 4 open a screen, and each passes its own type on; any other
        // type does nothing. For example a tapped entry of type 4 starts CourseOneToOneActivity
        // with 4 and the host's course id, name and deadline.
        if (3 == childrenBean.getOutline_tp()) {
            CourseOneToOneActivity.start(getActivity(), courseActivity.paramsInfo.getCourseId(), 3, courseActivity.paramsInfo.getCourseName(), courseActivity.paramsInfo.getDeadlineStamp(), 0);
        } else if (4 == childrenBean.getOutline_tp()) {
            CourseOneToOneActivity.start(getActivity(), courseActivity.paramsInfo.getCourseId(), 4, courseActivity.paramsInfo.getCourseName(), courseActivity.paramsInfo.getDeadlineStamp(), 0);
        }
    }
}
