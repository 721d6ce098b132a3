/*
 * TypeToken subclass whose generic supertype is List<OfflineCourseProgressBean>, letting Gson
 * deserialize that list type despite erasure.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.bean.OfflineCourseProgressBean
import com.google.gson.reflect.TypeToken

private class MainManagerActivityHandleOfflineVideoUploadSuccessOfflineCourseProgressBeanList1 :
    TypeToken<List<OfflineCourseProgressBean>?>()
