/*
 * Shows a rating dialog with a star bar, a free-text box and a live character counter, and passes
 * a valid rating and text to the caller's callback. The constructor binds the views before it adds
 * the text watcher, because the watcher reads mEtContent and mTvContentCounter. Close and cancel
 * dismiss the popup. Confirm checks the input and reports it without dismissing here.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.widget.ratingbar.QuestionRatingBar;


public class RatingPopup extends BasePopupWindow {
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.rating_bar)
    QuestionRatingBar mRatingBar;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content_counter)
    TextView mTvContentCounter;

    private ActionCallback<Integer, String> callback;

    public RatingPopup(Context context, ActionCallback<Integer,String> callback) {
        super(context);
        this.callback = callback;
        // Binding has to run before the listener setup below, which uses the bound views.
        ButterKnife.bind(this, getContentView());

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the full current length, not the changed count. With 12 characters the
                // counter shows "12/100", and the colour span covers only "12". A length of 0
                // picks color_border; any other length picks color_subtitle.
                String len = mEtContent.getText().length() + "";
                SpannableStringBuilder builder = new SpannableStringBuilder(len);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),len.equals("0")?R.color.color_border:R.color.color_subtitle)), 0, len.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("/100");
                mTvContentCounter.setText(builder);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_rating);
    }



    @OnClick({R.id.iv_close,R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                float rating = mRatingBar.getRating();
                String content = mEtContent.getText().toString();

                // A rating of 0 means no star was chosen. Ratings below 3 need at least 5
                // characters of text. Ratings of 3 or more accept any text, even empty.
                if (rating == 0){
                    ToastUtils.showShort("请点击星星进行评分");
                }else if (rating < 3.0f && content.length() < 5){
                    ToastUtils.showShort("不能少于5字符");
                }else {
                    // The cast truncates, so a rating of 2.5 is reported as 2.
                    callback.onAction((int) rating,content);
                }
                break;
        }

    }


}
