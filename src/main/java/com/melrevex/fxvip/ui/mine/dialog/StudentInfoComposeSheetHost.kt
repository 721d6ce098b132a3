/*
 * Shows Compose bottom sheets over an Activity by adding a full-screen ComposeView to its
 * android.R.id.content frame. Each show call first tears down any view this host added, so at most
 * one sheet view from it is attached at a time. A dismiss request from a sheet calls dismiss,
 * which removes and disposes that view. Province choices are reported on every tap, while year
 * choices are held locally and reported only on confirm.
 */
package com.melrevex.fxvip.ui.mine.dialog

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.melrevex.fxvip.ui.main.view.SelectableListBottomSheet
import com.melrevex.fxvip.ui.main.view.SelectableProvinceBottomSheet

class StudentInfoComposeSheetHost(
    private val activity: Activity
) {
    /**
     * The view currently attached by this host, or null when nothing is showing.
     */
    private var composeView: ComposeView? = null

    private fun createComposeView(): ComposeView {
        // Clears any earlier sheet so repeated show calls do not stack overlays.
        dismiss()

        // The !! throws if the content frame is not found.
        val root = activity.findViewById<FrameLayout>(android.R.id.content)!!
        return ComposeView(activity).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            root.addView(
                this,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            composeView = this
        }
    }

    fun dismiss() {
        composeView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            // The view is detached from its parent first, then its composition is disposed
            // explicitly.
            view.disposeComposition()
        }
        composeView = null
    }

    @OptIn(ExperimentalMaterial3Api::class)
    fun showProvince(
        items: List<String>,
        selected: String?,
        onSelected: (String) -> Unit
    ) {
        val view = createComposeView()
        view.setContent {
            MaterialTheme {
                // onConfirm is a no-op here, so the caller learns the province only through
                // onItemSelected.
                SelectableProvinceBottomSheet(
                    visible = true,
                    onDismissRequest = { dismiss() },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
                    title = "高考省份",
                    currentProvince = null,
                    items = items,
                    selectedProvince = selected,
                    onItemSelected = onSelected,
                    onConfirm = {},
                    showCurrentProvince = false
                )
            }
        }
    }

    fun showYear(
        items: List<String>,
        selected: String?,
        onConfirm: (String) -> Unit
    ) {
        val view = createComposeView()
        view.setContent {
            MaterialTheme {
                // chosen starts as the caller's value and follows taps; on confirm, onConfirm runs
                // only if chosen is non-null, so with no initial value and no tap, confirming does
                // nothing.
                var chosen by remember { mutableStateOf(selected) }
                SelectableListBottomSheet(
                    visible = true,
                    onDismissRequest = { dismiss() },
                    title = "高考年份",
                    items = items,
                    selected = selected,
                    onItemSelected = { chosen = it },
                    onConfirm = { chosen?.let(onConfirm) }
                )
            }
        }
    }
}
