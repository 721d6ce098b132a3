/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, school and
 * major. The user is requested through the presenter in initView, and both onUserInfoLoaded and
 * onSetInfoSuccess store the returned UserBean and redraw every row through refreshUserInfo. A tap
 * opens a picker, a popup or another screen. The answer, received directly or through
 * onActivityResult, becomes either a map of changed fields for updateUserInfo or an image path for
 * uploadAvatar. After a successful change the cached login summary is updated, and when the screen
 * pauses an event is posted for other screens.
 */
package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.UserBean;
import com.melrevex.fxvip.ui.mine.model.PersonalInfoAModel;
import com.melrevex.fxvip.ui.mine.presenter.PersonalInfoPresenter;
import com.melrevex.fxvip.widget.DatePicker;
import com.melrevex.fxvip.widget.DatePickerPopup;
import com.melrevex.fxvip.widget.ImagePicker;
import com.melrevex.fxvip.widget.MineItemView;
import com.melrevex.fxvip.widget.dialog.BottomSelectorPopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.melrevex.fxvip.ui.mine.contract.PersonalInfoContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import rx.functions.Action1;

public class PersonalInfoActivity extends BaseAppActivity<PersonalInfoPresenter, PersonalInfoAModel> implements PersonalInfoContract.PersonalInfoView  {

    /**
     * These request codes tell onActivityResult which screen or picker is answering, so each one
     * must stay distinct.
     */
    private static final int REQUEST_PICK_AVATAR = 1;
    private static final int REQUEST_NICKNAME = 2;
    private static final int REQUEST_TAKE_PHOTO = 3;
    private static final int REQUEST_MAJOR = 4;
    private static final int REQUEST_SCHOOL = 5;
    @BindView(R.id.iv_avater)
    ImageView mIvAvater;
    @BindView(R.id.item_nickname)
    MineItemView mItemNickname;
    @BindView(R.id.item_gender)
    MineItemView mItemGender;
    @BindView(R.id.item_birthday)
    MineItemView mItemBirthday;
    @BindView(R.id.item_school)
    MineItemView mMineReadSchool;
    @BindView(R.id.item_major)
    MineItemView mMineReadMajor;

    /**
     * Last user returned by the presenter. It is null until a load succeeds, which is why several
     * click handlers check it first.
     */
    private UserBean user;

    /**
     * Created on first use and then reused, so the picker that launched a capture is also the one
     * that reads its result.
     */
    private ImagePicker imagePicker;

    private ImagePicker getImagePicker() {
        if (imagePicker == null) {
            // Only REQUEST_TAKE_PHOTO is given to the picker, yet onActivityResult routes both
            // avatar request codes to it.
            imagePicker = new ImagePicker(this).setRequestCode(REQUEST_TAKE_PHOTO)
                    .setAspectRatio(1, 1);
        }
        return imagePicker;
    }

    /**
     * Redraws every row from user. An empty value shows the fixed fallback string instead of a
     * blank.
     */
    private void refreshUserInfo() {
        mItemNickname.setSubTxt(user.getNickname());
        // If fromCode returns null for the stored sex code, the row falls back to the same string.
        AppConstant.GENDER gender = AppConstant.GENDER.fromCode(user.getSex());
        mItemGender.setSubTxt(gender == null ? "请选择" : gender.label);
        ImageLoaderUtils.displayUrl(this, mIvAvater, user.getFace());
        mItemBirthday.setSubTxt(StringUtils.isEmpty(user.getBirthday()) ? "请选择" : user.getBirthday());
        mMineReadSchool.setSubTxt(StringUtils.isEmpty(user.getSchool_name()) ? "请选择" : user.getSchool_name());
        mMineReadMajor.setSubTxt(StringUtils.isEmpty(user.getNow_major()) ? "请选择" : user.getNow_major());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_personal_info;
    }

    /**
     * Launches the screen with no extras; the user is loaded by the screen itself.
     */
    public static void start(Context context) {
        context.startActivity(
                new Intent(
                        context,
                        PersonalInfoActivity.class
                )
        );
    }

    @Override
    public void initData() {
        // Gives the presenter this screen as its view, together with the model.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // Starts the load. A successful result arrives in onUserInfoLoaded.
        presenter.requestUserInfo();
        rxManager.subscribeEvent(AppConstant.eventUserInfoLoadFailed, new Action1<Object>() {
            // The retry handler reruns the same load; the annotation and trackViewOnClick report
            // the tap to the analytics library.
            @SensorsDataInstrumented
            private void onRetryClick(View view) {
                presenter.requestUserInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void call(Object o) {
                // The retry page is not shown if the failure event arrives after the screen has
                // started finishing.
                if (needRetry(PersonalInfoActivity.this))
                    networkErrorView.tryAgain((v)->{onRetryClick(v);});
            }
        });
    }

    /**
     * The retry page is offered only while this screen is still alive to show it.
     */
    private static boolean needRetry(android.app.Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Set by the first successful change and never reset, so every later pause of this screen
     * posts the change event again.
     */
    private boolean hasChanged = false;

    @Override
    public void onSetInfoSuccess(UserBean user) {
        stopLoading();
        hasChanged = true;
        this.user = user;
        showToast("设置成功");

        // Only mobile, face, nickname and sex are copied into the cached summary; birthday, school
        // and major are not copied here.
        LoginBean.SummaryBean summaryBean = AppCache.getInstance().getSummary();
        summaryBean.setMobile(user.getMobile());
        summaryBean.setFace(user.getFace());
        summaryBean.setNickname(user.getNickname());
        summaryBean.setSex(user.getSex());
        AppCache.getInstance().updateSummary(summaryBean);

        refreshUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserBean user) {
        stopLoading();
        this.user = user;
        refreshUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch turns one returned value into a map for updateUserInfo, and the map keys are
        // the field names passed on.
        if (requestCode == REQUEST_NICKNAME && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            // If the nickname is unchanged, nothing is sent.
            if (result.equals(user.getNickname())) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("nickname", result);
            presenter.updateUserInfo(params);
        }
        else if (requestCode == REQUEST_PICK_AVATAR || requestCode == REQUEST_TAKE_PHOTO) {
            // resultCode is not checked here; the picker receives it along with the data. An empty
            // or null list ends the branch, and only the first path is uploaded.
            List<String> result = getImagePicker().handleActivityResult(requestCode, resultCode, data);
            if (CollectionUtils.isEmpty(result))
                return;
            presenter.uploadAvatar(result.get(0));
        }
        else if (requestCode == REQUEST_MAJOR && resultCode == RESULT_OK) {
            // The major is sent even when it equals the current one.
            String result = data.getStringExtra("result");
            Map<String, String> params = new HashMap<>();
            params.put("now_major", result);
            presenter.updateUserInfo(params);
        }
        else if (requestCode == REQUEST_SCHOOL && resultCode == RESULT_OK) {
            // The chosen schools come back under key_choice_selected; only the first entry is
            // used, and its code, name and uuid are sent in one request.
            List<CustomBean> result = (List<CustomBean>)data.getSerializableExtra("key_choice_selected");
            if (result.isEmpty()) return;

            CustomBean sCode = result.get(0);
            Map<String, String> params = new HashMap<>();
            params.put("school_code", sCode.getCode());
            params.put("school_name", sCode.getName());
            params.put("school_uuid", sCode.getUuid());
            presenter.updateUserInfo(params);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Let other screens refresh once the user info was changed here
        if (hasChanged)
            rxManager.postEvent(AppConstant.eventUserInfoOrExamInfoChanged, null);
    }

    @OnClick({R.id.item_nickname, R.id.item_gender, R.id.item_birthday, R.id.item_school, R.id.item_major, R.id.item_avater})
    public void onViewClicked(View view) {
        // Dispatch is by view id and matches the six ids in @OnClick; any other id does nothing.
        switch (view.getId()) {
            case R.id.item_avater:
                getImagePicker().show();
                break;
            case R.id.item_nickname:
                // The nickname row does nothing until a user has been loaded.
                if (user != null)
                InputInfoActivity.start(
                        this,
                        InputInfoActivity.InfoType.NICKNAME,
                        user.getNickname(),
                        REQUEST_NICKNAME
                );
                break;
            case R.id.item_gender:
                // Every GENDER constant is offered in declaration order, with its label as the row
                // text.
                List<AppConstant.GENDER> lst = new ArrayList<>(Arrays.asList(AppConstant.GENDER.values()));
                new BottomSelectorPopup<>(
                        this,
                        lst,
                        new BottomSelectorPopup.ICallBack<AppConstant.GENDER>() {

                            @Override
                            public String toText(AppConstant.GENDER item) {
                                return item.label;
                            }

                            @Override
                            public void todo(AppConstant.GENDER selectedItem) {
                                if (user == null)
                                    return;

                                // Choosing the current gender sends no request; otherwise the code
                                // is sent as a decimal string.
                                if (selectedItem.code == user.getSex())
                                    return;

                                Map<String, String> params = new HashMap<>();
                                params.put("sex", selectedItem.code+"");
                                presenter.updateUserInfo(params);
                            }
                        }).showPopupWindow();
                break;
            case R.id.item_birthday:
                // Both bounds and the preset date use this yyyy-MM-dd pattern, which the splits on
                // '-' further down rely on.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

                // Selectable range: Jan 1st 100 years ago up to Dec 31st 10 years ago
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                String formerTime = fmt.format(calendar.getTime());

                // The calendar is reset to now before each new value, because the previous step
                // moved its year, month and day.
                calendar.setTime(new Date());
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 10);
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                String recentTime = fmt.format(calendar.getTime());

                // Default selection when no birthday is set: Jan 1st 23 years ago
                calendar.setTime(new Date());
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 23);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                String selectedTime = fmt.format(calendar.getTime());

                // The bounds are passed with a ' 00:00' time part, as in 'yyyy-MM-dd 00:00', while
                // DateMode.YMD below limits the picker to year, month and day.
                DatePickerPopup pop = new DatePickerPopup(this, new DatePicker.OnDateSelectedListener() {

                    @Override
                    public void onDateSelected(String dateString) {
                        if (user == null)
                            return;

                        // Picking the stored birthday again sends nothing.
                        if (dateString.equalsIgnoreCase(user.getBirthday())) {
                            return;
                        }

                        Map<String, String> params = new HashMap<>();
                        // Only the text before the first space is sent, so 'yyyy-MM-dd 00:00'
                        // becomes 'yyyy-MM-dd'.
                        params.put("birth", dateString.split(" ")[0]);
                        presenter.updateUserInfo(params);
                    }
                }, formerTime +  " 00:00", recentTime + " 00:00");
                pop.setDateMode(DatePicker.DateMode.YMD);
                pop.setTitle("选择生日");
                pop.setConfirmText("确定");
                // The preset date is used before the user is loaded or when StringUtils.isEmpty is true for
                // the birthday.
                if (user == null || StringUtils.isEmpty(user.getBirthday())) {
                    // The pattern above always splits into exactly three parts: the year, a
                    // two-digit month and a two-digit day.
                    String[] split = selectedTime.split("-");
                    pop.setSelectedDate(split[0], split[1], split[2]);
                }
                else {
                    String[] split = user.getBirthday().split("-");
                    // If the stored birthday has fewer than three '-' parts, no date is preset.
                    if (split.length >= 3) {
                        pop.setSelectedDate(split[0], split[1], split[2]);
                    }
                }
                pop.showPopupWindow();

                break;
            case R.id.item_school:
                // The chosen school comes back through onActivityResult with REQUEST_SCHOOL.
                SchoolSortActivity.startSingleForResult(this, REQUEST_SCHOOL, 0);
                break;
            case R.id.item_major:
                // Unlike the nickname row, this row opens even before the user is loaded, passing
                // an empty string as the current major.
                InputInfoActivity.start(
                        this,
                        InputInfoActivity.InfoType.MAJOR,
                        user == null ? "" : user.getNow_major(),
                        REQUEST_MAJOR
                );
                break;
            default:
                break;
        }
    }
}
