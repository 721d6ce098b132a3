/*
 * Bottom sheet that lets the user pick an installed map app to open a place string. showMapDialog
 * stores the poi and shows the fragment under a fixed tag unless it is already added.
 * onViewCreated reveals one button per detected map app, or the web button when none is found.
 * Each button passes the poi to the matching MapUtils call and then dismisses. The poi is saved in
 * the instance state bundle, so it survives recreation.
 */
package com.melrevex.fxvip.ui.service.dialog

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogSelectMapBinding
import com.melrevex.fxvip.utils.MapUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 选择打开的地图类型
 */
@StabilityInferred(parameters = 0)
class SelectMapDialog : BottomSheetDialogFragment(R.layout.dialog_select_map) {

    /**
     * Set by showMapDialog or by state restore. The click handlers pass an empty string while it
     * is null.
     */
    private var poi : String? = null
    private val binding by FragmentViewBindingDelegate(DialogSelectMapBinding::class.java)
    private val dialogHeight by lazy { (ScreenUtils.getScreenHeight() * 0.85f).toInt() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment gets the poi only from this bundle, because the value comes from a
        // method call rather than from fragment arguments.
        if (savedInstanceState != null) {
            poi = savedInstanceState.getString(KEY_POI)
        }
        // setStyle must be called before the dialog is built, and onCreate runs before the dialog
        // is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.StyleBottomSheetDialogBg)
        // Back presses and outside taps do not close the sheet. Only the buttons dismiss it.
        isCancelable = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_POI, poi)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            ClickUtils.applySingleDebouncing(btConfirm) {
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }

            // Any detected app clears this flag. For example, with only Baidu installed, only
            // btBaidu becomes visible and the web button does not.
            var noMapAppInstalled = true

            if (MapUtils.isAmapInstalled(requireContext())) {
                noMapAppInstalled = false
                binding.btAmap.visibility = View.VISIBLE
            }
            if (MapUtils.isBaiduMapInstalled(requireContext())) {
                noMapAppInstalled = false
                binding.btBaidu.visibility = View.VISIBLE
            }
            if (MapUtils.isTencentMapInstalled(requireContext())) {
                noMapAppInstalled = false
                binding.btTencent.visibility = View.VISIBLE
            }
            if (noMapAppInstalled) {
                binding.btWeb.visibility = View.VISIBLE
            }

            // Listeners are attached to all four buttons whatever their visibility, but only the
            // visible buttons can be tapped.
            ClickUtils.applySingleDebouncing(binding.btWeb) {
                MapUtils.openAmapWeb(requireContext(), poi ?: "")
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }

            ClickUtils.applySingleDebouncing(binding.btAmap) {
                MapUtils.navigateToAmap(requireContext(), poi ?: "")
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }

            ClickUtils.applySingleDebouncing(binding.btBaidu) {
                MapUtils.navigateToBaiduMap(requireContext(), poi ?: "")
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }

            ClickUtils.applySingleDebouncing(binding.btTencent) {
                MapUtils.navigateToTencentMap(requireContext(), poi ?: "")
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    fun showMapDialog(fm: FragmentManager
                      , poi: String) {
        this.poi = poi
        // Skipping show when the fragment is already added avoids adding the same fragment twice.
        // The poi is still replaced, so the next tap uses the new value.
        if (!this.isAdded) {
            show(fm, TAG)
        }
    }

    companion object {
        /**
         * Used as the fragment tag in the FragmentManager.
         */
        private const val TAG = "SelectMapDialog"
        private const val KEY_POI = "poi"
    }
}
