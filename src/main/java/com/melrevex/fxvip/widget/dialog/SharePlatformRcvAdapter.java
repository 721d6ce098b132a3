/*
 * Supplies the row of share targets: it copies the given platform keys, dropping any "SINA" entry,
 * and each row shows a label and a top icon chosen by its key. A tap on a row's label passes that
 * row's key to the callback, and the caller uses the key to decide where to share.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.ItemShareBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class SharePlatformRcvAdapter extends RecyclerView.Adapter<SharePlatformRcvAdapter.ViewHolder> {

    /**
     * Keys matched in bind; SharePictorialPopup also compares against the gallery-save key.
     */
    public final static String PICTORIAL_ENTRANCE = "PICROTIAL_ENTRANCE";//分享画报入口
    public final static String PICTORIAL_GALLERY_SAVE = "PICROTIAL_GALLERY_SAVE";// 画报保存到相册

    private List<String> platforms;
    private ICallBack1<String> callback;
    private Context context;

    /**
     * Builds a list of its own, so the caller's list is left unchanged; "SINA" keys are skipped,
     * so an input of QQ and SINA yields a single row.
     */
    public SharePlatformRcvAdapter(Context context, List<String> platforms, ICallBack1<String> callback){
        this.context = context;
        this.platforms = new ArrayList<>();
        for(String platform : platforms){
            if(!"SINA".equals(platform)) {
                this.platforms.add(platform);
            }
        }
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SharePlatformRcvAdapter.ViewHolder holder, int position) { holder.bind(platforms.get(position)); }

    @NonNull
    @Override
    public SharePlatformRcvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_share, parent,
                false);
        return new SharePlatformRcvAdapter.ViewHolder(layoutView);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView label;
        /**
         * Rewritten on every bind because holders are recycled; onClick reads it, so the callback
         * always gets the key of the row currently shown.
         */
        private String selectedPlatform;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            label = ItemShareBinding.bind(itemView).tvShare;
            // Only the label listens for clicks, not the whole item view.
            label.setOnClickListener(this);

            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // The width is forced to fill its cell only under a GridLayoutManager; under the
            // popup's LinearLayoutManager the inflated width is kept.
            if (lp instanceof GridLayoutManager.LayoutParams) {
                itemView.getLayoutParams().width = RecyclerView.LayoutParams.MATCH_PARENT;
            }
        }

        protected void bind(String platform) {
            selectedPlatform = platform;
            // An unknown key keeps the empty label and icon 0, and
            // setCompoundDrawablesRelativeWithIntrinsicBounds treats 0 as no drawable.
            String label = "";
            int resIcon = 0;
            if (TextUtils.equals(platform, "QQ")) {
                label = "QQ好友";
                resIcon = R.mipmap.ic_share_qq;
            } else if (TextUtils.equals(platform, "QZONE")) {
                label = "QQ空间";
                resIcon = R.mipmap.ic_share_qzone;
            } else if (TextUtils.equals(platform, "WECHAT")) {
                label = "微信好友";
                resIcon = R.mipmap.ic_share_wechat;
            } else if (TextUtils.equals(platform, "WECHAT_ZONE")) {
                label = "朋友圈";
                resIcon = R.mipmap.ic_share_wechat_zone;
            } else if (TextUtils.equals(platform, PICTORIAL_ENTRANCE)) {
                label = "分享画报";
                resIcon = R.mipmap.ic_share_pictorial;
            } else if (TextUtils.equals(platform, PICTORIAL_GALLERY_SAVE)) {
                label = "保存";
                resIcon = R.mipmap.ic_share_save;
            }
            this.label.setText(label);
            // The icon goes in the top slot, above the label text.
            this.label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resIcon, 0, 0);
        }

        @Override
        @QtDataInstrumented
        public void onClick(View v) {
            // The callback runs before the click is tracked.
            callback.todo(selectedPlatform);
            ClickTracker.trackViewOnClick(v);
        }
    }
}
