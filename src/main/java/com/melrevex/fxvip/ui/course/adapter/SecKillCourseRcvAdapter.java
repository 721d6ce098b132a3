/*
 * Shows flash-sale courses as rows with title, quota and stock, a year tag, a horizontal teacher
 * strip, price and a live countdown; FunctionalRcvAdapter shows an empty-state layout reading
 * 暂无秒杀课程. Each bind hands the holder's countDownTask to startCountDown, which the anonymous holder
 * in createContentViewHolder passes to the adapter's addCallback. Each time the task runs it
 * recomputes the time left from the sale's end timestamp. Once that time is used up, the task
 * unregisters itself, removes its course from the shared list and refreshes the whole list. Taps
 * on the row or the audition button reach onActionListener with a label naming the action.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.ui.main.adapter.TeacherInfoRcvAdapter;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.adapter.FunctionalRcvAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecKillCourseRcvAdapter extends FunctionalRcvAdapter<SecKillCourseRcvAdapter.ViewHolder> {

    /**
     * This is the caller's own list, not a copy; courses removed when their countdown ends
     * disappear from it too.
     */
    private List<CourseBean> courses;
    private ActionCallback<String, CourseBean> onActionListener;
    private Context context;

    public SecKillCourseRcvAdapter(Context mContext, List<CourseBean> courses, ActionCallback<String, CourseBean> onActionListener) {
        super(mContext);
        this.context = mContext;
        this.courses = courses;
        this.onActionListener = onActionListener;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }

    @Override
    protected int getContentItemCount() {
        return courses.size();
    }

    @Override
    protected void bindEmptyView(View emptyView) {
        super.bindEmptyView(emptyView);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText("暂无秒杀课程");
    }

    @Override
    protected void bindContentViewHolder(SecKillCourseRcvAdapter.ViewHolder viewHolder, int position) {
        // An empty type sends bind() down the branch that builds the teacher adapter once per
        // holder and then only refreshes it.
        viewHolder.bind(context, courses.get(position), "");
    }

    @Override
    protected ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass connects the holder's abstract hooks to the adapter's callback
        // registry, its course list and the action listener.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seckill_courses, parent, false)) {

            @Override
            void startCountDown(ICallBack1 callback) {
                SecKillCourseRcvAdapter.this.addCallback(callback);
            }

            @Override
            void onCountDownEnd(ICallBack1 callback, CourseBean course) {
                // The task is unregistered before the course is removed, so it no longer fires for
                // a row that is going away. remove(Object) drops the first equal course and leaves
                // the list unchanged if it is already gone.
                removeCallback(callback);
                courses.remove(course);
                notifyDataSetChanged();
            }

            @Override
            void handleClick(String text, CourseBean course) {
                // text is 前往课程详情 for a row tap or 试听课程 for the audition button, as set in
                // onClick().
                onActionListener.onAction(text, course);
            }
        };
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_tag)
        TextView mTvTag;
        @BindView(R.id.tv_user_num)
        TextView mTvUserNum;
        @BindView(R.id.rcv_teacher_info)
        RecyclerView mRcvTeacherInfo;
        @BindView(R.id.lin_counter)
        LinearLayout mLinCounter;
        @BindView(R.id.tv_origin_price)
        TextView mTvOriginPrice;
        @BindView(R.id.iv_coupon_symbol)
        ImageView mIvCouponSymbol;
        @BindView(R.id.tv_price_symbol)
        TextView mTvPriceSymbol;
        @BindView(R.id.tv_cur_price)
        TextView mTvCurPrice;
        @BindView(R.id.tv_counter)
        TextView mTvCounter;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_audition)
        TextView mTvAudition;

        private CourseBean course;
        private List<TeacherInfoBean> teachers = new ArrayList<>();
        /**
         * End time in seconds; it is multiplied by 1000 before being compared with the millisecond
         * clock.
         */
        private long endTimestamp = 0;
        ICallBack1 countDownTask = new ICallBack1() {
            @Override
            public void todo(Object data) {
                // Example: endTimestamp 1700 and a clock of 1,699,999,000 ms leave remain at 1000
                // ms, so the counter is updated; at 1,700,000,000 ms remain is 0 and the countdown
                // ends.
                long remain = endTimestamp * 1000 - System.currentTimeMillis();
                if (remain > 0) {
                    String format = TimeUtil.formatDuration(remain);
                    // Formatting is traced from the unit characters: a duration rendered as
                    // 1天2时3分4秒 becomes 1天 2:3:4.
                    format = format.replace("天", "天 ").replace("时", ":").replace("分", ":").replace("秒", "");
                    mTvCounter.setText(format);
                } else {
                    // Ends the countdown with this holder's task and the course it is currently
                    // bound to.
                    onCountDownEnd(countDownTask, course);
                }
            }
        };

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvTitle.getPaint().setFakeBoldText(true);
            mTvCurPrice.getPaint().setFakeBoldText(true);
            mTvTag.getPaint().setFakeBoldText(true);
            // ORing the flag keeps the paint's existing flags and adds a strike-through for the
            // original price.
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 划线
            itemView.setOnClickListener(this);
            mTvAudition.setOnClickListener(this);
            // Touches on the nested teacher list are passed to the row's own onTouchEvent, so a
            // tap there still reaches the row's click handling.
            mRcvTeacherInfo.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return itemView.onTouchEvent(event);
                }
            });
        }

        void bind(Context context, CourseBean course, String type) {
            this.course = course;
            // getFlash_sale() is dereferenced here, so every course shown must have flash-sale
            // data.
            this.endTimestamp = course.getFlash_sale().getEnd_timestamp();
            mTvTitle.setText(course.getName());//课程名称
            // Both counts go through %d and must be integral, or String.format throws.
            mTvUserNum.setText(String.format("限量%d人 / 仅剩%d人", course.getFlash_sale().getQuantity(), course.getFlash_sale().getStock()));//人数

            String year = course.getYear();//年份
            // A year such as 2024 gives the tag 24考研. A year of two characters or fewer clears
            // the tag text.
            if (year != null && year.length() > 2) {
                mTvTag.setText(String.format("%s考研", year.substring(year.length() - 2)));
            } else {
                mTvTag.setText("");
            }
            mTvAudition.setVisibility(course.isHas_audition() ? View.VISIBLE : View.GONE);

            // The list is refilled in place because an existing TeacherInfoRcvAdapter keeps this
            // same list object, and notifyDataSetChanged() then shows the new teachers.
            teachers.clear();
            teachers.addAll(course.getTeachers());
            // Type 1 builds a new layout manager and adapter on every bind. The last constructor
            // argument is 1 when has_piece_group is 1 or flash-sale data exists, and 0 otherwise.
            if (type != null && type.equals("1")) {
                mRcvTeacherInfo.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                mRcvTeacherInfo.setAdapter(new TeacherInfoRcvAdapter(teachers, type, course.getHas_piece_group() == 1 || course.getFlash_sale() != null ? 1 : 0));
            } else {
                if (mRcvTeacherInfo.getAdapter() == null) {
                    mRcvTeacherInfo.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    mRcvTeacherInfo.setAdapter(new TeacherInfoRcvAdapter(teachers, type, course.getHas_piece_group() == 1 || course.getFlash_sale() != null ? 1 : 0));
                } else {
                    mRcvTeacherInfo.getAdapter().notifyDataSetChanged();
                }
            }

            int originPrice;
            int flashPrice;
            // Any parse failure leaves -1, whether the price is null, blank, non-numeric or has a
            // decimal point.
            try {
                originPrice = Integer.parseInt(course.getOrigin_price());
            } catch (Exception e) {
                originPrice = -1;
            }
            try {
                flashPrice = Integer.parseInt(course.getFlash_sale().getPrice());
            } catch (Exception e) {
                flashPrice = -1;
            }
            // Example: a flash price of 990 against 1990 takes the second branch and shows both
            // prices, the original struck through. A flash price of 1990 against 990 shows only
            // the flash price. A flash price that fails to parse (-1) against a valid original
            // also takes the second branch, passing the raw strings to formatFenAsYuan.
            if (flashPrice == 0) {
                mTvOriginPrice.setVisibility(View.GONE);
                mTvPriceSymbol.setVisibility(View.GONE);
                mTvCurPrice.setText("免费领取");
            } else if (flashPrice < originPrice) {
                mTvOriginPrice.setVisibility(View.VISIBLE);
                mTvPriceSymbol.setVisibility(View.VISIBLE);
                mTvCurPrice.setText(MyUtils.formatFenAsYuan(course.getFlash_sale().getPrice()));
                mTvOriginPrice.setText(MyUtils.formatFenAsYuan(course.getOrigin_price()));
            } else {
                mTvOriginPrice.setVisibility(View.GONE);
                mTvPriceSymbol.setVisibility(View.VISIBLE);
                mTvCurPrice.setText(MyUtils.formatFenAsYuan(course.getFlash_sale().getPrice()));
            }

            // The countdown is started last, after course and endTimestamp are updated, so the
            // first run uses the new sale.
            startCountDown(countDownTask);
        }

        @Override
        public void onClick(View v) {
            // Views are matched by identity, and the two labels tell the callback which action was
            // chosen.
            if (v == itemView) {
                handleClick("前往课程详情", course);
            } else if (v == mTvAudition) {
                handleClick("试听课程", course);
            }
        }

        /**
         * Receives the holder's task on every bind.
         */
        abstract void startCountDown(ICallBack1 callback);

        /**
         * Called by the task once the remaining time is no longer positive.
         */
        abstract void onCountDownEnd(ICallBack1 callback, CourseBean course);

        abstract void handleClick(String text, CourseBean course);
    }
}
