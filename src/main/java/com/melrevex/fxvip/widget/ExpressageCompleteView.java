/*
 * Compound LinearLayout that inflates view_expressage_ok_layout into itself and binds its content
 * text, time text and dot image through ButterKnife. Each constructor runs the same initView.
 * Callers then fill the two texts through the setters and can reach the dot image directly to
 * change it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;

public class ExpressageCompleteView extends LinearLayout {
    private Context context;


    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.iv_dot)
    ImageView mIvDot;


    public ExpressageCompleteView(Context context) {
        super(context);
        initView(context);
    }

    public ExpressageCompleteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpressageCompleteView(Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated children to this layout, so the returned
        // view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_expressage_ok_layout,this);
        // Binding must follow inflation, since the bound ids exist only once the layout's children
        // are attached.
        ButterKnife.bind(this,view);
    }

    /**
     * Returns the bound image so callers can restyle the dot; it holds null after the binding is
     * cleared.
     */
    public ImageView getIvDot() {
        return mIvDot;
    }


    public void setTvContent(String txt) {
        mTvContent.setText(txt);
    }

    public void setTvTime(String txt) {
        mTvTime.setText(txt);

    }
}
