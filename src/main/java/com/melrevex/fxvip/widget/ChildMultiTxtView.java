/*
 * A compound view that lists several text lines above a reason line. setTxtList rebuilds the upper
 * container from scratch with one ChildTxtView per string, and setReasonTxt sets the separate
 * reason text.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;

import java.util.List;

/**
 * 多条文本列表及原因说明View
 */
public class ChildMultiTxtView extends LinearLayout {


    @BindView(R.id.ll_tiop)
    LinearLayout mTopRootView;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    /**
     * The context used to construct the ChildTxtView rows.
     */
    private Context mContext;

    public ChildMultiTxtView(Context context) {
        super(context);
        initView(context);
    }

    public ChildMultiTxtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChildMultiTxtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_multi_txt_layout, this);
        ButterKnife.bind(this, view);
    }

    public void setTxtList(List<String> txtList) {
        // Clearing first stops repeated calls from stacking old rows. An empty list leaves the
        // container empty, and a null list throws on size().
        mTopRootView.removeAllViews();
        for (int i = 0; i < txtList.size(); i++) {
            // Each string gets its own row view, added in list order.
            ChildTxtView childTxtView = new ChildTxtView(mContext);
            childTxtView.setTxt(txtList.get(i));
            mTopRootView.addView(childTxtView);
        }
    }

    public void setReasonTxt(String reasonTxt) {
        mTvReason.setText(reasonTxt);
    }
}
