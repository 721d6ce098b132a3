package com.melrevex.fxvip.flutter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrevex.common.base.BaseViewModel;
import com.melrevex.fxvip.bean.local.UserLocationInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Exposes a school area location to observers through LiveData.
 */
public final class CustomFlutterViewModel extends BaseViewModel {
    @NotNull
    private final MutableLiveData<UserLocationInfoBean> mutableSchoolArea = new MutableLiveData<>();
    /**
     * A read-only view of the same object, so observers see each update but outside code cannot
     * set values.
     */
    @NotNull
    private final LiveData<UserLocationInfoBean> schoolArea = mutableSchoolArea;

    @NotNull
    public final LiveData<UserLocationInfoBean> getSchoolArea() {
        return schoolArea;
    }

    public final void setSchoolArea(@Nullable UserLocationInfoBean userLocationInfoBean) {
        // LiveData.setValue must be called on the main thread, and a null value is stored and
        // delivered to observers like any other value.
        mutableSchoolArea.setValue(userLocationInfoBean);
    }
}
