/*
 * Handles the group-join result for a handout tap: a member opens the handouts for the host's
 * current course id, and anyone else goes through the host's login path.
 */
package com.melrevex.fxvip.ui.course.adapter;

import com.melrevex.fxvip.ui.course.activity.HandoutsActivity;
import com.melrevex.fxvip.ui.course.contract.ClassCheckCallback;

class VerifyCallback implements ClassCheckCallback {
    final MiddleModuleAdapter adapter;
    final MiddleModuleAdapter.ModuleHost host;

    VerifyCallback(MiddleModuleAdapter adapter, MiddleModuleAdapter.ModuleHost host) {
        this.adapter = adapter;
        this.host = host;
    }

    @Override
    public void onResult(boolean isVip) {
        // The context comes from the adapter's RecyclerView, so the adapter must still be attached
        // when the result arrives.
        if (isVip) HandoutsActivity.start(adapter.getRecyclerView().getContext(), host.getParamsInfo().getCourseId());
        else host.onLoginRequired();
    }
}
