/*
 * Lists a course's teachers in a vertical RecyclerView and plays a teacher's video in the
 * landscape player when an entry is chosen. initData attaches the presenter. The host or presenter
 * then calls showTeachers with the list.
 */
package com.melrevex.fxvip.ui.course.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppFragment;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivity;
import com.melrevex.fxvip.ui.course.activity.PlayTorlevoVideoLandscapeActivity;
import com.melrevex.fxvip.ui.course.adapter.TeacherIntroduceAdapter;
import com.melrevex.fxvip.ui.course.model.VideoModel;
import com.melrevex.fxvip.ui.course.presenter.CourseTeacherPresenter;
import com.melrevex.fxvip.utils.Callback;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.List;

import com.melrevex.fxvip.ui.course.contract.CourseTeacherContract;

/**
 * 老师介绍
 */
@SensorsDataFragmentTitle(title = "老师介绍")
public class CourseTeacherFragment extends BaseAppFragment<CourseTeacherPresenter, VideoModel> implements CourseTeacherContract.CourseTeacherView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * No arguments are set, so nothing in this fragment depends on getArguments.
     */
    public static CourseTeacherFragment newInstance() {
        CourseTeacherFragment teacherFragment = new CourseTeacherFragment();
        return teacherFragment;
    }

    @Override
    public void onVideoInfo(VideoInfoBean videoInfoBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_teacher_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // The presenter is attached here, after the base class has built the view.
        presenter.attach(this, model);
    }

    /**
     * Returns at once when the RecyclerView is not bound, that is, before the view exists or after
     * unbind. Each call builds a fresh layout manager and adapter, replacing any earlier list
     * rather than merging into it.
     */
    public void showTeachers(List<TeacherInfoBean> teacherInfoBeans) {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new TeacherIntroduceAdapter(getContext(), teacherInfoBeans, new Callback<TeacherInfoBean>() {
            @Override
            public void todo(TeacherInfoBean info) {
                // A null entry from the adapter opens nothing.
                if (info != null) {
                    ((CourseDetailActivity)getActivity()).keepPlaying = true;
                    String url = info.getVideo_url();
                    PlayTorlevoVideoLandscapeActivity.startWithUrl(getActivity(), url, "");
                }
            }
        }));
    }
}
