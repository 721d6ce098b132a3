/*
 * Connects the exam-info screen's widgets to ExamInfoActivity with Butter Knife. The constructor
 * looks up each view in the given root and stores it in the activity's field. For seven of them
 * (six MineItemView rows and the gift SVGAImageView) it also installs a debounced listener that
 * forwards the click to target.onViewClicked. Those seven views are kept in this object's own
 * fields so unbind can detach their listeners. unbind clears every activity field and listener,
 * and it may run only once per binding.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;
import com.opensource.svgaplayer.SVGAImageView;

public class ExamInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExamInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also stored in
   * target.mMineGrade.
   */
  private View viewMineGrade;

  private View viewMineYear;

  private View viewMineTargetMajor1;

  private View viewMineTargetSchool1;

  private View viewMineTargetMajor2;

  private View viewMineTargetSchool2;

  private View viewGift;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public ExamInfoActivity_ViewBinding(ExamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInfoActivity_ViewBinding(final ExamInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // absent from source, so a layout without mine_grade fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.mine_grade, "field 'mMineGrade' and method 'onViewClicked'");
    // castView throws if the found view is not a MineItemView.
    target.mMineGrade = Utils.castView(view, R.id.mine_grade, "field 'mMineGrade'", MineItemView.class);
    viewMineGrade = view;
    // The anonymous listener captures target, which is why unbind must clear it. The debouncing
    // base class drops a repeat click that arrives before clicks are re-enabled, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listened views share this one handler, so onViewClicked has to tell them apart
        // by the clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_year, "field 'mMineYear' and method 'onViewClicked'");
    target.mMineYear = Utils.castView(view, R.id.mine_year, "field 'mMineYear'", MineItemView.class);
    viewMineYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_target_major_1, "field 'mMineTargetMajor1' and method 'onViewClicked'");
    target.mMineTargetMajor1 = Utils.castView(view, R.id.mine_target_major_1, "field 'mMineTargetMajor1'", MineItemView.class);
    viewMineTargetMajor1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_target_school_1, "field 'mMineTargetSchool1' and method 'onViewClicked'");
    target.mMineTargetSchool1 = Utils.castView(view, R.id.mine_target_school_1, "field 'mMineTargetSchool1'", MineItemView.class);
    viewMineTargetSchool1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_target_major_2, "field 'mMineTargetMajor2' and method 'onViewClicked'");
    target.mMineTargetMajor2 = Utils.castView(view, R.id.mine_target_major_2, "field 'mMineTargetMajor2'", MineItemView.class);
    viewMineTargetMajor2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_target_school_2, "field 'mMineTargetSchool2' and method 'onViewClicked'");
    target.mMineTargetSchool2 = Utils.castView(view, R.id.mine_target_school_2, "field 'mMineTargetSchool2'", MineItemView.class);
    viewMineTargetSchool2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get neither a listener nor a cast, so the matching activity fields can be plain
    // View or any supertype of what the layout holds.
    target.mStepTipsPopView = Utils.findRequiredView(source, R.id.step_tips, "field 'mStepTipsPopView'");
    target.mStepTipsPointView = Utils.findRequiredView(source, R.id.step_tips_point, "field 'mStepTipsPointView'");
    target.mStepTipsProgressView = Utils.findRequiredView(source, R.id.step_tips_progress, "field 'mStepTipsProgressView'");
    target.mStepTipsCompleteView = Utils.findRequiredView(source, R.id.tv_complete, "field 'mStepTipsCompleteView'");
    target.mStepTextView = Utils.findRequiredView(source, R.id.tv_current_step, "field 'mStepTextView'");
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mGiftView' and method 'onViewClicked'");
    target.mGiftView = Utils.castView(view, R.id.iv_gift, "field 'mGiftView'", SVGAImageView.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGiftHeadView = Utils.findRequiredView(source, R.id.head, "field 'mGiftHeadView'");
    target.mFirstItemView = Utils.findRequiredView(source, R.id.firstItem, "field 'mFirstItemView'");
    // findRequiredViewAsType does the lookup and the type check in one call, which is enough here
    // because these two text views need no listener.
    target.mTvTipsView = Utils.findRequiredViewAsType(source, R.id.tips_title, "field 'mTvTipsView'", TextView.class);
    target.mTvTipsSubView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTvTipsSubView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before nulling it, so the rest of the method still reaches the
    // activity while this binding already counts as cleared.
    ExamInfoActivity target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineGrade = null;
    target.mMineYear = null;
    target.mMineTargetMajor1 = null;
    target.mMineTargetSchool1 = null;
    target.mMineTargetMajor2 = null;
    target.mMineTargetSchool2 = null;
    target.mStepTipsPopView = null;
    target.mStepTipsPointView = null;
    target.mStepTipsProgressView = null;
    target.mStepTipsCompleteView = null;
    target.mStepTextView = null;
    target.mGiftView = null;
    target.mGiftHeadView = null;
    target.mFirstItemView = null;
    target.mTvTipsView = null;
    target.mTvTipsSubView = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous class. Without this, the activity stays reachable for as long as the view lives.
    viewMineGrade.setOnClickListener(null);
    viewMineGrade = null;
    viewMineYear.setOnClickListener(null);
    viewMineYear = null;
    viewMineTargetMajor1.setOnClickListener(null);
    viewMineTargetMajor1 = null;
    viewMineTargetSchool1.setOnClickListener(null);
    viewMineTargetSchool1 = null;
    viewMineTargetMajor2.setOnClickListener(null);
    viewMineTargetMajor2 = null;
    viewMineTargetSchool2.setOnClickListener(null);
    viewMineTargetSchool2 = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
  }
}
