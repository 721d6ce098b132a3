package com.melrevex.fxvip.api;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LoginNewBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;
import com.melrevex.fxvip.bean.body.MobilePwdBody;
import com.melrevex.fxvip.bean.body.OneKeyBody;
import com.melrevex.fxvip.bean.body.ResetPwdBody;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Rx endpoints of the account server (base URL: apiBaseUrl + "auth/v1/"), the same paths as
 * AuthServiceKT. Each login sends the analytics preset and common properties in the x-yt-dbp
 * headers, as ApiService does.
 */
public interface AuthService {

    /**
     * 发送短信验证码
     */
    @POST("sms/code")
    Observable<BaseBean> getCode(@Body CodeNewBody body);

    @POST("login/social")
    Observable<BaseBean<LoginNewBean>> loginWithSocialUid(@Body HashMap<String, Object> params,
                                                          @Header("x-yt-dbp-pre") String pre,
                                                          @Header("x-yt-dbp-cus") String cus);

    /**
     * 一键登录（运营商取号）
     */
    @POST("login/one_key")
    Observable<BaseBean<LoginNewBean>> loginWithOneKey(@Body OneKeyBody body,
                                                       @Header("x-yt-dbp-pre") String pre,
                                                       @Header("x-yt-dbp-cus") String cus);

    @POST("login/sms")
    Observable<BaseBean<LoginNewBean>> loginWithSms(@Body ResetPwdBody body,
                                                    @Header("x-yt-dbp-pre") String pre,
                                                    @Header("x-yt-dbp-cus") String cus);

    @POST("login/password")
    Observable<BaseBean<LoginNewBean>> loginWithPassword(@Body MobilePwdBody body,
                                                         @Header("x-yt-dbp-pre") String pre,
                                                         @Header("x-yt-dbp-cus") String cus);

    /**
     * The auth server's requests carry no token header of their own, so logout names it.
     */
    @POST("logout")
    Observable<BaseBean> logout(@Header("token") String token);
}
