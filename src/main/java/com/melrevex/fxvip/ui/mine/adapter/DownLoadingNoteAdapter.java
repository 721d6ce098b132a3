/*
 * Lists notes that are still being generated, each row showing the job name beside an animated GIF
 * from a bundled resource, with a delete control. Deleting is not done here: the tap hands the
 * row's bean to the ActionCallback with the action key "deletenote", and the owner decides what to
 * remove and when to refresh.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.NoteLoadingBean;
import com.melrevex.fxvip.utils.ActionCallback;

import java.util.List;

public class DownLoadingNoteAdapter extends BaseQuickAdapter<NoteLoadingBean, BaseViewHolder> {

    ActionCallback<String, NoteLoadingBean> callback;

    public DownLoadingNoteAdapter(@Nullable List<NoteLoadingBean> data, ActionCallback<String, NoteLoadingBean> callback) {
        super(R.layout.item_note_downloading, data);
        this.callback = callback;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoteLoadingBean item) {
        helper.setText(R.id.tv_title, item.getJob_name());
        ImageLoaderUtils.displayGifResource(mContext, (ImageView) helper.getView(R.id.iv_note_loading_gif), R.mipmap.icon_note_creat);
        // The handler captures this row's item, so the callback gets the bean last bound to this
        // holder.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAction("deletenote", item);
            }
        });
    }
}
