/*
 * ButterKnife binding for ShareLiveDetailPopup. The constructor looks up rcv_content into the
 * target's field and wires tv_cancel to onViewClicked; unbind reverses both steps and may run only
 * once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ShareLiveDetailPopup_ViewBinding implements Unbinder {
	private ShareLiveDetailPopup target;

	private View cancelView;

	@UiThread
	public ShareLiveDetailPopup_ViewBinding(final ShareLiveDetailPopup target, View source) {
		this.target = target;

		target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'",
				RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
		cancelView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap on cancel invokes
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ShareLiveDetailPopup target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRcvContent = null;

		cancelView.setOnClickListener(null);
		cancelView = null;
	}
}
