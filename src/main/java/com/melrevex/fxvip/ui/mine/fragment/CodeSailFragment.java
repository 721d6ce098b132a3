/*
 * Fills a purchase result screen from the host CodeSailActivity's codeSuccess. initView writes the
 * order number and payment, then shows one contact block picked by the integer social type. When
 * there is no social data it instead hides the bottom area and stretches tv_open across the
 * parent. A long press on the QR image offers to save it to the gallery behind a storage
 * permission request. onViewClicked handles redirects, joining a QQ group, copying an ID and
 * posting navigation events through rxManager, and reads codeSuccess again on every click.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.melrevex.common.base.BaseFragment;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CodeSuccessBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.ui.mine.activity.CodeSailActivity;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.widget.dialog.BottomSelectorPopup;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the order number and payment from the host activity's codeSuccess, plus one contact
 * block chosen by the social type.
 */
public class CodeSailFragment extends BaseFragment {

    @BindView(R.id.tv_open)
    TextView mTvOpen;
    @BindView(R.id.view_white_line)
    View mWhiteLineView;
    @BindView(R.id.ll_right)
    View mRightView;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_pay_num)
    TextView mTvPayNum;
    @BindView(R.id.ll_qrcode)
    View mQrCodeView;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_group_code)
    TextView mTvCode;
    @BindView(R.id.group_code)
    View mPersonQrCodeView;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.ll_qq)
    View mViewQQ;
    @BindView(R.id.tv_qq)
    TextView mTvQQ;
    @BindView(R.id.con_bottom)
    View mBottomView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.iv_animator)
    ImageView iv_animator;

    private Disposable disposable;

    /**
     * Set in onAttach by casting the context, so attaching this fragment to any other activity
     * throws ClassCastException. initView and every click case read codeSuccess through it.
     */
    private CodeSailActivity activity;

    /**
     * Type 5: the image is loaded through MyUtils.loadSocialQrcode with the loading view and animator. A tap on
     * it redirects using social_source.
     */
    private void showQrCode(final SocialBean socialBean) {
        mQrCodeView.setVisibility(View.VISIBLE);
        // Keeps the personal ID and copy block hidden, so only the image shows.
        mPersonQrCodeView.setVisibility(View.GONE);
        MyUtils.loadSocialQrcode(getActivity(), socialBean, mIvQrCode, ll_loading, iv_animator);
    }

    /**
     * 纯二维码
     */
    private void showQrCodeOnly(final SocialBean socialBean) {
        // Unlike showQrCode, this loads social_source straight into the image with no loading
        // indicator.
        mQrCodeView.setVisibility(View.VISIBLE);
        mPersonQrCodeView.setVisibility(View.GONE);
        ImageLoaderUtils.displayUrl(activity, mIvQrCode, socialBean.getSocial_source());
    }

    /**
     * 个人微信二维码
     */
    private void showWechatCode(final SocialBean socialBean) {
        // Shows the QR image, loaded from social_source, alongside the personal block. The ID
        // shown and copied comes from service_source instead.
        mQrCodeView.setVisibility(View.VISIBLE);
        mPersonQrCodeView.setVisibility(View.VISIBLE);
        mTvCopy.setVisibility(View.VISIBLE);
        mTvCode.setText("微信号：" + socialBean.getService_source());
        ImageLoaderUtils.displayUrl(activity, mIvQrCode, socialBean.getSocial_source());
    }

    /**
     * QQ群
     */
    private void showQqCode(final SocialBean socialBean) {
        // Only reveals the QQ block. The number shown is social_source, while joining in
        // onViewClicked uses android_key.
        mViewQQ.setVisibility(View.VISIBLE);
        mTvQQ.setText("QQ群号码：" + socialBean.getSocial_source());
    }

    /**
     * Hides the divider and the right-hand view, then gives tv_open brand-new params: full width,
     * pinned to con_parent on both sides. Because the params are replaced, any other constraints
     * or margins tv_open had from the layout are dropped.
     */
    private void resetOpenLayout() {
        mWhiteLineView.setVisibility(View.GONE);
        mRightView.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = R.id.con_parent;
        layoutParams.rightToRight = R.id.con_parent;
        mTvOpen.setLayoutParams(layoutParams);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CodeSailActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code_sail_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        mTvTip.getPaint().setFakeBoldText(true);
        CodeSuccessBean bean = activity.codeSuccess;
        // Without codeSuccess only the bold tip is applied, and the long-press listener is never
        // installed.
        if (bean == null) return;
        // A null result leaves the order and payment views at their layout text, but social
        // handling below still runs.
        if (bean.getResult() != null) {
            mTvOrderNum.setText(activity.codeSuccess.getResult().getOrder_number());
            // The payment is turned into a string by concatenation before it is formatted, and ￥
            // is prepended to the formatted value.
            mTvPayNum.setText("￥" + MyUtils.formatFenAsYuan(activity.codeSuccess.getResult().getPayment() + ""));
        }
        SocialBean socialBean = activity.codeSuccess.getSocial();
        // This early return also skips installing the long-press save listener.
        if (socialBean == null) {
            mBottomView.setVisibility(View.GONE);
            resetOpenLayout();
            return;
        }
        // getSocial_tp must be non-null or intValue throws. Types 1 to 5 each pick one block; any
        // other value shows none but still gets the long-press listener.
        if (1 == socialBean.getSocial_tp().intValue()) {
            //qq群
            showQqCode(socialBean);
        } else if ((2 == socialBean.getSocial_tp().intValue()) || (4 == socialBean.getSocial_tp().intValue())) {
            //纯图片展示
            showQrCodeOnly(socialBean);
        } else if (3 == socialBean.getSocial_tp().intValue()) {
            //个人微信
            showWechatCode(socialBean);
        } else if (5 == socialBean.getSocial_tp().intValue()) {
            showQrCode(socialBean);
        }

        // Installed whenever social data exists, whatever its type.
        mIvQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<String> source = new ArrayList<String>() {{
                    add("保存到手机");
                }};
                new BottomSelectorPopup<>(getContext(), source, new BottomSelectorPopup.ICallBack<String>() {

                    @Override
                    public String toText(String item) {
                        return item;
                    }

                    @Override
                    public void todo(String selected) {
                        if (TextUtils.equals(selected, "保存到手机")) {
                            PermissionHelper.requestPermission(getContext(), "STORAGE_WRITE", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // Captures whatever the image view is drawing at that moment.
                                    // insertImage uses the title as the image title and
                                    // social_source as its description, and an empty or null
                                    // returned URL selects the failure toast.
                                    Bitmap bitmap = ImageUtils.view2Bitmap(mIvQrCode);
                                    String urlString = MediaStore.Images.Media.insertImage(activity
                                            .getContentResolver(), bitmap, socialBean.getTitle(), socialBean.getSocial_source());
                                    ToastUtils.showShort(!TextUtils.isEmpty(urlString) ? "已保存到相册" : "保存失败");
                                }

                                @Override
                                public void onDenied() {
                                    showToast("保存失败，请检查授权");
                                }
                            });
                        }
                    }
                }).showPopupWindow();
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Every social-dependent case assumes codeSuccess and its social are non-null.
     */
    @OnClick({R.id.iv_qr_code, R.id.fl_click, R.id.tv_copy, R.id.tv_study, R.id.tv_back_main_page})
    public void onViewClicked(View view) {
        // Tapping the QR image redirects only for type 5, using social_source, or for type 2 when
        // is_schema_url is set, using schema_url. Every other type does nothing. Each case assumes
        // codeSuccess and its social are non-null.
        switch (view.getId()) {
            case R.id.iv_qr_code:
                if (5 == activity.codeSuccess.getSocial().getSocial_tp().intValue()) {
                    MyUtils.dispatchRedirect(getActivity(), RedirectBean.generate(11, activity.codeSuccess.getSocial().getSocial_source()));
                } else if (2 == activity.codeSuccess.getSocial().getSocial_tp().intValue() && activity.codeSuccess.getSocial().isIs_schema_url()) {
                    MyUtils.dispatchRedirect(getActivity(), RedirectBean.generate(13, activity.codeSuccess.getSocial().getSchema_url()));
                }
                break;
            case R.id.fl_click:
                // Stops with a toast when QQ is not installed. Otherwise the group is joined with
                // android_key rather than the number shown on screen.
                if (!ValidateUtil.isQqInstalled(getContext())) {
                    Toast.makeText(getContext(), getContext().getString(R.string.please_install_qq), Toast.LENGTH_SHORT).show();
                    return;
                }
                MyUtils.joinQqGroup(getContext(), activity.codeSuccess.getSocial().getAndroid_key());
                break;
            case R.id.tv_copy:
                MyUtils.copyToClipboard(getContext(), activity.codeSuccess.getSocial().getService_source());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.tv_study:
                // The tab-switch event is posted before the back-to-main event, both with value 1.
                // The back button below posts only the back event, with 0.
                rxManager.postEvent(AppConstant.eventSwitchStudyTab, 1);
                rxManager.postEvent(AppConstant.eventBackMainPage, 1);
                break;
            case R.id.tv_back_main_page:
                rxManager.postEvent(AppConstant.eventBackMainPage, 0);
                break;
        }
    }
}
