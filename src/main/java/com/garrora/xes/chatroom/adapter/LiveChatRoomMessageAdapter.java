/*
 * Shows a list of chat room messages as RecyclerView rows, each a single TextView holding a sender
 * name and the message text. For each row it checks whether the sender's account is in the
 * assistant account list, picks a display name from the message's sender nickname or a fallback,
 * shortens it, and colours the name and the content with separate spans. Assistant rows also get a
 * leading icon. A message whose content equals the string given to setWelcome is shown as plain
 * text with no name, and row clicks reach the listener from setOnItemClickListener unless
 * MethodAgent.trackSwitch is true.
 */
package com.garrora.xes.chatroom.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.chatroom.R;
import com.garrora.xes.chatroom.helper.AssistaintHelper;
import com.elbevio.jazhanghui.activity.widget.CenterImageSpan;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 *
 * 常规 的适配器（adapter）继承 RecyclerView.Adapter;
 * 其中的泛型是该适配器自定义的 ViewHolder 的类型
 */

public class LiveChatRoomMessageAdapter extends RecyclerView.Adapter<LiveChatRoomMessageAdapter.LiveChatRoomMessageViewHolder> {

    private final List<String> mAssistaintAccount;
    private final List<String> mAssistantNickNames;
    /**
     * Only the reference is kept, so getItemCount and onBindViewHolder always read the caller's
     * current list.
     */
    private final List<ChatRoomMessage> sourceData;
    private OnItemClickListener onItemClickListener = null;
    /**
     * Stays null until setWelcome is called, and the equality check in onBindViewHolder never
     * matches a null welcome, so every message then takes the spanned path.
     */
    private String welcome;

    public LiveChatRoomMessageAdapter(List<ChatRoomMessage> sourceData, List<String> assistaintAccount, List<String> assistaintNickName) {
        this.sourceData = sourceData;
        this.mAssistaintAccount = assistaintAccount;
        this.mAssistantNickNames = assistaintNickName;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * 该自定义的 ViewHolder
     * 持有 每个 Item 的所有界面元素
     */
    static class LiveChatRoomMessageViewHolder extends RecyclerView.ViewHolder {
        TextView tvMessage;//消息内容对应的 TextView

        public LiveChatRoomMessageViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a recycled row reuses the view instead of
            // searching the layout again.
            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
        }

    }

    @Override
    public LiveChatRoomMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new LiveChatRoomMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chatroom_layout_messge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveChatRoomMessageViewHolder holder, final int position) {
        final ChatRoomMessage item = sourceData.get(position);
        boolean isAssistaint = AssistaintHelper.isItemAssistaint(item,mAssistaintAccount);
        String name="";
        if (isAssistaint) {
            if (item.getChatRoomMessageExtension() != null && item.getChatRoomMessageExtension().getSenderNick() != null) {
                name = item.getChatRoomMessageExtension().getSenderNick();
            } else {
                // The fallback looks up the nickname paired with the locally stored account, not
                // with the sender's account.
                name = AssistaintHelper.getAssistantNickname(holder.itemView.getContext(),mAssistaintAccount,mAssistantNickNames);
            }
        } else {
            if (item.getChatRoomMessageExtension() != null && item.getChatRoomMessageExtension().getSenderNick() != null) {
                name = item.getChatRoomMessageExtension().getSenderNick();
            } else {
                // A non-assistant message without a sender nickname is labelled with the locally
                // stored user name.
                name = PreferenceUtil.getStr("user_name");
            }
        }

        StringBuilder nameStringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(name)) {
            // Names longer than seven characters are cut: "abcdefghij" becomes "abcdefg...". An
            // empty name is left empty.
            if (name.length() > 7){
                nameStringBuilder.append(name.substring(0,7));
                nameStringBuilder.append("...");
            }else{
                nameStringBuilder.append(name);
            }
            name = nameStringBuilder.toString();
        }

        // Null content never matches, and a match is shown without name, colour or icon.
        if(item.getContent()!=null&&item.getContent().equals(welcome)){
            holder.tvMessage.setText(welcome);
        }else{
            // The name and content are joined with a full-width colon, e.g. "Tom" and "hi" give
            // "Tom：hi".
            SpannableStringBuilder spannable = new SpannableStringBuilder(name+"："+item.getContent());
            String nameSpan = spannable.toString();
            if (nameSpan.contains("：")){
                spannable = new SpannableStringBuilder(name+"："+item.getContent());
                if (isAssistaint){
                    // indexOf finds the first full-width colon. For "Tom：hi" it returns 3, so the
                    // name colour covers 0 to 4 (colon included) and the content colour covers 4
                    // to 7.
                    spannable.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chatroom_color_53C7FF)), 0, nameSpan.indexOf("：") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chatroom_color_ffffff)), nameSpan.indexOf("：") + 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Inserting at index 0 moves both exclusive colour spans right by two, so they
                    // still cover the name and the content.
                    spannable.insert(0, "  ");
                    // The drawable's bounds are set to its minimum width and height.
                    Drawable drawable = holder.itemView.getContext().getResources().getDrawable(R.drawable.chatroom_assistaint);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
                    ImageSpan imageSpan = new CenterImageSpan(drawable);
                    // The icon replaces the first inserted space, and the second space keeps it
                    // apart from the name.
                    spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_MARK_MARK);

                }else {
                    // Non-assistant rows use a different name colour and get no icon.
                    spannable.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chatroom_color_FFD88C)), 0, nameSpan.indexOf("：") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.chatroom_color_ffffff)), nameSpan.indexOf("：") + 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.tvMessage.setText(spannable);

        }

        // A new listener is set on every bind and captures this row's item and the position it was
        // bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When the tracking switch is on, the click stops after the two MethodAgent calls
                // and never reaches the item listener.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,item,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sourceData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ChatRoomMessage msg, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
