/*
 * Defines the messages passed over the player event bus: controller commands for play or pause,
 * seek, speed and full screen, and state updates carrying play state, position, duration and
 * speed. Each message is an immutable nested subclass whose constructor fixes its Type tag, so a
 * receiver switches on type and then casts to the matching subclass.
 */
package com.garrora.saas.smallteacher.view.player;

public class PlayerEvent {
    /**
     * Set once by each subclass constructor; receivers rely on it matching the concrete class
     * before they cast.
     */
    public final Type type;

    /**
     * Private, so only the nested subclasses below can create events.
     */
    private PlayerEvent(Type type) {
        this.type = type;
    }

    public static class PlayerStateUpdateEvent extends PlayerEvent {

        private final PlayState state;
        private final long currentPosMs;
        private final long totalPosMs;
        private final float currentSpeed;

        /**
         * Positions are in milliseconds; speed is the rate the sender currently uses, with 1.0 as
         * normal speed.
         */
        public PlayerStateUpdateEvent(PlayState state, long currentPosMs, long totalPosMs, float currentSpeed) {
            super(Type.STATE_UPDATE);
            this.state = state;
            this.currentPosMs = currentPosMs;
            this.totalPosMs = totalPosMs;
            this.currentSpeed = currentSpeed;
        }

        public PlayState getState() {
            return state;
        }

        public long getCurrentPosMs() {
            return currentPosMs;
        }
        public long getTotalPosMs() {
            return totalPosMs;
        }

        public float getCurrentSpeed() {
            return currentSpeed;
        }
    }

    public static class ControllerFullScreenEvent extends PlayerEvent {
        private final boolean isFullScreen;

        public ControllerFullScreenEvent(boolean isFullScreen) {
            super(Type.FULL_SCREEN);
            this.isFullScreen = isFullScreen;
        }

        public boolean isFullScreen() {
            return isFullScreen;
        }
    }

    public static class ControllerSpeedChangeEvent extends PlayerEvent {

        private final float speed;

        public ControllerSpeedChangeEvent(float speed) {
            super(Type.SPEED_CHANGE);
            this.speed = speed;
        }

        public float getSpeed() {
            return speed;
        }
    }

    public static class  ControllerSeekEvent extends PlayerEvent {

        private final long positionMs;

        public ControllerSeekEvent(long positionMs) {
            super(Type.SEEK);
            this.positionMs = positionMs;
        }

        public long getPositionMs() {
            return positionMs;
        }
    }

    public static class ControllerPlayPauseEvent extends PlayerEvent {

        private final boolean isPlay;

        public ControllerPlayPauseEvent(boolean isPlay) {
            super(Type.PLAY_PAUSE);
            this.isPlay = isPlay;
        }

        public boolean isPlay() {
            return isPlay;
        }
    }

    // 状态枚举
    public enum PlayState {
        /**
         * UPDATE is not a player state: SmallTeacherPlayer sends it about every 100 ms while
         * playing to report progress.
         */
        IDLE, BUFFERING, PLAYING, PAUSED, ENDED, ERROR, UPDATE
    }

    public enum Type {
        PLAY_PAUSE,
        SEEK,
        SPEED_CHANGE,
        FULL_SCREEN,
        STATE_UPDATE
    }
}
