/*
 * Shows one group-buy entry: a head image, how many people are still missing, a live hh:mm:ss
 * countdown and a join button. bindData fills the views and starts the countdown from the bean's
 * end timestamp. The single timer field is replaced on each bind and keeps ticking until
 * cancelCountDown stops it. When the countdown ends, two refresh events go out on the RxBus, and a
 * tap on the button posts the bound bean as a join event.
 */
package com.melrevex.fxvip.widget;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PieceGroupItemBean;

/**
 * 拼团组员界面view
 */

public class PieceGroupSubView extends LinearLayout {

    /**
     * These fields are filled by ButterKnife.bind in initView and are null before it runs.
     */
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_left_num)
    TextView mTvLeftNum;
    @BindView(R.id.tv_left_time)
    TextView mTvLeftTime;
    @BindView(R.id.tv_go_spell)
    TextView mTvGoSpell;

    /**
     * The current countdown, null before the first bind and after cancelCountDown; each
     * startCountDown replaces it.
     */
    private CountDownTimer timer;

    public PieceGroupSubView(Context context) {
        super(context);
        initView();
    }

    /**
     * 将数字转化为两位数，1-> 01
     */
    private String formatTwoDigits(int value) {
        // Only values below 10 are padded: 7 gives "07", 12 stays "12", and 100 keeps all three
        // digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }


    private void initView() {
        // Inflating with this as root attaches the layout as children, so the returned view is the
        // one ButterKnife binds into.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_spell_member_sub_layout, this);
        ButterKnife.bind(this, view);
    }

    private void startCountDown(long times) {
        // A deadline already in the past stops any running timer and leaves the last shown text;
        // zero still builds a timer.
        if(times < 0){
            cancelCountDown();
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Days are dropped: for 90061000 ms (1 day 1 h 1 min 1 s) hour takes only the
                // remainder within the day, and the label reads 01:01:01.
                int hour = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                int minute = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));
                int second = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / (1000));

                mTvLeftTime.setText("剩余" + formatTwoDigits(hour) + ":" + formatTwoDigits(minute) + ":" + formatTwoDigits(second));
            }

            @Override
            public void onFinish() {
                // Both events are posted with an empty string as payload, the group detail's
                // refresh first, then the course detail's.
                RxBus.getInstance().postEventWithName(AppConstant.eventRefreshPieceDetail, "");
                RxBus.getInstance().postEventWithName(AppConstant.eventRefreshCourseDetail, "");
            }
        };
        timer.start();
    }

    /**
     * 释放
     */
    public void cancelCountDown(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 组员子条目界面展示
     */
    public void bindData(final PieceGroupItemBean bean) {
        mTvLeftNum.setText("还差" + bean.getRemain_num() + "人成团");
        // end_timestamp is in seconds, so it is scaled to ms before the current time is
        // subtracted; a deadline 90 s ahead gives 90000.
        startCountDown(bean.getEnd_timestamp() * 1000L - System.currentTimeMillis());
        // The listener is replaced on each bind and captures this bean, so a tap posts the most
        // recently bound entry.
        mTvGoSpell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick( View v) {
                RxBus.getInstance().postEventWithName(AppConstant.eventPieceGroupJoin, bean);
            }
        });
        // With an empty avatar the image view keeps whatever it showed before.
        if(!TextUtils.isEmpty(bean.getAvatar())){
            ImageLoaderUtils.displayWithPlaceholder(getContext(), mIvHead, bean.getAvatar(), R.mipmap.ic_head_default);
        }
    }

    /**
     * 修改按钮文字
     * @param isSelf 当子条目已经拼进去时，此拼团条目变成直接邀请好友
     */
    public void updateButtonText(boolean isSelf) {
        mTvGoSpell.setText(isSelf? getContext().getResources().getString(R.string.invite_friends) :getContext().getResources().getString(R.string.go_spell));
    }

    /**
     * Returns null before bindData runs or after cancelCountDown.
     */
    public CountDownTimer getTimer() {
        return timer;
    }

    public PieceGroupSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PieceGroupSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
