/*
 * Shows one cropped region of a shared video frame inside a TextureView. It picks the region from
 * the display type, the device kind, the current resolution and an optional server crop config.
 * setPlayerType computes a RectF and installs a new LiveRtmpTextureCall holding it as the surface
 * listener. showPlayer then passes the player handle to that listener and reveals the view, while
 * hidePlayer stops the listener and hides the view. A resolution string arriving on the data bus
 * sets is720P and pushes a recomputed rectangle to the existing listener, since every rect getter
 * reads is720P.
 */
package com.garrora.xol.newclass.newclassroom.player.cutplayer;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.config.CourseCutConfig;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.LogUtil;

/**
 * @Description 视频裁切view
 */
public class LiveCutPlayerView extends TextureView {
    private final static String TAG = "LiveCutPlayerView";

    public LiveCutPlayerView(Context context) {
        super(context);
        initView();
    }

    public LiveCutPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveCutPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private LiveRtmpTextureCall liveRtmpTextureCall;

    private void initView() {
        // Starts hidden; only showPlayer makes the view VISIBLE, and hidePlayer sets it to GONE.
        setVisibility(INVISIBLE);
        initLiveDataBus();
    }

    private void initLiveDataBus() {
        // The cast requires the hosting Context to be a LifecycleOwner, otherwise construction
        // throws ClassCastException, and the observer follows that owner's lifecycle. Empty or
        // null strings are skipped, so the previous resolution stays in force.
        LiveDataBus.get().with("video_resolution_info", String.class).observe(((LifecycleOwner) getContext()),
                resolutionInfo -> {
                    LogUtil.e(TAG, () -> "VIDEO_RESOLUTION_INFO:" + resolutionInfo);
                    if (!TextUtils.isEmpty(resolutionInfo)) {
                        setVideoRatio(resolutionInfo);
                    }
                });
    }

    /**
     * Last value passed to setPlayerType, reused by setVideoRatio to rebuild the rectangle; while
     * it is null the rebuild yields the default 1x1 rect.
     */
    private String type;

    /**
     * 设置播放类型
     */
    public void setPlayerType(String type) {
        LogUtil.e(TAG, () -> "setPlayerType:" + type);
        this.type = type;
        // Each call builds a fresh listener with no handle and no surface, so showPlayer must pass
        // the handle again for the new listener to start streaming.
        liveRtmpTextureCall = new LiveRtmpTextureCall(getRectFByType(type));
        setSurfaceTextureListener(liveRtmpTextureCall);
    }

    /**
     * 当前视频清晰度比例
     */
    private String resolutionRatio;
    /**
     * 是否为720P
     */
    private boolean is720P = false;

    private void setVideoRatio(String resolutionRatio) {
        this.resolutionRatio = resolutionRatio;
        LogUtil.e(TAG, () -> "setVideoRatio: " + resolutionRatio);
        // Case-insensitive match, so "720P" also selects the 1280x720 tables; any other value, for
        // example "1080p", selects the 1920x1080 ones.
        if ("720p".equalsIgnoreCase(resolutionRatio)) {
            is720P = true;
        } else {
            is720P = false;
        }
        // is720P is assigned before this call because getRectFByType reads it. The listener only
        // stores the new rect, which takes effect the next time streaming starts, in setPtr or
        // when the surface becomes available.
        if (liveRtmpTextureCall != null) {
            LogUtil.e(TAG, () -> "re setRectF ... type == " + type);
            liveRtmpTextureCall.setRectF(type, getRectFByType(type));
        }
    }

    public void showPlayer(long ptr) {
        LogUtil.d(TAG, () -> "showPlayer:" + ptr);
        aliYunLog("showPlayer", "playId：" + ptr);
        // Without a prior setPlayerType there is no listener and the view is only made visible.
        // Exceptions from handing over the handle are logged remotely and swallowed, so the view
        // still becomes visible.
        if (liveRtmpTextureCall != null) {
            try {
                liveRtmpTextureCall.setPtr(ptr);
            } catch (Exception e) {
                aliYunLog("showPlayer", "Exception " + e.getMessage());
            }
        }
        setVisibility(VISIBLE);
    }

    public void hidePlayer() {
        LogUtil.d(TAG, () -> "hidePlayer");
        aliYunLog("hidePlayer", "hidePlayer ");
        // stop also clears the listener's handle, so later surface callbacks do not restart
        // streaming until showPlayer passes a handle again.
        if (liveRtmpTextureCall != null) {
            try {
                liveRtmpTextureCall.stop();
            } catch (Exception e) {
                aliYunLog("hidePlayer", "Exception " + e.getMessage());
            }
        }
        setVisibility(GONE);
    }

    private RectF getRectFByType(String type) {
        // Fallback for a null or unrecognised type: a 1x1 rect at the origin.
        RectF rectF = defaultRectF();
        LogUtil.d(TAG, () -> "getRectFByType:" + type);
        CourseCutConfig courseCutConfig = getServerCutConfig();
        // Only the playback types check the device kind; LIVE_COURSE and LIVE_TEACHER always read
        // the pad section of the config, and the two _PHONE types read the phone section.
        if (LiveCutPlayerType.PLAYBACK_COURSE.equals(type)) {//回放课件裁切
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                return getPlaybackCourse(courseCutConfig, true);
            } else {
                return getPlaybackCourse(courseCutConfig, false);
            }
        } else if (LiveCutPlayerType.PLAYBACK_TEACHER.equals(type)) {//回放老师说裁切
            if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                return getPlaybackTeacher(courseCutConfig, true);
            } else {
                return getPlaybackTeacher(courseCutConfig, false);
            }
        } else if (LiveCutPlayerType.LIVE_COURSE.equals(type)) {//直播课件裁切
            return getPadLiveCourse(courseCutConfig);
        } else if (LiveCutPlayerType.LIVE_TEACHER.equals(type)) {//直播老师说裁切
            return getPadLiveTeacher(courseCutConfig);
        } else if (LiveCutPlayerType.LIVE_COURSE_PHONE.equals(type)) {//手机 直播课件裁切
            return getPhoneLiveCourse(courseCutConfig);
        } else if (LiveCutPlayerType.LIVE_TEACHER_PHONE.equals(type)) {//手机 直播老师说裁切
            return getPhoneLiveTeacher(courseCutConfig);
        }
        return rectF;
    }

    /**
     * 回放课件裁切
     */
    private RectF getPlaybackCourse(CourseCutConfig courseCutConfig, boolean isPad) {
        // Defaults cover the whole frame: (0,0)-(1280,720) for 720p and (0,0)-(1920,1080)
        // otherwise.
        float courseX = 0.0f;
        float courseY = 0.0f;
        float courseW = is720P ? 1280.0f : 1920.0f;
        float courseH = is720P ? 720.0f : 1080.0f;
        CourseCutConfig.CoursewareDTO courseware = null;
        // 720p values sit under hdDTO and the others at the top level. A missing nested section
        // throws NullPointerException, which is caught so the defaults above are kept.
        if (courseCutConfig != null) {
            try {
                if (is720P) {
                    courseware = isPad ? courseCutConfig.hdDTO.pad.playBack.courseware : courseCutConfig.hdDTO.phone.playBack.courseware;
                } else {
                    courseware = isPad ? courseCutConfig.pad.playBack.courseware : courseCutConfig.phone.playBack.courseware;
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return getCourseRectF(courseX, courseY, courseW, courseH, courseware);
    }

    /**
     * 回放老师说裁切
     */
    private RectF getPlaybackTeacher(CourseCutConfig courseCutConfig, boolean isPad) {
        // For 1080p the default rect is left 1940, top 0, right 1940+516=2456, bottom 344; for
        // 720p it is left 1294, right 1638, top 0, bottom 230.
        float teacherX = is720P ? 1294.0f : 1940.0f;
        float teacherY = 0.0f;
        float teacherW = is720P ? 344.0f : 516.0f;
        float teacherH = is720P ? 230.0f : 344.0f;
        CourseCutConfig.TeacherDTO teacher = null;
        if (courseCutConfig != null) {
            try {
                if (is720P) {
                    teacher = isPad ? courseCutConfig.hdDTO.pad.playBack.teacher : courseCutConfig.hdDTO.phone.playBack.teacher;
                } else {
                    teacher = isPad ? courseCutConfig.pad.playBack.teacher : courseCutConfig.phone.playBack.teacher;
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return getTeacherRectF(teacherX, teacherY, teacherW, teacherH, teacher);
    }

    /**
     * 获取直播课件裁切
     */
    private RectF getPadLiveCourse(CourseCutConfig courseCutConfig) {
        float courseX = 0.0f;
        // Unlike the playback and phone course crops, this one is shifted down: 1080p gives top
        // 234 and bottom 234+1080=1314, while 720p gives 156 to 876.
        float courseY = is720P ? 156.0f : 234.0f;
        float courseW = is720P ? 1280.0f : 1920.0f;
        float courseH = is720P ? 720.0f : 1080.0f;
        CourseCutConfig.CoursewareDTO courseware = null;
        if (courseCutConfig != null) {
            try {
                courseware = is720P ? courseCutConfig.hdDTO.pad.studyHall.courseware : courseCutConfig.pad.studyHall.courseware;
            } catch (Exception e) {
                //ignore
            }
        }
        return getCourseRectF(courseX, courseY, courseW, courseH, courseware);
    }

    /**
     * 获取直播老师说版裁切
     */
    private RectF getPadLiveTeacher(CourseCutConfig courseCutConfig) {
        // Same defaults as the playback teacher crop; only the config source differs, the pad
        // studyHall section.
        float teacherX = is720P ? 1294.0f : 1940.0f;
        float teacherY = 0.0f;
        float teacherW = is720P ? 344.0f : 516.0f;
        float teacherH = is720P ? 230.0f : 344.0f;
        CourseCutConfig.TeacherDTO teacher = null;
        if (courseCutConfig != null) {
            try {
                teacher = is720P ? courseCutConfig.hdDTO.pad.studyHall.teacher : courseCutConfig.pad.studyHall.teacher;
            } catch (Exception e) {
                //ignore
            }
        }
        return getTeacherRectF(teacherX, teacherY, teacherW, teacherH, teacher);
    }

    /**
     * 手机 获取直播课件版裁切
     */
    private RectF getPhoneLiveCourse(CourseCutConfig courseCutConfig) {
        // Same full-frame defaults as the playback course crop, with the phone studyHall section
        // as the config source.
        float courseX = 0.0f;
        float courseY = 0.0f;
        float courseW = is720P ? 1280.0f : 1920.0f;
        float courseH = is720P ? 720.0f : 1080.0f;
        CourseCutConfig.CoursewareDTO courseware = null;
        if (courseCutConfig != null) {
            try {
                courseware = is720P ? courseCutConfig.hdDTO.phone.studyHall.courseware : courseCutConfig.phone.studyHall.courseware;
            } catch (Exception e) {
                //ignore
            }
        }
        return getCourseRectF(courseX, courseY, courseW, courseH, courseware);
    }

    /**
     * 手机 直播老师说裁切
     */
    private RectF getPhoneLiveTeacher(CourseCutConfig courseCutConfig) {
        // Same defaults as the other teacher crops, overridden by the phone studyHall teacher
        // entry when present.
        float teacherX = is720P ? 1294.0f : 1940.0f;
        float teacherY = 0.0f;
        float teacherW = is720P ? 344.0f : 516.0f;
        float teacherH = is720P ? 230.0f : 344.0f;
        CourseCutConfig.TeacherDTO teacher = null;
        if (courseCutConfig != null) {
            try {
                teacher = is720P ? courseCutConfig.hdDTO.phone.studyHall.teacher : courseCutConfig.phone.studyHall.teacher;
            } catch (Exception e) {
                //ignore
            }
        }
        return getTeacherRectF(teacherX, teacherY, teacherW, teacherH, teacher);
    }

    /**
     * Converts x, y, width and height to left, top, right and bottom.
     */
    private RectF getCourseRectF(float courseX, float courseY, float courseW, float courseH, CourseCutConfig.CoursewareDTO courseware) {
        RectF rectF = defaultRectF();
        rectF.left = courseX;
        rectF.right = courseX + courseW;
        rectF.top = courseY;
        rectF.bottom = courseY + courseH;
        // A non-null entry replaces all four defaults together, never field by field; for example
        // x=0, y=100, width=1920, height=1080 gives (0,100,1920,1180).
        if (courseware != null) {
            rectF.left = courseware.x;
            rectF.right = courseware.x + courseware.width;
            rectF.top = courseware.y;
            rectF.bottom = courseware.y + courseware.height;
        }
        return rectF;
    }

    /**
     * The listener later turns this rect back into x, y, width and height, so width() and height()
     * equal the configured sizes.
     */
    private RectF getTeacherRectF(float teacherX, float teacherY, float teacherW, float teacherH, CourseCutConfig.TeacherDTO teacher) {
        RectF rectF = defaultRectF();
        rectF.left = teacherX;
        rectF.right = teacherX + teacherW;
        rectF.top = teacherY;
        rectF.bottom = teacherY + teacherH;
        if (teacher != null) {
            rectF.left = teacher.x;
            rectF.right = teacher.x + teacher.width;
            rectF.top = teacher.y;
            rectF.bottom = teacher.y + teacher.height;
        }
        return rectF;
    }

    private RectF defaultRectF() {
        // A new instance on every call, so each getter can overwrite its fields without affecting
        // other rects.
        return new RectF(0, 0, 1, 1);
    }

    /**
     * Returns null when the server config or its class config is missing, and each getter then
     * keeps its built-in defaults.
     */
    private CourseCutConfig getServerCutConfig() {
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null) {
            return AppGlobal.getInstance().getServerConfig().mClassConfig.courseCutConfig;
        }
        return null;
    }


    /**
     * Sends one remote log record with this view's TAG as main module and the given sub-module and
     * text.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

}
