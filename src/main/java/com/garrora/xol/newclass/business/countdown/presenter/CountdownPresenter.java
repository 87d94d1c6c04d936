/*
 * Drives the pre-class countdown screen. On start it reads the live's start time and name from
 * AppGlobal, shows the sign-in time (30 minutes before the start), then counts down to that
 * sign-in point from the SyncTimerManager time, refreshing the view each second and sending it to
 * the sign page at zero. setResource must be called before start, since the sign-time text is read
 * from mResources. It also registers for kick events from TutorPomeloManager, and detachView
 * cancels the timer and unregisters that callback.
 */
package com.garrora.xol.newclass.business.countdown.presenter;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerKickCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.countdown.model.CountDown;
import com.garrora.xol.newclass.business.countdown.view.CountdownViewable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownPresenter extends BasePresenter<CountdownViewable> implements CountdownPresenterable
        , ITeacherPomeloManagerKickCallback {
    /**
     * Sign-in opens this many ms (30 min) before the live starts; both the displayed time and the
     * countdown target subtract it.
     */
    private static final int CLASS_TIME_BEFORE = 30 * 60 * 1000;
    private long mSyncLocalTime = 0;
    private long mliveStartTime = 1568804400000L;

    private String mLiveName = "";
    private final static int COUNT_DOWN_STEP = 1000;
    private CountDownTimer mCountDownTimer;
    private CountDown mCountDown;
    private Resources mResources;

    @Override
    public void start(Bundle savedData) {
        // A missing live info object shows up as a NullPointerException; that case and a null
        // liveName both end in loadError.
        try {
            mliveStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
            mLiveName = AppGlobal.getInstance().getmLiveInfo().liveName;
        }catch (NullPointerException e){
            e.printStackTrace();
            mLiveName = null;
        }

        if(mLiveName == null) {
            getView().loadError();
            return;
        }

        setClassTime(mliveStartTime);
        getView().setClassName(mLiveName);
        // The current time comes from SyncTimerManager and is kept in mSyncLocalTime for
        // getServiceLocalTime.
        setServiceTime(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        TutorPomeloManager.getInstance().addKickPomeloCallback(this);
    }

    @Override
    public void kickPomelo() {
        // Called through the kick callback registered in start; all three managers are dismissed
        // before the dialog shows.
        TutorPomeloManager.getInstance().dismissPomelo();
        LecturerPomeloManager.getInstance().dismissPomelo();
        TutorSoloPomeloManager.getInstance().dismissPomelo();
        getView().showKickPomeloDialog();
    }

    @Override
    public void setResource(Resources resources) {
        this.mResources = resources;
    }

    @Override
    public long getServiceLocalTime() {
        return mSyncLocalTime;
    }

    @Override
    public void reconnectPomelo() {
        // Only the tutor and lecturer managers are refreshed; the solo manager is left as is.
        TutorPomeloManager.getInstance().refreshPomelo();
        LecturerPomeloManager.getInstance().refreshPomelo();
    }

    /**
     * 根据服务器时间开始倒计时
     */
    private void setServiceTime(long mSyncLocalTime) {
        this.mSyncLocalTime = mSyncLocalTime;
        // Example: start at T, now T − 45 min → 45 − 30 = 15 min of countdown; if now is already
        // within 30 min of T, the result is ≤ 0 and the view goes straight to sign-in.
        long countDownTimeStam = mliveStartTime - mSyncLocalTime - CLASS_TIME_BEFORE;
        if (countDownTimeStam <= 0) {
            getView().gotoSignActivity();
        } else {
            startCountDownTime(countDownTimeStam);
        }
    }

    /**
     * 设置开课时间
     */
    private void setClassTime(long mClassStartMillTimeStamp) {
        String mTimePoint = getHourData(mClassStartMillTimeStamp - CLASS_TIME_BEFORE);
        String mLocalText = mResources.getString(com.garrora.xol.newclass.R.string.online_business_countdown_sign_start);
        getView().setSignTime("(" + mLocalText + mTimePoint + ")");
    }

    /**
     * 毫秒转时间
     */
    private String getHourData(long time) {
        // Formats with the device's default time zone, hours in 24-hour form.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    /**
     * 开始倒计时
     */
    private void startCountDownTime(long countDownTime) {
        if (mCountDown == null) {
            mCountDown = new CountDown();
        }
        // Pushes the initial value so the digits are filled before the timer runs.
        updateCountDown(countDownTime);
        // Ticks every COUNT_DOWN_STEP ms with the remaining ms; the instance is kept so detachView
        // can cancel it.
        mCountDownTimer = new CountDownTimer(countDownTime, COUNT_DOWN_STEP) {
            @Override
            public void onTick(long l) {
                updateCountDown(l);
            }

            @Override
            public void onFinish() {
                getView().gotoSignActivity();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling stops further ticks and onFinish, so nothing runs against the view after it
        // is detached.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        TutorPomeloManager.getInstance().removeKickPomeloCallBack(this);
    }

    /**
     * 更新倒计时
     */
    private void updateCountDown(long countDownTime) {
        mCountDown.setTime(countDownTime);
        getView().setCountDown(mCountDown);
    }
}
