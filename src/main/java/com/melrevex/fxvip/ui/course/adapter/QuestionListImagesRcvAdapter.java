/*
 * Shows up to three image tiles for a question, plus a trailing add tile while the list is
 * editable and not full. onBindViewHolder decides whether a position is the add tile or an image
 * path, and ViewHolder.bind switches the add frame, delete icon and image to match. Taps become
 * FeedbackCallback events named delete_image, add_image and view_image. Deleting also removes the
 * path from the shared list and refreshes the adapter, and setData swaps the list and edit mode,
 * then redraws everything.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.FeedbackCallback;

import java.util.List;

public class QuestionListImagesRcvAdapter extends RecyclerView.Adapter<QuestionListImagesRcvAdapter.ViewHolder> {

    private int maxCount = 3;

    private Context context;

    private List<String> images;

    private boolean editable;

    /**
     * Passed to bind in place of a path to mark the add tile; bind tells the two apart with
     * TextUtils.equals.
     */
    private static String addImageTag = "TAG_ADD_IMAGE";

    private FeedbackCallback<QuestionListImagesRcvAdapter, String, String> listener;

    public QuestionListImagesRcvAdapter(Context context, List<String> images, boolean editable, FeedbackCallback<QuestionListImagesRcvAdapter, String, String> listener) {
        this.context = context;
        this.images = images;
        this.editable = editable;
        this.listener = listener;
    }

    /**
     * Editable with 2 images gives 3 items, the last being the add tile. Editable with 3 gives
     * min(4, 3) = 3, so no add tile. Read-only with 5 gives 3.
     */
    @Override
    public int getItemCount() {
        //可编辑需要+ 增加图片， 显示时不可大于指定的数量。
        return Math.min(editable ? images.size() + 1 : images.size(), maxCount);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add tile takes the slot right after the last image, and only when that slot still
        // fits under maxCount.
        if (editable && images.size() < maxCount && position == images.size()) {
            holder.bind(addImageTag);
        } else {
            holder.bind(images.get(position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_list_images, parent, false));
    }

    public void setData(List<String> images, boolean editable) {
        this.images = images;
        this.editable = editable;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_content)
        NiceImageView mIvContent;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.fm_add)
        FrameLayout mFmAdd;

        private String imagePath;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Listeners are attached only if a listener exists when the holder is created.
            if (null != listener) {
                mIvDelete.setOnClickListener(this);
                mFmAdd.setOnClickListener(this);
                mIvContent.setOnClickListener(this);
            }
        }

        void bind(String imagePath) {
            this.imagePath = imagePath;
            // For the add tile, the add frame is made visible, the content image is cleared and the
            // delete icon is hidden.
            if (!TextUtils.equals(imagePath, addImageTag)) {
                mFmAdd.setVisibility(View.GONE);
                mIvDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
                ImageLoaderUtils.displayUrl(context, mIvContent, imagePath);
            } else {
                mFmAdd.setVisibility(View.VISIBLE);
                mIvDelete.setVisibility(View.GONE);
                mIvContent.setImageDrawable(null);
            }
        }

        @Override
        public void onClick(View v) {
            if (null == listener)
                return;

            if (v == mIvDelete) {
                // Removes the first list entry equal to this path, redraws, and then tells the
                // listener which path was removed.
                images.remove(imagePath);
                notifyDataSetChanged();
                listener.onCallback(QuestionListImagesRcvAdapter.this, "delete_image", imagePath);
            } else if (v == mFmAdd) {
                listener.onCallback(QuestionListImagesRcvAdapter.this, "add_image", null);
            } else if (v == mIvContent) {
                // The position is sent as a decimal string, for example "2" for the third tile.
                listener.onCallback(QuestionListImagesRcvAdapter.this, "view_image", getAdapterPosition() + "");
            }
        }
    }
}
