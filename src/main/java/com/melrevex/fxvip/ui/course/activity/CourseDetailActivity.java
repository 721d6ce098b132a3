/*
 * Runs the course detail screen. It shows a course's header, prices, tabs and buy options, and
 * sends the user on to ordering, coupons, sharing and the header video. `initView` lays out the
 * header and subscribes to bus events. It then calls `initData`, which reads the course uuid, and
 * `initTabs`, which creates the three tab fragments with that uuid. Last, it asks the presenter
 * for the course detail and the ask pop. The presenter answers through the contract callbacks;
 * `onCourseDetailLoaded` is the main one and redraws every view from the loaded `courseDetail`.
 * Clicks go through `onViewClicked`, which does nothing until `courseDetail` is set. The group-buy
 * tip cycles through `pgbUserLoops` using two runnables that repost each other on
 * `mSpellScrollTipView`.
 */
package com.melrevex.fxvip.ui.course.activity;

import com.melrevex.fxvip.app.AppCache;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyvsdk.video.TorlevoPlayErrorReason;
import com.easefun.polyvsdk.video.listener.ITorlevoOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.ITorlevoOnSeekCompleteListener2;
import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.common.baseapp.AppManager;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import org.apache.commons.lang3.StringUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.CoursePopBean;
import com.melrevex.fxvip.bean.DiscountBean;
import com.melrevex.fxvip.bean.ReceiveDiscountResultBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.ShareBean;
import com.melrevex.fxvip.bean.SpeedBean;
import com.melrevex.fxvip.bean.TabEntity;
import com.melrevex.fxvip.bean.TwoAdBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ReceiveIdBody;
import com.melrevex.fxvip.bean.body.ReceiveIdsBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity;
import com.melrevex.fxvip.ui.course.adapter.CourseGroupRcvAdapter;
import com.melrevex.fxvip.ui.course.adapter.CourseTagAdapter;
import com.melrevex.fxvip.ui.course.fragment.CourseDetailFragment;
import com.melrevex.fxvip.ui.course.fragment.CourseOutlineFragment;
import com.melrevex.fxvip.ui.course.fragment.CoursePieceGroupFragment;
import com.melrevex.fxvip.ui.course.fragment.CourseTeacherFragment;
import com.melrevex.fxvip.ui.course.model.CourseDetailAModel;
import com.melrevex.fxvip.ui.course.presenter.CoursePresenter;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity;
import com.melrevex.fxvip.analytics.AppAnalytics;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.common.commonwidget.YtLoadingDialog;
import com.melrevex.fxvip.utils.CourseAskUtils;
import com.gyf.immersionbar.NotchUtils;
import com.melrevex.fxvip.widget.AskPopView;
import com.melrevex.fxvip.widget.CourseKillPriceView;
import com.melrevex.fxvip.widget.DiscountGetView;
import com.melrevex.fxvip.widget.JointBuyView;
import com.melrevex.fxvip.widget.SpellSingleBuyView;
import com.melrevex.fxvip.widget.StartSpellView;
import com.melrevex.fxvip.widget.dialog.BottomSkuPopup;
import com.melrevex.fxvip.widget.dialog.CourseCouponPopup;
import com.melrevex.fxvip.widget.dialog.CourseDetailSpeedPopup;
import com.melrevex.fxvip.widget.dialog.FreeSubscribeSuccessPopup;
import com.melrevex.fxvip.widget.dialog.OpenWechatPopup;
import com.melrevex.fxvip.widget.dialog.ReceiveCouponPopup;
import com.melrevex.fxvip.widget.dialog.ShareCoursePopup;
import com.melrevex.fxvip.widget.dialog.SocialGroupPopup2;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerPlayErrorView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlyerView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import com.melrevex.fxvip.ui.course.contract.CourseDetailAContract;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * View side of the course-detail contract. Each presenter result arrives through one of the View
 * callbacks below and updates the views that ButterKnife binds into these fields.
 */
public class CourseDetailActivity extends BaseAppActivity<CoursePresenter, CourseDetailAModel>
    implements CourseDetailAContract.View {

  @BindView(R.id.iv_cover) ImageView mIvCover;
  @BindView(R.id.tv_has_buy) TextView mTvHasBuy;
  @BindView(R.id.tv_has_sell) TextView mTvHasSell;
  @BindView(R.id.tv_course_hour) TextView mTvCourseHour;
  @BindView(R.id.tv_time) TextView mTvTime;
  @BindView(R.id.comm_tablayout) CommonTabLayout mCommonTabLayout;
  /**
   * Pager holding the detail, outline and teacher fragments, in that order. Index 1 and index 2
   * are referenced by number elsewhere in this class.
   */
  @BindView(R.id.viewpager) NoScrollViewPager mViewPager;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_sub_title) TextView mTvSubTitle;
  @BindView(R.id.tv_time_cur_price) TextView mTvTimeCurPrice;
  @BindView(R.id.tv_time_origin_price) TextView mTvTimeOriginPrice;
  @BindView(R.id.tv_buy) TextView mTvBuy;
  /**
   * The single-buy and start-spell views replace `mTvBuy` when the course has a group buy;
   * `updateSpellBuyState` decides which of them shows.
   */
  @BindView(R.id.spell_single_buy_view) SpellSingleBuyView mSingleBuyRootView;
  @BindView(R.id.start_spell_view) StartSpellView mStartSpellRootView;
  @BindView(R.id.tv_bottom_price) TextView mTvBottomCurrentPrice;
  @BindView(R.id.tv_Y) TextView mTvRMB;
  @BindView(R.id.tv_bottom_origin_price) TextView mTvBottomOriginPrice;
  @BindView(R.id.iv_miao) ImageView mIvKillPrice;
  @BindView(R.id.iv_bottom_miao) ImageView mIvKillPriceBottom;
  @BindView(R.id.toolbar) Toolbar mToolBar;
  @BindView(R.id.toolbar_line) View mToolbarLine;
  @BindView(R.id.tv_toolbar_title) TextView mTvToolBar;
  @BindView(R.id.appbar_layout) AppBarLayout mAppBarLayout;
  @BindView(R.id.popup_view) AskPopView mAskPopView;
  @BindView(R.id.ll_more_courser) LinearLayout ll_more_courser;
  @BindView(R.id.ll_rv_sku) LinearLayout ll_rv_sku;
  @BindView(R.id.iv_back) ImageView mIvBack;
  @BindView(R.id.kill_price_view) CourseKillPriceView mCourseKillPriceView;
  /**
   * Regular price block. It is hidden while a group buy is active because the piece-group fragment
   * shows the price instead.
   */
  @BindView(R.id.con_price) View mPriceRootView;
  @BindView(R.id.iv_share) ImageView mIvShare;
  @BindView(R.id.fm_coupon_wrapper) FrameLayout mFmCouponWrapper;
  @BindView(R.id.tv_coupon) TextView mTvCoupon;
  @BindView(R.id.iv_coupon) ImageView mIvCoupon;
  @BindView(R.id.tv_buy_over) TextView mTvBuyOver;
  @BindView(R.id.view_notch_buffer) View mViewNotchBuffer;
  @BindView(R.id.fl_view) View mFlView;
  @BindView(R.id.tv_see_piece_progress) TextView mTvSeePieceProgress;
  /**
   * Scrolling "joined the group buy" tip. The two runnables toggle its visibility, and the app bar
   * offset listener drives its alpha.
   */
  @BindView(R.id.ll_roll_tip) View mSpellScrollTipView;
  @BindView(R.id.tv_start_spell) TextView mTvStartSpell;
  @BindView(R.id.ll_is_upgrade) View mLlIsUpgrade;
  @BindView(R.id.tv_is_upgrade_message) TextView mTvIsUpgrade;
  @BindView(R.id.view_phone_call_line) View view_phone_call_line;
  @BindView(R.id.lin_service) LinearLayout lin_service;
  /**
   * Flipped to false on the first `showAskPop`, so the ask pop shows at most once per activity
   * instance.
   */
  boolean askPopShowable = true;

  @BindView(R.id.rcv_flex_subjs) RecyclerView mRcvFlexSubjs;
  @BindView(R.id.fm_group_entrance) LinearLayout mFmGroupEntrance;
  @BindView(R.id.tv_group_entrance) TextView mTvGroupEntrance;
  @BindView(R.id.iv_ad_1) ImageView iv_ad_1;
  @BindView(R.id.iv_close_1) ImageView iv_close_1;
  @BindView(R.id.iv_close_2) ImageView iv_close_2;
  @BindView(R.id.iv_ad_2) ImageView iv_ad_2;
  @BindView(R.id.iv_ad_two_1) ImageView iv_ad_two_1;
  @BindView(R.id.iv_ad_two_2) ImageView iv_ad_two_2;
  @BindView(R.id.iv_scroll_head) ImageView mIvScrollHead;
  @BindView(R.id.tv_scroll_content) TextView mTvContent;
  @BindView(R.id.join_view) JointBuyView mJointBuyView;
  @BindView(R.id.iv_play) ImageView mIvPlay;
  @BindView(R.id.view_line_1) View mLine1View;
  @BindView(R.id.con_botoom) View mCommonBottom;
  @BindView(R.id.iv_service) ImageView mIvService;
  @BindView(R.id.iv_floating) ImageView mIvFloating;
  @BindView(R.id.ll_ask) View mLlAsk;
  @BindView(R.id.tv_customize) TextView mTvCustomize;
  /**
   * The player is released and set to null in `onDestroy`; `onResume` and `onStop` test it for
   * null for that reason.
   */
  @BindView(R.id.ali_player) TorlevoPlyerView mTorlevoPlyerView;
  /**
   * Intent extra key read by `scrollToAudition`. The annotation marks the field as one that would
   * otherwise be package-private.
   */
  @VisibleForTesting(otherwise = 3)
  public static final String LOCATE_TO_AUDITION = "locate_to_audition";

  @BindView(R.id.rcv_tag) RecyclerView rcv_tag;
  /**
   * Set at the start of every load. `getCourseIdAndName` reads it.
   */
  CourseDetailBean courseInfo;
  /**
   * Starts as the uuid from the intent or deep link, and is replaced by the uuid of each loaded
   * course, which changes when the user picks another group.
   */
  private String courseUuid;
  /**
   * Full height of the group list, measured on the first layout pass after `initGroupList`.
   */
  private int flexHeight;
  /**
   * Reset to 0 by `initGroupList`. Only a value of 0 lets the layout listener measure
   * `flexHeight`.
   */
  private int layoutPassCount = 0;
  /**
   * The "from" intent extra, default 0. A value of 4 forces the price to show and suppresses the
   * customize bar in `onCourseDetailLoaded`.
   */
  private int fromType = 0;
  /**
   * Null until the first load. `onViewClicked` returns early while it is null, so no click handler
   * runs before then.
   */
  public CourseDetailBean courseDetail;

  private boolean hasNotch;
  /**
   * Rebuilt on every `showCouponPopup`. The receive callbacks update whichever popup instance is
   * current.
   */
  private CourseCouponPopup couponPopup;
  private ReceiveCouponPopup receiveCouponPopup;
  /**
   * The coupon and view from the last single-coupon click, kept so that `onReceiveSuccess` can
   * mark them acquired.
   */
  private DiscountGetView discountGetView;
  private DiscountBean discountBean;
  private TorlevoPlayerMediaController mediaController;
  private CourseDetailFragment detailFragment;
  private CourseOutlineFragment outlineFragment;
  private CourseTeacherFragment teacherFragment;
  /**
   * Combined with `AppConstant.isPlayBackground` in `onResume` and `onStop` to decide whether the
   * player is resumed and stopped.
   */
  public boolean keepPlaying = false;
  /**
   * Null when no ad was loaded. The ad click cases read its ad detail.
   */
  private TwoAdBean twoAdBean;
  private String floatingSource;
  /** Number of coupons requested in the last "receive all" call. */
  private int pendingReceiveCount = 0;
  private CoursePieceGroupFragment pieceGroupFragment;
  /**
   * Non-null only while the loaded course has a group buy. `updateSpellBuyState`, `getSaledNum`,
   * `getRestrictedNum` and `shareCourse` depend on it.
   */
  private CourseDetailBean.PieceGroupInfoBean pieceGroupInfo;
  /**
   * Set in `onVideoInfo`; the retry listener in `setupVideoPlayer` reads its cover and name.
   */
  private VideoInfoBean videoInfo;
  /**
   * Both runnables are kept in fields so that each repost can first remove the pending one, and so
   * that `onDestroy` and the no-group-buy branch can cancel both.
   */
  private SpellTipHideRunnable spellTipHideRunnable;
  private SpellTipShowRunnable spellTipShowRunnable;
  private String pgbItemUuid;
  /**
   * Index of the tip entry currently shown. The show runnable advances it before reading, wrapping
   * to 0.
   */
  private int loopIndex = 0;
  /**
   * The entries that the tip runnables cycle through. This list is cleared and refilled in place,
   * and the runnables read it directly.
   */
  private List<CourseDetailBean.PieceGroupInfoBean.PgbUserLoopsBean> pgbUserLoops =
      new ArrayList<>();
  /**
   * Set by the `subscribeGetQrCode` event and sent with scene-1001 subscribe messages.
   */
  private String qrCodeUrl = "";
  /**
   * Cleared after the first successful audition locate, so a later reload does not jump to the
   * outline tab again.
   */
  private boolean locateAllowed = true;

  /**
   * Creates the three tab entities and the three fragments in matching order. The outline fragment
   * is index 1 and the teacher fragment index 2. `scrollToAudition`, `updateAuditionBadge`,
   * `onPageSelected` and `onCourseDetailLoaded` all rely on those positions. The fragments are
   * built with `courseUuid`, so `initData` must have run first.
   */
  private void initTabs() {
    String[] titles = {"\u8bfe\u7a0b\u8be6\u60c5"
        , "\u8bfe\u7a0b\u5927\u7eb2"
        , "\u4e3b\u8bb2\u4ecb\u7ecd"};
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    for (String title : titles) {
      // Tabs carry only a title; both icon ids are 0.
      mTabEntities.add(new TabEntity(title, 0, 0));
    }
    // Detail and outline take the uuid now. Teachers get their data later through `showTeachers`.
    detailFragment = CourseDetailFragment.newInstance(courseUuid);
    outlineFragment = CourseOutlineFragment.newInstance(courseUuid);
    teacherFragment = CourseTeacherFragment.newInstance();
    ArrayList<Fragment> fragments = new ArrayList<>();
    fragments.add(detailFragment);
    fragments.add(outlineFragment);
    fragments.add(teacherFragment);
    MyUtils.setupTabAndPager(getSupportFragmentManager(), mCommonTabLayout, mViewPager, fragments,
        mTabEntities, 0);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // Teachers are passed in lazily when tab 2 is selected, and only after a course has loaded.
      // If tab 2 is already current when a load finishes, `onCourseDetailLoaded` handles it.
      @Override public void onPageSelected(int position) {
        if (position == 2 && teacherFragment != null && courseDetail != null) {
          teacherFragment.showTeachers(courseDetail.getTeachers());
        }
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }

  /**
   * Shows the joint-buy view instead of the buy button when a joint discount applies.
   */
  private void updateJoinView(CourseDetailBean courseDetail) {
    // Called last in `onCourseDetailLoaded`, after the group-buy and flash-sale updates. When a
    // joint buy applies to an unowned course that is on sale, it therefore overrides their
    // `mTvBuy` and `mTvHasBuy` visibility. In the other cases only the joint view is hidden, and
    // `mTvBuy` keeps whatever state the caller set.
    if (courseDetail.join_info != null && courseDetail.join_info.isHasJoin()) {
      if (!courseDetail.is_owned() && courseDetail.is_sale()) {
        mTvBuy.setVisibility(View.GONE);
        mTvHasBuy.setVisibility(View.GONE);
        mJointBuyView.setMinDiscount(courseDetail.join_info);
        mJointBuyView.setVisibility(View.VISIBLE);
      } else {
        mJointBuyView.setVisibility(View.GONE);
      }
    } else {
      mJointBuyView.setVisibility(View.GONE);
    }
  }

  /**
   * Uses replace into `fl_spell_content`, so repeated loads swap the fragment rather than stacking
   * copies. `commitAllowingStateLoss` does not throw if the activity state is already saved, which
   * can happen because this runs from a load callback.
   */
  private void showPieceGroupFragment(CourseDetailBean.PieceGroupInfoBean pieceGroupInfo) {
    pieceGroupFragment = CoursePieceGroupFragment.newInstance(pieceGroupInfo);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fl_spell_content, pieceGroupFragment);
    transaction.commitAllowingStateLoss();
  }

  /**
   * With a group buy, it stores `pieceGroupInfo` first, because `getSaledNum`, `getRestrictedNum`
   * and `updateSpellBuyState` read it. It then shows the fragment, hides the regular price, fills
   * the sold and limited counts, and starts the tip loop. Without a group buy, the branch below
   * undoes all of that. It removes the fragment, clears the loop list and cancels both runnables,
   * so no stale tip appears for a course without a group buy.
   */
  private void updatePieceGroupState(CourseDetailBean courseDetail) {
    if (courseDetail.piece_group_info != null
        && courseDetail.piece_group_info.isHas_piece_group()) {
      pieceGroupInfo = courseDetail.piece_group_info;
      showPieceGroupFragment(pieceGroupInfo);
      mPriceRootView.setVisibility(View.GONE);
      if (courseDetail.piece_group_info.pbd_data != null
          && !courseDetail.piece_group_info.pbd_data.is_advance_notice()) {
        // The sold count is hidden when `pbd_data` is missing or flagged as an advance notice.
        mTvHasSell.setVisibility(View.VISIBLE);
        mTvHasSell.setText("\u5df2\u552e" + getSaledNum());
      } else {
        mTvHasSell.setVisibility(View.GONE);
      }

      // Shown even without `pbd_data`. In that case `getRestrictedNum` returns an empty string and
      // only the fixed prefix appears.
      mTvHasBuy.setText("\u9650\u552e" + getRestrictedNum());
      mTvHasBuy.setVisibility(View.VISIBLE);
      setupPieceGroupLoops(courseDetail.piece_group_info.pgb_user_loops);
      // Buy options change only for a course that is not owned and is on sale. Otherwise `mTvBuy`
      // keeps the state set in `onCourseDetailLoaded`.
      if (!courseDetail.is_owned() && courseDetail.is_sale()) {
        updateSpellBuyState();
      }
    } else {
      if (pieceGroupFragment != null) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(pieceGroupFragment);
        transaction.commitAllowingStateLoss();
      }
      pieceGroupInfo = null;
      pgbUserLoops.clear();
      // Both pending posts are removed so the cycle stops. Passing a null runnable to
      // `removeCallbacks` is a no-op.
      mSpellScrollTipView.removeCallbacks(spellTipShowRunnable);
      mSpellScrollTipView.removeCallbacks(spellTipHideRunnable);
      mSpellScrollTipView.setVisibility(View.GONE);
      mPriceRootView.setVisibility(View.VISIBLE);
      mTvHasSell.setVisibility(View.GONE);
      mTvHasBuy.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the flexbox list of sibling course groups. When the list grows past a height limit, it
   * collapses the list and shows the "more" entry, which opens `BottomSkuPopup`.
   */
  private void initGroupList() {
    // When the "test" extra is set, the groups are replaced by the JSON list in the "groups"
    // extra, with null entries dropped. The stream API needs API 24, hence the version check.
    if (getIntent().getBooleanExtra("test", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      List<CourseDetailBean.GroupBean> list =
          GsonUtils.fromJson(getIntent().getStringExtra("groups"), GsonUtils.getListType(CourseDetailBean.GroupBean.class));
      if (list != null) {
        courseDetail.setGroups(list.stream().filter(Objects::nonNull).collect(Collectors.toList()));
      }
    }
    // No groups hides both the list and its wrapper, and skips the height logic.
    if (courseDetail == null || CollectionUtils.isEmpty(courseDetail.getGroups())) {
      mRcvFlexSubjs.setVisibility(View.GONE);
      ll_rv_sku.setVisibility(View.GONE);
      return;
    }
    // A new manager is built on every call but is only attached the first time, when no
    // `CourseGroupRcvAdapter` exists yet. Vertical scrolling is disabled so the list takes its
    // content height.
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this,
        FlexDirection.ROW, FlexWrap.WRAP) {
      @Override public boolean canScrollVertically() {
        return false;
      }
    };
    mRcvFlexSubjs.setVisibility(View.VISIBLE);
    ll_rv_sku.setVisibility(View.VISIBLE);
    // On reloads the existing adapter is refreshed. By this point `courseUuid` already holds the
    // loaded course's uuid, because `onCourseDetailLoaded` sets it before calling this method.
    if (mRcvFlexSubjs.getAdapter() instanceof CourseGroupRcvAdapter) {
      ((CourseGroupRcvAdapter) mRcvFlexSubjs.getAdapter()).updateData(courseUuid,
          courseDetail.getGroups());
    } else {
      flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
      flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
      mRcvFlexSubjs.setLayoutManager(flexboxLayoutManager);
      mRcvFlexSubjs.setAdapter(new CourseGroupRcvAdapter(this, courseDetail.getGroups(),courseDetail.uuid,
          new Callback<CourseDetailBean.GroupBean>() {
            // Picking a group reloads the whole page for that group's product. The new detail then
            // arrives through `onCourseDetailLoaded` and replaces `courseUuid`.
            @Override public void todo(CourseDetailBean.GroupBean data) {
              presenter.getCourseDetail(data.product,presenter);
              presenter.getCoursePop(data.product);
            }
          }));
    }
    // The height is reset to `WRAP_CONTENT` so that the next measurement sees the full content
    // even if an earlier call clamped the list.
    layoutPassCount = 0;
    mRcvFlexSubjs.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    mRcvFlexSubjs.requestLayout();
    // Collapse the group list to a fixed height once it grows too tall and show "more".
    mRcvFlexSubjs.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            // The height is read on the first layout pass after each initGroupList call, which
            // resets layoutPassCount and the list height before adding this listener.
            if (layoutPassCount == 0) {
              flexHeight = mRcvFlexSubjs.getHeight();
              layoutPassCount++;
            }
            // A list measured taller than 108dp is clamped to 85dp and the "more" entry shown; a
            // shorter list keeps its height and the entry is hidden.
            if (flexHeight > DisplayUtil.dip2px(context,108f)) {
              int tmpHeight = DisplayUtil.dip2px(context,85f);
              mRcvFlexSubjs.getLayoutParams().height = tmpHeight;
              mRcvFlexSubjs.getAdapter().notifyDataSetChanged();
              ll_more_courser.setVisibility(View.VISIBLE);
            } else {
              ll_more_courser.setVisibility(View.GONE);
            }
            // Removed after its first pass, so the clamp does not re-run on every layout. Each
            // `initGroupList` call adds a fresh listener.
            mRcvFlexSubjs.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
          }
        });
  }

  /**
   * Configures the header player for a video id. It sets the title once the player is prepared,
   * wires the speed menu to a popup, and makes retry re-run this setup with the stored
   * `videoInfo`.
   */
  private void setupVideoPlayer(final String vid, final int bitrate, String cover,
      final String title) {
    // The controller is kept in a field because the speed click handler reads its current speed
    // text. Screen-mode switching is turned off only when a controller exists.
    mediaController = mTorlevoPlyerView.getControlView();
    if (mediaController != null) {
      mTorlevoPlyerView.setScreenModeEnabled(false);
    }
    mTorlevoPlyerView.setVid(vid);
    mTorlevoPlyerView.setOutPreparedListener(new ITorlevoOnPreparedListener2() {
      @Override public void onPrepared() {
        mTorlevoPlyerView.setTitle(title);
      }
    });
    mTorlevoPlyerView.setOnSpeedSelectClickListener(
        new TorlevoPlayerMediaController.OnSpeedSelectClickListener() {
          @Override public void onSpeedSelectClick() {
            // The global speed-guide flag is cleared as soon as the user opens the speed menu.
            AppConstant.showSpeedGuide = false;
            String mCurrentSpeedTxt = mediaController.getSpeedTxt();
            // The popup starts from the current speed text. The chosen speed comes back through
            // the `eventPopupSpeed` subscription in `initView`, which applies it to the player.
            CourseDetailSpeedPopup courseDetailSpeedPopup = new CourseDetailSpeedPopup(
                CourseDetailActivity.this, new SpeedBean(mCurrentSpeedTxt, 1.0F));
            courseDetailSpeedPopup.showAtLocation((View) findViewById(android.R.id.content),
                Gravity.NO_GRAVITY, 0, 0);
          }
        });
    mTorlevoPlyerView.setOnPlayStateClickListener(
        new TorlevoPlayerMediaController.OnPlayStateClickListener() {
          @Override public void onPlayStateClick(AppConstant.TorlevoPlayMode playMode) {
          }
        });
    mTorlevoPlyerView.setITorlevoOnSeekCompleteListener2(new ITorlevoOnSeekCompleteListener2() {
      @Override public void onSeekComplete() {
      }
    });
    mTorlevoPlyerView.setRetryPlayListener(new TorlevoPlayerPlayErrorView.IRetryPlayListener() {
      @Override public void onRetryPlay(@TorlevoPlayErrorReason.PlayErrorReason int errorReason) {
        // Relies on `videoInfo` being set, which `onVideoInfo` does before the first setup.
        setupVideoPlayer(vid, 0, videoInfo.getCover(), videoInfo.getVideo_name());
      }
    });
  }

  /**
   * Starts the login screen when the user is logged out, then returns the login state read again
   * after that call. Callers go on to order or coupon flows only when it returns true.
   */
  private boolean checkLogin() {
    if (!MyUtils.isLoggedIn()) {
      OneKeyLoginActivity.start(this, false);
    }

    return MyUtils.isLoggedIn();
  }

  private void onBackClicked(View v) {
    onBackPressed();
  }

  /**
   * Switches to the outline tab and collapses the header once, when asked to by the intent.
   */
  private void scrollToAudition() {
    // Runs 500 ms later and re-checks both views. `onCourseDetailLoaded` sets tab 0 just before
    // calling this, so the delayed switch to tab 1 wins. `locateAllowed` is cleared only inside
    // the runnable; every load before it has run schedules another attempt.
    if (getIntent().getBooleanExtra(LOCATE_TO_AUDITION, false) && locateAllowed) {
      mAppBarLayout.postDelayed(new Runnable() {
        @Override public void run() {
          if (mViewPager != null && mAppBarLayout != null) {
            mViewPager.setCurrentItem(1);
            mAppBarLayout.setExpanded(false);
            locateAllowed = false;
          }
        }
      }, 500L);
    }
  }

  /**
   * Requests all coupons of the course that are not acquired yet.
   */
  private void receiveCoupons() {
    // The caller has already checked that the coupon info and its receivable list are non-null.
    List<DiscountBean> receivable_coupons = courseDetail.getCouponInfo().receivable_coupons;
    if (receivable_coupons.size() > 0) {
      ReceiveIdsBody body = new ReceiveIdsBody();
      // uuids holds only the coupons not acquired yet. For example, with three coupons where the
      // second is acquired, the body holds [a, c] and pendingReceiveCount is 2.
      List<String> uuidList = new ArrayList<>();
      for (int i = 0; i < receivable_coupons.size(); i++) {
        DiscountBean discountBean = receivable_coupons.get(i);
        if (!discountBean.isAcquire()) {
          uuidList.add(discountBean.uuid);
        }
      }
      int couponCount = uuidList.size();
      String[] uuids = uuidList.toArray(new String[0]);
      // When every coupon is already acquired, no request is sent and `pendingReceiveCount` keeps
      // its previous value.
      if (couponCount > 0) {
        pendingReceiveCount = couponCount;
        body.coupon_uuids = uuids;
        // Fixed entrance label sent with every request from this screen.
        body.receive_entrance = "\u8bfe\u7a0b\u8be6\u60c5\u9875\u9886\u5238\u5165\u53e3";
        // The outcome arrives in `onReceiveResult`, which compares its success count with
        // `pendingReceiveCount`.
        presenter.receiveCoupons(body,courseDetail.uuid,courseDetail.activity_name);
      }
    }
  }

  /**
   * Reloads both fragments and the page data for the current `courseUuid`. The network-reconnect
   * retry uses it.
   */
  private void refreshCourseData() {
    if (detailFragment != null) {
      detailFragment.loadCourse(courseUuid);
    }
    if (outlineFragment != null) {
      outlineFragment.loadOutline(courseUuid);
    }
    presenter.getCourseDetail(courseUuid,presenter);
    presenter.getCoursePop(courseUuid);
  }

  private void setVideoVisible(boolean visible) {
    if (visible) {
      mIvPlay.setVisibility(View.VISIBLE);
      mTorlevoPlyerView.setVisibility(View.VISIBLE);
    } else {
      mIvPlay.setVisibility(View.GONE);
      mTorlevoPlyerView.setVisibility(View.GONE);
    }
  }

  /**
   * Page name that the base activity uses for this screen.
   */
  @Override protected PageName getDefaultPageName() {
    return PageName.COURSE_DETAIL;
  }

  /**
   * Builds a new popup from the course's receivable and received coupon lists. The callback below
   * either requests every coupon or requests the single coupon the user tapped.
   */
  private void showCouponPopup() {
    couponPopup =
        new CourseCouponPopup(this, courseDetail.getCouponInfo().receivable_coupons,courseDetail.getCouponInfo().received_coupons,new ActionCallback() {
          @Override public void onAction(Object coupon, Object clickedView) {
            // clickedView must be a View. The tv_auto_get id requests all coupons. Any other id
            // treats coupon as the DiscountBean and clickedView as its DiscountGetView, both kept
            // for onReceiveSuccess.
            switch (((View) clickedView).getId()) {
              case R.id.tv_auto_get:
                if (courseDetail != null && courseDetail.getCouponInfo() != null
                    && courseDetail.getCouponInfo().receivable_coupons != null) {
                  receiveCoupons();
                }
                break;
              default:
                discountBean = (DiscountBean) coupon;
                discountGetView = (DiscountGetView) clickedView;
                ReceiveIdBody body = new ReceiveIdBody();
                // A null coupon sends no request, but it still replaces the stored `discountBean`
                // and `discountGetView`.
                if (null != discountBean) {
                  body.coupon_id = discountBean.uuid;
                  body.receive_entrance = "\u8bfe\u7a0b\u8be6\u60c5\u9875\u9886\u5238\u5165\u53e3";
                  presenter.receiveCoupon(body,courseDetail.uuid,courseDetail.activity_name);
                }
                break;
            }
          }
        });
    couponPopup.showPopupWindow();
  }

  /**
   * Keeps the screen on while the header video is set up; `onDestroy` clears the flag. `videoInfo`
   * is stored first because the player's retry listener reads it.
   */
  @Override public void onVideoInfo(VideoInfoBean bean) {
    videoInfo = bean;
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setupVideoPlayer(bean.getVideo_id(), 0, bean.getCover(), bean.getVideo_name());
  }

  /**
   * Shows the single-buy / group-buy views according to the user's course state.
   */
  private void updateSpellBuyState() {
    // `mTvBuy` is hidden even when the method returns early. By default the single-buy view shows
    // the regular price and the other views are hidden. Each `user_course_stat` value below
    // adjusts that default; any other value leaves only the single-buy view. `mTvSeePieceProgress`
    // is not reset here; `onCourseDetailLoaded` hides it before this runs.
    mTvBuy.setVisibility(View.GONE);
    if (courseDetail == null || pieceGroupInfo == null) {
      return;
    }
    mSingleBuyRootView.setPrice(MyUtils.formatFenAsYuan("" + courseDetail.getPrice()));
    mSingleBuyRootView.setVisibility(View.VISIBLE);
    mStartSpellRootView.setVisibility(View.GONE);
    mTvBuyOver.setVisibility(View.GONE);
    switch (courseDetail.user_course_stat) {
      // Shows the `please_expect` text next to the single-buy view.
      case 6:
        mTvBuyOver.setText(getResources().getString(R.string.please_expect));
        mTvBuyOver.setVisibility(View.VISIBLE);
        break;
      // Adds the start-spell view with the group price, and records the piece-group item uuid.
      case 5:
        mStartSpellRootView.setVisibility(View.VISIBLE);
        mStartSpellRootView.setPrice(pieceGroupInfo.pbd_data != null ? MyUtils.formatFenAsYuan
            ("" + pieceGroupInfo.pbd_data.group_price) : "");

        pgbItemUuid = pieceGroupInfo.pgb_item_uuid;
        break;
      // Replaces the single-buy view with the progress button.
      case 4:
        mSingleBuyRootView.setVisibility(View.GONE);
        mTvSeePieceProgress.setVisibility(View.VISIBLE);
        break;
      // Shows the `sell_over` text next to the single-buy view.
      case 7:
        mTvBuyOver.setText(getResources().getString(R.string.sell_over));
        mTvBuyOver.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Copies the given entries into `pgbUserLoops`, then starts the tip cycle, with the first tip 5
   * seconds later. A null argument keeps the previous entries, while an empty list clears them and
   * no cycle starts.
   */
  private void setupPieceGroupLoops(
      List<CourseDetailBean.PieceGroupInfoBean.PgbUserLoopsBean> loops) {
    if (loops != null) {
      pgbUserLoops.clear();
      pgbUserLoops.addAll(loops);
    }
    if (pgbUserLoops.size() == 0) {
      return;
    }
    // Any pending show post is removed first, so repeated loads do not start parallel cycles.
    if (spellTipShowRunnable != null) {
      mSpellScrollTipView.removeCallbacks(spellTipShowRunnable);
    }
    spellTipShowRunnable = new SpellTipShowRunnable(this);
    mSpellScrollTipView.postDelayed(spellTipShowRunnable, 5000L);
  }

  public static void start(Activity activity, String uuid, int from, boolean locate) {
    // Neither from nor locate is passed on: the course detail screen takes only the uuid.
    CourseDetailActivityNew.start(activity, uuid);
  }

  /**
   * Kept for older callers and forwards to `start` with `from` and no locate.
   */
  @Deprecated
  public static void open(Activity activity, String uuid) {
    start(activity, uuid, 0, false);
  }

  /**
   * Kept for older callers and forwards to `start` with the given `from`.
   */
  @Deprecated
  public static void openFrom(Activity activity, String uuid, int from) {
    start(activity, uuid, from, false);
  }

  /**
   * Shows the feature tags in a wrapping flexbox list; a null or empty list hides it. Vertical
   * scrolling is disabled so the rows take their full height inside the page.
   */
  public void initFeatureTags(List<String> list, RecyclerView rv_tags){
    if (list == null || list.size() <= 0){
      rv_tags.setVisibility(View.GONE);
      return;
    }
    rv_tags.setVisibility(View.VISIBLE);
    rv_tags.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP){
      @Override public boolean canScrollVertically() {
        return false;
      }
    });
    rv_tags.setAdapter(new CourseTagAdapter(list));
  }

  /**
   * Redraws the page for one loaded course. The order of steps matters. The fragment reload
   * compares the old `courseUuid` before it is overwritten. `mTvBuy` and the buy views are reset
   * to a baseline before the group-buy, flash-sale and joint-buy updates, and each of those may
   * override what ran before it. The tab is reset to 0 before `scrollToAudition` may move it.
   */
  @Override public void onCourseDetailLoaded(CourseDetailBean courseDetail) {
    courseInfo=courseDetail;
    // One ad request per load. The answer comes back in `onTwoAdLoaded`.
    presenter.getCourseAd(courseDetail.uuid);
    stopLoading();
    lin_service.setVisibility(View.GONE);
    view_phone_call_line.setVisibility(View.GONE);
    // `upgrade_state` is boxed, so it is null-checked before being compared with 2.
    if (courseDetail.upgrade_state!=null && courseDetail.upgrade_state== 2){
      mLlIsUpgrade .setVisibility(View.VISIBLE);
      mTvIsUpgrade .setText(courseDetail.upgrade_text);
    }else {
      mLlIsUpgrade .setVisibility(View.GONE);
    }
    // In customize mode the ask bar replaces the common bottom bar and the pager drops its bottom
    // padding. Otherwise a 50dp padding keeps the pager content clear of the bottom bar.
    if (courseDetail.is_show_customize()&&fromType!=4) {
      mLlAsk.setVisibility(View.VISIBLE);
      mTvCustomize.setVisibility(View.VISIBLE);
      mTvCustomize.setText(courseDetail.customize_course_detail_text);
      mCommonBottom.setVisibility(View.GONE);
      mViewPager.setPadding(0,0,0,0);
    } else {
      mLlAsk.setVisibility(View.GONE);
      mTvCustomize.setVisibility(View.GONE);
      mCommonBottom.setVisibility(View.VISIBLE);
      mViewPager.setPadding(0,0,0,DisplayUtil.dip2px(this,50f));
    }
    if (!TextUtils.isEmpty(courseUuid)) {
      // A different uuid means the user switched to another group's course, so both fragments load
      // the new uuid. This must run before `courseUuid` is reassigned below.
      if (!TextUtils.equals(courseUuid, courseDetail.uuid)) {

        if (detailFragment != null) {
          detailFragment.loadCourse(courseDetail.uuid);
        }

        if (outlineFragment != null) {
          outlineFragment.loadOutline(courseDetail.uuid);
        }
      }
    }
    this.courseUuid = courseDetail.uuid;
    this.courseDetail = courseDetail;
    if (detailFragment != null) {
      detailFragment.setAds(courseDetail.advertisement);
    }

    if (StringUtils.isNotEmpty(courseDetail.tag)) {
      // With a tag image, the title is set only once the icon drawable arrives (original width,
      // 21dp high), built as an icon span in front of the name. Until then the previous title
      // stays on screen.
      ImageLoaderUtils.loadDrawableIntoTarget(this, courseDetail.tag, new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, DisplayUtil.dp2px(21.0F)) {
        @Override public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
           mTvTitle.setText(MyUtils.buildIconTagSpan(resource, courseDetail.name));
        }
      });
    } else {
      mTvTitle.setText(courseDetail.name);
    }

    mTvTitle.getPaint().setFakeBoldText(true);
    mTvSubTitle.setText(courseDetail.sub_title);
    String price = MyUtils.formatFenAsYuan("" + courseDetail.getPrice());
    mTvBottomCurrentPrice.setText(price);

    price = MyUtils.formatFenAsYuan("" + courseDetail.origin_price);
    mTvBottomOriginPrice.setText(price);

    // When the price is shown (or `from` is 4), both header prices are filled. Otherwise the
    // header shows the custom price text at 16sp and hides the original price and the currency
    // label.
    if (courseDetail.is_show_price()||fromType==4) {
      price = MyUtils.formatFenAsYuan("" + courseDetail.getPrice());
      mTvTimeCurPrice.setText(price);
      price = MyUtils.formatFenAsYuan("" + courseDetail.origin_price);
      mTvTimeOriginPrice.setText(price);
    }else {
      mTvTimeCurPrice.setTextSize(16);
      mTvTimeCurPrice.setText(courseDetail.customize_course_price_text);
      mTvTimeOriginPrice.setVisibility(View.GONE);
      mTvRMB.setVisibility(View.GONE);
    }
    // Hidden as a baseline; the group-buy and flash-sale updates may show it again.
    mTvHasBuy.setVisibility(View.GONE);
    // getPrice() must parse as a whole number here. Integer.parseInt throws NumberFormatException
    // on anything else, such as "9.9". The original-price views are hidden when it equals
    // origin_price exactly, and the top one also stays hidden when the price is not shown.
    if (Integer.parseInt(courseDetail.getPrice()) == courseDetail.origin_price) {
      mTvBottomOriginPrice.setVisibility(View.GONE);
      mTvTimeOriginPrice.setVisibility(View.GONE);
    } else {
      mTvBottomOriginPrice.setVisibility(View.VISIBLE);
      mTvTimeOriginPrice.setVisibility(courseDetail.is_show_price() || fromType == 4
          ? View.VISIBLE : View.GONE);
    }
    // Tab 2 may already be selected, in which case `onPageSelected` will not fire again, so
    // teachers are pushed here.
    if (mViewPager.getCurrentItem() == 2) {
      if (teacherFragment != null) {
        teacherFragment.showTeachers(courseDetail.getTeachers());
      }
    }
    updateAuditionBadge(courseDetail.isHasAuditions());
    // The video cover is preferred over the image cover. When both are empty, the previous cover
    // stays.
    if (!TextUtils.isEmpty(courseDetail.video_cover)) {
      ImageLoaderUtils.displayWithPlaceholder(this, mIvCover, courseDetail.video_cover,
          R.mipmap.icon_course_detail_default);
    } else if (!TextUtils.isEmpty(courseDetail.img_cover)) {
      ImageLoaderUtils.displayWithPlaceholder(this, mIvCover, courseDetail.img_cover,
          R.mipmap.icon_course_detail_default);
    }
    // The player and play button appear only when the course has a video uuid.
    setVideoVisible(!TextUtils.isEmpty(courseDetail.video_uuid));
    if (!courseDetail.is_sale()){
      showErrorToast("\u8bfe\u7a0b\u5df2\u4e0b\u67b6");
    }

    // Runs after `courseDetail` and `courseUuid` are set, because `initGroupList` reads both.
    initGroupList();
    if (courseDetail.social != null && courseDetail.social.isDetail_page()) {
      mFmGroupEntrance.setVisibility(View.VISIBLE);
      mTvGroupEntrance.setText(courseDetail.social.getGuide());
    } else {
      mFmGroupEntrance.setVisibility(View.GONE);
    }
    if (mViewPager != null) {
      mViewPager.setCurrentItem(0);
    }

    updateCouponAndService(courseDetail);
    // Baseline for the bottom bar, reset on every load. The placeholder text is replaced by one of
    // the three branches below.
    mTvBuy.setVisibility(View.VISIBLE);
    mTvBuy.setText("****");
    mSingleBuyRootView.setVisibility(View.GONE);
    mStartSpellRootView.setVisibility(View.GONE);
    mTvBuyOver.setVisibility(View.GONE);
    mTvSeePieceProgress.setVisibility(View.GONE);

    if (courseDetail.is_owned()) {
      mTvBuy.setEnabled(true);
      mTvBuy.setText("\u53bb\u5b66\u4e60");
    } else if (courseDetail.is_sale()) {
      mTvBuy.setEnabled(true);
      // The price string is compared with exactly "0". A free course whose price string were
      // "0.00" would get the paid-course label.
      mTvBuy.setText("0".equals(courseDetail.getPrice()) ? "\u514d\u8d39\u9886\u53d6" : "\u7acb\u5373\u8d2d\u4e70");
    } else {
      mTvBuy.setEnabled(false);
      mTvBuy.setText("\u5df2\u4e0b\u67b6");
    }
    // Called in this order so that the joint-buy view, updated last, has the final say over
    // `mTvBuy` and `mTvHasBuy`.
    updatePieceGroupState(courseDetail);
    updateFlashSale(courseDetail);
    updateJoinView(courseDetail);
    Map<String, String> map = new HashMap<>();
    map.put("name", courseDetail.name);
    map.put("uuid", courseDetail.uuid);
    if (fromType != 0) {
      map.put("from", String.valueOf(fromType));
    }
    if (outlineFragment != null) {
      outlineFragment.refreshCourse();
    }
    // Called after the tab reset above. See `scrollToAudition`.
    scrollToAudition();
    initFeatureTags(courseDetail.feature_list, rcv_tag);
  }

  /**
   * Hides every close button and small ad first. Then, for `ad_place` 1 or 2, it shows the
   * matching image and, for external-link ads whose `redirect_tp` is not 14, the matching close
   * button and small ad. A non-zero `ad_place` intent extra overrides the place, the external-link
   * flag and the image of the loaded ad. A null bean or null detail clears `twoAdBean` and hides
   * both images.
   */
  @Override public void onTwoAdLoaded(TwoAdBean bean) {
    if (bean != null && bean.getAd_detail() != null) {
      twoAdBean = bean;
      iv_close_1.setVisibility(View.GONE);

      iv_close_2.setVisibility(View.GONE);
      iv_ad_1.setVisibility(View.GONE);
      iv_ad_2.setVisibility(View.GONE);
      if (getIntent().getIntExtra("ad_place", 0) != 0) {
        bean.getAd_detail().setAd_place(getIntent().getIntExtra("ad_place", 0));
        bean.getAd_detail().setIs_exlink(true);
        bean.getAd_detail().setImage(
            "https://oss.dev.media-host.example/teacher/aXYPS8X6QKK25LeUEu3Mo4.jpg?x-oss-process=image/resize,m_fill,w_500");
      }
      if (bean.getAd_detail().getAd_place() == 1) {
        iv_ad_two_1.setVisibility(View.VISIBLE);
        iv_ad_two_2.setVisibility(View.GONE);
        if (bean.getAd_detail().isIs_exlink() && bean.getAd_detail().getRedirect_tp() != 14) {
          iv_close_1.setVisibility(View.VISIBLE);
          iv_close_2.setVisibility(View.GONE);
          iv_ad_1.setVisibility(View.VISIBLE);
          iv_ad_2.setVisibility(View.GONE);
        }
        Glide.with(this)
            .load(bean.getAd_detail().getImage())
            .into(iv_ad_two_1);
      } else if (bean.getAd_detail().getAd_place() == 2) {
        if (bean.getAd_detail().isIs_exlink() && bean.getAd_detail().getRedirect_tp() != 14) {
          iv_close_1.setVisibility(View.GONE);
          iv_close_2.setVisibility(View.VISIBLE);
          iv_ad_1.setVisibility(View.GONE);
          iv_ad_2.setVisibility(View.VISIBLE);
        }
        iv_ad_two_1.setVisibility(View.GONE);
        iv_ad_two_2.setVisibility(View.VISIBLE);
        Glide.with(this)
            .load(bean.getAd_detail().getImage())
            .into(iv_ad_two_2);
      }
    } else {
      twoAdBean = null;
      iv_ad_two_1.setVisibility(View.GONE);
      iv_ad_two_2.setVisibility(View.GONE);
    }
  }

  @Override public void onError(int code, String message) {

  }

  @Override public void onResult(BaseBean object) {

  }

  /**
   * Single-coupon success. It marks the stored coupon and its view as acquired, then lets the
   * popup refresh its auto-get button.
   */
  @Override public void onReceiveSuccess(BaseBean result) {
    ToastUtils.showShort(getResources().getString(R.string.get_success_1));

    if (discountBean != null) {
      discountBean.setAcquire(true);
    }
    if (discountGetView != null) {
      discountGetView.updateAcquireState(true);
    }

    if (couponPopup != null) {
      couponPopup.updateAutoGetButton();
    }
  }

  /**
   * Bulk receive result. A null result or coupon list returns before any toast. Every receivable
   * coupon whose uuid appears in the result is marked acquired. The auto-get button hides only
   * when every requested coupon succeeded: with `pendingReceiveCount` 2, a success count of 2
   * hides it, while 1 leaves it and only refreshes the list.
   */
  @Override public void onReceiveResult(ReceiveDiscountResultBean result) {
    if (result == null || result.getCoupons() == null) {
      return;
    }
    if (result.getSuccess_count() == 0) {
      ToastUtils.showShort(getResources().getString(R.string.get_fail));
    } else {
      ToastUtils.showShort("\u6210\u529f\u9886\u53d6" + result.getSuccess_count() + "\u5f20");
    }
    if (courseDetail == null || courseDetail.getCouponInfo() == null || courseDetail.getCouponInfo().receivable_coupons == null) {
      return;
    }
    List<DiscountBean> receivable_coupons = courseDetail.getCouponInfo().receivable_coupons;
    List<DiscountBean> coupons = result.getCoupons();
    for (DiscountBean bean : receivable_coupons) {
      for (DiscountBean discountBean : coupons) {
        // Nested scan, so it costs receivable times returned comparisons. Matching is by uuid
        // equality.
        if (bean.uuid.equals(discountBean.uuid)) {
          bean.setAcquire(true);
        }
      }
    }
    if (couponPopup != null) {
      if (pendingReceiveCount == result.getSuccess_count()) {
        couponPopup.hideAutoGetButton();
      }
      couponPopup.refreshCanGet(receivable_coupons);
    }
  }

  @Override public void onFreeSubscribeSuccess(BaseBean result) {
    FreeSubscribeSuccessPopup freeSubscribeSuccessPopup =
        new FreeSubscribeSuccessPopup(CourseDetailActivity.this);
    freeSubscribeSuccessPopup.showPopupWindow();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_course_detail_layout;
  }

  /**
   * The order matters. Views and event subscriptions are set up first. `initData` then reads the
   * uuid, `initTabs` builds fragments with it, and only then is the first detail request sent.
   */
  @Override public void initView() {
    getImmersionBar().statusBarColor(R.color.transparent)
        .statusBarDarkFont(true)
        .fitsSystemWindows(false)
        .init();
    // The notch check decides how far down the content frame starts, below.
    hasNotch = NotchUtils.hasNotchScreen(this);
    if (hasNotch) {
      // With a notch, a buffer view sized by BarUtils.getStatusBarHeight() is inserted and the content sits 48dp
      // down. Without one, the content sits 75dp down.
      ViewGroup.LayoutParams layoutParams = mViewNotchBuffer.getLayoutParams();
      layoutParams.height = BarUtils.getStatusBarHeight();
      mViewNotchBuffer.setLayoutParams(layoutParams);
      ConstraintLayout.LayoutParams flParams = (ConstraintLayout.LayoutParams) mFlView.getLayoutParams();
      flParams.topMargin = DisplayUtil.dip2px(this, 48f);
      mFlView.setLayoutParams(flParams);
    } else {
      ConstraintLayout.LayoutParams flParams = (ConstraintLayout.LayoutParams) mFlView.getLayoutParams();
      flParams.topMargin = DisplayUtil.dip2px(this, 75f);
      mFlView.setLayoutParams(flParams);
    }
    mTvToolBar.getPaint().setFakeBoldText(true);
    // Strike-through is added to the flags already set on these two paints.
    mTvBottomOriginPrice.getPaint().setFlags(mTvBottomOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    mTvTimeOriginPrice.getPaint().setFlags(mTvTimeOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    // Attached once. The listener reads views only and works before any course has loaded.
    initAppBarListener();
    ImageLoaderUtils.displayResource(this,mIvService, R.drawable.icon_phone);

    // After the user logs in again, the detail and ask pop are reloaded for the current uuid.
    rxManager.subscribeEvent(AppConstant.eventRelogin, new Action1<Object>() {
      @Override public void call(Object data) {
        presenter.getCourseDetail(courseUuid,presenter);
        presenter.getCoursePop(courseUuid);
      }
    });

    rxManager.subscribeEvent(AppConstant.eventRefreshCourseDetail, new Action1<Object>() {
      @Override public void call(Object data) {
        presenter.getCourseDetail(courseUuid,presenter);
        presenter.getCoursePop(courseUuid);
      }
    });

    rxManager.subscribeEvent(AppConstant.eventPopupSpeed, new Action1<Object>() {
      @Override public void call(Object o) {
        // The payload must be a `SpeedBean`; the cast throws for anything else.
        SpeedBean data = (SpeedBean) o;
        mTorlevoPlyerView.setSpeed(data.getSpeed());
        mTorlevoPlyerView.setSpeedTxt(data.getTxt());
      }
    });
    rxManager.subscribeEvent(AppConstant.eventVideoStart, new Action1<Object>() {
      @Override public void call(Object o) {
        mTorlevoPlyerView.startPlayback();
      }
    });
    rxManager.subscribeEvent(AppConstant.eventVideoPause, new Action1<Object>() {
      @Override public void call(Object o) {
        mTorlevoPlyerView.pausePlayback();
      }
    });
    rxManager.subscribeEvent(AppConstant.eventRefreshCourseDetail, new Action1<Object>() {
      @Override public void call(Object o) {
        presenter.getCourseDetail(courseUuid,null);
        presenter.getCoursePop(courseUuid);
      }
    });
    // Only the top-most instance reacts, and only by arming the error view's retry. The reload
    // happens when the user taps it.
    rxManager.subscribeEvent(AppConstant.eventNetReConnected, new Action1<Object>() {
      @Override public void call(Object o) {
        if (isTopActivity(CourseDetailActivity.this)) {
          networkErrorView.tryAgain(v -> {
            refreshCourseData();
          });
        }
      }
    });

    // The loading dialog is dismissed even when the payload is null. The payload must be a
    // `SubscribeMessage.Resp`. Scene 1000 sends a plain body, and scene 1001 adds `qrCodeUrl`. Any
    // other scene sends nothing but still shows the completion toast.
    rxManager.subscribeEvent(AppConstant.eventWechatMessage, new Action1<Object>() {
      @Override public void call(Object wxModel) {
        YtLoadingDialog.cancelLoading();
        if (null == wxModel) {
          return;
        }
        SubscribeMessage.Resp resp = (SubscribeMessage.Resp) wxModel;
        if (1000 == resp.scene) {
          WechatMessageBody body = new WechatMessageBody();
          body.openid = resp.openId;
          body.template_id = resp.templateID;
          body.scene = resp.scene;
          body.platform = "app";
          presenter.sendWechatMessage(body);
        } else if (1001 == resp.scene) {
          WechatMessageQrCodeBody body = new WechatMessageQrCodeBody();
          body.openid = resp.openId;
          body.template_id = resp.templateID;
          body.scene = resp.scene;
          body.platform = "app";
          body.url = qrCodeUrl;
          presenter.sendWechatQrCodeMessage(body);
        }
        ToastUtils.showShort(getResources().getString(R.string.complete_subscription));
      }
    });

    // Stores the QR code URL, then asks the presenter for the subscribe config. The answer reaches
    // `onWechatMessage`, which sends the subscribe request.
    rxManager.subscribeEvent(AppConstant.subscribeGetQrCode, new Action1<Object>() {
      @Override public void call(Object data) {
        qrCodeUrl = (String) data;
        presenter.getWechatMessage("app");
      }
    });

    mIvBack.setOnClickListener(v-> onBackClicked(v));
    // Must run before `initTabs` and the requests below, since all of them use `courseUuid`.
    initData();
    initTabs();
    presenter.getCourseDetail(courseUuid,presenter);
    presenter.getCoursePop(courseUuid);
  }

  /**
   * Reads the course uuid and entry source from the intent extras or the deep link.
   */
  @Override public void initData() {
    // The presenter is attached before anything else, since `initView` calls presenter methods
    // right after this. The "a" extra wins. Only when it is empty is a deep link consulted: a link
    // carrying a uuid query parameter and a non-empty source parameter sets `courseUuid` from the
    // first and stores the second as the channel. `fromType` defaults to 0.
    presenter.attach(this, model);
    courseUuid = getIntent().getStringExtra("a");
    fromType = getIntent().getIntExtra("from", 0);
    if (TextUtils.isEmpty(courseUuid)) {
      Uri data = getIntent().getData();
      if (data != null) {
        courseUuid = data.getQueryParameter("uuid");
        String f = data.getQueryParameter(AppConstant.sourceKey);
        if (!TextUtils.isEmpty(f)) {
          AppCache.getInstance().setChannel(f);
        }
      }
    }
  }

  /**
   * Shows or hides the audition badge on the outline tab.
   */
  private void updateAuditionBadge(boolean haveAuditionResource) {
    // Expects the tab layout's first child to hold the tabs, and reads the second tab, which is
    // the outline. The badge is created once with id `custom_id_min` and later only toggled. When
    // no badge exists and the course has no auditions, nothing is done.
    ViewGroup tabContainer = (ViewGroup) mCommonTabLayout.getChildAt(0);
    ViewGroup tab = (ViewGroup) tabContainer.getChildAt(1);
    ImageView imageView = tab.findViewById(R.id.custom_id_min);
    if (imageView == null && haveAuditionResource) {
      RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      p.setMargins(0, 0, DisplayUtil.dip2px(this, 4f), 0);
      ImageView tipImageView = new ImageView(this);
      tipImageView.setId(R.id.custom_id_min);
      tipImageView.setImageResource(R.mipmap.ic_try_listen);
      tipImageView.setLayoutParams(p);
      tab.addView(tipImageView);
    } else if (haveAuditionResource) {
      imageView.setVisibility(View.VISIBLE);
    } else if (imageView != null) {
      imageView.setVisibility(View.GONE);
    }
  }

  /**
   * Sends a subscribe-message request with the scene and template from the server. The third
   * argument of `createWXAPI` turns off the SDK's signature check. The reply comes back through
   * the `eventWechatMessage` subscription in `initView`.
   */
  @Override public void onWechatMessage(WechatMessageBean bean) {
    IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, AppConstant.wxAppId, false);
    SubscribeMessage.Req subscribeMsg = new SubscribeMessage.Req();
    subscribeMsg.scene = bean.getScene();
    subscribeMsg.templateID = bean.getTemplate_id();
    iwxapi.sendReq(subscribeMsg);
  }

  @Override public void onOpenWechat(BaseBean result) {
    OpenWechatPopup freeSubscribeSuccessPopup = new OpenWechatPopup(CourseDetailActivity.this);
    freeSubscribeSuccessPopup.showPopupWindow();
  }

  /**
   * Order parameters for the buy button; joins the activity only for activity types 1 and 8.
   */
  private JsonObject buildOrderActivityInfo() {
    // For activity type 1 or 8 the body is {"activity_info":{"activity_uuid":…,"is_join":true}}.
    // For any other type, such as 2, it is {"activity_info":{}}.
    JsonObject root = new JsonObject();
    JsonObject activityInfo = new JsonObject();
    if (1 == courseDetail.activity_type || 8 == courseDetail.activity_type) {
      activityInfo.addProperty("activity_uuid", courseDetail.activity_uuid);
      activityInfo.addProperty("is_join", true);
    }
    root.add("activity_info", activityInfo);
    return root;
  }

  /**
   * Always joins the course's activity; used by the joint-discount entry.
   */
  private JsonObject buildJoinActivityInfo() {
    JsonObject root = new JsonObject();
    JsonObject activityInfo = new JsonObject();
    activityInfo.addProperty("activity_uuid", courseDetail.activity_uuid);
    activityInfo.addProperty("is_join", true);
    root.add("activity_info", activityInfo);
    return root;
  }

  /**
   * Always declines the activity; used by the single-buy option of the joint view.
   */
  private JsonObject buildNoJoinActivityInfo() {
    JsonObject root = new JsonObject();
    JsonObject activityInfo = new JsonObject();
    activityInfo.addProperty("activity_uuid", courseDetail.activity_uuid);
    activityInfo.addProperty("is_join", false);
    root.add("activity_info", activityInfo);
    return root;
  }

  /**
   * Needs `pieceGroupInfo` to be non-null. Without `pbd_data` it returns an empty string.
   */
  private String getRestrictedNum() {
    return pieceGroupInfo.pbd_data != null ? "" + pieceGroupInfo.pbd_data.restricted_num : "";
  }

  /**
   * Reads `courseInfo`, so it works only after a load.
   */
  private String getCourseIdAndName() {
    return courseInfo.course_number + "(\u8bfe\u7a0bID)\uff0c"
        + courseInfo.name
        + "(\u8bfe\u7a0b\u540d\u79f0)";
  }

  /**
   * Built from a fixed site prefix and the course number, and passed to the ask flow.
   */
  private String getCourseUrl() {
    return "https://www.course-site.example/course/detail/"
        + courseDetail.course_number;
  }

  /**
   * Needs `pieceGroupInfo` to be non-null. Without `pbd_data` it returns an empty string.
   */
  private String getSaledNum() {
    return pieceGroupInfo.pbd_data != null ? "" + pieceGroupInfo.pbd_data.saled_num : "";
  }

  /**
   * Declines the activity; used by the single-buy view of a group-buy course.
   */
  private JsonObject buildSingleBuyActivityInfo() {
    JsonObject root = new JsonObject();
    JsonObject activityInfo = new JsonObject();
    activityInfo.addProperty("activity_uuid", courseDetail.activity_uuid);
    activityInfo.addProperty("is_join", false);
    root.add("activity_info", activityInfo);
    return root;
  }

  /**
   * Joins the activity; used by the start-spell view.
   */
  private JsonObject buildSpellActivityInfo() {
    JsonObject root = new JsonObject();
    JsonObject activityInfo = new JsonObject();
    activityInfo.addProperty("activity_uuid", courseDetail.activity_uuid);
    activityInfo.addProperty("is_join", true);
    root.add("activity_info", activityInfo);
    return root;
  }

  /**
   * Releases the player and sets the field to null, stops the flash-sale countdown, and removes
   * both tip posts before the base teardown. The keep-screen-on flag set in `onVideoInfo` is
   * cleared last.
   */
  @Override protected void onDestroy() {
    if (mTorlevoPlyerView != null) {
      mTorlevoPlyerView.releasePlayer();
      mTorlevoPlyerView = null;
    }
    if (mCourseKillPriceView != null) {
      mCourseKillPriceView.cancelCountDown();
    }
    mSpellScrollTipView.removeCallbacks(spellTipShowRunnable);
    mSpellScrollTipView.removeCallbacks(spellTipHideRunnable);
    super.onDestroy();
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  /**
   * Progress is saved before leaving. When the main activity is not in the stack, it is started
   * instead of the default back handling.
   */
  @Override public void onBackPressed() {
    saveVideoProgress();
    if (AppManager.getInstance().hasActivity(MainManagerActivity.class)) {
      super.onBackPressed();
    } else {
      MainManagerActivity.startMainActivity(this);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // The condition reduces to "background play off or `keepPlaying` set". With background play on
    // and `keepPlaying` false, the player is neither resumed nor, in `onStop`, stopped.
    if (mTorlevoPlyerView != null && (!AppConstant.isPlayBackground || ((AppConstant.isPlayBackground && keepPlaying)))) {
      mTorlevoPlyerView.resumePlayback();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    if (mTorlevoPlyerView != null && (!AppConstant.isPlayBackground || ((AppConstant.isPlayBackground && keepPlaying)))) {
      mTorlevoPlyerView.stopPlayback();
    }
    // The ask pop is hidden whenever the screen stops.
    mAskPopView.setVisibility(View.GONE);
  }

  /**
   * Runs after the regular prices are set, so an active flash sale overwrites both current prices
   * and hides the header original price. Without a flash sale, only the sale icons and countdown
   * are hidden; prices and `mTvHasBuy` stay as they were.
   */
  private void updateFlashSale(CourseDetailBean courseDetail) {
    if (courseDetail.flash_sale_info != null
        && courseDetail.flash_sale_info.has_flash_sale) {
      mIvKillPrice.setVisibility(View.VISIBLE);
      mIvKillPriceBottom.setVisibility(View.VISIBLE);
      if (courseDetail.flash_sale_info.flash_sale != null) {
        mCourseKillPriceView.setVisibility(View.VISIBLE);
        mCourseKillPriceView.showFlashSale(courseDetail.flash_sale_info.flash_sale);
        String price = MyUtils.formatFenAsYuan("" + courseDetail.flash_sale_info.flash_sale.priceX);
        mTvTimeCurPrice.setText(price);
        mTvBottomCurrentPrice.setText(price);
        mTvTimeOriginPrice.setVisibility(View.GONE);
        mTvBottomOriginPrice.setVisibility(View.VISIBLE);
      }
      // The buyer count shows whenever a flash sale is flagged, even without sale details.
      mTvHasBuy.setText("\u5df2\u6709" + courseDetail.count + "\u4eba\u8d2d\u4e70");
      mTvHasBuy.setVisibility(View.VISIBLE);
    } else {
      mIvKillPrice.setVisibility(View.GONE);
      mIvKillPriceBottom.setVisibility(View.GONE);
      mCourseKillPriceView.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the toolbar line when the header is fully collapsed and fades out the group-buy tip.
   */
  private void initAppBarListener() {
    // The toolbar line shows only at full collapse, where `verticalOffset` equals minus the total
    // scroll range. The tip fades over the first 30dp of scrolling: at 15dp it has alpha 0.5, and
    // at 30dp or more it stays at 0.
    mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        if (mToolbarLine != null) {
          mToolbarLine.setVisibility(totalScrollRange + verticalOffset == 0 ? View.VISIBLE :
              View.GONE);
        }
        int threshold = DisplayUtil.dip2px(CourseDetailActivity.this, 30f);
        if (mSpellScrollTipView != null && threshold > -verticalOffset) {
          mSpellScrollTipView.setAlpha(1.0f - (-verticalOffset / (float) threshold));
        } else if (mSpellScrollTipView != null) {
          mSpellScrollTipView.setAlpha(0f);
        }
      }
    });
  }

  /**
   * Shows the coupon entry and the floating online-service icon.
   */
  private void updateCouponAndService(CourseDetailBean courseDetail) {
    // The coupon entry shows only when coupon info exists and reports coupons. The floating
    // service icon is loaded as a GIF when its URL contains ".gif", and as a still image
    // otherwise.
    if (courseDetail.getCouponInfo() != null && courseDetail.getCouponInfo().getHasCoupon()) {
      mFmCouponWrapper.setVisibility(View.VISIBLE);
      mTvCoupon.setText(courseDetail.course_detail_coupon_title);
      ImageLoaderUtils.displayResource(this,mIvCoupon, R.drawable.ic_receive_coupon);
    } else {
      mFmCouponWrapper.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(courseDetail.course_detail_online_service_icon)) {
      mIvFloating.setVisibility(View.VISIBLE);
      if (courseDetail.course_detail_online_service_icon.contains(".gif")) {
        ImageLoaderUtils.displayGif(CourseDetailActivity.this, mIvFloating,
            courseDetail.course_detail_online_service_icon);
      } else {
        ImageLoaderUtils.displayUrl(context, mIvFloating,
            courseDetail.course_detail_online_service_icon);
      }
    } else {
      mIvFloating.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the share data from the loaded course. Share title and content fall back to the name
   * and a fixed string. The poster uses group prices and sold count when a group buy is active
   * (type 1), and otherwise the regular price, origin price and buyer count. Without `pbd_data`
   * the group-buy poster gets no prices.
   */
  private void shareCourse() {
    if (courseDetail == null) {
      return;
    }
    ShareBean shareBean = new ShareBean();
    shareBean.setTitle(
        TextUtils.isEmpty(courseDetail.share_title) ? courseDetail.name : courseDetail.share_title);
    shareBean.setTitleUrl(courseDetail.mstation_url);
    shareBean.setUrl(courseDetail.mstation_url);
    shareBean.setSubTitle(TextUtils.isEmpty(courseDetail.share_content) ? getResources().getString(R.string.share_sub_title): courseDetail.share_content);
    shareBean.setImg(courseDetail.share_img);
    ShareBean.SharePictorial sharePictorial = new ShareBean.SharePictorial();
    sharePictorial.setName(courseDetail.name);
    sharePictorial.setSubName(courseDetail.sub_title);
    CourseDetailBean.PieceGroupInfoBean pieceGroupInfo = this.pieceGroupInfo;
    if (pieceGroupInfo!=null && pieceGroupInfo.isHas_piece_group()){
      sharePictorial.setType(1);
      if (pieceGroupInfo.pbd_data != null){
        sharePictorial.setPrice(pieceGroupInfo.pbd_data.group_price);
        sharePictorial.setOrigin_price(pieceGroupInfo.pbd_data.origin_priceX);
        sharePictorial.setCount(pieceGroupInfo.pbd_data.saled_num);
      }
    }else {
      // `getPrice()` must parse as a whole number, as in `onCourseDetailLoaded`.
      sharePictorial.setPrice(Integer.parseInt(courseDetail.getPrice()));
      sharePictorial.setOrigin_price(courseDetail.origin_price);
      sharePictorial.setCount(courseDetail.count);
    }

    sharePictorial.setImgCover(courseDetail.img_cover);
    sharePictorial.setQrCode(courseDetail.mstation_qrcode);
    shareBean.setPictorial(sharePictorial);
    new ShareCoursePopup(this, shareBean).showPopupWindow();
  }

  /**
   * Reports how much of the header video was watched.
   */
  public void saveVideoProgress() {
    if (courseDetail == null) {
      return;
    }
    if (TextUtils.isEmpty(courseDetail.video_uuid)) {
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("lesson_duration", mTorlevoPlyerView.getDuration());
      jsonObject.put("watch_duration", mTorlevoPlyerView.getCurrentPosition());
      jsonObject.put("watch_percentage",
          mTorlevoPlyerView.getCurrentPosition() / (double) mTorlevoPlyerView
              .getDuration());
      if (outlineFragment != null) {
        outlineFragment.handleResultJson(jsonObject, "\u8bfe\u7a0b\u8be6\u60c5\u9875\u5934\u90e8");
      }
    } catch (JSONException e) {
    }
  }


  /**
   * Shown once per instance. The callback records the ask pop as the floating source.
   */
  @Override public void showAskPop(final CoursePopBean pop) {
    if (askPopShowable) {
      askPopShowable = false;
      mAskPopView.show(pop, new Callback() {
        @Override public void todo(Object data) {
          MyUtils.isLoggedIn();
          floatingSource = "\u8bfe\u7a0b\u8be6\u60c5\u9875\u5f39\u7a97";
        }
      },2);
    }
  }

  /**
   * Shows the next "joined the group buy" tip and schedules its hiding.
   */
  class SpellTipShowRunnable implements Runnable {
    private final WeakReference<CourseDetailActivity> activityRef;

    public SpellTipShowRunnable(CourseDetailActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override public void run() {
      CourseDetailActivity activity = activityRef.get();
      // An empty list ends the cycle without showing anything or reposting.
      if (pgbUserLoops.size() == 0){
        return;
      }
      if (activity.loopIndex < pgbUserLoops.size() - 1) {
        activity.loopIndex = activity.loopIndex + 1;
      } else {
        activity.loopIndex = 0;
      }
      CourseDetailBean.PieceGroupInfoBean.PgbUserLoopsBean bean =
          pgbUserLoops.get(activity.loopIndex);
      if (bean != null && !TextUtils.isEmpty(bean.face)) {
        ImageLoaderUtils.displayCircle(activity, activity.mIvScrollHead, bean.face);
      }
      activity.mTvContent.setText(bean.nameX + "\u521a\u521a\u53c2\u4e0e\u4e86\u62fc\u56e2");
      if (activity.mSpellScrollTipView != null) {
        activity.mSpellScrollTipView.setVisibility(View.VISIBLE);
        if (activity.spellTipHideRunnable != null) {
          // The previous hide post is removed so only one hide is pending.
          activity.mSpellScrollTipView.removeCallbacks(spellTipHideRunnable);
        }
        spellTipHideRunnable = new SpellTipHideRunnable(activity);
        activity.mSpellScrollTipView.postDelayed(spellTipHideRunnable, 5000L);
      }
    }
  }

  /**
   * Hides the group-buy tip and schedules the next one.
   */
  class SpellTipHideRunnable implements Runnable {
    private final WeakReference<CourseDetailActivity> activityRef;

    public SpellTipHideRunnable(CourseDetailActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override public void run() {
      CourseDetailActivity activity = activityRef.get();
      if (activity.mSpellScrollTipView != null) {
        activity.mSpellScrollTipView.setVisibility(View.GONE);
        activity.mSpellScrollTipView.postDelayed(spellTipShowRunnable, 2000L);
      }
    }
  }

  @OnClick({
      R.id.fm_coupon_wrapper,
      R.id.tv_is_upgrade_button,
      R.id.fm_group_entrance,
      R.id.ll_joint,
      R.id.iv_floating,
      R.id.tv_joint_single_buy,
      R.id.iv_ad_two_1,
      R.id.iv_ad_two_2,
      R.id.iv_close_1,
      R.id.iv_close_2,
      R.id.iv_share,
      R.id.spell_single_buy_view,
      R.id.start_spell_view,
      R.id.tv_see_piece_progress,
      R.id.tv_customize,
      R.id.ll_ask_sub,
      R.id.iv_play,
      R.id.ll_more_courser,R.id.tv_buy,R.id.lin_service,
      2131362747
  }) public void onViewClicked(View view) {
    // Rapid repeat taps are dropped, and nothing runs before a course has loaded.
    if (ValidateUtil.isDoubleClick())
      return;

    if (courseDetail == null) return;
      switch (view.getId()){
        case R.id.fm_coupon_wrapper:
          // The coupon popup opens only for a logged-in user; otherwise `checkLogin` starts the
          // login screen.
          if (checkLogin()) {
            showCouponPopup();
          }
          break;
        case R.id.fm_group_entrance:
          // A logged-out tap posts the relogin event with false; this activity's own relogin
          // subscription reloads the page.
          if (!MyUtils.isLoggedIn()) {
            rxManager.postEvent(AppConstant.eventRelogin,false);
          } else {
            SocialGroupPopup2 socialGroupPopup2 =
                new SocialGroupPopup2(CourseDetailActivity.this, courseDetail.social, "\u8bfe\u7a0b\u8be6\u60c5\u9875");
            socialGroupPopup2.showPopupWindow();
          }
          break;
        // These ad images are only made visible when `onTwoAdLoaded` stored a bean, so `twoAdBean`
        // is set here.
        case R.id.iv_ad_two_1:
          MyUtils.dispatchRedirect(this, RedirectBean.generate(twoAdBean.getAd_detail()
        .getRedirect_tp(), twoAdBean.getAd_detail().getRedirect_args()));
          break;
        case R.id.iv_ad_two_2:
          RedirectBean.generate(twoAdBean.getAd_detail()
          .getRedirect_tp(), twoAdBean.getAd_detail().getRedirect_args());
          MyUtils.dispatchRedirect(this, RedirectBean.generate(twoAdBean.getAd_detail()
        .getRedirect_tp(), twoAdBean.getAd_detail().getRedirect_args()));
          break;
        // Closing hides the ad image, its small badge and the close button together.
        case R.id.iv_close_1:
          iv_close_1.setVisibility(View.GONE);
          iv_ad_two_1.setVisibility(View.GONE);
          iv_ad_1.setVisibility(View.GONE);
          break;
        case R.id.iv_close_2:
          iv_close_2.setVisibility(View.GONE);
          iv_ad_two_2.setVisibility(View.GONE);
          iv_ad_2.setVisibility(View.GONE);
          break;
        case R.id.iv_floating:
          MyUtils.isLoggedIn();
          floatingSource = "\u8bfe\u7a0b\u8be6\u60c5\u9875\u6d6e\u7a97";
          break;
        // Single buy declines the activity and passes activity type 0.
        case R.id.spell_single_buy_view:
          if (checkLogin()) {
            ConfirmOrderActivity.start(this, courseDetail.uuid,
                buildSingleBuyActivityInfo(), 0, 0);
            if (outlineFragment != null) {
              trackButtonClick("\u5355\u72ec\u8d2d\u4e70");
            }
          }
          break;
        // Starting a group buy joins the activity and passes the course's activity type.
        case R.id.start_spell_view:
          if (checkLogin()) {
            ConfirmOrderActivity.start(this, courseDetail.uuid,
                buildSpellActivityInfo(), courseDetail.activity_type, 0);
            if (outlineFragment != null) {
              trackButtonClick("\u62fc\u56e2\u8d2d\u4e70");
            }
          }
          break;
        case R.id.iv_share:
          shareCourse();
          break;
        // Tracking errors are ignored so the play flow continues. The cover and play button hide
        // at once, and the video info request leads to `onVideoInfo`, which sets up the player.
        case R.id.iv_play:
          try {
            if (outlineFragment != null) {
              trackButtonClick("\u8bfe\u7a0b\u8be6\u60c5\u9875\u5934\u90e8");
            }
          } catch (Exception e) {
          }
          mIvCover.setVisibility(View.GONE);
          mIvPlay.setVisibility(View.GONE);
          if (!TextUtils.isEmpty(courseDetail.video_uuid)) {
            presenter.getVideoInfo(courseDetail.video_uuid);
          }
          break;
        case R.id.tv_see_piece_progress:
          if (checkLogin()) {
            PieceGroupDetailActivity.launch(this, courseDetail.piece_group_info.pgb_item_uuid, "", "");
          }
          break;
        case R.id.lin_service:
          try {
            // Opens the dialer with a fixed service number. If that fails, the error is only
            // logged.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:4000000000"));
            startActivity(intent);
          } catch (Exception e) {
            Log.e("tel", e.getMessage());
          }
          break;
        case R.id.tv_customize:
          if (checkLogin()) {
            presenter.requestCustomize(courseDetail.uuid);
          }
          break;
        case R.id.ll_ask_sub:
          if (!MyUtils.isLoggedIn()) {
            CourseAskUtils.toLogin(this);
          } else {
            // The price goes through the formatter and is then parsed back to a `Float`.
            CourseAskUtils.startAsk(this, courseDetail.course_number, courseDetail.name, Float.valueOf(MyUtils.formatFenAsYuan("" + courseDetail.getPrice())), courseDetail.img_cover, getCourseUrl());
          }
          break;
        case R.id.ll_joint:
          if(checkLogin()){
            JointDiscountActivity.start(this,courseDetail.uuid, buildJoinActivityInfo(), courseDetail.activity_type);
          }
          break;
        case R.id.ll_more_courser:
          // The "more" entry shows only when the group list has groups, so the adapter is a
          // `CourseGroupRcvAdapter` here. Choosing a group reloads the page for its product and
          // marks it selected in the list.
          new BottomSkuPopup(this, courseDetail, new ActionCallback() {
            @Override public void onAction(Object data, Object data2) {
              if (data != null){
                CourseDetailBean.GroupBean groupBean = (CourseDetailBean.GroupBean) data;
                presenter.getCourseDetail(groupBean.product,presenter);
                presenter.getCoursePop(groupBean.product);
                CourseGroupRcvAdapter mAdapter = (CourseGroupRcvAdapter) mRcvFlexSubjs.getAdapter();
                mAdapter.updateData(groupBean.product,courseDetail.getGroups());
              }
            }
          }).showPopupWindow();
          break;
        case R.id.tv_joint_single_buy:
          if (checkLogin()) {
            ConfirmOrderActivity.start(this, courseDetail.uuid, buildNoJoinActivityInfo(),
                courseDetail.activity_type, 0);
          }
          break;
        case R.id.tv_buy:
          if (checkLogin()) {
            if (courseDetail == null) {
              return;
            }
            // An owned course sends the user back to the main page with argument 1 instead of
            // ordering.
            if (courseDetail.is_owned()) {
              rxManager.postEvent(AppConstant.eventBackMainPage, 1);
              break;
            }
            ConfirmOrderActivity.start(this, courseDetail.uuid, buildOrderActivityInfo(),
                courseDetail.activity_type, 0);
            if (outlineFragment != null) {
              trackButtonClick("\u7acb\u5373\u8d2d\u4e70");
            }
          }
          break;
        case R.id.tv_is_upgrade_button:
          CourseUpgradeListActivity.start(this, courseDetail.uuid);
          break;
        default:
          break;
      }
  }

  /** A course-detail click event for the header play button and the buy buttons. */
  private void trackButtonClick(String buttonName) {
    // `LinkedHashMap` keeps the properties in insertion order. The course fields are added only
    // once a course has loaded.
    Map<String, Object> properties = new LinkedHashMap<>();
    properties.put("btn_name", buttonName);
    if (courseDetail != null) {
      properties.put("course_id", courseDetail.uuid);
      properties.put("course_name", courseDetail.name);
      properties.put("teacher_id", courseDetail.getTeacherIds());
      properties.put("teacher_name", courseDetail.getTeacherNames());
      properties.put("original_price", courseDetail.price);
    }
    AppAnalytics.trackCourseDetailClick(properties);
  }
}
