/*
 * Binds each row, a list of strings, to a nested RecyclerView. It gives that view a new vertical
 * LinearLayoutManager and a TourProductFeatureItemAdapter over the row's strings.
 */
package com.melrevex.fxvip.ui.tour.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemTourProductFeatureBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class TourProductFeatureAdapter(data: MutableList<List<String>>) :
    BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_tour_product_feature, data) {
    override fun convert(viewHolder: BaseViewHolder, item: List<String>) {
        viewHolder.convertWithBinding(ItemTourProductFeatureBinding::bind) {
            val list = item
            // Both objects are created again on every bind, so a recycled row drops its previous
            // inner adapter.
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = TourProductFeatureItemAdapter(list)
            }
        }
    }
}
