package com.garrora.xes.app.im.api.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.plugin.classgroup.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The IM kit's tip for a revoked message (missing from the tree; the start's NIM notification texts ask it): who
 * revoked it, "you" when it is the logged-in account, else "the other party", then "revoked a message", as the class
 * group's MessageHelper writes its local revoke tip.
 */
public class MessageRevokeTip {

    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        Context context = XesApplicationUtil.application;
        String account = !TextUtils.isEmpty(revokeAccount) ? revokeAccount : (item != null ? item.getFromAccount() : null);
        String who = account != null && account.equals(NimUIKit.getAccount())
                ? context.getString(R.string.classgroup_im_team_data_cache_you)
                : context.getString(R.string.classgroup_im_message_helper_other_party);
        return who + context.getString(R.string.classgroup_im_message_helper_undo_message);
    }
}
