/*
 * Wraps one inflated item view and gives adapters id-based, chainable helpers for filling it.
 * Every helper goes through getView, which looks a child up by id once and keeps it in a
 * per-holder SparseArray, so later binds of the same holder skip findViewById. Holders come from
 * the two-argument constructor, as BaseRecyclerAdapter uses, or from obtain, which serves
 * list-style adapters by storing the holder in the view's tag and reading it back when a view is
 * recycled. Most helpers cast the found view to the type they need, so each id must point at a
 * compatible widget.
 */
package com.melrevex.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Item基类的ViewHolder
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Child views keyed by id, filled lazily by getView and never cleared.
     */
    private SparseArray<View> views;
    private Context context;
    private View convertView;
    /**
     * Position given through obtain, the four-argument constructor or setPosition; the
     * two-argument constructor leaves it at 0.
     */
    private int position;
    /**
     * Set only on obtain's inflate path, so holders made directly by a constructor report 0.
     */
    private int layoutId;

    /**
     * Works in the ListView getView style: with no convertView it inflates layoutId into parent
     * without attaching, builds a holder that tags itself on the view and records layoutId;
     * otherwise it reads the holder back from the tag and updates only its position. A convertView
     * must therefore come from this method, since a missing tag fails with a NullPointerException
     * and a foreign one with a ClassCastException.
     */
    public static RecyclerViewHolder obtain(Context context,
                                            View convertView, ViewGroup parent, int layoutId, int position) {
        RecyclerViewHolder holder = null;
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId,
                    parent, false);
            holder = new RecyclerViewHolder(context, itemView, parent, position);
            holder.layoutId = layoutId;
            return holder;
        } else {
            holder = (RecyclerViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    /**
     * Tags the item view with this holder, which obtain relies on when the view comes back for
     * reuse.
     */
    public RecyclerViewHolder(Context context, View itemView,
                              ViewGroup parent, int position) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
        this.position = position;
        this.views = new SparseArray<View>();
        convertView.setTag(this);
    }

    /**
     * Used by BaseRecyclerAdapter; unlike the other constructor it does not set the view's tag, so
     * views built here cannot be passed back through obtain.
     */
    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
        this.views = new SparseArray<View>();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * Returns the cached child for viewId, searching under convertView the first time. The cast is
     * unchecked, so a type mismatch surfaces as a ClassCastException where the caller assigns the
     * result; an id absent from the layout yields null, which is stored and searched again on the
     * next call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Turns web addresses, emails, phone numbers and map addresses in the TextView's current text
     * into links; call it after setText, because new text drops the link spans.
     */
    public RecyclerViewHolder linkify(int viewId) {
        TextView view = getView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    @SuppressLint("NewApi")
    public RecyclerViewHolder setAlpha(int viewId, float value) {
        getView(viewId).setAlpha(value);
        return this;
    }

    /**
     * Applies one typeface to each listed TextView and ORs in subpixel text positioning, keeping
     * the paint flags already set; with no ids it does nothing.
     */
    public RecyclerViewHolder setTypefaceForViews(Typeface typeface, int... viewIds) {
        TextView view;
        for (int viewId : viewIds) {
            view = getView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        return this;
    }

    /**
     * Each set helper returns this, so several calls can be chained on one holder.
     */
    public RecyclerViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setButtonEnabled(int viewId, boolean enabled) {
        Button view = getView(viewId);
        view.setEnabled(enabled);
        return this;
    }

    /**
     * Null or empty text is shown as an empty string.
     */
    public RecyclerViewHolder setButtonText(int viewId, String text) {
        Button view = getView(viewId);
        view.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    /**
     * Works for any view implementing Checkable, such as a CheckBox or Switch.
     */
    public RecyclerViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * setCompoundDrawables uses each drawable's current bounds, so non-null drawables need
     * setBounds first or they will not show; null leaves that side empty.
     */
    public RecyclerViewHolder setCompoundDrawables(int viewId, @Nullable Drawable left,
                                                    @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        TextView view = getView(viewId);
        view.setCompoundDrawables(left, top, right, bottom);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public RecyclerViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public RecyclerViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 加载图片
     */
    public RecyclerViewHolder loadImage(int viewId, String url, int errorImageResId, int placeholderImageResId) {
        // Glide is tied to the holder's context, so the request follows that context's lifecycle;
        // the placeholder shows while loading, the error image replaces it on failure, and a new
        // call for the same view replaces the earlier request.
        ImageView view = getView(viewId);

        RequestOptions options = new RequestOptions()
                .error(errorImageResId)
                .placeholder(placeholderImageResId);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
        return this;
    }

    /**
     * The id must refer to a TextView or a subclass, because of the cast.
     */
    public RecyclerViewHolder setPadding(int viewId, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        TextView view = getView(viewId);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    public RecyclerViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max: raising
     * max from 100 to 200 with progress 150 would otherwise leave 100.
     */
    public RecyclerViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public RecyclerViewHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Max goes first here too, since RatingBar turns the rating into progress using the current
     * max and star count.
     */
    public RecyclerViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public RecyclerViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public RecyclerViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    /**
     * key must be a resource id, because View.setTag(int, Object) throws IllegalArgumentException
     * for other keys.
     */
    public RecyclerViewHolder setTagWithKey(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * colorRes is a color resource id, not a color value; it is resolved through the holder's
     * context.
     */
    public RecyclerViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    /**
     * Same empty-text rule as setText; type picks the buffer kind, for example SPANNABLE so the
     * spans can be changed later.
     */
    public RecyclerViewHolder setTextWithType(int viewId, CharSequence text, TextView.BufferType type) {
        TextView view = getView(viewId);
        view.setText(TextUtils.isEmpty(text) ? "" : text, type);
        return this;
    }

    /**
     * visibility is View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public RecyclerViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * false means GONE, so the view also gives up its layout space; use setVisibility for
     * INVISIBLE.
     */
    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * Shows or collapses the whole item. Showing sets both dimensions to WRAP_CONTENT when layout
     * params exist, or installs MATCH_PARENT by WRAP_CONTENT params when there are none yet.
     * Hiding sets a MATCH_PARENT width and a 1-pixel height and marks the item GONE.
     */
    public void setItemVisible(boolean visible) {
        View itemView = getConvertView();
        if (itemView == null) {
            return;
        }
        if (visible) {
            if (itemView.getLayoutParams() != null) {
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.setVisibility(View.VISIBLE);
        } else {
            if (itemView.getLayoutParams() != null) {
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.getLayoutParams().height = 1;
            } else {
                itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setItemVisible except that showing uses a MATCH_PARENT width, so a visible item
     * spans its parent instead of wrapping its content.
     */
    public void setItemWidthVisible(boolean visible) {
        View itemView = getConvertView();
        if (itemView == null) {
            return;
        }
        if (visible) {
            if (itemView.getLayoutParams() != null) {
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.setVisibility(View.VISIBLE);
        } else {
            if (itemView.getLayoutParams() != null) {
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.getLayoutParams().height = 1;
            } else {
                itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the maximum; ProgressBar clamps any progress already above the new max down to
     * it.
     */
    public RecyclerViewHolder setMax(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }
}
