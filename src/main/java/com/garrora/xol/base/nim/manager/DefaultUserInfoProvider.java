/*
 * Supplies the messaging SDK with user info, avatars and display names for message notifications.
 * getUserInfo defers to the provider registered with NimUIKit, and getAvatarForMessageNotifier
 * uses it to find a cached P2P avatar or a cached team icon, falling back to the launcher icon.
 * getDisplayNameForMessageNotifier takes a "pushTitle" value from the push payload of a P2P
 * session's latest message, or for teams a contact alias then the team nickname. Empty names are
 * returned as null. The only state is the Context given at construction, used to load the fallback
 * icon.
 */
package com.garrora.xol.base.nim.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.business.helper.TeamHelper;
import com.garrora.xol.base.nim.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultUserInfoProvider implements UserInfoProvider {

    private Context context;

    /**
     * The context is used only in the avatar fallback, which needs it to be non-null when it reads
     * resources.
     */
    public DefaultUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public UserInfo getUserInfo(String account) {
        // The result depends wholly on what the kit's registered provider holds for this account.
        return NimUIKit.getUserInfoProvider().getUserInfo(account);
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
        int defIconId = R.mipmap.ic_xes_launcher; // set default avatar
        Bitmap bitmap = null;

        if (SessionTypeEnum.P2P == sessionType) {
            UserInfo info = getUserInfo(sessionId);
            if (info != null) {
                // Only the notification bitmap cache is read, so an avatar that is not yet cached
                // gives null here and the default icon is used below.
                bitmap = NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(info.getAvatar());
            }
        } else if (SessionTypeEnum.Team == sessionType) {
            defIconId = R.mipmap.ic_xes_launcher; // set default avatar
            Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
            if (team != null) {
                bitmap = NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(team.getIcon());
            }
        }

        // This branch is also reached for session types other than P2P and Team, and when no info,
        // team or cached image was found.
        if (bitmap == null) {
            Drawable drawable = context.getResources().getDrawable(defIconId);
            // A drawable that is not a BitmapDrawable leaves bitmap null, so the method can return
            // null.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }

        return bitmap;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {

        String nickname = null;

        if (sessionType == SessionTypeEnum.P2P){
            // The session's recent-contact entry gives the id of its latest message, which is then
            // loaded by id to read its push payload.
            String recentMessageId = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, SessionTypeEnum.P2P).getRecentMessageId();
            ArrayList<String> uuids = new ArrayList<>();
            uuids.add(recentMessageId);

            List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);

            // Only the first loaded message is used; an empty result leaves nickname null.
            if (!ListUtils.isEmpty(messages)) {
                IMMessage message = messages.get(0);

                if (message != null && message.getPushPayload()!= null) {
                    // The title comes from a custom push payload key, not from the sender's
                    // profile; any non-null value is turned into text by String.valueOf.
                    Object pushTitle = message.getPushPayload().get("pushTitle");

                    if (pushTitle != null){
                        nickname = String.valueOf(pushTitle);
                    }
                }
            }

        } else if (sessionType == SessionTypeEnum.Team){
            nickname = NimUIKit.getContactProvider().getAlias(account);
            // The team nickname is tried only when the alias is null or empty.
            if (TextUtils.isEmpty(nickname)) {
                nickname = TeamHelper.getTeamNick(sessionId, account);
            }

        }

        Log.d("云信push标题", "getDisplayNameForMessageNotifier: " + nickname);

        // Empty text is turned into null, so a pushTitle of "" gives null rather than "".
        if (TextUtils.isEmpty(nickname)) {
            return null;
        } else {
            return nickname;
        }
    }
}
