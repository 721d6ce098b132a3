/*
 * Shows a grid of home-page category tabs, four per row, with an extra first tab built locally in
 * front of the given categories. Tapping a tab clears that entry's red-point flag, reports its
 * position to the listener and closes the popup. Because of the extra first tab, reported
 * positions are one higher than indexes into the caller's list. selectTab and clearRedPoint let
 * the caller update the adapter's state from outside.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.HomeCategoryBean;
import com.melrevex.fxvip.widget.adapter.HomePageTabAdapter;

import java.util.ArrayList;
import java.util.List;


public class HomePageTabPopWindow extends BasePopupWindow {
    private HomePageTabAdapter tabAdapter;

    /**
     * setupTabs runs after super so that findViewById can already reach the inflated content view.
     */
    public HomePageTabPopWindow(Context context, List<HomeCategoryBean> args,
                                TabSelectListener onTabSelectListener) {
        super(context);
        setAlignBackground(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.alpha_70_black));
        setupTabs(onTabSelectListener, args);
    }

    private void setupTabs(TabSelectListener listener, List<HomeCategoryBean> args) {
        RecyclerView rvTabItems = findViewById(R.id.rv_tab_item);
        rvTabItems.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Copies args so that inserting the extra tab does not change the caller's list.
        final ArrayList<HomeCategoryBean> lists = new ArrayList<>(args);
        // Position 0 is now the locally built tab, so position k maps to args.get(k - 1); with
        // three categories there are four tabs, and tapping the last one reports 3.
        lists.add(0, createRecommendBean());
        tabAdapter = new HomePageTabAdapter(lists);
        // The lambda captures lists, the same list handed to the adapter, so position indexes the
        // beans being shown.
        tabAdapter.setOnItemClickListener((adapter, view, position) ->
                onTabClicked(lists, listener, adapter, view, position));
        rvTabItems.setAdapter(tabAdapter);
    }

    private HomeCategoryBean createRecommendBean() {
        HomeCategoryBean recommend = new HomeCategoryBean();
        recommend.setName("推荐");
        return recommend;
    }

    private void onTabClicked(ArrayList<HomeCategoryBean> lists, TabSelectListener listener,
                              BaseQuickAdapter adapter, View view, int position) {
        // Only the flag on the bean is changed; the popup is dismissed straight after.
        lists.get(position).setIs_red_point(false);
        listener.onTabSelected(position);
        dismiss();
    }

    /**
     * Does nothing if setupTabs has not created the adapter.
     */
    public void selectTab(int position) {
        if (tabAdapter != null) {
            tabAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Clears the flag on every entry whose id equals categoryBean's, so duplicate ids are all
     * cleared.
     */
    public void clearRedPoint(HomeCategoryBean categoryBean) {
        for (int i = 0; i < tabAdapter.getData().size(); i++) {
            // Any exception, for example from a null id on either side, is caught per entry so the
            // loop goes on to the remaining tabs.
            try {
                if (categoryBean.getId().equals(tabAdapter.getData().get(i).getId())) {
                    tabAdapter.getData().get(i).setIs_red_point(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_homepage_tab);
    }

    public interface TabSelectListener {
        void onTabSelected(int position);
    }
}
