/*
 * Shows a capped row of teacher avatars and names in a RecyclerView. getItemCount picks the cap
 * from limitFlag and limitType (2, 3 or 4). Each holder's bindTeacher applies the same rules to
 * decide whether its teacher falls in the last visible slot of a list longer than the cap. That
 * slot shows a "more" icon and a total-count label instead of the teacher. The context comes from
 * the first parent passed to onCreateViewHolder and is reused for inflation and image loading.
 */
package com.melrevex.fxvip.ui.main.adapter;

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

import java.util.List;

/**
 * <p>
 * Description:显示老师信息
 */
public class TeacherInfoCodeRcvAdapter extends RecyclerView.Adapter<TeacherInfoCodeRcvAdapter.ViewHolder> {

    private List<TeacherInfoBean> teachers;
    private Context context;
    /**
     * When this is "1" the tighter caps apply; null, empty or any other value gives a cap of 4.
     */
    private String limitFlag;
    /**
     * Read only when limitFlag is "1": a value of 1 caps the list at 2, and any other value,
     * including the default -1, caps it at 3.
     */
    private int limitType = -1;

    public TeacherInfoCodeRcvAdapter(List<TeacherInfoBean> teachers) {
        this.teachers = teachers;
    }

    public TeacherInfoCodeRcvAdapter(List<TeacherInfoBean> teachers, String limitFlag, int limitType) {
        this.teachers = teachers;
        this.limitFlag = limitFlag;
        this.limitType = limitType;
    }

    @Override
    public int getItemCount() {

        // Example: with flag "1", type 1 and 5 teachers, this returns min(5,2)=2; with no flag and
        // 3 teachers, it returns 3.
        if (!TextUtils.isEmpty(limitFlag) && limitFlag.equals("1")) {
            if (limitType == 1) {
                return Math.min(teachers.size(), 2);
            } else {
                return Math.min(teachers.size(), 3);
            }
        } else {
            return Math.min(teachers.size(), 4);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position is always below the cap from getItemCount, so this get stays in range.
        TeacherInfoBean teacher = teachers.get(position);

        holder.bindTeacher(teacher);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is cached on first use and reused by every holder for image loading.
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_info_code, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile)
        ImageView mIvProfile;
        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The "more" slot is row cap-1, and it replaces the teacher only when the list is longer
         * than the cap. For example, with a cap of 2 and 5 teachers, row 0 shows the first teacher
         * and row 1 shows the icon with a label counting 5.
         */
        void bindTeacher(TeacherInfoBean teacher) {
            if (!TextUtils.isEmpty(limitFlag) && limitFlag.equals("1")) {
                if (limitType == 1) {
                    // indexOf returns the first element that is equal by equals, so a duplicate of
                    // an earlier teacher is matched at that earlier index.
                    if (teachers.size() > 2 && teachers.indexOf(teacher) == 1) {
                        mTvName.setText("共" + teachers.size() + "位");
                        mIvProfile.setImageResource(R.mipmap.ic_main_user_more);
                        return;
                    }
                } else {
                    if (teachers.size() > 3 && teachers.indexOf(teacher) == 2) {
                        mTvName.setText("共" + teachers.size() + "位");
                        mIvProfile.setImageResource(R.mipmap.ic_main_user_more);
                        return;
                    }
                }
                mTvName.setText(teacher.getName());
                // The placeholder shows until the image loads, and again if the image is missing.
                ImageLoaderUtils.displayWithPlaceholder(context, mIvProfile, teacher.getImage(), R.mipmap.ic_teacher_default);
            } else {
                // Same rule with the default cap of 4: row 3 becomes the "more" slot when there
                // are more than 4 teachers.
                if (teachers.size() > 4 && teachers.indexOf(teacher) == 3) {
                    mTvName.setText("共" + teachers.size() + "位");
                    mIvProfile.setImageResource(R.mipmap.ic_main_user_more);
                    return;
                } else {
                    mTvName.setText(teacher.getName());
                    ImageLoaderUtils.displayWithPlaceholder(context, mIvProfile, teacher.getImage(), R.mipmap.ic_teacher_default);
                }
            }
        }
    }
}
