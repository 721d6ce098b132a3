/*
 * Base RecyclerView adapter that shows a single placeholder row whenever the subclass reports no
 * content. getItemCount and getItemViewType switch between the subclass's content types and
 * VIEW_TYPE_EMPTY. onCreateViewHolder inflates either the subclass's empty layout, tagged so
 * isEmptyView can recognise it, or a content holder from createContentViewHolder. onBindViewHolder
 * then routes by holder class to bindEmptyView or bindContentViewHolder.
 */
package com.melrevex.fxvip.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 仅实现空布局功能的基类适配器 请继承我而不是RecyclerAdapter
 *
 * @param <T> RecyclerViewHolder的子类 请不要使用基类
 */
public abstract class EmptyRcvAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    protected static final int VIEW_TYPE_CONTENT = 2456;
    /**
     * A subclass that returns its own types from getContentItemViewType must avoid this value, or
     * those rows would be created as empty views.
     */
    protected static final int VIEW_TYPE_EMPTY = 2457;
    private static final String EMPTY_TAG = "this is an empty view";

    /**
     * Recognises the placeholder view by the tag set in onCreateViewHolder. A view with any other
     * tag, or with no tag, returns false.
     */
    public static boolean isEmptyView(View view) {
        return view.getTag() != null && view.getTag().equals(EMPTY_TAG);
    }

    @Deprecated
    @Override
    public int getItemCount() {
        // With no content the adapter still reports one row, the empty view. For example, 0 items
        // gives a count of 1, while 3 items gives 3.
        return (getContentItemCount() > 0 ? getContentItemCount() : 1);
    }

    @Deprecated
    @Override
    public int getItemViewType(int position) {
        if (getContentItemCount() > 0) {
            return getContentItemViewType(position);
        }
        return VIEW_TYPE_EMPTY;
    }

    protected int getContentItemViewType(int position) {
        return VIEW_TYPE_CONTENT;
    }

    @Deprecated
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Content positions are passed on unchanged, because the empty row only exists when there
        // is no content to offset.
        if (holder instanceof EmptyRcvAdapter.EmptyViewHolder) {
            bindEmptyView(holder.itemView);
        } else {
            //防止多余的强制类型转换
            try {
                // If the holder is not the subclass's T, the ClassCastException is raised where
                // the subclass method receives it. It is printed here and the row is left unbound.
                bindContentViewHolder((T) holder, position);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Deprecated
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(getEmptyLayoutId(), parent, false);
            // The tag is what lets isEmptyView identify this view later.
            emptyView.setTag(EMPTY_TAG);
            return new EmptyViewHolder(emptyView);
        }

        return createContentViewHolder(parent, viewType);
    }

    protected abstract int getContentItemCount();

    /**
     * 当没数据时，空布局layout的id
     */
    protected abstract int getEmptyLayoutId();

    /**
     * bind empty view  子类不一定要重写
     */
    protected void bindEmptyView(View emptyView) {

    }

    /**
     * 子类无需关心布局类型
     */
    protected abstract void bindContentViewHolder(T holder, int position);

    /**
     * 创建view-holder的方法
     */
    protected abstract T createContentViewHolder(@NonNull ViewGroup parent, int viewType);

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
