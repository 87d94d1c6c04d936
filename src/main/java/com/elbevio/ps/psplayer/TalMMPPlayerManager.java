/*
 * Plays a list of media items with two players: one is on screen, and one is opened ahead on an
 * off-screen surface so the next item is already prepared when the current one ends. Play or
 * update loads the list, and a 50 ms timer runs timeChange, which reports positions, opens the
 * next item when about 10 seconds remain, reverts timed speed changes and ends items that reach a
 * set end point. Player state callbacks arrive in onPlayerState: on a player's first pause it uses
 * firstStart to decide whether to swap that player in, on error it moves to a backup URL, and on
 * completion it advances through curPlayerFinish. A second list queued with prePlay is opened
 * after the active list runs out and becomes the active list at the swap. Listener callbacks go
 * out through msgQueue, view work and swaps run on the main thread, and the state callback, the
 * swap and the end-point check all hold gLock.
 */
package com.elbevio.ps.psplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.elbevio.ps.psplayer.listener.PlayerStateListener;
import com.elbevio.ps.psplayer.logger.LogDecorateUtils;
import com.elbevio.ps.psplayer.logger.Logger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

public class TalMMPPlayerManager implements PlayerStatusListener {

    private static final String TAG = TalMMPPlayerManager.class.getSimpleName();
    /**
     * Static, so every manager instance in the process serializes on this one lock.
     */
    private static final Object gLock = new Object();

    /**
     * Active playlist; this is the same object passed to Play or update, not a copy.
     */
    private TalMMPController.TalMMPSource sourceInfo;
    /**
     * Playlist queued by prePlay; switchPlayer makes it the active list once nextSourceIndex has
     * reached allSourceCount.
     */
    private TalMMPController.TalMMPSource preSourceInfo;

    /**
     * Index in sourceInfo of the next item to bring on screen; each swap increments it, so it
     * equals allSourceCount while the last item is showing.
     */
    private int nextSourceIndex;
    /**
     * True after Play, or after update restarts the list, until firstStart handles the first
     * player; that player is then swapped in at once instead of waiting for an end.
     */
    private boolean isFirstPlayer;
    /**
     * Moves to whichever item is being opened, including preloads started by timeChange and
     * checkAndPreOpenNextPlayer, so it can name the upcoming item rather than the one on screen.
     */
    private TalMMPController.TalMMPSourceItem curSourceItem;
    private TalMMPController.TalMMPSourceItem preSourceItem;
    private int allSourceCount;
    private PlayerStateListener playerListener;
    /**
     * Player whose surface is on screen; preloadPlayer is the one most recently created by
     * openOneItem and becomes curPlayer in switchPlayer.
     */
    BasePlayer curPlayer = null;
    BasePlayer preloadPlayer = null;
    private boolean onSwitchPlayer;

    /**
     * Wall-clock ms at or after which checkAndPreOpenNextPlayer opens the next item; a swap or
     * seek resets it to -1, and it starts at 0, and both values mean nothing is scheduled.
     */
    private long nextPlayerOpenTime;
    /**
     * Set while an open requested by timeChange is still waiting on the main thread, so the 50 ms
     * ticks inside the 10 s window do not post the same open again.
     */
    private boolean preOpenPlayerOpening;
    private PlayerFactor.PlayerType mType = PlayerFactor.PlayerType.xes;
    /**
     * One Info object that is reused and refreshed by updateCurrentPlayinfo.
     */
    private TalMMPController.Info _playInfo;
    /**
     * Static context stored by setBaseInfo; getmSurfaceView needs it to build surfaces.
     */
    private static Context mContext;
    /**
     * Time of the last open log written from timeChange, used to limit that log to one line per
     * second.
     */
    private long lastLoadLogDuration = 0;
    private Timer timer = null;
    /**
     * Bound to the main looper; opens from timeChange and every swap run through it because they
     * change mGroup's views.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Bound to the looper of the thread that constructs this manager, which therefore needs one;
     * listener notifications are delivered there.
     */
    protected Handler msgQueue = new Handler();
    private ViewGroup mGroup;
    /**
     * True after Stop or UnInit and false after Play; while true, timeChange opens no next item.
     */
    private boolean isUnit;
    /**
     * Both are in System.currentTimeMillis units; zero in either means no timed rate change is
     * pending.
     */
    private long rate_play_start;//加倍开始时间
    private long rate_play_duration;//加倍持续的时间..

    /**
     * Last state reported by either tracked player.
     */
    private BasePlayer.PLAYER_STATUS  cur_state = BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_IDLE;

    /**
     * Maps a state event to the current or preload player by mediaId and handles it while holding
     * gLock.
     */
    @Override
    public void onPlayerState(final BasePlayer.PLAYER_STATUS state,final String id) {
        synchronized (gLock) {
            boolean isCurrentPlayer = false;
            BasePlayer player = null;
            // The current player is checked first, so if both players carry the same mediaId, the
            // event is treated as coming from the current one.
            if(curPlayer != null && curPlayer.mediaId != null && curPlayer.mediaId.equals(id)) {
                isCurrentPlayer=true;
                player = curPlayer;
            }
            else if( preloadPlayer != null && preloadPlayer.mediaId != null && preloadPlayer.mediaId.equals(id)) {
                player = preloadPlayer;
            }
            else {
                // Events from players that are neither current nor preload, such as ones already
                // stopped and replaced, are dropped.
                return;
            }
            LogDecorateUtils.getInstance().log("onPlayerState----:"+ state.getValue() + "  id:"+id + " player:"+player);
            cur_state = state;
            switch (state) {
                // Listener calls are posted to msgQueue, so they run outside gLock on msgQueue's
                // thread.
                case TalMMP_BASEPLAYER_IDLE:
                    msgQueue.post(new Runnable() {
                        @Override
                        public void run() {
                            if(playerListener != null) {
                                playerListener.onPlayerState(state,id);
                            }
                        }
                    });


                    break;
                case TalMMP_BASEPLAYER_PERPARING:
                    msgQueue.post(new Runnable() {
                        @Override
                        public void run() {
                            if(playerListener != null) {
                                playerListener.onPlayerState(state,id);
                            }
                        }
                    });

                    break;
                case TalMMP_BASEPLAYER_PERPARED:
                    msgQueue.post(new Runnable() {
                        @Override
                        public void run() {
                            if(playerListener != null) {
                                playerListener.onPlayerState(state,id);
                            }
                        }
                    });
                    break;
                case TalMMP_BASEPLAYER_STARTED:
                    msgQueue.post(new Runnable() {
                        @Override
                        public void run() {
                            if(playerListener != null) {
                                playerListener.onPlayerState(BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_STARTED,id);
                            }
                        }
                    });
                    break;
                // A newly opened player's first PAUSED event is where firstStart decides whether
                // to swap it in, resume it or hold it.
                case TalMMP_BASEPLAYER_PAUSED:
                    msgQueue.post(new Runnable() {
                        @Override
                        public void run() {
                            if(playerListener != null) {
                                playerListener.onPlayerState(state,id);
                            }
                        }
                    });
                    firstStart(player, isCurrentPlayer,false);
                    break;
                case TalMMP_BASEPLAYER_ERROR:
                    // A player error is not forwarded here; tryReOpenPlayer retries with the next
                    // URL and only reports OnError when none is left.
                    tryReOpenPlayer(player, id);
                    break;

                case TalMMP_BASEPLAYER_COMPLETED:
                    // Runs whichever tracked player reported completion, the current or the
                    // preload one.
                    curPlayerFinish();
                    break;
            }
        }
    }

    @Override
    public void onError(final String id, final int code, final TalMMPController.TalErrorInfo info) {

        msgQueue.post(new Runnable() {
            @Override
            public void run() {
                if(playerListener != null ) {
                    LogDecorateUtils.getInstance().log("PSError  ---11-id:"+id + " code:"+ code);
                    playerListener.OnError(code, id, info);
                }
            }
        });
    }

    /**
     * Decides what follows the on-screen item, and runs under gLock from onPlayerState or
     * checkAndSwitchNextPlayer. Items left in the list: swap in the preload if one exists,
     * otherwise mark the next open as due now. List exhausted: finish, swap to the queued list, or
     * mark its open as due.
     */
    void curPlayerFinish(){
        if (nextSourceIndex < allSourceCount) {
            //sdk自己管理playlist;
            if (preloadPlayer != null) {
                onSwitchPlayer = true;
                switchPlayer();
            } else {
                // Only a negative value, meaning reset by a swap or seek, is replaced; the initial
                // 0 is left as it is.
                if (nextPlayerOpenTime < 0) {
                    nextPlayerOpenTime = getNowUTCTime();
                }
            }
        } else if (nextSourceIndex >= allSourceCount) {
            if (preSourceInfo == null) {
                // With no queued list, playback ends here.
                stopCurPlayerAndReportComplete();
            }
            else if (preSourceInfo != null) {
                if (preloadPlayer != null) {
                    // A queued list opened with openMode false waits: the current player is paused
                    // and reported complete, and activePrePlay later swaps the queued item in.
                    if (!preSourceInfo.openMode) {
                        if (!curPlayer.isComplete) {
                            stopCurPlayerAndReportComplete();
                        }
                    } else {
                        switchPlayer();
                    }
                } else {
                    nextPlayerOpenTime = getNowUTCTime();
                }
            }
        }
    }

    /**
     * Ends an item at a set end point. It acts only when startPos plus the stored duration falls
     * short of the duration the player now reports, and it fires once, when the position reaches
     * that point.
     */
    void checkAndSwitchNextPlayer() {
        synchronized (gLock) {
            if (curPlayer != null && curPlayer.duration > 0 && curPlayer.startPos + curPlayer.duration < curPlayer.getDuration()) {
                if (curPlayer.GetPosition() >= (curPlayer.startPos + curPlayer.duration) && !curPlayer.isComplete && !curPlayer.islock) {
                    // islock keeps later ticks from running curPlayerFinish again for the same
                    // player.
                    curPlayer.islock = true;
                    curPlayerFinish();
                }
            }
        }
    }

    /**
     * Pauses instead of stopping, so the player stays in place and its isComplete flag lets
     * activePrePlay swap in the queued item later.
     */
    private void stopCurPlayerAndReportComplete() {
        if (curPlayer != null) {
            curPlayer.Pause();
            curPlayer.isComplete = true;
            // The COMPLETED state is set and reported only when a listener exists, and the report
            // is made directly on the caller's thread rather than through msgQueue.
            if (playerListener != null) {
                curPlayer.state = BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_COMPLETED;
                playerListener.onPlayerState(BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_COMPLETED, curPlayer.mediaId);
            }
        }
    }

    /**
     * Stores the context used for new surfaces and passes the account details to BasePlayer;
     * openOneItem needs this call to have been made first.
     */
    public static void setBaseInfo(Context context,String appId,String appKey
            ,String secret,String userId ,String devId,TalMMPController.LoginListener listener) {
        mContext =context;
        BasePlayer.setBaseInfo(context, appId,appKey,secret,userId,devId,listener);
    }

    /**
     * Drops the stored context, so surfaces cannot be created until setBaseInfo runs again.
     */
    public static void loginOut() {
        if(mContext != null) {
            mContext = null;
        }
        BasePlayer.loginOut();
    }


    /**
     * Builds a player of type mType through the factory and creates its underlying player before
     * returning it.
     */
    BasePlayer createPlayer() {
        LogDecorateUtils.getInstance().log("---------createPlayer--------------");
        BasePlayer player =  PlayerFactor.builder().setType(mType).crteatePlayer();
        player.createPlayer();
        return player;
    }

    /**
     * Does the same as Stop and also removes every view from mGroup, including the current
     * surface.
     */
    void UnInit() {
        LogDecorateUtils.getInstance().log("----------UnInit---------");
        nextSourceIndex = 0;
        allSourceCount = 0;
        isUnit = true;
        if(timer!= null) {
            timer.cancel();
            timer = null;
        }

        if(preloadPlayer!= null) {
            preloadPlayer.stop();
            preloadPlayer = null;
        }

        if(curPlayer != null) {
            curPlayer.stop();
            curPlayer = null;
        }

        if(mGroup != null) {
            mGroup.removeAllViews();
        }

        // This clears the list the caller passed to Play or update, because sourceInfo holds that
        // same list.
        if(sourceInfo != null && sourceInfo.mediaItems != null && sourceInfo.mediaItems.size() > 0) {
            sourceInfo.mediaItems.clear();
            LogDecorateUtils.getInstance().log("preSourceInfos----size:"+sourceInfo.mediaItems.size());
        }

        if(preSourceInfo != null && preSourceInfo.mediaItems != null && preSourceInfo.mediaItems.size() > 0) {
            preSourceInfo.mediaItems.clear();
        }
    }

    /**
     * Cancels the timer, stops and drops both players, and clears both playlists; the surfaces
     * stay in mGroup. Always returns 0.
     */
    int Stop() {
        LogDecorateUtils.getInstance().log("Stop--0");
        nextSourceIndex = 0;
        allSourceCount = 0;
        isUnit = true;
        if(timer!= null) {
            timer.cancel();
            timer = null;
        }
        if(preloadPlayer!= null) {
            preloadPlayer.stop();
            preloadPlayer = null;
        }

        if(curPlayer != null) {
            curPlayer.stop();
            curPlayer = null;
        }

        if(sourceInfo != null && sourceInfo.mediaItems != null && sourceInfo.mediaItems.size() > 0) {
            sourceInfo.mediaItems.clear();
            LogDecorateUtils.getInstance().log("preSourceInfos----size:"+sourceInfo.mediaItems.size());
        }

        if(preSourceInfo != null && preSourceInfo.mediaItems != null && preSourceInfo.mediaItems.size() > 0) {
            preSourceInfo.mediaItems.clear();
        }
        return 0;
    }


    /**
     * Must be set before Play, because openOneItem reads this group's size and adds surfaces to
     * it.
     */
    void setPlayerView(ViewGroup group) {
        LogDecorateUtils.getInstance().log("setPlayerView");
        mGroup = group;
    }

    void setOnPlayerStateListener(PlayerStateListener listener) {
        playerListener = listener;
    }

    /**
     * Starts a new list from its first item, discarding both players. Returns -1 for a null or
     * empty list and 0 otherwise.
     */
    int Play(TalMMPController.TalMMPSource source) {
        LogDecorateUtils.getInstance().log("*****************Play*****************");
        if (source == null || source.mediaItems == null || source.mediaItems.size() <= 0) {
            return -1;
        }
        LogDecorateUtils.getInstance().log("openMode--:"+ source.openMode+" size:"+source.mediaItems.size());
        if(timer!= null) {
            timer.cancel();
            timer = null;
        }

        // stopPlayer only stops the players, so the references are cleared next; with curPlayer
        // null, the first switchPlayer promotes the new player directly.
        stopPlayer(curPlayer);
        stopPlayer(preloadPlayer);
        if (curPlayer != null) {
            curPlayer = null;
        }
        if (preloadPlayer != null) {
            preloadPlayer = null;
        }
        isUnit = false;
        isFirstPlayer = true;
        sourceInfo = source;
        curSourceItem = source.mediaItems.get(0);
        nextSourceIndex = 0;
        allSourceCount = sourceInfo.mediaItems.size();
        LogDecorateUtils.getInstance().log("openOneItem 0:"+curSourceItem.mediaId);
        // The first item opens into preloadPlayer with resume set from openMode and the item's own
        // start position.
        openOneItem(curSourceItem, source.openMode, -1,false);
        preOpenPlayerOpening = false;

        if(timer==null){
            timer=new Timer();
            // The first tick runs at once and then every 50 ms on the Timer's own thread, not the
            // main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timeChange();
                }
            }, 0, 50);
        }

        return 0;
    }

    /**
     * Runs on the timer thread each tick: reports the position, opens the next item when about 10
     * s are left, then checks the speed timeout and the end point. Any exception is logged and the
     * next tick runs as usual.
     */
    void timeChange() {
        try {
            final BasePlayer cur = curPlayer;
            if (cur != null ) {
                final long pos = cur.GetPosition();
                long bufferedPosition = 0;
                if (cur != null ) {
                    bufferedPosition = cur.getPlayablePosition();
                }
                Long length  = cur.getDuration();
                // The stored duration is refreshed every tick from the player's reported duration.
                cur.duration = length;
                if( playerListener != null ) {
                    // When a listener is set and the player is idle, preparing, prepared, paused
                    // or completed, this returns from the whole method, so the preload, rate and
                    // end-point checks are skipped on that tick.
                    if (cur.getPlayStatus() == BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_IDLE ||
                            cur.getPlayStatus() == BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_PERPARING ||
                            cur.getPlayStatus() == BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_PERPARED ||
                             cur.getPlayStatus() == BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_PAUSED ||
                             cur.getPlayStatus() == BasePlayer.PLAYER_STATUS.TalMMP_BASEPLAYER_COMPLETED) {
                        return;
                    }
                    final String id = cur.mediaId;
                    final long finalBufferedPosition = bufferedPosition;
                    msgQueue.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checks curPlayer when the post runs, since a swap may have happened
                            // after the position was read.
                            if(curPlayer != null) {
                                playerListener.OnCurrentPosition(pos, id, finalBufferedPosition, curPlayer.duration);
                            }
                        }
                    });
                }

                // Opens the next item once at most 10 s remain; for example, duration 300000 and
                // position 290500 leave 9500, so it opens.
                if (cur.duration - pos <= 10000 && !preOpenPlayerOpening && !isUnit){
                    Logger.e("openOneItem -1:duration : "+cur.duration+ " curPos:"+pos+"  pos:"+cur.startPos+" index:"+
                            nextSourceIndex + " player:"+cur);
                    if(System.currentTimeMillis() - lastLoadLogDuration > 1000) {
                        LogDecorateUtils.getInstance().log("openOneItem -1:duration : "+cur.duration+ " curPos:"+pos+"  pos:"+cur.startPos+" index:"+
                                nextSourceIndex + " player:"+cur);
                        lastLoadLogDuration = System.currentTimeMillis();
                    }

                    // The next item of the active list is opened only if it is not the item
                    // already held in curSourceItem.
                    if(sourceInfo != null && sourceInfo.mediaItems != null && sourceInfo.mediaItems.size() >0 && nextSourceIndex < allSourceCount &&
                            curSourceItem.mediaId != sourceInfo.mediaItems.get(nextSourceIndex).mediaId) {
                        if( preloadPlayer == null) {
                            curSourceItem = sourceInfo.mediaItems.get(nextSourceIndex);
                            preOpenPlayerOpening = true;
                            // The open is posted to the main thread because it adds a SurfaceView
                            // to mGroup; the flag stays set until that post has run.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogDecorateUtils.getInstance().log("openOneItem 1:"+curSourceItem.mediaId);
                                    openOneItem(curSourceItem,true, -1,false);
                                    preOpenPlayerOpening = false;
                                }
                            });
                        }

                    }
                    else if( nextSourceIndex== allSourceCount &&
                            preSourceInfo != null && preSourceInfo.mediaItems.size() > 0) {
                        if( preloadPlayer == null) {
                            preOpenPlayerOpening = true;
                            preSourceItem = preSourceInfo.mediaItems.get(0);
                            final TalMMPController.TalMMPSourceItem preItem = preSourceItem;
                            // The item and openMode are captured now, so a prePlay that replaces
                            // preSourceInfo before the post runs does not change what opens.
                            final boolean preOpenMode = preSourceInfo.openMode;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    openOneItem(preItem, preOpenMode, -1,false);
                                    preOpenPlayerOpening = false;
                                }
                            });
                        }
                    }


                }
            }
            checkAndSetPlayRate();
            checkAndSwitchNextPlayer();
        } catch (Exception ex) {
            LogDecorateUtils.getInstance().log("timeChange error:" + ex);
        }
    }

    /**
     * Schedules and performs the next open from the time left in the current item. It reads
     * curPlayer without a null check, so a current player must exist whenever the scheduling
     * branch runs. Opens run synchronously on the caller's thread.
     */
    void checkAndPreOpenNextPlayer() {
        synchronized (gLock) {
            long curTimeStamp = getNowUTCTime();
            if ((nextPlayerOpenTime <= 0 && (nextSourceIndex < allSourceCount ||
                    (nextSourceIndex == allSourceCount && preSourceInfo != null && preSourceInfo.mediaItems.size() > 0))) && preloadPlayer == null) {
                long diffTime = -10;
                // With a positive duration, the time left is used; it is capped at the duration
                // when the position is negative. If nothing is left, diffTime stays -10.
                if (curPlayer.duration > 0) {
                    if (curPlayer.duration < (curPlayer.duration - curPlayer.GetPosition())) {
                        diffTime = curPlayer.duration;
                    } else if (curPlayer.duration - curPlayer.GetPosition() > 0){
                        diffTime = (curPlayer.duration - curPlayer.GetPosition());
                    }
                } else {
                    // A non-positive duration with nothing left ends the call; the else branch is
                    // reached only with a negative position.
                    if (curPlayer.duration - curPlayer.GetPosition() <= 0) {
                        if (curPlayer.duration <= 0) {
                            return;
                        }
                    } else {
                        diffTime = (curPlayer.duration - curPlayer.GetPosition());
                    }
                }
                // The 10 s lead is subtracted and the result is clamped at 0.
                diffTime -= 10 * 1000;
                if (diffTime <= 0) {
                    diffTime = 0;
                }
                // The open becomes due once the time left minus 10 s is no more than the time
                // played since startPos; for example, duration 60000, position 45000 and startPos
                // 0 give 5000 - 45000 <= 0, so it is due now.
                long playedTime = curPlayer.GetPosition() - curPlayer.startPos;
                if (diffTime - playedTime <= 0) {
                    nextPlayerOpenTime = curTimeStamp;
                }
            }
            if (nextPlayerOpenTime > 0 && curTimeStamp - nextPlayerOpenTime >= 0) {
                //并行开始下一个播放器加载..
                if(nextSourceIndex < allSourceCount &&
                        curSourceItem.mediaId != sourceInfo.mediaItems.get(nextSourceIndex).mediaId) {
                    if( preloadPlayer == null) {
                        curSourceItem = sourceInfo.mediaItems.get(nextSourceIndex);
                        preOpenPlayerOpening = true;
                        // Unlike the timeChange path, this preload opens with resume false.
                        openOneItem(curSourceItem,false, -1,false);
                        preOpenPlayerOpening = false;
                    }

                }
                else if( nextSourceIndex== allSourceCount &&
                        preSourceInfo != null && preSourceInfo.mediaItems.size() > 0) {
                    if( preloadPlayer == null) {
                        preOpenPlayerOpening = true;
                        preSourceItem = preSourceInfo.mediaItems.get(0);
                        openOneItem(preSourceItem, preSourceInfo.openMode, -1, false);
                        preOpenPlayerOpening = false;
                    }
                }
            }
        }
        preOpenPlayerOpening = false;
    }

    /**
     * Refreshes the shared Info from the current player and returns it; with no current player,
     * the last values are returned unchanged.
     */
    TalMMPController.Info updateCurrentPlayinfo() {
        synchronized (gLock) {
            if (_playInfo == null) {
                _playInfo = new TalMMPController.Info();
            }
            if (curPlayer != null) {
                _playInfo.mediaId = curPlayer.mediaId;
                _playInfo.cur_play_position = curPlayer.GetPosition();
                _playInfo.cur_play_duration = curPlayer.getDuration();
                _playInfo.cur_play_url = curPlayer.url;
                _playInfo.sdk_state = curPlayer.getPlayStatus();
            }
            return _playInfo;
        }
    }

    /**
     * Returns null when no context has been stored; the surface is set as a media overlay in Z
     * order.
     */
    private SurfaceView getmSurfaceView() {
        if(mContext != null) {
            SurfaceView surfaceView = new SurfaceView(mContext);
            surfaceView.setZOrderMediaOverlay(true);
            return surfaceView;
        }

        return null;
    }

    /**
     * Creates a new preload player for the item on a new surface placed left of the group, and
     * starts playback once that surface exists. resume and isSeek are stored for firstStart and
     * switchPlayer, and startPos -1 keeps the item's own start position.
     */
    private void openOneItem(TalMMPController.TalMMPSourceItem source,boolean resume,long startPos,final boolean isSeek) {
        if( source != null) {
            // Any existing preload is stopped and replaced; its surface stays in mGroup until a
            // swap removes older views.
            if(preloadPlayer != null) {
                if(preloadPlayer != null) {
                    preloadPlayer.stop();

                }
                preloadPlayer = null;
            }
            preloadPlayer = createPlayer();
            if (preloadPlayer != null) {
                preloadPlayer.setPlayerStatusListener(this);
                // firstStart makes the player's first PAUSED event go through firstStart once.
                preloadPlayer.firstStart = true;
                preloadPlayer.mediaId = source.mediaId;
                // HLS URLs are tried first; without them, mp4UrlList must hold at least one URL.
                if(source.hlsUrlList != null && source.hlsUrlList.size() > 0) {
                    preloadPlayer.url = source.hlsUrlList.get(0);
                    preloadPlayer.useHlsUrlList = true;
                    preloadPlayer.urlIndex = 0;
                }
                else {
                    preloadPlayer.url = source.mp4UrlList.get(0);
                    preloadPlayer.useHlsUrlList = false;
                    preloadPlayer.urlIndex = 0;
                }
                preloadPlayer.startPos = source.startPos;
                LogDecorateUtils.getInstance().log("dlp  " +
                        "startPos  item.startPos "+ source.startPos + " player:"+ preloadPlayer);
                if(startPos >= 0) {
                    preloadPlayer.startPos = startPos;
                    LogDecorateUtils.getInstance().log("dlp  " +
                            "startPos  item.startPos2 "+ startPos + " player:"+ preloadPlayer);
                }
                preloadPlayer.item = source;
                preloadPlayer.resume = resume;
                preloadPlayer.isSeek = isSeek;

                preloadPlayer.viewGroup = mGroup;
                // new surface starts off-screen to the left until the player is switched in
                AbsoluteLayout.LayoutParams params;
                // Width and height come from mGroup's current width and bottom, so a group that
                // has not been laid out yet gives zero sizes.
                params = new AbsoluteLayout.LayoutParams(mGroup.getWidth(), mGroup.getBottom(), -mGroup.getWidth(), 0);
                preloadPlayer.surfaceView = getmSurfaceView();
                preloadPlayer.surfaceView.setLayoutParams(params);
                preloadPlayer.surfaceView.setBackgroundColor(Color.parseColor("#00000000"));
                mGroup.addView(preloadPlayer.surfaceView);
                LogDecorateUtils.getInstance().log("mGroup   addView---");
                preloadPlayer.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder surfaceHolder) {
                        LogDecorateUtils.getInstance().log("surfaceHolder  surfaceCreated");
                        // Acts on whatever player preloadPlayer references when the callback runs;
                        // isShow stops a second surfaceCreated from starting playback again.
                        if (preloadPlayer != null && !preloadPlayer.isShow) {
                            preloadPlayer.setDisplay(preloadPlayer.surfaceView);
                            preloadPlayer.Play(preloadPlayer.url, false);
                            preloadPlayer.isShow = true;
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                        LogDecorateUtils.getInstance().log("surfaceHolder  surfaceChanged");
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                        LogDecorateUtils.getInstance().log("surfaceHolder  surfaceDestroyed");
                    }
                });
            }
        }
    }

    /**
     * Recreates the failed player on its next URL and keeps the same surface and start position.
     * Order: the next HLS URL, then the first mp4 URL once HLS runs out, then the next mp4 URL.
     * For example, with two HLS URLs and urlIndex 0, the retry uses hls[1], and the one after that
     * uses mp4[0].
     */
    void tryReOpenPlayer(final BasePlayer player,final String id) {
        if( player != null ) {
            final long startPos = player.startPos;
            final String origUrl = player.url;
            player.stop();
            player.startPos = (player.GetPosition() > player.startPos)?player.startPos:startPos;
            // The underlying player is stopped and rebuilt before the next URL is chosen, so a
            // player with no URL left stays stopped.
            player.createPlayer();

            if (player.useHlsUrlList) {
                if (player.item.hlsUrlList != null && player.urlIndex + 1 < player.item.hlsUrlList.size()) {
                    player.url = player.item.hlsUrlList.get(player.urlIndex + 1);
                    player.urlIndex += 1;
                } else if (player.item.mp4UrlList != null && player.item.mp4UrlList.size() > 0) {
                    player.url = player.item.mp4UrlList.get(0);
                    player.urlIndex = 0;
                    player.useHlsUrlList = false;
                } else {

                    // No URL is left, so the listener gets code -1 and playback does not restart.
                    msgQueue.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playerListener != null) {
                                TalMMPController.TalErrorInfo info = new TalMMPController.TalErrorInfo();
                                playerListener.OnError(-1, id, info);
                            }
                        }
                    });
                    return;
                }
            } else {
                if (player.item.mp4UrlList != null && player.item.mp4UrlList.size() > (player.urlIndex + 1)) {
                    player.url = player.item.mp4UrlList.get(player.urlIndex + 1);
                    player.urlIndex += 1;
                } else {
                    msgQueue.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playerListener != null ) {
                                TalMMPController.TalErrorInfo info = new TalMMPController.TalErrorInfo();
                                playerListener.OnError(-1, id, info);
                            }
                        }
                    });
                    return;
                }
            }
            // The recreated player is attached to the existing surface and started, and the
            // listener then gets the old and new URL.
            player.setDisplay(player.surfaceView);
            player.Play(player.url, false);

            msgQueue.post(new Runnable() {
                @Override
                public void run() {
                    if (playerListener != null ) {
                        TalMMPController.TalErrorInfo info = new TalMMPController.TalErrorInfo();
                        playerListener.onTalMMPURLChange( id, origUrl, player.url);
                    }
                }
            });
        }
    }

    /**
     * Inner abstract callback type with one method, taking a message type and three integer
     * values.
     */
    abstract public class IPSMutiMediaPlayObserver {

        //PS SDK messages
        abstract public void onMutiMediaPlay(MessageType messageType, int status, int value2, int value3);
    }



   /**
    * Declares no constants, so null is the only MessageType value that can be passed.
    */
   public enum MessageType
    {
    }

    /**
     * Swaps in a queued item that is held while the current item shows as complete. It stores the
     * inverse of the argument in the preload's resume flag, which switchPlayer uses to call
     * Resume. Returns 0 when the swap is posted and -1 otherwise.
     */
    int activePrePlay(boolean resume) {
        LogDecorateUtils.getInstance().log("activePrePlay-----resume:"+resume);
        if (curPlayer != null && curPlayer.isComplete && preloadPlayer != null) {
            preloadPlayer.resume = !resume;
            switchPlayer();
            return 0;
        }
        return -1;
    }

    /**
     * Queues the list that plays after the active one. If the preload was already opened from the
     * previous queued list's first item, it is stopped and reopened from the new list's first
     * item. Returns -1 for a null or empty list.
     */
    int prePlay(TalMMPController.TalMMPSource source) {
        LogDecorateUtils.getInstance().log("----------prePlay----------");

        if (source == null || source.mediaItems == null || source.mediaItems.size() <= 0) {
            return -1;
        }

        boolean needOpenPlayer = false;
        if (preSourceInfo != null && preloadPlayer != null && preSourceInfo.mediaItems != null && preSourceInfo.mediaItems.size() > 0) {
            TalMMPController.TalMMPSourceItem item = preSourceInfo.mediaItems.get(0);
            if (preloadPlayer.mediaId.equals(item.mediaId)) {
                stopPlayer(preloadPlayer);
                preloadPlayer = null;
                needOpenPlayer = true;
            }
        }

        preSourceInfo = source;
        if (needOpenPlayer) {
            TalMMPController.TalMMPSourceItem item = source.mediaItems.get(0);
            LogDecorateUtils.getInstance().log("openOneItem 2:"+curSourceItem.mediaId);
            openOneItem(item , source.openMode,-1,false);
        }
        return 0;
    }
    // 更新播放列表..
    int update(TalMMPController.TalMMPSource source) {
        // Replaces the active list. If the current item's mediaId appears in the new list,
        // playback continues and the indexes are rebuilt around it; otherwise playback restarts at
        // item 0. Returns -1 when no list is active.
        LogDecorateUtils.getInstance().log("update");
        if(sourceInfo == null) {
            return -1;
        }
        boolean isCauseStateAgain = true;
        if(curSourceItem != null) {
            for (TalMMPController.TalMMPSourceItem item : source.mediaItems) {
                if (curSourceItem.mediaId.equals(item.mediaId)) {
                    isCauseStateAgain = false;
                    curSourceItem = item;
                    //重构index等
                    nextSourceIndex = source.mediaItems.indexOf(item);
                    nextSourceIndex++;
                    allSourceCount = source.mediaItems.size();
                    sourceInfo = source;
                    break;
                }
            }
        }

        // A null curSourceItem also reaches this restart, which opens item 0 with resume false.
        if (isCauseStateAgain) {
            isFirstPlayer = true;
            stopPlayer(curPlayer);
            stopPlayer(preloadPlayer);
            if (curPlayer != null) {
                curPlayer = null;
            }
            if (preloadPlayer != null) {
                preloadPlayer = null;
            }
            preSourceItem = null;
            curSourceItem = source.mediaItems.get(0);
            nextSourceIndex = 0;
            allSourceCount = source.mediaItems.size();
            sourceInfo = source;
            LogDecorateUtils.getInstance().log("openOneItem 3:"+curSourceItem.mediaId);
            openOneItem(curSourceItem, false, -1,false);
        } else if (preloadPlayer != null && (nextSourceIndex >= allSourceCount ||
                !source.mediaItems.get(nextSourceIndex).mediaId.equals(preloadPlayer.mediaId))) {
            // A preload kept across update must match the new next item; otherwise it is stopped
            // and dropped.
            stopPlayer(preloadPlayer);
            preloadPlayer = null;
        }
        return 0;
    }

    /**
     * Acts only on the on-screen player; -1 means there is none. Resume and setVolume follow the
     * same rule.
     */
    int Pause() {
        LogDecorateUtils.getInstance().log("Pause--0");
        if (curPlayer != null) {
            LogDecorateUtils.getInstance().log("Pause--1");
            curPlayer.Pause();
            return 0;
        }
        return -1;
    }

    int setVolume(float volume){
        if(curPlayer != null){
            curPlayer.volume(volume,volume);
        }else{
            return -1;
        }
        return 0;
    }

    int Resume() {
        LogDecorateUtils.getInstance().log("Resume--0");
        if (curPlayer != null) {
            LogDecorateUtils.getInstance().log("Resume--1");
            curPlayer.Resume();
            return 0;
        }
        return -1;
    }

    /**
     * Seeks within the current item, or jumps to a later item in the active list. Items before
     * nextSourceIndex cannot be found. Only a seek within the current item returns 0; every other
     * path returns -1.
     */
    int Seek(String mediaId, long pos, boolean isPlay) {
        LogDecorateUtils.getInstance().log("Seek--mediaid:"+mediaId +"  pos:"+ pos + " isPlay:"+ isPlay);
        if (curPlayer != null && curPlayer.mediaId.equals(mediaId)) {
            // Any speed change is reset to normal before seeking within the current item.
            curPlayer.playRate(1.0f);
            curPlayer.Seek(pos,isPlay);
            return 0;
        }

        TalMMPController.TalMMPSourceItem item = null;
        for (int i = nextSourceIndex; i < allSourceCount; i++) {
            if (sourceInfo.mediaItems.get(i).mediaId.equals(mediaId)) {
                item = sourceInfo.mediaItems.get(i);
                // Scheduling is cleared so checkAndPreOpenNextPlayer does not open another item
                // over the jump.
                nextSourceIndex = i;
                nextPlayerOpenTime = -1;
                break;
            }
        }
        if (item!= null) {
            if (preloadPlayer != null) {
                if (preloadPlayer.mediaId.equals(mediaId)) {
                    // A matching preload is seeked and swapped in directly.
                    preloadPlayer.Seek(pos, isPlay);
                    switchPlayer();
                } else {
                    // curPlayer is stopped but kept, so the new player's first pause goes through
                    // firstStart's isSeek path and swaps in through switchPlayer's second branch.
                    // For example, in [a, b, c] with a playing, Seek("c") sets the index to 2, and
                    // the swap then moves it to 3.
                    stopPlayer(curPlayer);
                    stopPlayer(preloadPlayer);
                    LogDecorateUtils.getInstance().log("openOneItem 4:"+curSourceItem.mediaId);
                    openOneItem(item, isPlay, pos,true);
                }
            } else {
                stopPlayer(curPlayer);
                stopPlayer(preloadPlayer);
                LogDecorateUtils.getInstance().log("openOneItem 5:"+curSourceItem.mediaId);
                openOneItem(item, isPlay, pos,true);
            }
        }

        return -1;
    }

    void SetAllLoadUrls(List<String> urlList) {

    }

    int getDownLoadProcess(String mediaId) {
        return 0;
    }

    void SeekByFrames() {
        if (curPlayer != null) {
            curPlayer.SeekByFrames();
        }
    }

    /**
     * Returns 0 when no player is on screen.
     */
    long GetCurPlayingPosition() {
        long pos = 0;
        if (curPlayer != null) {
            pos = curPlayer.GetPosition();
        }
        return pos;
    }

    /**
     * Stops the player only; the caller clears the field, and the surface stays in mGroup.
     */
    private void stopPlayer(BasePlayer player) {
        if (player != null) {
            LogDecorateUtils.getInstance().log("stopPlayer ---id:"+player.mediaId);
            SurfaceView view = player.surfaceView;
            player.stop();
        }
    }


    /**
     * Performs the swap on the main thread under gLock. With no current player, the preload is
     * promoted directly; otherwise a queued list may become active first, and the preload replaces
     * the stopped current player.
     */
    private void switchPlayer() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (gLock) {
                    if (curPlayer == null) {

                        curPlayer = preloadPlayer;
                        final String id = curPlayer.mediaId;
                        LogDecorateUtils.getInstance().log("switchPlayer------0----mediaid:"+id +" index:"+ nextSourceIndex + " player:"+curPlayer);
                        if(curPlayer.surfaceView != null) {
                            AbsoluteLayout.LayoutParams params;
                            params = new AbsoluteLayout.LayoutParams(mGroup.getWidth(), mGroup.getBottom(), 0, 0);
                            curPlayer.surfaceView.setLayoutParams(params);
                            mGroup.requestLayout();
                        }
                        // Removes the first count-1 children, which leaves the most recently added
                        // surface.
                        if (mGroup.getChildCount() > 1) {
                            int count = mGroup.getChildCount();
                            for (int i = 0; i < count - 1; i++) {
                                LogDecorateUtils.getInstance().log("mGroup  removeViewAt  000---:"+i);
                                mGroup.removeViewAt(0);
                            }
                        }
                        preloadPlayer = null;
                        curPlayer.volume(1.0f,1.0f);

                        // The swap advances the index and clears any scheduled open.
                        nextSourceIndex++;
                        nextPlayerOpenTime = -1;

                        msgQueue.post(new Runnable() {
                            @Override
                            public void run() {
                                if (playerListener != null) {
                                    LogDecorateUtils.getInstance().log("OnMediaIdChanged--0---id:"+id);
                                    playerListener.OnMediaIdChanged(id);
                                }
                            }
                        });
                    } else {

                        // The active list is used up, so the queued list becomes active with index
                        // 0; the promoted item then moves it to 1.
                        if (nextSourceIndex == allSourceCount && preSourceInfo != null) {
                            sourceInfo = preSourceInfo;
                            curSourceItem = preSourceItem;
                            preSourceInfo = null;
                            preSourceItem = null;
                            nextSourceIndex = 0;
                            allSourceCount = sourceInfo.mediaItems.size();
                        }
                        // A preload that is not yet created is left in place; nothing swaps, but
                        // onSwitchPlayer is still cleared.
                        if ((preloadPlayer != null) && (preloadPlayer.isCreated)) {
                            LogDecorateUtils.getInstance().log("switchPlayer------1----mediaid:"+preloadPlayer.mediaId + " index:"+ nextSourceIndex + " player:"+preloadPlayer);
                            final String id = preloadPlayer.mediaId;
                            if(preloadPlayer.surfaceView != null) {
                                AbsoluteLayout.LayoutParams params;
                                params = new AbsoluteLayout.LayoutParams(mGroup.getWidth(), mGroup.getBottom(), 0, 0);
                                preloadPlayer.surfaceView.setLayoutParams(params);

                            }

                            msgQueue.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (playerListener != null) {
                                        LogDecorateUtils.getInstance().log("OnMediaIdChanged---1--id:"+id);
                                        playerListener.OnMediaIdChanged(id);
                                    }
                                }
                            });
                            stopPlayer(curPlayer);
                            if (mGroup.getChildCount() > 1) {
                                int count = mGroup.getChildCount();
                                for (int i = 0; i < count - 1; i++) {
                                    mGroup.removeViewAt(0);
                                    mGroup.requestLayout();
                                }

                            }
                            LogDecorateUtils.getInstance().log("resume = " + preloadPlayer.resume + "   surfaceview:"+preloadPlayer.surfaceView + "   viewCount:"+mGroup.getChildCount());
                            // resume comes from openOneItem or activePrePlay; without it, the
                            // promoted player stays paused.
                            if (preloadPlayer.resume) {
                                preloadPlayer.Resume();
                            }
                            preloadPlayer.volume(1.0f,1.0f);
                            curPlayer = preloadPlayer;
                            preloadPlayer = null;
                            nextSourceIndex++;
                            nextPlayerOpenTime = -1;
                        }
                    }
                    onSwitchPlayer = false;
                }
            }
        });
    }

    /**
     * Runs once per opened player, on its first PAUSED event, and returns whether it acted. The
     * first player after a start is swapped in at once. A queued item either waits or swaps in
     * when the current one is done. A seek target is swapped in, and any other preload is paused
     * until curPlayerFinish. onPlayerState passes isPaused false, so the Resume calls there run
     * and the Pause calls under isPaused do not.
     */
    boolean firstStart(BasePlayer player,boolean isCurrent,boolean isPaused){
        if (player.firstStart) {

            if (isFirstPlayer) {
                // In open mode the first player is resumed before the swap; otherwise it is
                // swapped in still paused.
                if(sourceInfo != null && sourceInfo.openMode ) {
                    if(!isPaused) {
                        LogDecorateUtils.getInstance().log("TalMMP_BASEPLAYER_PERPARED-----1");
                        player.Resume();
                    }

                    switchPlayer();
                } else {
                    switchPlayer();
                }
            } else {
                if (player.firstStart) {
                    // The player holds the queued list's first item because the active list has no
                    // items left.
                    if(preSourceItem != null && nextSourceIndex == allSourceCount )
                    {
                        if (!preSourceInfo.openMode) {
                            player.Pause();
                        } else {
                            if (curPlayer != null && !curPlayer.isComplete) {
                                if (isPaused) {
                                    player.Pause();
                                }

                            } else {
                                if (!isPaused) {
                                    player.Resume();
                                }

                                switchPlayer();
                            }
                        }
                    } else {
                        // For the current player, playback simply continues.
                        if (isCurrent) {
                            if (!isPaused) {
                                player.Resume();
                            }

                        } else {
                            // A player opened by Seek replaces the current one at once; any other
                            // preload is held paused.
                            if (player.isSeek) {
                                if (isPaused) {
                                    player.Pause();
                                }
                                switchPlayer();
                            } else {
                                player.Pause();
                            }
                        }
                    }
                }
            }
            // Both flags are cleared, so later pauses of this player and later players skip the
            // first-player path.
            player.firstStart = false;
            isFirstPlayer = false;
            return true;
        }
        return false;
    }


    /**
     * Calls the listener on a new thread for each log line, not through msgQueue.
     */
    private void sendLog(final String log) {
        new Thread() {
            @Override
            public void run() {

                if(playerListener != null) {
                    playerListener.OnLogger(log);
                }
            }
        }.start();
    }

    /**
     * Cache and preload calls are passed straight to BasePlayer's static methods.
     */
    static void setCacheConfig(String path, int size){
        BasePlayer.setCacheConfig(path, size);
    }
    static void preLoadStart(PSMediaPlayer.CacheItem[] items,int period){
        BasePlayer.PreLoadStart(items, period);

    }
    static void clearCache(String mediaId){
        BasePlayer.clearCache(mediaId);
    }

    static PSMediaPlayer.CacheInfo getDownLoadInfo(String mediaID,long period){
        return BasePlayer.getDownLoadInfo(mediaID, period);
    }

    static void PreLoadStop() {
        BasePlayer.PreLoadStop();
    }

    static void setPreLoadListener(PSMediaPlayer.PreloadListener listener) {
        BasePlayer.setPreLoadListener(listener);
    }

    /**
     * Returns -1 when no player is on screen.
     */
    long getPlayablePosition()
    {
        if(curPlayer!=null)
        {
            return curPlayer.getPlayablePosition();
        }
        return -1;
    }
    /**
     * Changes speed only when the period is positive, and checkAndSetPlayRate reverts it after
     * that period. A period of 0 or less changes nothing and still returns 0.
     */
    int speedPlay(float speed,long period){
        if(curPlayer != null){
            if(period>0){
                rate_play_duration =period;
                rate_play_start = getNowUTCTime();
                curPlayer.playRate(speed);
            }
        }else{
            return -1;
        }
        return 0;
    }

    /**
     * Runs each timer tick; once the period has passed, the rate goes back to 1.0. For example,
     * speedPlay(2.0f, 5000) reverts on the first tick at least 5000 ms later. Ticks that return
     * early while paused delay this.
     */
    void checkAndSetPlayRate() {
        if (rate_play_duration > 0 && rate_play_start > 0) {

            if (getNowUTCTime() - rate_play_start >= rate_play_duration) {
                final BasePlayer cur = curPlayer;
                if (cur != null) {
                    cur.playRate(1.0f);
                    rate_play_start = 0;
                    rate_play_duration = 0;
                }
            }
        }
    }

    private long getNowUTCTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns -1 when no player is on screen; getStatus does the same.
     */
    long getDuration(){
        if(curPlayer != null){
            return curPlayer.getDuration();
        }else{
            return -1;
        }
    }

    int getStatus(){
        if(curPlayer != null){
            return curPlayer.getState();
        }else{
            return -1;
        }
    }
    /**
     * Passes the log listener and the log switch straight to BasePlayer.
     */
    static void setPsLogListener(TalMMPController.PsPlayerLogListener listener){
        BasePlayer.setPsLogListener(listener);
    }
    static void enableLog(boolean isEnable){
        BasePlayer.enableLog(isEnable);
    }
}
