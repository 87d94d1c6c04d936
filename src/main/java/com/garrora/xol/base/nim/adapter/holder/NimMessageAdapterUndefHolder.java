/*
 * Fills a text row with the online_nim_unknown_info string in place of the message content, on
 * whichever side the message direction selects. Incoming rows get the lecturer avatar and outgoing
 * rows the user's own avatar. Unlike the text holder, it sets no send status and no pat marker.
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
import com.garrora.xol.base.nim.model.NimMessageBean;

public class NimMessageAdapterUndefHolder extends RecyclerView.ViewHolder {

    public NimMessageAdapterUndefHolder(View viewItem, BaseViewHolder helper, NimMessageBean item, Context context) {
        super(viewItem);
        setTextLogic(helper, item, context);
    }

    public void setTextLogic(BaseViewHolder helper, NimMessageBean item, Context context) {
        AccompanyInfo companyLearningInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        // The lecturer avatar stays empty unless every link down to lecturerAvatar is non-null,
        // and the teacher placeholder covers that case.
        String lecturerAvatar = "";
        if (companyLearningInfo != null && companyLearningInfo.lecturerInfo != null && companyLearningInfo.lecturerInfo.lecturerAvatar != null) {
            lecturerAvatar = companyLearningInfo.lecturerInfo.lecturerAvatar;
        }
        // Only the In and Out directions change the row; any other direction leaves it untouched.
        if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.In) {
            helper.getView(R.id.text_accept_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_send_layout).setVisibility(View.GONE);
            helper.setText(R.id.im_text_default_accept, context.getResources().getString(R.string.online_nim_unknown_info));
            ImageLoaderManager
                    .getInstance()
                    .loadCircleImage(lecturerAvatar, R.drawable.online_icon_chat_teacher_avatar,
                            (ImageView) helper.getView(R.id.im_text_image_accept));
        } else if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.Out) {
            helper.getView(R.id.text_accept_layout).setVisibility(View.GONE);
            helper.getView(R.id.text_send_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.im_text_default_send, context.getResources().getString(R.string.online_nim_unknown_info));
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
        }
    }

}
