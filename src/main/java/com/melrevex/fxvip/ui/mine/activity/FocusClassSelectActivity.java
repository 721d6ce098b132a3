/*
 * Lets the user pick focus subjects from two tag groups and returns their codes to the caller. The
 * caller passes the already chosen CodeBeans as JSON. initView asks the presenter for the subject
 * lists, and onClassDataLoaded fills both MultiTagViews and preselects by name. The save handler
 * maps the chosen names back to codes and returns them as a JSON string array in the "data" extra.
 * Saving before the lists have loaded finds nothing selected.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.CodeBean;
import com.melrevex.fxvip.bean.FocusClassBean;
import com.melrevex.fxvip.ui.mine.model.FocusClassModel;
import com.melrevex.fxvip.ui.mine.presenter.FocusClassPresenter;
import com.melrevex.fxvip.widget.MultiTagView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.FocusClassContract;

public class FocusClassSelectActivity extends BaseAppActivity<FocusClassPresenter, FocusClassModel>
        implements FocusClassContract.FocusClassContractView {


    @BindView(R.id.tg_public_class)
    MultiTagView publicClassTagView;
    @BindView(R.id.tg_major_class)
    MultiTagView majorClassTagView;
    FocusClassBean classBean;

    /**
     * Sends the selected tags as a JSON array of CodeBean under "data". The result sent back under
     * the same key is a JSON array of code strings, not CodeBeans.
     */
    public static void start(Activity context, List<CodeBean> selectedTags, int requestCode) {
        Intent intent = new Intent(context, FocusClassSelectActivity.class);
        intent.putExtra("data", GsonUtils.toJson(selectedTags));
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Applied only to the major-class tag view; the public-class view gets no limit here.
     */
    private static final int MAX_SELECT_COUNT = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_focus_class;
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    public void onClassDataLoaded(FocusClassBean classBean) {
        // The caller's selection is read only when the lists arrive, so the preselection is
        // applied to the lists just received.
        ArrayList<CodeBean> selectedTags = (ArrayList<CodeBean>) GsonUtils.fromJson(getIntent().getStringExtra("data"), new TypeToken<ArrayList<CodeBean>>() {
        }.getType());

        // Kept for onSaveButtonClick, which needs the codes behind the displayed names.
        this.classBean = classBean;
        // 已选中的
        ArrayList<String> selected = extractNames(selectedTags);
        // 待选项
        // 公共课类型
        ArrayList<String> commonNames = extractNames(classBean.getCommon());
        // 专业课类型
        ArrayList<String> majorNames = extractNames(classBean.getMajor());
        // 为栏目设置 tag 数据
        publicClassTagView.setTags(commonNames, selected);
        // Both views receive the full selected-name list rather than a per-group subset.
        majorClassTagView.setTags(majorNames, selected);
    }

    @Override
    public void initView() {
        majorClassTagView.setMaxCount(MAX_SELECT_COUNT);
        presenter.requestFocusClass();
    }

    public void onBackButtonClick(View view) {
        finish();
    }

    public void onSaveButtonClick(View view) {
        // 遍历取出所有的选中 tag
        ArrayList<String> selected = new ArrayList<>();
        // If the lists never loaded, classBean is null, nothing is collected, and the toast below
        // is shown.
        if (classBean != null) {
            selected.addAll(filterCodes(classBean.getCommon(), publicClassTagView.getSelected()));
            selected.addAll(filterCodes(classBean.getMajor(), majorClassTagView.getSelected()));
        }
        // With nothing chosen, the screen stays open and no result is set.
        if (selected.size() == 0) {
            showToast("请至少选择一个学科");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", GsonUtils.toJson(selected));
        // onBackButtonClick finishes without setResult, so only this path returns RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 用名字过滤 filter 返回 code 集
     */
    private ArrayList<String> filterCodes(List<CodeBean> filterBy, List<String> names) {
        // Matches every CodeBean against every selected name, in filterBy order. Example: filterBy
        // [{name "A", code "1"}, {name "B", code "2"}] and names ["B"] give ["2"]; a name listed
        // twice would add its code twice.
        ArrayList<String> filtered = new ArrayList<>();
        for (CodeBean codeBean : filterBy) {
            for (String name : names) {
                if (codeBean.getName().equals(name)) {
                    filtered.add(codeBean.getCode());
                }
            }
        }
        return filtered;
    }

    /**
     * Returns an empty list for null or empty input, so a null category from the bean yields no
     * names instead of throwing here.
     */
    private ArrayList<String> extractNames(List<CodeBean> data) {
        ArrayList<String> result = new ArrayList<String>();
        if (data != null && data.size() > 0) {
            for (CodeBean datum : data) {
                result.add(datum.getName());
            }
        }
        return result;
    }


}
