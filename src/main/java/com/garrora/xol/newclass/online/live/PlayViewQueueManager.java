/*
 * Routes play-view entries into one priority queue per user id and keeps one TextureView per user.
 * createAndAddView moves that user's TextureView into whichever container is given, so a user's
 * video surface is never attached in two places. release empties both maps.
 */
package com.garrora.xol.newclass.online.live;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.concurrent.ConcurrentHashMap;

public class PlayViewQueueManager {
    private ConcurrentHashMap<String, LivePlayViewQueue> queueHashMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextureView> playTextureViewMap = new ConcurrentHashMap<>();

    /**
     * Creates the queue on first use, even for lookups. putIfAbsent makes concurrent callers share
     * whichever queue was stored first.
     */
    private LivePlayViewQueue getQueue(String userId) {
        LivePlayViewQueue queue = queueHashMap.get(userId);
        if (queue == null) {
            queue = new LivePlayViewQueue();
            LivePlayViewQueue existing = queueHashMap.putIfAbsent(userId, queue);
            if (existing != null) {
                queue = existing;
            }
        }
        return queue;
    }

    public void push(PlayViewInfo playViewInfo) {
        getQueue(playViewInfo.getUserId()).push(playViewInfo);
    }

    public PlayViewInfo popPlayView(String userId, IStreamLiveManager.PlayViewKey key) {
        // Matches by key name only; returns null if that name is not queued.
        return getQueue(userId).pop(key.getName());
    }

    public PlayViewInfo peek(String userId) {
        return getQueue(userId).peek();
    }

    /**
     * Callers need a non-empty queue for this user, since peek returns null when the queue is
     * empty.
     */
    public boolean isTop(String userId, IStreamLiveManager.PlayViewKey key) {
        LivePlayViewQueue queue = getQueue(userId);
        PlayViewInfo info = queue.peek();
        return TextUtils.equals(key.getName(), info.getKey().getName());
    }

    /**
     * Only empties the maps; any TextureView stays attached to its current container.
     */
    public void release() {
        queueHashMap.clear();
        playTextureViewMap.clear();
    }

    /**
     * A null container returns null. Otherwise the container is made visible and the user's cached
     * TextureView, created on first use, becomes its only child, sized to fill it. Example: a view
     * already inside container A, requested for B, is removed from A, B is cleared, and the view
     * is added to B.
     */
    public TextureView createAndAddView(String userId, FrameLayout playView) {
        if (playView == null) return null;
        playView.setVisibility(View.VISIBLE);
        TextureView textureView = playTextureViewMap.get(userId);
        if (textureView == null) {
            textureView = new TextureView(playView.getContext());
            playTextureViewMap.put(userId, textureView);
        }
        if (textureView.getParent() != null) {
            // Already in this container: return it without clearing the container or re-adding the
            // view.
            if (textureView.getParent() == playView) {
                StreamLiveManager.info(userId, "当前view 已经添加到 userId [ " + userId + " ] , frameLayout 【 " + playView.getChildCount() + " 】, 无需添加");
                return textureView;
            }
            // 从原父布局中移除
            ViewParent parent = textureView.getParent();
            ViewGroup group = (ViewGroup) parent;
            group.removeView(textureView);

        }
        // Clears any other children so the TextureView is the container's only child.
        playView.removeAllViews();
        playView.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textureView;
    }

    /**
     * Drops only the cached TextureView; it is not removed from its parent, and the next
     * createAndAddView for this user builds a new one.
     */
    public void removePlayViewWithUserId(String userId) {
        if (playTextureViewMap != null) {
            if (playTextureViewMap.containsKey(userId)) {
                playTextureViewMap.remove(userId);
            }
        }
    }
}
