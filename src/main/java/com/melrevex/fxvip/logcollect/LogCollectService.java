/*
 * Declares the Retrofit endpoints for log collection: one fetches collection rules for a phone
 * number, the other uploads a log file with its rule and device details as a multipart form. Both
 * take a Continuation, so Kotlin callers use them as suspending functions.
 */
package com.melrevex.fxvip.logcollect;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface LogCollectService {
    @GET("api/logcollect/rules")
    Object getRules(@Query("phone") @NotNull String phone, @NotNull Continuation<? super LogCollectRulesResponse> $completion);

    @Multipart
    @POST("api/logcollect/upload")
    Object uploadLog(@Part("ruleId") @NotNull RequestBody ruleId, @Part("phone") @NotNull RequestBody phone, @Part("deviceId") @NotNull RequestBody deviceId, @Part("appVersion") @NotNull RequestBody appVersion, @Part("osVersion") @NotNull RequestBody osVersion, @Part @NotNull MultipartBody.Part file, @NotNull Continuation<? super LogCollectUploadResponse> $completion);
}
