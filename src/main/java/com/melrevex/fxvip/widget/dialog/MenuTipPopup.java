/*
 * Shows an image tip anchored to a menu view, once per key. Seen keys are kept in a string set
 * stored under AppConstant.homeMenuTop. show() skips keys already in that set; otherwise it builds
 * the popup, links it to the anchor view and records it in a static map by id so dismissById can
 * close it. onDismiss adds the key to the stored set, so any dismissal marks the tip as seen.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.databinding.PopupMenuTipBinding;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class MenuTipPopup extends BasePopupWindow implements View.OnClickListener {

    ImageView imageView;
    // Declared for MenuTipPopup_ViewBinding; nothing runs that binder, so this stays null.
    ImageView mIvAction;
    private final String key;
    /**
     * Static map keyed by the caller's id. A second show() with the same id replaces the entry,
     * and dismissById removes it before dismissing.
     */
    private static final HashMap<Integer, MenuTipPopup> popups = new HashMap<>();

    private MenuTipPopup(Context context, String key, String imageUrl) {
        super(context);
        this.key = key;
        PopupMenuTipBinding mPageBind = PopupMenuTipBinding.bind(getContentView());
        imageView = mPageBind.icon;

        // Placed at the top and centred horizontally. Outside touches are allowed through and do
        // not dismiss the tip.
        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setBackground(0);
        setOutSideTouchable(true);
        setOutSideDismiss(false);

        ImageLoaderUtils.displayWithOptionalCrop(context, imageView, imageUrl, true);
    }

    public static void dismissById(int id) {
        BasePopupWindow popup = popups.remove(id);
        if (popup != null) {
            popup.dismiss();
        }
    }

    public static void show(Context context, int id, View view, String key, String imageUrl) {
        Set<String> ids = SPUtils.getInstance().getStringSet(AppConstant.homeMenuTop, new LinkedHashSet<>());
        // Skips showing when this key was already stored by an earlier onDismiss.
        if (!ids.contains(key)) {
            MenuTipPopup popup = new MenuTipPopup(context, key, imageUrl);
            popup.linkTo(view).showPopupWindow(view);
            popups.put(id, popup);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_menu_tip);
    }

    @Override
    @QtDataInstrumented
    public void onClick(View view) {
        dismiss();
        ClickTracker.trackViewOnClick(view);
    }

    @Override
    public void onDismiss() {
        Set<String> strings = SPUtils.getInstance().getStringSet(AppConstant.homeMenuTop, new LinkedHashSet<>());
        // Reads the stored set, adds the key, and writes the whole set back under the same
        // constant.
        strings.add(key);
        SPUtils.getInstance().put(AppConstant.homeMenuTop, strings);
        super.onDismiss();
    }
}
