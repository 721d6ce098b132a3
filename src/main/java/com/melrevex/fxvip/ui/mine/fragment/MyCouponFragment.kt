/*
 * Shows a coupon list passed in through the fragment arguments, and opens the matching screen when
 * the view model reports a coupon scope. newInstance stores a CouponListBean under
 * couponListArgKey. Each onResume reads it back and rebuilds the list with a fresh layout manager
 * and MyCouponListAdapter, but adds the item decoration only once. The scope observer set up in
 * initView routes on scope_tp.
 */
package com.melrevex.fxvip.ui.mine.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.base.BaseVMFragment
import com.melrevex.common.baserx.RxBus
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.CouponListBean
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.databinding.FragmentMyCouponBinding
import com.melrevex.fxvip.databinding.ItemEmptyLayoutBinding
import com.melrevex.fxvip.ui.course.activity.CouponScopeActivity
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.mine.adapter.MyCouponListAdapter
import com.melrevex.fxvip.ui.mine.viewmodel.MyCouponFViewModel
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.utils.extensions.BaseVMFragmentViewModelDelegate
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

class MyCouponFragment : BaseVMFragment(R.layout.fragment_my_coupon) {

    private val binding: FragmentMyCouponBinding by FragmentViewBindingDelegate(FragmentMyCouponBinding::class.java)
    private val viewModel: MyCouponFViewModel by BaseVMFragmentViewModelDelegate(MyCouponFViewModel::class.java)

    override fun initView() {
        // Any scope_tp other than 0 to 3 matches no branch, so nothing happens.
        viewModel.getCouponScope().observe(this) {
            when (it.scope_tp) {
                0 -> {
                    // Unlike the other branches, this one starts no screen: it posts 0 under the
                    // back-to-main-page event name and then finishes the host activity.
                    RxBus.getInstance().postEventWithName(AppConstant.eventBackMainPage, 0)
                    requireActivity().finish()
                }
                1, 3 -> {
                    CouponScopeActivity.start(
                        activity,
                        it.uuid
                    )
                }
                2 -> {
                    // The same scope_product id opens either the tour product detail or the course
                    // detail, depending on isTourProduct.
                    if (it.isTourProduct) {
                        TourProductDetailActivity.start(
                            requireContext(),
                            it.scope_product
                        )
                    } else {
                        CourseDetailActivityNew.start(
                            requireContext(),
                            it.scope_product
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val data = arguments?.let {
            // From API 33 the typed getSerializable is used. Older versions use the untyped call,
            // where as? turns a value of any other type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(couponListArgKey, CouponListBean::class.java)
            } else {
                it.getSerializable(couponListArgKey) as? CouponListBean
            }
        }
        // Without arguments or a readable CouponListBean, the list is left as it was.
        if (null != data) {
            binding.rcvContent.run {
                layoutManager = LinearLayoutManager(context)
                // onResume runs on every return to the fragment, so without this check each resume
                // would add one more decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        NormalLinearItemDecoration(
                            DisplayUtil.dp2px(16f),
                            DisplayUtil.dp2px(12f),
                            DisplayUtil.dp2px(16f)
                        )
                    )
                }

                // A null coupons field becomes an empty list, so the adapter shows the
                // no-coupon-yet empty view set below.
                val couponList = data.coupons ?: emptyList()
                val state = data.state
                val couponAdapter: BaseQuickAdapter<DiscountBean, BaseViewHolder> = MyCouponListAdapter(
                    couponList,
                    false,
                    state,
                    object : MyCouponListAdapter.OnItemClickListener {
                        override fun onItemClick(mode: Int, item: DiscountBean) {
                        }

                        override fun onSelectChanged(item: DiscountBean, isChecked: Boolean) {
                        }
                    })
                couponAdapter.setEmptyView(
                    ItemEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                        .apply {
                            tvContent.text = getString(R.string.none_coupon_yet)
                        }.root
                )
                adapter = couponAdapter
            }
        }
    }

    companion object {
        private const val couponListArgKey = "coupon_list"

        /**
         * The arguments Bundle is kept when the framework re-creates the fragment, so onResume can
         * still read the bean afterwards.
         */
        fun newInstance(data: CouponListBean) =
            MyCouponFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(couponListArgKey, data)
                }
            }
    }
}
