/*
 * Shows the user's saved addresses in a list and lets them pick, edit or add one. The presenter
 * loads the list and returns it through showAddressList, which fills the shared datas list and
 * builds or refreshes the adapter. Tapping a row posts the chosen address on the rxManager event
 * bus and closes the screen. Events from other screens reload the list. The companion starters set
 * the intent extras that initView reads, so their keys must stay in step.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevex.common.adapter.OnItemClickListener
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.AddressBean
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityAddressInfoLayoutBinding
import com.melrevex.fxvip.ui.mine.adapter.AddressAdapter
import com.melrevex.fxvip.ui.mine.contract.AddressContract
import com.melrevex.fxvip.ui.mine.model.AddressModel
import com.melrevex.fxvip.ui.mine.presenter.AddressPresenter
import com.melrevex.fxvip.utils.extensions.BaseActivityViewBinding
import com.quick.qt.analytics.autotrack.ClickTracker

class AddressListActivity : BaseAppActivity<AddressPresenter, AddressModel>(),
    OnItemClickListener, AddressContract.View {

    private val bindingDelegate = BaseActivityViewBinding(ActivityAddressInfoLayoutBinding::class.java)
    private val binding by bindingDelegate
    private var mAddressAdapter: AddressAdapter? = null
    /**
     * Last address the user tapped; it stays null until a row is clicked and is what
     * finishWithResult posts.
     */
    private var addressListBeanResults: AddressBean.ResultsBean? = null
    private var addressSummary: String? = null
    private var receivedValue: String? = null
    private var isHideView = false
    private var courseId: String? = null
    private var fromTag: Int = 0
    /**
     * Read from the intent in initView; it can become null there, so showAddressList falls back to
     * an empty string.
     */
    private var selectUuid: String? = ""
    /**
     * Backing list for the adapter, cleared and refilled on every load.
     */
    private val datas = ArrayList<AddressBean.ResultsBean>()


    override fun getLayoutId(): Int {
        return R.layout.activity_address_info_layout
    }

    override fun initData() {
        // Must run before initView's getAddressList call, which goes through the presenter.
        presenter.attach(this, model)
    }

    override fun initView() {
        // Intent extras are read before the first load so the adapter is created with the right
        // checkable state and selected uuid.
        isHideView = intent.getBooleanExtra("isHideView", false)
        selectUuid = intent.getStringExtra("selectUuid")
        courseId = intent.getStringExtra("courseId")
        fromTag = intent.getIntExtra("fromTag", 0)
        getAddressList()

        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }

        rxManager.subscribeEvent<Any>(AppConstant.addressMessageRefreshList) {
            getAddressList()
        }

        rxManager.subscribeEvent<Any>(AppConstant.addressMessageStatics) {
            try {
                // A payload that is not a String is ignored, and the list still reloads below.
                receivedValue = it as String
            } catch (e: Exception) {
            }
            getAddressList()
        }
        rxManager.subscribeEvent<Any>(AppConstant.eventNetworkError) {
            // Only the activity on top shows the retry view, so one network error does not trigger
            // retries on every open screen.
            if (isTopActivity(this)) {
                networkErrorView.tryAgain {
                    getAddressList()
                }
            }
        }
        binding.ivBack.setBackClickListener {
            finishWithResult()
            ClickTracker.trackViewOnClick(it)
        }
        binding.tvAddAddress.setOnClickListener {
            openModify()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun getAddressList() {
        presenter.getAddressList("")
    }

    override fun showAddressList(bean: AddressBean?) {
        hideNetworkErrorView()
        datas.clear()
        // Null entries are dropped; a null bean or null results leaves datas empty, which shows
        // the no-address text below.
        bean?.results?.filterNotNull()?.let { datas.addAll(it) }
        // The adapter is built only on the first load; later loads refill datas and only notify
        // the existing adapter.
        if (mAddressAdapter == null) {
            mAddressAdapter = AddressAdapter(this, datas, R.layout.item_address)
            mAddressAdapter?.setCheckable(isHideView)
            mAddressAdapter?.setSelectedUuid(selectUuid ?: "")
            mAddressAdapter?.setOnItemClickListener(this)
            binding.recyclerView.adapter = mAddressAdapter
        } else {
            mAddressAdapter?.setCheckable(isHideView)
            mAddressAdapter?.notifyDataSetChanged()
        }
        binding.tvNoAddress.visibility = if (datas.size == 0) View.VISIBLE else View.GONE
    }

    override fun onDeleteAddressResult(bean: BaseBean<*>?) {
    }

    override fun onItemClick(view: View, position: Int) {
        // Assumes position is a valid index into datas, as given by the adapter.
        addressListBeanResults = datas[position]
        if (view.id == R.id.ll_address || view.id == R.id.ic_check) {
            // With fromTag 1, tapping a row neither posts the address nor closes the screen; only
            // the edit icon still works.
            if (1 == fromTag) {
                return
            }
            rxManager.postEvent(
                AppConstant.addressItemClickMessage,
                addressListBeanResults
            )
            try {
                // Built with nullable string concatenation, so a null field adds the text "null";
                // for example, name "A" with a null mobile starts "Anull".
                addressSummary = addressListBeanResults?.name + addressListBeanResults?.mobile +
                        addressListBeanResults?.province + addressListBeanResults?.city +
                        addressListBeanResults?.area + addressListBeanResults?.location
            } catch (e: Exception) {
            }

            // When rows are not checkable, the tapped uuid is marked selected in the adapter
            // before closing.
            if (!isHideView) {
                applySelection()
            }

            finish()
        } else if (view.id == R.id.iv_address_edit) {
            addressListBeanResults?.let { ModifyAddressActivity.startWithAddress(this, it) }
        }
    }

    // With an empty list, the current selection is posted back before closing.
    private fun finishWithResult() {
        // With addresses present nothing is posted. With none, addressListBeanResults is usually
        // still null, so listeners receive null.
        if (datas.size == 0) {
            rxManager.postEvent(
                AppConstant.refreshOrderAddress,
                addressListBeanResults
            )
        }
        finish()
    }

    /**
     * Acts only when both an adapter and a tapped address exist; otherwise it does nothing and the
     * screen stays open.
     */
    private fun applySelection() {
        val adapter = mAddressAdapter
        val selected = addressListBeanResults
        if (adapter != null && selected != null) {
            adapter.setSelectedUuid(selected.uuid)
            adapter.notifyDataSetChanged()
            finish()
        }
    }


    override fun onAddAddressResult(bean: AddressBean.ResultsBean?) {
    }

    override fun onModifyAddressResult(bean: BaseBean<*>?) {
    }

    override fun onCourseAddressResult(bean: AddressBean.ResultsBean?) {
    }

    /**
     * After a course address change, the last tapped address is marked selected and the screen
     * closes.
     */
    override fun onModifyCourseAddressResult(bean: BaseBean<*>?) {
        applySelection()
    }

    override fun onBackPressed() {
        // Posts the empty-list result before the default back handling closes the activity.
        finishWithResult()
        super.onBackPressed()
    }

    override fun getDefaultPageName(): PageName {
        return PageName.ADDRESS_LIST
    }

    fun openModify() {
        // An empty list opens the editor with the no-address flag set to true.
        if (datas.size == 0) {
            ModifyAddressActivity.startWithNoAddressFlag(this, true)
        } else {
            ModifyAddressActivity.start(this)
        }
    }

    companion object {

        /**
         * Each starter sets only its own extras; initView defaults the rest to false, null or 0.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AddressListActivity::class.java))
        }

        @JvmStatic
        fun startWithUuid(activity: Activity, uuid: String?) {
            val intent = Intent(activity, AddressListActivity::class.java)
            intent.putExtra("selectUuid", uuid)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startHidden(activity: Activity, isHideView: Boolean) {
            val intent = Intent(activity, AddressListActivity::class.java)
            intent.putExtra("isHideView", isHideView)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startWithTag(activity: Activity, isHideView: Boolean, fromTag: Int) {
            val intent = Intent(activity, AddressListActivity::class.java)
            intent.putExtra("isHideView", isHideView)
            intent.putExtra("fromTag", fromTag)
            activity.startActivity(intent)
        }
    }
}
