/*
 * Binds a custom-emoji message row, choosing the incoming or outgoing half of the layout from the
 * message direction. For either side, it parses the attachment JSON into a
 * NimCustomEmojiMsgAttachment and looks up a drawable for its emoji id. If a drawable is found,
 * the image is shown; otherwise the emoji name is shown as text. Incoming rows use the lecturer
 * avatar from the shared AccompanyInfo. Outgoing rows use the user's own avatar from preferences
 * with a default chosen by sex, then hand the send status to NimSendStatusViewHolder. A message
 * whose direction is neither In nor Out leaves the row unchanged.
 */
package com.garrora.xol.base.nim.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.bean.NimCustomEmojiMsgAttachment;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.model.NimMessageBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomEmojiData;

/*
 *
 * 云信自定义的消息类
 * */
public class NImMessageAdapterCustomHolder extends RecyclerView.ViewHolder {
    /**
     * All binding happens here; the adapter creates a new instance per bind and does not keep it.
     */
    public NImMessageAdapterCustomHolder(View convertView, BaseViewHolder helper, NimMessageBean item, Context context, ChatP2PViewModel viewModel) {
        super(convertView);
        setCustomEmojiLogic(helper, item, context, viewModel);
    }

    public void setCustomEmojiLogic(BaseViewHolder helper, NimMessageBean item, Context context, ChatP2PViewModel viewModel) {
        String pyAvatar;
        AccompanyInfo mCompanyInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        // If AccompanyInfo, lecturerInfo or lecturerAvatar is null, the avatar string is empty,
        // and the teacher placeholder drawable is passed to the loader as well.
        if (mCompanyInfo != null && mCompanyInfo.lecturerInfo != null && mCompanyInfo.lecturerInfo.lecturerAvatar != null) {
            pyAvatar = mCompanyInfo.lecturerInfo.lecturerAvatar;
        } else {
            pyAvatar = "";
        }
        if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.In) {
            String user_name = PreferenceUtil.getStr("user_name");
            helper.getView(R.id.text_accept_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_send_layout).setVisibility(View.GONE);
            // The pat indicator is hidden only on the incoming side; this method never changes it
            // for outgoing rows.
            helper.getView(R.id.im_text_pat_accept).setVisibility(View.GONE);
            String attachStr = item.getImMessageInfo().getMessage().getAttachStr();
            LogUtil.e("NImMessageAdapterCustomHolder - out", () -> "setCustomEmojiLogic: attachStr " + attachStr);
            NimCustomEmojiMsgAttachment nimCustomEmojiMsgAttachment = null;
            // A parse failure leaves the attachment null, so the emoji views keep whatever state
            // they had from an earlier binding of this recycled row.
            try {
                nimCustomEmojiMsgAttachment = GsonUtils.parseJsonWithGson(attachStr, NimCustomEmojiMsgAttachment.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nimCustomEmojiMsgAttachment != null) {
                int drawableId = CustomEmojiData.getCustomEmojiResId(nimCustomEmojiMsgAttachment.getEmojiId());
                // 0 is never a valid Android resource id, so it marks an emoji id with no local
                // drawable. In that case, the name is shown as text instead.
                if (drawableId != 0) {
                    helper.setVisible(R.id.im_iv_default_accept, true);
                    // In this adapter library, setGone with false hides the view, so only one of
                    // the image and the text is visible at a time.
                    helper.setGone(R.id.im_text_default_accept, false);
                    helper.setImageResource(R.id.im_iv_default_accept, drawableId);
                } else {
                    helper.setVisible(R.id.im_text_default_accept, true);
                    helper.setGone(R.id.im_iv_default_accept, false);
                    helper.setText(R.id.im_text_default_accept, nimCustomEmojiMsgAttachment.getEmojiName());
                }
            }
            ImageLoaderManager.getInstance().loadCircleImage(pyAvatar, R.drawable.online_icon_chat_teacher_avatar, (ImageView) helper.getView(R.id.im_text_image_accept));
        } else if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.Out) {
            helper.getView(R.id.text_accept_layout).setVisibility(View.GONE);
            helper.getView(R.id.text_send_layout).setVisibility(View.VISIBLE);
            String attachStr = item.getImMessageInfo().getMessage().getAttachStr();
            LogUtil.e("NImMessageAdapterCustomHolder - out", () -> "setCustomEmojiLogic: attachStr " + attachStr);
            NimCustomEmojiMsgAttachment nimCustomEmojiMsgAttachment = null;
            try {
                nimCustomEmojiMsgAttachment = GsonUtils.parseJsonWithGson(attachStr, NimCustomEmojiMsgAttachment.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nimCustomEmojiMsgAttachment != null) {
                int drawableId = CustomEmojiData.getCustomEmojiResId(nimCustomEmojiMsgAttachment.getEmojiId());
                if (drawableId != 0) {
                    helper.setVisible(R.id.im_iv_custom_send, true);
                    helper.setGone(R.id.im_text_default_send, false);
                    helper.setImageResource(R.id.im_iv_custom_send, drawableId);
                } else {
                    helper.setVisible(R.id.im_text_default_send, true);
                    helper.setGone(R.id.im_iv_custom_send, false);
                    helper.setText(R.id.im_text_default_send, nimCustomEmojiMsgAttachment.getEmojiName());
                }
            }
            // Replaces the lecturer avatar chosen above with the user's own avatar from
            // preferences.
            pyAvatar = PreferenceUtil.getStr("py_avatar");
            String sex = PreferenceUtil.getStr("user_sex");
            // Only a stored sex of "2" selects the girl placeholder; any other value, including
            // empty or missing, selects the boy placeholder.
            ImageLoaderManager.getInstance().loadCircleImage(pyAvatar, !TextUtils.isEmpty(sex) && "2".equals(sex) ? R.drawable.online_icon_chat_girl_avatar : R.drawable.online_icon_chat_boy_avatar, (ImageView) helper.getView(R.id.im_text_image_send));
            // The status holder binds send-state views for this message onto this row and receives
            // the view model.
            NimSendStatusViewHolder nimSendStatusViewHolder = new NimSendStatusViewHolder(itemView, helper, context, item.getImMessageInfo().getMessage().getStatus(), viewModel, item.getImMessageInfo().getMessage());
        }
    }
}
