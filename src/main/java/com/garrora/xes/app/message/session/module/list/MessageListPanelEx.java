/*
 * Shows one chat session's messages in a RecyclerView through MsgAdapter, and keeps that list in
 * step with the IM SDK. The inner MessageLoader fills the list a page at a time: the first page at
 * construction or reload, and older pages when the adapter asks to fetch more (the device store
 * first, then the server once the device has none). In a device history view it also loads newer
 * pages. onIncomingMessage and onMsgSend add messages, while SDK observers for status, attachment
 * progress and user info update rows already in the list, found by uuid. MsgItemEventListener
 * handles row presses, and the observers registered in the constructor stay registered until
 * onDestroy.
 */
package com.garrora.xes.app.message.session.module.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.model.user.UserInfoObserver;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.message.session.audio.MessageAudioControl;
import com.garrora.xes.app.message.session.helper.MsgBkImageView;
import com.garrora.xes.app.message.session.module.Container;
import com.garrora.xes.plugin.classgroup.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The chat screen's message list: it shows the session's messages, oldest at the top, from the IM store (a page at a
 * time: older ones when the top is reached, first from the device, then from the server), adds what is received and
 * sent, follows each message's sending state and file transfer, and offers copy and revoke on a long press and a
 * resend on a failed message.
 */
public class MessageListPanelEx {

    /**
     * Page size for every device and server query; onAnchorContextMessageLoaded also compares a
     * returned page's size with it to decide that no newer messages remain.
     */
    private static final int LOAD_MESSAGE_COUNT = 20;

    /**
     * Not final because reload swaps it; isMyMessage, the loaders and the observers read
     * container.account and container.sessionType at each call, so they follow the swap.
     */
    private Container container;
    private final View rootView;
    private final boolean recordOnly;
    private final boolean remote;
    /**
     * Main-looper handler for the delayed scroll; onBackPressed clears every pending post on it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private RecyclerView messageListView;
    /**
     * Handed to MsgAdapter at construction; the panel looks messages up, adds and sorts here
     * directly and then notifies the adapter.
     */
    private List<IMMessage> items;
    private MsgAdapter adapter;
    /**
     * The preview added by onCoverLastMessage, kept so that the next preview can remove it; reload
     * clears it.
     */
    private IMMessage coverMessage;
    /**
     * Created on the first registration and kept, so that unregistering passes the same instance
     * that was registered.
     */
    private UserInfoObserver userInfoObserver;

    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Status reports come for every session; only this session's messages go on to the row
            // update.
            if (isMyMessage(message)) {
                onMessageStatusChange(message);
            }
        }
    };

    private final Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            // Not filtered by session here; onAttachmentProgressChange ignores uuids that are not
            // in the list.
            onAttachmentProgressChange(progress);
        }
    };

    /**
     * @param anchor     a message to show the list from (its newer messages follow it), or null for the latest
     * @param recordOnly a history view: newer pages load too, and nothing may be revoked
     * @param remote     pages come from the server only
     */
    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.container = container;
        this.rootView = rootView;
        this.recordOnly = recordOnly;
        this.remote = remote;
        // Needs remote and recordOnly set above: initFetchLoadListener reads both and starts the
        // first query.
        initListView(anchor);
        // Registered after the list and adapter exist, since every handler uses items and adapter.
        registerObservers(true);
    }

    // ---- life cycle ----

    public void onResume() {
        MessageAudioControl.getInstance(container.activity).setEarPhoneModeEnable(false);
    }

    public void onPause() {
        // Stops any voice message still playing once the screen leaves the front.
        MessageAudioControl.getInstance(container.activity).stopAudio();
    }

    public void onDestroy() {
        // Unregisters all three observers; without this call they stay registered with the SDK
        // after the screen is gone.
        registerObservers(false);
    }

    /** Back stops a voice message playing; the screen still handles back (false). */
    public boolean onBackPressed() {
        // Drops a scroll still waiting from scrollToBottom, along with anything else posted on
        // uiHandler.
        uiHandler.removeCallbacksAndMessages(null);
        MessageAudioControl.getInstance(container.activity).stopAudio();
        return false;
    }

    /** A screen the list opened came back: its rows are shown again (a message may have changed there). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // requestCode is not checked, so an OK result from any screen opened for a result
            // redraws every row; other results change nothing.
            adapter.notifyDataSetChanged();
        }
    }

    // ---- set up ----

    /** The same list for another session (or anchor): emptied and loaded again. */
    public void reload(Container container, IMMessage anchor) {
        // Swapped before loading, so that the new loader's queries and isMyMessage use the new
        // session.
        this.container = container;
        // The old preview belongs to the old list, which clearData empties next.
        coverMessage = null;
        adapter.clearData();
        // A new MessageLoader replaces both adapter listeners, so paging state, including
        // firstLoad, starts over.
        initFetchLoadListener(anchor);
    }

    private void initListView(IMMessage anchor) {
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        messageListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A drag or a fling (any state but idle) asks the proxy to collapse the input
                // panel.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    container.proxy.shouldCollapseInputPanel();
                }
            }
        });
        items = new ArrayList<>();
        adapter = new MsgAdapter(messageListView, items, container);
        adapter.setEventListener(new MsgItemEventListener());
        initFetchLoadListener(anchor);
        messageListView.setAdapter(adapter);
    }

    private void initFetchLoadListener(IMMessage anchor) {
        // One loader per load, so that its direction, server fallback and firstLoad start fresh.
        MessageLoader loader = new MessageLoader(anchor, remote);
        adapter.setOnFetchMoreListener(loader);
        // Only a history view on the device pages towards newer messages too.
        adapter.setOnLoadMoreListener(recordOnly && !remote ? loader : null);
        loader.loadFirstPage();
    }

    /** The chat's background: a picture (a file or resource uri) or, without one, a colour. */
    public void setChattingBackground(String uriString, int color) {
        MsgBkImageView background = rootView.findViewById(R.id.message_activity_background);
        // The layout may lack the background view; then nothing is set.
        if (background == null) {
            return;
        }
        if (!TextUtils.isEmpty(uriString)) {
            Uri uri = Uri.parse(uriString);
            // A file uri is decoded by its path into a bitmap; any other scheme is handed to
            // setImageURI.
            if ("file".equals(uri.getScheme())) {
                background.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            } else {
                background.setImageURI(uri);
            }
        } else if (color != 0) {
            background.setBackgroundColor(color);
        }
    }

    // ---- the list ----

    public void refreshMessageList() {
        // Posted to the UI thread so that callers on any thread can use it.
        container.activity.runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    /** Scrolls to the last message a moment later (after the input panel has opened). */
    public void scrollToBottom() {
        // The 200 ms wait gives the input panel time to open before the list scrolls.
        uiHandler.postDelayed(this::doScrollToBottom, 200);
    }

    private void doScrollToBottom() {
        // A negative bottom position means the adapter has no data row to scroll to.
        if (adapter.getBottomDataPosition() >= 0) {
            messageListView.scrollToPosition(adapter.getBottomDataPosition());
        }
    }

    /** Messages received: this session's ones join the list in time order; the list follows them when at the bottom. */
    public void onIncomingMessage(List<IMMessage> messages) {
        // Taken before adding, so the test sees the rows the user was looking at; after an add the
        // old last row is no longer the bottom.
        boolean needScrollToBottom = isLastMessageVisible();
        boolean added = false;
        for (IMMessage message : messages) {
            // Skips other sessions and messages already listed under the same uuid, such as one
            // already brought in by a loaded page.
            if (isMyMessage(message) && indexOf(message.getUuid()) < 0) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            // A sort by time places a late arrival with an older timestamp among its neighbours;
            // the sort is stable, so equal times keep arrival order.
            sortMessages(items);
            adapter.notifyDataSetChanged();
        }
        // Only the batch's last message decides the scroll: if it belongs to another session, the
        // list stays put even when earlier ones were added.
        if (!messages.isEmpty() && isMyMessage(messages.get(messages.size() - 1)) && needScrollToBottom) {
            doScrollToBottom();
        }
    }

    private boolean isLastMessageVisible() {
        LinearLayoutManager manager = (LinearLayoutManager) messageListView.getLayoutManager();
        // True when the last fully shown row is at or past the last data row, e.g. 19 and 19; with
        // no fully shown row the position is -1, so it is false unless the bottom is negative too.
        return manager.findLastCompletelyVisibleItemPosition() >= adapter.getBottomDataPosition();
    }

    /** A message sent: it goes at the bottom. */
    public void onMsgSend(IMMessage message) {
        // A message already listed under its uuid is redrawn in place instead of being added a
        // second time.
        if (indexOf(message.getUuid()) >= 0) {
            adapter.notifyDataItemChanged(message);
        } else {
            adapter.appendData(message);
        }
        // Scrolls at once, unlike the delayed scrollToBottom.
        doScrollToBottom();
    }

    /**
     * A local preview (a card not sent yet) shown below the last message; a later preview takes the place of the one
     * shown before.
     */
    public void onCoverLastMessage(IMMessage message) {
        if (coverMessage != null) {
            // deleteItem finds the preview by uuid and does nothing if it is no longer in the
            // list.
            adapter.deleteItem(coverMessage);
        }
        coverMessage = message;
        // The preview is added like a message, so it takes part in uuid lookups until it is
        // replaced.
        adapter.appendData(message);
        doScrollToBottom();
    }

    /**
     * Oldest first; Long.compare avoids the overflow that subtracting two times could cause.
     */
    private static final Comparator<IMMessage> TIME_ORDER = (o1, o2) -> Long.compare(o1.getTime(), o2.getTime());

    private static void sortMessages(List<IMMessage> list) {
        Collections.sort(list, TIME_ORDER);
    }

    /**
     * Same session type and id as the container; a message with a null session id never matches,
     * even when account is null.
     */
    public boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType
                && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    /**
     * A linear scan, so each lookup costs the list's length; TextUtils.equals counts two null
     * uuids as equal.
     */
    private int indexOf(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getUuid(), uuid)) {
                return i;
            }
        }
        return -1;
    }

    // ---- receipts ----

    /** Read receipts came: the rows are shown again with the messages' read state. */
    public void receiveReceipt() {
        refreshMessageList();
    }

    /** In a one-to-one chat, tells the other side that its last message here was read. */
    public void sendReceipt() {
        // Only one-to-one chats send receipts; groups and a missing account send nothing.
        if (container.account == null || container.sessionType != SessionTypeEnum.P2P) {
            return;
        }
        // Walks from the newest end, so the receipt names the latest received message; tips and
        // notifications don't count, and if none qualifies nothing is sent.
        for (int i = items.size() - 1; i >= 0; i--) {
            IMMessage msg = items.get(i);
            if (msg.getDirect() == MsgDirectionEnum.In && msg.getMsgType() != MsgTypeEnum.tip
                    && msg.getMsgType() != MsgTypeEnum.notification) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(container.account, msg);
                return;
            }
        }
    }

    // ---- observers ----

    private void registerObservers(boolean register) {
        // The flag both registers and unregisters, so onDestroy undoes the same observers the
        // constructor set.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeAttachmentProgress(attachmentProgressObserver, register);
        if (register) {
            if (userInfoObserver == null) {
                // In a group any user-info change redraws the rows; in a one-to-one chat only a
                // change for the other account or for this device's own account does.
                userInfoObserver = accounts -> {
                    if (container.sessionType != SessionTypeEnum.P2P || accounts.contains(container.account)
                            || accounts.contains(NimUIKit.getAccount())) {
                        adapter.notifyDataSetChanged();
                    }
                };
            }
            UserInfoHelper.registerObserver(userInfoObserver);
        } else if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    private void onMessageStatusChange(IMMessage message) {
        // Reports for messages not in the list, such as ones not loaded yet, are dropped.
        int index = indexOf(message.getUuid());
        if (index < 0) {
            return;
        }
        IMMessage item = items.get(index);
        // The listed object is updated in place rather than replaced, so the adapter keeps the
        // instance it already holds.
        item.setStatus(message.getStatus());
        item.setAttachStatus(message.getAttachStatus());
        // Only audio attachments and avchat messages take the new attachment; every other message
        // takes only the two statuses.
        if (item.getAttachment() instanceof AudioAttachment || item.getMsgType() == MsgTypeEnum.avchat) {
            item.setAttachment(message.getAttachment());
        }
        adapter.notifyDataItemChanged(item);
    }

    private void onAttachmentProgressChange(AttachmentProgress progress) {
        int index = indexOf(progress.getUuid());
        // A total of zero or less is skipped, which also keeps the division below from dividing by
        // zero.
        if (index < 0 || progress.getTotal() <= 0) {
            return;
        }
        IMMessage item = items.get(index);
        // E.g. 512 of 2048 bytes stores 0.25 under the message's uuid, which the row reads through
        // getProgress.
        adapter.putProgress(item, (float) progress.getTransferred() / (float) progress.getTotal());
        adapter.notifyDataItemChanged(item);
    }

    // ---- loading ----

    /** Reads the session's messages a page at a time. */
    private class MessageLoader implements MsgAdapter.RequestFetchMoreListener, MsgAdapter.RequestLoadMoreListener {
        /**
         * Used only while the list is empty (as the query's starting point) and by the first load,
         * which adds it to the page.
         */
        private final IMMessage anchor;
        private final boolean fromRemote;
        /**
         * Which end the last query paged from; the callback uses it to pick fetch-more or
         * load-more handling.
         */
        private QueryDirectionEnum direction = QueryDirectionEnum.QUERY_OLD;
        /**
         * Set when the current older-page query went to the server, so that its reply is reversed
         * and an empty reply ends paging.
         */
        private boolean loadFromRemote = false;
        /**
         * True until the first page is handled; it gates the de-duplication, the anchor's
         * insertion, and the first scroll and read receipt.
         */
        private boolean firstLoad = true;

        MessageLoader(IMMessage anchor, boolean fromRemote) {
            this.anchor = anchor;
            this.fromRemote = fromRemote;
        }

        void loadFirstPage() {
            if (fromRemote) {
                loadFromRemote();
            } else if (anchor == null) {
                loadFromLocal(QueryDirectionEnum.QUERY_OLD);
            } else {
                loadAnchorContext();
            }
        }

        /** With an empty list: the anchor, or the session's latest point (an empty message at time 0). */
        private IMMessage anchor() {
            if (items.isEmpty()) {
                // With an empty list the anchor, if any, is the starting point.
                return anchor == null ? MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0) : anchor;
            }
            // Otherwise the edge on the query's side: e.g. for items timed 10 to 50, QUERY_OLD
            // starts at 10 and QUERY_NEW at 50.
            return direction == QueryDirectionEnum.QUERY_NEW ? items.get(items.size() - 1) : items.get(0);
        }

        private void loadAnchorContext() {
            // Set before anchor() is called, since anchor() picks its edge by this field.
            direction = QueryDirectionEnum.QUERY_NEW;
            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(anchor(), direction, LOAD_MESSAGE_COUNT, true)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                            // Only a successful, non-null reply is used; otherwise the list is
                            // left as it was.
                            if (code == 200 && exception == null && messages != null) {
                                onAnchorContextMessageLoaded(messages);
                            }
                        }
                    });
        }

        private void loadFromLocal(QueryDirectionEnum direction) {
            // Cleared so that an empty device reply falls through to the server instead of ending
            // paging.
            loadFromRemote = false;
            // Assigned before the query, since anchor() reads it to choose the list's edge.
            this.direction = direction;
            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(anchor(), direction, LOAD_MESSAGE_COUNT, true)
                    .setCallback(callback);
        }

        private void loadFromRemote() {
            loadFromRemote = true;
            // Server paging only moves towards older messages.
            direction = QueryDirectionEnum.QUERY_OLD;
            NIMClient.getService(MsgService.class)
                    .pullMessageHistoryEx(anchor(), 0, LOAD_MESSAGE_COUNT, QueryDirectionEnum.QUERY_OLD, true)
                    .setCallback(callback);
        }

        private final RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                if (code == 200 && exception == null) {
                    // A copy, so the reversing and the anchor's insertion below do not change the
                    // SDK's list; a null page counts as empty.
                    onMessageLoaded(messages == null ? new ArrayList<>() : new ArrayList<>(messages));
                } else if (code == 403 && messages == null) {
                    // not logged in: nothing older can be read
                    adapter.fetchMoreEnd();
                } else if (direction == QueryDirectionEnum.QUERY_OLD) {
                    // Errors go to the side that was paging: older pages report fetch-more
                    // failure, newer pages load-more failure.
                    adapter.fetchMoreFailed();
                } else {
                    adapter.loadMoreFail();
                }
            }
        };

        private void onMessageLoaded(List<IMMessage> messages) {
            // the server's pages come newest first
            if (fromRemote || loadFromRemote) {
                Collections.reverse(messages);
            }
            // a message that came in before the first page is not shown twice
            if (firstLoad && !items.isEmpty()) {
                // Each such message is deleted from the list and comes back with the page, in the
                // page's position.
                for (IMMessage message : messages) {
                    int index = indexOf(message.getUuid());
                    if (index >= 0) {
                        adapter.deleteItem(items.get(index));
                    }
                }
            }
            if (firstLoad && anchor != null) {
                // With an anchor this is reached only through a server page of messages older than
                // it; reversed they run oldest first, so the anchor belongs last.
                messages.add(anchor);
            }
            // Taken before the page is added: only a page added above rows already shown needs the
            // scroll fix below.
            boolean wasEmpty = items.isEmpty();
            if (direction == QueryDirectionEnum.QUERY_NEW) {
                if (messages.isEmpty()) {
                    // An empty newer page ends load-more for good.
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete(messages);
                }
            } else if (messages.isEmpty()) {
                // the device has no older page: the server is asked next; the server has none: nothing older is left
                if (loadFromRemote) {
                    // The server also returned nothing older, so fetch-more ends.
                    adapter.fetchMoreEnd();
                } else {
                    loadFromRemote();
                    // Returns before the firstLoad steps; they run when the server's reply comes
                    // back, since firstLoad is still true then.
                    return;
                }
            } else {
                adapter.fetchMoreComplete(messages);
                // E.g. 20 older messages added above put the former first row at position 20,
                // which is scrolled back to the top.
                if (!wasEmpty) {
                    // the rows that were shown stay in place: the new page is above them
                    ((LinearLayoutManager) messageListView.getLayoutManager()).scrollToPositionWithOffset(messages.size(), 0);
                }
            }
            if (firstLoad) {
                // Only the first page scrolls to the newest message and sends the read receipt.
                doScrollToBottom();
                sendReceipt();
            }
            firstLoad = false;
        }

        private void onAnchorContextMessageLoaded(List<IMMessage> messages) {
            // Copied so the SDK's list is not changed; size is taken before the anchor joins, so
            // only queried messages count toward the end test.
            List<IMMessage> page = new ArrayList<>(messages);
            int size = page.size();
            if (firstLoad && anchor != null) {
                // Index 0, because the page holds messages newer than the anchor.
                page.add(0, anchor);
            }
            adapter.appendData(page);
            // E.g. 20 asked and 7 returned: nothing newer remains, so load-more ends at once; a
            // full 20 leaves it on.
            if (size < LOAD_MESSAGE_COUNT) {
                adapter.loadMoreEnd();
            }
            firstLoad = false;
        }

        @Override
        public void onFetchMoreRequested() {
            // The server mode pages older messages from the server instead of the device.
            if (fromRemote) {
                loadFromRemote();
            } else {
                loadFromLocal(QueryDirectionEnum.QUERY_OLD);
            }
        }

        @Override
        public void onLoadMoreRequested() {
            // No newer pages are read from the server.
            if (!fromRemote) {
                loadFromLocal(QueryDirectionEnum.QUERY_NEW);
            }
        }
    }

    // ---- row events ----

    private class MsgItemEventListener implements MsgAdapter.ViewHolderEventListener {

        @Override
        public boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item, MotionEvent event) {
            // No menu while a message is still sending or when the proxy turns long presses off;
            // true is returned either way, so the press counts as handled.
            if (container.proxy.isLongClickEnabled() && item.getStatus() != MsgStatusEnum.sending) {
                showLongClickAction(item);
            }
            return true;
        }

        @Override
        public void onFailedBtnClick(IMMessage message) {
            // Only an outgoing message whose status is fail is resent; every other tap on the mark
            // starts a download of the message's attachment.
            if (message.getDirect() == MsgDirectionEnum.Out && message.getStatus() == MsgStatusEnum.fail) {
                resendMessage(message);
            } else {
                // a received file that failed to arrive is fetched again
                NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            }
        }

        private void resendMessage(IMMessage message) {
            int index = indexOf(message.getUuid());
            // Resends without a listed copy skip the list steps but are still sent below.
            if (index >= 0) {
                IMMessage item = items.get(index);
                item.setStatus(MsgStatusEnum.sending);
                NIMClient.getService(MsgService.class).deleteChattingHistory(item);
                // Removing it first makes onMsgSend find no uuid and append it, so the resent
                // message moves to the bottom.
                adapter.deleteItem(item);
                onMsgSend(item);
            }
            // The second argument marks the send as a resend.
            NIMClient.getService(MsgService.class).sendMessage(message, true);
        }

        /** Copy for a text message; revoke for one's own sent message (not in a history view). */
        private void showLongClickAction(final IMMessage selected) {
            final Context context = container.activity;
            final List<String> labels = new ArrayList<>();
            final List<Runnable> actions = new ArrayList<>();
            // Copy is offered only for text; the content goes to the clipboard with a null label.
            if (selected.getMsgType() == MsgTypeEnum.text) {
                labels.add(context.getString(R.string.classgroup_im_msg_copy));
                actions.add(() -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, selected.getContent()));
                });
            }
            // Revoke only for one's own message whose sending succeeded, and never in a history
            // view.
            if (selected.getDirect() == MsgDirectionEnum.Out && selected.getStatus() == MsgStatusEnum.success && !recordOnly) {
                labels.add(context.getString(R.string.classgroup_im_msg_revoke));
                actions.add(() -> revoke(selected));
            }
            // No dialog when neither action applies, e.g. an incoming picture.
            if (labels.isEmpty()) {
                return;
            }
            // labels and actions are filled side by side, so the tapped index picks the matching
            // action.
            new AlertDialog.Builder(context)
                    .setItems(labels.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                    .show();
        }

        private void revoke(final IMMessage selected) {
            final Context context = container.activity;
            // Without a network the revoke is not even asked for and a toast explains why.
            if (!NetworkUtil.isNetAvailable(context)) {
                Toast.makeText(context, context.getString(R.string.classgroup_im_msg_list_panel_network_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            NIMClient.getService(MsgService.class).revokeMessage(selected).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // After the server accepts the revoke, the message is removed from the device
                    // history and from the list.
                    NIMClient.getService(MsgService.class).deleteChattingHistory(selected);
                    adapter.deleteItem(selected);
                }

                @Override
                public void onFailed(int code) {
                    // 508: the time to revoke has passed
                    Toast.makeText(context, context.getString(code == 508
                            ? R.string.classgroup_im_msg_list_panel_no_withdraw
                            : R.string.classgroup_im_msg_list_panel_withdraw_faile), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onException(Throwable exception) {
                    Toast.makeText(context, context.getString(R.string.classgroup_im_msg_list_panel_withdraw_faile), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
