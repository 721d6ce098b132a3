package com.melrevex.fxvip.api;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LoginNewBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Account endpoints that need no token: verification codes, registration, binding a mobile to a
 * social account and resetting a password. Registration and binding answer with the access token.
 */
public interface OpenApiService {

    @POST("account/auth/code")
    Observable<BaseBean> getCode(@Body CodeNewBody body);

    @POST("account/auth/user/register")
    Observable<BaseBean<LoginNewBean>> register(@Body HashMap<String, Object> params,
                                                @Query("device_id") String deviceId,
                                                @Query("channel") String channel);

    @POST("account/auth/social/bind_mobile")
    Observable<BaseBean<LoginNewBean>> bindMobile(@Body HashMap<String, Object> params,
                                                  @Query("device_id") String deviceId,
                                                  @Query("channel") String channel);

    @POST("account/auth/password/reset")
    Observable<BaseBean> resetPwd(@Body HashMap<String, Object> params);

    /**
     * The image goes as a base64 string in the form field "image", as in OpenService.
     */
    @FormUrlEncoded
    @POST("base/upload/image")
    Observable<BaseBean<String>> uploadImage(@Field("image") String image);
}
