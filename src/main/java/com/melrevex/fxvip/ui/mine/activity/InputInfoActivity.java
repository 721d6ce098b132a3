/*
 * Lets the user edit one short text value, either a nickname or a major, and hands it back to the
 * caller as an activity result. start packs the InfoType and the current text into the intent.
 * initView reads them back to set the title, length limit, input type, hint and starting text. The
 * title bar's right action returns the edited text under RESULT_KEY with RESULT_OK, and the clear
 * icon empties the field.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.widget.NormalTitleBar;

import java.io.Serializable;

/**
 * 输入昵称/就读专业
 */
public class InputInfoActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Extra key under which onClick puts the edited text, and under which callers read it from the
     * result intent.
     */
    public static final String RESULT_KEY = "result";

    @BindView(R.id.toolbar)
    NormalTitleBar mToolbar;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * The extras "a" and "b" must match the keys read in initView. The edited text comes back to
     * the caller's onActivityResult with this requestCode.
     */
    public static void start(Activity context, InfoType infoType, String originalText, int requestCode) {
        Intent intent = new Intent(context, InputInfoActivity.class);
        intent.putExtra("a", infoType);
        intent.putExtra("b", originalText);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected PageName getDefaultPageName() {
        InfoType type = (InfoType) getIntent().getSerializableExtra("a");
        return super.getDefaultPageName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_input_info;
    }

    @Override
    public void initView() {
        // Registered before setText below, so the starting text also passes through onTextChanged
        // and sets the clear icon's visibility.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        InfoType type = (InfoType) getIntent().getSerializableExtra("a");
        originalText = getIntent().getStringExtra("b");
        // The title bar names the field and its right text saves (onClick).
        mToolbar.setTitleTxt(type.title);
        mToolbar.setRightClick(this);

        // The filter is set before setText, so a starting text longer than maxLength (10 for both
        // types) is cut to its first 10 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(type.maxLength)};
        mEtContent.setFilters(filters);
        mEtContent.setInputType(type.inputType);//输入类型
        mEtContent.setHint(type.hint);//空布局
        mEtContent.setText(originalText);//初始文本

    }

    private String originalText;

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        mEtContent.setText("");
    }

    @Override
    public void onClick(View v) {
        // Unchanged text only shows a toast and keeps the screen open. If no starting text was
        // passed, originalText is null and equals never matches, so even an empty field is
        // returned.
        if (mEtContent.getText().toString().equals(originalText)) {
            showToast("未发生改变");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, mEtContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public enum InfoType implements Serializable {
        //昵称
        NICKNAME("设置昵称", "请输入昵称", 10, EditorInfo.TYPE_CLASS_TEXT),
        //就读专业
        MAJOR("修改就读专业", "请输入就读专业", 10, EditorInfo.TYPE_CLASS_TEXT);

        String title;
        //空布局内容
        String hint;
        //最大长度
        int maxLength;
        //键盘输入类型
        int inputType;

        InfoType(String title, String hint, int maxLength, int inputType) {
            this.title = title;
            this.hint = hint;
            this.maxLength = maxLength;
            this.inputType = inputType;
        }
    }
}
