/*
 * Renders the group-buy panel on a course detail page: price and group size, the rules text, a
 * day-hour-minute-second countdown to start or end, and a ViewFlipper of member entries.
 * setGroupInfo fills the header and starts the panel's own timer. setItems rebuilds the flipper
 * with one single entry, one paired entry, or, for more than two entries, a doubled list that
 * buildPages splits two per page. An in-animation listener appends another round of pages whenever
 * the last page comes in, so flipping carries on. release stops the timers held by this view and
 * by each child.
 */
package com.melrevex.fxvip.widget;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.PieceGroupItemBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.common.commonutils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe：课程详情里面的拼图布局，包含拼图规则、和组员列表
 */

public class PieceGroupView extends LinearLayout {

    @BindView(R.id.tv_spell_num)
    TextView mTvSpellNum;
    @BindView(R.id.tv_spell_member_price)
    TextView mTvSpellMemberPrice;
    @BindView(R.id.tv_spell_member_original_price)
    TextView mTvSpellMemberOriginPrice;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_day_point)
    TextView mTvDayPoint;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_hour_point)
    TextView mTvHourPoint;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_minute_point)
    TextView mTvMinutePoint;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    /**
     * Holds one child per page; the children are PieceGroupSubView or PieceGroupDoubleSubView,
     * which release relies on when stopping timers.
     */
    @BindView(R.id.ll_spell_content)
    ViewFlipper mSpellMemberSubView;
    @BindView(R.id.con_bottom)
    View mRuleView;
    @BindView(R.id.tv_rule_content)
    TextView mTvRule;
    @BindView(R.id.tv_count_tip)
    TextView mTvCountTip;
    /**
     * Countdown for the whole panel, separate from the timers inside each member entry.
     */
    private CountDownTimer timer;

    /**
     * Copy of the last list given to setItems, doubled when it held more than two entries;
     * buildPages reads it again on each new round.
     */
    private List<PieceGroupItemBean> items = new ArrayList<>();

    public PieceGroupView(Context context) {
        super(context);
        initView();
    }

    /**
     * 将数字转化为两位数，1-> 01
     */
    private String formatTwoDigits(int value) {
        // Same padding as in the member view: 5 becomes "05", and day counts of 100 or more keep
        // three digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void buildPages(List<PieceGroupItemBean> items) {

        // Beans are grouped by page index as a string: index i goes to page i/2, so indices 0 and
        // 1 share "0" and indices 2 and 3 share "1".
        Map<String, List<PieceGroupItemBean>> beanMap = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            PieceGroupItemBean bean = items.get(i);
            if (i % 2 == 0) {
                List list = new ArrayList();
                list.add(bean);
                beanMap.put(i / 2 + "", list);
            } else {
                List<PieceGroupItemBean> page = beanMap.get(i / 2 + "");
                if (page != null) {
                    page.add(bean);
                }
            }
        }
        // Keys run from "0" to size-1 without gaps, so counting up visits every page in order.
        for (int k = 0; k < beanMap.size(); k++) {
            List<PieceGroupItemBean> group = beanMap.get(k + "");
            PieceGroupDoubleSubView view = new PieceGroupDoubleSubView(getContext());
            // Only a full pair is bound; a doubled list from setItems is always even, so 6 beans
            // give three full pages "0", "1" and "2".
            if (group != null && group.size() == 2) {
                view.setBeans(group.get(0), group.get(1));
                view.setSubViewStates(group.get(0).isIs_joined(), group.get(1).isIs_joined());
            }
            mSpellMemberSubView.addView(view);
        }
        // Autostart lets the flipper cycle through its pages on its own.
        mSpellMemberSubView.setAutoStart(true);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_course_spell_layout, this);
        ButterKnife.bind(this, view);
    }

    private void startCountDown(long times) {
        // The old timer is stopped before the deadline check, so an expired deadline leaves no
        // timer running and the digit views keep their last text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (times <= 0) {
            return;
        }
        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90061000 ms is 1 day + 1 h + 1 min + 1 s, so each of the four fields
                // shows "01".
                int day = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
                int hour = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                int minute = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));
                int second = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / (1000));

                mTvDay.setText(formatTwoDigits(day));
                mTvHour.setText(formatTwoDigits(hour));
                mTvMinute.setText(formatTwoDigits(minute));
                mTvSecond.setText(formatTwoDigits(second));
            }

            @Override
            public void onFinish() {
                // Only the group detail is refreshed here, while the member entry also refreshes
                // the course detail.
                RxBus.getInstance().postEventWithName(AppConstant.eventRefreshPieceDetail, "");
            }
        };
        timer.start();
    }

    /**
     * 设置拼团信息
     */
    public void setItems(List<PieceGroupItemBean> items) {
        // The caller's list is copied, so later changes to it don't reach the pages.
        this.items.clear();
        this.items.addAll(items);
        if (this.items != null && this.items.size() > 0) {
            // Old pages are removed only when there is at least one new item; an empty list leaves
            // the previous pages in place.
            mSpellMemberSubView.removeAllViews();
            if (this.items.size() == 1) {
                PieceGroupSubView view = new PieceGroupSubView(getContext());
                view.bindData(this.items.get(0));
                view.updateButtonText(this.items.get(0).isIs_joined());
                mSpellMemberSubView.addView(view);
            } else if (this.items.size() == 2) {
                PieceGroupDoubleSubView view = new PieceGroupDoubleSubView(getContext());
                view.setBeans(this.items.get(0), this.items.get(1));
                view.setSubViewStates(this.items.get(0).isIs_joined(), this.items.get(1).isIs_joined());
                mSpellMemberSubView.addView(view);
            } else if (this.items.size() > 2) {
                try {
                    // The list of nulls is sized to match because Collections.copy needs a target
                    // at least as long as the source; after addAll, 3 items a b c become a b c a b
                    // c, an even count, so every page holds two.
                    Object[] slots = new Object[this.items.size()];
                    ArrayList itemsCopy
                            = new ArrayList(Arrays.asList(slots));
                    Collections.copy(itemsCopy, this.items);
                    this.items.addAll(itemsCopy);
                } catch (Exception e) {

                }
                buildPages(this.items);

            }
        }

        // Fresh animation instances are loaded on each call, so the listener below attaches to the
        // animation now in use.
        initAnimations();
        Animation in = mSpellMemberSubView.getInAnimation();
        if (in != null)
            in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 翻到最后一页时再追加一轮页面
                    int index = mSpellMemberSubView.indexOfChild(mSpellMemberSubView.getCurrentView());
                    // Each round adds items.size()/2 more children, so the child count keeps
                    // growing while the flipper runs.
                    if (index == mSpellMemberSubView.getChildCount() - 1) {
                        buildPages(PieceGroupView.this.items);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
    }

    /**
     * 释放
     */
    public void release() {
        // Each child holds its own timer, which keeps running until cancelled, so each is stopped
        // before this view's own timer.
        if (mSpellMemberSubView != null && mSpellMemberSubView.getChildCount() > 0) {
            for (int i = 0; i < mSpellMemberSubView.getChildCount(); i++) {
                View childView = mSpellMemberSubView.getChildAt(i);
                if (childView instanceof PieceGroupDoubleSubView) {
                    ((PieceGroupDoubleSubView) childView).reset();
                }
                if (childView instanceof PieceGroupSubView) {
                    ((PieceGroupSubView) childView).cancelCountDown();
                }
            }
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 隐藏拼团条目
     */
    public void hideSpellList() {
        // setItems never sets the flipper visible again, so a hidden list stays hidden.
        mSpellMemberSubView.removeAllViews();
        mSpellMemberSubView.setVisibility(GONE);
    }

    public void initAnimations() {
        mSpellMemberSubView.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_in));
        mSpellMemberSubView.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_out));
    }

    public void setGroupInfo(CourseDetailBean.PieceGroupInfoBean info) {
        // Nothing changes when info or its pbd_data is null.
        if (info != null && info.pbd_data != null) {
            CourseDetailBean.PieceGroupInfoBean.PbdDataBean bean = info.pbd_data;
            mTvSpellNum.getPaint().setFakeBoldText(true);
            mTvSpellNum.setText(bean.grouped_num + "人\n成团");
            // The listener removes itself on the first layout pass, so the spacing check runs once
            // for each setGroupInfo call.
            mTvSpellNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mTvSpellNum.getViewTreeObserver().isAlive()) {
                        mTvSpellNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // 上内边距很小时收紧行距
                        if (mTvSpellNum.getTotalPaddingTop() <= 2) {
                            mTvSpellNum.setLineSpacing(DisplayUtil.dip2px(getContext(), -2f), 1f);
                        }
                    }
                }
            });
            // The crossed-out original price shows only when it differs from the group price.
            if (bean.group_price == bean.origin_priceX) {
                mTvSpellMemberOriginPrice.setVisibility(GONE);
            } else {
                mTvSpellMemberOriginPrice.setVisibility(VISIBLE);
            }
            // Both prices are passed to MyUtils.formatFenAsYuan as strings of the raw numbers.
            mTvSpellMemberPrice.setText(MyUtils.formatFenAsYuan(String.valueOf(bean.group_price)));
            mTvSpellMemberOriginPrice.setText(MyUtils.formatFenAsYuan(String.valueOf(bean.origin_priceX)));
            // Strike-through is added to the paint flags already set.
            mTvSpellMemberOriginPrice.getPaint().setFlags(mTvSpellMemberOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvRule.setText(bean.rules);
            // Before the event starts, the countdown targets start_timestamp, and otherwise
            // end_timestamp; both are in seconds and scaled to ms.
            if (bean.is_advance_notice()){
                mTvCountTip.setText(this.getResources().getString(R.string.activity_start_left));
                startCountDown(bean.start_timestamp * 1000L - System.currentTimeMillis());
            }else {
                mTvCountTip.setText(this.getResources().getString(R.string.activity_finish_left));
                startCountDown(bean.end_timestamp * 1000L - System.currentTimeMillis());
            }
        }
    }

    public void setRuleClick(OnClickListener listener) {
        // The tap target is the whole bottom rule area, not only the rule text.
        mRuleView.setOnClickListener(listener);
    }

    public PieceGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each constructor calls initView, so the bound fields are set however the view is
        // created.
        initView();
    }

    public PieceGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
