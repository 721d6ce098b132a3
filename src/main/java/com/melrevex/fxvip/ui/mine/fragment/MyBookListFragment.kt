/*
 * Lists the books for the host activity's course. initData attaches the presenter to this view and
 * model, and initView binds the inflated root and asks the presenter for the list by the
 * activity's courseId. The presenter answers through showMyBooks, which fills an expandable list
 * with NoSendExpandAdapter or shows the no-result view when the list is null or empty. The binding
 * exists only from initView until onDestroyView, so answers that arrive later are dropped.
 */
package com.melrevex.fxvip.ui.mine.fragment

import android.content.Context
import android.view.View
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.BaseAppFragment
import com.melrevex.fxvip.bean.MyBookBean
import com.melrevex.fxvip.databinding.FragmentNotSendLayoutBinding
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity
import com.melrevex.fxvip.ui.mine.adapter.NoSendExpandAdapter
import com.melrevex.fxvip.ui.mine.contract.MyBookContract
import com.melrevex.fxvip.ui.mine.model.MyBookModel
import com.melrevex.fxvip.ui.mine.presenter.MyBookPresenter
import com.melrevex.fxvip.widget.ListViewForScrollView

class MyBookListFragment : BaseAppFragment<MyBookPresenter, MyBookModel>(), MyBookContract.View {

    /**
     * Set in onAttach. The cast there makes any host other than MyExpressageActivity fail with a
     * ClassCastException.
     */
    private lateinit var mContext: MyExpressageActivity
    private var _binding: FragmentNotSendLayoutBinding? = null
    // Filled by MyBookListFragment_ViewBinding through BaseFragment's ButterKnife.bind; the screen itself reads its views through binding.
    @JvmField var mExpandList: ListViewForScrollView? = null
    @JvmField var mNoResultView: View? = null
    /**
     * Throws if read before initView or after onDestroyView, which is why showMyBooks reads
     * _binding directly instead.
     */
    private val binding get() = _binding!!

    override fun initData() {
        presenter.attach(this, model)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as MyExpressageActivity
    }

    override fun initView() {
        _binding = FragmentNotSendLayoutBinding.bind(rootView)
        presenter.getMyBookList(mContext.courseId)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_not_send_layout
    }

    override fun showMyBooks(list: MutableList<MyBookBean>?) {
        // The view may already be destroyed when the result arrives
        val binding = _binding ?: return
        val mBooks = list ?: emptyList()
        if (mBooks.isNotEmpty()) {
            binding.noResult.visibility = View.GONE
            binding.expandList.setDividerHeight(0)
            binding.expandList.setGroupIndicator(null)
            // If the fragment has lost its context, this returns with the no-result view already
            // hidden and no adapter set.
            val adapter = NoSendExpandAdapter(context ?: return, mBooks)
            adapter.setShowDivider(false)
            binding.expandList.setAdapter(adapter)
        } else {
            binding.noResult.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that a book list arriving after this point hits the early return
        // in showMyBooks.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyBookListFragment()
    }
}
