/*
 * Decides whether an account is in the assistant account list and picks an assistant display name.
 * Membership compares either a message's sender account or the locally stored netease_id against
 * the list with exact string equality. Nickname lookup treats the account and nickname lists as
 * parallel, index for index.
 */
package com.garrora.xes.chatroom.helper;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.chatroom.R;

import java.util.List;

public class AssistaintHelper {

    public static boolean isItemAssistaint(ChatRoomMessage item, List<String> mAssistaintAccount) {
        if (item == null) {
            return false;
        }
        return isAssistaint(item.getFromAccount(), mAssistaintAccount);

    }

    public static boolean isUidAssistaint(List<String> mAssistaintAccount) {
        return isAssistaint(PreferenceUtil.getStr("netease_id"), mAssistaintAccount);
    }

    private static boolean isAssistaint(String netease_id, List<String> mAssistaintAccount) {
        // An empty id or an empty list means not an assistant, so a message with no sender account
        // gives false.
        if (TextUtils.isEmpty(netease_id) || ListUtils.isEmpty(mAssistaintAccount))
            return false;
        for (String uid : mAssistaintAccount) {
            if (netease_id.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    public static String getAssistantNickname(Context context, List<String> assistaintAccount, List<String> assistaintNickName) {
        String nickname = context.getString(R.string.chatroom_assistant);
        String netEaseId = PreferenceUtil.getStr("netease_id");
        if (TextUtils.isEmpty(netEaseId))
            return nickname;
        // The lookup runs only when both lists are non-empty and the same size; otherwise, or when
        // no account matches, the string resource default is returned. Accounts [a, b], nicknames
        // [X, Y] and stored id b give Y.
        if (!ListUtils.isEmpty(assistaintAccount) && !ListUtils.isEmpty(assistaintNickName) && assistaintAccount.size() == assistaintNickName.size()) {
            for (int i = 0; i < assistaintAccount.size(); i++) {
                if (netEaseId.equals(assistaintAccount.get(i))) {
                    nickname = assistaintNickName.get(i);
                    break;
                }
            }
        }
        return nickname;
    }
}
