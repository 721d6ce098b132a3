/*
 * Shows a paged list: a pull-to-refresh or load-more gesture sets the page counter and calls
 * requestPageData, which runs the supplied request function with that page and a size of 15 in the
 * view lifecycle scope. On success, the server's page number becomes the counter, and the results
 * either replace the adapter's data on the first page or are appended on later pages. On failure,
 * the counter steps back and a toast is shown. The refresh layout is finished after either
 * outcome, except on cancellation.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.ExceptionHandler
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.databinding.FragmentNormalPageBinding
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * @Description 通用页面 Fragment 分页加载列表
 */
class NormalPageFragment<T>(
    private val requestFunction: suspend (Int, Int) -> PageBean<T>,
    private val rcvInitialization: (RecyclerView) -> BaseQuickAdapter<T, BaseViewHolder>
) : BaseVMFragment(R.layout.fragment_normal_page) {

    private val binding by FragmentViewBindingDelegate(FragmentNormalPageBinding::class.java)

    /**
     * Returned by rcvInitialization in initView; it must be set before any response arrives, since
     * the success path writes into it.
     */
    private lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>

    /**
     * Page the next request asks for; starts at START_PAGE and is overwritten by the server's
     * current_page after each successful response.
     */
    private var currentPage = 1
    override fun initView() {
        binding.smartRefresh.apply {
            setOnRefreshListener {
                onRefresh()
            }
            setOnLoadMoreListener { loadMore() }
        }
        binding.rcv.apply {
            layoutManager = LinearLayoutManager(context)
            // The layout manager is set first, so the lambda receives a RecyclerView that already
            // has one; results are pushed into whatever adapter it returns.
            mAdapter = rcvInitialization.invoke(binding.rcv)
            // Kept invisible until the first response, success or failure, makes it visible.
            visibility = View.INVISIBLE
        }
        binding.smartRefresh.apply {
            autoRefresh()
        }
    }

    private var pageSize = 15


    private fun onRefresh() {
        // A refresh always restarts at page 1, so the success path replaces the data rather than
        // appending to it.
        currentPage = START_PAGE

        requestPageData()
    }

    private fun loadMore() {
        // Advances before the request; e.g. after page 2 this asks for page 3, and a failure rolls
        // it back to 2 so the next attempt asks for 3 again.
        currentPage++

        requestPageData()
    }


    private fun requestPageData() {
        // Launched in the view lifecycle scope, so it is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching also catches the CancellationException raised when that scope is
            // cancelled, which is why the failure branch checks for it.
            val result = runCatching {
                requestFunction(currentPage, pageSize)
            }
            result.onSuccess { pageResult ->
                binding.rcv.visibility = View.VISIBLE

                // Follows the server's page number, so a response reporting current_page 3
                // appends, while one reporting 1 replaces the list.
                currentPage = pageResult.current_page
                pageResult.results?.also {
                    if (it.isNotEmpty()) {
                        binding.smartRefresh.setNoMoreData(false)
                        if (currentPage == START_PAGE) {
                            mAdapter.setNewData(pageResult.results)
                        } else {
                            mAdapter.addData(pageResult.results)
                        }
                    } else if (currentPage == START_PAGE) {
                        mAdapter.setNewData(it)
                    }
                }
                // Runs after the reset above, so hasNext decides the final state. An empty first page
                // clears the items; otherwise an empty or null results list leaves them in place.
                binding.smartRefresh.setNoMoreData(!pageResult.isHas_next)
                binding.smartRefresh.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }

            result.onFailure { ex ->
                if (ex is CancellationException) {
                    // Cancellation leaves the counter and the refresh layout as they are.
                    return@launch
                }
                // Never drops below START_PAGE, so a failed refresh stays at page 1.
                if (currentPage > START_PAGE) {
                    currentPage--
                }
                binding.rcv.visibility = View.VISIBLE
                // Uses the converted exception's message and falls back to a generic string
                // resource when it has none.
                showToast(
                    ExceptionHandler.toServerException(ex).message
                        ?: getString(R.string.service_error_normal_tip)
                )
                binding.smartRefresh.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }

        }
    }

    companion object {
        private const val START_PAGE = 1
    }
}
