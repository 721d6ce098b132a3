/*
 * Runs the feedback screen. The user picks a feedback type from a list the presenter supplies,
 * writes a suggestion and an optional contact, and submits through the presenter, which calls
 * onSubmitSuccess to show a toast and close the screen. The chosen FeedbackBean is kept as the
 * type item's view tag. refreshAdviceCount enables submit only while the suggestion is non-empty
 * and that tag is set, and it redraws the coloured length counter. A separate action asks for
 * storage permission, zips a local log folder and uploads it as multipart form data, reporting the
 * outcome through a ClassCheckCallback.
 */
package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppCache;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FeedbackBean;
import com.melrevex.fxvip.bean.ShowReadPointBean;
import com.melrevex.fxvip.bean.body.FeedbackBody;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.mine.model.AdviceAModel;
import com.melrevex.fxvip.ui.mine.presenter.AdvicePresenter;
import com.melrevex.fxvip.utils.CompressUtil;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.widget.MineItemView;
import com.melrevex.fxvip.widget.dialog.BottomSelectorPopup;

import java.io.File;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.ClassCheckCallback;

import com.melrevex.fxvip.ui.mine.contract.AdviceContract;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Func1;

public class AdviceActivity extends BaseAppActivity<AdvicePresenter, AdviceAModel> implements AdviceContract.AdviceView {

    @BindView(R.id.tv_upload_log)
    TextView tv_upload_log;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_is_has_history)
    TextView tv_is_has_history;
    @BindView(R.id.et_advice)
    EditText mEtAdvice;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.item_type)
    MineItemView mItemType;
    @BindView(R.id.item_contact)
    MineItemView mItemContact;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_advice_num)
    TextView mTvAdviceNum;

    /**
     * Null until showFeedbackTypes runs. It is passed as-is to the type selector popup.
     */
    private List<FeedbackBean> feedbackTypes;

    @Override
    protected PageName getDefaultPageName() {
        return PageName.FEEDBACK;
    }

    @Override
    public void initView() {
        mItemContact.hideRightIcon();
        // One watcher serves both inputs, so editing the contact also re-runs refreshAdviceCount,
        // even though only the suggestion text and the tag affect the result.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshAdviceCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEtContact.addTextChangedListener(textWatcher);
        mEtAdvice.addTextChangedListener(textWatcher);
        presenter.requestFeedbackTypes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_advice;
    }

    @Override
    public void showFeedbackTypes(List<FeedbackBean> beans) {
        this.feedbackTypes = beans;
        // A null or empty list still replaces feedbackTypes, but it leaves the type item's text
        // and tag untouched.
        if (!CollectionUtils.isEmpty(beans)) {
            mItemType.setSubTxt("请选择反馈类型");
            // Clearing the tag when a new list arrives forces the user to pick again, which
            // disables submit until they do.
            mItemType.setTag(null);
            refreshAdviceCount();
        }
    }

    @Override
    public void showHasHistory(ShowReadPointBean data) {
        // Null data leaves the history marker's visibility as it was.
        if (data != null) {
            boolean hasHistory = data.isDisplay();
            if (hasHistory) {
                tv_is_has_history.setVisibility(View.VISIBLE);
            } else {
                tv_is_has_history.setVisibility(View.GONE);
            }
        }
    }

    private void refreshAdviceCount() {
        // The tag is set only in the popup callback, so submit stays disabled until a type is
        // picked and text is present.
        mTvAction.setEnabled(!TextUtils.isEmpty(mEtAdvice.getText()) && mItemType.getTag() != null);
        // Counts characters in the suggestion only. For 12 characters the counter shows "12/400"
        // with "12" in the theme colour. An empty suggestion shows "0/400" in the border colour.
        // The "/400" part is fixed text.
        String num = "" + mEtAdvice.getText().length();
        SpannableStringBuilder builder = new SpannableStringBuilder(num);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, num.equals("0") ? R.color.color_border : R.color.color_theme));
        builder.setSpan(span, 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("/400");
        mTvAdviceNum.setText(builder);
    }

    /**
     * Fetched on the first hideKeyboard call and reused after that.
     */
    private InputMethodManager imm;

    private void hideKeyboard() {
        //拿到InputMethodManager
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // With no focused view there is no window token, so nothing is hidden.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @OnClick({R.id.tv_history, R.id.tv_action, R.id.iv_back, R.id.item_type, R.id.tv_upload_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                FeedBackListActivity.start(context);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_type:
                hideKeyboard();
                // Choosing an item writes its type text to the item, stores the bean as the tag
                // and recomputes the submit state.
                new BottomSelectorPopup<>(this, feedbackTypes, new BottomSelectorPopup.ICallBack<FeedbackBean>() {
                    @Override
                    public String toText(FeedbackBean bean) {
                        return bean.getType_text();
                    }

                    @Override
                    public void todo(FeedbackBean item) {
                        mItemType.setSubTxt(item.getType_text());
                        mItemType.setTag(item);
                        refreshAdviceCount();
                    }
                }).showPopupWindow();
                break;
            case R.id.tv_action:
                submitAdvice();
                break;
            case R.id.tv_upload_log:
                // Each tap creates and starts a new thread that replaces the stored reference, so
                // onDestroy can interrupt only the most recent one. The permission request and the
                // zip step both start from that thread.
                logUploadThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionHelper.requestPermission(context, "STORAGE", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                showLoading("");
                                // Zips the TorlevoLog folder under the app's external files dir. An
                                // empty path skips the upload and reports failure.
                                String path = CompressUtil.zip(context.getExternalFilesDir(null).getAbsolutePath() + "/TorlevoLog");
                                if (TextUtils.isEmpty(path)) {
                                    ToastUtils.showShort("日志上传失败，请重试");
                                    stopLoading();
                                    return;
                                }
                                // Both outcomes show a toast and then stop the loading indicator.
                                uploadLog(path, new ClassCheckCallback() {
                                    @Override
                                    public void onResult(boolean passed) {
                                        if (passed) {
                                            ToastUtils.showShort("日志上传成功");
                                        } else {
                                            ToastUtils.showShort("日志上传失败，请重试");
                                        }
                                        stopLoading();
                                    }
                                });
                            }

                            @Override
                            public void onDenied() {
                                // A denial only shows a toast. No loading indicator was started,
                                // so there is nothing to stop.
                                ToastUtils.showShort("本功能需要内存权限");
                            }
                        });
                    }
                });
                logUploadThread.start();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the latest log-upload thread, or null if no upload was started.
     */
    Thread logUploadThread = null;

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (logUploadThread != null) {
            // interrupt only sets the thread's interrupt flag. Work already handed to the
            // permission helper or the network call is not cancelled by it.
            logUploadThread.interrupt();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AdviceActivity.class);
        context.startActivity(intent);
    }

    private void submitAdvice() {
        FeedbackBody body = new FeedbackBody();
        body.suggestion = mEtAdvice.getText().toString();
        // Reads the FeedbackBean stored by the type popup and sends its type number as
        // feedback_tp.
        FeedbackBean type = (FeedbackBean) mItemType.getTag();
        body.feedback_tp = type.getType_no();
        body.contact = mEtContact.getText().toString();
        presenter.submitFeedback(body);
    }

    @Override
    public void onSubmitSuccess() {
        showToast("提交成功");
        finish();
    }

    /**
     * Uploads the zip as a single form part named "file". Its file name is built as "<current
     * millis>-<uuid>-<nickname>.zip" from AppCache, which is read when the request is built.
     */
    public static void uploadLog(String zipPath, ClassCheckCallback checkCallback) {
        File file = new File(zipPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody body = new MultipartBody.Builder()
                .addFormDataPart("file", System.currentTimeMillis() + "-" + AppCache.getInstance().getUuid() + "-" + AppCache.getInstance().getNickname() + ".zip", requestFile)
                .setType(MultipartBody.FORM)
                .build();
        Api.getService(ApiService.class)
                .uploadUserLog(body)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean baseBean) {
                        return baseBean;
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean baseBean) {
                        checkCallback.onResult(true);
                    }

                    @Override
                    protected void showError(int code, String message) {
                        checkCallback.onResult(false);
                    }
                });
    }
}
