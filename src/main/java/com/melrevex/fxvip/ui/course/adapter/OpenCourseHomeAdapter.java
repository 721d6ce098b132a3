/*
 * Binds open-course cards showing a cover, title, learner count, first feature tag and a price or
 * free tag, plus a study button for owned courses. Taps on the card body, the free tag and the
 * study button are turned into an action label and the course, then passed to the caller's
 * callback. A double-tap guard drops repeated taps.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class OpenCourseHomeAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public OpenCourseHomeAdapter(ActionCallback<String, CourseBean> callback, @Nullable List<CourseBean> data) {
        super(R.layout.item_open_course_home_new, data);
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap judged to be a double click is ignored, so the action fires once.
                if (ValidateUtil.isDoubleClick()) return;
                // The view id picks the action string, so callers must match on these exact
                // labels. Views outside the three ids registered in convert do nothing.
                CourseBean item = (CourseBean) adapter.getData().get(position);
                if (view.getId() == R.id.cl_content) { // 课程详情
                    callback.onAction("前往课程详情", item);
                } else if (view.getId() == R.id.tv_free_tag) { // 直接购买
                    callback.onAction("直接购买", item);
                } else if (view.getId() == R.id.tv_go_study) { // 前往学习
                    callback.onAction("前往学习", item);
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean item) {
        ShapeableImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvCoursePrice = helper.getView(R.id.tv_course_price);
        TextView tvFreeTag = helper.getView(R.id.tv_free_tag);
        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tv_go_study = helper.getView(R.id.tv_go_study);
        ConstraintLayout clContent = helper.getView(R.id.cl_content);

        ImageLoaderUtils.displayWithPlaceholder(mContext, ivAvatar, item.getActivity_image(), R.mipmap.icon_course_item_default);
        helper.setText(R.id.tv_title, item.getName());
        // The count is formatted with %d, so getCount() must return an integer type or
        // String.format throws.
        helper.setText(R.id.tv_user_number, String.format("%d人正在学", item.getCount()));
        tvCoursePrice.setText("¥ " + MyUtils.formatFenAsYuan(item.getPrice()));
        tv_go_study.setVisibility(item.isIs_owned() ? View.VISIBLE : View.GONE);
        tvTag.setVisibility(item.getFeatures() != null && item.getFeatures().size() > 0 ? View.VISIBLE : View.GONE);
        if (item.getFeatures() != null && item.getFeatures().size() > 0) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(item.getFeatures().get(0));
        } else {
            tvTag.setVisibility(View.GONE);
        }
        //价格处理
        if (!item.isIs_show_price()) {
            tvCoursePrice.setVisibility(View.GONE);
            tvFreeTag.setVisibility(View.GONE);
        } else {
            // The price string is parsed as a whole number, and any parse failure leaves -1. For
            // example, "0" shows the free tag, while "1990" or an unparsable value shows the
            // formatted price.
            int price = -1;
            try {
                price = Integer.parseInt(item.getPrice());
            } catch (Exception ignore) {
            }
            if (price == 0) {
                tvCoursePrice.setVisibility(View.GONE);
                tvFreeTag.setVisibility(View.VISIBLE);
            } else {
                tvCoursePrice.setVisibility(View.VISIBLE);
                tvFreeTag.setVisibility(View.GONE);
            }
        }
        // Child click ids are registered on every bind so onItemChildClick receives taps on these
        // views.
        helper.addOnClickListener(tvFreeTag.getId());
        helper.addOnClickListener(clContent.getId());
        helper.addOnClickListener(tv_go_study.getId());
    }
}
