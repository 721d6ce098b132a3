/*
 * Shows a searched course list where each course is drawn either as a flash-sale row or as a
 * regular row, with an optional header row inserted at a fixed position. Positions are mapped to
 * courses around that header by getCourse, and the view type picks which holder onCreateViewHolder
 * builds. Regular rows show title, teachers, tags and either piece-group pricing with a live
 * countdown or plain pricing. Countdown tasks are registered with the base adapter through
 * addCallback and removed with removeCallback. When a countdown ends, the flash-sale row drops its
 * course and the regular row reports through positionClickListener.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PieceGroupBean;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.ui.main.adapter.TeacherInfoRcvAdapter;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.adapter.FunctionalRcvSearchAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.widget.replacementspan.RoundedBackgroundSpan;

public class CourseListRcvSearchAdapter extends FunctionalRcvSearchAdapter {

    /**
     * View type for courses whose has_flash_sale flag is 1; TYPE_HEADER below marks the single
     * header row.
     */
    private static final int TYPE_FLASH_SALE = 1;
    /**
     * The list is kept by reference, so removals made here, as at the end of a flash-sale
     * countdown, also change the caller's list.
     */
    private List<CourseBean> courses;
    private ActionCallback<String, CourseBean> itemClickListener;
    private ActionCallback<Integer, CourseBean> positionClickListener;
    private String keyword;
    private HeaderBinder header;
    private static final int TYPE_HEADER = 2;

    public CourseListRcvSearchAdapter(Context context, List<CourseBean> courses, ActionCallback<String, CourseBean> itemClickListener, ActionCallback<Integer, CourseBean> positionClickListener) {
        super(context);
        this.courses = courses;
        this.itemClickListener = itemClickListener;
        this.positionClickListener = positionClickListener;
    }

    private boolean hasHeader() {
        // The header is shown only when there are at least headerCount courses; with headerCount 3
        // and 2 courses, no header row exists and positions map straight onto courses.
        return header != null && courses.size() >= header.headerCount;
    }

    /**
     * Maps an adapter position to a course by skipping the header slot: with headerCount 3,
     * positions 0 to 2 are courses 0 to 2, position 3 is the header, and position 4 is course 3.
     */
    private CourseBean getCourse(int position) {
        if (hasHeader() && position > header.headerCount)
            return courses.get(position - 1);
        return courses.get(position);
    }

    @Override
    public int getItemCount() {
        return courses.size() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header sits exactly at position headerCount and must be tested before getCourse,
        // which would otherwise return a course for that slot.
        if (hasHeader() && position == header.headerCount) {
            return TYPE_HEADER;
        }
        // Types other than flash sale and header come from the base adapter, and
        // onCreateViewHolder turns them into a regular row.
        return getCourse(position).getHas_flash_sale() == 1 ? TYPE_FLASH_SALE : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(getCourse(position));
        } else if (holder instanceof SecKillCourseRcvAdapter.ViewHolder) {
            ((SecKillCourseRcvAdapter.ViewHolder) holder).bind(getContext(), getCourse(position), "1");
            // The divider is made INVISIBLE, not GONE, so it stops showing but keeps its space in
            // the layout.
            holder.itemView.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
        } else if (holder instanceof HeaderViewHolder) {
            header.bindHeader(holder.itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FLASH_SALE) {
            // Flash-sale rows hook their countdown into this adapter. When it ends, the course is
            // removed from the list and the whole list is refreshed, which shrinks getItemCount
            // and can drop the header if fewer than headerCount courses remain.
            return new SecKillCourseRcvAdapter.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_seckill_courses_4_course_list, parent, false)) {
                @Override
                void startCountDown(ICallBack1 countDownTask) {
                    CourseListRcvSearchAdapter.this.addCallback(countDownTask);
                }

                @Override
                void onCountDownEnd(ICallBack1 countDownTask, CourseBean bean) {
                    CourseListRcvSearchAdapter.this.removeCallback(countDownTask);
                    courses.remove(bean);
                    notifyDataSetChanged();
                }

                @Override
                void handleClick(String text, CourseBean bean) {
                    itemClickListener.onAction(text, bean);
                }
            };
        } else if (viewType == TYPE_HEADER) {
            // The header view comes from the binder set through setHeader; this type is only
            // produced while hasHeader is true.
            return new HeaderViewHolder(header.createHeaderView(parent));
        }
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_courses, parent, false));
    }

    /**
     * Replaces the list reference and redraws every row; header visibility is recomputed from the
     * new size.
     */
    public void setNewData(List<CourseBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the header appears or moves only on the next refresh, such as
     * setNewData.
     */
    public void setHeader(HeaderBinder header) {
        this.header = header;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Supplies the header's position and view; subclasses create the view once per holder and fill
     * it on each bind.
     */
    public static abstract class HeaderBinder {
        /**
         * Serves both as the header's adapter position and as the minimum course count needed to
         * show it.
         */
        int headerCount;

        public HeaderBinder(int headerCount) {
            this.headerCount = headerCount;
        }

        protected abstract void bindHeader(View itemView);

        protected abstract View createHeaderView(ViewGroup parent);
    }

    /**
     * Regular course row; its fields are filled by the generated binding class, and the teacher
     * and tag lists are reused between binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rcv_teacher_info)
        RecyclerView mRcvTeacherInfo;
        @BindView(R.id.tv_sales)
        TextView mTvSales;
        @BindView(R.id.tv_origin_price)
        TextView mTvOriginPrice;
        @BindView(R.id.tv_temp)
        TextView mTvTemp;
        @BindView(R.id.tv_cur_price)
        TextView mTvCurPrice;
        @BindView(R.id.group_piece_group_1)
        Group mGroupPieceGroup1;
        @BindView(R.id.group_piece_group_2)
        Group mGroupPieceGroup2;
        @BindView(R.id.tv_piece_group_status)
        TextView mTvPieceGroupStatus;
        @BindView(R.id.tv_piece_group_desc)
        TextView mTvPieceGroupDesc;
        @BindView(R.id.iv_coupon_symbol)
        ImageView mIvCouponSymbol;
        @BindView(R.id.const_price)
        ConstraintLayout mGroupPrice;
        @BindView(R.id.tv_audition)
        TextView mTvAudition;
        @BindView(R.id.tv_customize)
        TextView mTvCustomize;
        private CourseBean bean;
        private List<TeacherInfoBean> teacherInfos = new ArrayList<>();
        private List<String> featureTags = new ArrayList<>();
        /**
         * Starts at -1 so the first bind always builds the teacher adapter, since the computed
         * mode is only 0 or 1.
         */
        private int teacherMode = -1;

        /**
         * Both values are read by countdownTask on every tick, so each bind updates them before
         * registering the task.
         */
        private String countdownPrefix = "";
        private long startOrEndTimestamp = 0;

        @BindView(R.id.rcv_tag)
        RecyclerView rcv_tag;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvTitle.getPaint().setFakeBoldText(true);
            mTvCurPrice.getPaint().setFakeBoldText(true);
            // Adds the strike-through flag while keeping the paint's other flags, so the original
            // price is drawn crossed out.
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemView.setOnClickListener(this);
            mTvCustomize.setOnClickListener(this);
            mTvAudition.setOnClickListener(this);
            // 将教师列表的触摸事件交给整个条目处理
            mRcvTeacherInfo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches on the horizontal teacher list are forwarded to the row, and the
                    // row's result is returned, so a tap there acts like a tap on the row.
                    return itemView.onTouchEvent(event);
                }
            });
        }

        protected void bind(CourseBean bean) {
            this.bean = bean;
            // A recycled holder may still be registered for the previous course's countdown;
            // removing it first means only the branches below can register it again.
            CourseListRcvSearchAdapter.this.removeCallback(countdownTask);
            // When a tag drawable is found, the title gets that icon in front of the name;
            // otherwise it is plain text.
            Drawable uri = CourseListRcvSearchAdapter.this.loadImageDrawable(bean.getTag());
            if (uri != null)
                mTvTitle.setText(MyUtils.buildIconTagSpan(uri, bean.getName()));
            else
                mTvTitle.setText(bean.getName());
            teacherInfos.clear();
            teacherInfos.addAll(bean.getTeachers());
            featureTags.clear();
            // Feature tags are copied only when the list is present and non-empty, so bindTags
            // then hides the tag row.
            if (this.bean != null && bean.getFeatures() != null && bean.getFeatures().size() > 0) {
                featureTags.addAll(bean.getFeatures());
            }
            // The teacher adapter is built again only when its 1/0 mode (piece group or flash sale)
            // changes for the course bound here; otherwise later binds only refresh the rows.
            int mode = bean.getHas_piece_group() == 1 || bean.getFlash_sale() != null ? 1 : 0;
            if (mRcvTeacherInfo.getAdapter() == null || mode != teacherMode) {
                teacherMode = mode;
                mRcvTeacherInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                mRcvTeacherInfo.setAdapter(new TeacherInfoRcvAdapter(teacherInfos, keyword, mode));
            } else {
                mRcvTeacherInfo.getAdapter().notifyDataSetChanged();
            }

            // Runs on every bind, creating a fresh layout manager and adapter each time.
            bindTags(featureTags, rcv_tag);

            mIvCouponSymbol.setVisibility(bean.isHas_coupon() ? View.VISIBLE : View.GONE);
            PieceGroupBean.DataBean pieceGroupData = bean.getPiece_group();
            // Piece-group pricing is used only when the flag is 1 and its data is present; either
            // missing falls back to plain pricing below.
            if (bean.getHas_piece_group() == 1 && pieceGroupData != null) {
                mGroupPieceGroup1.setVisibility(View.VISIBLE);
                mGroupPieceGroup2.setVisibility(View.VISIBLE);

                mTvTemp.setVisibility(View.VISIBLE);
                mTvOriginPrice.setVisibility(View.VISIBLE);
                // Clears the text the countdown writes, so a recycled row does not show the
                // previous course's countdown before the first tick.
                mTvPieceGroupDesc.setText("");
                mTvOriginPrice.setText(MyUtils.formatFenAsYuan(bean.getOrigin_price()));
                mTvCurPrice.setText(MyUtils.formatFenAsYuan(pieceGroupData.getPrice() + ""));
                if (pieceGroupData.getStatus() == 0) {
                    // 未开始
                    mTvSales.setText(String.format("限售%d人", pieceGroupData.getRestricted_num()));
                    mTvPieceGroupStatus.setText("预热中");
                    mTvPieceGroupStatus.setTextColor(getContext().getResources().getColor(R.color.color_theme));
                    // The timestamp is multiplied by 1000 before comparing with
                    // System.currentTimeMillis, so it is treated as seconds; the task is
                    // registered only while that moment is still ahead.
                    startOrEndTimestamp = pieceGroupData.getStart_timestamp();
                    countdownPrefix = "距开始";
                    if (startOrEndTimestamp * 1000 - System.currentTimeMillis() > 0) {
                        CourseListRcvSearchAdapter.this.addCallback(countdownTask);
                    }
                } else if (pieceGroupData.getStatus() == 1 && pieceGroupData.getRestricted_num() > pieceGroupData.getSaled_num()) {
                    // 进行中
                    mTvSales.setText(String.format("限售%d人 已售%d人", pieceGroupData.getRestricted_num(), pieceGroupData.getSaled_num()));
                    mTvPieceGroupStatus.setText("进行中");
                    mTvPieceGroupStatus.setTextColor(getContext().getResources().getColor(R.color.color_warning));
                    startOrEndTimestamp = pieceGroupData.getEnd_timestamp();
                    countdownPrefix = "距结束";
                    if (startOrEndTimestamp * 1000 - System.currentTimeMillis() > 0) {
                        CourseListRcvSearchAdapter.this.addCallback(countdownTask);
                    }
                } else {
                    // 已售罄或已结束
                    mTvSales.setText(String.format("限售%d人 已售%d人", pieceGroupData.getRestricted_num(), pieceGroupData.getSaled_num()));
                    mTvPieceGroupStatus.setText("已售罄");
                    mTvPieceGroupStatus.setTextColor(getContext().getResources().getColor(R.color.color_subtitle));
                    // Sold-out or ended groups register no countdown, so this fixed text stays in
                    // the description.
                    mTvPieceGroupDesc.setText("去单独购买");
                }
            } else {
                mGroupPieceGroup1.setVisibility(View.GONE);
                mGroupPieceGroup2.setVisibility(View.GONE);
                mTvSales.setText("");
                // Unparseable prices stay at -1. Price "0" shows the free label. Origin "9900"
                // with price "4900" shows both prices, with the origin crossed out. An origin that
                // fails to parse makes the middle test fail, so only the current price shows.
                int mOriginPrice = -1, mCurPrice = -1;
                try {
                    mOriginPrice = Integer.parseInt(bean.getOrigin_price());
                } catch (Exception e) {

                }
                try {
                    mCurPrice = Integer.parseInt(bean.getPrice());

                } catch (Exception e) {

                }
                if (mCurPrice == 0) {
                    mTvTemp.setVisibility(View.GONE);
                    mTvOriginPrice.setVisibility(View.GONE);
                    mTvCurPrice.setText("免费领取");
                } else if (mCurPrice >= 0 && mCurPrice < mOriginPrice) {
                    mTvTemp.setVisibility(View.VISIBLE);
                    mTvOriginPrice.setVisibility(View.VISIBLE);
                    mTvOriginPrice.setText(MyUtils.formatFenAsYuan(bean.getOrigin_price()));
                    mTvCurPrice.setText(MyUtils.formatFenAsYuan(bean.getPrice()));
                } else {
                    mTvTemp.setVisibility(View.VISIBLE);
                    mTvOriginPrice.setVisibility(View.GONE);
                    mTvCurPrice.setText(MyUtils.formatFenAsYuan(bean.getPrice()));
                }
            }
            mTvAudition.setVisibility(bean.isHas_audition() ? View.VISIBLE : View.GONE);
            if (bean.isIs_show_customize()) {
                mTvCustomize.setVisibility(View.VISIBLE);
                mTvCustomize.setText(bean.getCustomize_course_price_text());
            } else {
                mTvCustomize.setVisibility(View.GONE);
            }
            mGroupPrice.setVisibility(bean.isIs_show_price() ? View.VISIBLE : View.GONE);
            // Visibility follows the text set above, which plain pricing clears to empty, so the
            // sales line hides there.
            mTvSales.setVisibility(TextUtils.isEmpty(mTvSales.getText()) ? View.GONE : View.VISIBLE);
        }

        /**
         * Rebuilds the countdown text on each callback from the holder's current timestamp and
         * prefix, and unregisters itself once the time has passed.
         */
        ICallBack1 countdownTask = new ICallBack1() {
            @Override
            public void todo(Object data) {
                long diff = startOrEndTimestamp * 1000 - System.currentTimeMillis();
                if (diff > 0) {
                    String time = TimeUtil.formatDuration(diff);
                    // Each unit character becomes a colon before splitting, and Java's split drops
                    // trailing empty strings, so the final colon adds no empty segment.
                    time = time.replace("天", ":").replace("时", ":").replace("分", ":").replace("秒", ":");
                    String[] times = time.split(":");
                    SpannableStringBuilder style = new SpannableStringBuilder(countdownPrefix + " ");
                    for (int i = 0; i < times.length; i++) {
                        String segment = " " + times[i] + " ";
                        style.append(segment);
                        // 设置每段时间的背景样式
                        style.setSpan(new RoundedBackgroundSpan(DisplayUtil.dp2px(4.0F), getContext().getResources().getColor(R.color.color_rule_line), getContext().getResources().getColor(R.color.color_title)), style.length() - segment.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Each segment gets a rounded background over exactly its own padded
                        // characters; a coloured " : " separator follows every segment except the
                        // last.
                        if (i < times.length - 1) {
                            style.append(" : ");
                            style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_title)), style.length() - 3, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    mTvPieceGroupDesc.setText(style);
                } else {
                    // Stops further ticks, then reports the course's index in the list, which
                    // differs from the adapter position when the header comes before it.
                    CourseListRcvSearchAdapter.this.removeCallback(this);
                    positionClickListener.onAction(courses.indexOf(bean), bean);
                }
            }
        };

        // 添加标签
        public void bindTags(List<String> tags, RecyclerView recyclerView) {

            // Tags wrap across rows, and vertical scrolling is turned off so the tag list never
            // scrolls inside the row.
            if (tags != null && tags.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                FlexboxLayoutManager userLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerView.setLayoutManager(userLayoutManager);
                recyclerView.setAdapter(new CourseTagAdapter(tags));
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The row and the customize label send the same detail action, while audition sends
            // its own; other views have no click listener here.
            if (v == itemView || v == mTvCustomize) {
                itemClickListener.onAction("前往课程详情", bean);
            } else if (v == mTvAudition) {
                itemClickListener.onAction("试听课程", bean);
            }
        }
    }
}
