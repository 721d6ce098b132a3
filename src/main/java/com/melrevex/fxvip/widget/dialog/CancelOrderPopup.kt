/*
 * Bottom dialog that shows a list of cancellation reasons, lets the user pick one, and passes the
 * chosen item to a callback. All setup happens during construction. It caps the scroll area's
 * height, wires the close and save buttons, and builds one radio button per reason. Each button's
 * view id is that reason's index in the list, so the RadioGroup's checked id maps straight back to
 * an item. The save button stays disabled until the first checked change, after which
 * getCancelReansonBean resolves the selection for both enabling the button and the callback.
 */
package com.melrevex.fxvip.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CancelReansonBean
import com.melrevex.fxvip.databinding.PopupCancelOrderBinding
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.DialogViewBindingProperty
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 取消订单弹窗
 * 
 * 功能:
 * - 显示订单取消原因列表(单选按钮)
 * - 支持用户选择取消原因
 * 
 * 弹窗交互:
 * 1. 用户点击单选按钮:
 *    - 隐藏fmEtRoot区域
 *    - 有选中项时启用"保存"按钮
 * 
 * 2. 用户点击"保存":
 *    - 未选择原因时提示选择
 *    - 回调选中的原因
 *    - 弹窗关闭
 * 
 * 约束处理:
 * - ScrollView最大高度为屏幕高度的85%,防止弹窗过高
 * 
 * @param activity 父Activity
 */
@StabilityInferred(parameters = 0)
class CancelOrderPopup(
    activity: Activity,
    mReansonBeans: List<CancelReansonBean>,
    mCallBack: ICallBack2<CancelReansonBean,String>
) : BaseBottomDialog(activity) {

    private val callback = mCallBack

    /** 视图绑定 */
    private val binding by DialogViewBindingProperty(PopupCancelOrderBinding::class.java)
    /**
     * The list order fixes the radio button ids, so the list must keep its order for as long as
     * the dialog is in use.
     */
    private val reasonBeans = mReansonBeans
    
    /** 用户是否已选择原因 */
    private var hasSelected = false

    init {
        // callback, binding and reasonBeans are declared above this block, so they are already
        // initialized when it runs.
        binding.scrollView.apply {
            try {
                // Example: a screen 2400 px tall gives a maximum scroll height of 2040 px once
                // converted to an int.
                val screenHeight = DisplayUtil.getScreenHeight(this@CancelOrderPopup.context) * 0.85f
                when (val params = this.layoutParams) {
                    is ConstraintLayout.LayoutParams -> {
                        params.matchConstraintMaxHeight = screenHeight.toInt()
                        this.layoutParams = params
                    }
                    else -> {
                        // Non-constraint params are replaced with fresh ConstraintLayout params
                        // built through their no-argument constructor. If that fails, the catch
                        // below logs it and the scroll view keeps its old params.
                        val newParams =
                            ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                                .apply {
                                    isAccessible = true
                                }
                                .newInstance()
                        newParams.matchConstraintMaxHeight = screenHeight.toInt()
                        this.layoutParams = newParams

                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            
        }

        ViewTouchDelegateUtils.setViewDelegate(binding.ivClose)
        // 关闭按钮点击事件
        ClickUtils.applySingleDebouncing(binding.ivClose) { view ->
            this.cancel()
            ClickTracker.trackViewOnClick(view)
        }

        binding.btSave.apply {
            // Saving stays unavailable until checkView enables it.
            isEnabled = false
            ClickUtils.applySingleDebouncing(this) { view ->
                if (hasSelected) {
                    // With a selection, the callback gets the reason and null as its second
                    // argument, and only then is the dialog dismissed. If nothing resolves, the
                    // click is just tracked.
                    getCancelReansonBean()?.let {
                        callback.onResult(it,null)
                        this@CancelOrderPopup.dismiss()
                    }
                } else if (getCancelReansonBean() == null) {
                    ToastUtils.showToast("请选择取消原因")
                }
                ClickTracker.trackViewOnClick(view)
            }
        }


        loadItemView()
    }

    /**
     * 用户选择单选按钮回调
     * 
     * 处理逻辑:
     * 1. 隐藏fmEtRoot区域
     * 2. 标记用户已选择
     * 3. 有选中项时启用"保存"按钮
     */
    private fun checkView() {
        // The area is hidden on the first selection and nothing in this class shows it again.
        binding.fmEtRoot.visibility = View.GONE
        hasSelected = true
        // The button is enabled only when the checked id resolves to an item in the list.
        binding.btSave.isEnabled = getCancelReansonBean() != null
    }

    private fun getCancelReansonBean(): CancelReansonBean? {
        // 单选按钮的id即为原因在列表中的下标
        val valIndex = binding.radioGroup.checkedRadioButtonId
        // checkedRadioButtonId is -1 when nothing is checked. The first reason has id 0, so the
        // test is > -1; for example, checking the third button gives id 2 and returns
        // reasonBeans[2].
        if (valIndex > -1) {
            return reasonBeans[valIndex]
        }
        return null
    }

    /**
     * 加载取消原因列表
     * 
     * 功能:
     * 1. 对每个原因创建单选按钮,id为其下标
     * 2. 监听选中变化
     * 
     * 按钮布局:
     * - 宽度: MATCH_PARENT (填充宽度)
     * - 高度: 44dp
     */
    private fun loadItemView() {
        // 添加原因列表项
        val dp44 = DisplayUtil.dp2px(44f)
        // A single LayoutParams instance, 44 dp tall and full width, is passed to every addView
        // call.
        val layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            dp44
        )

        val mInflater = LayoutInflater.from(context)
        for (i in reasonBeans.indices) {
            val bean = reasonBeans[i]
            // Inflating with a null root drops the item layout's own root layout attributes, so
            // the size comes from the params passed to addView.
            val radioButton = mInflater.inflate(
                R.layout.component_popup_cancel_order_radiobutton,
                null
            ) as RadioButton
            radioButton.text = bean.name
            radioButton.id = i
            
            binding.radioGroup.addView(radioButton, layoutParams)
        }
        // 监听单选按钮选择事件
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            checkView()
            ClickTracker.trackRadioGroup(group, checkedId)
        }
        
    }
}
