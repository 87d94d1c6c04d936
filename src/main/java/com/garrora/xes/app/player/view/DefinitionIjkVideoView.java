package com.garrora.xes.app.player.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view of the full-screen and lesson video screens: an XesVideoView that also keeps how long a
 * video point's pop-up (the note shown at a marked moment of the video) stays before it is dismissed.
 */
public class DefinitionIjkVideoView extends XesVideoView {

    private int videoPointPopDismissTime;
    private java.util.List<com.garrora.xes.app.player.model.VideoSelectModel> selectionVideos;
    private java.util.List<com.garrora.xes.app.player.model.VideoPointModel> videoPoints;
    private boolean fullScreen;

    public DefinitionIjkVideoView(Context context) {
        super(context);
    }

    public DefinitionIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays full screen: the screen turns landscape with the status bar hidden, and the controller shows its full
     * screen controls (the back button).
     */
    public void startFullScreen() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getController() instanceof com.garrora.xes.app.player.costomize_controller.DefinitionController) {
            ((com.garrora.xes.app.player.costomize_controller.DefinitionController) getController())
                    .setPlayerState(com.garrora.xes.app.player.costomize_controller.DefinitionController.PLAYER_FULL_SCREEN);
        }
        fullScreen = true;
        notifyPlayerStateChanged(com.garrora.xes.app.player.costomize_controller.DefinitionController.PLAYER_FULL_SCREEN);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Back to the normal screen: portrait, the status bar shown, the controller's normal controls. */
    public void stopFullScreen() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getController() instanceof com.garrora.xes.app.player.costomize_controller.DefinitionController) {
            ((com.garrora.xes.app.player.costomize_controller.DefinitionController) getController())
                    .setPlayerState(com.garrora.xes.app.player.costomize_controller.DefinitionController.PLAYER_NORMAL);
        }
        fullScreen = false;
        notifyPlayerStateChanged(com.garrora.xes.app.player.costomize_controller.DefinitionController.PLAYER_NORMAL);
    }

    /** How long (ms) a video point's pop-up stays on screen. */
    public void setVideoPointPopDismissTime(int time) {
        this.videoPointPopDismissTime = time;
    }


    /** The videos to choose from; the first one plays. */
    public void setSelectionVideos(java.util.List<com.garrora.xes.app.player.model.VideoSelectModel> videos) {
        this.selectionVideos = videos;
        if (videos != null && !videos.isEmpty()) {
            setUrl(videos.get(0).videoUrl);
        }
    }

    public java.util.List<com.garrora.xes.app.player.model.VideoSelectModel> getSelectionVideos() {
        return selectionVideos;
    }

    /** The knowledge points marked on the video's timeline. */
    public void setVideoPoints(java.util.List<com.garrora.xes.app.player.model.VideoPointModel> points) {
        this.videoPoints = points;
    }

    public java.util.List<com.garrora.xes.app.player.model.VideoPointModel> getVideoPoints() {
        return videoPoints;
    }

    /** Loads the current address again (after setUrl) and plays it. */
    public void refresh() {
        retry();
    }

    /** Locks (or unlocks) the controller's controls. */
    public void setLock(boolean locked) {
        if (getController() != null) {
            getController().setLocked(locked);
        }
    }

    /** The playing speed (1: normal). */
    public void setSpeed(float speed) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSpeed(speed);
        }
    }
}
