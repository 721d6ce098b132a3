package com.melrevex.fxvip.ui.course.contract;

/**
 * The answer of a class or membership check (MyUtils.checkGroupJoinState, the log upload): true
 * when it passed.
 */
public interface ClassCheckCallback extends OnGetAddStateCallBack {

    void onResult(boolean passed);

    @Override
    default void onAddStateResult(boolean state) {
        onResult(state);
    }

}
