/*
 * Shows the books already sent for the course of the hosting MyExpressageActivity, as an
 * expandable list. The flow runs in this order: onAttach keeps the host, initData attaches the
 * presenter, and initView binds the views and asks the presenter for the list by courseId. The
 * presenter answers through showHasSendBooks, which fills bookList and the adapter. A child click
 * then opens ExpressageDetailActivity with the express info of the clicked group.
 */
package com.melrevex.fxvip.ui.mine.fragment

import android.content.Context
import android.view.View
import android.widget.ExpandableListView
import com.melrevex.common.adapter.OnItemSubClickListener
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.BaseAppFragment
import com.melrevex.fxvip.bean.HasSendBookBean
import com.melrevex.fxvip.databinding.FragmentHasSendLayoutBinding
import com.melrevex.fxvip.ui.mine.activity.ExpressageDetailActivity
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity
import com.melrevex.fxvip.ui.mine.adapter.HasSendExpandAdapter
import com.melrevex.fxvip.ui.mine.contract.HasSendContract
import com.melrevex.fxvip.ui.mine.model.HasSendModel
import com.melrevex.fxvip.ui.mine.presenter.HasSendPresenter

/**
 * Describe:已发书籍列表
 */
class HasSendFragment : BaseAppFragment<HasSendPresenter, HasSendModel>(), HasSendContract.View,
        OnItemSubClickListener {

    private var binding: FragmentHasSendLayoutBinding? = null
    // Filled by HasSendFragment_ViewBinding through BaseFragment's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mExpandList: ExpandableListView? = null
    @JvmField var mNoResultView: View? = null
    private lateinit var mContext: MyExpressageActivity
    /**
     * Holds the same books as the adapter, so a group position from a click maps back to its bean.
     * Each result replaces the contents rather than appending to them.
     */
    private val bookList = ArrayList<HasSendBookBean>()

    /**
     * Throws if read before initView binds the views or after onDestroyView clears them.
     */
    private val mBinding
        get() = binding!!

    companion object {
        @JvmStatic
        fun newInstance() = HasSendFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException under any other host activity. initView reads courseId from
        // this reference.
        mContext = context as MyExpressageActivity
    }

    override fun getLayoutId(): Int = R.layout.fragment_has_send_layout

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun initView() {
        binding = FragmentHasSendLayoutBinding.bind(rootView)
        presenter.getHasSendBookList(mContext.courseId)
    }

    /**
     * 已发书籍列表的子元素点击事件 - 查看物流信息
     * @param view      当前点击的view
     * @param position  当前父元素角标
     * @param subPosition 当前子元素角标
     */
    override fun onItemSubClick(view: View, position: Int, subPosition: Int) {
        val activity = activity ?: return
        // Only the group index is used, so every child row of a group opens the same express_info.
        val hasSendBookBean: HasSendBookBean = bookList[position]
        ExpressageDetailActivity.launch(activity, hasSendBookBean.express_info)
    }

    override fun showHasSendBooks(list: List<HasSendBookBean>?) {
        // Results that arrive after onDestroyView are dropped here, because binding is null by
        // then.
        val binding = binding ?: return
        val books = list ?: emptyList()
        bookList.run {
            clear()
            addAll(books)
        }
        // books is never null at this point, so the check only tests for emptiness. A null or
        // empty result shows tvNothing instead of the list.
        if (!books.isNullOrEmpty()) {
            binding.tvNothing.visibility = View.GONE
            binding.exListview.run {
                dividerHeight = 0
                setGroupIndicator(null)
                // Without a context this returns before any adapter is set, although bookList has
                // already been refreshed.
                val context = this@HasSendFragment.context ?: return
                setAdapter(HasSendExpandAdapter(context, books).apply {
                    this.setOnItemSubClickListener(this@HasSendFragment)
                })
            }
        } else {
            binding.tvNothing.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so later presenter callbacks stop at the early return in
        // showHasSendBooks.
        binding = null
        super.onDestroyView()
    }
}
