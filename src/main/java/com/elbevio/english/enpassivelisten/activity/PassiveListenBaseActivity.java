package com.elbevio.english.enpassivelisten.activity;

import android.os.Bundle;

import com.garrora.xes.app.player.constant.PassiveListenConstant;
import com.garrora.xes.app.player.listener.OnPlayerEventListener;
import com.garrora.xes.app.player.model.AudioModel;
import com.elbevio.cloudlearning.englishtools.utills.activity.EnglishBaseActivity;
import com.elbevio.cloudlearning.englishtools.utills.dtoast.EnToastUtil;
import com.elbevio.english.enpassivelisten.manager.Preferences;
import com.elbevio.english.enpassivelisten.sensors.PassiveListenSensorsEventTrack;

/**
 * Base of the English radio pages (channel, listening list, play): an English-tools page that hears the app's
 * audio player. The player's events do nothing here unless a page overrides them; a player error is shown as a
 * toast. onServiceBound is where a page takes up the player once it is ready (the pages call it from onCreate).
 * The play mode and speed in use are timed: before a page changes one, it reports how long (s, at least one) the
 * one before was used, as the play page's text mode is timed.
 */
public class PassiveListenBaseActivity extends EnglishBaseActivity implements OnPlayerEventListener {
    /** the page's name in the radio's statistics ("频道页", "听单页", ...) */
    protected String mPageName;
    private long mLoopStartTime;
    private long mSpeedStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoopStartTime = System.currentTimeMillis();
        mSpeedStartTime = mLoopStartTime;
    }

    protected void loopDurationTrack() {
        long seconds = (System.currentTimeMillis() - mLoopStartTime) / 1000;
        if (seconds > 0) {
            PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveRadioLoopDuration(seconds + "", String.valueOf(Preferences.getPlayMode()));
            mLoopStartTime = System.currentTimeMillis();
        }
    }

    protected void speedDurationTrack() {
        long seconds = (System.currentTimeMillis() - mSpeedStartTime) / 1000;
        if (seconds > 0) {
            PassiveListenSensorsEventTrack.INSTANCE.sensorsPassiveRadioSpeedDuration(seconds + "", PassiveListenConstant.sCurrentSpeed);
            mSpeedStartTime = System.currentTimeMillis();
        }
    }

    protected void onServiceBound() {
    }

    @Override
    public void onChange(AudioModel music) {
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerResume() {
    }

    @Override
    public void onPlayerPause() {
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onPublish(int progress) {
    }

    @Override
    public void onPlayerComplete() {
    }

    @Override
    public void onPlayerRelease() {
    }

    @Override
    public void showErrorToast(String msg) {
        EnToastUtil.showShortToast(this, msg);
    }

    @Override
    public void showLoad(boolean isShow) {
    }
}
