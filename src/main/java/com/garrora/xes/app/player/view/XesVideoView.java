package com.garrora.xes.app.player.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.OrientationEventListener;
import android.view.Gravity;
import android.view.ViewGroup;

import com.garrora.xes.app.common.utils.storeage.StorageUtil;
import com.garrora.xes.app.net.download.DownloadHelper;
import com.garrora.xes.app.net.download.DownloadListener;
import com.garrora.xes.app.player.controller.GestureNoFeatureController;
import com.garrora.xes.app.player.player.IjkPlayer;
import com.garrora.xes.app.player.player.PlayerConfig;
import com.garrora.xes.app.player.util.WindowUtil;
import com.garrora.xes.app.player.videocache.file.Md5FileNameGenerator;
import com.garrora.xes.app.player.widget.ResizeSurfaceView;

import java.io.File;

/**
 * A video player view: the picture on a SurfaceView sized to the video (the controller's resetScreenScale), the
 * controls (a GestureNoFeatureController) over it, the
 * play states and calls of XesAudioView. The media player is the config's, or a new IjkPlayer.
 */
public class XesVideoView extends XesAudioView implements SurfaceHolder.Callback {

    public static final int SCREEN_SCALE_DEFAULT = 0;

    private final ResizeSurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private PlayerConfig playerConfig = new PlayerConfig.Builder().build();
    private GestureNoFeatureController controller;
    private int screenScale = SCREEN_SCALE_DEFAULT;
    private OrientationEventListener orientationListener;
    /** Set when back leaves an auto-turned landscape: the device's angle turns nothing until it is upright again. */
    private boolean holdPortrait;
    private int bufferPercentage;
    private DownloadHelper cacheDownload;
    private boolean fullScreen;
    /** Where the view stood before startFullScreen. */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public XesVideoView(Context context) {
        this(context, null);
    }

    public XesVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new ResizeSurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.playerConfig = config;
        updateAutoRotate();
    }

    public PlayerConfig getConfig() {
        return playerConfig;
    }

    /**
     * Back pressed on the screen: the controls take it first (leaving full screen); else the view consumes it (true)
     * only to leave a landscape turned by autoRotate.
     */
    public boolean onBackPressed() {
        if (controller != null && controller.onBackPressed()) {
            return true;
        }
        Activity activity = activityOf(getContext());
        if (activity != null && playerConfig != null && playerConfig.mAutoRotate
                && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            holdPortrait = true;
            return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAutoRotate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDetachedFromWindow();
    }

    /** With the config's autoRotate, the device's angle is followed while the view is on screen. */
    private void updateAutoRotate() {
        if (playerConfig != null && playerConfig.mAutoRotate && isAttachedToWindow()) {
            if (orientationListener == null) {
                orientationListener = new OrientationEventListener(getContext()) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        onDeviceTurned(orientation);
                    }
                };
            }
            orientationListener.enable();
        } else if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * The device's angle (degrees, as OrientationEventListener gives it) turns the activity: upright is portrait,
     * on its side landscape (reverse landscape at 90); angles in between leave the screen as it is.
     */
    protected void onDeviceTurned(int degrees) {
        Activity activity = activityOf(getContext());
        if (activity == null || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int wanted;
        if (degrees >= 340 || degrees <= 20) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees >= 70 && degrees <= 110) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees >= 250 && degrees <= 290) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        if (holdPortrait) {
            if (wanted != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                return;
            }
            holdPortrait = false;
        }
        if (activity.getRequestedOrientation() != wanted) {
            activity.setRequestedOrientation(wanted);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether the view fills the screen (startFullScreen). */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * The view leaves its place and covers the whole window (the system bars hidden); the controls and the
     * listeners are told (11). stopFullScreen puts it back.
     */
    public void startFullScreen() {
        Activity activity = activityOf(getContext());
        if (fullScreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WindowUtil.hideSystemBar(activity);
        fullScreen = true;
        playerModeChanged(11);
    }

    /** Back from full screen to the view's place, with the system bars; the controls and listeners are told (10). */
    public void stopFullScreen() {
        if (!fullScreen) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        WindowUtil.showSystemBar(getContext());
        fullScreen = false;
        playerModeChanged(10);
    }

    private void playerModeChanged(int playerState) {
        if (controller != null) {
            controller.setPlayerState(playerState);
        }
        notifyPlayerStateChanged(playerState);
    }

    /** Makes the inner media player if there is none; false when no url is set to play. */
    public boolean initInnerPlayer() {
        if (mCurrentUrl == null) {
            return false;
        }
        if (mMediaPlayer == null || mMediaPlayer.isReleased()) {
            mMediaPlayer = newPlayer();
            mMediaPlayer.setPlayerEventListener(this);
        }
        return true;
    }

    /** How the picture fits the view (0: the default, whole picture inside the view). */
    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    public int getScreenScale() {
        return screenScale;
    }

    /** The view's background, a drawable resource (shown where the picture does not cover the view). */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /** How much of the video (percent) is buffered. */
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    /** After an error: prepares the url again on a new player and plays it. */
    public void retry() {
        startPrepare(true);
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
    }

    /** The controls laid over the video, if any. */
    public GestureNoFeatureController getController() {
        return controller;
    }

    public void setVideoOrAudioController(GestureNoFeatureController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
        }
    }

    private final java.util.List<com.garrora.xes.app.player.listener.OnVideoViewStateChangeListener> stateChangeListeners =
            new java.util.ArrayList<>();

    /** Told of this view's play state and layout mode (normal / full screen) from now on. */
    public void addOnVideoViewStateChangeListener(com.garrora.xes.app.player.listener.OnVideoViewStateChangeListener listener) {
        if (listener != null && !stateChangeListeners.contains(listener)) {
            stateChangeListeners.add(listener);
        }
    }

    /** Tells the listeners the layout mode (10 normal, 11 full screen). */
    protected void notifyPlayerStateChanged(int playerState) {
        for (com.garrora.xes.app.player.listener.OnVideoViewStateChangeListener l : new java.util.ArrayList<>(stateChangeListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    /** Prepares the url set and plays it. */
    public void start() {
        startPrepare(true);
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    @Override
    protected IjkPlayer newPlayer() {
        if (playerConfig == null || playerConfig.customMediaPlayer == null) {
            return super.newPlayer();
        }
        if (playerConfig.customMediaPlayer.isReleased()) {
            playerConfig.customMediaPlayer.initPlayer();
        }
        return playerConfig.customMediaPlayer;
    }

    @Override
    public void startPrepare(boolean isDestroy) {
        super.startPrepare(isDestroy);
        if (mMediaPlayer != null && surfaceHolder != null) {
            mMediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    protected void setPlayState(int state) {
        super.setPlayState(state);
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (com.garrora.xes.app.player.listener.OnVideoViewStateChangeListener l : new java.util.ArrayList<>(stateChangeListeners)) {
            l.onPlayStateChanged(state);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        bufferPercentage = percent;
        super.onBufferingUpdate(percent);
    }

    @Override
    public void onPrepared() {
        bufferPercentage = 0;
        super.onPrepared();
        cacheVideo();
    }

    /** With the config's looping, an ended video starts again. */
    @Override
    public void onCompletion() {
        if (playerConfig != null && playerConfig.isLooping && mediaPlayerReady()) {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            return;
        }
        super.onCompletion();
    }

    private boolean mediaPlayerReady() {
        return mMediaPlayer != null && !mMediaPlayer.isReleased();
    }

    /** The picture's size is known: the controller (or the view itself) fits the surface to it. */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (controller != null) {
            controller.resetScreenScale(surfaceView, width, height);
        } else {
            surfaceView.setScreenScale(screenScale);
            surfaceView.setVideoSize(width, height);
        }
    }

    /**
     * With the config's cache: a network video not yet kept is fetched into "video-cache" (under a ".download" name
     * until complete), where XesAudioView finds it the next time.
     */
    private void cacheVideo() {
        String url = mCurrentUrl;
        if (playerConfig == null || !playerConfig.isCache || url == null || !url.startsWith("http")) {
            return;
        }
        File dir = StorageUtil.getIndividualCacheDirectory(getContext(), "video-cache");
        String name = new Md5FileNameGenerator().generate(url);
        if (new File(dir, name).isFile()) {
            return;
        }
        if (cacheDownload != null) {
            cacheDownload.cancel();
        }
        File partial = new File(dir, name + ".download");
        cacheDownload = new DownloadHelper(new DownloadListener() {
            @Override
            public void onStart(long totalSize) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(long time) {
                partial.renameTo(new File(dir, name));
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onCancel() {
            }
        });
        cacheDownload.download(url, partial);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }
}
