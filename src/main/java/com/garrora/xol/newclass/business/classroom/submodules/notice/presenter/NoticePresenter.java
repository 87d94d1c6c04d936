/*
 * Decides when the classroom notice is shown or hidden and drives NoticeViewable. start() fetches
 * the notice and registers pomelo observers, and refresh() only fetches again. Each fetched model
 * goes to dealNotice. For open type "1", that method turns the model's start and end times-of-day
 * into delays from the synced server clock and posts show and hide runnables on one Handler.
 * Pomelo pushes trigger new fetches, and detachView removes the observers and clears every pending
 * Handler task.
 */
package com.garrora.xol.newclass.business.classroom.submodules.notice.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.pomelo.ILecturePomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.notice.model.NoticeModel;
import com.garrora.xol.newclass.business.classroom.submodules.notice.model.logics.NoticeNetWorkLogic;
import com.garrora.xol.newclass.business.classroom.submodules.notice.view.NoticeViewable;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class NoticePresenter extends BasePresenter<NoticeViewable> implements NoticePresenterable {


    /**
     * A chat message of this type causes a fresh fetch after the delay the message carries.
     */
    private static final String NOTIFY_TYPE = "notificationNotify";

    private ILecturePomeloManagerCallback mLectureCallBack;
    private ITutorPomeloManagerCallback mTutorCallBack;
    /**
     * Carries the show and hide runnables and the delayed re-fetches. detachView clears all of
     * them at once.
     */
    private Handler mHandler = new Handler();

    /**
     * The last model with open type "1". The show runnable, onClick and both delay getters read it
     * when they run, not when they are scheduled.
     */
    private NoticeModel mNoticeModel;

    /**
     * Each runnable is created once and then reused, so removeCallbacks can always find and cancel
     * the pending post.
     */
    private Runnable mShowRunnable;
    private Runnable mHideRunnable;

    @Override
    public void start() {
        AliyunLogManager.logger().addMainModule("NoticePresenter").addSubModule("start").addObjContent("").log();
        LogUtil.d("NoticeFragment", () -> "start:" + this);
        getNotice();
        addLecturePomelo();
    }

    @Override
    public void refresh() {
        AliyunLogManager.logger().addMainModule("NoticePresenter").addSubModule("refresh").addObjContent("").log();
        LogUtil.d("NoticeFragment", () -> "refresh:" + this);
        getNotice();
    }

    /**
     * If MethodAgent.trackSwitch is set, the click is consumed here and nothing else happens. A
     * tap on the image opens the URL only for "img" notices. A tap on the content text opens it
     * for any type.
     */
    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        AliyunLogManager.logger().addMainModule("NoticePresenter").addSubModule("onClick").addObjContent(v).log();
        int vId = v.getId();
        if (vId == R.id.iv_close) {
            getView().hide();
        } else if (vId == R.id.image_notice) {
            if (mNoticeModel != null && !TextUtils.isEmpty(mNoticeModel.mWebUrl) && mNoticeModel.mType.equals("img")) {
                getView().gotoUrlActivity(mNoticeModel.mWebUrl);
            }
        } else if (vId == R.id.tv_notice_content) {
            if (mNoticeModel != null && !TextUtils.isEmpty(mNoticeModel.mWebUrl)) {
                if (!mNoticeModel.mWebUrl.contains("http")) mNoticeModel.mWebUrl = "http://" + mNoticeModel.mWebUrl;
                getView().gotoUrlActivity(mNoticeModel.mWebUrl);
            }
        }
    }


    @Override
    public void detachView() {
        super.detachView();
        LogUtil.d("NoticeFragment", () -> "detachView:" + this);
        LogUtil.d("NoticeFragment", () -> "removeObserve:" + this.mLectureCallBack);
        TutorPomeloManager.getInstance().removeObserve(this.mTutorCallBack);
        LecturerPomeloManager.getInstance().removeObserve(this.mLectureCallBack);
        // A null token removes every pending show, hide and re-fetch task, so none of them runs
        // against a detached view.
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * 调接口获取公告
     */
    private void getNotice() {
        LogUtil.d("NoticeFragment", () -> "getNotice:" + this);
        NoticeNetWorkLogic.getNotice(new NoticeNetWorkLogic.NoticeInfoCallBack() {
            @Override
            public void onSuccess(NoticeModel noticeModel) {
                dealNotice(noticeModel);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 处理公告数据
     *
     * @param noticeModel
     */
    private void dealNotice(NoticeModel noticeModel) {
        if (noticeModel.mOpenType.equals("1")) {//显示公告
            // Stored before the delays are computed, because both getters read the start and end
            // times from this field.
            mNoticeModel = noticeModel;

            long currentSeconds = SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
            // The date is formatted in the default time zone and gets a trailing space. The
            // model's "HH:mm:ss" times are then appended to it to form full timestamps for today.
            String yearMouthDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(currentSeconds * 1000)) + " ";

            // Because this value is clamped at zero, the check below depends only on the end time.
            // Example at 10:00:00: a start of "09:00:00" gives 0 and an end of "11:00:00" gives
            // 3600, so the notice shows now and hides after an hour.
            int startSeconds = getShowNoticeDelayTime(currentSeconds, yearMouthDay);
            int endSeconds = getHideNoticeDelayTime(currentSeconds, yearMouthDay);
            // A notice whose end time has already passed schedules nothing. A show task posted
            // earlier is cancelled.
            if (startSeconds >= 0 && endSeconds > 0) {
                startShowDelayTask(startSeconds);
                startHideDelayTask(endSeconds);
            } else if (mShowRunnable != null) {
                mHandler.removeCallbacks(mShowRunnable);
            }

        } else {//隐藏公告
            // When the notice is off, it is hidden and both pending tasks are dropped, so an
            // earlier schedule cannot bring it back.
            getView().hide();
            if (mShowRunnable != null)
                mHandler.removeCallbacks(mShowRunnable);
            if (mHideRunnable != null)
                mHandler.removeCallbacks(mHideRunnable);

        }
    }

    /**
     * The old post is removed before the new one, so at most one show is pending and a refetch
     * replaces the earlier time. The delay is in seconds and converted to milliseconds, and a type
     * other than "text" or "img" shows nothing.
     */
    private void startShowDelayTask(int time) {
        if (mShowRunnable == null) {
            mShowRunnable = () -> {
                    if (mNoticeModel.mType.equals("text")) {
                        getView().showTextNotice(mNoticeModel);
                    } else if (mNoticeModel.mType.equals("img")) {
                        getView().showImageNotice(mNoticeModel.mNoticeImageUrl);
                    }
            };
        }
        mHandler.removeCallbacks(mShowRunnable);
        mHandler.postDelayed(mShowRunnable, time * 1000);
    }

    /**
     * Works like the show task: a single pending hide that each call reschedules.
     */
    private void startHideDelayTask(int time) {
        if (mHideRunnable == null) {
            mHideRunnable = () -> getView().hide();
        }
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, time * 1000);
    }

    /**
     * 获取公告隐藏时间距离当前时间的秒数
     *
     * @param currentSeconds
     * @param yearMonthDay
     * @return
     */
    private int getHideNoticeDelayTime(long currentSeconds, String yearMonthDay) {
        // A result of zero or less means the end time has already passed today. dealNotice then
        // schedules nothing.
        return (int) (DateUtil.szTimeToSecondTimeStamp(yearMonthDay + mNoticeModel.mEndTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)) - currentSeconds);
    }

    /**
     * 获取公告显示时间距离当前时间的秒数
     *
     * @param currentSeconds
     * @param yearMonthDay
     * @return
     */
    private int getShowNoticeDelayTime(long currentSeconds, String yearMonthDay) {
        long delay = DateUtil.szTimeToSecondTimeStamp(yearMonthDay + mNoticeModel.mStartTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)) - currentSeconds;
        // A start time that has already passed gives 0, so the notice shows at once instead of
        // being skipped.
        return (int) (delay < 0 ? 0 : delay);
    }


    /**
     * 添加回调 接受pomelo消息
     */
    private void addLecturePomelo() {
        // The observers are built only on the first call, so detachView removes the same instances
        // that were added. The lecture observer and the tutor observer behave the same way.
        if (mLectureCallBack == null) mLectureCallBack = new ILecturePomeloManagerCallback() {
            @Override
            public void connectErrorPomelo() {

            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void getPomeloMessage(JSONObject result) {
                // Any pomelo message triggers a full refetch.
                refresh();
            }

            @Override
            public void kickPomelo() {

            }

            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                if (message.type.equals(NOTIFY_TYPE)) {
                    // randomTime is read as a Double and truncated, so 1500.7 gives 1500.
                    // postDelayed treats it as milliseconds.
                    int randomDelay = ((Double) message.body.get("randomTime")).intValue();
                    mHandler.postDelayed(() -> getNotice(), randomDelay);
                }
            }

            @Override
            public void gateErrorPomelo() {

            }

            @Override
            public void closeGatePomelo() {

            }
        };
        if (mTutorCallBack == null) mTutorCallBack = new ITutorPomeloManagerCallback() {
            @Override
            public void gateErrorPomelo() {

            }

            @Override
            public void closeGatePomelo() {

            }

            @Override
            public void connectErrorPomelo() {

            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void getPomeloMessage(JSONObject result) {
                refresh();
            }

            @Override
            public void kickPomelo() {

            }

            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                if (message.type.equals(NOTIFY_TYPE)) {
                    int randomDelay = ((Double) message.body.get("randomTime")).intValue();
                    mHandler.postDelayed(() -> getNotice(), randomDelay);
                }
            }
        };
        LogUtil.d("NoticeFragment", () -> "addObserver:" + this.mLectureCallBack);
        LecturerPomeloManager.getInstance().addObserver(mLectureCallBack);
        TutorPomeloManager.getInstance().addObserver(mTutorCallBack);
    }

}
