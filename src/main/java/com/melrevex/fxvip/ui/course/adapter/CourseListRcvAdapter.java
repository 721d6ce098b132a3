/*
 * Shows a list of courses in a RecyclerView, with an optional footer row inserted at a chosen
 * index. Each adapter position maps to a course or to the footer through hasFooter and
 * getCourseAt, which every count, type and bind method uses. Courses with a flash sale get a
 * SecKillCourseRcvAdapter holder, the footer gets its view from the FooterProvider, and all other
 * courses use the inner ViewHolder. Countdowns register their tasks through addCallback and
 * removeCallback on the base adapter. The courses list is the caller's own list, and it is mutated
 * when a flash-sale countdown ends.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.melrevex.fxvip.widget.adapter.FunctionalRcvAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melrevex.fxvip.widget.replacementspan.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.List;

public class CourseListRcvAdapter extends FunctionalRcvAdapter {

    /**
     * Supplies the footer view. position is the adapter index where the footer appears, and the
     * footer is shown only once the course count reaches that index.
     */
    public abstract static class FooterProvider {
        int position;

        public FooterProvider(int position) {
            this.position = position;
        }

        protected abstract View createFooter(ViewGroup parent);

        protected abstract void bindFooter(View footerView);
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * View type for flash-sale rows. Plain course rows use whatever type the base class returns.
     */
    private static final int TYPE_FLASH_SALE = 1;
    private static final int TYPE_FOOTER = 2;

    private List<CourseBean> courses;
    /**
     * Gets row actions as a text label plus the course; it also receives flash-sale clicks.
     */
    private ActionCallback<String, CourseBean> titleClickListener;
    /**
     * Gets an Integer and the course when a group-buy countdown runs out.
     */
    private ActionCallback<Integer, CourseBean> idClickListener;
    private FooterProvider footerProvider;

    /**
     * tag字段
     */
    private String pageTag;

    public CourseListRcvAdapter(Context context, List<CourseBean> courses, ActionCallback<String, CourseBean> titleClickListener, ActionCallback<Integer, CourseBean> idClickListener) {
        super(context);
        this.courses = courses;
        this.titleClickListener = titleClickListener;
        this.idClickListener = idClickListener;
    }


    public CourseListRcvAdapter(Context context, List<CourseBean> courses, ActionCallback<String, CourseBean> titleClickListener, ActionCallback<Integer, CourseBean> idClickListener,String pageTag) {
        super(context);
        this.courses = courses;
        this.titleClickListener = titleClickListener;
        this.idClickListener = idClickListener;
        this.pageTag=pageTag;
    }

    /**
     * The footer needs at least position courses before it. With 3 courses, a position of 3 puts
     * the footer last, while a position of 4 hides it.
     */
    private boolean hasFooter() {
        return footerProvider != null && courses.size() >= footerProvider.position;
    }

    /**
     * 获取对应位置的课程对象
     */
    private CourseBean getCourseAt(int position) {
        // Positions after the footer are shifted down by one. With 5 courses and the footer at 3,
        // position 4 maps to course 3 and position 5 maps to course 4.
        if (hasFooter() && position > footerProvider.position) {
            return courses.get(position - 1);
        }
        return courses.get(position);
    }

    public void setFooterProvider(FooterProvider footerProvider) {
        this.footerProvider = footerProvider;
    }

    @Override
    protected int getContentItemCount() {
        // With 5 courses and a footer, the count is 6.
        return courses.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    protected int getContentItemViewType(int position) {
        // The footer index is checked first so that getCourseAt is never asked for the footer
        // slot.
        if (!hasFooter() || position != footerProvider.position) {
            CourseBean course = getCourseAt(position);
            if (course.getHas_flash_sale() == 1) {
                return TYPE_FLASH_SALE;
            }
        } else {
            return TYPE_FOOTER;
        }
        return super.getContentItemViewType(position);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // 课程推荐
            ((ViewHolder) holder).bind(getCourseAt(position));
        } else if (holder instanceof SecKillCourseRcvAdapter.ViewHolder) {
            // 秒杀课程
            ((SecKillCourseRcvAdapter.ViewHolder) holder).bind(getContext(), getCourseAt(position), "1");
            // Flash-sale rows hide their divider in this list.
            holder.itemView.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
        } else if (holder instanceof FooterViewHolder) {
            // Uses the same provider that created the view, so the provider must not be replaced
            // between create and bind.
            footerProvider.bindFooter(holder.itemView);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FLASH_SALE) {
            // Anonymous subclass that connects the holder's countdown and click hooks to this
            // adapter.
            return new SecKillCourseRcvAdapter.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_seckill_courses_4_course_list, parent, false)) {
                @Override
                void startCountDown(ICallBack1 task) {
                    addCallback(task);
                }

                @Override
                void onCountDownEnd(ICallBack1 task, CourseBean course) {
                    // Stops the tick first, then drops the course from the shared list and redraws
                    // all rows, so the position mapping is rebuilt from the shorter list.
                    removeCallback(task);
                    courses.remove(course);
                    notifyDataSetChanged();
                }

                @Override
                void handleClick(String type, CourseBean course) {
                    titleClickListener.onAction(type, course);
                }
            };
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerProvider.createFooter(parent));
        } else {
            // Every other view type gets the plain course row.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_courses, parent, false));
        }
    }

    @Override
    protected void bindEmptyView(View emptyView) {
        super.bindEmptyView(emptyView);
        // Both empty layouts returned by getEmptyLayoutId must contain tv_content.
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("抱歉，没有找到符合条件的课程哦");
    }


    @Override
    protected int getEmptyLayoutId() {
//        目录列表结构下使用的样式不同
        if(pageTag!=null&&pageTag.equals("1")){
        // Only a pageTag of "1" picks the menu-style empty layout; null or any other value falls
        // back to the default one.
        return R.layout.item_empty_layout_menu;
        }
        else {
            return R.layout.item_empty_layout;
        }
    }

    /**
     * Row for a plain course: title with an optional tag icon, a teacher strip, feature tags, a
     * price block in group-buy or normal form, and audition and customize buttons. Group-buy rows
     * also run a countdown.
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
        @BindView(R.id.rcv_tag)
        RecyclerView rcv_tag;

        /**
         * The course bound last. Clicks and the countdown read it.
         */
        private CourseBean course;
        /**
         * One list per holder, handed to the nested teacher adapter. bind refills this same
         * instance so that notifyDataSetChanged on that adapter shows the new teachers.
         */
        private List<TeacherInfoBean> teachers = new ArrayList<>();
        private List<String> features = new ArrayList<>();
        private String pieceGroupLabel = "";
        /**
         * Target time in seconds; it is multiplied by 1000 before being compared with
         * System.currentTimeMillis().
         */
        private long countdownTarget = 0;
        /**
         * Starts at -1, which matches neither mode 0 nor mode 1, so the nested adapter is always
         * built on the first bind.
         */
        private int teacherMode = -1;

        /**
         * 倒计时任务
         */
        ICallBack1 countdownTask = new ICallBack1() {
            @Override
            public void todo(Object arg) {
                // For example, a target of 1000 seconds with the clock at 999500 ms leaves 500 ms.
                long leftMillis = countdownTarget * 1000 - System.currentTimeMillis();
                if (leftMillis > 0) {
                    // 更新倒计时
                    String countdown = TimeUtil.formatDuration(leftMillis);
                    // Turns each Chinese unit mark into ':' before splitting. A text such as
                    // "1天02时03分04秒" gives four parts, because split drops the trailing empty
                    // string.
                    String[] units = countdown.replace("天", ":").replace("时", ":").replace("分", ":").replace("秒", ":").split(":");
                    SpannableStringBuilder builder = new SpannableStringBuilder(pieceGroupLabel + " ");
                    for (int i = 0; i < units.length; i++) {
                        int bgColor = getContext().getResources().getColor(R.color.color_rule_line);
                        int textColor = getContext().getResources().getColor(R.color.color_title);

                        String value = " " + units[i] + " ";
                        builder.append(value);
                        // The span covers exactly the padded unit just appended, such as " 02 ".
                        builder.setSpan(new RoundedBackgroundSpan(DisplayUtil.dp2px(4), bgColor, textColor), builder.length() - value.length(), builder.length(), 33);
                        if (i < units.length - 1) {
                            builder.append(" : ");
                            // After " : " is appended, the range from length-2 to length-1 covers
                            // only the colon.
                            builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_title)), builder.length() - 2, builder.length() - 1, 33);
                        }
                    }
                    mTvPieceGroupDesc.setText(builder);
                } else {
                    // 倒计时结束，回调课程位置
                    removeCallback(this);
                    // Passes the course's index in the courses list, which is -1 if the course is
                    // no longer there.
                    idClickListener.onAction(courses.indexOf(course), course);
                }
            }
        };

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTvTitle.getPaint().setFakeBoldText(true);
            mTvCurPrice.getPaint().setFakeBoldText(true);
            // Adds strike-through to the original price while keeping the paint's other flags.
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            itemView.setOnClickListener(this);
            mTvCustomize.setOnClickListener(this);
            mTvAudition.setOnClickListener(this);

            // Sends touches on the teacher strip to the row itself, so that tapping the strip acts
            // like tapping the row.
            mRcvTeacherInfo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return itemView.onTouchEvent(event);
                }
            });
        }

        /**
         * Fills the row from one course. It is called for every bind, including when a holder is
         * recycled for another course, so every view is set on every path.
         */
        protected void bind(CourseBean course) {
            this.course = course;

            // Stops any tick left over from the course this holder showed before; a new one is
            // added below only for an active group buy.
            removeCallback(countdownTask);

            // A null drawable leaves the title as plain text with no icon span.
            Drawable serviceTag = loadImageDrawable(this.course.getTag());
            if (serviceTag != null) {
                mTvTitle.setText(MyUtils.buildIconTagSpan(serviceTag, this.course.getName()));
            } else {
                mTvTitle.setText(this.course.getName());
            }

            teachers.clear();
            teachers.addAll(this.course.getTeachers());

            features.clear();
            if (this.course != null && this.course.getFeatures() != null && this.course.getFeatures().size() > 0) {

                features.addAll(this.course.getFeatures());
            }
            // The nested adapter is created again only when its third argument changes for the
            // course bound here; otherwise later binds only refresh the rows.
            int mode = course.getHas_piece_group() == 1 || course.getFlash_sale() != null ? 1 : 0;
            // A fresh LinearLayoutManager and adapter are created only here; other binds reuse
            // them.
            if (mRcvTeacherInfo.getAdapter() == null || mode != teacherMode) {
                teacherMode = mode;
                mRcvTeacherInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                mRcvTeacherInfo.setAdapter(new TeacherInfoRcvAdapter(teachers, pageTag, mode));
            } else {
                mRcvTeacherInfo.getAdapter().notifyDataSetChanged();
            }

            // 绑定标签
            bindTags(features, rcv_tag);
            // 设置是否有优惠券
            mIvCouponSymbol.setVisibility(this.course.isHas_coupon() ? View.VISIBLE : View.GONE);

            // 如果课程配置了拼购，且拼购对象不为空
            PieceGroupBean.DataBean pieceGroup = this.course.getPiece_group();
            // Group-buy form: requires both the flag and data. Otherwise the row falls through to
            // normal pricing.
            if (this.course.getHas_piece_group() == 1 && pieceGroup != null) {
                mGroupPieceGroup1.setVisibility(View.VISIBLE);
                mGroupPieceGroup2.setVisibility(View.VISIBLE);
                mTvTemp.setVisibility(View.VISIBLE);
                mTvOriginPrice.setVisibility(View.VISIBLE);
                // Clears text from a previous course; the countdown fills it in on its next tick.
                mTvPieceGroupDesc.setText("");

                // 设置原价基础数据
                mTvOriginPrice.setText(MyUtils.formatFenAsYuan(this.course.getOrigin_price()));
                // 设置拼购数据
                mTvCurPrice.setText(MyUtils.formatFenAsYuan(pieceGroup.getPrice() + ""));

                // 根据拼购状态，显示文本
                if (pieceGroup.getStatus() == 0) {
                    // 拼购状态0：预热中
                    mTvSales.setText(String.format("限售%d人", pieceGroup.getRestricted_num()));

                    mTvPieceGroupStatus.setText("预热中");
                    mTvPieceGroupStatus.setTextColor(getContext().getResources().getColor(R.color.color_theme));

                    // 距开始，取开始时间戳，再转换为毫秒
                    countdownTarget = pieceGroup.getStart_timestamp();
                    pieceGroupLabel = "距开始";
                    // A start time already past registers no tick, so the description stays empty.
                    if (countdownTarget * 1000 - System.currentTimeMillis() > 0) {
                        addCallback(countdownTask);
                    }
                } else if (pieceGroup.getStatus() == 1 && pieceGroup.getRestricted_num() > pieceGroup.getSaled_num()) {
                    mTvSales.setText(String.format("限售%d人 已售%d人", pieceGroup.getRestricted_num(), pieceGroup.getSaled_num()));

                    mTvPieceGroupStatus.setText("进行中");
                    mTvPieceGroupStatus.setTextColor(getContext().getResources().getColor(R.color.color_warning));

                    // 距结束，取结束时间戳，乘以毫秒
                    countdownTarget = pieceGroup.getEnd_timestamp();
                    pieceGroupLabel = "距结束";
                    if (countdownTarget * 1000 - System.currentTimeMillis() > 0) {
                        addCallback(countdownTask);
                    }
                } else {
                    // 满人或其它状态
                    mTvSales.setText(String.format("限售%d人 已售%d人", pieceGroup.getRestricted_num(), pieceGroup.getSaled_num()));

                    mTvPieceGroupStatus.setText("已售罄");
                    mTvPieceGroupStatus.setTextColor(getContext().getResources().getColor(R.color.color_subtitle));
                    mTvPieceGroupDesc.setText("去单独购买");
                }
            }
            else {
                // 普通课程
                mGroupPieceGroup1.setVisibility(View.GONE);
                mGroupPieceGroup2.setVisibility(View.GONE);

                mTvSales.setText("");

                // -1 marks a price that could not be parsed. The try blocks keep bad text from
                // stopping the bind.
                int originPrice = -1, price = -1;
                try {
                    originPrice = Integer.parseInt(this.course.getOrigin_price());
                } catch (Exception e) {

                }

                try {
                    price = Integer.parseInt(this.course.getPrice());
                } catch (Exception e) {

                }

                // Example: an origin of "9900" and a price of "4900" show both prices, and "4900"
                // with "4900" shows only the current price. If the origin does not parse, it stays
                // -1, so the price is never lower and only the current price is shown.
                if (price == 0) {
                    mTvTemp.setVisibility(View.GONE);
                    mTvOriginPrice.setVisibility(View.GONE);
                    mTvCurPrice.setText("免费领取");
                } else if (price < originPrice) {
                    mTvTemp.setVisibility(View.VISIBLE);
                    mTvOriginPrice.setVisibility(View.VISIBLE);

                    mTvOriginPrice.setText(MyUtils.formatFenAsYuan(this.course.getOrigin_price()));
                    mTvCurPrice.setText(MyUtils.formatFenAsYuan(this.course.getPrice()));
                } else {
                    mTvTemp.setVisibility(View.VISIBLE);
                    mTvOriginPrice.setVisibility(View.GONE);

                    mTvCurPrice.setText(MyUtils.formatFenAsYuan(this.course.getPrice()));
                }
            }

            mTvAudition.setVisibility(this.course.isHas_audition() ? View.VISIBLE : View.GONE);


            if (this.course.isIs_show_customize()) {//如果可定制
                mTvCustomize.setVisibility(View.VISIBLE);
                mTvCustomize.setText(this.course.getCustomize_course_price_text());//设置定制课程价格
            } else {
                mTvCustomize.setVisibility(View.GONE);
            }

            // Hides the whole price block when the course says no price is shown, whichever form
            // was filled above.
            mGroupPrice.setVisibility(this.course.isIs_show_price() ? View.VISIBLE : View.GONE);
            // 有售卖文本时，显示文本
            mTvSales.setVisibility(TextUtils.isEmpty(mTvSales.getText()) ? View.GONE : View.VISIBLE);

        }

        /**
         * Builds a new wrapping flex layout manager and a new adapter on every call, which
         * replaces the ones from the previous bind.
         */
        public void bindTags(List<String> features, RecyclerView rcv_tag) {
            if (features != null && features.size() > 0) {
                rcv_tag.setVisibility(View.VISIBLE);
                rcv_tag.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        // Stops the tag list from scrolling vertically on its own.
                        return false;
                    }
                });
                rcv_tag.setAdapter(new CourseTagAdapter(features));
            } else {
                rcv_tag.setVisibility(View.GONE);
            }
        }


        @Override
        public void onClick(View v) {
            // Both the row and the customize button send the course-details label; the audition
            // button sends its own label.
            if (v == itemView || v == mTvCustomize) {
                // 跳转课程详情
                titleClickListener.onAction("前往课程详情", this.course);
            } else if (v == mTvAudition) {
                // 试听课程
                titleClickListener.onAction("试听课程", this.course);
            }
        }
    }


    /**
     * Replaces the list reference rather than copying it, and the footer check then uses the new
     * list's size.
     */
    public void setNewData(List<CourseBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }
}
