/*
 * Runs one screen that either adds a new shipping address or edits and deletes an existing one.
 * Edit mode is chosen only when the launching intent carries a serialized AddressBean.ResultsBean.
 * initView reads the extras, sets the mode and fills the form, then wires the clear icons and text
 * watchers. Every text change re-runs updateSaveButton, so the save button is clickable only while
 * all four fields are non-empty. saveAddress validates the input and hands a JsonObject (edit) or
 * an AddressBody (add) to the presenter. Each presenter result callback posts rxManager events and
 * finishes the activity; province, city and area are shared strings written by fillForm or the
 * picker and read by saveAddress.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.AddressBean
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.body.AddressBody
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityModifyAddressLayoutBinding
import com.melrevex.fxvip.ui.mine.contract.AddressContract
import com.melrevex.fxvip.ui.mine.model.AddressModel
import com.melrevex.fxvip.ui.mine.presenter.AddressPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.ModifyAddressView
import com.melrevex.fxvip.widget.NormalTitleBar
import com.melrevex.fxvip.widget.SwitchButton
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.pickerview.AddressProvider
import com.melrevex.fxvip.widget.pickerview.entity.PickerEntity
import com.melrevex.fxvip.widget.pickerview.utils.PickerCallBack
import com.melrevex.fxvip.widget.pickerview.view.LinkPickerView
import com.google.gson.JsonObject
import com.quick.qt.analytics.autotrack.ClickTracker

class ModifyAddressActivity : BaseAppActivity<AddressPresenter, AddressModel>(), AddressContract.View {
    /**
     * Set from the KEY_IS_NEED_REFRESH extra; when true, onAddAddressResult also posts the newly
     * created bean as addressItemClickMessage.
     */
    private var needRefresh = false
    /**
     * True only when initView found an address bean in the intent; it selects the modify or add
     * request, the title and the page name.
     */
    private var isEditMode = false
    /**
     * Mirrors the default switch through its listener; starts from bean.isDefault in edit mode or
     * hasNoAddress in add mode, and is sent as 1 or 0.
     */
    private var isDefaultAddress = false
    /**
     * Address being edited, null in add mode; saveAddress overwrites its fields in place, so
     * onModifyAddressResult posts the edited values.
     */
    private var addressBean: AddressBean.ResultsBean? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * The last picker choice, kept so reopening the picker preselects it through selectEntities;
     * these stay null until the first pick, even in edit mode.
     */
    private var provinceEntity: PickerEntity<*, *>? = null
    private var cityEntity: PickerEntity<*, *>? = null
    private var areaEntity: PickerEntity<*, *>? = null
    /**
     * Plain-text region parts sent to the server; fillForm copies them from the bean, and the
     * picker sets them from each entity's getText.
     */
    private var province: String? = null
    private var city: String? = null
    private var area: String? = null
    /**
     * Read from the KEY_HAS_NO_ADDRESS extra; in add mode, true presets the default switch on.
     */
    private var hasNoAddress = false
    private val viewBinding by BaseActivityViewBinding(ActivityModifyAddressLayoutBinding::class.java)
    // Filled by ModifyAddressActivity_ViewBinding through BaseActivity's ButterKnife.bind; the screen itself reads its views through viewBinding.
    @JvmField var mToolBar: NormalTitleBar? = null
    @JvmField var mModName: ModifyAddressView? = null
    @JvmField var mModPhone: ModifyAddressView? = null
    @JvmField var mModLocation: ModifyAddressView? = null
    @JvmField var mEtAddress: EditText? = null
    @JvmField var mTvBottomAddress: TextView? = null
    @JvmField var mTvTip: TextView? = null
    @JvmField var mIvAddressClear: ImageView? = null
    @JvmField var mIvPhoneClear: ImageView? = null
    @JvmField var mSwBtn: SwitchButton? = null
    private fun requireBinding() = viewBinding
    /**
     * One body instance is reused for the add request and filled field by field in saveAddress.
     */
    private val addressBody = AddressBody()
    /**
     * Preference key; once dismissAddressTip stores true here, initView no longer shows the tip.
     */
    private val addressTipKey = "address_tip"
    private var tags: String? = ""
    private var originalAddress = ""
    /**
     * Concatenation of the submitted fields built in edit mode, posted as addressMessageStatics by
     * onModifyCourseAddressResult.
     */
    private var addressSummary = ""
    /**
     * The phone and address clear icons that hideClearIconsExcept walks; filled by initClearIcons.
     */
    private val clearIcons = ArrayList<ImageView>()


    /**
     * 隐藏除指定视图外的清除按钮
     */
    private fun hideClearIconsExcept(view: View) {
        // Matching is by view id, so a view that is not one of the icons, such as the name field
        // or the location row, hides both icons.
        for (clearIcon in clearIcons) {
            if (view.id != clearIcon.id) {
                clearIcon.visibility = View.GONE
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftInput() {
        // The input method manager is fetched once and cached for later calls.
        if (inputMethodManager == null) {
            inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        }
        // The keyboard is hidden only when some view has focus and is attached to a window;
        // otherwise nothing happens.
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val windowToken = currentFocus.windowToken
            if (windowToken != null) {
                inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    private fun bindClickListeners() {
        // Each listener runs the screen action first and then reports the click to ClickTracker.
        requireBinding().addAddressText.setOnClickListener { view ->
            saveAddress()
            ClickTracker.trackViewOnClick(view)
        }
        requireBinding().tipText.setOnClickListener { view ->
            dismissAddressTip()
            ClickTracker.trackViewOnClick(view)
        }
        requireBinding().maLocation.setOnClickListener { view ->
            showLocationPicker()
            ClickTracker.trackViewOnClick(view)
        }
        requireBinding().ivPhoneClear.setOnClickListener { view ->
            clearTextFor(view)
            ClickTracker.trackViewOnClick(view)
        }
        requireBinding().ivAddressClear.setOnClickListener { view ->
            clearTextFor(view)
            ClickTracker.trackViewOnClick(view)
        }
    }

    /**
     * 初始化清除按钮
     */
    private fun initClearIcons() {
        // Cleared first so a repeated call cannot add the same icons twice.
        clearIcons.clear()
        clearIcons.add(requireBinding().ivPhoneClear)
        clearIcons.add(requireBinding().ivAddressClear)
    }

    /**
     * 初始化EditText并设置添加监听事件
     */
    private fun bindTextWatchers() {
        requireBinding().maName.addTextWatcher(MyEtWatcher(requireBinding().maName))
        requireBinding().maContact.addTextWatcher(MyEtWatcher(requireBinding().maContact))
        requireBinding().etAddress.addTextChangedListener(MyEtWatcher(requireBinding().etAddress))


        // Caps input at 10 characters for the name and 11 for the phone number.
        requireBinding().maName.setEtMaxLength(10)
        requireBinding().maContact.setEtMaxLength(11)
        // Focus changes show the focused field's clear icon and hide the other; focusing the name
        // hides both.
        requireBinding().maName.addOnFocusChange(MyEtFocusListener(requireBinding().maName))
        requireBinding().maContact.addOnFocusChange(MyEtFocusListener(requireBinding().maContact))
        requireBinding().etAddress.onFocusChangeListener = MyEtFocusListener(requireBinding().etAddress)

        requireBinding().defaultSwitch.setOnCheckedChangeListener { _, isChecked ->
            isDefaultAddress = isChecked
        }
    }

    /**
     * The name, phone and address are trimmed, so a value of only spaces such as "  " counts as
     * empty; the location text is checked untrimmed.
     */
    private fun isFormComplete(): Boolean {
        return !TextUtils.isEmpty(requireBinding().maName.getEditTextToSting().trim()) &&
                !TextUtils.isEmpty(requireBinding().maContact.getEditTextToSting().trim()) &&
            !TextUtils.isEmpty(requireBinding().etAddress.text.toString().trim()) &&
            !TextUtils.isEmpty(requireBinding().maLocation.getTxtToString())
    }

    /**
     * A gray, non-clickable button ignores taps, so saveAddress runs only after every field has
     * content.
     */
    private fun updateSaveButton() {
        if (isFormComplete()) {
            requireBinding().addAddressText.setBackgroundResource(R.drawable.selector_tvbutton_blue_r22)
            requireBinding().addAddressText.setClickable(true)
        } else {
            requireBinding().addAddressText.setBackgroundResource(R.drawable.shape_solid_gray_r22)
            requireBinding().addAddressText.setClickable(false)
        }
    }

    /**
     * 保存地址信息
     */
    fun saveAddress() {
        // Validation below uses the raw, untrimmed text and stops at the first failing rule with a
        // warning toast.
        val name = requireBinding().maName.getEditTextToSting()
        val mobile = requireBinding().maContact.getEditTextToSting()
        val regionText = requireBinding().maLocation.getTxtToString()
        val address = requireBinding().etAddress.text.toString()
        if (TextUtils.isEmpty(name)) {
            showWarningToast(resources.getString(R.string.please_input_receiver))
            return
        }
        if (TextUtils.isEmpty(mobile)) {
            showWarningToast(resources.getString(R.string.please_input_contact_phone))
            return
        }
        // The number must match the exact mobile pattern of the utilcode RegexUtils helper, not
        // just be digits.
        if (!RegexUtils.isMobileExact(mobile)) {
            showWarningToast(resources.getString(R.string.please_input_valid_phone))
            return
        }
        if (TextUtils.isEmpty(regionText)) {
            showWarningToast(resources.getString(R.string.please_select_location))
            return
        }
        if (TextUtils.isEmpty(address)) {
            showWarningToast(resources.getString(R.string.please_write_location))
            return
        }
        // The length counts every character including spaces: "Rm 1" (4) is rejected, while "Rm
        // 12" (5) passes.
        if (address.length < 5) {
            showWarningToast(resources.getString(R.string.address_length_5))
            return
        }
        if (isEditMode) {
            // In edit mode, a missing bean or uuid ends the save silently, with no toast.
            val bean = addressBean ?: return
            val uuid = bean.uuid ?: return
            bean.name = name
            bean.mobile = mobile
            bean.province = province
            bean.city = city
            bean.area = area
            bean.location = address
            bean.isDefaultInt = if (isDefaultAddress) 1 else 0
            // The update request carries the same values as the bean, with is_default sent as 1 or
            // 0.
            val jsonObject = JsonObject()
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("mobile", mobile)
            jsonObject.addProperty("province", province)
            jsonObject.addProperty("city", city)
            jsonObject.addProperty("area", area)
            jsonObject.addProperty("location", address)
            jsonObject.addProperty(
                "is_default",
                if (isDefaultAddress) 1 else 0
            )
            presenter.modifyAddress(uuid, jsonObject)
            // Built after the request is sent; any null region part appears as the text "null" in
            // this summary.
            addressSummary = name + mobile + province + city + area + address
        } else {
            // In add mode the reused AddressBody is filled and sent; the result arrives in
            // onAddAddressResult.
            addressBody.name = name
            addressBody.mobile = mobile
            addressBody.province = province
            addressBody.city = city
            addressBody.area = area
            addressBody.location = address
            addressBody.is_default =
                if (isDefaultAddress) 1 else 0
            presenter.addAddress(addressBody)
        }
    }

    private fun updateClearIcon(s: String?, view: ImageView) {
        // Null or empty text hides the icon; any content shows it.
        view.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
    }

    /**
     * Asks list screens to reload with an empty payload, confirms, and closes this screen.
     */
    override fun onDeleteAddressResult(bean: BaseBean<*>?) {
        rxManager.postEvent(AppConstant.addressMessageRefreshList, "")
        ToastUtils.show(resources.getString(R.string.delete_success))
        finish()
    }



    override fun onAddAddressResult(bean: AddressBean.ResultsBean?) {
        rxManager.postEvent(AppConstant.addressMessageRefreshList, "")
        if (needRefresh) {
            rxManager.postEvent(AppConstant.addressItemClickMessage, bean)
        }
        ToastUtils.show(resources.getString(R.string.save_success))
        finish()
    }

    /**
     * Required by AddressContract.View; this screen takes no action on this result.
     */
    override fun onCourseAddressResult(bean: AddressBean.ResultsBean?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_address_layout
    }


    /**
     * Attaches this view and the model to the presenter, which the add, modify and delete calls
     * rely on.
     */
    override fun initData() {
        presenter.attach(this, model)
    }

    override fun showAddressList(bean: AddressBean?) {

    }

    /**
     * Posts the bean that saveAddress already updated, so order screens receive the edited
     * address.
     */
    override fun onModifyAddressResult(bean: BaseBean<*>?) {
        rxManager.postEvent(AppConstant.addressMessageRefreshList, "")
        rxManager.postEvent(AppConstant.refreshOrderAddress, addressBean)
        ToastUtils.show(resources.getString(R.string.save_success))
        finish()
    }

    /**
     * 填充数据
     */
    private fun fillForm() {
        // Does nothing in add mode. Region parts are joined without separators here, unlike the
        // space-separated picker label.
        val bean = addressBean ?: return
        province = bean.province
        city = bean.city
        area = bean.area
        isDefaultAddress = bean.isDefault
        requireBinding().maName.setEdTxt(bean.name)
        requireBinding().maContact.setEdTxt(bean.mobile)
        requireBinding().maLocation.setTextTxt(province + city + area)
        requireBinding().etAddress.setText(bean.location)
    }

    fun dismissAddressTip() {
        requireBinding().tipText.setVisibility(View.GONE)
        SPUtils.getInstance().put(addressTipKey, true)
    }

    fun clearTextFor(view: View) {
        when (view.id) {
            R.id.iv_phone_clear -> requireBinding().maContact.getEditText().setText("")
            R.id.iv_address_clear -> requireBinding().etAddress.setText("")
        }
    }

    /**
     * Attached to the name, phone and address fields; every change re-checks the save button, and
     * the phone and address fields also toggle their own clear icon.
     */
    private inner class MyEtWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            updateSaveButton()
            val activity = this@ModifyAddressActivity
            if (view.id == R.id.ma_contact) {
                val content = activity.requireBinding().maContact.getEditTextToSting()
                updateClearIcon(content, activity.requireBinding().ivPhoneClear)
            } else if (view.id == R.id.et_address) {
                val content = activity.requireBinding().etAddress.text.toString()
                updateClearIcon(content, activity.requireBinding().ivAddressClear)
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    /**
     * 焦点变化时更新清除按钮的显示
     */
    private inner class MyEtFocusListener(modifyAddressView: View) : View.OnFocusChangeListener {
        /**
         * The watched view is stored because onFocusChange's own parameter shadows this name; the
         * checks below read the stored one.
         */
        private val view: View = modifyAddressView

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val activity = this@ModifyAddressActivity
            // Runs on both gaining and losing focus, since hasFocus is not checked.
            if (this.view.id == R.id.ma_contact) {
                val contactStr = activity.requireBinding().maContact.getEditTextToSting()
                activity.updateClearIcon(contactStr, activity.requireBinding().ivPhoneClear)
                // Passing the icon itself keeps it and hides the other icon.
                hideClearIconsExcept(activity.requireBinding().ivPhoneClear)
            } else if (this.view.id == R.id.et_address) {
                val addressStr = activity.requireBinding().etAddress.text.toString()
                activity.updateClearIcon(addressStr, activity.requireBinding().ivAddressClear)
                hideClearIconsExcept(activity.requireBinding().ivAddressClear)
            } else if (this.view.id == R.id.ma_name) {
                // No clear icon shares the name field's id, so both icons are hidden.
                hideClearIconsExcept(this.view)
            }
        }
    }

    /**
     * Posts the edit summary and a list refresh, then closes the screen.
     */
    override fun onModifyCourseAddressResult(bean: BaseBean<*>?) {
        rxManager.postEvent(AppConstant.addressMessageStatics, addressSummary)
        rxManager.postEvent(AppConstant.addressMessageRefreshList, "")
        finish()
    }

    protected override fun getDefaultPageName(): PageName {
        // Before initView sets isEditMode it is false, so the page name is ADD_ADDRESS until then.
        return if (isEditMode) {
            PageName.EDIT_ADDRESS
        } else {
            PageName.ADD_ADDRESS
        }
    }

    override fun initView() {
        bindClickListeners()
        // The tip shows unless dismissAddressTip has stored true under addressTipKey.
        if (!SPUtils.getInstance().getBoolean(addressTipKey)) {
            requireBinding().tipText.visibility = View.VISIBLE
        }
        requireBinding().addAddressText.isClickable = false
        requireBinding().maContact.setNumberInputType()
        // Any failure while reading the extra yields null, so the screen falls back to add mode;
        // from API 33 the typed overload is used.
        val addressResult = try {
            val intent = intent
            if (intent == null) {
                null
            } else {
                // Sets the class loader so deserializing the extra can resolve the bean class.
                intent.setExtrasClassLoader(AddressBean.ResultsBean::class.java.classLoader)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        KEY_ADDRESS_BEAN,
                        AddressBean.ResultsBean::class.java
                    )
                } else {
                    intent.getSerializableExtra(KEY_ADDRESS_BEAN) as? AddressBean.ResultsBean
                }
            }
        } catch (_: Throwable) {
            null
        }
        addressBean = addressResult
        hasNoAddress = getIntent().getBooleanExtra(KEY_HAS_NO_ADDRESS, false)
        needRefresh = getIntent().getBooleanExtra(KEY_IS_NEED_REFRESH, false)
        tags = intent.getStringExtra(KEY_TAGS)
        val bean = addressBean
        // Add mode: the gray button, a hidden delete action, and the default switch preset from
        // hasNoAddress.
        if (bean == null) {
            isEditMode = false
            requireBinding().addAddressText.setBackgroundResource(R.drawable.shape_solid_gray_r22)
            requireBinding().titleBar.setRightVisibility(false)
            requireBinding().defaultSwitch.setChecked(hasNoAddress)
            isDefaultAddress = hasNoAddress
        } else {
            originalAddress = bean.name + bean.mobile +
                bean.province + bean.city +
                    bean.area + bean.location
            isEditMode = true
            // Edit mode starts with the enabled button style and shows the title bar's right
            // action for deletion.
            requireBinding().addAddressText.setBackgroundResource(R.drawable.selector_tvbutton_blue_r22)
            requireBinding().titleBar.setRightVisibility(true)
            requireBinding().defaultSwitch.setChecked(bean.isDefault)
            // The right action asks for confirmation; confirming deletes by uuid, a null uuid does
            // nothing, and success arrives in onDeleteAddressResult.
            requireBinding().titleBar.setRightClick { view ->
                CommonDialog.Builder(this@ModifyAddressActivity)
                    .setMessage(resources.getString(R.string.delete_address_tip))
                    .setConfirmText(resources.getString(R.string.delete_message))
                    .setCancelText(resources.getString(R.string.dialog_cancel))
                    .setListener(object : CommonDialog.OnListener {
                        override fun onConfirm(dialog: Dialog) {
                            val uuid = bean.uuid
                            if (uuid != null) {
                                presenter.deleteAddress(uuid)
                            }
                        }

                        override fun onCancel(dialog: Dialog) {}
                    })
                    .show()
                ClickTracker.trackViewOnClick(view)
            }
        }
        if (isEditMode) {
            requireBinding().titleBar.setTitleTxt(resources.getString(R.string.edit_address))
            // The form is filled before the watchers are bound, so filling does not fire them;
            // updateSaveButton then reflects the loaded values.
            fillForm()
            updateSaveButton()
        } else {
            requireBinding().titleBar.setTitleTxt(resources.getString(R.string.add_goods_address))
        }
        // Icons and watchers are wired after filling; the final updateSaveButton sets the button
        // state for both modes.
        initClearIcons()
        bindTextWatchers()
        updateSaveButton()
    }

    /**
     * 展示地址选择的器
     */
    fun showLocationPicker() {
        // The keyboard is hidden first so the picker is not covered.
        hideSoftInput()
        LinkPickerView(this, AddressProvider(), object : PickerCallBack<PickerEntity<*, *>> {
            override fun onSelect(option1: PickerEntity<*, *>, option2: PickerEntity<*, *>, option3: PickerEntity<*, *>) {
                provinceEntity = option1
                cityEntity = option2
                areaEntity = option3
                // The label joins the three parts with spaces, such as "A B C", while province,
                // city and area store each part separately.
                requireBinding().maLocation.setTextTxt(provinceEntity?.getText() + " " + cityEntity?.getText() + " " + areaEntity?.getText())
                province = provinceEntity?.getText()
                city = cityEntity?.getText()
                area = areaEntity?.getText()
                updateSaveButton()
            }

            override fun onCancel() {
            }
        })
            .selectEntities(provinceEntity, cityEntity, areaEntity)
            .show()
        // The location row is not a clear icon, so both clear icons are hidden while the picker is
        // shown.
        hideClearIconsExcept(requireBinding().maLocation)
    }

    companion object {
        private const val KEY_HAS_NO_ADDRESS = "hasNoAddress"
        private const val KEY_IS_NEED_REFRESH = "isNeedRefresh"
        private const val KEY_ADDRESS_BEAN = "addressBean"
        private const val KEY_TAGS = "tags"

        @JvmStatic
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, ModifyAddressActivity::class.java))
        }

        @JvmStatic
        fun startWithAddress(activity: Context, addressBean: AddressBean.ResultsBean) {
            val intent = Intent(
                activity,
                ModifyAddressActivity::class.java
            )
            intent.putExtra(KEY_ADDRESS_BEAN, addressBean as java.io.Serializable)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startWithNoAddressFlag(activity: Context, hasNoAddress: Boolean) {
            val intent = Intent(
                activity,
                ModifyAddressActivity::class.java
            )
            intent.putExtra(KEY_HAS_NO_ADDRESS, hasNoAddress)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startWithFlags(activity: Context, hasNoAddress: Boolean, isNeedRefresh: Boolean) {
            val intent = Intent(
                activity,
                ModifyAddressActivity::class.java
            )
            intent.putExtra(KEY_HAS_NO_ADDRESS, hasNoAddress)
            intent.putExtra(KEY_IS_NEED_REFRESH, isNeedRefresh)
            activity.startActivity(intent)
        }
    }
}
