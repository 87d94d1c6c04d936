/*
 * Holds one user's play-view entries in a list kept in ascending key priority, guarded by the
 * instance lock. push adds a new key name and re-sorts, or refreshes the view of an existing entry
 * with that name. pop removes an entry by name, and peek returns the highest-priority entry
 * without removing it.
 */
package com.garrora.xol.newclass.online.live;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.PriorityQueue;

/***
 * 按优先级管理播放视图的队列
 * */
 public class LivePlayViewQueue {
    PriorityQueue priorityQueue = new PriorityQueue();
    // 按优先级排序的播放视图列表
    private final List<PlayViewInfo> queue = new ArrayList<>();

    public LivePlayViewQueue() {
    }

    // 加入队列，已有同名key时更新其视图信息
    public synchronized void push(PlayViewInfo playViewInfo) {
        // Linear search by key name; names are unique within the list because push never adds a
        // duplicate.
        PlayViewInfo playViewInfo1 = null;
        for (PlayViewInfo info : queue) {
            if (TextUtils.equals(info.getKey().getName(), (playViewInfo.getKey().getName()))) {
                playViewInfo1 = info;
                break;
            }
        }
        if (playViewInfo1 != null) {
            // An existing entry keeps its key and place; only its view and mode are copied in, so
            // no re-sort is needed.
            playViewInfo1.reset(playViewInfo);
        } else {
            queue.add(playViewInfo);
            sort();
        }
    }


    // 升序排序
    private void sort() {
        Collections.sort(queue, (o1, o2) -> {
            // Ascending by priority, e.g. 1 against 3 gives -2, so priority 1 comes first.
            // Collections.sort is stable, so among equal priorities the entry added last ends up
            // last.
            return o1.getKey().getPriority() - (o2.getKey().getPriority());
        });
    }

    /**
     * Returns null and leaves the list unchanged when no entry has that name.
     */
    public synchronized PlayViewInfo pop(String key) {
        PlayViewInfo playViewInfo = null;
        for (PlayViewInfo info : queue) {
            if (TextUtils.equals(info.getKey().getName(), key)) {
                playViewInfo = info;
                break;
            }
        }
        if (playViewInfo != null) {
            queue.remove(playViewInfo);
        }
        return playViewInfo;
    }

    /**
     * 获取学生ID
     */
    private String getStuId(PlayViewInfo playViewInfo) {
        // Returns an empty string for a null entry.
        return playViewInfo != null ? playViewInfo.getUserId() : "";
    }

    public synchronized PlayViewInfo peek() {
        if (queue.size() > 0) {
            // The last element has the highest priority; an empty list gives null.
            return queue.get(queue.size() - 1);
        }
        return null;
    }

    /**
     * 打印队列
     * */
    private String printfQueue() {
        StringBuilder builder = new StringBuilder();
        for (PlayViewInfo info : queue) {
            if (info != null) {
                builder.append(info);
                builder.append(" , ");
            }
        }
        return builder.toString();
    }

}
