/*
 * Binds PoliticsBrushAllNumberPopup's five view fields from source; rv_num fills mRecyclerView and
 * tv_section_name fills mTvSectionName. Two of the views are both fields and click sources. Each
 * is looked up once, cast to its type and given a debounced listener. unbind() must follow
 * construction exactly once; it nulls every field and detaches both listeners.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class PoliticsBrushAllNumberPopup_ViewBinding implements Unbinder {
    private PoliticsBrushAllNumberPopup target;

    /**
     * Separate copies of the two clickable views, so unbind() can still remove their listeners
     * after target's fields are nulled.
     */
    private View viewClickToDismiss;
    private View viewClose;

    @UiThread
    public PoliticsBrushAllNumberPopup_ViewBinding(final PoliticsBrushAllNumberPopup target, View source) {
        this.target = target;

        // click_to_dismiss is bound as a field and also gets a listener, so taps on it reach
        // onDismissClick(v) just as iv_close taps do.
        View view = Utils.findRequiredView(source, R.id.click_to_dismiss, "field 'mClickToDismiss' and method 'onDismissClick'");
        target.mClickToDismiss = Utils.castView(view, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
        viewClickToDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissClick(v);
            }
        });
        target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onDismissClick'");
        // castView throws if iv_close is not an ImageView, and the message names mIvClose.
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissClick(v);
            }
        });
        // The field name differs from the id: rv_num fills mRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'mTvSectionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PoliticsBrushAllNumberPopup target = this.target;
        // A second unbind() fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClickToDismiss = null;
        target.mPopupAnim = null;
        target.mIvClose = null;
        target.mRecyclerView = null;
        target.mTvSectionName = null;

        // Nulling the fields above does not remove the listeners; these two calls do.
        viewClickToDismiss.setOnClickListener(null);
        viewClickToDismiss = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
