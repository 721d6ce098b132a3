/*
 * A fragment that only inflates a fixed layout. Its view and data hooks do nothing, and
 * newInstance returns a new instance with no arguments.
 */
package com.melrevex.fxvip.ui.course.fragment;

import com.melrevex.common.base.BaseFragment;
import com.melrevex.fxvip.R;

public class PoliticsBrushEmptyFragment extends BaseFragment {

    public static PoliticsBrushEmptyFragment newInstance() {
        return new PoliticsBrushEmptyFragment();
    }

    @Override
    protected void initView() {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fragment_brush_empty_layout;
    }

    @Override
    public void initData() {
    }
}
