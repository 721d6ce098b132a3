/*
 * Lets the user switch to another subject of a course, showing how many changes are left and a
 * list of subjects with the current one pre-checked. The constructor fills the texts, builds the
 * SubjectAdapter1 list, sets currentSubject and selectedSubject, and picks which buttons show from
 * the remaining count. Item clicks move selectedSubject and the checked row. onViewClicked passes
 * every button tap to the Callback and, on confirm, posts the chosen subject on the RxBus under
 * AppConstant.eventExchangeSubject only when it differs from the current one.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.baserx.RxBus;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.ui.course.adapter.SubjectAdapter1;
import com.melrevex.fxvip.utils.Callback;

public class AlterSubjectPopup extends BasePopup {
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_i_know)
    TextView mTvKnow;//知道了
    private SubjectAdapter1 adapter;
    private Callback listener;

    /**
     * currentSubject is the subject whose uuid matched current_uuid when the popup opened;
     * selectedSubject starts equal to it and then follows item clicks. Both stay null when no uuid
     * matches.
     */
    MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean currentSubject;
    MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean selectedSubject;

    public AlterSubjectPopup(Activity activity, MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean bean, Callback listener) {
        super(activity);
        setDismissWhenTouchOutside(true);
        // With a null bean no view is filled and listener stays null, so close, action and I-know
        // only dismiss, while confirm shows the toast and keeps the popup open because
        // selectedSubject is null.
        if (bean == null)
            return;

        this.listener = listener;

        //set some text;
        mTvName.setText(activity.getResources().getString(R.string.change_subject_times, bean.getTimes()));
        mTvTitle.getPaint().setFakeBoldText(true);
        mTvContent.setText(bean.getText());

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list is editable only while at least one change remains; times 0 gives a read-only
        // list.
        boolean editable = bean.getTimes() > 0;
        // Also sets currentSubject and selectedSubject as a side effect; -1 comes back when no
        // subject matches.
        int currentIndex = findCurrentIndex(bean);

        adapter = new SubjectAdapter1(activity, bean.getSubjects(), R.layout.item_subject, editable);
        adapter.setCheckedPosition(currentIndex);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes bean.getSubjects(), the same list the adapter shows;
                // notifyDataSetChanged refreshes every row so both the old and the new checked
                // rows are redrawn.
                selectedSubject = bean.getSubjects().get(position);
                adapter.setCheckedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        updateActionVisibility(activity, bean);
    }

    private void updateActionVisibility(Activity activity, MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean bean) {
        // Zero or negative times means no change is left: the name line is overwritten with the
        // chance-over text, replacing the count set earlier, and only the I-know button is shown.
        if (bean.getTimes() <= 0) {
            //机会已用完
            mTvName.setText(activity.getResources().getString(R.string.chance_over));
            mTvAction.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.GONE);
            mTvKnow.setVisibility(View.VISIBLE);
        } else {
            //还有剩余次数
            mTvAction.setVisibility(View.VISIBLE);
            mTvConfirm.setVisibility(View.VISIBLE);
            mTvKnow.setVisibility(View.GONE);
        }
    }

    private int findCurrentIndex(MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean bean) {
        for (int i = 0; i < bean.getSubjects().size(); i++) {
            MyCourseDetailBean.SubjectsInfoBean.AllSubjectsBean.SubjectsBean itemBean = bean.getSubjects().get(i);
            // current_uuid must be non-null whenever the list has items, since equals is called on
            // it; the first matching item wins.
            if (bean.getCurrent_uuid().equals(itemBean.getUuid())) {
                currentSubject = itemBean;
                selectedSubject = itemBean;
                return i;
            }
        }
        return -1;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_alter_subject_layout);
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_action, R.id.tv_i_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_action:
            case R.id.tv_i_know:
                // These three buttons all report the tapped view to the Callback, which has to
                // tell them apart by that view, and then dismiss.
                if (listener != null) {
                    listener.todo(view);
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // The Callback hears about confirm even when nothing is selected, and in that case
                // the popup stays open after the toast.
                if (listener != null) {
                    listener.todo(view);
                }
                if (selectedSubject == null) {
                    ToastUtils.showToast("请选择更改科目");
                    return;
                }

                // Posts only on a real change: confirming the same subject, or confirming when no
                // current subject was found, just dismisses.
                if (currentSubject != null && !currentSubject.getUuid().equals(selectedSubject.getUuid())) { //切换科目
                    RxBus.getInstance().postEventWithName(AppConstant.eventExchangeSubject, selectedSubject);
                }
                dismiss();
                break;
        }
    }

}
