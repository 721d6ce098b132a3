/*
 * Shows a coupon list whose rows all use one of two layouts, chosen by the list's state. State 0
 * shows claimable coupons with an action button, and any other state shows coupons already held,
 * stamped as used or expired. The overrides give EmptyRcvAdapter the content count, view type,
 * holder creation, binding and the empty-state layout and text. A single click listener, built in
 * the constructor, reads the DiscountBean stored as the button's tag and reports "receive" or
 * "use" to the ActionCallback.
 */
package com.melrevex.fxvip.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CouponListBean;
import com.melrevex.fxvip.bean.DiscountBean;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.widget.DiscountGetView;
import com.melrevex.fxvip.widget.DiscountHasGetView;
import com.melrevex.fxvip.widget.adapter.EmptyRcvAdapter;

public class CouponListRcvAdapter extends EmptyRcvAdapter {
    private static int viewTypeGet = 1;//可领取
    private static int viewTypeHasGet = 2;//已领取

    private CouponListBean couponList;
    private Context context;

    private View.OnClickListener couponClickListener;

    public CouponListRcvAdapter(Context context, @NonNull CouponListBean couponListBean, ActionCallback<String, DiscountBean> callback) {
        this.context = context;
        couponList = couponListBean;
        // One listener serves every row. The bean comes from the view's tag set during binding, so
        // a recycled button always reports the coupon it currently shows. An empty received_uuid
        // yields "receive", otherwise "use". A tap with no tag or no callback does nothing.
        couponClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscountBean discountBean = (DiscountBean) v.getTag();
                if (discountBean != null && callback != null) {
                    if(TextUtils.isEmpty(discountBean.received_uuid)){
                        callback.onAction("receive",discountBean);
                    }else{
                        callback.onAction("use",discountBean);
                    }

                }
            }
        };
    }

    @Override
    protected int getContentItemCount() {
        return couponList.getCoupons().size();
    }

    @Override
    protected int getContentItemViewType(int position) {
        // Every row gets the same type because it depends only on the list's state, never on the
        // position.
        return couponList.getState() == 0 ? viewTypeGet : viewTypeHasGet;
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscountBean discountBean = couponList.getCoupons().get(position);
        if (holder.getItemViewType() == viewTypeGet) {
            DiscountGetView getView = holder.itemView.findViewById(R.id.item_get_discount);
            getView.bindData(discountBean);
            TextView getTv = getView.findViewById(R.id.tv_click_get);
            getTv.setTag(discountBean);
            getTv.setOnClickListener(couponClickListener);
            // A non-empty received_uuid turns the button into "去使用" with a right arrow icon and
            // 10dp side padding. The else branch clears the icon and padding because RecyclerView
            // reuses rows.
            if(!TextUtils.isEmpty(discountBean.received_uuid)){
                int padding= DisplayUtil.dp2px(10.0F);
                getTv.setText("去使用");
                getTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_coupon_right,0);
                getTv.setPadding(padding,0,padding,0);
            }else{
                getTv.setText("点击领取");
                getTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                getTv.setPadding(0,0,0,0);
            }
        } else if (holder.getItemViewType() == viewTypeHasGet) {
            DiscountHasGetView hasGetView = holder.itemView.findViewById(R.id.item_has_get_discount);
            hasGetView.setData(discountBean);
            ImageView ivHasGet = hasGetView.findViewById(R.id.iv_has_get);
            // State 1 stamps the used icon. Every other state that reaches this branch (anything
            // but 0) stamps the expired icon.
            ivHasGet.setImageResource(couponList.getState()==1?R.mipmap.ic_coupon_used:R.mipmap.ic_coupon_expired);
            ivHasGet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(
                        viewType == viewTypeGet ? R.layout.item_use_discount :
                                R.layout.item_use_no_discount, parent, false)) {
        };
    }

    @Override
    protected void bindEmptyView(View view) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (tvContent != null) {
            // The empty text is set only if the empty layout contains tv_content.
            tvContent.setText("还没有任何优惠券哦");
        }
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty_layout;
    }
}
