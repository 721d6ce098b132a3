/*
 * Holds a privacy agreement and keeps the newest copy in SPUtils storage under
 * AppConstant.userPrivacyKey. getLocalPrivacy parses the stored JSON, or the bundled
 * user_privacy.json asset when nothing is stored. updatePrivacy compares a fetched agreement's
 * version with that local copy. When they differ it overwrites the stored JSON, so the next
 * getLocalPrivacy returns the fetched agreement.
 */
package com.melrevex.fxvip.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.app.AppConstant;

import java.io.Serializable;
import java.util.List;

public class PrivacyBean implements Serializable {
    private String add_time;
    private List<String> content;
    private int type;
    private String type_name;
    private String update_url;
    private String version;

    /**
     * 读取本地保存的隐私协议，没有就从user_privacy.json拿
     */
    public static PrivacyBean getLocalPrivacy() {
        // The asset is read on every call, even when a stored value exists, because Java evaluates
        // the default argument before getString runs.
        String localPrivacyBeanStr = SPUtils.getInstance().getString(AppConstant.userPrivacyKey, ResourceUtils.readAssets2String("user_privacy.json"));
        return GsonUtils.fromJson(localPrivacyBeanStr, PrivacyBean.class);
    }

    /**
     * 接口获取隐私协议后，判断版本号与本地协议是否一至
     *
     * @return 版本不一致返回 true 一致返回 false
     */
    public static boolean updatePrivacy(PrivacyBean privacyBean) {
        PrivacyBean localPrivacy = getLocalPrivacy();
        // TextUtils.equals treats two nulls as equal, so null against null keeps the local copy.
        // With local "1.0" and fetched "1.1" the fetched bean is stored and true is returned.
        // privacyBean must not be null, and the local JSON must parse to an object.
        if (!TextUtils.equals(privacyBean.getVersion(), localPrivacy.getVersion())) {
            // 版本不一致，替换本地隐私协议
            SPUtils.getInstance().put(AppConstant.userPrivacyKey, GsonUtils.toJson(privacyBean));
            return true;
        }
        return false;
    }

    public String getAdd_time() {
        return add_time;
    }

    public List<String> getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getVersion() {
        return version;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
