/*
 * Shows a searchable list of CustomBean names and reports clicks on the name view. getFilter
 * always searches the full list held in AppCache, so repeated searches never narrow an already
 * filtered list. Results replace the adapter's own list in place and trigger a full refresh. When
 * the host is a SchoolSortActivity, the match count is passed back to it through
 * updateSearchResult.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.ui.mine.activity.SchoolSortActivity;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class SchoolAdapter extends BaseRecyclerAdapter implements Filterable {
    /**
     * 返回的数据List
     */
    private List<CustomBean> customList;
    private OnItemClickListener itemClickListener;

    public SchoolAdapter(Context context, List<CustomBean> data, int layoutId) {
        super(context, data, layoutId);
        // Holds the same list object passed to the base class; publishResults mutates it in place
        // rather than swapping the reference.
        this.customList = data;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Only space characters are stripped, so " ab c" searches for "abc"; an input made
                // only of spaces matches every name, because contains with an empty string is
                // true.
                String filterString = charSequence.toString().replaceAll(" ", "");
                //这里就是实际搜索过滤的结果，得到的结果通过下面方法回传
                filterList(filterString, results, AppCache.getInstance().getCustomBeans());

                return results;
            }

            public void filterList(String filterString, FilterResults results, List<CustomBean> mList) {
                List<CustomBean> filteredList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    CustomBean school = mList.get(i);
                    // Plain case-sensitive substring match on the name, keeping the source order.
                    if (school.getName().contains(filterString)) {//符合条件
                        filteredList.add(school);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }

            @Override
            protected void publishResults(CharSequence s, FilterResults results) {
                //结果传给客户的list
                customList.clear();
                // Clearing and refilling the list on the UI thread keeps the displayed rows in
                // step with notifyDataSetChanged.
                customList.addAll((List<CustomBean>) results.values);
                notifyDataSetChanged();
                if (context instanceof SchoolSortActivity){
                    ((SchoolSortActivity)context).updateSearchResult(results.count);
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tvName,customList.get(position).getName());
        // The position is captured at bind time and reported to the listener along with the tvName
        // view.
        holder.setOnClickListener(R.id.tvName, v -> {
            if (itemClickListener != null){
                itemClickListener.onItemClick(holder.getView(R.id.tvName),position);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
}
