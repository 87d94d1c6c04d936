/*
 * A RecyclerView adapter that maps each message type value to a row layout and binds rows by
 * creating a holder class per type. convert first sets the message time, showing it only while the
 * owning fragment's IsSliding flag is true. It then builds the holder that matches the item type,
 * and that holder fills the row inside its constructor. Text and undef messages share one layout.
 * getItemViewType reads each item's own type and falls back to text.
 */
package com.garrora.xol.base.nim.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.adapter.holder.NImMessageAdapterCustomHolder;
import com.garrora.xol.base.nim.adapter.holder.NimMessageAdapterAudioHolder;
import com.garrora.xol.base.nim.adapter.holder.NimMessageAdapterImageHolder;
import com.garrora.xol.base.nim.adapter.holder.NimMessageAdapterTextHolder;
import com.garrora.xol.base.nim.adapter.holder.NimMessageAdapterUndefHolder;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.model.NimMessageBean;
import com.garrora.xol.base.nim.view.NimFragment;

import java.text.SimpleDateFormat;
import java.util.List;

public class NimMessageAdapter extends BaseMultiItemQuickAdapter<NimMessageBean, BaseViewHolder> {

    public Context context;
    public List<NimMessageBean> mData;
    /**
     * Read on every bind for its IsSliding flag, so the fragment must outlive the adapter's use.
     */
    public NimFragment nimFragment;
    /**
     * Passed to the text, image, audio and custom holders but not to the undef holder; replacing
     * it through the setter affects only rows bound afterwards.
     */
    private ChatP2PViewModel chatP2PViewModel;

    public void setChatP2PViewModel(ChatP2PViewModel chatP2PViewModel) {
        this.chatP2PViewModel = chatP2PViewModel;
    }

    public NimMessageAdapter(List<NimMessageBean> data, Context context, NimFragment nimFragment, ChatP2PViewModel chatViewModel) {
        super(data);
        this.context = context;
        this.nimFragment = nimFragment;
        this.chatP2PViewModel = chatViewModel;
        // Each registration pairs a type value with a layout; undef reuses the text layout, and
        // its holder binds it.
        this.addItemType(MsgTypeEnum.text.getValue(), R.layout.im_text);
        this.addItemType(MsgTypeEnum.undef.getValue(), R.layout.im_text);
        this.addItemType(MsgTypeEnum.image.getValue(), R.layout.im_image);
        this.addItemType(MsgTypeEnum.audio.getValue(), R.layout.im_audio);
        //自定义类型
        this.addItemType(MsgTypeEnum.custom.getValue(), R.layout.im_custom);
    }

    @Override
    protected void convert(BaseViewHolder helper, NimMessageBean item) {
        // The pattern uses a full-width colon, so a message sent at 14:05 shows "14：05" in the
        // device's local time. A new formatter is made on every bind.
        SimpleDateFormat fmt = new SimpleDateFormat("HH：mm");
        long now = item.getImMessageInfo().getMessage().getTime();
        helper.setText(R.id.min_text_time, fmt.format(now));
        // Visibility is set when the row is bound, so rows already on screen keep their old
        // visibility until they are rebound.
        helper.getView(R.id.min_text_time).setVisibility(nimFragment.IsSliding ?View.VISIBLE:View.GONE);
        //判断消息类型
        if (item.getItemType() == MsgTypeEnum.text.getValue()) {
            //文本消息
            NimMessageAdapterTextHolder nimMessageAdapterTextHolder = new NimMessageAdapterTextHolder(helper.itemView, helper, item, context, this.chatP2PViewModel);
        } else if (item.getItemType() == MsgTypeEnum.image.getValue()) {
            //图片消息
            NimMessageAdapterImageHolder nimMessageAdapterImageHolder = new NimMessageAdapterImageHolder(helper.itemView, helper, item, context, this.chatP2PViewModel);
        } else if (item.getItemType() == MsgTypeEnum.audio.getValue()) {
            //语音消息
            NimMessageAdapterAudioHolder nimMessageAdapterAudioHolder = new NimMessageAdapterAudioHolder(helper.itemView, helper, item, context, this.chatP2PViewModel);
        } else if (item.getItemType() == MsgTypeEnum.undef.getValue()) {
            //未定义
            NimMessageAdapterUndefHolder nimMessageAdapterUndefHolder = new NimMessageAdapterUndefHolder(helper.itemView, helper, item, context);
        } else if (item.getItemType() == MsgTypeEnum.custom.getValue()) {
            //自定义消息
            NImMessageAdapterCustomHolder nImMessageAdapterCustomHolder = new NImMessageAdapterCustomHolder(helper.itemView, helper, item, context, this.chatP2PViewModel);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list or a null entry falls back to the text type, which uses the im_text
        // layout.
        if (getData().size() > 0 && getData().get(position) != null) {
            return getData().get(position).getItemType();
        }
        return MsgTypeEnum.text.getValue();
    }
}
