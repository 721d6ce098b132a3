/*
 * Shows a dialog fragment whose content is a Compose selectable-list bottom sheet. newInstance
 * packs the title, items and initial selection into the arguments bundle, and onCreateView reads
 * them back. setListener supplies the callback that gets each picked item. Confirming or
 * dismissing hides the sheet and dismisses the fragment. The listener lives only in a field, not
 * in the arguments.
 */
package com.melrevex.fxvip.flutter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.main.view.SelectableListBottomSheet

class ComposeBottomSheetDialog : DialogFragment() {
    private var title: String = ""
    private var items: ArrayList<String> = arrayListOf()
    private var initialSelection: String? = null
    private var listener: ((String) -> Unit)? = null

    /**
     * If this is never called, selections are ignored, because the listener is invoked
     * null-safely.
     */
    fun setListener(listener: (String) -> Unit) { this.listener = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments fall back to an empty title and an empty list, and the selection stays
        // null, so a bare instance still renders.
        title = arguments?.getString(KEY_TITLE) ?: ""
        items = arguments?.getStringArrayList(KEY_ITEMS) ?: arrayListOf()
        initialSelection = arguments?.getString(KEY_INITIAL_SELECTION)
        return ComposeView(requireContext()).apply {
            setContent {
                // open survives recomposition; setting it false hides the sheet before dismiss()
                // removes the fragment.
                val open = remember { mutableStateOf(true) }
                // Each tap is reported to the listener at once; confirm only closes and passes no
                // value.
                SelectableListBottomSheet(
                    visible = open.value,
                    onDismissRequest = { open.value = false; dismiss() },
                    title = title,
                    items = items,
                    selected = initialSelection,
                    onItemSelected = { listener?.invoke(it) },
                    onConfirm = { open.value = false; dismiss() }
                )
            }
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_ITEMS = "items"
        private const val KEY_INITIAL_SELECTION = "initial_selection"

        fun newInstance(
            title: String,
            items: ArrayList<String>,
            initialSelection: String?
        ): ComposeBottomSheetDialog {
            // Arguments are set before the fragment is shown, so onCreateView can read them; a
            // null initialSelection is stored as null.
            return ComposeBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putStringArrayList(KEY_ITEMS, items)
                    putString(KEY_INITIAL_SELECTION, initialSelection)
                }
            }
        }
    }
}
