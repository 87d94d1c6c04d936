package com.garrora.xes.app.im.api;

import android.content.Context;

import com.garrora.xes.app.im.api.model.contact.ContactProvider;
import com.garrora.xes.app.im.api.model.main.CustomPushContentProvider;
import com.garrora.xes.app.im.api.model.team.TeamProvider;
import com.garrora.xes.app.im.common.media.imageloader.ImageLoaderKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.team.TeamService;
import com.garrora.xes.app.im.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;

/**
 * The IM UI kit's entry point: set up once with the application context (init), it keeps the
 * logged-in account and hands the screens the user, team and contact data of the IM SDK.
 */
public final class NimUIKit {

    private static Context context;
    private static String account;
    private static ImageLoaderKit imageLoaderKit;
    private static CustomPushContentProvider customPushContentProvider;
    private static final com.garrora.xes.app.im.api.model.team.TeamChangedObservable TEAM_CHANGED =
            new com.garrora.xes.app.im.api.model.team.TeamChangedObservable();

    private static final IUserInfoProvider USER_INFO_PROVIDER =
            account -> NIMClient.getService(UserService.class).getUserInfo(account);

    private static final TeamProvider TEAM_PROVIDER =
            teamId -> NIMClient.getService(TeamService.class).queryTeamBlock(teamId);

    private static final ContactProvider CONTACT_PROVIDER = account -> {
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        return friend == null ? null : friend.getAlias();
    };

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
        imageLoaderKit = new ImageLoaderKit(NimUIKit.context);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Logs in to the IM SDK; on success the kit keeps the account before the callback is told.
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                setAccount(info.getAccount());
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    /** Forgets the logged-in account (the SDK's own logout is the caller's). */
    public static void logout() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    /** Registers the parsers of the app's custom message attachments with the SDK. */
    public static void addAttachParsers(MsgAttachmentParser parser) {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(parser);
    }

    /** The push text of the messages the kit sends (set by the app's IM setup). */
    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    /** Where screens hear of changed teams and members. */
    public static com.garrora.xes.app.im.api.model.team.TeamChangedObservable getTeamChangedObservable() {
        return TEAM_CHANGED;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return USER_INFO_PROVIDER;
    }

    public static ImageLoaderKit getImageLoaderKit() {
        return imageLoaderKit;
    }

    public static TeamProvider getTeamProvider() {
        return TEAM_PROVIDER;
    }

    public static ContactProvider getContactProvider() {
        return CONTACT_PROVIDER;
    }
}
