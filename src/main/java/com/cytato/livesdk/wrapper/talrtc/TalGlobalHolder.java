/*
 * Keeps one process-wide registry of RTC users, grouped by channel name and keyed by numeric uid,
 * plus the engine wrapper that log lines are sent to. getInstance lazily creates the single
 * holder. init must run first: until then, every add, remove and get method returns early, or
 * returns null. unInit calls clearResource on each stored user, empties the registry and drops the
 * engine reference, so a later init starts from an empty map. The init flag and all registry
 * access go through mLock.
 */
package com.cytato.livesdk.wrapper.talrtc;

import androidx.collection.LongSparseArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single Pattern
 */
public class TalGlobalHolder {

    private static final String TAG = "TalGlobalHolder";

    /**
     * volatile so the unlocked read in getInstance sees a fully constructed holder once another
     * thread has published it.
     */
    private static volatile TalGlobalHolder holder;

    /**
     * Maps channel to (uid to user). A channel's array is created on its first add and stays in
     * the map after its last user is removed.
     */
    private final HashMap<String, LongSparseArray<TalRtcUser>> mRtcChannelUserMap = new HashMap<>();

    /**
     * Assigned outside mLock and read by uploadLog through a local copy.
     */
    private TalRTCEngineWrapper mTalRtcEngine;

    private final Object mLock = new Object();

    private boolean mInited;

    private TalGlobalHolder() {
    }

    public static TalGlobalHolder getInstance() {
        // The outer check skips locking once the holder exists; the inner check stops two threads
        // that both saw null from each creating a holder.
        if (holder == null) {
            synchronized (TalGlobalHolder.class) {
                if (holder == null) {
                    holder = new TalGlobalHolder();
                }
            }
        }
        return holder;
    }

    public void init() {
        synchronized (mLock) {
            // Repeated init calls do nothing; init touches neither the map nor the engine.
            if(mInited) {
                return;
            }
            mInited = true;
        }
    }

    public void unInit() {
        synchronized (mLock) {
            if(!mInited) {
                return;
            }
            mInited = false;
            // Each non-null user has clearResource called while still reachable, before the map is
            // cleared.
            for (Map.Entry<String, LongSparseArray<TalRtcUser>> entry : mRtcChannelUserMap.entrySet()) {
                LongSparseArray<TalRtcUser> rtcUserLongSparseArray = entry.getValue();
                if(rtcUserLongSparseArray != null && rtcUserLongSparseArray.size() > 0) {
                    for (int i = 0, size = rtcUserLongSparseArray.size(); i < size; i++) {
                        TalRtcUser rtcUser = rtcUserLongSparseArray.valueAt(i);
                        if(rtcUser != null) {
                            rtcUser.clearResource();
                        }
                    }
                }
            }
            mRtcChannelUserMap.clear();
            // uploadLog stops forwarding from here until setTalRtcEngine is called again.
            mTalRtcEngine = null;
        }
    }

    /**
     * Not gated by mInited, so it works before init and after unInit alike.
     */
    public void setTalRtcEngine(TalRTCEngineWrapper talRTCEngine) {
        mTalRtcEngine = talRTCEngine;
    }

    public void addRtcUser(String channel, long uid) {
        synchronized (mLock) {
            if(!mInited) {
                return;
            }
            LongSparseArray<TalRtcUser> rtcUserLongSparseArray = mRtcChannelUserMap.get(channel);
            // A repeated add for the same channel and uid keeps the existing user and its audio
            // streams; a new TalRtcUser is built only when none is stored.
            if(rtcUserLongSparseArray != null) {
                TalRtcUser rtcUser = rtcUserLongSparseArray.get(uid);
                //exist
                if(rtcUser != null) {
                    return;
                }
            }
            // Create
            TalRtcUser talRtcUser = new TalRtcUser(channel, uid);
            // For example, the first add for channel "c" with uid 7 creates the array for "c" and
            // then stores user 7 in it.
            if(rtcUserLongSparseArray == null) {
                rtcUserLongSparseArray = new LongSparseArray<>();
                mRtcChannelUserMap.put(channel, rtcUserLongSparseArray);
            }
            logI("Add rtc user: " + uid);
            rtcUserLongSparseArray.put(uid, talRtcUser);
        }
    }

    public void addRtcUserAudioStream(String channel, long uid, String stream) {
        synchronized (mLock) {
            if(!mInited) {
                return;
            }
            LongSparseArray<TalRtcUser> rtcUserLongSparseArray = mRtcChannelUserMap.get(channel);
            // The stream is dropped without notice unless addRtcUser already stored this channel
            // and uid.
            if(rtcUserLongSparseArray != null) {
                TalRtcUser rtcUser = rtcUserLongSparseArray.get(uid);
                if(rtcUser != null) {
                    logI("Add rtc user audio stream: " + stream);
                    rtcUser.addAudioStream(stream);
                }
            }
        }
    }

    public void removeRtcUser(String channel, long uid) {
        synchronized (mLock) {
            if(!mInited) {
                return;
            }
            LongSparseArray<TalRtcUser> rtcUserLongSparseArray = mRtcChannelUserMap.get(channel);
            // Removes only the uid entry; an unknown channel or uid leaves the registry unchanged.
            if(rtcUserLongSparseArray != null) {
                logI("Remove rtc user: " + uid);
                rtcUserLongSparseArray.remove(uid);
            }
        }
    }

    public TalRtcUser getRtcUser(String channel, long uid) {
        synchronized (mLock) {
            if(!mInited) {
                return null;
            }
            LongSparseArray<TalRtcUser> rtcUserLongSparseArray = mRtcChannelUserMap.get(channel);
            if(rtcUserLongSparseArray != null) {
                TalRtcUser rtcUser = rtcUserLongSparseArray.get(uid);
                if(rtcUser != null) {
                    // Callers receive a clone, not the stored object; the cast relies on clone
                    // returning a TalRtcUser.
                    return (TalRtcUser) rtcUser.clone();
                }
            }
        }
        return null;
    }

    public List<String> getRtcUserAudioStreamList(String channel, long uid) {
        synchronized (mLock) {
            if(!mInited) {
                return null;
            }
            LongSparseArray<TalRtcUser> rtcUserLongSparseArray = mRtcChannelUserMap.get(channel);
            if(rtcUserLongSparseArray != null) {
                TalRtcUser rtcUser = rtcUserLongSparseArray.get(uid);
                if(rtcUser != null) {
                    return rtcUser.getAudioStreamList();
                }
            }
        }
        // Returns null for an uninitialised holder, an unknown channel or an unknown uid alike.
        return null;
    }

    // For log
    public void uploadLog(String s, int logLevel, int from) {
        // Copying the field first means a concurrent unInit that sets it to null between the check
        // and the call cannot cause a NullPointerException.
        TalRTCEngineWrapper engine = mTalRtcEngine;
        if(engine != null) {
            engine.log(s, logLevel, from);
        }
    }

    private void logI(String s) {
        // logI, logW and logE pass levels 1, 2 and 3; all three pass 5 as the from argument.
        uploadLog(s, 1, 5);
    }

    private void logW(String s) {
        uploadLog(s, 2, 5);
    }

    private void logE(String s) {
        uploadLog(s, 3, 5);
    }
}
