/*
 * A watermark overlay that draws the cached user number into its inflated root when it is built,
 * then starts hidden. Callers hide it through hideWithType, re-show it through updateVisibility,
 * and can override the stored hide reason with setHideType. The stored HideType is the shared
 * state: once it is End, updateVisibility keeps the view gone.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.utils.WaterMarkUtil;
import com.melrevex.fxvip.widget.aliplayer.PlayerConstants.HideType;

/**
 * 水印视图
 */
public class WaterMarkView extends FrameLayout {
    @BindView(R.id.con_root)
    ViewGroup mRootView; // 水印父布局

    /**
     * Null until a hide or set call; null, like any value other than End, lets updateVisibility
     * show the view.
     */
    private HideType hideType = null;

    /**
     * 统一隐藏水印，未结束时记录隐藏类型
     */
    public void hideWithType(HideType type) {
        // Once End is stored, hideWithType can no longer replace it; only setHideType can.
        if(hideType != HideType.End){
            hideType = type;
        }
        setVisibility(GONE);
    }

    /**
     * 统一更新水印显示，隐藏
     */
    public void updateVisibility() {
        // For example, after hideWithType(End) followed by hideWithType of some other type, this
        // still hides the view because End was kept.
        if(hideType == HideType.End){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
        }
    }

    /**
     * 更改隐藏状态
     */
    public void setHideType(HideType type) {
        hideType = type;
    }



    public WaterMarkView(Context context) {
        super(context);
        initView(context);
    }

    public WaterMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WaterMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The watermark text (the user number) is read from AppCache once, here at construction.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_water_mark_layout, this);
        // The view passed in is this layout itself, because inflate returns the attach root.
        ButterKnife.bind(this, view);
        WaterMarkUtil markHelper = new WaterMarkUtil();
        // 添加水印
        markHelper.applyWatermark(
                mRootView,
                context,
                AppCache.getInstance().getNum());
        // Stays hidden until updateVisibility finds a hide type other than End.
        setVisibility(GONE); //默认隐藏
    }

}
