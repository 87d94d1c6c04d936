/*
 * Keeps a LivePlayViewQueue per user id and delegates push, pop and peek to it. Any lookup creates
 * an empty queue for an unknown user. isTop checks whether a key is the highest-priority entry for
 * that user. A second map caches one TextureView per user. createAndAddView moves that view into
 * whichever FrameLayout is requested, so a user's video has a single surface that travels between
 * containers. release clears both maps.
 */
package com.tormetra.lele.basic_business.online.live;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tormetra.lele.lib_base.business.OnlineApplication;

import java.util.concurrent.ConcurrentHashMap;

public class PlayViewQueueManager {
    private ConcurrentHashMap<String, LivePlayViewQueue> queueHashMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, TextureView> playTextureViewMap = new ConcurrentHashMap<>();

    /**
     * If two threads race to create a queue, putIfAbsent keeps whichever was stored first, and
     * both callers get that same queue.
     */
    private LivePlayViewQueue getQueue(String userId) {
        LivePlayViewQueue livePlayViewQueue = queueHashMap.get(userId);
        if (livePlayViewQueue == null) {
            livePlayViewQueue = new LivePlayViewQueue();
            LivePlayViewQueue existing = queueHashMap.putIfAbsent(userId, livePlayViewQueue);
            if (existing != null) {
                livePlayViewQueue = existing;
            }
        }
        return livePlayViewQueue;
    }

    public void push(PlayViewInfo playViewInfo) {
        getQueue(playViewInfo.getUserId()).push(playViewInfo);
    }

    public PlayViewInfo popPlayView(String userId, IStreamLiveManager.PlayViewKey key) {
        return getQueue(userId).pop(key.getName());
    }

    public PlayViewInfo peek(String userId) {
        return getQueue(userId).peek();
    }

    /**
     * The check compares key names only. An empty queue gives false.
     */
    public boolean isTop(String userId, IStreamLiveManager.PlayViewKey key) {
        PlayViewInfo playViewInfo = getQueue(userId).peek();
        if (playViewInfo == null) {
            return false;
        }
        return TextUtils.equals(key.getName(), playViewInfo.getKey().getName());
    }

    public void release() {
        queueHashMap.clear();
        playTextureViewMap.clear();
    }

    /**
     * 创建TextureView并添加到FrameLayout中
     */
    public TextureView createAndAddView(String userId, FrameLayout frameLayout) {
        if (frameLayout == null) return null;
        frameLayout.setVisibility(View.VISIBLE);
        TextureView textureView = playTextureViewMap.get(userId);
        if (textureView == null) {
            textureView = new TextureView(OnlineApplication.APPLICATION);
            playTextureViewMap.put(userId, textureView);
        }
        if(textureView.getParent() != null){
            if (textureView.getParent() == frameLayout) {
                StreamLiveManager.info(userId,"当前view 已经添加到 userId [ " + userId +
                    " ] , frameLayout 【 "+ frameLayout.getChildCount() + " 】, 无需添加");
                return textureView;
            }
            ((ViewGroup) (textureView.getParent())).removeView(textureView);
        }
        frameLayout.removeAllViews();
        frameLayout.addView(textureView, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        );

        return textureView;
    }

    /**
     * Only drops the cache entry. A view still attached to a layout stays there, and the next
     * createAndAddView for this user builds a new one.
     */
    public void removePlayViewWithUserId(String userId){
        if (TextUtils.isEmpty(userId)){
            return;
        }
        if (playTextureViewMap == null){
            return;
        }
        if (playTextureViewMap.containsKey(userId)){
            playTextureViewMap.remove(userId);
        }
    }
}
