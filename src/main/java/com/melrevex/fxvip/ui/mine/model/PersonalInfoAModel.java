package com.melrevex.fxvip.ui.mine.model;

import api.ApiService;
import api.OpenApiService;

import com.melrevex.common.baserx.ImageObservables;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.RetrofitClient;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.UserBean;
import com.melrevex.fxvip.utils.LoginUtils;

import contract.PersonalInfoContract;

import java.util.HashMap;

import rx.functions.Func1;
import rx.g_2;

/**
 * Model for the personal info screen. Each method returns the user data taken out of its BaseBean
 * wrapper, with RxSchedulers.applySchedulers() applied last.
 */
public class PersonalInfoAModel implements PersonalInfoContract.Model {

    private ApiService mApiService;
    private OpenApiService mOpenService;

    {
        // Both services are set in an instance initializer, so they exist before any constructor
        // body runs or any method here is called.
        mApiService = RetrofitClient.getService(ApiService.class);
        mOpenService = RetrofitClient.getService(OpenApiService.class);
    }

    @Override
    public g_2<UserBean> getUserInfo() {
        return mApiService.getUserInfo()
                .c3(new Func1<BaseBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean call(BaseBean<UserBean> bean) {
                        // Only the data field of the response is passed on. The wrapper's other
                        // fields are dropped, and a null data field goes on as null.
                        return bean.getData();
                    }
                })
                .t0(RxSchedulers.applySchedulers());
    }

    @Override
    public g_2<UserBean> modifyUserInfo(HashMap<String, String> map) {
        return mApiService.modifyUserInfo(map)
                .c3(new Func1<BaseBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean call(BaseBean<UserBean> bean) {
                        return bean.getData();
                    }
                })
                .t0(RxSchedulers.applySchedulers());
    }

    //先获取选取图片的本地路径,然后调用接口上传图片并获取图片的url,再设置到个人信息中
    @Override
    public g_2<UserBean> uploadAvater(String path) {
        // Each step takes the previous step's result: the path is prepared, the prepared value is
        // uploaded, and the returned string is sent to modifyUserInfo as the new avatar.
        return ImageObservables.fromPath(path)
                .c3(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        return LoginUtils.prepareImage(path);
                    }
                })
                .c2(new Func1<String, g_2<BaseBean<String>>>() {
                    @Override
                    public g_2<BaseBean<String>> call(String s) {
                        return mOpenService.uploadImage(s);
                    }
                })
                .c3(new Func1<BaseBean<String>, String>() {
                    @Override
                    public String call(BaseBean<String> bean) {
                        return bean.getData();
                    }
                })
                .c2(new Func1<String, g_2<BaseBean<UserBean>>>() {
                    @Override
                    public g_2<BaseBean<UserBean>> call(String s) {
                        HashMap<String, String> params = new HashMap<>();
                        // This request carries only the "face" field, holding the string returned
                        // by the upload.
                        params.put("face", s);
                        return mApiService.modifyUserInfo(params);
                    }
                })
                .c3(new Func1<BaseBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean call(BaseBean<UserBean> bean) {
                        return bean.getData();
                    }
                })
                .t0(RxSchedulers.applySchedulers());
    }
}
