/*
 * Binds one text-message row. Incoming messages show in the accept bubble with "{name}" replaced
 * by the stored user name, plus a marker when the message is tagged as a pat. Outgoing ones show
 * the content unchanged with the user's own avatar and a send-status holder. All work happens in
 * the constructor through setTextLogic.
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
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.model.NimMessageBean;

import java.util.Map;

public class NimMessageAdapterTextHolder extends RecyclerView.ViewHolder {

    public NimMessageAdapterTextHolder(View viewItem, BaseViewHolder helper, NimMessageBean item, Context context, ChatP2PViewModel mChatP2POfflineReporter) {
        super(viewItem);
        setTextLogic(helper, item, context, mChatP2POfflineReporter);
    }

    public void setTextLogic(BaseViewHolder helper, NimMessageBean item, Context context, ChatP2PViewModel mChatP2POfflineReporter) {
        AccompanyInfo companyLearningInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        // The lecturer avatar stays empty unless every link down to lecturerAvatar is non-null,
        // and the teacher placeholder covers that case.
        String lecturerAvatar = "";
        if (companyLearningInfo != null && companyLearningInfo.lecturerInfo != null && companyLearningInfo.lecturerInfo.lecturerAvatar != null) {
            lecturerAvatar = companyLearningInfo.lecturerInfo.lecturerAvatar;
        }
        // A direction other than In or Out leaves the row as it was.
        if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.In) {
            String name = PreferenceUtil.getStr("user_name");
            helper.getView(R.id.text_accept_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_send_layout).setVisibility(View.GONE);
            // The pat marker is hidden first and shown again only for a pat-tagged message, so a
            // reused row never keeps an old marker.
            helper.getView(R.id.im_text_pat_accept).setVisibility(View.GONE);
            if (isPatMessage(item.imMessageInfo.getMessage().getRemoteExtension())) {
                helper.getView(R.id.im_text_pat_accept).setVisibility(View.VISIBLE);
            }
            // Every "{name}" in the content is replaced with the user_name preference, e.g. "Hi
            // {name}" with a stored name of Sam becomes "Hi Sam".
            helper.setText(R.id.im_text_default_accept, item.getImMessageInfo().getMessage().getContent().toString().replace("{name}", name));
            ImageLoaderManager
                    .getInstance()
                    .loadCircleImage(lecturerAvatar, R.drawable.online_icon_chat_teacher_avatar, (ImageView) helper.getView(R.id.im_text_image_accept));
        } else if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.Out) {
            helper.getView(R.id.text_accept_layout).setVisibility(View.GONE);
            helper.getView(R.id.text_send_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.im_text_default_send, item.getImMessageInfo().getMessage().getContent());
            // A user_sex of "2" picks the girl placeholder avatar, and an empty or any other value
            // picks the boy placeholder.
            String mAvatar = PreferenceUtil.getStr("py_avatar");
            String userSex = PreferenceUtil.getStr("user_sex");
            ImageLoaderManager
                    .getInstance()
                    .loadCircleImage(mAvatar,
                            TextUtils.isEmpty(userSex) ? R.drawable.online_icon_chat_boy_avatar :
                                    "2".equals(userSex) ? R.drawable.online_icon_chat_girl_avatar : R.drawable.online_icon_chat_boy_avatar,
                            (ImageView) helper.getView(R.id.im_text_image_send));
            // The send-status holder is built only for outgoing rows, and its result is not kept.
            new NimSendStatusViewHolder(itemView, helper, context, item.getImMessageInfo().getMessage().getStatus(),
                    mChatP2POfflineReporter, item.getImMessageInfo().getMessage());
        }
    }

    /**
     * True only when the remote extension has a "messageTag" entry equal to "pat"; a null map or a
     * missing key gives false.
     */
    private boolean isPatMessage(Map<String, Object> remoteExtension) {
        if (remoteExtension != null && remoteExtension.containsKey("messageTag")) {
            String tag = (String) remoteExtension.get("messageTag");
            return TextUtils.equals(tag, "pat");
        }
        return false;
    }

}
