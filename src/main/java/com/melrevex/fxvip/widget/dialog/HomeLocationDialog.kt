/*
 * Shows a bottom dialog that lists provinces in a RecyclerView next to an index bar keyed by each
 * item's baseIndexTag. Tapping a row or matching an area code puts that province's name in the
 * header and reports it through LocationHelper. The list and the index bar follow each other both
 * ways: pressing an index scrolls the list, and a scroll state change moves the bar's indicator to
 * the first visible row. Index jumps and code matching only find something after setProvinces has
 * filled the adapter. show registers the dialog with AppGrayModeManager, and cancel and dismiss
 * unregister it.
 */
package com.melrevex.fxvip.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.databinding.DialogHomeLocationBinding
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.viewBindingInflate
import com.melrevex.fxvip.widget.HomeLocationIndexBar
import com.melrevex.fxvip.widget.adapter.HomeLocationProvinceAdapter

class HomeLocationDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {
    interface LocationHelper {
        fun onProvinceSelected(province: ProvinceBean.Province)

        fun onLocateRetry()
    }

    private val binding by viewBindingInflate(DialogHomeLocationBinding::inflate)
    /**
     * The adapter starts empty and is filled by setProvinces. On a click the helper is told first,
     * then the header label changes, then cancel closes the dialog. locationHelper is read at
     * click time, so it may be set after construction.
     */
    private val provinceAdapter = HomeLocationProvinceAdapter(listOf()).apply {
        setOnItemClickListener { adapter, view, position ->
            locationHelper?.onProvinceSelected(data[position])
            binding.tvCurrentProvince.text = data[position].province
            cancel()
        }
    }
    /**
     * Kept as a field so the scroll listener can ask for the first visible position.
     */
    private val layoutManager = LinearLayoutManager(context)

    init {
        binding.rcvProvinceList.adapter = provinceAdapter
        binding.rcvProvinceList.layoutManager = layoutManager
        ViewTouchDelegateUtils.setViewsDelegate(binding.ivClose, binding.tvRetryLocate)
        binding.ivClose.setOnClickListener {
            cancel()
        }
        binding.indexBar.setmOnIndexPressedListener(object : HomeLocationIndexBar.onIndexPressedListener {
            // Releasing the index bar does nothing.
            override fun onIndexReleased() {

            }

            override fun onIndexPressed(index: Int, text: String) {
                // Finds the first row whose baseIndexTag equals the pressed text. If no row has it
                // (-1), nothing scrolls. The scroll distance assumes every row is as tall as the
                // first attached child. For example, with 100px rows, a target at position 12 and
                // a current offset of 300, it scrolls by 900.
                provinceAdapter.data.indexOfFirst {
                    it.baseIndexTag == text
                }.takeIf { it != -1 }?.let { jumpLocation ->
                    binding.rcvProvinceList.run {
                        // Scroll from the current offset to the first item of the pressed index
                        scrollBy(0, getChildAt(0).measuredHeight * jumpLocation - computeVerticalScrollOffset())
                    }
                }
            }
        })
        binding.rcvProvinceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The indicator is updated only when the scroll state changes, not on every
                // scrolled pixel.
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val itemsDetail = provinceAdapter.data
                binding.indexBar.setCurrentIndicator(itemsDetail[firstVisibleItemPosition].baseIndexTag)
            }
        })
        binding.tvRetryLocate.setOnClickListener {
            // The dialog is cancelled before the helper is asked to locate again.
            cancel()
            locationHelper?.onLocateRetry()
        }
        // Tapping the current-location background closes the dialog without selecting anything.
        binding.decorationCurrentLocationBackground.setOnClickListener {
            cancel()
        }
    }

    /**
     * When this is null, a selection only updates the header label.
     */
    var locationHelper: LocationHelper? = null

    /**
     * Replaces the adapter's list. Index jumps and selectProvinceByAdCode search this data.
     */
    fun setProvinces(provinces: List<ProvinceBean.Province>) {
        provinceAdapter.setNewData(provinces)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pins the window to the bottom at full width, with its height wrapping the content.
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.SelectSubjectDialogStyle)
            setCancelable(true)
            attributes.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // The cap is 85% of the screen height, e.g. 1700px on a 2000px screen. It is used both as
        // the layout's maxHeight and as spaceBottom's top margin.
        val maxHeight = (DisplayUtil.getScreenHeight(context) * 0.85f).toInt()
        try {
            binding.layout.run {
                // If the view has no layout params yet, they are built by reflection through the
                // no-arg constructor. Any exception is logged, and this step is skipped.
                val params = layoutParams ?: ViewGroup.LayoutParams::class.java.getDeclaredConstructor().let {
                    it.isAccessible = true
                    it.newInstance()
                }
                this.maxHeight = maxHeight
                layoutParams = params
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
        try {
            // Pushes spaceBottom down by the same capped height, using a top margin.
            binding.spaceBottom.run {
                val params = layoutParams as? ConstraintLayout.LayoutParams
                    ?: ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().let {
                        it.isAccessible = true
                        it.newInstance()
                    }
                params.setMargins(0, maxHeight, 0, 0)
                layoutParams = params
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
    }

    override fun show() {
        super.show()
        // Registration happens only after the window has been shown.
        AppGrayModeManager.registerDialog(this)
    }

    override fun cancel() {
        // The dialog is unregistered before it closes, on both the cancel and the dismiss path.
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    /**
     * Only the first two digits are kept, padded with "0000", e.g. "110105" becomes "110000". The
     * first province whose goide_code matches is selected. Codes of three characters or fewer, or
     * with no match, change nothing.
     */
    fun selectProvinceByAdCode(adCode: String) {
        // Because the length is at least 4 here, taking the first two characters cannot go out of
        // range.
        if (adCode.length > 3) {
            "${adCode.substring(0, 2)}0000".let { provinceCode ->
                provinceAdapter.data.find {
                    (provinceCode == it.goide_code)
                        .takeIf { it }
                        ?.let {
                            it
                        } ?: false
                }
            }.let { province ->
                province?.let { item ->
                    binding.tvCurrentProvince.text = province.province
                    // The helper gets the matched item just as on a tap, but the dialog stays
                    // open.
                    locationHelper?.onProvinceSelected(item)
                }
            }
        }
    }
}
