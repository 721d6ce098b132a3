/*
 * Binds course rows in a study list. Each row shows a bold name with an audio or video icon, a
 * validity line, study progress, teacher names and a status badge. bindStatusIcon picks the badge
 * from the course status first and the deadline second, then sets text colours through
 * applyCourseNameStyle. Taps on con_multi_root are forwarded to the sub-click listener with the
 * row position.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemSubClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.MyCourseBean;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.utils.MessageUtils;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.ProgressUtil;
import com.melrevex.fxvip.utils.SpannableTextUtil;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class OverTimeAdapter extends BaseRecyclerAdapter<MyCourseBean> {
    private List<MyCourseBean> courseList;
    private OnItemSubClickListener subClickListener;

    /**
     * Stores the OnItemSubClickListener that receives con_multi_root taps; it is read at tap time,
     * so it may be set after rows are bound.
     */
    public void setOnItemClickListener(OnItemSubClickListener listener) {
        subClickListener = listener;
    }

    public OverTimeAdapter(Context context, List<MyCourseBean> dataList, int resource) {

        super(context, dataList, resource);
        this.courseList = dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyCourseBean bean = courseList.get(position);
        // A null entry returns before any view is touched.
        if (bean == null) return;
        ImageView iv_left = (ImageView) holder.getView(R.id.iv_left);
        // iv_left may not exist in the row layout, so it is set only when found.
        if (iv_left != null) {
            iv_left.setImageResource(R.mipmap.ic_gray_line_vertical);
        }
        ImageView iv_type = holder.getView(R.id.iv_type);
        // deadline_stamp is in seconds and is multiplied by 1000 to compare with
        // currentTimeMillis. A stamp of 100 checked at 150,000 ms gives 100,000 - 150,000 < 0,
        // which counts as expired. A null stamp never counts as expired.
        boolean invalid = bean.deadline_stamp != null && bean.deadline_stamp * 1000 - System.currentTimeMillis() < 0;

        TextView nameTv = holder.getView(R.id.tv_course_name);

        nameTv.getPaint().setFakeBoldText(true);
        // Audio courses get the invalid-audio icon and others the play icon; if the drawable
        // cannot be loaded, the plain name is shown without an icon.
        int iconRes = bean.isAudio() ? R.mipmap.ic_study_audio_invalid : R.mipmap.ic_study_play;
        Drawable drawable = context.getDrawable(iconRes);
        if (drawable != null) {
            nameTv.setText(MyUtils.buildIconTagSpan(drawable, bean.name));
        } else {
            nameTv.setText(bean.name);
        }

        TextView validateTimeTV = holder.getView(R.id.tv_validate_time);
        // A null or empty deadline hides the validity line instead of formatting it.
        if (TextUtils.isEmpty(bean.deadline)) {
            validateTimeTV.setVisibility(View.GONE);
        } else {
            validateTimeTV.setVisibility(View.VISIBLE);
            validateTimeTV.setText(MessageUtils.validityRange(context, bean.deadline));
        }

        //进度
        if (!TextUtils.isEmpty(bean.progress)) {
            holder.setText(R.id.tv_study_progress, "已学" + ProgressUtil.formatProgress(bean.progress) + "%");
            ProgressBar progressBar = holder.getView(R.id.hor_pro);
            progressBar.setProgress((int) ProgressUtil.parseProgress(bean.progress));
        } else {
            holder.setText(R.id.tv_study_progress, "");
            ProgressBar progressBar = holder.getView(R.id.hor_pro);
            progressBar.setProgress(0);
        }

        TextView teacherTv = holder.getView(R.id.tv_teacher);
        //老师名字排列
        setTeacherNames(teacherTv, bean.teachers);

        // conEnabled is fixed to true here, so bindStatusIcon always routes to applyActiveColors.
        boolean conEnabled = true;
        bindStatusIcon(holder, bean, iv_type, invalid, conEnabled);

        //多科目点击事件
        holder.setOnClickListener(R.id.con_multi_root, v -> {
            if (subClickListener != null) {
                // The third argument is always 0 for this click.
                subClickListener.onItemSubClick(holder.getView(R.id.con_multi_root), position, 0);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * Only status 1 counts as valid; 0, 2 or any other value is treated as blocked.
     */
    private boolean isStatusInvalid(MyCourseBean bean) {
        return 1 != bean.status;
    }


    //状态对应的课程名称颜色和icon显示
    private void bindStatusIcon(RecyclerViewHolder holder, MyCourseBean bean, ImageView iconView, boolean invalid, boolean conEnabled) {
        // Status is checked first: a course whose status is not 1 shows the blocked icon even when
        // it is also expired. The overtime icon appears only for a status-1 course past its
        // deadline, and the icon is hidden otherwise.
        if (isStatusInvalid(bean)) {
            applyCourseNameStyle(holder, conEnabled, true);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_service_blocked);
        } else if (invalid) {
            applyCourseNameStyle(holder, conEnabled, true);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_course_overtime);
        } else {
            applyCourseNameStyle(holder, conEnabled, false);
            iconView.setVisibility(View.GONE);
        }
    }

    //决策，状态显示
    private void applyCourseNameStyle(RecyclerViewHolder holder, boolean conEnabled, boolean forbidden) {
        // Picks the colour routine from conEnabled and passes forbidden through to it.
        if (conEnabled) {
            applyActiveColors(forbidden, holder);
        } else {
            setCourseNameNormal(forbidden, holder);
        }
    }

    //决策课程标题
    private void setCourseNameNormal(boolean forbidden, RecyclerViewHolder holder) {
        if (forbidden) {
            holder.setTextColor(R.id.tv_course_name, ContextCompat.getColor(context, R.color.color_title));
        } else {
            holder.setTextColor(R.id.tv_course_name, ContextCompat.getColor(context, R.color.color_title));
        }
    }

    //决策有效期文字颜色
    public void applyActiveColors(boolean forbidden, RecyclerViewHolder holder) {
        // Colours the course name with color_title and the validity line with color_text.
        holder.setTextColor(R.id.tv_course_name, ContextCompat.getColor(context, R.color.color_title));
        holder.setTextColor(R.id.tv_validate_time, ContextCompat.getColor(context, R.color.color_text));
    }

    //老师名字排列
    public void setTeacherNames(TextView textView, List<TeacherInfoBean> list) {
        // Teachers A and B give "主讲人：A、B" once the trailing 、 is removed; an empty list leaves
        // only "主讲人：". Colouring starts at index 4, just after the four-character prefix, so only
        // the names get color_text.
        StringBuffer sb = new StringBuffer();
        sb.append("主讲人：");
        for (TeacherInfoBean t : list) {
            sb.append(t.getName());
            sb.append("、");
        }
        //去掉末尾的、
        if (sb.toString().endsWith("、")) {
            sb.deleteCharAt(sb.length() - 1); //删除最后的"、"
        }

        SpannableTextUtil.Builder builder = new SpannableTextUtil.Builder(context, textView, sb.toString());
        builder.setForegroundColor(R.color.color_text, 4, sb.length());

    }

}
