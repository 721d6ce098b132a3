/*
 * Binds address entries into RecyclerView rows on top of BaseRecyclerAdapter. Each row shows a
 * default badge, region, street, the contact name with a masked phone number, and a check icon
 * whose image marks the entry matching selectedUuid. Taps on the row, the check icon and the edit
 * icon all go to one OnItemClickListener with the tapped view and the position, so the listener
 * tells them apart by view id. The setters store new values but do not redraw rows themselves.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melrevex.common.adapter.BaseRecyclerAdapter;
import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.adapter.RecyclerViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.AddressBean;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter {

    /**
     * True hides the check icon on every row; false shows it.
     */
    private boolean checkable;
    /**
     * Uuid of the row drawn with the checked icon.
     */
    private String selectedUuid = "";
    private OnItemClickListener itemClickListener;

    private Context context;
    private List<AddressBean.ResultsBean> addresses;

    public AddressAdapter(Context context, List<AddressBean.ResultsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.addresses = data;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AddressBean.ResultsBean resultsBean = addresses.get(position);
        TextView defaultTv = holder.getView(R.id.tv_default);
        if (resultsBean.isDefault()) {
            defaultTv.setVisibility(View.VISIBLE);
        } else {
            defaultTv.setVisibility(View.GONE);
        }
        if (checkable) {
            holder.setVisible(R.id.ic_check, false);
        } else {
            holder.setVisible(R.id.ic_check, true);
        }
        holder.setText(R.id.tv_city, resultsBean.province + resultsBean.city + resultsBean.area);
        holder.setText(R.id.tv_address, resultsBean.location);
        String mobile = resultsBean.mobile;
        // Keeps the first two and the last four characters, so 13812345678 becomes 13****5678.
        // mobile must be non-null and at least four characters long, or substring throws.
        String encryptedNumber = mobile.substring(0, 2) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
        holder.setText(R.id.tv_contact, resultsBean.name + "    " + encryptedNumber);
        // selectedUuid is the receiver, so a row with a null uuid just shows as unchecked.
        if (selectedUuid.equals(resultsBean.uuid)) {
            holder.setImageResource(R.id.ic_check, R.mipmap.ic_address_check);
        } else {
            holder.setImageResource(R.id.ic_check, R.mipmap.ic_address_uncheck);
        }

        // position is captured at bind time. The view passed to the listener is what lets the
        // caller tell row, check and edit taps apart.
        holder.setOnClickListener(R.id.ll_address, v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getView(R.id.ll_address), position);
            }
            ClickTracker.trackViewOnClick(v);
        });

        holder.setOnClickListener(R.id.ic_check, v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getView(R.id.ic_check), position);
            }
            ClickTracker.trackViewOnClick(v);
        });

        holder.setOnClickListener(R.id.iv_address_edit, v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getView(R.id.iv_address_edit), position);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setSelectedUuid(String uuid) {
        this.selectedUuid = uuid;
    }
}
