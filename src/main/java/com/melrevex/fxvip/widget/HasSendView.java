/*
 * Compound LinearLayout that inflates view_has_send_layout into itself, binds a parent title and
 * the llTop container, and fills llTop with one ChildTxtView per string. setChildTexts rebuilds
 * the children from scratch on each call, and it uses the context saved in initView to create
 * them.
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

public class HasSendView extends LinearLayout {
    /**
     * Saved by initView so that setChildTexts can build child views later.
     */
    private Context context;

    @BindView(R.id.tv_parent_title)
    TextView mTvParentTitle;

    @BindView(R.id.ll_top)
    LinearLayout llTop;


    public HasSendView(Context context) {
        super(context);
        initView(context);
    }

    public HasSendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HasSendView(Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_has_send_layout,this);
        ButterKnife.bind(this,view);
    }

    public void setChildTexts(List<String> data){
        // Clearing first makes each call replace the previous rows rather than add to them; an
        // empty list leaves llTop empty, and a null list throws in the loop.
        llTop.removeAllViews();
        for (String txt : data){
            // Rows are added in list order, so for ["a","b"] the first ChildTxtView shows "a".
            ChildTxtView childTxtView = new ChildTxtView(context);
            childTxtView.setTxt(txt);
            llTop.addView(childTxtView);
        }
    }

    public void setParentTitle(String txt) {
        mTvParentTitle.setText(txt);
    }

}
