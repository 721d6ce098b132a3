/*
 * Shows a flash-sale countdown as zero-padded day, hour, minute and second fields plus a stock
 * line. showFlashSale turns the sale's end time into remaining milliseconds and hands it to
 * startCountDown, which replaces any running CountDownTimer. Each one-second tick rewrites the
 * four fields, and when the timer finishes, an event named AppConstant.eventFlashSaleEnd is posted
 * on RxBus. The one timer field is shared between startCountDown and cancelCountDown.
 */
package com.melrevex.fxvip.widget;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseDetailBean;

public class CourseKillPriceView extends LinearLayout {

    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.tv_left)
    TextView mTvNumberLeft;

    private CountDownTimer countDownTimer;

    public CourseKillPriceView(Context context) {
        super(context);
        initView();
    }

    public CourseKillPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CourseKillPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Pads single digits to two characters: 5 gives "05", 12 gives "12".
     */
    private String formatTimeUnit(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_kill_price_layout, this);
        ButterKnife.bind(this, view);
    }

    private void startCountDown(long millisInFuture) {
        // This returns before cancelCountDown runs. A non-positive remaining time therefore leaves
        // any running timer and the shown digits as they are, and posts no end event.
        if (millisInFuture <= 0) {
            return;
        }
        cancelCountDown();
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: 90,061,000 ms is 1 day (86,400,000) with 3,661,000 left, which
                // gives 1 hour, 1 minute and 1 second, shown as 01 01 01 01.
                int day = (int) (millisUntilFinished / (24 * 60 * 60 * 1000));
                int hour = (int) ((millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000));
                int minute = (int) ((millisUntilFinished % (24 * 60 * 60 * 1000) % (60 * 60 * 1000)) / (60 * 1000));
                int second = (int) ((millisUntilFinished % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000)) / 1000);

                mTvDay.setText(formatTimeUnit(day));
                mTvHour.setText(formatTimeUnit(hour));
                mTvMinute.setText(formatTimeUnit(minute));
                mTvSecond.setText(formatTimeUnit(second));
            }

            @Override
            public void onFinish() {
                RxBus.getInstance().postEventWithName(AppConstant.eventFlashSaleEnd, "");
            }
        }.start();
    }

    /**
     * Calling this when no timer is running does nothing.
     */
    public void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void showFlashSale(CourseDetailBean.FlashSaleInfoBean.FlashSaleBean flashSaleBean) {
        if (flashSaleBean == null) {
            return;
        }
        // end_timestamp is multiplied by 1000, so it is taken as seconds and compared with the
        // device clock in milliseconds.
        long millisInFuture = flashSaleBean.end_timestamp * 1000L - System.currentTimeMillis();
        startCountDown(millisInFuture);
        mTvNumberLeft.setText(getResources().getString(R.string.number_left, flashSaleBean.stock));
    }

}
