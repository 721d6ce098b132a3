/*
 * Binds the RecyclerView of an OutlineOneToOneFragment. The constructor looks the view up under
 * the given root and stores it on the fragment, and unbind clears it again.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class OutlineOneToOneFragment_ViewBinding implements Unbinder {
    private OutlineOneToOneFragment fragment;

    @UiThread
    public OutlineOneToOneFragment_ViewBinding(OutlineOneToOneFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutlineOneToOneFragment fragment = this.fragment;
        // Unbind runs at most once for each binding. The first call nulls the stored fragment, so
        // a second call throws here instead of touching a fragment that is already released.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.mRecyclerView = null;
    }
}
