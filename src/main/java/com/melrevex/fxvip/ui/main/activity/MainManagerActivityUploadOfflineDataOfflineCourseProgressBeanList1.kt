/*
 * TypeToken subclass with List<OfflineCourseProgressBean> as its generic supertype, used for Gson
 * list deserialization.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.bean.OfflineCourseProgressBean
import com.google.gson.reflect.TypeToken

private class MainManagerActivityUploadOfflineDataOfflineCourseProgressBeanList1 :
    TypeToken<List<OfflineCourseProgressBean>?>()
