/*
 * Switches the launcher icon by enabling one activity alias and disabling the other through
 * PackageManager. saveNewIconName stores the wanted icon name, and applyIconChange, run on
 * SplashActivity, compares it with the stored applied name. A missing or blank value on either
 * side counts as DEFAULT_ICON. It then sets the target class of the passed intent, which it does
 * not start itself.
 */
package com.melrevex.fxvip.utils

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.internal.StabilityInferred
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.fxvip.ui.main.activity.DefaultAliasActivity
import com.melrevex.fxvip.ui.main.activity.EventAliasActivity
import com.melrevex.fxvip.ui.main.activity.JumpMainActivity
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity
import com.melrevex.fxvip.ui.main.activity.SplashActivity
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object ChangeIconUtils {
    private const val KEY_ICON_NAME = "iconName"
    private const val KEY_NEW_ICON_NAME = "newIconName"
    private const val DEFAULT_ICON = "AppIcon-Default"

    @JvmStatic
    fun saveNewIconName(newIconName: String?){
        // Null is stored as an empty string, which reads back as DEFAULT_ICON.
        KVDataPersistenceUtils.writeValue(KVDataPersistenceUtils.cache, KEY_NEW_ICON_NAME, newIconName ?: "")
    }

    @JvmStatic
    fun SplashActivity.applyIconChange(intent: Intent) {
        val newIconName = KVDataPersistenceUtils.readValue(KVDataPersistenceUtils.cache, KEY_NEW_ICON_NAME, String::class.java)?.takeIf { it.isNotBlank() } ?: DEFAULT_ICON
        val iconName = KVDataPersistenceUtils.readValue(KVDataPersistenceUtils.cache, KEY_ICON_NAME, String::class.java)?.takeIf { it.isNotBlank() } ?: DEFAULT_ICON
        // Trace: applied AppIcon-Default and wanted X takes the second branch, enables
        // EventAliasActivity and records X; the next run sees X and X and takes else.
        when {
            iconName != DEFAULT_ICON && newIconName == DEFAULT_ICON -> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, DefaultAliasActivity::class.java.name),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EventAliasActivity::class.java.name),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                KVDataPersistenceUtils.writeValue(KVDataPersistenceUtils.cache, KEY_ICON_NAME, DEFAULT_ICON)
                // Only after a switch does the intent go to JumpMainActivity as a new document;
                // otherwise it goes straight to MainManagerActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                intent.setClass(this, JumpMainActivity::class.java)
            }
            iconName == DEFAULT_ICON && newIconName != DEFAULT_ICON -> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, DefaultAliasActivity::class.java.name),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EventAliasActivity::class.java.name),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                KVDataPersistenceUtils.writeValue(KVDataPersistenceUtils.cache, KEY_ICON_NAME, newIconName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                intent.setClass(this, JumpMainActivity::class.java)
            }
            else -> {
                intent.setClass(this, MainManagerActivity::class.java)
            }
        }
    }
}
