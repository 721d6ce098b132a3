/*
 * TypeToken capturing List<SplashAdvertisingBean>, so Gson keeps the element type during
 * deserialization.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.bean.SplashAdvertisingBean
import com.google.gson.reflect.TypeToken

private class MainManagerActivityInitView1 : TypeToken<List<SplashAdvertisingBean>?>()
