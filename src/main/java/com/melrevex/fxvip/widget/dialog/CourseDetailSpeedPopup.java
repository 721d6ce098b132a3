/*
 * Shows a full-screen list of five playback speeds with the current one marked, and reports which
 * one the user picks. The constructor builds the window, fills SpeedAdapter with a fixed list, and
 * passes the index of the given bean as the selected position. Choosing a row posts that SpeedBean
 * on RxBus under AppConstant.eventPopupSpeed and closes the popup. Tapping the root view closes it
 * without posting.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.SpeedBean;
import com.melrevex.fxvip.databinding.PopupSpeedLayoutBinding;
import com.melrevex.fxvip.ui.course.adapter.SpeedAdapter;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailSpeedPopup extends PopupWindow {

    private Context context;
    RecyclerView speedList;
    private SpeedAdapter adapter;

    public CourseDetailSpeedPopup(Context context, SpeedBean bean) {
        super(context);
        this.context = context;

        // Width and height are both MATCH_PARENT, so the window covers the screen and its root
        // view serves as the tap-to-close area.
        setClippingEnabled(false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        // new ColorDrawable() has color 0, so the window background is transparent.
        setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(this.context).inflate(R.layout.popup_speed_layout, null, false);
        setContentView(view);

        PopupSpeedLayoutBinding binding = PopupSpeedLayoutBinding.bind(view);
        speedList = binding.recyclerView;

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                closePopup();

                ClickTracker.trackViewOnClick(v);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The list runs from fastest to slowest. This order sets the row positions used both for
        // selection and for speeds.get(position).
        List<SpeedBean> speeds = new ArrayList<>();
        speeds.add(new SpeedBean("2.0x", 2.0f));
        speeds.add(new SpeedBean("1.5x", 1.5f));
        speeds.add(new SpeedBean("1.25x", 1.25f));
        speeds.add(new SpeedBean("1.0x", 1f));
        speeds.add(new SpeedBean("0.75x", 0.75f));

        // The match uses SpeedBean.equals. If the bean equals no entry, indexOf returns -1, and
        // that value goes to the adapter unchanged.
        int index = speeds.indexOf(bean);

        speedList.setLayoutManager(linearLayoutManager);
        adapter = new SpeedAdapter(context, speeds, R.layout.item_speed, index);
        speedList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection is updated and redrawn before the event is posted, then the popup
                // dismisses. For example, tapping row 1 posts the 1.5x bean.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

                RxBus.getInstance().postEventWithName(AppConstant.eventPopupSpeed, speeds.get(position));

                dismiss();
            }
        });
    }

    void closePopup() {
        dismiss();
    }
}
