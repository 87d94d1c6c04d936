/*
 * Plays a list of AudioModel tracks on the XesAudioView base player. It keeps the tracks in their
 * given order in mNormalList and in one shuffled copy in mAudioShuffle, and on each play copies
 * one of the two into the inherited active list mVideoModels by the stored play mode: 1 takes the
 * shuffled copy, any other mode the ordered one, and 2 repeats one track. The current track's
 * index in the active list lives in Preferences, which play, next, prev, delete and
 * getPlayPosition share. Weakly held listeners get events, and a main-thread runnable publishes
 * progress every 300 ms. init must run after construction, since it creates the preferences,
 * handler and download helper.
 */
package com.garrora.xes.app.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.storeage.StorageUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.download.DownloadHelper;
import com.garrora.xes.app.net.download.DownloadListener;
import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.constant.Preferences;
import com.garrora.xes.app.player.listener.OnPlayerEventListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.util.StringUtils;
import com.garrora.xes.app.player.videocache.file.Md5FileNameGenerator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The active list mVideoModels, the position fields, mCurrentUrl, mCurrentPlayState,
 * mPlayerStateListener and mMediaPlayer used below are all inherited from XesAudioView.
 */
public class XesUniversalAudioPlayer extends XesAudioView {

    /**
     * Application context set in init, used for the toast in play and the cache directory in
     * cacheNextAudio; null until init runs.
     */
    private Context mContext;

    /**
     * Shuffled copy of the same items as mNormalList, reshuffled only when setAudioList runs,
     * while addOnePlay appends new items at its end. Lookups between the two lists go through
     * indexOf, so they rely on AudioModel equality and find the first match if an item appears
     * twice.
     */
    private List<AudioModel> mAudioShuffle = new ArrayList<>();
    /**
     * Tracks in the order the caller gave them; the position passed to play is an index into this
     * list in every mode.
     */
    private List<AudioModel> mNormalList = new ArrayList<>();
    /**
     * Replaced by each prefetch in cacheNextAudio, and cancelled before the next prefetch and in
     * release.
     */
    private DownloadHelper mDownloadHelper;

    /**
     * Count-limited play: when enabled, each completion raises currentCount and playback pauses
     * once it equals countFinish. Because the count starts at 0 and is raised before the
     * comparison, a countFinish of 0 or below is never reached.
     */
    private boolean isPlayCountFinish = false;
    private int countFinish = -1;
    private int currentCount;

    /**
     * Static, so shared by every instance; play sets it to true when it shows the loading state,
     * and nothing here sets it back.
     */
    public static boolean sIsShowLoad;

    /**
     * 设置播放器配置
     */
    private Preferences preferences;
    /**
     * Interval in milliseconds between progress posts by mPublishRunnable.
     */
    private static final long TIME_UPDATE = 300L;
    /**
     * Bound to the main looper, so progress and listener calls made through it run on the main
     * thread; null until init.
     */
    private Handler handler;
    /**
     * Weak references, so registration alone does not keep a listener reachable; every dispatch
     * skips entries whose referent was cleared, and removeOnPlayEventListener prunes them.
     */
    private final List<WeakReference<OnPlayerEventListener>> listeners = new ArrayList<>();

    /**
     * Only builds the base view; init has to be called before play or any method that reads
     * preferences or posts to the handler.
     */
    public XesUniversalAudioPlayer(Context context) {
        super(context);
    }

    public void init(Context context) {
        this.mContext = context.getApplicationContext();
        preferences = new Preferences(mContext);
        handler = new Handler(Looper.getMainLooper());
        // Starts with a helper that has no listener; cacheNextAudio replaces it with one that
        // renames finished downloads.
        mDownloadHelper = new DownloadHelper(null);
    }

    @Override
    public void onCompletion() {
        //播放结束
        setPlayState(5);
        // State 5, set just above, is one of the states in which getPlayAudio() still reports a
        // track, so the single-repeat replay can find the track that just ended.
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onComplete();
        }
        for (WeakReference<OnPlayerEventListener> listener : listeners) {
            if (listener.get() != null) {
                listener.get().onPlayerComplete();
            }
        }
        setKeepScreenOn(false);
        //歌曲播放完毕时，自动播放下一首
        mCurrentPosition = 0;
        // Runs after the listeners were told of completion, so they see the finished track's
        // completion before onChange for the next one.
        playNextAudio();
    }

    /**
     * 播放下一首
     */
    private void playNextAudio() {
        // With a play count set, every completion goes through playCountFinish, which may pause
        // instead of advancing; otherwise mode 2 restarts the same track and any other mode calls
        // next, which wraps from the last track to the first.
        if (isPlayCountFinish) {
            playCountFinish();
        } else {
            if (preferences.getPlayMode() == 2) {
                //单曲循环
                playCurrentAudio();
            } else {
                //全部循环/随机播放
                next();
            }
        }
    }


    /**
     * 按次播放结束，停止播放。
     */
    private void playCountFinish() {
        // Raised before the comparison, so with countFinish 3 the first two completions advance as
        // usual and the third pauses playback.
        currentCount++;
        if (currentCount == countFinish) {
            stopCountPlayer();
        } else {
            if (preferences.getPlayMode() == 2) {
                //单曲循环
                playCurrentAudio();
            } else {
                //全部循环/随机播放
                next();
            }
        }
    }

    /**
     * Null before init.
     */
    public Preferences getPreferences() {
        return this.preferences;
    }

    /**
     * 注册状态监听
     */
    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        // Duplicates are detected by identity, so registering the same object twice keeps one
        // entry.
        if (!containsListener(listener)) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * 当前listener是否已注册回调
     */
    private boolean containsListener(OnPlayerEventListener listener) {
        // Compares referents with ==, not equals; a cleared reference yields null and so matches a
        // null argument.
        for (WeakReference<OnPlayerEventListener> listenerWeakReference : listeners) {
            if (listenerWeakReference.get() == listener) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除状态监听
     */
    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        // Walks backwards so removing entry i does not shift entries still to be checked; entries
        // whose referent was cleared are dropped in the same pass.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            WeakReference<OnPlayerEventListener> listenerWeakReference = listeners.get(i);
            if (listenerWeakReference.get() == listener || listenerWeakReference.get() == null) {
                listeners.remove(i);
            }
        }
    }

    /**
     * The position is checked against the incoming list before anything changes, so an invalid
     * call leaves the current lists untouched; it is an index into that list in its given order.
     */
    public void setListAndPlay(List<AudioModel> audios, int position) {
        if (audios == null || position < 0 || position >= audios.size()) {
            return;
        }
        setAudioList(audios);
        play(position);
    }

    /**
     * The list must not be null; an empty list is ignored and keeps the previous lists. All three
     * lists receive copies of the items, and the shuffled copy gets a fresh random order on every
     * call.
     */
    public void setAudioList(List<AudioModel> audios) {
        if (audios.isEmpty()) {
            return;
        }
        if (mVideoModels == null) {
            mVideoModels = new ArrayList<>();
        }
        mVideoModels.clear();
        mVideoModels.addAll(audios);
        if (mNormalList == null) {
            mNormalList = new ArrayList<>();
        }
        mNormalList.clear();
        mNormalList.addAll(audios);
        if (mAudioShuffle == null) {
            mAudioShuffle = new ArrayList<>();
        }
        mAudioShuffle.clear();
        mAudioShuffle.addAll(audios);
        Collections.shuffle(mAudioShuffle);
        //设置当前播放poistion
        mCurrentVideoPosition = 0;
        mCurrentPosition = 0;
        // Both positions, reset to 0 above, move to the index of the first track whose url equals
        // mCurrentUrl, so a track already loaded keeps its place: if it matches the third track,
        // both become 2.
        for (int i = 0; i < audios.size(); i++) {
            //默认播放第一个
            if (!TextUtils.isEmpty(mCurrentUrl) && mCurrentUrl.equals(audios.get(i).url)) {
                mCurrentVideoPosition = i;
                mCurrentPosition = i;
                break;
            }
        }
    }


    /**
     * Takes an index into mNormalList in every mode. It rebuilds the active list from the ordered
     * or shuffled copy by mode, maps the index into it, wraps it, saves it, notifies listeners and
     * starts the progress runnable before handing the index to playCheckOne in the base view.
     */
    public void play(int position) {
        // While the stored boolean "is_ad_calling" is true, only a toast is shown and nothing else
        // changes.
        if (PreferenceUtil.getBoolFalse("is_ad_calling")) {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.xesplayer_av_calling_retry_then_please));
            return;
        }
        if (mVideoModels == null) {
            mVideoModels = new ArrayList<>();
        }
        if (preferences.getPlayMode() != 1) {
            if (mNormalList != null) {
                mVideoModels.clear();
                mVideoModels.addAll(mNormalList);
            }
        } else {
            //随机播放
            if (mAudioShuffle != null) {
                // Maps the ordered index to the same track's place in the shuffled copy: with
                // ordered [A, B, C] and shuffled [C, A, B], play(1) picks B and becomes position
                // 2. This lookup runs before the wrap below, so in mode 1 the index must already
                // lie within mNormalList.
                position = mAudioShuffle.indexOf(mNormalList.get(position));
                mVideoModels.clear();
                mVideoModels.addAll(mAudioShuffle);
            }
        }
        // Nothing is saved or announced when no tracks are loaded.
        if (mVideoModels.isEmpty()) {
            return;
        }
        // Out-of-range indices wrap: with 4 tracks, -1 becomes 3 and 4 becomes 0.
        if (position < 0) {
            position = mVideoModels.size() - 1;
        } else if (position >= mVideoModels.size()) {
            position = 0;
        }
        // Saved as an index into the active list just built, which is what getPlayPosition later
        // returns.
        setPlayPosition(position);
        AudioModel audio = getPlayAudio(position);
        // A missing track or URL leaves the new position saved but plays nothing; listeners get
        // showErrorToast with an empty message.
        if (audio == null || StringUtils.isNullOrEmpty(audio.url)) {
            for (WeakReference<OnPlayerEventListener> listener : listeners) {
                if (listener.get() != null) {
                    listener.get().showErrorToast("");
                }
            }
            return;
        }
        for (WeakReference<OnPlayerEventListener> listener : listeners) {
            // Set inside the loop, so it only becomes true when at least one listener is
            // registered.
            sIsShowLoad = true;
            if (listener.get() != null) {
                listener.get().showLoad(true);
            }

        }
        // Starts the self-reposting progress runnable; pause, stopCountPlayer and release remove
        // it.
        handler.post(mPublishRunnable);
        for (WeakReference<OnPlayerEventListener> listener : listeners) {
            if (listener.get() != null) {
                listener.get().onChange(audio);
            }
        }
        playCheckOne(position);
    }

    /**
     * Applies the stored speed after the base preparation, so a speed chosen with
     * changePlayerSpeed is set again on each track prepared later; skipped before init, when
     * preferences is null.
     */
    @Override
    public void startPrepare(boolean isDestroy) {
        super.startPrepare(isDestroy);
        if (mMediaPlayer != null && preferences != null) {
            mMediaPlayer.setSpeed(preferences.getPlaySpeed());
        }
    }

    /**
     * After the base start, listeners get onPlayerStart and the progress runnable is posted again.
     */
    @Override
    public void startPlayAudio() {
        super.startPlayAudio();
        for (WeakReference<OnPlayerEventListener> listener : listeners) {
            if (listener.get() != null) {
                listener.get().onPlayerStart();
            }
        }
        handler.post(mPublishRunnable);
    }

    /**
     * After the base resume, listeners get onPlayerResume and progress posting restarts.
     */
    @Override
    public void resume() {
        super.resume();
        for (WeakReference<OnPlayerEventListener> listener : listeners) {
            if (listener.get() != null) {
                listener.get().onPlayerResume();
            }
        }
        handler.post(mPublishRunnable);
    }

    /**
     * Removing the runnable stops progress posts while paused; resume posts it again.
     */
    @Override
    public void pause() {
        super.pause();
        for (WeakReference<OnPlayerEventListener> listener : listeners) {
            if (listener.get() != null) {
                listener.get().onPlayerPause();
            }
        }
        handler.removeCallbacks(mPublishRunnable);
    }

    /**
     * After release the lists are empty and no listeners remain, so listeners must be registered
     * again and a new list set; preferences and the handler stay usable.
     */
    @Override
    public void release() {
        super.release();
        if (mDownloadHelper != null) {
            mDownloadHelper.cancel();
            mDownloadHelper = null;
        }
        if (mVideoModels != null) {
            mVideoModels.clear();
        }
        if (mNormalList != null) {
            mNormalList.clear();
        }
        if (mAudioShuffle != null) {
            mAudioShuffle.clear();
        }
        //外部销毁逻辑处理
        for (WeakReference<OnPlayerEventListener> listener : listeners) {
            if (listener.get() != null) {
                listener.get().onPlayerRelease();
            }
        }
        listeners.clear();
        handler.removeCallbacks(mPublishRunnable);
        // Also drops any other callbacks and messages still queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Returns without effect while mVideoModels is null. A track already present by equals is
     * played at its ordered index; otherwise it is appended to both lists, so it comes last in the
     * shuffle order too, and played from its new ordered index.
     */
    public void addOnePlay(AudioModel music) {
        if (mVideoModels == null) {
            return;
        }
        int index = mNormalList.indexOf(music);
        if (index < 0) {
            mNormalList.add(music);
            mAudioShuffle.add(music);
            index = mNormalList.size() - 1;
        }
        play(index);
    }

    /**
     * Returns the track at mCurrentVideoPosition with isLastOne and the player's state written
     * onto it; the fields are set on the list's own object, not on a copy.
     */
    public AudioModel getAudioModels() {
        int playMode = preferences.getPlayMode();
        AudioModel audioModel = null;
        if (mVideoModels == null || mVideoModels.isEmpty()) {
            // With no list (none set yet, or emptied by release), a new empty model is returned so
            // the playing state and times can still be filled in.
            audioModel = new AudioModel();
        } else {
            // Modes 0 and 2 wrap an out-of-range position (too high gives the first track,
            // negative the last) and never mark a last track; mode 1 clamps instead and sets
            // isLastOne only at the final index of the active list, e.g. index 4 of 5 tracks.
            switch (playMode) {
                case 0:
                case 2:
                    if (mCurrentVideoPosition >= mVideoModels.size()) {
                        audioModel = mVideoModels.get(0);
                        audioModel.isLastOne = false;
                    } else if (mCurrentVideoPosition < 0) {
                        audioModel = mVideoModels.get(mVideoModels.size() - 1);
                        audioModel.isLastOne = false;
                    } else {
                        audioModel = mVideoModels.get(mCurrentVideoPosition);
                        audioModel.isLastOne = false;
                    }
                    break;
                case 1:
                    if (mCurrentVideoPosition >= mVideoModels.size()) {
                        audioModel = mVideoModels.get(mVideoModels.size() - 1);
                        audioModel.isLastOne = true;
                    } else if (mCurrentVideoPosition < 0) {
                        audioModel = mVideoModels.get(0);
                        audioModel.isLastOne = false;
                    } else {
                        audioModel = mVideoModels.get(mCurrentVideoPosition);
                        if (mCurrentVideoPosition == mVideoModels.size() - 1) {
                            audioModel.isLastOne = true;
                        } else {
                            audioModel.isLastOne = false;
                        }
                    }
                    break;
            }
        }
        // Filled in even on the fresh empty model; without a media player, duration and position
        // are left as they were.
        audioModel.isPlaying = isPlaying();
        if (mMediaPlayer != null) {
            audioModel.duration = mMediaPlayer.getDuration();
            audioModel.currentPosition = mMediaPlayer.getCurrentPosition();
        }
        return audioModel;
    }


    private void stopCountPlayer() {
        // Same steps as pause, calling the base pause directly, but does nothing in state 0.
        if (mCurrentPlayState == 0) {
            return;
        }

        super.pause();
        handler.removeCallbacks(mPublishRunnable);
        for (WeakReference<OnPlayerEventListener> listener : listeners) {
            if (listener.get() != null) {
                listener.get().onPlayerPause();
            }
        }
    }

    /**
     * 下一首
     */
    public void next() {
        // Does nothing on an empty list. Modes 0 and 2 advance one index in the active list and
        // wrap past the end: with 3 tracks, 2 goes to 0.
        if (mVideoModels == null) {
            mVideoModels = new ArrayList<>();
        }
        if (mVideoModels.isEmpty()) {
            return;
        }
        int playMode = preferences.getPlayMode();
        int position = getPlayPosition();
        int newPosition = position + 1;
        mPlayerStateListener.onPlayNext();
        switch (playMode) {
            case 0:
            case 2:
                if (newPosition > mVideoModels.size() - 1) {
                    newPosition = 0;
                }
                play(newPosition);
                break;
            case 1:
                // In mode 1 the saved index refers to the shuffled list; it moves one step, wraps
                // to 0 at the end, and is turned back into an ordered index because play expects
                // one. With shuffled [C, A, B] at 0, the next track is A.
                int shufflePosition = getPlayPosition();
                if (shufflePosition < mAudioShuffle.size() - 1 && shufflePosition >= 0) {
                    shufflePosition = shufflePosition + 1;
                } else if (shufflePosition < mAudioShuffle.size() - 1 && shufflePosition > 0) {
                    shufflePosition = shufflePosition;
                } else {
                    shufflePosition = 0;
                }
                play(mNormalList.indexOf(mAudioShuffle.get(shufflePosition)));
                break;
        }
    }

    /**
     * 上一首
     */
    public void prev() {
        // Does nothing on an empty list. Modes 0 and 2 step back and wrap before the first: with 3
        // tracks, 0 goes to 2.
        if (mVideoModels == null) {
            mVideoModels = new ArrayList<>();
        }
        if (mVideoModels.isEmpty()) {
            return;
        }
        int position = getPlayPosition();
        position = position - 1;
        int playMode = preferences.getPlayMode();

        switch (playMode) {
            case 0:
            case 2:
                if (position < 0) {
                    position = mVideoModels.size() - 1;
                }
                play(position);
                break;
            case 1:
                // In mode 1 an index from 1 to the last steps back by one and 0 wraps to the last
                // shuffled index, which is then converted to an ordered index for play: with
                // shuffled [C, A, B] at 0, the previous track is B.
                int currentListPos = getPlayPosition();
                if (currentListPos <= mAudioShuffle.size() - 1 && currentListPos > 0) {
                    currentListPos = currentListPos - 1;
                } else if (currentListPos < mAudioShuffle.size() - 1 && currentListPos > 0) {
                    currentListPos = currentListPos;
                } else {
                    currentListPos = mAudioShuffle.size() - 1;
                }
                play(mNormalList.indexOf(mAudioShuffle.get(currentListPos)));
                break;
        }


    }

    /**
     * 从头播放当前音频
     */
    private void playCurrentAudio() {
        // getPlayAudio() only returns a track while playing or in state 4 or 5, so outside those
        // states this does nothing; otherwise the track is replayed by its ordered index.
        AudioModel currentAudio = getPlayAudio();
        if (currentAudio != null) {
            int playPosition = mNormalList.indexOf(currentAudio);
            play(playPosition);
        }
    }

    /**
     * 获取当前播放音频
     */
    public AudioModel getPlayAudio() {
        AudioModel audio = null;
        // Gives the track at the saved active-list index, or null when not playing and not in
        // state 4 or 5, or when the list is empty.
        if ((isPlaying()
                || mCurrentPlayState == 4
                || mCurrentPlayState == 5)
                && mVideoModels != null && !mVideoModels.isEmpty()) {
            audio = mVideoModels.get(getPlayPosition());
        }
        return audio;
    }

    /**
     * 获取指定位置的音频
     */
    public AudioModel getPlayAudio(int position) {
        AudioModel audio = null;
        if (mVideoModels == null) {
            return audio;
        }
        if (mVideoModels.isEmpty()) {
            return audio;
        }
        // No bounds check: the caller must pass an index inside the active list, as play and
        // cacheNextAudio do after wrapping.
        audio = mVideoModels.get(position);
        return audio;
    }


    /**
     * 改变播放速度
     */
    public void changePlayerSpeed(float speed) {
        // Without a media player the speed is not saved either. Otherwise it is stored first, so
        // startPrepare applies it to later tracks as well.
        if (mMediaPlayer == null) {
            return;
        }
        if (preferences != null) {
            preferences.savePlaySpeed(speed);
        }
        //未在播放时，设置速度后保持暂停
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.setSpeed(speed);
        } else {
            mMediaPlayer.setSpeed(speed);
            mMediaPlayer.pause();
        }
    }


    /**
     * Reposts itself every TIME_UPDATE ms for as long as it stays queued, but only sends onPublish
     * while playing; the position is cast from long to int before it goes out.
     */
    private Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {//发布自己的进度
                int currentPosition = 0;
                if (mMediaPlayer != null) {
                    currentPosition = (int) mMediaPlayer.getCurrentPosition();
                }
                for (WeakReference<OnPlayerEventListener> listener : listeners) {
                    if (listener.get() != null) {
                        listener.get().onPublish(currentPosition);//发布自身新的进度
                    }
                }
            }
            handler.postDelayed(this, TIME_UPDATE);
        }
    };


    @Override
    public long getCurrentPosition() {
        // Returns 0 when no media player exists.
        if (mMediaPlayer == null) {
            return 0;
        } else {
            return mMediaPlayer.getCurrentPosition();
        }
    }


    /**
     * Returns the live ordered list, not a copy, so changes made by a caller affect the player.
     */
    public List<AudioModel> getAudioList() {
        return mNormalList;
    }

    /**
     * Returns the live shuffled list, not a copy.
     */
    public List<AudioModel> getAudioShuffle() {
        return mAudioShuffle;
    }

    /**
     * 获取正在播放的音频在播放列表中的索引
     */
    public int getPlayPosition() {
        // When mVideoModels is null it is first built from the shuffled or ordered list by mode.
        // The saved index is then checked against the active list's size; a value out of range,
        // say 5 with 3 tracks or any value with an empty list, is reset to 0 and saved back.
        if (mVideoModels == null) {
            mVideoModels = new ArrayList<>();
            if (1 == preferences.getPlayMode()) {
                mVideoModels.clear();
                mVideoModels.addAll(mAudioShuffle);
            } else {
                mVideoModels.clear();
                mVideoModels.addAll(mNormalList);
            }
        }
        int id = preferences.getPlayPosition();
        if (id < 0 || id >= mVideoModels.size()) {
            id = 0;
            preferences.savePlayPosition(id);
        }
        return id;
    }

    /**
     * 保存当前播放音频在播放列表中的索引
     */
    private void setPlayPosition(int position) {
        // Only writes preferences; playback itself does not change.
        preferences.savePlayPosition(position);
    }

    public void setPlayCountFinish(boolean isFinish, int countFinish) {
        // Each call restarts counting from 0; passing false turns the limit off, and completions
        // then advance normally.
        this.currentCount = 0;
        this.isPlayCountFinish = isFinish;
        this.countFinish = countFinish;
    }

    /**
     * 删除之后更新正在播放的位置
     */
    public void delete(int position) {
        //正播放的音频在队列中的位置
        int playPosition = getPlayPosition();
        // The position is an index into the active list, so in shuffle mode it is a shuffled
        // index; the removed object is then taken out of both lists by equals. mVideoModels must
        // not be null here.
        AudioModel music = mVideoModels.remove(position);
        mNormalList.remove(music);
        mAudioShuffle.remove(music);
        // Deleting before the current track shifts the saved index down one, e.g. current 3 and
        // delete 1 gives 2; deleting after it changes nothing.
        if (playPosition > position) {
            //如果正播放的位置大于删除的位置，说明正在播放的不是该歌曲
            setPlayPosition(playPosition - 1);
        } else if (playPosition == position) {
            //删除的是正在播放的音频
            if (isPlaying() || mCurrentPlayState == 1) {
                // Saving one less lets next add it back, landing on the track that slid into the
                // deleted slot: with [A, B, C] playing B at 1, deleting 1 leaves [A, C] and next
                // plays C.
                setPlayPosition(playPosition - 1);
                next();
            } else {
                // When not playing, release clears all lists and listeners.
                release();
                //播放的取消全部清除，需要更新播放显示的数据
                for (WeakReference<OnPlayerEventListener> listener : listeners) {
                    if (listener.get() != null) {
                        listener.get().onChange(getPlayAudio());
                    }
                }
            }
        }
    }


    /**
     * Prefetches the track after position in the active list, wrapping past the end to 0, into the
     * "video-cache" directory under a name generated from its URL by Md5FileNameGenerator plus
     * ".download"; any earlier prefetch is cancelled first.
     */
    private void cacheNextAudio(int position) {
        int newPosition = position + 1;
        if (newPosition < 0) {
            newPosition = mVideoModels.size() - 1;
        } else if (newPosition >= mVideoModels.size()) {
            newPosition = 0;
        }
        AudioModel audio = getPlayAudio(newPosition);
        if (audio == null || StringUtils.isNullOrEmpty(audio.url)) {
            return;
        }
        //先取消之前的下载
        if (mDownloadHelper != null) {
            mDownloadHelper.cancel();
        }
        File cacheFile = new File(StorageUtil.getIndividualCacheDirectory(mContext, "video-cache"),
                new Md5FileNameGenerator().generate(audio.url) + ".download");
        mDownloadHelper = new DownloadHelper(new DownloadListener() {
            @Override
            public void onStart(long totalSize) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(long time) {
                //下载完成后，去掉".download"后缀，将临时文件重命名为正式文件
                String fileName = cacheFile.getName().substring(0, cacheFile.getName().length() - 9);
                File rename = new File(cacheFile.getParentFile(), fileName);
                cacheFile.renameTo(rename);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onCancel() {
            }
        });
        mDownloadHelper.download(audio.url, cacheFile);
    }

}
