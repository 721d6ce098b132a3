/*
 * Order address card that inflates view_confirm_order_address_layout into this LinearLayout and
 * binds its name, address, city and default-tag text views. Every constructor runs initView, which
 * also draws the address in fake bold; callers then fill the card through the setters, with
 * setDefault switching the default tag and the city's left padding together.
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
import com.melrevex.common.commonutils.DisplayUtil;

/**
 * 订单地址
 */

public class OrderAddressView extends LinearLayout {

    /**
     * Non-private so the binding class in this package can assign the looked-up views directly.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_default)
    TextView mTvDefault;

    public OrderAddressView(Context context) {
        super(context);
        initView(context);
    }

    public OrderAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a non-null root attaches the layout to this view and returns this, so
        // binding against view binds against the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_confirm_order_address_layout, this);
        ButterKnife.bind(this,view);
        // Fake bold is applied to the paint, so it holds whatever text setAddress later sets.
        mTvAddress.getPaint().setFakeBoldText(true);
    }

    public void setNameAndPhone(String name,String phone){
        // Joins name and phone with two spaces, so "A" and "123" give "A  123"; a null argument
        // appears as the text null through string concatenation.
        mTvName.setText(name + "  " + phone);
    }

    public void setAddress(String address){
        mTvAddress.setText(address);
    }

    public void setCity(String city){
        mTvCity.setText(city);
    }

    public void setDefault(int isDefault){
        // Only the value 1 counts as default: it shows the tag and pads the city 5dp from it; 0 or
        // any other value hides the tag and removes that padding. Top, right and bottom padding
        // are set to 0 in both cases, replacing any set in the layout.
        if (1 == isDefault) {
            mTvDefault.setVisibility(View.VISIBLE);
            mTvCity.setPadding(DisplayUtil.dip2px(getContext(), 5.0F), 0, 0, 0);
        } else {
            mTvDefault.setVisibility(View.GONE);
            mTvCity.setPadding(DisplayUtil.dip2px(getContext(), 0.0F), 0, 0, 0);
        }
    }
}
