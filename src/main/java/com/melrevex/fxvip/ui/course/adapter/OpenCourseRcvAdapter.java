/*
 * Fills a list of open-course rows from a caller-owned list of CourseBean objects, and gives
 * EmptyRcvAdapter a layout and text for its empty view. For each row, the base adapter asks
 * createContentViewHolder for a holder inflated from item_open_course and bindContentViewHolder
 * for the data, which passes the course at that position to ViewHolder.bind. bind repositions the
 * user-count text, fills the title, count, tag, cover image and prices, and decides which price
 * and action views show. Taps on the row or its action views reach the ActionCallback as an action
 * string plus the bound course.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OpenCourseRcvAdapter extends EmptyRcvAdapter<OpenCourseRcvAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference, not copied, so the item count reflects the caller's current list on every
     * call.
     */
    private List<CourseBean> courses;

    /**
     * Receives each tap that ViewHolder.onClick forwards, with an action string and the bound
     * course.
     */
    private ActionCallback<String, CourseBean> listener;

    public OpenCourseRcvAdapter(Context context, List<CourseBean> courses, ActionCallback<String, CourseBean> listener) {
        this.context = context;
        this.courses = courses;
        this.listener = listener;
    }

    @Override
    protected int getContentItemCount() {
        return courses.size();
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }

    @Override
    protected void bindEmptyView(View viewEmpty) {
        super.bindEmptyView(viewEmpty);
        viewEmpty.setBackgroundColor(Color.TRANSPARENT);
        ((TextView) viewEmpty.findViewById(R.id.tv_content)).setText("暂无公开课");
    }

    /**
     * Read in bind together with the row's adapter position; while it returns true, the divider
     * shows everywhere except at adapter position 0.
     */
    protected boolean isShowDivider() {
        return true;
    }

    @Override
    protected void bindContentViewHolder(ViewHolder holder, int position) {
        holder.bind(courses.get(position));
    }

    @Override
    protected ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_open_course, parent, false));
    }

    CourseTagAdapter tagAdapter;

    /**
     * Shows the tag list only when tags is non-null and non-empty; otherwise the RecyclerView is
     * hidden. The flex manager lays tags out in rows that wrap onto new lines, and vertical
     * scrolling is switched off for this list.
     */
    public void bindTags(List<String> tags, RecyclerView mRvTags) {
        if (tags != null && tags.size() > 0) {
            mRvTags.setVisibility(View.VISIBLE);
            mRvTags.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // A new CourseTagAdapter is made on each call, and the field keeps only the latest
            // one.
            mRvTags.setAdapter(tagAdapter = new CourseTagAdapter(tags));
        } else {
            mRvTags.setVisibility(View.GONE);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cl_content)
        ConstraintLayout cl_content;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_user_num)
        TextView mTvUserNum;
        @BindView(R.id.tv_origin_price)
        TextView mTvOriginPrice;
        @BindView(R.id.tv_cur_price)
        TextView mTvCurPrice;
        @BindView(R.id.iv_coupon_symbol)
        ImageView mIvCouponSymbol;
        @BindView(R.id.tv_go_study)
        TextView mTvGoStudy;
        @BindView(R.id.tv_free_tag)
        TextView mTvFreeTag;
        @BindView(R.id.tv_audition)
        TextView mTvAudition;
        @BindView(R.id.tv_customize)
        TextView mTvCustomize;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        CourseBean course;

        private List<String> features = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTvTitle.getPaint().setFakeBoldText(true);
            mTvCurPrice.getPaint().setFakeBoldText(true);
            // OR-ing keeps the paint's existing flags while adding strike-through.
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中间横线

            // The row and four action views share this holder as their listener; onClick tells
            // them apart by identity.
            itemView.setOnClickListener(this);
            mTvCustomize.setOnClickListener(this);
            mTvFreeTag.setOnClickListener(this);
            mTvAudition.setOnClickListener(this);
            mTvGoStudy.setOnClickListener(this);
        }

        void bind(CourseBean course) {
            // Constraints are rebuilt from the layout's current state on every bind, because
            // recycled rows reuse the same ConstraintLayout.
            ConstraintSet set = new ConstraintSet();
            set.clone(cl_content);

            this.course = course;

            // Cleared first so a recycled holder never keeps the previous course's features;
            // copied only when the new list is non-null and non-empty.
            features.clear();
            if (course != null && course.getFeatures() != null && course.getFeatures().size() > 0) {
                features.addAll(course.getFeatures());
            }

            // The user-count text loses its old top and bottom anchors and is pinned to the
            // avatar's top edge with a margin of dp2px(60), so its place never depends on earlier
            // binds.
            set.clear(R.id.tv_user_num, ConstraintSet.BOTTOM);
            set.clear(R.id.tv_user_num, ConstraintSet.TOP);
            set.connect(R.id.tv_user_num, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP, DisplayUtil.dp2px(60.0F));
            set.applyTo(cl_content);

            mTvTitle.setText(course.getName());
            // Formatted with %d; for a count of 128 the text begins with "128".
            mTvUserNum.setText(String.format("%d人正在学", course.getCount()));

            tv_tag.setVisibility(course.getFeatures() != null && course.getFeatures().size() > 0 ? View.VISIBLE : View.GONE);

            // Only the first feature becomes the tag text; features ["A", "B"] show "A".
            if (course.getFeatures() != null && course.getFeatures().size() > 0) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(course.getFeatures().get(0));
            } else
                tv_tag.setVisibility(View.GONE);

            ImageLoaderUtils.displayWithPlaceholder(context, mIvAvatar, course.getActivity_image(), R.mipmap.icon_course_item_default);

            // getAdapterPosition() is 0 for the first adapter position and -1 when the holder has
            // no position, so in both cases the divider is hidden.
            mViewLine.setVisibility(isShowDivider() && getAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
            mTvAudition.setVisibility(View.GONE);
            if (course.isIs_show_customize()) {
                mTvCustomize.setText(course.getCustomize_course_price_text());
                mTvCustomize.setVisibility(View.GONE);
            } else {
                mTvCustomize.setVisibility(View.GONE);
            }
            // The go-study action shows only for owned courses.
            mTvGoStudy.setVisibility(course.isIs_owned() ? View.VISIBLE : View.GONE);

            mTvOriginPrice.setText(MyUtils.formatFenAsYuan(course.getOrigin_price()));
            mTvCurPrice.setText("¥ " + MyUtils.formatFenAsYuan(course.getPrice()));

            // When prices are hidden, the free tag is hidden too, so a free course then shows no
            // price views at all.
            if (!course.isIs_show_price()) {
                mTvOriginPrice.setVisibility(View.GONE);
                mTvCurPrice.setVisibility(View.GONE);
                mIvCouponSymbol.setVisibility(View.GONE);
                mTvFreeTag.setVisibility(View.GONE);
            } else {
                // -1 stays when a price string is null or not a whole number, so such a course
                // never counts as free.
                int cur = -1;
                int origin = -1;
                try {
                    cur = Integer.parseInt(course.getPrice());
                } catch (Exception e) {

                }
                try {
                    origin = Integer.parseInt(course.getOrigin_price());
                } catch (Exception e) {

                }
                // Price "0" parses to 0 and shows only the free tag. Price "1990" with origin
                // "2990" takes the next branch, and price "2990" with origin "1990" takes the
                // last. Both of those show only the current price, and every branch keeps the
                // original price and coupon symbol hidden.
                if (cur == 0) {
                    mTvOriginPrice.setVisibility(View.GONE);
                    mTvCurPrice.setVisibility(View.GONE);
                    mIvCouponSymbol.setVisibility(View.GONE);
                    mTvFreeTag.setVisibility(View.VISIBLE);
                } else if ((origin > cur)) {
                    mTvOriginPrice.setVisibility(View.GONE);
                    mTvCurPrice.setVisibility(View.VISIBLE);
                    mIvCouponSymbol.setVisibility(View.GONE);
                    mTvFreeTag.setVisibility(View.GONE);
                } else {
                    mTvOriginPrice.setVisibility(View.GONE);
                    mTvCurPrice.setVisibility(View.VISIBLE);
                    mIvCouponSymbol.setVisibility(View.GONE);
                    mTvFreeTag.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind, and taps that ValidateUtil.isDoubleClick() reports as
            // repeats, are dropped.
            if (course == null || ValidateUtil.isDoubleClick()) return;

            // Customize and the whole row share the course-detail action; a tap on any other view
            // sends nothing.
            if (v == mTvAudition) {
                listener.onAction("试听课程", course);
            } else if (v == mTvCustomize || v == itemView) {
                listener.onAction("前往课程详情", course);
            } else if (v == mTvFreeTag) {//0元课程直接购买
                listener.onAction("直接购买", course);
            } else if (v == mTvGoStudy) {
                listener.onAction("前往学习", course);
            }
        }
    }
}
