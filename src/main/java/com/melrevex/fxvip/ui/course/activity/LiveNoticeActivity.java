/*
 * Shows a list of live-broadcast notices. initView asks the presenter for them, and showNotices,
 * its callback through LiveNoticeContract, fills a RecyclerView whose adapter reports taps with a
 * flag string. A NOTICE tap opens the preview of that notice's classroom, or posts a re-login
 * event when nobody is logged in. A GO_LIVE tap enters the live room. initData attaches the
 * presenter to this view and the model.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevex.common.base.BaseActivity;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.LiveNoticeBean;
import com.melrevex.fxvip.ui.course.adapter.LiveListRcvAdapter;
import com.melrevex.fxvip.ui.course.model.LiveNoticeAModel;
import com.melrevex.fxvip.ui.course.presenter.LiveNoticePresenter;
import com.melrevex.fxvip.ui.mine.activity.LivePreviewActivity;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.common.commonutils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.LiveNoticeContract;

import rx.functions.Action1;

/**
 * ************************************************************
 * des:  直播预发通知
 * <p>
 * **************************************************************
 */
public class LiveNoticeActivity extends BaseActivity<LiveNoticePresenter, LiveNoticeAModel> implements LiveNoticeContract.LiveNoticeView {
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;

    /**
     * Backs the adapter; showNotices appends to this list rather than replacing it.
     */
    private List<LiveNoticeBean> noticeList = new ArrayList<>();

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveNoticeActivity.class));
    }

    @Override
    public void showNotices(List<LiveNoticeBean> notices) {
        mRcvContent.setLayoutManager(new LinearLayoutManager(this));
        noticeList.addAll(notices);
        mRcvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 10dp above the first item only; every later item gets no top offset.
                int space = DisplayUtil.dip2px(LiveNoticeActivity.this, 10.0F);
                outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
            }
        });

        mRcvContent.setAdapter(new LiveListRcvAdapter(this, noticeList, new ActionCallback<String, LiveNoticeBean>() {
            @Override
            public void onAction(String flag, LiveNoticeBean bean) {
                // Taps that ValidateUtil.isDoubleClick reports as a double click are ignored.
                if (ValidateUtil.isDoubleClick()) return;
                if (TextUtils.equals("NOTICE", flag)) {
                    // When nobody is logged in, eventRelogin is posted with true on the rxManager
                    // bus instead of opening the preview.
                    if (!MyUtils.isLoggedIn()) {
                        rxManager.postEvent(AppConstant.eventRelogin, true);
                    } else {
                        LivePreviewActivity.startWithClassroom(LiveNoticeActivity.this, bean.getClassroom());
                    }
                } else if (TextUtils.equals("GO_LIVE", flag)) {
                    // Opens the classroom's live room with true; flags other than NOTICE and
                    // GO_LIVE do nothing.
                    CourseRtcActivity.openLiveRoom(LiveNoticeActivity.this, bean.getClassroom(), true);
                }
            }
        }));
    }

    @Override
    public void initView() {
        //初始化数据
        rxManager.subscribeEvent(AppConstant.eventRefreshLive, new Action1<Object>() {
            @Override
            public void call(Object event) {
            }
        });
        // Requests the notices; the result arrives later in showNotices.
        presenter.getLiveNotices();
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_live_notice;
    }
}
