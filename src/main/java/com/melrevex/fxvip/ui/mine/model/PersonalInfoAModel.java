/*
 * Builds the RxJava streams behind the personal-info screen: reading the signed-in user's profile,
 * updating it from a map of fields, and replacing the avatar. Every network reply arrives wrapped
 * in BaseBean and is unwrapped to its data, and each stream ends with the shared scheduler
 * transformer. The avatar stream chains an image upload on the open service into a profile update
 * on the main service, feeding the uploaded image's URL into the update.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenApiService;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.UserBean;
import com.melrevex.fxvip.utils.MyUtils;

import com.melrevex.fxvip.ui.mine.contract.PersonalInfoContract;

import java.util.HashMap;

import rx.functions.Func1;
import rx.Observable;

public class PersonalInfoAModel implements PersonalInfoContract.Model {

    private ApiService mApiService;
    private OpenApiService mOpenService;

    {
        // Both services are assigned when the instance is created, before any method here can run,
        // so every call below finds them ready.
        mApiService = Api.getService(ApiService.class);
        mOpenService = Api.getService(OpenApiService.class);
    }

    @Override
    public Observable<UserBean> getUserInfo() {
        // Only getData() is read from the reply; nothing else in the wrapper is checked before the
        // value reaches the subscriber.
        return mApiService.getAuthUserInfo()
                .map(new Func1<BaseBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean call(BaseBean<UserBean> bean) {
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<UserBean> modifyUserInfo(HashMap<String, String> map) {
        // The map's entries go to the update call as they are, so the caller alone decides which
        // profile fields change.
        return mApiService.updateAuthUserInfo(map)
                .map(new Func1<BaseBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean call(BaseBean<UserBean> bean) {
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    //先获取选取图片的本地路径,然后调用接口上传图片并获取图片的url,再设置到个人信息中
    @Override
    public Observable<UserBean> uploadAvater(String path) {
        return Observable.just(path)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        // Turns the local file path into a Base64 data URI string, which is the
                        // form passed to the upload call below.
                        return MyUtils.toBase64DataUri(path);
                    }
                })
                .flatMap(new Func1<String, Observable<BaseBean<String>>>() {
                    @Override
                    public Observable<BaseBean<String>> call(String dataUri) {
                        return mOpenService.uploadImage(dataUri);
                    }
                })
                .map(new Func1<BaseBean<String>, String>() {
                    @Override
                    public String call(BaseBean<String> bean) {
                        return bean.getData();
                    }
                })
                .flatMap(new Func1<String, Observable<BaseBean<UserBean>>>() {
                    @Override
                    public Observable<BaseBean<UserBean>> call(String face) {
                        HashMap<String, String> params = new HashMap<>();
                        // The update carries a single entry, face, set to the image URL string
                        // that the upload step returned.
                        params.put("face", face);
                        return mApiService.updateAuthUserInfo(params);
                    }
                })
                .map(new Func1<BaseBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean call(BaseBean<UserBean> bean) {
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }
}
