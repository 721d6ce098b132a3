/*
 * Shows one submitted feedback entry and the reply to it, if there is one. start puts the entry's
 * uuid into the launch intent. initView reads it back, binds every view and asks the presenter for
 * the detail, and initData attaches this view and the model to the presenter. showFeedBackDetail,
 * the contract callback, fills the views from the returned bean and uses its status to choose
 * between the reply panel and the empty placeholder.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.FeedBackDetailBean;
import com.melrevex.fxvip.ui.mine.contract.FeedBackDetailContract;
import com.melrevex.fxvip.ui.mine.model.FeedBackDetailModel;
import com.melrevex.fxvip.ui.mine.presenter.FeedBackDetailPresenter;

public class MyFeedBackDetailActivity extends BaseAppActivity<FeedBackDetailPresenter, FeedBackDetailModel> implements FeedBackDetailContract.View {

    /**
     * Feedback id from the launch intent, overwritten in initView; getStringExtra yields null when
     * the extra is absent.
     */
    String uuid = "";
    private TextView contentView;
    private TextView replyContentView;
    private TextView timeView;
    private TextView stateView;
    private LinearLayout emptyLayout;
    private ConstraintLayout replyLayout;
    private TextView replyTimeView;
    private ImageView headerImage;
    private TextView nameView;
    private TextView tagView;

    /**
     * The extra key "uuid" must match the key initView reads back.
     */
    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, MyFeedBackDetailActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_feed_back_detail;
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void showFeedBackDetail(FeedBackDetailBean data) {
        // A null bean, or one with no uuid, changes no view, so the screen keeps its layout
        // defaults rather than showing half-filled data.
        if (data != null && !TextUtils.isEmpty(data.getUuid())) {
            // Status 2 shows the unanswered badge and the empty placeholder. Any other status
            // counts as answered and shows the reply panel with its text.
            if (data.getStatus() == 2) {
                stateView.setText("未回应");
                stateView.setTextColor(ContextCompat.getColor(context, R.color.color_text));
                stateView.setBackgroundResource(R.drawable.shape_hollow_f7f8fc_r2);
                replyLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                stateView.setText("已回应");
                stateView.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
                stateView.setBackgroundResource(R.drawable.shape_solid_1a494ff5_r2);
                // Missing text fields are shown as an empty string, here and for the fields below.
                replyContentView.setText(TextUtils.isEmpty(data.getResolution()) ? "" : data.getResolution());
                replyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            contentView.setText(TextUtils.isEmpty(data.getSuggestion()) ? "" : data.getSuggestion());
            timeView.setText(TextUtils.isEmpty(data.getAdd_time()) ? "" : data.getAdd_time());
            replyTimeView.setText(TextUtils.isEmpty(data.getModified_time()) ? "" : data.getModified_time());
            // The '#' prefix is added only when the category text is non-empty: "X" shows as "#X",
            // and an empty value shows nothing.
            tagView.setText(TextUtils.isEmpty(data.getGet_feedback_tp_display()) ? "" : "#" + data.getGet_feedback_tp_display());
            ImageLoaderUtils.displayUrl(context, headerImage, data.getYantu_logo());
            nameView.setText(!TextUtils.isEmpty(data.getYantu_name()) ? data.getYantu_name() : "");
        }
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void initView() {
        uuid = getIntent().getStringExtra("uuid");

        stateView = findViewById(R.id.tv_state);
        contentView = findViewById(R.id.tv_content);
        timeView = findViewById(R.id.tv_time);
        emptyLayout = findViewById(R.id.ll_empty);
        replyLayout = findViewById(R.id.cl_reply_content);
        headerImage = findViewById(R.id.iv_header);
        nameView = findViewById(R.id.tv_name);
        replyTimeView = findViewById(R.id.tv_reply_time);
        replyContentView = findViewById(R.id.tv_reply_content);
        tagView = findViewById(R.id.tv_tag);
        // The request needs uuid, so it runs after the extra is read and after the views it will
        // fill are bound.
        presenter.getFeedBackDetail(uuid);
    }
}
