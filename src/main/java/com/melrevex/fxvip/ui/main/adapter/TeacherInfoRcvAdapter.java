/*
 * Shows a short row of teacher avatars and names in a RecyclerView, never more than two or three
 * rows however long the list is. getItemCount sets the cap from type and mode. bind uses the same
 * checks, so when the list is longer than the cap, the last visible slot becomes a "more" cell
 * that shows the total count. The Context is taken from the first parent in onCreateViewHolder and
 * kept for the image loader used in bind.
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

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.databinding.ItemTeacherInfoBinding;

import java.util.List;

/**
 * 教师信息适配器
 *
 */

public class TeacherInfoRcvAdapter extends RecyclerView.Adapter<TeacherInfoRcvAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so later changes to the caller's list change both the row
     * count and the total shown in the "more" cell.
     */
    private List<TeacherInfoBean> data;
    private Context context;
    /**
     * The one-argument constructor leaves mode at -1 and type at null, so that adapter always uses
     * the two-item path.
     */
    private int mode=-1;
    private String type;

    public TeacherInfoRcvAdapter(List<TeacherInfoBean> data) {
        this.data = data;
    }

    public TeacherInfoRcvAdapter(List<TeacherInfoBean> data,String type,int mode) {
        this.data = data;
        this.type = type;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // type "1" shows up to 2 items in mode 1 and up to 3 otherwise
        if (!TextUtils.isEmpty(type)&&type.equals("1")){
            if (mode == 1) {
                return Math.min(data.size(), 2);
            }else{
                return Math.min(data.size(), 3);
            }
        }
        // Any type other than "1", including null or empty, caps the list at two rows.
        return Math.min(data.size(), 2);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed on so bind can tell when it is filling the last slot, which may
        // need the "more" cell instead of this bean.
        holder.bind(data.get(position),position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept from the first parent that is inflated, and reused for later inflations and for
        // ImageLoaderUtils.displayCircle in bind.
        if (null == context) {
            context = parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_info, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            ItemTeacherInfoBinding binding = ItemTeacherInfoBinding.bind(itemView);
            icon = binding.avatarImage;
            name = binding.nameText;
        }

        void bind(TeacherInfoBean bean,int position) {
            if (!TextUtils.isEmpty(type)&&type.equals("1")){
               if (mode == 1){
                   // Example: with five teachers in mode 1, getItemCount returns 2, so row 0 shows
                   // the first teacher and row 1 shows "共5位" with the more icon. With exactly two
                   // teachers, both are shown by name.
                   if (data.size()>2&&position ==1){
                       name.setText("共"+data.size() + "位");
                       icon.setImageResource(R.mipmap.ic_main_user_more);
                   }else {
                       name.setText(bean.getName());
                       ImageLoaderUtils.displayCircle(context, icon, bean.getImage());
                   }
               }else {
                   // The cap here is three, so the check is for a fourth teacher, and the "more"
                   // cell replaces slot index 2.
                   if (data.size()>3&&position ==2){
                       name.setText("共"+data.size() + "位");
                       icon.setImageResource(R.mipmap.ic_main_user_more);
                   }else {
                       name.setText(bean.getName());
                       ImageLoaderUtils.displayCircle(context, icon, bean.getImage());
                   }
               }
            }else {
                // Same rule as mode 1: two slots, with the second slot turning into the total
                // count once the list has more than two entries.
                if (data.size()>2&&position ==1){
                    name.setText("共"+data.size() + "位");
                    icon.setImageResource(R.mipmap.ic_main_user_more);
                }else {
                    name.setText(bean.getName());
                    ImageLoaderUtils.displayCircle(context, icon, bean.getImage());
                }
            }

        }
    }
}
