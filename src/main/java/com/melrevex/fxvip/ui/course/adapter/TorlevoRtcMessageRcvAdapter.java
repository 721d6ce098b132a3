/*
 * Shows live chat messages, each row with an optional identity badge, the sender's name and a
 * message bubble whose background depends on the sender. Rows are inflated from item_rtc_message,
 * and their views are looked up once per ViewHolder through view binding. bindMessage then fills
 * them from a TorlevoRtcMessage.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.entity.TorlevoRtcMessage;
import com.melrevex.fxvip.databinding.ItemRtcMessageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 直播聊天
 */
public class TorlevoRtcMessageRcvAdapter extends RecyclerView.Adapter<TorlevoRtcMessageRcvAdapter.ViewHolder> {

    private Context context;

    /**
     * The two-argument constructor replaces this with the caller's own list, so the adapter reads
     * that list directly on each count and bind; the one-argument constructor keeps this empty
     * list.
     */
    private List<TorlevoRtcMessage> messages = new ArrayList<>();

    public TorlevoRtcMessageRcvAdapter(Context context, List<TorlevoRtcMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    public TorlevoRtcMessageRcvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindMessage(messages.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rtc_message, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView identityView, nameView, messageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemRtcMessageBinding binding = ItemRtcMessageBinding.bind(itemView);
            identityView = binding.identityText;
            nameView = binding.userNameText;
            messageView = binding.messageText;
        }

        void bindMessage(TorlevoRtcMessage message) {
            AppConstant.IDENTITY identity = message.identity;
            // The badge shows only on other users' messages with a non-null, non-student identity,
            // red for HEADTEACHER and blue for the rest; own messages, students and a null
            // identity hide it.
            if (identity != null && identity != AppConstant.IDENTITY.STUDENT && !message.isSelf) {
                identityView.setText(identity.label);
                if (identity == AppConstant.IDENTITY.HEADTEACHER) {
                    identityView.setBackgroundResource(R.drawable.shape_solid_red_r8);
                } else {
                    identityView.setBackgroundResource(R.drawable.shape_solid_blue_r8);
                }
                identityView.setVisibility(View.VISIBLE);
            } else {
                identityView.setVisibility(View.GONE);
            }
            // Own messages are labelled "我" in place of the sender's name.
            nameView.setText(message.isSelf ? "我" : message.userName);
            // The self check comes first, so own messages are always green. Other messages are
            // purple for POSTGRADUATE and TEACHER, pink for HEADTEACHER, and white for students, a
            // null identity or anything else.
            if (message.isSelf) {
                messageView.setBackgroundResource(R.mipmap.ic_rtc_chat_bg_green);
            } else if (identity == AppConstant.IDENTITY.POSTGRADUATE || identity == AppConstant.IDENTITY.TEACHER) {
                messageView.setBackgroundResource(R.mipmap.ic_rtc_chat_bg_purple);
            } else if (identity == AppConstant.IDENTITY.HEADTEACHER) {
                messageView.setBackgroundResource(R.mipmap.ic_rtc_chat_bg_pink);
            } else {
                messageView.setBackgroundResource(R.mipmap.ic_rtc_chat_bg_white);
            }
            messageView.setText(message.message);
        }
    }
}
