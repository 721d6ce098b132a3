/*
 * Shows and changes the delivery address tied to one course, with two tabs below it: a book list
 * and an already-sent list. initView reads the course id, builds the fragments and tabs,
 * subscribes to address-picked and network-error events, and asks the presenter for the course
 * address. The presenter's callbacks toggle between the empty-address view and the filled address
 * card. Picking an address elsewhere posts an event here, which sends a modify request and then
 * reloads the address when the request succeeds.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.AddressBean
import com.melrevex.fxvip.bean.AddressBean.ResultsBean
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.TabEntity
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityMyExpressageLayoutBinding
import com.melrevex.fxvip.ui.mine.contract.AddressContract
import com.melrevex.fxvip.ui.mine.fragment.HasSendFragment
import com.melrevex.fxvip.ui.mine.fragment.MyBookListFragment
import com.melrevex.fxvip.ui.mine.model.AddressModel
import com.melrevex.fxvip.ui.mine.presenter.AddressPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.google.gson.JsonObject

/**
 * 快递信息
 */
class MyExpressageActivity : BaseAppActivity<AddressPresenter, AddressModel>(), AddressContract.View {
    companion object {
        /**
         * Intent key for the course id. initView reads it into courseId, which every presenter
         * call then uses.
         */
        private const val EXTRA_COURSE_ID = "courseId"
        @JvmStatic
        fun start(context: Context, courseId: String?) {
            context.startActivity(Intent(context, MyExpressageActivity::class.java).putExtra(
                EXTRA_COURSE_ID, courseId))
        }
    }
    private val binding by BaseActivityViewBinding(ActivityMyExpressageLayoutBinding::class.java)

    /**
     * 当前使用的地址
     */
    private var selectedAddress: AddressBean.ResultsBean? = null

    /**
     * Stays null until initView copies it from the launching intent, so presenter calls must not
     * run before initView.
     */
    @JvmField
    var courseId: String? = null
    private val tabEntities = ArrayList<CustomTabEntity>()
    private var myBookListFragment: MyBookListFragment? = null
    private var hasSendFragment: HasSendFragment? = null
    private val tabTitles = arrayOf("我的书单", "已寄送")

    override fun getLayoutId(): Int {
        return R.layout.activity_my_expressage_layout
    }

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun getDefaultPageName(): PageName {
        return PageName.VIEW_EXPRESS
    }

    override fun initView() {
        courseId = intent.getStringExtra(EXTRA_COURSE_ID)
        initFragments()
        initTab()
        // Handles an address chosen on another screen. Any payload that is not a ResultsBean
        // clears selectedAddress and is ignored. Otherwise its six fields go into a JSON body for
        // modifyCourseAddress, whose success reaches onModifyCourseAddressResult.
        rxManager.subscribeEvent<Any>(AppConstant.addressItemClickMessage) { `object`: Any? ->
            selectedAddress = if (`object` is ResultsBean) {
                `object`
            } else {
                null
            }
            if (selectedAddress == null) {
                return@subscribeEvent
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("name", selectedAddress!!.name)
            jsonObject.addProperty("mobile", selectedAddress!!.mobile)
            jsonObject.addProperty("province", selectedAddress!!.province)
            jsonObject.addProperty("city", selectedAddress!!.city)
            jsonObject.addProperty("area", selectedAddress!!.area)
            jsonObject.addProperty("location", selectedAddress!!.location)
            presenter.modifyCourseAddress(courseId, jsonObject)
        }
        // The event is global, so only the activity on top of the stack shows the retry view, and
        // retrying reloads only the course address.
        rxManager.subscribeEvent<Any>(AppConstant.eventNetworkError) {
            if (isTopActivity(this@MyExpressageActivity))
                networkErrorView.tryAgain(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        loadAddress()
                    }
                })
        }

        binding.editView.setOnClickListener(::onViewClicked)
        binding.addressView.setOnClickListener(::onViewClicked)
        binding.emptyAddressView.setOnClickListener(::onViewClicked)
        loadAddress()
    }

    private fun loadAddress() {
        presenter.getCourseAddress(courseId)
    }

    /**
     * Both fragments are created up front, but switchTab(0) attaches only the book list. The sent
     * list is added the first time its tab is chosen.
     */
    private fun initFragments() {
        myBookListFragment = MyBookListFragment.newInstance()

        // 已寄送
        hasSendFragment = HasSendFragment.newInstance()

        switchTab(0)
    }

    /**
     * Hides both fragments, then adds the chosen one if it is not yet attached and shows it. A
     * position other than 0 or 1 leaves both hidden. The commit allows state loss, so a switch
     * made after the state is saved may be dropped on restore.
     */
    fun switchTab(position: Int) {
        var fragment: Fragment
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        hideFragments(transaction)
        when (position) {
            0 -> {
                fragment = myBookListFragment ?: return

                if (!fragment.isAdded) {
                    transaction.add(R.id.content, fragment)
                }
                transaction.show(fragment)
            }
            1 -> {
                fragment = hasSendFragment ?: return

                if (!fragment.isAdded) {
                    transaction.add(R.id.content, fragment)
                }
                transaction.show(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        if (myBookListFragment != null) transaction.hide(myBookListFragment!!)
        if (hasSendFragment != null) transaction.hide(hasSendFragment!!)
    }

    /**
     * Clears the entries first, so calling this again does not duplicate the two tabs. Tab index 0
     * and 1 map straight onto switchTab positions.
     */
    private fun initTab() {
        tabEntities.clear()
        for (title in tabTitles) {
            tabEntities.add(TabEntity(title, 0, 0))
        }
        binding.tabLayout.setTabData(tabEntities)
        binding.tabLayout.currentTab = 0
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchTab(position)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Reached from the empty-address button. If the user already has saved addresses, the picker
     * list opens; otherwise the add-address screen opens.
     */
    override fun showAddressList(data: AddressBean?) {
        if (data != null && data.getResults().size > 0) {
            AddressListActivity.startHidden(this, true)
        } else {
            ModifyAddressActivity.startWithFlags(this, true, true)
        }
    }

    /**
     * Redraws the card from selectedAddress and forces the filled state, without asking the server
     * again.
     */
    override fun onDeleteAddressResult(data: BaseBean<*>?) {
        showAddress(selectedAddress)
        updateEmptyState(true)
    }

    /**
     * A null result, or a result with an empty uuid, counts as no address and shows the add
     * prompt. The error view is hidden first, so a successful retry clears it.
     */
    override fun onCourseAddressResult(data: ResultsBean?) {
        hideNetworkErrorView()
        this.selectedAddress = data
        if (selectedAddress == null || TextUtils.isEmpty(selectedAddress?.uuid)) { //返回为空
            updateEmptyState(false)
        } else {
            updateEmptyState(true)
            showAddress(selectedAddress)
        }
    }

    override fun onAddAddressResult(data: ResultsBean?) {}

    override fun onModifyAddressResult(data: BaseBean<*>?) {}

    /**
     * The server response is not read here; reloading the course address is what brings the card
     * up to date.
     */
    override fun onModifyCourseAddressResult(data: BaseBean<*>?) {
        loadAddress()
    }

    /**
     * The edit button and the address card both go through the confirmation dialog. The empty view
     * instead fetches the address list with an empty argument to decide which screen to open.
     */
    private fun onViewClicked(view: View) {
        when (view.id) {
            R.id.edit_view -> { //编辑
                showModifyDialog()
            }
            R.id.empty_address_view -> { //添加
                presenter.getAddressList("")
            }
            R.id.address_view -> {
                showModifyDialog()
            }
        }
    }
    /**
     * Only confirming opens the address list. Cancelling just closes the dialog and changes
     * nothing.
     */
    private fun showModifyDialog() {
        CommonDialog.Builder(this)
            .setMessage(resources.getString(R.string.modify_expressage_tip))
            .setConfirmText(resources.getString(R.string.confirm_modify))
            .setCancelText(resources.getString(R.string.not_modify))
            .setListener(object : CommonDialog.OnListener {
                override fun onConfirm(dialog: Dialog) {
                    AddressListActivity.startHidden(this@MyExpressageActivity, true)
                }

                override fun onCancel(dialog: Dialog) {}
            })
            .show()
    }
    /**
     * Name and mobile are joined with three spaces, and the four address parts are joined with no
     * separator; for example "A", "B", "C", "D" shows as "ABCD". A null address leaves the old
     * text unchanged.
     */
    private fun showAddress(data: ResultsBean?) {
        if (data != null) {
            binding.tvNameMobile.text = (data.name + "   " + data.mobile)
            binding.tvAddress.text =
                (data.province + data.city + data.area + data.location)
        }
    }

    /**
     * The edit button appears only together with the address card, so editing is never offered
     * when there is no address.
     */
    private fun updateEmptyState(hasAddress: Boolean) {
        if (hasAddress) {
            binding.emptyAddressView.visibility = View.GONE
            binding.addressView.visibility = View.VISIBLE
            binding.editView.visibility = View.VISIBLE
        } else {
            binding.emptyAddressView.visibility = View.VISIBLE
            binding.editView.visibility = View.GONE
            binding.addressView.visibility = View.GONE
        }
    }
}
