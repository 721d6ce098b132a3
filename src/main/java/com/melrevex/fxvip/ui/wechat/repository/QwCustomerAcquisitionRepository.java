/*
 * Declares the feature's two network calls as Kotlin suspend functions seen from Java. Each takes
 * a Continuation for the result and returns either the result or the suspension marker. One call
 * fetches the list of entry visibilities; the other creates a link for a request.
 */
package com.melrevex.fxvip.ui.wechat.repository;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionEntryVisibilityBean;
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionLinkBean;
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QwCustomerAcquisitionRepository {
    Object getEntryVisibilities(
            @NotNull Continuation<? super BaseBean<List<QwCustomerAcquisitionEntryVisibilityBean>>> continuation
    );

    Object createLink(
            @NotNull QwCustomerAcquisitionRequest request,
            @NotNull Continuation<? super BaseBean<QwCustomerAcquisitionLinkBean>> continuation
    );
}
