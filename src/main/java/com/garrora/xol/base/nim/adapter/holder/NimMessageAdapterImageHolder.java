/*
 * Binds one image-message row. It takes the picture's local path when present, else its remote
 * URL, and shows the incoming or outgoing bubble with that picture and the matching avatar. Both
 * picture views then open a full-screen preview of it. For outgoing rows it also hands the message
 * status to a NimSendStatusViewHolder. The chosen location is kept in mPath, which the tap
 * handlers read when they fire.
 */
package com.garrora.xol.base.nim.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.picker.photo.widget.PhotoUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.model.NimMessageBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class NimMessageAdapterImageHolder extends RecyclerView.ViewHolder {
    /**
     * Location of the picture chosen in setImageLogic; the preview taps use whatever value it
     * holds when they run.
     */
    private String mPath;
    /**
     * Rebuilt as a one-item list on every tap.
     */
    public List<String> mUrls;

    public NimMessageAdapterImageHolder(View viewItem, BaseViewHolder helper, NimMessageBean item, Context context, ChatP2PViewModel mChatP2POfflineReporter) {
        super(viewItem);
        setImageLogic(helper, item, context, mChatP2POfflineReporter);
    }

    /**
     * The lecturer avatar stays empty unless each link down to lecturerAvatar is non-null, and the
     * teacher placeholder covers that case.
     */
    public void setImageLogic(BaseViewHolder helper, NimMessageBean item, Context context, ChatP2PViewModel mChatP2POfflineReporter) {
        AccompanyInfo companyLearningInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        String lecturerAvatar = "";
        if (companyLearningInfo != null && companyLearningInfo.lecturerInfo != null && companyLearningInfo.lecturerInfo.lecturerAvatar != null) {
            lecturerAvatar = companyLearningInfo.lecturerInfo.lecturerAvatar;
        }
        IMMessage message = item.getImMessageInfo().getMessage();
        // The attachment is rebuilt from the message's raw attachment string. When that string is
        // empty, or neither path nor URL is set, the method returns before any view is touched,
        // and no tap handlers are set.
        if (!TextUtils.isEmpty(message.getAttachStr())) {
            ImageAttachment imageAttachment = new ImageAttachment(message.getAttachStr());
            if (!TextUtils.isEmpty(imageAttachment.getPath()) || !TextUtils.isEmpty(imageAttachment.getUrl())) {
                // The local path wins over the URL, so a message carrying both is shown from its
                // path.
                if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                    mPath = imageAttachment.getPath();
                } else {
                    mPath = imageAttachment.getUrl();
                }
                if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.In) {
                    helper.getView(R.id.image_accept_layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.image_send_layout).setVisibility(View.GONE);
                    // Incoming pictures use default_image as a placeholder, while the outgoing
                    // load below passes none.
                    ImageLoaderManager.getInstance().loadImage(mPath, R.drawable.default_image, helper.getView(R.id.im_pictures_accept));
                    ImageLoaderManager.getInstance().loadCircleImage(lecturerAvatar, R.drawable.online_icon_chat_teacher_avatar,
                            helper.getView(R.id.im_text_image_accept));
                } else if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.Out) {
                    helper.getView(R.id.image_accept_layout).setVisibility(View.GONE);
                    helper.getView(R.id.image_send_layout).setVisibility(View.VISIBLE);
                    ImageLoaderManager.getInstance().loadImage(mPath, helper.getView(R.id.im_pictures_send));
                    // The own avatar follows the stored preferences: a user_sex of "2" picks the
                    // girl placeholder, and an empty or any other value picks the boy placeholder.
                    String mAvatar = PreferenceUtil.getStr("py_avatar");
                    String userSex = PreferenceUtil.getStr("user_sex");
                    ImageLoaderManager
                            .getInstance()
                            .loadCircleImage(mAvatar,
                                    TextUtils.isEmpty(userSex) ? R.drawable.online_icon_chat_boy_avatar :
                                            "2".equals(userSex) ? R.drawable.online_icon_chat_girl_avatar : R.drawable.online_icon_chat_boy_avatar,
                                    (ImageView) helper.getView(R.id.im_text_image_send));
                    // The status holder is built only for outgoing rows, and its result is not
                    // kept.
                    new NimSendStatusViewHolder(itemView, helper, context, item.getImMessageInfo().getMessage().getStatus(), mChatP2POfflineReporter, message);
                }
            } else {
                return;
            }
        } else {
            return;
        }
        // Both picture views get a handler whichever direction was bound; the one set to GONE
        // receives no taps.
        helper.getView(R.id.im_pictures_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                mUrls = new ArrayList<>();
                mUrls.add(mPath);
                // The context is cast to Activity, so the holder must be built with an Activity
                // context; the preview opens at index 0 of the single-item list.
                PhotoUtil.previewPhoto((Activity) context, 0, mUrls, false, true);
            }
        });
        helper.getView(R.id.im_pictures_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                mUrls = new ArrayList<>();
                mUrls.add(mPath);
                PhotoUtil.previewPhoto((Activity) context, 0, mUrls, false, true);
            }
        });
    }

}
