/*
 * Plays short raw-resource sound effects through one reusable MediaPlayer, held by a lazily
 * created singleton. play opens the resource's file descriptor, resets the player, points it at
 * the descriptor and prepares it synchronously; the prepared listener then calls onStart, starts
 * playback and closes the descriptor. Completion and error events go to one shared Callback, and
 * release clears it along with the player. playOnIO runs play on the app's IO task service instead
 * of the caller's thread.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

/**
 * MediaPlayer播放音效类
 *
 */
public class MediaPlayerHelper {

    private static final String TAG = "MediaPlayerHelper";

    //单例对象
    private volatile static MediaPlayerHelper instance;
    private MediaPlayer player;
    private Callback callback;

    private MediaPlayerHelper() {

    }

    public static MediaPlayerHelper get() {
        // Double-checked locking: because instance is volatile, other threads see a fully built
        // object, and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (MediaPlayerHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelper();
                }
            }
        }
        return instance;
    }


    /**
     * The player is made only when none exists, on first use or after release, but the listeners
     * are set again on every call. They read the callback field when an event fires, so a callback
     * set later still gets the events.
     */
    private MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        //播放结束
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
        //播放错误
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.e(TAG, () -> "onError()：what=" + what);
                if (callback != null) {
                    callback.onError();
                }
                // Returning false makes MediaPlayer call OnCompletionListener as well, so a failed
                // sound reports onError and then onEnd.
                return false;
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {

            }
        });
        return player;
    }

    public void playOnIO(final Context context, final int rawId, String key) {
        // play, with its blocking prepare, runs on the IO task service; key goes to RunnableTask.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask(key) {
            @Override
            public void runTask() {
                play(context, rawId);
            }
        });
    }

    public void play(final Context context, int rawId) {

        // A resource id that does not exist throws Resources.NotFoundException; the outer catch
        // logs it like any other failure here, so play never throws to its caller.
        try {
            //取不到声音文件则不播放
            final AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId);
            if (afd == null) {
                return;
            }
            try {

            //获取MediaPlayer对象，可以复用
            final MediaPlayer player = getPlayer();
            // reset returns the reused player to the idle state. Without it, setDataSource on a
            // player that has already played throws IllegalStateException.
            player.reset();
            //设置要播放的声音
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            //准备监听
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (callback != null) {
                        callback.onStart();
                    }
                    player.start();
                    try {
                        // On success the descriptor is closed here, after start; when prepare
                        // fails, the inner catch closes it instead.
                        afd.close();
                    } catch (Exception e) {
                        LogUtil.e(TAG, () -> "afd.close()：" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });

            //不循环播放
            player.setLooping(false);
            player.prepare();
            } catch (Exception e) {
                // The descriptor is closed here when the player cannot be prepared.
                afd.close();
                // Rethrown so the outer catch logs it.
                throw e;
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, () -> "play()：" + e.getMessage());
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            // Stops only a player that is playing; a player that is idle or finished is left as it
            // is.
            player.stop();
        }
    }


    public void release() {
        // After release the player field is null, so the next play builds a new MediaPlayer. The
        // callback is cleared too, so a caller must set it again.
        stop();

        //完全释放，下次播放时重新创建
        if (player != null) {
            player.release();
            player = null;
        }

        //回调置空
        callback = null;
    }


    public void setCallback(Callback callback) {
        // One callback serves every play, so setting a new one also redirects the events of a
        // sound that is already playing.
        this.callback = callback;
    }

    public void setVolume(float volume) {
        // Volume applies only to a player that is playing or has moved past position 0; otherwise
        // the call is dropped, not kept for later.
        if (player != null && (player.isPlaying() || player.getCurrentPosition() > 0)) {
            player.setVolume(volume, volume);
        }
    }

    public interface Callback {
        void onStart();

        void onEnd();

        void onError();
    }

}
