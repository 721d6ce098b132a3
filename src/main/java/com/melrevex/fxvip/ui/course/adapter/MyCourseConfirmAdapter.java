/*
 * Binds one course section per row: the section name, a status label whose text and color come
 * from the student confirmation status, the actual lesson time, and the actual class hours. An
 * explanation link shows only when the section has an illustration, and tapping it opens a detail
 * popup with that text. The popup is built from mContext cast to Activity, so the adapter's
 * context must be an Activity.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseSectionBean;
import com.melrevex.fxvip.widget.dialog.MyLivingCourseDetailPopup;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class MyCourseConfirmAdapter extends BaseQuickAdapter<CourseSectionBean, BaseViewHolder> {

    public MyCourseConfirmAdapter(int layoutId) {
        super(R.layout.item_course_chapter_list_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseSectionBean mData) {


        // The explanation view is shown or hidden on every bind, so a recycled row never keeps the
        // previous section's visibility.
        TextView tvExplanation = holder.getView(R.id.tv_class_explanation);

        if (TextUtils.isEmpty(mData.getIllustration())) {
            tvExplanation.setVisibility(View.GONE);
        } else {
            tvExplanation.setVisibility(View.VISIBLE);
            // The listener is set only when there is text to show, and the lambda captures this
            // row's bean, so the popup shows the illustration bound last.
            tvExplanation.setOnClickListener(v -> {
                new MyLivingCourseDetailPopup((Activity) mContext, mData.getIllustration()).showPopupWindow();
                ClickTracker.trackViewOnClick(v);
            });
        }
        holder.setText(R.id.tv_section_name, mData.getSection_name());

        // Statuses 3 and 5 both show as confirmed. Any other value clears the status text.
        switch (mData.getStudent_confirm_status()) {
            // Status 1 shows waiting-for-confirmation in the title color, and 4 shows an objection
            // in the forbidden color. Status 2 has no case and falls to default, which sets only
            // the text.
            case 1:
                holder.setText(R.id.tv_section_status, mContext.getString(R.string.course_wait_confirm));
                holder.setTextColor(R.id.tv_section_status, mContext.getResources().getColor(R.color.color_title));
                break;
            case 3:
                holder.setText(R.id.tv_section_status, mContext.getString(R.string.course_confirmed));
                holder.setTextColor(R.id.tv_section_status, mContext.getResources().getColor(R.color.color_success));
                break;
            case 4:
                holder.setText(R.id.tv_section_status, mContext.getString(R.string.course_objection));
                holder.setTextColor(R.id.tv_section_status, mContext.getResources().getColor(R.color.color_forbidden));

                break;
            case 5:
                holder.setText(R.id.tv_section_status, mContext.getString(R.string.course_confirmed));
                holder.setTextColor(R.id.tv_section_status, mContext.getResources().getColor(R.color.color_success));

                break;
            default:
                holder.setText(R.id.tv_section_status, "");
                break;
        }


        String actual_lesson_datetime = mData.getActual_lesson_datetime();
        // Both null and empty times show the no-class-time string in place of a blank cell.
        if (TextUtils.isEmpty(actual_lesson_datetime)){
            holder.setText(R.id.tv_actual_lesson_datetime, mContext.getString(R.string.no_class_time));

        }else holder.setText(R.id.tv_actual_lesson_datetime, actual_lesson_datetime);

        // String.valueOf keeps setText on its text overload, so a numeric value is never read as a
        // string resource id.
        holder.setText(R.id.tv_actual_class_hours, String.valueOf(mData.getActual_class_hours()));

    }
}
