/*
 * Turns one player listener into many: the object returned by getLelinkPlayerListener logs each
 * playback callback and then passes it, with the same arguments, to every listener added through
 * addPlayerListener, in the order they were added. A single process-wide instance owns that list.
 * Nothing here synchronizes adding, removing and dispatching. A listener must not add or remove
 * listeners from inside a callback, because the for-each over the ArrayList would then throw
 * ConcurrentModificationException.
 */
package com.garrora.xol.newclass.miracast.manager;

import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CastManager {

    private static final String TAG = "DemoCastManager";

    /**
     * Duplicates are allowed. A listener added twice gets each callback twice, and one
     * removeListener call removes only its first occurrence.
     */
    private final List<ILelinkPlayerListener> mListenerList = new ArrayList<>();

    private CastManager() {
    }

    /**
     * The Holder class is initialized on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once, even across threads.
     */
    private static class Holder {
        private static final CastManager INSTANCE = new CastManager();
    }

    public static CastManager getInstance() {
        return CastManager.Holder.INSTANCE;
    }

    /**
     * Returns the same dispatcher object on every call. Calling its methods is what reaches every
     * registered listener.
     */
    public ILelinkPlayerListener getLelinkPlayerListener() {
        return mLelinkPlayerListener;
    }

    public void addPlayerListener(ILelinkPlayerListener listener) {
        // Null is dropped here, so the dispatch loops never meet a null element.
        if (listener != null) {
            mListenerList.add(listener);
        }
    }

    public void removeListener(ILelinkPlayerListener listener) {
        // Null is ignored, and removing a listener that was never added leaves the list unchanged.
        if (listener != null) {
            mListenerList.remove(listener);
        }
    }

    // 将播放回调分发给所有已注册的监听
    private final ILelinkPlayerListener mLelinkPlayerListener = new ILelinkPlayerListener() {

        @Override
        public void onLoading() {
            LogUtil.i(TAG, () -> "onLoading()");
            // If a listener throws, the loop stops and the listeners after it miss this event. The
            // same holds for every callback below.
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onLoading();
            }
        }

        @Override
        public void onStart() {
            LogUtil.i(TAG, () -> "onStart()");
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onStart();
            }
        }

        @Override
        public void onPause() {
            LogUtil.i(TAG, () -> "onPause()");
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onPause();
            }
        }

        @Override
        public void onCompletion() {
            LogUtil.i(TAG, () -> "onCompletion()");
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onCompletion();
            }
        }

        @Override
        public void onStop() {
            LogUtil.i(TAG, () -> "onStop()");
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onStop();
            }
        }

        @Override
        public void onSeekComplete(int i) {
            // The seek value i is logged and then passed on unchanged.
            LogUtil.i(TAG, () -> "onSeekComplete() " + i);
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onSeekComplete(i);
            }
        }

        @Override
        public void onInfo(final int what, final int extra) {
            LogUtil.i(TAG, () -> "onInfo what:" + what + " extra:" + extra);
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onInfo(what, extra);
            }
        }

        @Override
        public void onInfo(int type, final String data) {
            LogUtil.i(TAG, () -> "onInfo what:" + type + " data:" + data);
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onInfo(type, data);
            }
        }

        @Override
        public void onError(int what, int extra) {
            LogUtil.i(TAG, () -> "onError what:" + what + " extra:" + extra);
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onError(what, extra);
            }
        }

        @Override
        public void onVolumeChanged(float percent) {
            LogUtil.i(TAG, () -> "onVolumeChanged()");
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onVolumeChanged(percent);
            }
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            // Only the method name is logged here, while duration and position still reach each
            // listener unchanged.
            LogUtil.i(TAG, () -> "onPositionUpdate()");
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onPositionUpdate(duration, position);
            }
        }

    };

}
