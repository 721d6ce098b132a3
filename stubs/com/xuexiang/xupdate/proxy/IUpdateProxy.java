// Stand-in for XUpdate's IUpdateProxy (com.xuexiang.xupdate.proxy): what a prompter may do with
// the check it shows (UpdateManager implements it).
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {
    Context getContext();

    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener);
}
