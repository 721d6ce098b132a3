/*
 * Binds one-to-one live lessons to rows showing the title, a start-to-end time label, the live
 * status and, in edit mode, download selection controls. The owner sets edit mode, the selected
 * lesson uuid and a click listener, then refreshes the list so binding picks them up. Taps on the
 * check icon and on the row body both go to the same listener, together with the tapped view and
 * position.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.OneToOneBean;

import java.util.List;

public class OneToOneAdapter extends BaseRecyclerAdapter<OneToOneBean.LivingsBeanX.LivingsBean> {

    /**
     * Toggled by setEditMode, which does not redraw rows by itself.
     */
    private boolean isEdit = false;

    /**
     * Starts empty so no lesson is highlighted until setSelectedUuid is called.
     */
    private String selectId = "";

    private OnItemClickListener itemClickListener;

    public OneToOneAdapter(Context context, List<OneToOneBean.LivingsBeanX.LivingsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * 设置当前选中的课
     *
     * @param selectId 当前选中的课
     */
    public void setSelectedUuid(String selectId) {
        this.selectId = selectId;
    }

    public void setEditMode(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        OneToOneBean.LivingsBeanX.LivingsBean bean = dataSource.get(position);
        ImageView checkImageView = helper.getView(R.id.iv_check);
        TextView tvStudyStatus = helper.getView(R.id.tv_study_status);
        TextView tvTime = helper.getView(R.id.tv_time);
        View viewRoot = helper.getView(R.id.sub_root);
        TextView tvDownload = helper.getView(R.id.tv_download);
        TextView tvChildTitle = helper.getView(R.id.tv_child_title);
        tvChildTitle.setText(bean.getName());
        ImageView ivGif = helper.getView(R.id.iv_gif);
        // In edit mode, a downloadable lesson shows its check box. A finished download shows the
        // downloaded label on the grey background. Any other lesson keeps an invisible check box
        // so its title stays aligned with the others.
        if (isEdit) {
            if (bean.isCanDownload()) {
                checkImageView.setVisibility(View.VISIBLE);
                checkImageView.setSelected(bean.isSelect());
                tvDownload.setVisibility(View.GONE);
                viewRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                if (bean.isDownloadFinish()) {
                    tvDownload.setVisibility(View.VISIBLE);
                    checkImageView.setVisibility(View.GONE);
                    viewRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.color_background));
                } else {
                    tvDownload.setVisibility(View.GONE);
                    checkImageView.setVisibility(View.INVISIBLE);
                    viewRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }
            }
        } else {
            tvDownload.setVisibility(View.GONE);
            checkImageView.setVisibility(View.GONE);
            viewRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        String start_time = bean.getStart_time();
        String end_time = bean.getEnd_time();

        // The start time is shown in full with TIME_PATTERN, and the end time is shown only as
        // "HH:mm" because it is assumed to fall on the same day. An empty value becomes "", so two
        // empty times give just "-".
        start_time = TextUtils.isEmpty(start_time) ? "" :
                TimeUtil.formatTime(TimeUtil.TIME_PATTERN, TimeUtil.parseDate(start_time, TimeUtil.DATE_FORMAT).getTime());

        end_time = TextUtils.isEmpty(end_time) ? "" :
                TimeUtil.formatTime("HH:mm", TimeUtil.parseDate(end_time, TimeUtil.DATE_FORMAT).getTime());


        String dateV = start_time + "-" + end_time;
        // The GIF is hidden first so a recycled row only shows it for status 2.
        ivGif.setVisibility(View.GONE);
        // Status 3 is a replay, 1 has not started and 2 is live. Any other status matches no
        // branch, so the status and time views keep what the recycled row last showed.
        if (3 == bean.getStatus()) {
            tvStudyStatus.setVisibility(View.GONE);
            bindTimeLabel(tvTime, R.mipmap.ic_txt_replay, dateV);
        } else if (1 == bean.getStatus()) {
            tvStudyStatus.setVisibility(View.VISIBLE);
            tvStudyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_border));
            tvStudyStatus.setText("未开始");
            bindTimeLabel(tvTime, R.mipmap.ic_txt_live, dateV);
        } else if (2 == bean.getStatus()) {
            ivGif.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.ic_gif_living).into(ivGif);
            tvStudyStatus.setVisibility(View.VISIBLE);
            tvStudyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
            tvStudyStatus.setText("直播中");
            bindTimeLabel(tvTime, R.mipmap.ic_txt_live, dateV);
        }
        // getUuid() must be non-null. The title takes the theme colour only for the lesson whose
        // uuid matches selectId.
        if (bean.getUuid().equals(selectId)) {
            tvChildTitle.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
        } else {
            tvChildTitle.setTextColor(ContextCompat.getColor(context, R.color.color_title));
        }

        // The position is captured at bind time. The listener tells the two taps apart by the view
        // passed in.
        checkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(checkImageView, position);
                }
            }
        });

        viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(viewRoot, position);
                }
            }
        });
    }

    /**
     * A drawResId of 0 clears the left drawable. Any other id is placed at the left of the text at
     * its intrinsic size.
     */
    public void bindTimeLabel(TextView tvView, int drawResId, String time) {
        tvView.setVisibility(View.VISIBLE);
        if (drawResId == 0) {
            tvView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(drawResId), null, null, null);
        }
        tvView.setText(time);
    }

    /**
     * Stores this adapter's own listener, which onBindViewHolder calls for both the check icon and
     * the row body.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
