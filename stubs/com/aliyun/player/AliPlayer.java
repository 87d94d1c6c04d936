// Stand-in for the Aliyun player SDK (AliPlayer; not on Maven Central): only the members this tree calls. It plays with
// Android's MediaPlayer; the SDK's own decoder is not here.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;

public interface AliPlayer {
    /** The player's states as the state listener hears them. */
    int idle = 0, initalized = 1, prepared = 2, started = 3, paused = 4, stopped = 5, completion = 6, error = 7;

    interface OnStateChangedListener { void onStateChanged(int newState); }
    interface OnInfoListener { void onInfo(InfoBean infoBean); }
    interface OnPreparedListener { void onPrepared(); }
    interface OnRenderingStartListener { void onRenderingStart(); }
    interface OnCompletionListener { void onCompletion(); }
    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    void setDataSource(UrlSource source);
    void prepare();
    void start();
    void pause();
    void stop();
    void release();
    /** The length of what is played, in ms (0 before it is prepared). */
    long getDuration();
    void setOnStateChangedListener(OnStateChangedListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnPreparedListener(OnPreparedListener l);
    void setOnRenderingStartListener(OnRenderingStartListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnErrorListener(OnErrorListener l);
}
