/*
 * A bar holding a select-all toggle, a download button and a line comparing the selected size with
 * free storage. Every constructor inflates the layout into this view and binds the three children
 * with ButterKnife. The host wires clicks through the setter methods and calls updateSelectionInfo
 * whenever the selection changes, which rewrites the text, its colour and the button state
 * together.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.StorageUtils;
import com.melrevex.fxvip.utils.MyUtils;

/**
 * 全选和下载view
 */

public class AllCheckView extends LinearLayout {

    private Context mContext;
    @BindView(R.id.iv_check_all)
    ImageView mIvCheckAll;
    @BindView(R.id.tv_all_download)
    TextView mTvDownload;
    @BindView(R.id.tv_left_room)
    TextView mTvLeftRoom;

    public AllCheckView(Context context) {
        super(context);
        initView(context);
    }

    public AllCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AllCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout directly, and binding must follow before
        // any bound field is touched.
        View view = LayoutInflater.from(context).inflate(R.layout.view_all_select_layout, this);
        ButterKnife.bind(this, view);

        // Starts from zero files and zero bytes, so the line is filled before the first
        // updateSelectionInfo call.
        mTvLeftRoom.setText("已选择0个文件、共0B/可用空间" + MyUtils.formatFileSize(getContext(), StorageUtils.getAvailableSize()));
    }

    /**
     * The select-all state lives in the image view's selected flag, which setIvCheck writes.
     */
    public boolean isCheckAll() {
        return mIvCheckAll.isSelected();
    }

    //时时更新选择显示
    public void updateSelectionInfo(int selectCount, long sumSelectSize) {
        // Free space is read here for the over-limit check below. For example, 2 GB selected
        // against 1.5 GB free turns the text to the forbidden colour and disables the button.
        long spaceleft = StorageUtils.getAvailableSize();
        mTvLeftRoom.setText("已选择" + selectCount + "个文件、共" + MyUtils.formatFileSize(getContext(), sumSelectSize) + "/可用空间" + MyUtils.formatFileSize(getContext(), StorageUtils.getAvailableSize()));
        //如果选择为0，那么应置不可点击  下载按钮
        updateDownloadButton(selectCount != 0);
        //如果选择的大小超过剩余空间 置下载按钮不可点击
        if (sumSelectSize > spaceleft) {
            mTvLeftRoom.setTextColor(ContextCompat.getColor(mContext, R.color.color_forbidden));
            // Runs after the count-based update and overrides it, so a nonzero selection that does
            // not fit still leaves the button disabled.
            updateDownloadButton(false);
        } else {
            mTvLeftRoom.setTextColor(ContextCompat.getColor(mContext, R.color.color_subtitle));
        }
    }

    /**
     * @param canDownload 是否是可点击的下载按钮
     */
    public void setDownloadEnabled(boolean canDownload) {
        updateDownloadButton(canDownload);
    }

    /**
     * 更新下载按钮状态
     *
     * @param canDown 是否可点击
     */
    public void updateDownloadButton(boolean canDown) {
        // Background and clickable flag switch together, so the look matches whether taps are
        // handled.
        if (canDown) {
            mTvDownload.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue_download_r17));
            mTvDownload.setClickable(true);
        } else {
            mTvDownload.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_solid_gray_r22));
            mTvDownload.setClickable(false);
        }
    }

    public void setCheckClick(OnClickListener listener) {
        // A null listener is ignored rather than clearing an existing one.
        if (listener != null) {
            mIvCheckAll.setOnClickListener(listener);
        }
    }

    public void setDownloadClick(OnClickListener listener) {
        if (listener != null) {
            mTvDownload.setOnClickListener(listener);
        }
    }

    public void setIvCheck(boolean isChecked) {
        mIvCheckAll.setSelected(isChecked);
    }
}
