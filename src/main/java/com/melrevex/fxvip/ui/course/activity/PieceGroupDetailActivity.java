/*
 * Shows one group-buy offer and the user's place in it. The item uuid, order id and order number
 * come from the launch intent, and the presenter loads the detail with them. onDetailLoaded stores
 * the result in detailBean, embeds the course detail fragment and redraws the status card from
 * user_pgb_stat. The same status value also picks what handleBottomAction does, so renderDetail
 * and handleBottomAction must stay in step. Every click handler reads detailBean, so clicks do
 * nothing until the first load. Reloads come from the refresh event and from the countdown
 * finishing.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;
import com.melrevex.fxvip.bean.PieceGroupItemBean;
import com.melrevex.fxvip.bean.ShareBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.course.adapter.PieceGroupAdapter;
import com.melrevex.fxvip.ui.course.fragment.CourseDetailFragment;
import com.melrevex.fxvip.ui.course.model.PieceGroupDetailModel;
import com.melrevex.fxvip.ui.course.presenter.PieceGroupDetailPresenter;
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity;
import com.melrevex.fxvip.utils.SpannableTextUtil;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.PieceGroupDoubleSubView;
import com.melrevex.fxvip.widget.PieceGroupSubView;
import com.melrevex.fxvip.widget.dialog.AllMemberPopup;
import com.melrevex.fxvip.widget.dialog.PieceGroupRuleTipPopup;
import com.melrevex.fxvip.widget.dialog.ShareCoursePopup;
import com.melrevex.fxvip.widget.dialog.SocialGroupPopup2;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.PieceGroupDetailContract;

import rx.functions.Action1;

/**
 * @describe 拼团详情
 */
public class PieceGroupDetailActivity extends BaseAppActivity<PieceGroupDetailPresenter, PieceGroupDetailModel> implements PieceGroupDetailContract.View2 {

    /**
     * Its right-hand button opens the share popup; the listener is set in initView.
     */
    @BindView(R.id.toolbar)
    NormalTitleBar mToolBar;

    @BindView(R.id.iv_bg)
    ImageView mIvCover;

    @BindView(R.id.tv_product_name)
    TextView mTvProductName; // 产品名称

    @BindView(R.id.tv_sell_num)
    TextView mTvSellNum; // 已售人数

    @BindView(R.id.tv_time_origin_price)
    TextView mTvOriginPrice; // 原价

    @BindView(R.id.tv_time_cur_price)
    TextView mTvGroupPrice; // 当前价

    @BindView(R.id.tv_rule_content)
    TextView mTvRuleContent; // 拼团规则

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Headline of the status card: in states 2 and 3 it shows how many members are still needed,
     * and in the other states it shows the status title.
     */
    @BindView(R.id.tv_left_spell)
    TextView mTvLeftSell;

    /**
     * The hour, minute and second fields are filled as two-digit strings by the countdown's
     * onTick.
     */
    @BindView(R.id.tv_hour)
    TextView mTvHour; // 小时
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;

    @BindView(R.id.tv_see_progress)
    TextView mTvSeeProgress; // 查看拼团进度

    @BindView(R.id.tv_study_social)
    TextView mTvSeeStudyGroup; // 查看学习群
    @BindView(R.id.tv_action)
    TextView mTvAction; // 拼团操作
    @BindView(R.id.con_line)
    View mLineRootView; // 正在拼团 footer
    @BindView(R.id.spell_content_tip)
    TextView mTvSpellTip;
    @BindView(R.id.tv_start_group_time)
    TextView mTvStartGroupTime;
    /**
     * Visible only when the group size is above 4; tapping it opens AllMemberPopup with the padded
     * members list.
     */
    @BindView(R.id.iv_see_member)
    ImageView mIvSeeMember;
    /**
     * Status icon: a smile for state 1, and otherwise the icon chosen by the flag passed to
     * showGroupStatus.
     */
    @BindView(R.id.iv_cry)
    ImageView mIvCry;
    @BindView(R.id.tv_spell_sucess)
    TextView mTvSpellSuccessTip; // 卡片小字体提示

    /**
     * Row holding the progress and study-group entries; each status case sets whether it is shown.
     */
    @BindView(R.id.con_temp)
    View mTempView;

    /**
     * Countdown row: shown in states 2 and 3 and hidden by showGroupStatus.
     */
    @BindView(R.id.con_time)
    View mTimeView;

    /**
     * Hidden at the start of every render; only refreshOtherGroups shows it, and only when there
     * are other groups to list.
     */
    @BindView(R.id.con_other)
    View mOtherGroupView;

    /**
     * Shown only when the status is 3 and the join role is 0 or 1.
     */
    @BindView(R.id.fl_spell_success)
    View mSpellSuccessTip;

    @BindView(R.id.ll_other_group_root)
    ViewGroup mPieceRootView; // 参与的拼团或者其他正在拼团

    /**
     * At most one timer is live at a time: startCountDown cancels the old one before replacing it,
     * and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Null until the first onDetailLoaded; replaced on every reload.
     */
    private PieceGroupDetailBean detailBean;
    /**
     * Created on the first call to showSocialPopup and reused by later calls.
     */
    private SocialGroupPopup2 socialPopup;

    /**
     * Backing list for the member adapter: the real members, then placeholder entries with role -1
     * that pad the list up to grouped_num.
     */
    private List<PieceGroupDetailBean.MembersBean> members = new ArrayList<>();
    /**
     * The two item layouts handed to PieceGroupAdapter, in this order: member, then invite;
     * rebuilt on every setupMembers call.
     */
    private List<Integer> itemLayoutIds = new ArrayList<>();
    /**
     * The three launch keys are reused unchanged for every reload; the join event passes empty
     * strings for the order id and order number.
     */
    private String pgbItemUUid;
    private String orderId;
    private String orderNo;
    /**
     * Cleared on the first render that opens the popup, so a forced popup appears at most once for
     * this screen.
     */
    private boolean forcePublic; // 是否强制显示加群弹窗

    @Override
    public int getLayoutId() {
        return R.layout.activity_spell_group_detail_layout;
    }

    @Override
    public void initView() {
        // Defaults to false, which is what launch() produces because it never puts this extra.
        forcePublic = getIntent().getBooleanExtra("forcePublic", false);
        pgbItemUUid = getIntent().getStringExtra("pgbItemUUid");
        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderNo");
        // First load; onDetailLoaded receives the result.
        presenter.loadDetail(pgbItemUUid, orderId, orderNo);
        // Any poster of eventRefreshPieceDetail makes this screen reload with the same three keys.
        rxManager.subscribeEvent(AppConstant.eventRefreshPieceDetail, new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.loadDetail(pgbItemUUid, orderId, orderNo);
            }
        });

        // Opens another group's detail screen: the payload must be a PieceGroupItemBean, repeated
        // taps are dropped, and a logged-out user gets a relogin event with false instead.
        rxManager.subscribeEvent(AppConstant.eventPieceGroupJoin, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (ValidateUtil.isDoubleClick()) {
                    return;
                }
                PieceGroupItemBean itemBean = (PieceGroupItemBean) o;
                if (MyUtils.isLoggedIn()) {
                    PieceGroupDetailActivity.launch(PieceGroupDetailActivity.this, itemBean.getPgb_item_uuid(), "", "");
                } else {
                    rxManager.postEvent(AppConstant.eventRelogin, false);
                }
            }
        });

        mToolBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSharePopup();
            }
        });
    }

    public static void launch(Activity activity, String pgbItemUuid, String orderId, String orderNo) {
        Intent intent = new Intent(activity, PieceGroupDetailActivity.class);
        intent.putExtra("pgbItemUUid", pgbItemUuid);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    /**
     * @param forcePublic true 强制显示加群弹窗
     */
    public static void launchForcePublic(Activity activity, String pgbItemUuid, String orderId, String orderNo, boolean forcePublic) {
        // Same extras as launch plus forcePublic; with it set to true, the first render whose
        // status is not 8 opens the social popup.
        Intent intent = new Intent(activity, PieceGroupDetailActivity.class);
        intent.putExtra("pgbItemUUid", pgbItemUuid);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("forcePublic", forcePublic);
        activity.startActivity(intent);
    }

    @Override
    protected PageName getDefaultPageName() {
        return PageName.ME_PIECE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick from writing to views, and onFinish from reloading, after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showSharePopup() {
        ShareBean share = ShareBean.generate(this, detailBean);
        new ShareCoursePopup(this, share).showPopupWindow();
    }

    @OnClick({R.id.tv_study_social, R.id.tv_see_progress, R.id.iv_see_member, R.id.tv_rule_content, R.id.tv_action})
    void onViewClick(View v) {
        // Every branch below reads detailBean, so taps before the first load are ignored.
        if (detailBean == null) return;

        switch (v.getId()) {
            case R.id.tv_action: // 去学习 邀请 再来一个 开启拼团
                handleBottomAction(detailBean.getUser_pgb_stat());
                break;
            case R.id.tv_rule_content: // 查看规则
                new PieceGroupRuleTipPopup(this, detailBean.getRules()).showPopupWindow();
                break;
            case R.id.iv_see_member: // 全部拼团成员
                new AllMemberPopup(this, members).showPopupWindow();
                break;
            case R.id.tv_see_progress: // 查看拼团进度
                SocialBean socialBean;
                // State 1 uses the get-food title and every other state uses the progress title;
                // both popups come from buildSocialBean, which uses the WeChat name and the public
                // QR code.
                if (detailBean.getUser_pgb_stat() == 1) {
                    socialBean = buildSocialBean(getResources().getString(R.string.attention_to_get_food));
                } else {
                    socialBean = buildSocialBean(getResources().getString(R.string.attention_to_see_progress));
                }
                new SocialGroupPopup2(this, socialBean, "").showPopupWindow();
                break;
            case R.id.tv_study_social: // 拼团成功后的学习群
                // With no social group in the detail, this tap does nothing.
                if (detailBean.getSocial() != null) {
                    new SocialGroupPopup2(this, detailBean.getSocial(), "").showPopupWindow();
                }
                break;
        }
    }

    /**
     * Maps the status to the bottom action. 2 orders into this existing group, 1 posts events to
     * go to main page 1 and sub tab 1, 3 opens sharing, 4 selects sub tab 0, and 5 to 8 order a
     * new group. Any other value does nothing.
     */
    private void handleBottomAction(int stat) {
        switch (stat) {
            case 2:
                // Joining uses buildJoinActivityInfo, which adds pgb_item_uuid so the order
                // targets this particular group rather than only the activity.
                ConfirmOrderActivity.start(
                        this,
                        detailBean.getProduct_uuid(),
                        buildJoinActivityInfo(),
                        7, 3);
                break;
            case 1:
                rxManager.postEvent(AppConstant.eventBackMainPage, 1);
                rxManager.postEvent(AppConstant.eventSubTabIndex, 1);
                break;
            case 3: // 邀请拼团
                showSharePopup();
                break;

            case 4:
                rxManager.postEvent(AppConstant.eventSubTabIndex, 0);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                // These ended or failed states start a fresh order. buildActivityInfo carries only
                // the activity uuid, with no item uuid.
                ConfirmOrderActivity.start(
                        this,
                        detailBean.getProduct_uuid(),
                        buildActivityInfo(),
                        7, 3);
                break;
        }
    }

    /**
     * Fallback social entry with type 3: the service source is the WeChat name and the social
     * source is the public QR code. Used when the detail carries no social group.
     */
    private SocialBean buildSocialBean(String title) {
        SocialBean socialBean = new SocialBean();
        socialBean.setSocial_tp(3);
        socialBean.setTitle(title);
        socialBean.setService_source(detailBean.getWechat_name());
        socialBean.setSocial_source(detailBean.getWx_public_qrcode());
        return socialBean;
    }

    /**
     * Result is {"activity_info":{"activity_uuid":"A","is_join":true}} for activity A; with
     * detailBean null, only is_join is present.
     */
    private JsonObject buildActivityInfo() {
        JsonObject root = new JsonObject();
        JsonObject activityInfo = new JsonObject();

        if (detailBean != null) {
            activityInfo.addProperty("activity_uuid", detailBean.getPgb_uuid());

        }
        activityInfo.addProperty("is_join", true);

        root.add("activity_info", activityInfo);

        return root;
    }

    private JsonObject buildJoinActivityInfo() {
        JsonObject root = new JsonObject();
        JsonObject activityInfo = new JsonObject();

        if (detailBean != null) {
            activityInfo.addProperty("activity_uuid", detailBean.getPgb_uuid());
            activityInfo.addProperty("pgb_item_uuid", detailBean.getPgb_item_uuid());
        }
        activityInfo.addProperty("is_join", true);

        root.add("activity_info", activityInfo);

        return root;
    }

    /**
     * replace, not add, so each reload swaps out the previous course fragment instead of stacking
     * another one in fl_detail_content.
     */
    private void showCourseDetailFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(detailBean.getProduct_uuid());
        transaction.replace(R.id.fl_detail_content, courseDetailFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        // Binds the presenter to this view and the model; loadDetail results reach onDetailLoaded.
        presenter.attach(this, model);
    }

    @Override
    public void onDetailLoaded(PieceGroupDetailBean bean) {
        // Stored first because both the fragment setup and renderDetail read detailBean.
        this.detailBean = bean;

        showCourseDetailFragment();

        renderDetail();

    }

    /**
     * Fills the fixed fields, opens the forced popup if one is pending, resets the optional views
     * to hidden, then lets the status switch show what that status needs.
     */
    private void renderDetail() {
        // An empty cover URL skips loading, so the image from an earlier render stays in place.
        if (!TextUtils.isEmpty(detailBean.getImg_cover())) {
            ImageLoaderUtils.displayUrl(this, mIvCover, detailBean.getImg_cover());
        }

        mTvProductName.setText(detailBean.getProduct_name());
        mTvProductName.getPaint().setFakeBoldText(true);
        // For example, a restricted count of 100 and a sold count of 37 give "限售100人 已有37人参与拼团".
        mTvSellNum.setText("限售" + detailBean.getRestricted_num() + "人 已有" + detailBean.getSaled_num() + "人参与拼团");
        // The strike-through flag is added to the paint flags already set on the original price.
        mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both prices are turned into strings and handed to formatFenAsYuan for display.
        mTvOriginPrice.setText(MyUtils.formatFenAsYuan("" + detailBean.getOrigin_price()));
        mTvGroupPrice.setText(MyUtils.formatFenAsYuan("" + detailBean.getGroup_price()));
        mTvRuleContent.setText(detailBean.getRules());
        mTvLeftSell.getPaint().setFakeBoldText(true);
        updateSpellSuccessTip(detailBean.getJoin_role());

        // Runs once, and not for status 8: the flag is cleared, a refresh is posted, and the popup
        // shows the detail's social group if it has one, otherwise the progress fallback.
        if (forcePublic && detailBean.getUser_pgb_stat() != 8) {
            forcePublic = false;
            rxManager.postEvent(AppConstant.eventRefreshPieceDetail, "");

            if (detailBean.getSocial() != null) {
                showSocialPopup(detailBean.getSocial());
            } else {
                showSocialPopup(buildSocialBean(getResources().getString(R.string.attention_to_see_progress)));
            }
        }

        // These four views are hidden before the switch, so nothing shown by an earlier render
        // stays visible unless the new case shows it again.
        mTvStartGroupTime.setVisibility(View.GONE);
        mOtherGroupView.setVisibility(View.GONE);
        mTvSeeProgress.setVisibility(View.GONE);
        mTvSeeStudyGroup.setVisibility(View.GONE);


        // A status outside 1 to 8 leaves only the fixed fields and the hidden views set above.
        switch (detailBean.getUser_pgb_stat()) {
            case 1: // 我的拼团列表 → 已拼团   拼团成功
                mLineRootView.setVisibility(View.GONE);
                mIvCry.setImageResource(R.mipmap.ic_smile_small);
                mTvLeftSell.setText(getResources().getString(R.string.success_to_group));
                mTvAction.setText(getResources().getString(R.string.go_study));
                mTempView.setVisibility(View.VISIBLE);
                mTvSeeProgress.setVisibility(View.VISIBLE);
                mTvSeeProgress.setText(getResources().getString(R.string.click_to_get));
                updateSocialEntry();
                setupMembers(detailBean.getMembers());
                break;
            case 3: //   正在拼团 → 邀请拼团
                mLineRootView.setVisibility(View.VISIBLE);
                mTimeView.setVisibility(View.VISIBLE);
                mTvSpellTip.setText(getResources().getString(R.string.left_finish));
                // Members still needed, clamped to 0 in the text; for example, a group size of 5
                // with 3 joined shows 2.
                int left = detailBean.getGrouped_num() - detailBean.getJoined_num();
                mTvLeftSell.setText(getResources().getString(R.string.left_success, left > 0 ? left : 0));
                // Colours from index 2 for as many characters as the count has digits: a count of
                // 12 colours indices 2 and 3. This relies on the number starting at index 2 of the
                // left_success text.
                new SpannableTextUtil.Builder(this, mTvLeftSell, mTvLeftSell.getText().toString())
                        .setForegroundColor(
                                R.color.color_forbidden,
                                2,
                                String.valueOf(left).length() + 2);
                mTvAction.setText(getResources().getString(R.string.invite_group));
                mTempView.setVisibility(View.VISIBLE);
                mTvSeeProgress.setVisibility(View.VISIBLE);
                mTvSeeProgress.setText(getResources().getString(R.string.click_to_see_progress));
                // end_timestamp is in seconds, so it is converted to milliseconds before the
                // current time is subtracted. An end time one hour ahead gives 3,600,000 ms. An
                // end time already passed starts no timer.
                startCountDown(detailBean.getEnd_timestamp() * 1000L - System.currentTimeMillis());
                setupMembers(detailBean.getMembers());
                updateSocialEntry();
                break;
            // Unlike state 3 this case does not call updateSocialEntry, so the study-group entry
            // stays hidden from the reset above.
            case 2: // 可参加的团 → 加入拼团
                mLineRootView.setVisibility(View.VISIBLE);
                mTimeView.setVisibility(View.VISIBLE);
                mTvSpellTip.setText(getResources().getString(R.string.left_finish));
                int left2 = detailBean.getGrouped_num() - detailBean.getJoined_num();
                mTvLeftSell.setText(getResources().getString(R.string.left_success, left2 > 0 ? left2 : 0));
                new SpannableTextUtil.Builder(this, mTvLeftSell, mTvLeftSell.getText().toString())
                        .setForegroundColor(
                                R.color.color_forbidden,
                                2,
                                String.valueOf(left2).length() + 2);
                mTempView.setVisibility(View.VISIBLE);
                mTvSeeProgress.setVisibility(View.VISIBLE);
                mTvSeeProgress.setText(getResources().getString(R.string.click_to_see_progress));
                mTvAction.setText(getResources().getString(R.string.join_spell));
                startCountDown(detailBean.getEnd_timestamp() * 1000L - System.currentTimeMillis());
                setupMembers(detailBean.getMembers());
                break;

            // Failed group: the action invites the user to start their own group, and other open
            // groups are listed below.
            case 6:
                setupMembers(detailBean.getMembers());
                showGroupStatus(
                        getResources().getString(R.string.sorry_to_fail),
                        getResources().getString(R.string.group_fail),
                        "开团时间：" + detailBean.getStart_time(),
                        getResources().getString(R.string.i_want_group_too),
                        0);
                mTempView.setVisibility(View.GONE);
                refreshOtherGroups();
                break;
            // Clock icon with an automatic-refund tip; the progress and study entries stay hidden.
            case 4:
                setupMembers(detailBean.getMembers());
                showGroupStatus(
                        getResources().getString(R.string.sorry_to_down),
                        getResources().getString(R.string.auto_return_money),
                        "开团时间：" + detailBean.getStart_time(),
                        getResources().getString(R.string.see_other_group),
                        2);
                mTempView.setVisibility(View.VISIBLE);
                mTvSeeProgress.setVisibility(View.GONE);
                mTvSeeStudyGroup.setVisibility(View.GONE);
                break;
            case 7:
                setupMembers(detailBean.getMembers());
                showGroupStatus(
                        getResources().getString(R.string.sorry_to_fail),
                        getResources().getString(R.string.group_fail),
                        "开团时间：" + detailBean.getStart_time(),
                        getResources().getString(R.string.restart_piece_group),
                        0);
                mTempView.setVisibility(View.VISIBLE);
                mTvSeeProgress.setVisibility(View.GONE);
                mTvSeeStudyGroup.setVisibility(View.GONE);
                break;

            case 8:
                setupMembers(detailBean.getMembers());
                showGroupStatus(
                        getResources().getString(R.string.sorry_to_full),
                        getResources().getString(R.string.group_full_back_money),
                        "开团时间：" + detailBean.getStart_time(),
                        getResources().getString(R.string.i_want_group_too),
                        0);
                mTvAction.setText(getResources().getString(R.string.i_want_group_too));
                mTempView.setVisibility(View.GONE);
                refreshOtherGroups();
                break;
            // Full group: same layout as 8 apart from the tip text, and other open groups are
            // offered.
            case 5:
                setupMembers(detailBean.getMembers());
                showGroupStatus(
                        getResources().getString(R.string.sorry_to_full),
                        getResources().getString(R.string.group_full),
                        "开团时间：" + detailBean.getStart_time(),
                        getResources().getString(R.string.i_want_group_too),
                        0);
                mTvAction.setText(getResources().getString(R.string.i_want_group_too));
                mTempView.setVisibility(View.GONE);
                refreshOtherGroups();
                break;
        }
    }

    /**
     * Rebuilds the other-groups area from pgb_items: one item gets a single view, and two or more
     * get a double view of the first two. An empty list leaves the area hidden.
     */
    private void refreshOtherGroups() {
        mPieceRootView.removeAllViews();
        if (detailBean.getPgb_items().size() > 0) {
            mOtherGroupView.setVisibility(View.VISIBLE);

            if (detailBean.getPgb_items().size() == 1) {
                PieceGroupSubView singleView = new PieceGroupSubView(this);
                singleView.bindData(detailBean.getPgb_items().get(0));
                mPieceRootView.addView(singleView);
            } else if (detailBean.getPgb_items().size() > 1) {
                PieceGroupDoubleSubView doubleSubView = new PieceGroupDoubleSubView(this);
                doubleSubView.setBeans(detailBean.getPgb_items().get(0), detailBean.getPgb_items().get(1));
                mPieceRootView.addView(doubleSubView);
            }
        }
    }



    /**
     * Reuses the first popup instead of building a new one. If it is already showing, it is
     * dismissed before being shown again.
     */
    private void showSocialPopup(SocialBean social) {
        if (socialPopup == null) {
            socialPopup = new SocialGroupPopup2(this, social, "");
        } else if (socialPopup.isShowing()) {
            socialPopup.dismiss();
        }
        socialPopup.showPopupWindow();
    }

    /**
     * Shows the study-group entry only when the detail has a social group. Types 1 and 2 get the
     * study text, type 3 gets the class-leader text, and other types keep the earlier text.
     */
    private void updateSocialEntry() {
        if (detailBean.getSocial() != null) {
            mTempView.setVisibility(View.VISIBLE);
            mTvSeeStudyGroup.setVisibility(View.VISIBLE);
            int socialTp = detailBean.getSocial().getSocial_tp();
            switch (socialTp) {
                case 1:
                case 2:
                    mTvSeeStudyGroup.setText(getResources().getString(R.string.click_to_see_study));
                    break;
                case 3:
                    mTvSeeStudyGroup.setText(getResources().getString(R.string.click_to_see_class_leader));
                    break;
            }
        } else {
            mTvSeeStudyGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only in state 3: join role 0 gets the opened-group text, 1 gets the joined-group text,
     * and any other role hides the tip.
     */
    private void updateSpellSuccessTip(int joinRole) {
        if (3 == detailBean.getUser_pgb_stat()) {
            mSpellSuccessTip.setVisibility(View.VISIBLE);
            switch (joinRole) {
                case 0:
                    mTvSpellSuccessTip.setText(getResources().getString(R.string.success_to_spell));
                    break;
                case 1:
                    mTvSpellSuccessTip.setText(getResources().getString(R.string.success_to_join));
                    break;
                default:
                    mSpellSuccessTip.setVisibility(View.GONE);
                    break;
            }
        } else {
            mSpellSuccessTip.setVisibility(View.GONE);
        }
    }

    /**
     * A remaining time of zero or less starts nothing; otherwise a timer ticks once per second
     * until the end time.
     */
    private void startCountDown(long mis) {
        if (mis <= 0) return;
        // Any earlier timer is cancelled and a new one is built with the new mis.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(mis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // 直接对天数取余，剩下的几个小时数
                int hour = (int) ((millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000));
                // 剩下的几分钟数
                int minute = (int) ((millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000));
                // 剩下的秒数
                int second = (int) ((millisUntilFinished % (60 * 1000)) / 1000);
                // Days are dropped by the modulo: 90,061,000 ms (1 day 1 h 1 min 1 s) shows
                // 01:01:01.
                mTvHour.setText(padTwoDigits(hour));
                mTvMinute.setText(padTwoDigits(minute));
                mTvSecond.setText(padTwoDigits(second));
            }

            @Override
            public void onFinish() {
                // Reloads when time runs out so the card switches to the new status; it also posts
                // the refresh event for any other subscriber.
                presenter.loadDetail(pgbItemUUid, orderId, orderNo);
                rxManager.postEvent(AppConstant.eventRefreshPieceDetail, "");
            }
        };
        countDownTimer.start();
    }

    /**
     * Used for the ended states: it shows the footer, hides the countdown and sets the headline,
     * tip, start time and action label. Flag 0 shows a crying face, 1 a smile and 2 a clock; any
     * other flag keeps the previous icon.
     */
    private void showGroupStatus(String successStr, String contentTip, String startTime, String actionStr, int flag) {
        mLineRootView.setVisibility(View.VISIBLE);
        mTimeView.setVisibility(View.GONE);
        mTvLeftSell.setText(successStr);
        mTvSpellTip.setText(contentTip);

        // The start-time row is shown only for non-empty text; the reset in renderDetail is what
        // hides it again.
        if (!TextUtils.isEmpty(startTime)) {
            mTvStartGroupTime.setText(startTime);
            mTvStartGroupTime.setVisibility(View.VISIBLE);
        }

        mTvAction.setText(actionStr);
        switch (flag) {
            case 0: // 哭脸
                mIvCry.setImageResource(R.mipmap.ic_cry_small);
                break;
            case 1: // 笑脸
                mIvCry.setImageResource(R.mipmap.ic_smile_small);
                break;
            case 2: // 时钟
                mIvCry.setImageResource(R.mipmap.ic_clock_small);
                break;
        }
    }

    /**
     * Adds leftGrouped placeholders with role -1; for example, a group size of 5 with 3 real
     * members adds 2. Nothing is added for zero or less.
     */
    private void addEmptyMembers(int leftGrouped) {
        if (leftGrouped <= 0) return;
        for (int i = 0; i < leftGrouped; i++) {
            PieceGroupDetailBean.MembersBean member = new PieceGroupDetailBean.MembersBean();
            member.setRole(-1);
            members.add(member);
        }
    }

    /**
     * Refills the members list in place, then attaches a new horizontal layout manager and a new
     * adapter on every call.
     */
    private void setupMembers(List<PieceGroupDetailBean.MembersBean> memberList) {
        members.clear();
        members.addAll(memberList);
        itemLayoutIds.clear();
        itemLayoutIds.add(R.layout.item_spell_member);
        itemLayoutIds.add(R.layout.item_spell_member_invite);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The group size drives both the padding and the adapter; a member list longer than the
        // group size gets no padding.
        int gruopNum = detailBean.getGrouped_num();
        int leftGrouped = gruopNum - members.size();
        addEmptyMembers(leftGrouped);


        PieceGroupAdapter pieceGroupAdapter = new PieceGroupAdapter(this, members, itemLayoutIds, detailBean.getGrouped_num());
        mRecyclerView.setAdapter(pieceGroupAdapter);

        updateSeeMemberVisibility(detailBean.getGrouped_num());
    }

    private void updateSeeMemberVisibility(int grouped_num) {
        // A group of 5 or more shows the see-all icon; 4 or fewer hide it.
        if (grouped_num > 4) {
            mIvSeeMember.setVisibility(View.VISIBLE);
        } else {
            mIvSeeMember.setVisibility(View.GONE);
        }
    }

    /**
     * For example, 7 becomes "07" and 12 stays "12".
     */
    private String padTwoDigits(int time) {
        if (time < 10)
            return "0" + time;
        else
            return time + "";
    }

}
