/*
 * Shows one course row on the study page: title, validity text, teacher line, progress bar with
 * percentage, a start-study label and a divider. Each constructor inflates view_my_study_layout
 * into this view and binds the annotated fields through ButterKnife. After that, callers fill each
 * part through the setters.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.utils.ProgressUtil;
import com.melrevex.fxvip.utils.SpannableTextUtil;

import java.util.List;

public class StudyItemView extends LinearLayout {
    @BindView(R.id.tv_course_name)     TextView    mTvTitle;
    @BindView(R.id.tv_validate_time)   TextView    mTvValidateTime;
    @BindView(R.id.view_last_line)     View        mLastLine;
    @BindView(R.id.tv_start_study)     TextView    mTvStartStudy;
    @BindView(R.id.tv_study_progress)  TextView    mTvStudyProgress;
    @BindView(R.id.hor_pro)            ProgressBar mProgressBar;
    @BindView(R.id.tv_teacher)         TextView    mTvTeacher;


    public StudyItemView(Context context) {
        super(context);
        bindViews(context);
    }

    public StudyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);

    }

    public StudyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    private void bindViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_study_layout, this);
        ButterKnife.bind(this,view);
    }

    public void hideLastLine() {
        mLastLine.setVisibility(GONE);
    }

    /**
     * Expired rows use the muted pair color_subtitle and color_border, and active rows use
     * color_title and color_subtitle.
     */
    public void setTitleColors(Context context,boolean isExpired) {
        if (isExpired) {
            mTvTitle.setTextColor(ContextCompat.getColor(context,R.color.color_subtitle));
            mTvValidateTime.setTextColor(ContextCompat.getColor(context,R.color.color_border));
        } else {
            mTvTitle.setTextColor(ContextCompat.getColor(context,R.color.color_title));
            mTvValidateTime.setTextColor(ContextCompat.getColor(context,R.color.color_subtitle));
        }
    }

    public void setStartStudyVisible(boolean isVisible) {
        mTvStartStudy.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置老师
     */
    public void setTeacherText(TextView mTvTeacher, List<TeacherInfoBean> teacherList) {
        // Writes into the TextView passed in, not into the mTvTeacher field. Each teacher is
        // appended in its string form followed by 、, and the last 、 is dropped, so two teachers A
        // and B give 主讲人：A、B. Text from index 4, just after the four-character prefix, to the end
        // gets color_theme. An empty list leaves only the prefix and an empty coloured range.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("主讲人：");
        for (TeacherInfoBean item : teacherList) {
            stringBuffer.append(item);
            stringBuffer.append("、");
        }
        String substring = stringBuffer.toString();
        int position = stringBuffer.toString().length() - 1;
        if (substring.endsWith("、")) {
            stringBuffer.deleteCharAt(position);
        }
        new SpannableTextUtil.Builder(getContext(), mTvTeacher, stringBuffer.toString()).setForegroundColor(R.color.color_theme, 4, stringBuffer.length());
    }

    public void setClickListener(View.OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }

    /**
     * The int overload only moves the progress bar, and the String overload only sets the
     * percentage label.
     */
    public void setStudyProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setValidateTime(String time) {
        mTvValidateTime.setText(time);
    }

    /**
     * The number shown between 已学 and % is whatever ProgressUtil.formatProgress returns for the
     * given string.
     */
    public void setStudyProgress(String progress) {
        mTvStudyProgress.setText("已学"+ ProgressUtil.formatProgress(progress)+"%");
    }
}
