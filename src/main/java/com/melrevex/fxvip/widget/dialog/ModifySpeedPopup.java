/*
 * Shows a list of playback speeds from 2.0x down to 0.75x, highlights the current one, and posts
 * the chosen SpeedBean on RxBus under AppConstant.eventPopupSpeed before closing. The static
 * direction field decides both the layout inflated in onCreatePopupView and the row layout given
 * to SpeedAdapter. The constructor uses recyclerView right after super(...), so onCreatePopupView
 * must already have run and bound the views by then.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.SpeedBean;
import com.melrevex.fxvip.databinding.PopupSpeedLandLayoutBinding;
import com.melrevex.fxvip.databinding.PopupSpeedLayoutBinding;
import com.melrevex.fxvip.ui.course.adapter.SpeedAdapter;
import com.melrevex.fxvip.widget.newplayer.ScreenDirection;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoScreenUtils;

import java.util.ArrayList;
import java.util.List;

/*选择倍速弹窗*/
public class ModifySpeedPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    private int itemLayoutRes;
    private SpeedAdapter adapter;
    /**
     * Shared by every instance and read while super(...) is still running, so callers must set it
     * before constructing the popup for that orientation to take effect.
     */
    public static ScreenDirection direction = ScreenDirection.PORTRAIT;
    ConstraintLayout rootLayout;
    RecyclerView recyclerView;
    // Declared for ModifySpeedPopup_ViewBinding; nothing runs that binder, so these stay null.
    ConstraintLayout mClickToDismiss;
    RecyclerView mRecyclerView;

    public ModifySpeedPopup(Activity activity, SpeedBean speedBean, int width, int height) {
        super(activity, width, height);
        setDismissWhenTouchOutside(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // Entries are added fastest first, so position 0 is 2.0x and position 4 is 0.75x.
        List<SpeedBean> mSpeedBeans = new ArrayList<>();
        SpeedBean item1 = new SpeedBean("0.75x", 0.75f);
        SpeedBean item2 = new SpeedBean("1.0x", 1.0f);
        SpeedBean item3 = new SpeedBean("1.25x", 1.25f);
        SpeedBean item4 = new SpeedBean("1.5x", 1.5f);
        SpeedBean item5 = new SpeedBean("2.0x", 2.0f);
        mSpeedBeans.add(item5);
        mSpeedBeans.add(item4);
        mSpeedBeans.add(item3);
        mSpeedBeans.add(item2);
        mSpeedBeans.add(item1);
        // Relies on SpeedBean equality; for a bean equal to the 1.0x entry this gives 3, and a
        // speed not in the list gives -1.
        int selectedItem = mSpeedBeans.indexOf(speedBean);
        recyclerView.setLayoutManager(layoutManager);

        // Written on every construction: true for any direction other than PORTRAIT, false for
        // PORTRAIT.
        AppConstant.isOfflineMode = ScreenDirection.PORTRAIT != direction;

        if (ScreenDirection.PORTRAIT == direction) {
            itemLayoutRes = R.layout.item_speed;
        } else {
            itemLayoutRes = R.layout.item_speed_land;
        }

        adapter = new SpeedAdapter(activity, mSpeedBeans, itemLayoutRes, selectedItem);
        recyclerView.setAdapter(adapter);
        // The lambda captures the local list, so the bean posted for a position matches the row
        // the adapter shows.
        adapter.setOnItemClickListener((view, position) -> onSpeedSelected(mSpeedBeans, view, position));
    }

    /**
     * Moves the highlight to the tapped row, posts that row's bean to RxBus subscribers listening
     * on eventPopupSpeed, then closes the popup.
     */
    private void onSpeedSelected(List<SpeedBean> mSpeedBeans, View view, int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        RxBus.getInstance().postEventWithName(AppConstant.eventPopupSpeed, mSpeedBeans.get(position));
        dismiss();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    @Override
    public View onCreatePopupView() {
        View contentView;
        if (ScreenDirection.PORTRAIT == direction) {
            contentView = createPopupById(R.layout.popup_speed_layout);
            PopupSpeedLayoutBinding binding = PopupSpeedLayoutBinding.bind(contentView);
            rootLayout = binding.contentLayout;
            recyclerView = binding.recyclerView;
            // Only the portrait layout gets this fixed height from TorlevoScreenUtils; the
            // landscape container keeps its XML size.
            binding.contentContainer.getLayoutParams().height = TorlevoScreenUtils.getPortraitHeight();
        } else {
            contentView = createPopupById(R.layout.popup_speed_land_layout);
            PopupSpeedLandLayoutBinding binding = PopupSpeedLandLayoutBinding.bind(contentView);
            rootLayout = binding.contentLayout;
            recyclerView = binding.recyclerView;
        }
        return contentView;
    }

    @Override
    public View getAnimationView() {
        // The list itself is the view the default show animator runs on.
        return recyclerView;
    }

    @Override
    public View getClickToDismissView() {
        return rootLayout;
    }
}
