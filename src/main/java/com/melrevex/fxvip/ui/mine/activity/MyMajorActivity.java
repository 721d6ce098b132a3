/*
 * Shows the user's two target majors and lets each one be changed. initView asks the presenter for
 * business info, and showBusinessInfo stores the returned major list and renders slots 0 and 1
 * into the two labels. Tapping a label opens the major selector with that slot's current major and
 * the slot's request code. onActivityResult then sends the picked major to the presenter under a
 * key chosen by that code. The majors list is shared by rendering and click handling, so clicks
 * always use the last info shown.
 */
package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.melrevex.common.base.BaseActivity;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.BusinessBean;
import com.melrevex.fxvip.bean.BusinessMajorBean;
import com.melrevex.fxvip.ui.mine.model.MyMajorAModel;
import com.melrevex.fxvip.ui.mine.presenter.MyMajorPresenter;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import com.melrevex.fxvip.ui.mine.contract.MyMajorContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMajorActivity extends BaseActivity<MyMajorPresenter, MyMajorAModel> implements MyMajorContract.View {

    @BindView(R.id.tv_major_content_1)
    TextView tvMajorContent1;
    @BindView(R.id.tv_major_content_2)
    TextView tvMajorContent2;
    @BindView(R.id.title_bar)
    NormalTitleBar titleBar;

    /**
     * Holds the last list passed to showBusinessInfo. It starts empty, so a click before any data
     * arrives passes null to the selector.
     */
    private List<BusinessMajorBean> majors = new ArrayList<>();

    /**
     * Request codes double as slot numbers: code 0 is the first major and code 1 the second.
     */
    private final static int REQUEST_CODE_MAJOR_1 = 0x00;
    private final static int REQUEST_CODE_MAJOR_2 = 0x01;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyMajorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_major;
    }

    @Override
    public void initView() {
        titleBar.expandToStatusBar();
        presenter.requestBusinessInfo();
    }

    @Override
    protected ImmersionBar initImmersionBarConfig() {
        return ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false);
    }

    /**
     * Requests the info again and posts a major refresh event to any subscribers.
     */
    public void onRetry() {
        presenter.requestBusinessInfo();
        rxManager.postEvent(AppConstant.eventMajorRefresh, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, cancelled picks and a missing data intent are all
        // ignored.
        if ((requestCode == REQUEST_CODE_MAJOR_1 || requestCode == REQUEST_CODE_MAJOR_2) && resultCode == Activity.RESULT_OK && data != null) {
            BusinessMajorBean selected = (BusinessMajorBean) data.getSerializableExtra("key_major_selected");
            HashMap<String, Object> map = new HashMap<>();
            // Code 0 updates "target_major" and code 1 updates "target_major2"; each update
            // carries exactly one key.
            map.put(requestCode == REQUEST_CODE_MAJOR_1 ? "target_major" : "target_major2", selected);
            presenter.updateTargetMajor(map);
        }
    }

    @OnClick({R.id.tv_major_content_1, R.id.tv_major_content_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_major_content_1:
                // The size check passes null instead of throwing when the list has no entry for
                // this slot.
                MajorSelectorActivity.start(this, majors.size() > 0 ? majors.get(0) : null, REQUEST_CODE_MAJOR_1);
                break;
            case R.id.tv_major_content_2:
                MajorSelectorActivity.start(this, majors.size() > 1 ? majors.get(1) : null, REQUEST_CODE_MAJOR_2);
                break;
        }
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void showBusinessInfo(BusinessBean info) {
        // A null info or null major list becomes an empty list, so both labels are cleared below.
        majors = info == null || info.getMajor() == null ? new ArrayList<>() : info.getMajor();
        TextView[] labels = {tvMajorContent1, tvMajorContent2};
        // The loop covers only the two labels, so any majors after the second are never shown.
        for (int i = 0; i < 2; i++) {
            if (majors.size() > i) {
                BusinessMajorBean major = majors.get(i);
                SpanUtils spanUtils = SpanUtils.with(labels[i]);
                // Example: first level "P" named "Q" gives the bold prefix "P Q / ". If the
                // second-level name is empty, the placeholder text in the text colour follows
                // instead of a bold second part.
                if (!TextUtils.isEmpty(major.getFirst_level_name())) {
                    spanUtils.append(String.format("%s %s / ", major.getFirst_level(), major.getFirst_level_name()))
                            .setBold();
                }
                if (!TextUtils.isEmpty(major.getSecond_level_name())) {
                    spanUtils.append(String.format("%s %s", major.getSecond_level(), major.getSecond_level_name()))
                            .setBold();
                } else {
                    spanUtils.append("请选择目标专业")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_text));
                }
                // create() builds the spans and applies them to the label given to with.
                spanUtils.create();
            } else {
                // Slots with no major are blanked so text from an earlier call does not stay on
                // screen.
                labels[i].setText("");
            }
        }
    }

}
