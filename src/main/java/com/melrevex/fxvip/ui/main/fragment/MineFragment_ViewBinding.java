/*
 * Wires MineFragment's layout: each listed view is found by id under the root, stored in a
 * fragment field where the fragment has one, and given a debounced click listener. Clicks go to
 * one of two fragment methods. mine_version, mine_online_service and iv_setting call noLoginClick,
 * while the other seventeen clickable views call onViewClicked. iv_setting also gets a long-click
 * listener that calls onLongClick and consumes the event. Twenty private view references are kept
 * only so unbind can detach every listener after nulling the twenty fragment fields. Bindings are
 * valid from construction until a single unbind call.
 */
package com.melrevex.fxvip.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MineItemView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Held from the constructor until unbind. A null value marks an already unbound instance and
     * makes a repeated unbind throw.
     */
    private MineFragment target;

    /**
     * Every view that received a listener is kept here, including those the fragment has no field
     * for (con_head, iv_message, the tv_ order, cache, coupon and expressage items, and the
     * remaining mine_ items). unbind depends on each of these being non-null.
     */
    private View viewIvGoToGet;
    private View viewMineExamInfo;
    private View viewMineVersion;
    private View viewMineWechatInfo;
    private View viewMineComment;
    private View viewMineFeedback;
    private View viewLlNoData;
    private View viewTvModify;
    private View viewConHead;
    private View viewIvMessage;
    private View viewTvOrder;
    private View viewTvCache;
    private View viewTvCoupon;
    private View viewTvExpressage;
    private View viewMineCode;
    private View viewMineSafety;
    private View viewMinePieceGroup;
    private View viewMineCollect;
    private View viewMineOnlineService;
    private View viewIvSetting;

    /**
     * Must run on the UI thread with source as the inflated root. A missing id, or a view that is
     * not of the requested class, throws rather than leaving a field null, so the layout must
     * contain every id used below.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // One local is reused for every view that needs a listener, so each block must store it in
        // its own field before the next lookup replaces it.
        View view;
        // The view is looked up once and then cast, because the same instance becomes the mGoToGet
        // field, the reference kept for unbind and the listener's source.
        view = Utils.findRequiredView(source, R.id.iv_go_to_get, "field 'mGoToGet' and method 'onViewClicked'");
        target.mGoToGet = Utils.castView(view, R.id.iv_go_to_get, "field 'mGoToGet'", ImageView.class);
        viewIvGoToGet = view;
        // Debounced: while one debounced click is being handled in the current main-thread turn,
        // further clicks on any debounced view are ignored, so rapid taps reach the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All onViewClicked listeners pass the clicked view, so the handler must branch on
                // its id.
                target.onViewClicked(v);
            }
        });
        target.mIvDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'mIvDot'", ImageView.class);
        // Requested as ShapeableImageView, so the head view in the layout must be that class or a
        // subclass, or the cast check throws.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.ic_head, "field 'mIvHead'", ShapeableImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_exam_info, "field 'mExamView' and method 'onViewClicked'");
        target.mExamView = Utils.castView(view, R.id.mine_exam_info, "field 'mExamView'", MineItemView.class);
        viewMineExamInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike most items, this one is routed to noLoginClick, so its click is handled apart
        // from onViewClicked.
        view = Utils.findRequiredView(source, R.id.mine_version, "field 'mVersion' and method 'noLoginClick'");
        target.mVersion = Utils.castView(view, R.id.mine_version, "field 'mVersion'", MineItemView.class);
        viewMineVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noLoginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_wechat_info, "field 'mWechatInfo' and method 'onViewClicked'");
        target.mWechatInfo = Utils.castView(view, R.id.mine_wechat_info, "field 'mWechatInfo'", MineItemView.class);
        viewMineWechatInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mIvDownloadDot = Utils.findRequiredViewAsType(source, R.id.iv_download_dot, "field 'mIvDownloadDot'", ImageView.class);
        // Looked up without a target class, so any view type is accepted and the fragment field
        // receives it as a plain View.
        target.mRlKaoyanView = Utils.findRequiredView(source, R.id.kaoyan, "field 'mRlKaoyanView'");
        target.mTvKaoyanView = Utils.findRequiredViewAsType(source, R.id.tv_kaoyan_title, "field 'mTvKaoyanView'", TextView.class);
        // Like mRlKaoyanView, bound without a type check.
        target.mLlRootView = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRootView'");
        view = Utils.findRequiredView(source, R.id.mine_comment, "field 'mMineComment' and method 'onViewClicked'");
        target.mMineComment = Utils.castView(view, R.id.mine_comment, "field 'mMineComment'", MineItemView.class);
        viewMineComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mine_feedback' and method 'onViewClicked'");
        target.mine_feedback = Utils.castView(view, R.id.mine_feedback, "field 'mine_feedback'", MineItemView.class);
        viewMineFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same view is both a fragment field and clickable, so the fragment can toggle it and
        // react to taps on it.
        view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data' and method 'onViewClicked'");
        target.ll_no_data = Utils.castView(view, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        viewLlNoData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onViewClicked'");
        target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
        viewTvModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_province_year = Utils.findRequiredViewAsType(source, R.id.tv_province_year, "field 'tv_province_year'", TextView.class);
        target.tv_score_subject = Utils.findRequiredViewAsType(source, R.id.tv_score_subject, "field 'tv_score_subject'", TextView.class);
        // con_head and the blocks that follow bind only a click. The description names just the
        // method, and the fragment has no field for these views.
        view = Utils.findRequiredView(source, R.id.con_head, "method 'onViewClicked'");
        viewConHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        viewIvMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cache, "method 'onViewClicked'");
        viewTvCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        viewTvCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expressage, "method 'onViewClicked'");
        viewTvExpressage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_code, "method 'onViewClicked'");
        viewMineCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_safety, "method 'onViewClicked'");
        viewMineSafety = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_piece_group, "method 'onViewClicked'");
        viewMinePieceGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_collect, "method 'onViewClicked'");
        viewMineCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Routed to noLoginClick like mine_version and iv_setting.
        view = Utils.findRequiredView(source, R.id.mine_online_service, "method 'noLoginClick'");
        viewMineOnlineService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noLoginClick(v);
            }
        });
        // The only view here with two listeners. The description names both methods, and unbind
        // must remove both.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'noLoginClick' and method 'onLongClick'");
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noLoginClick(v);
            }
        });
        // A plain listener, not debounced, so every long press reaches onLongClick.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onLongClick(v);
                // Returning true marks the long press as consumed, so Android does not also
                // deliver a click when the finger lifts. The debounced noLoginClick listener is
                // therefore not triggered by the same long press.
                return true;
            }
        });
    }

    /**
     * Must run after the fragment's view is gone. Overrides must call through because of
     * CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A repeated call finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the field clearing, so any later unbind hits the check above.
        this.target = null;

        // Nulls every field the constructor filled, so fragment code touching these views after
        // unbind sees null and must check its view state first.
        target.mGoToGet = null;
        target.mIvDot = null;
        target.mIvHead = null;
        target.mTvUserName = null;
        target.mTvTip = null;
        target.mExamView = null;
        target.mVersion = null;
        target.mWechatInfo = null;
        target.mSmartRefreshLayout = null;
        target.mIvDownloadDot = null;
        target.mRlKaoyanView = null;
        target.mTvKaoyanView = null;
        target.mLlRootView = null;
        target.mMineComment = null;
        target.mine_feedback = null;
        target.ll_no_data = null;
        target.ll_data = null;
        target.tv_modify = null;
        target.tv_province_year = null;
        target.tv_score_subject = null;

        // Each listener captured the final target parameter, so removing it keeps the views from
        // holding the fragment and from calling its handlers after unbind.
        viewIvGoToGet.setOnClickListener(null);
        viewIvGoToGet = null;
        viewMineExamInfo.setOnClickListener(null);
        viewMineExamInfo = null;
        viewMineVersion.setOnClickListener(null);
        viewMineVersion = null;
        viewMineWechatInfo.setOnClickListener(null);
        viewMineWechatInfo = null;
        viewMineComment.setOnClickListener(null);
        viewMineComment = null;
        viewMineFeedback.setOnClickListener(null);
        viewMineFeedback = null;
        viewLlNoData.setOnClickListener(null);
        viewLlNoData = null;
        viewTvModify.setOnClickListener(null);
        viewTvModify = null;
        viewConHead.setOnClickListener(null);
        viewConHead = null;
        viewIvMessage.setOnClickListener(null);
        viewIvMessage = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewTvCache.setOnClickListener(null);
        viewTvCache = null;
        viewTvCoupon.setOnClickListener(null);
        viewTvCoupon = null;
        viewTvExpressage.setOnClickListener(null);
        viewTvExpressage = null;
        viewMineCode.setOnClickListener(null);
        viewMineCode = null;
        viewMineSafety.setOnClickListener(null);
        viewMineSafety = null;
        viewMinePieceGroup.setOnClickListener(null);
        viewMinePieceGroup = null;
        viewMineCollect.setOnClickListener(null);
        viewMineCollect = null;
        viewMineOnlineService.setOnClickListener(null);
        viewMineOnlineService = null;
        // iv_setting needs both listeners cleared; removing only the click listener would leave
        // the long-click one still holding the fragment.
        viewIvSetting.setOnClickListener(null);
        viewIvSetting.setOnLongClickListener(null);
        viewIvSetting = null;
    }
}
