/*
 * Holds one user's pending play views as a list kept in ascending key-priority order, guarded by
 * synchronized methods. push matches entries by key name: a repeated name updates the existing
 * entry's view and mode in place, and a new name is appended and the list re-sorted. pop removes
 * an entry by name, and peek reads the last entry, which has the highest priority.
 */
package com.tormetra.lele.basic_business.online.live;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.PriorityQueue;

public class LivePlayViewQueue {
    PriorityQueue priorityQueue;
    private final List<PlayViewInfo> queue = new ArrayList<>();

    public LivePlayViewQueue() {
        priorityQueue = new PriorityQueue();
    }

    /**
     * A match updates the existing entry without re-sorting, so the existing entry keeps its key
     * and its place in the list.
     */
    public synchronized void push(PlayViewInfo info) {
        PlayViewInfo findPlayViewInfo = null;
        for (PlayViewInfo playViewInfo : queue) {
            if (TextUtils.equals(playViewInfo.getKey().getName(), info.getKey().getName())) {
                findPlayViewInfo = playViewInfo;
                break;
            }
        }
        if (findPlayViewInfo != null) {
            findPlayViewInfo.reset(info);
        } else {
            queue.add(info);
            sort();
        }
        StreamLiveManager.info(info.getUserId(), "push-playViewInfo " + info + " \n队列更新  ---》" + printfQueue());
    }

    /**
     * The sort is ascending and stable, so equal priorities keep insertion order. For example,
     * pushing priorities 1, 3 and 2 gives [1, 2, 3], and of two entries with priority 3, the one
     * pushed later ends up last.
     */
    private void sort() {
        Collections.sort(queue,
            (o1, o2) -> o1.getKey().getPriority() - o2.getKey().getPriority());
    }

    /**
     * Returns null for an unknown name and leaves the list unchanged. The log line then uses an
     * empty user id.
     */
    public synchronized PlayViewInfo pop(String name) {
        PlayViewInfo playViewInfo = null;
        for (PlayViewInfo info : queue) {
            if (TextUtils.equals(info.getKey().getName(), name)) {
                playViewInfo = info;
                break;
            }
        }
        if (playViewInfo != null) {
            queue.remove(playViewInfo);
        }
        StreamLiveManager.info(getStuId(playViewInfo),
            "pop key: " + name + " -> tail " + " " + playViewInfo + " \n->队列更新 -》" + printfQueue());
        return playViewInfo;
    }

    private String getStuId(PlayViewInfo playViewInfo) {
        return playViewInfo != null ? playViewInfo.getUserId(): "";
    }

    /**
     * The last element is returned because the sort places the highest priority at the end. An
     * empty queue gives null.
     */
    public synchronized PlayViewInfo peek() {
        PlayViewInfo playViewInfo = null;
        if (queue.size() > 0) {
            playViewInfo = queue.get(queue.size() - 1);
        }
        StreamLiveManager.info(getStuId(playViewInfo),
            "peek: top" + " " + playViewInfo + " , \n队列更新 -》" + printfQueue());
        return playViewInfo;
    }

    private String printfQueue() {
        StringBuilder builder = new StringBuilder();
        for (PlayViewInfo info : queue) {
            if(null != info) {
                builder.append(info).append(" , ");
            }
        }
        return builder.toString();
    }
}
