/*
 * Lists teachers with avatar, name and introduction text, and a divider above every row except the
 * first. The play icon appears only when the teacher has a video URL, and tapping it passes that
 * row's teacher to the callback given to the constructor.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.utils.Callback;

import java.util.List;

public class TeacherIntroduceAdapter extends RecyclerView.Adapter<TeacherIntroduceAdapter.ViewHolder> {

    private List<TeacherInfoBean> teachers;
    private Context context;
    private Callback<TeacherInfoBean> itemClickListener;

    public TeacherIntroduceAdapter(Context context, List<TeacherInfoBean> teachers, Callback<TeacherInfoBean> itemClickListener) {
        this.context = context;
        this.teachers = teachers;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The list is used as given, so changes made to it by the caller show after a notify.
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position 0 hides the divider, so it only separates consecutive teachers.
        holder.mRuleLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.bind(teachers.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_introduce, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_avater)
        ImageView mIvAvater;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.tv_introduce)
        TextView mTvIntroduce;
        @BindView(R.id.rule_line)
        View mRuleLine;

        private TeacherInfoBean teacher;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the play icon is clickable, so taps elsewhere on the row never reach the
            // callback.
            mIvPlay.setOnClickListener(this);
        }

        protected void bind(TeacherInfoBean teacher) {
            this.teacher = teacher;
            // The bold flag is set again on every bind, which leaves already-bold text unchanged.
            mTvName.getPaint().setFakeBoldText(true);
            // The default teacher image is shown as the placeholder while the avatar loads.
            ImageLoaderUtils.displayWithPlaceholder(context, mIvAvater, teacher.getImage(), R.mipmap.ic_teacher_default);
            mTvName.setText(teacher.getName());
            mTvIntroduce.setText(teacher.getIntroduce());
            // TextUtils.isEmpty treats null and "" alike, so either one hides the play icon.
            mIvPlay.setVisibility(TextUtils.isEmpty(teacher.getVideo_url()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Passes the teacher from the latest bind; the callback must be non-null before any
            // tap.
            itemClickListener.todo(teacher);
        }
    }
}
