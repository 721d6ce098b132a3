/*
 * Base RecyclerView adapter that keeps a list of items and inflates either one fixed layout or one
 * layout per view type into RecyclerViewHolder instances. Subclasses fill rows by overriding
 * onBindViewHolder, which does nothing here, and can read items through getItem.
 */
package com.melrevex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements IAdapter<T> {
    protected List<T> dataSource;
    int layoutId;
    List<Integer> layoutIds;
    protected Context context;
    /**
     * Set by the list-of-layouts constructor and by setLayoutIds; once true, onCreateViewHolder
     * overwrites layoutId, so setLayoutId no longer has an effect.
     */
    private boolean useLayoutIds = false;

    public BaseRecyclerAdapter(Context context) {
        dataSource = new ArrayList<>();
        this.context = context;
    }

    /**
     * The passed list is kept as is and replaces the empty one just created, so later changes to
     * it appear after a notify call; a null list gives a count of 0.
     */
    public BaseRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        dataSource = new ArrayList<>();
        this.context = context;
        dataSource = datas;
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Context context, List<T> datas, List<Integer> layoutIds) {
        dataSource = new ArrayList<>();
        this.context = context;
        dataSource = datas;
        useLayoutIds = true;
        this.layoutIds = layoutIds;
    }

    @Override
    public List<T> getDataSource() {
        return dataSource;
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions, including any position on an empty or null list, return null
        // instead of throwing.
        if (position < 0 || position > getItemCount() - 1) {
            return null;
        }
        return dataSource.get(position);
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (useLayoutIds) {
            // viewType serves as an index into layoutIds, so getItemViewType must return 0 to
            // size-1; the adapter default of 0 picks the first layout.
            layoutId = layoutIds.get(viewType);
        }
        return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setLayoutIds(List<Integer> layoutIds) {
        useLayoutIds = true;
        this.layoutIds = layoutIds;
    }
}
