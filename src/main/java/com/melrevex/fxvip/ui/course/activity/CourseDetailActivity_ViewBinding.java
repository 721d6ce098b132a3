/*
 * Binds the layout of CourseDetailActivity to the activity. The constructor finds each required
 * view by id under a source view, casts it to the declared type and stores it in a field of the
 * activity. It also attaches a debounced click listener to 21 views, and each listener forwards to
 * the activity's single onViewClicked(View) handler. The views that get listeners are also kept in
 * this object's own fields so that unbind can detach them later. The binding must be created once
 * the activity's content is in place. Only one unbind call is allowed; it clears every activity
 * field set here and removes every listener.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.AskPopView;
import com.melrevex.fxvip.widget.CourseKillPriceView;
import com.melrevex.fxvip.widget.JointBuyView;
import com.melrevex.fxvip.widget.SpellSingleBuyView;
import com.melrevex.fxvip.widget.StartSpellView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlyerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bindings with one unbind() call.
 * The activity is held only until that call.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind. A null value marks the bindings as
   * cleared, which is how a second unbind call is detected.
   */
  private CourseDetailActivity target;

  /**
   * Each of these fields caches a view that got a click listener, so unbind can call
   * setOnClickListener(null) on it. The activity's own fields are not enough for this: four
   * clickable views (tv_is_upgrade_button, ll_ask_sub, ll_joint and tv_joint_single_buy) have no
   * activity field at all.
   */
  private View viewFmGroupEntrance;

  private View viewIvShare;

  private View viewIvPlay;

  private View viewTvBuy;

  private View viewIvBack;

  private View viewStartSpell;

  private View viewSingleBuy;

  private View viewSeePieceProgress;

  private View viewCouponWrapper;

  private View viewIvFloating;

  private View viewTvCustomize;

  private View viewIvAdTwo1;

  private View viewIvAdTwo2;

  private View viewMoreCourser;

  private View viewIvClose1;

  private View viewIvClose2;

  private View viewLinService;

  private View viewUpgradeButton;

  private View viewAskSub;

  private View viewJoint;

  private View viewJointSingleBuy;

  /**
   * Convenience constructor that binds against the activity's whole window.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // The decor view holds the content set by setContentView, so this must run after it. If it
    // runs earlier, the required ids are not yet in the hierarchy and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. Source can be any view whose subtree contains all the ids
   * below, not only the decor view.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    // Stored for unbind. The listeners below do not read this field; they capture the final
    // parameter directly.
    this.target = target;

    // Scratch variable reused for each view that gets a listener. It lets the found view be cast
    // into the activity's field, cached here and wired up without a second lookup.
    View view;
    // findRequiredViewAsType finds the id under source and casts the view to the given class. The
    // quoted string only names the field in the exception thrown when the id is missing or the
    // view has another type. Binding therefore stops at the first bad view and leaves every later
    // field unset.
    target.mTvTimeOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_origin_price, "field 'mTvTimeOriginPrice'", TextView.class);
    target.mTvRMB = Utils.findRequiredViewAsType(source, R.id.tv_Y, "field 'mTvRMB'", TextView.class);
    target.mTvTimeCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_time_cur_price, "field 'mTvTimeCurPrice'", TextView.class);
    target.mRcvFlexSubjs = Utils.findRequiredViewAsType(source, R.id.rcv_flex_subjs, "field 'mRcvFlexSubjs'", RecyclerView.class);
    target.ll_rv_sku = Utils.findRequiredViewAsType(source, R.id.ll_rv_sku, "field 'll_rv_sku'", LinearLayout.class);
    // A view with both a field and a click handler is found once with findRequiredView, and
    // castView then checks its type against the field. The description names both the field and
    // the method, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.fm_group_entrance, "field 'mFmGroupEntrance' and method 'onViewClicked'");
    target.mFmGroupEntrance = Utils.castView(view, R.id.fm_group_entrance, "field 'mFmGroupEntrance'", LinearLayout.class);
    viewFmGroupEntrance = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // pending. A second tap on any of these views before the main thread resets the shared flag is
    // dropped, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so the handler can tell the
        // views apart only through v, for example by its id. A new clickable view added here needs
        // a matching case in onViewClicked.
        target.onViewClicked(v);
      }
    });
    target.mTvGroupEntrance = Utils.findRequiredViewAsType(source, R.id.tv_group_entrance, "field 'mTvGroupEntrance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseHour = Utils.findRequiredViewAsType(source, R.id.tv_course_hour, "field 'mTvCourseHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'mIvService'", ImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.comm_tablayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvToolBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolBar'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTorlevoPlyerView = Utils.findRequiredViewAsType(source, R.id.ali_player, "field 'mTorlevoPlyerView'", TorlevoPlyerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // findRequiredView with no class argument returns a plain View. It is used for fields declared
    // as View, so no type check or cast happens for them.
    target.mToolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'mToolbarLine'");
    target.mViewNotchBuffer = Utils.findRequiredView(source, R.id.view_notch_buffer, "field 'mViewNotchBuffer'");
    target.mFlView = Utils.findRequiredView(source, R.id.fl_view, "field 'mFlView'");
    target.mLine1View = Utils.findRequiredView(source, R.id.view_line_1, "field 'mLine1View'");
    target.mTvHasSell = Utils.findRequiredViewAsType(source, R.id.tv_has_sell, "field 'mTvHasSell'", TextView.class);
    target.mTvBottomCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomCurrentPrice'", TextView.class);
    target.mTvBottomOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_origin_price, "field 'mTvBottomOriginPrice'", TextView.class);
    target.mTvHasBuy = Utils.findRequiredViewAsType(source, R.id.tv_has_buy, "field 'mTvHasBuy'", TextView.class);
    target.mPriceRootView = Utils.findRequiredView(source, R.id.con_price, "field 'mPriceRootView'");
    // The custom StartSpellView root is itself the click target. castView fails at bind time if
    // the layout puts a different class at start_spell_view.
    view = Utils.findRequiredView(source, R.id.start_spell_view, "field 'mStartSpellRootView' and method 'onViewClicked'");
    target.mStartSpellRootView = Utils.castView(view, R.id.start_spell_view, "field 'mStartSpellRootView'", StartSpellView.class);
    viewStartSpell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStartSpell = Utils.findRequiredViewAsType(source, R.id.tv_start_spell, "field 'mTvStartSpell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spell_single_buy_view, "field 'mSingleBuyRootView' and method 'onViewClicked'");
    target.mSingleBuyRootView = Utils.castView(view, R.id.spell_single_buy_view, "field 'mSingleBuyRootView'", SpellSingleBuyView.class);
    viewSingleBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBuyOver = Utils.findRequiredViewAsType(source, R.id.tv_buy_over, "field 'mTvBuyOver'", TextView.class);
    // The ll_roll_tip container is bound as a plain View. Its head image and content text are
    // separate typed fields bound right after it.
    target.mSpellScrollTipView = Utils.findRequiredView(source, R.id.ll_roll_tip, "field 'mSpellScrollTipView'");
    target.mIvScrollHead = Utils.findRequiredViewAsType(source, R.id.iv_scroll_head, "field 'mIvScrollHead'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_scroll_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_piece_progress, "field 'mTvSeePieceProgress' and method 'onViewClicked'");
    target.mTvSeePieceProgress = Utils.castView(view, R.id.tv_see_piece_progress, "field 'mTvSeePieceProgress'", TextView.class);
    viewSeePieceProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field names and layout ids differ here (mIvKillPrice is iv_miao, mIvKillPriceBottom is
    // iv_bottom_miao). Renaming a field does not change the lookup, but renaming an id does.
    target.mIvKillPrice = Utils.findRequiredViewAsType(source, R.id.iv_miao, "field 'mIvKillPrice'", ImageView.class);
    target.mIvKillPriceBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom_miao, "field 'mIvKillPriceBottom'", ImageView.class);
    target.mCourseKillPriceView = Utils.findRequiredViewAsType(source, R.id.kill_price_view, "field 'mCourseKillPriceView'", CourseKillPriceView.class);
    target.mJointBuyView = Utils.findRequiredViewAsType(source, R.id.join_view, "field 'mJointBuyView'", JointBuyView.class);
    view = Utils.findRequiredView(source, R.id.fm_coupon_wrapper, "field 'mFmCouponWrapper' and method 'onViewClicked'");
    target.mFmCouponWrapper = Utils.castView(view, R.id.fm_coupon_wrapper, "field 'mFmCouponWrapper'", FrameLayout.class);
    viewCouponWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_floating, "field 'mIvFloating' and method 'onViewClicked'");
    target.mIvFloating = Utils.castView(view, R.id.iv_floating, "field 'mIvFloating'", ImageView.class);
    viewIvFloating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The upgrade banner and its message are bound as fields only. Its button,
    // tv_is_upgrade_button, is bound further down with a listener and no field.
    target.mLlIsUpgrade = Utils.findRequiredView(source, R.id.ll_is_upgrade, "field 'mLlIsUpgrade'");
    target.mTvIsUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_is_upgrade_message, "field 'mTvIsUpgrade'", TextView.class);
    target.mCommonBottom = Utils.findRequiredView(source, R.id.con_botoom, "field 'mCommonBottom'");
    target.mLlAsk = Utils.findRequiredView(source, R.id.ll_ask, "field 'mLlAsk'");
    view = Utils.findRequiredView(source, R.id.tv_customize, "field 'mTvCustomize' and method 'onViewClicked'");
    target.mTvCustomize = Utils.castView(view, R.id.tv_customize, "field 'mTvCustomize'", TextView.class);
    viewTvCustomize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAskPopView = Utils.findRequiredViewAsType(source, R.id.popup_view, "field 'mAskPopView'", AskPopView.class);
    // The two paired ad images and their two close buttons each get their own listener but share
    // onViewClicked. The handler must tell iv_ad_two_1 from iv_ad_two_2, and iv_close_1 from
    // iv_close_2, by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_ad_two_1, "field 'iv_ad_two_1' and method 'onViewClicked'");
    target.iv_ad_two_1 = Utils.castView(view, R.id.iv_ad_two_1, "field 'iv_ad_two_1'", ImageView.class);
    viewIvAdTwo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_two_2, "field 'iv_ad_two_2' and method 'onViewClicked'");
    target.iv_ad_two_2 = Utils.castView(view, R.id.iv_ad_two_2, "field 'iv_ad_two_2'", ImageView.class);
    viewIvAdTwo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_courser, "field 'll_more_courser' and method 'onViewClicked'");
    target.ll_more_courser = Utils.castView(view, R.id.ll_more_courser, "field 'll_more_courser'", LinearLayout.class);
    viewMoreCourser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'iv_close_1' and method 'onViewClicked'");
    target.iv_close_1 = Utils.castView(view, R.id.iv_close_1, "field 'iv_close_1'", ImageView.class);
    viewIvClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'iv_close_2' and method 'onViewClicked'");
    target.iv_close_2 = Utils.castView(view, R.id.iv_close_2, "field 'iv_close_2'", ImageView.class);
    viewIvClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_ad_1 and iv_ad_2 are bound with no listener, unlike iv_ad_two_1 and iv_ad_two_2 above.
    target.iv_ad_1 = Utils.findRequiredViewAsType(source, R.id.iv_ad_1, "field 'iv_ad_1'", ImageView.class);
    target.iv_ad_2 = Utils.findRequiredViewAsType(source, R.id.iv_ad_2, "field 'iv_ad_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_service, "field 'lin_service' and method 'onViewClicked'");
    target.lin_service = Utils.castView(view, R.id.lin_service, "field 'lin_service'", LinearLayout.class);
    viewLinService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view_phone_call_line = Utils.findRequiredView(source, R.id.view_phone_call_line, "field 'view_phone_call_line'");
    target.rcv_tag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'rcv_tag'", RecyclerView.class);
    // From here on the views carry only a listener. The description names just the method, no
    // activity field is set, and the cached field in this class is the only reference the binding
    // keeps.
    view = Utils.findRequiredView(source, R.id.tv_is_upgrade_button, "method 'onViewClicked'");
    viewUpgradeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask_sub, "method 'onViewClicked'");
    viewAskSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_joint and tv_joint_single_buy both forward to onViewClicked. The JointBuyView bound
    // earlier as mJointBuyView gets no listener of its own in this class.
    view = Utils.findRequiredView(source, R.id.ll_joint, "method 'onViewClicked'");
    viewJoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_joint_single_buy, "method 'onViewClicked'");
    viewJointSingleBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings. CallSuper requires any override to call this implementation, and the
   * method may run at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException. Callers that might
    // unbind twice must guard the call themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the check above fails on any later call even if a step
    // below throws partway through.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree. Activity code
    // that runs after unbind sees null in each of these fields and must not touch them.
    target.mTvTimeOriginPrice = null;
    target.mTvRMB = null;
    target.mTvTimeCurPrice = null;
    target.mRcvFlexSubjs = null;
    target.ll_rv_sku = null;
    target.mFmGroupEntrance = null;
    target.mTvGroupEntrance = null;
    target.mIvShare = null;
    target.mIvPlay = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvTime = null;
    target.mTvCourseHour = null;
    target.mTvBuy = null;
    target.mIvService = null;
    target.mIvCover = null;
    target.mCommonTabLayout = null;
    target.mAppBarLayout = null;
    target.mIvBack = null;
    target.mTvToolBar = null;
    target.mToolBar = null;
    target.mTorlevoPlyerView = null;
    target.mViewPager = null;
    target.mToolbarLine = null;
    target.mViewNotchBuffer = null;
    target.mFlView = null;
    target.mLine1View = null;
    target.mTvHasSell = null;
    target.mTvBottomCurrentPrice = null;
    target.mTvBottomOriginPrice = null;
    target.mTvHasBuy = null;
    target.mPriceRootView = null;
    target.mStartSpellRootView = null;
    target.mTvStartSpell = null;
    target.mSingleBuyRootView = null;
    target.mTvBuyOver = null;
    target.mSpellScrollTipView = null;
    target.mIvScrollHead = null;
    target.mTvContent = null;
    target.mTvSeePieceProgress = null;
    target.mIvKillPrice = null;
    target.mIvKillPriceBottom = null;
    target.mCourseKillPriceView = null;
    target.mJointBuyView = null;
    target.mFmCouponWrapper = null;
    target.mIvCoupon = null;
    target.mTvCoupon = null;
    target.mIvFloating = null;
    target.mLlIsUpgrade = null;
    target.mTvIsUpgrade = null;
    target.mCommonBottom = null;
    target.mLlAsk = null;
    target.mTvCustomize = null;
    target.mAskPopView = null;
    target.iv_ad_two_1 = null;
    target.iv_ad_two_2 = null;
    target.ll_more_courser = null;
    target.iv_close_1 = null;
    target.iv_close_2 = null;
    target.iv_ad_1 = null;
    target.iv_ad_2 = null;
    target.lin_service = null;
    target.view_phone_call_line = null;
    target.rcv_tag = null;

    // Each anonymous listener captures the activity, so removing it from its view keeps a view
    // that outlives the activity from keeping the activity reachable. The cached view reference is
    // dropped right after.
    viewFmGroupEntrance.setOnClickListener(null);
    viewFmGroupEntrance = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStartSpell.setOnClickListener(null);
    viewStartSpell = null;
    viewSingleBuy.setOnClickListener(null);
    viewSingleBuy = null;
    viewSeePieceProgress.setOnClickListener(null);
    viewSeePieceProgress = null;
    viewCouponWrapper.setOnClickListener(null);
    viewCouponWrapper = null;
    viewIvFloating.setOnClickListener(null);
    viewIvFloating = null;
    viewTvCustomize.setOnClickListener(null);
    viewTvCustomize = null;
    viewIvAdTwo1.setOnClickListener(null);
    viewIvAdTwo1 = null;
    viewIvAdTwo2.setOnClickListener(null);
    viewIvAdTwo2 = null;
    viewMoreCourser.setOnClickListener(null);
    viewMoreCourser = null;
    viewIvClose1.setOnClickListener(null);
    viewIvClose1 = null;
    viewIvClose2.setOnClickListener(null);
    viewIvClose2 = null;
    viewLinService.setOnClickListener(null);
    viewLinService = null;
    viewUpgradeButton.setOnClickListener(null);
    viewUpgradeButton = null;
    viewAskSub.setOnClickListener(null);
    viewAskSub = null;
    viewJoint.setOnClickListener(null);
    viewJoint = null;
    viewJointSingleBuy.setOnClickListener(null);
    viewJointSingleBuy = null;
  }
}
