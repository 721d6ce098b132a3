/*
 * Shows a sideways strip of live-lesson cards at the head of the study page and sends a tap on a
 * card to the matching room screen. showLivingList hides the strip for a null or empty list.
 * Otherwise it picks a single-card or multi-card item layout and installs a new LivingAdapter with
 * a child-click listener. LivingAdapter.convert fills each card from a LivingBean, styles it by
 * living_tp and status, and registers the card body as the clickable child that the listener
 * reacts to. When a card is reattached, its SVGA view animates only if it is visible.
 */
package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.LivingBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Date;
import java.util.List;

public class StudyHeadView extends LinearLayout {
    /**
     * Card list, set up once in initView; each showLivingList call gives it a new adapter.
     */
    RecyclerView        livingList;
    /**
     * The one- and two-argument constructors chain down to the three-argument one, so initView
     * runs exactly once whichever constructor is used.
     */
    public StudyHeadView(Context context) {
        this(context, null);
    }

    public StudyHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public StudyHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        LayoutInflater inflater  = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout, so the lookup on the returned view finds rv_study_live.
        View           inflate   = inflater.inflate(R.layout.layout_my_course_head_view, this);

        livingList = inflate.findViewById(R.id.rv_study_live);
        // Horizontal and not reversed, so cards run left to right and the list scrolls sideways.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);
        livingList.setLayoutManager(linearLayoutManager);

    }

    /**
     * Each call builds a new adapter and listener, and the list passed in is handed to that
     * adapter as its data.
     */
    public void showLivingList(List<LivingBean> mLivingBeanList) {
        if (mLivingBeanList != null && mLivingBeanList.size() > 0) {
            livingList.setVisibility(VISIBLE);
            LivingAdapter adapter;
            // Exactly one entry uses item_study_live1 as the card layout, and two or more use
            // item_study_live. Both layouts are looked up by the same ids in convert, such as
            // cl_living_content and scg_series.
            if (mLivingBeanList.size() == 1) {
                adapter = new LivingAdapter(R.layout.item_study_live1,mLivingBeanList);
                livingList.setAdapter(adapter);
            } else {
                adapter = new LivingAdapter(R.layout.item_study_live,mLivingBeanList);
                livingList.setAdapter(adapter);
            }
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the card body are handled, because convert registers that id as
                    // the clickable child of every card.
                    if (view.getId() == R.id.cl_living_content) {
                        LivingBean livingBean = (LivingBean) adapter.getData().get(position);

                        // living_tp 1 with status 1 or 2 enters the live room, and any other
                        // status of that type opens playback with the classroom id and name. Every
                        // other living_tp goes to openLiveRoom with true.
                        if (livingBean.getLiving_tp() == 1) {
                            if (2 == livingBean.getStatus() || 1 == livingBean.getStatus()) {
                                // The classroom value is turned into a String by concatenating it
                                // with an empty string.
                                CourseRtcActivity.enterLiveRoom(getContext(), livingBean.getClassroom()+ "");
                                final ParamsInfoBean bean = new ParamsInfoBean();
                                bean.setLive_room_id(livingBean.getClassroom() + "");
                                bean.setLive_name(livingBean.getName());

                            } else {
                                // The cast requires the view's context to be an Activity; any
                                // other Context type throws ClassCastException here.
                                CourseRtcPlaybackActivity.startAction((Activity) getContext(), livingBean.getClassroom()
                                        + "", livingBean.getName());

                            }
                        } else {

                            // This needs the same Activity context as the playback branch, because
                            // of the cast.
                            CourseRtcActivity.openLiveRoom((Activity) getContext(), String.valueOf(livingBean.getClassroom()), true);
                        }
                    }
                }
            });

        } else {
            // A null or empty list only hides the strip and leaves any earlier adapter on it.
            livingList.setVisibility(GONE);
        }

    }
    /**
     * Registers the listener on the whole header view, not on a single card.
     */
    public void setPreviewClick(OnClickListener listener){
        setOnClickListener(listener);
    }
    /**
     * Binds LivingBean items into cards, using the item layout chosen in showLivingList.
     */
    class  LivingAdapter extends BaseQuickAdapter<LivingBean, BaseViewHolder> {

        public LivingAdapter(int layoutResId, @Nullable List<LivingBean> data) {
            super(layoutResId, data);
        }

        /**
         * A bound card may be a recycled one, so each visibility and background it styles is set
         * again for the item's living_tp. A null item skips all styling but still registers the
         * click.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, LivingBean item) {
            ImageView        livingStatus ;
            TextView         tvCourseTitle;
            TextView         tvTeacherName;
            ImageView        ivAvatar;
            TextView         tvDay          ;
            TextView         tvTime         ;
            TextView         tvTag          ;
            ConstraintLayout clContent      ;
            SVGAImageView    seriesView;
            livingStatus  = baseViewHolder.getView(R.id.iv_living_status);
            tvCourseTitle = baseViewHolder.getView(R.id.tv_course_title);
            tvTeacherName = baseViewHolder.getView(R.id.tv_teacher_name);
            ivAvatar      = baseViewHolder.getView(R.id.iv_avatar);
            tvDay         = baseViewHolder.getView(R.id.tv_day);
            tvTime        = baseViewHolder.getView(R.id.tv_time);
            tvTag         = baseViewHolder.getView(R.id.tv_tag);
            clContent     = baseViewHolder.getView(R.id.cl_living_content);
            seriesView    = baseViewHolder.getView(R.id.scg_series);

            tvCourseTitle.getPaint().setFakeBoldText(true);  // 设置粗体
            if (item != null) {
                // living_tp 1 cards have no tag and no SVGA view. The status icon is a static
                // image for status 1 and 3 and is loaded through Glide for status 2.
                if (item.getLiving_tp() == 1) {
                    tvTag.setVisibility(GONE);
                    clContent.setBackgroundResource(R.drawable.shape_494ff5_8);
                    seriesView.setVisibility(GONE);
                    livingStatus.setVisibility(VISIBLE);
                    switch (item.getStatus()) {
                        case 1://未开始
                            livingStatus.setImageResource(R.mipmap.ic_not_start);
                            break;
                        case 2://直播中
                            Glide.with(getContext()).load(R.mipmap.ic_study_living).into(livingStatus);
                            break;
                        case 3://去观看 无动画
                            livingStatus.setImageResource(R.mipmap.ic_go_watch);
                            break;
                    }
                } else if (item.getLiving_tp() == 2) {
                    tvTag.setVisibility(VISIBLE);
                    tvTag.setText("公开直播");
                    tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_forbidden));
                    tvTag.setBackgroundResource(R.drawable.shape_hollow_forbidden_top_left_right_bottom_r8);
                    clContent.setBackgroundResource(R.drawable.corner_0fffa829_8);
                    switch (item.getStatus()) {
                        case 1://未开始
                            seriesView.setVisibility(GONE);
                            livingStatus.setVisibility(VISIBLE);
                            livingStatus.setImageResource(R.mipmap.ic_not_start);
                            break;
                        case 2://直播中
                            seriesView.setVisibility(GONE);
                            Glide.with(getContext()).load(R.mipmap.icon_study_head_live).into(livingStatus);
                            break;
                        case 3://去观看 无动画
                            seriesView.setVisibility(GONE);
                            livingStatus.setImageResource(R.mipmap.ic_go_watch);
                            break;
                    }

                }
                tvCourseTitle.setText(item.getName());
                // The second line shows the teacher's name for living_tp 1 and the subtitle for
                // every other type.
                if (item.getLiving_tp() == 1) {
                    tvTeacherName.setText(item.getTeacher_name());
                } else {
                    tvTeacherName.setText(item.getSub_title());
                }

                // A null or empty teacher_face falls back to the item image, and ic_head_default
                // is shown until the image loads.
                ImageLoaderUtils.displayWithPlaceholder(getContext(), ivAvatar, TextUtils.isEmpty(item.getTeacher_face()) ? item.getImage() : item.getTeacher_face(), R.mipmap.ic_head_default);
                // A time that fails to parse is caught, and the day and time texts are cleared.
                // A missing start or end leaves that side blank: a 10:00 start
                // with no end shows "10:00-", and both missing show "-".
                try {
                    String start_time = item.getStart_time();
                    String end_time = item.getEnd_time();
                    String date = "";
                    String st_time = "";
                    String et_time = "";
                    if (!TextUtils.isEmpty(start_time)) {
                        // The day text comes from the start time only, and both times are cut to
                        // hours and minutes, so a 09:30 start and 11:00 end give 09:30-11:00.
                        Date st_dateTime = TimeUtil.parseDate(start_time, TimeUtil.DEFAULT_FORMAT);
                        long s_time = st_dateTime.getTime();
                        date = TimeUtil.formatDay(s_time);
                        st_time = TimeUtil.formatTime("HH:mm", s_time);
                    }
                    if (!TextUtils.isEmpty(end_time)) {
                        Date et_dateTime = TimeUtil.parseDate(end_time, TimeUtil.DEFAULT_FORMAT);
                        long e_time = et_dateTime.getTime();
                        et_time = TimeUtil.formatTime("HH:mm", e_time);
                    }

                    tvDay.setText(date);
                    tvTime.setText(st_time + "-" + et_time);
                } catch (Exception e) {
                    e.printStackTrace();
                    tvDay.setText("");
                    tvTime.setText("");
                }
            }
            // This runs outside the null check, so every card body forwards taps to the listener
            // set in showLivingList, even when its item is null.
            baseViewHolder.addOnClickListener(R.id.cl_living_content);
        }

        /**
         * startAnimation() is called on a reattached card only when its SVGA view is visible; hidden ones are
         * skipped.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            int          visibility  = ((SVGAImageView) holder.getView(R.id.scg_series)).getVisibility();
            SVGAImageView seriesView = ((SVGAImageView) holder.getView(R.id.scg_series));
            if (visibility == View.VISIBLE) {
                seriesView.startAnimation();
            }
        }
    }
}
