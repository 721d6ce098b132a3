/*
 * Fetches sales-link data for a path on the IO dispatcher within the activity's lifecycleScope. It
 * shows a SalesLinkDialog on the main thread only when the call succeeds and returns data with
 * teacherInfo.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melrevex.fxvip.api.nonePreFixService
import com.melrevex.fxvip.ui.main.dialog.SalesLinkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AppCompatActivity.salesLinkRequest(param: String) {
    // The scope is cancelled when the activity is destroyed.
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            val basePar = nonePreFixService.fetchByPath(param)
            if (basePar.isSuccess) {
                val teacherBean = basePar.data
                if (teacherBean != null && teacherBean.teacherInfo != null) {// 显示弹框
                    // Switches to the main thread, since the dialog must be built and shown there.
                    withContext(Dispatchers.Main) {
                        SalesLinkDialog(this@salesLinkRequest, basePar.data).show()
                    }
                }
            }
        } catch (ignored: Exception) {
            // Request failures are ignored.
        }
    }
}
