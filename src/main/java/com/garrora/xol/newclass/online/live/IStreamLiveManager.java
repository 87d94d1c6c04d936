/*
 * Declares the live room entry point: joining and leaving a room, reloading the engine, room
 * status listeners, lifecycle hooks, and access to the publisher, the puller and the
 * ILiveAliyunReporter returned by lianmai(). PlayViewKey lists the screen slots where a preview or
 * pulled video can be shown. Each slot has a string name, a description and an int priority, and
 * both helpers' doQueuePush and doQueuePop take it as their key. joinGroup takes an
 * IClassPermissionsRequester, so storage, camera and audio permission state is asked of the
 * caller. leaveRoom and leaveRoomNoRelease report back through ILeaveRoomListener.
 */
package com.garrora.xol.newclass.online.live;

import com.tormetra.lele.basic_business.online.live.ILiveAliyunReporter;

public interface IStreamLiveManager {

    /**
     * Priorities in use are 0, 1, 2 and 9, and several keys share one value, for example
     * SeatPlayView and StudentAreaPresenterPreView both hold 0, so priority alone does not tell
     * keys apart.
     */
    enum PlayViewKey {
        RtcScreenShareView("rtc_screen_share_view", "Rtc屏幕共享",0),
        SeatPlayView("seat_play_view", "座位席拉流view",0),
        SeatPreView("seat_pre_view", "座位席自己预览view",0),
        AttentionModePreView("attentionMode_pre_view","专注模式预览view",1),
        AttentionAccompanyModePreView("attention_AccompanyMode_pre_view","专注伴学模式预览view",1),
        StagePlayView("stage_play_view", "上台拉流view",2),
        StagePreView("stage_pre_view", "上台自己预览view",2),
        StudentAreaPresenterPreView("Student_Area_Presenter_PreView","StudentAreaPresenter自己预览view",0),
        StudentAreaPresenterPlayView("Student_Area_Presenter_PlayView","StudentAreaPresenter拉流view",0),
        SpeakStagePreView("Speak_Stage_PreView","上台发言自己预览view",2),//上台发言自己预览
        SpeakStagePlayView("Speak_Stage_PlayView","上台发言预览view",2),//上台发言view
        PhotoWallPreView("Photo_Wall_PreView","拍照上墙自己预览view",9),//拍照上墙自己摄像头预览
        SubjectPreView("Subject_PreView","主观题互动预览view",9),//主观题互动
        OnlinePhonePlayView("Online_Phone_PlayView","上麦拉流view",9),//上麦拉流
        OnlinePhonePreView("Online_Phone_PreView","上麦自己预览view",9),//上麦自己预览
        OralExpressionPreView("Oral_Expression_PreView","口语表达自己预览view",9),//口语表达
        GalleryAssemblyPlayView("Gallery_Assembly_PlayView","画廊集结拉流view",9),//画廊集结
        Exam_View_PreView("Exam_View_PreView","考试课view 教研配置预览view",9),
        Exam_Paper_PreView("Exam_Paper_PreView","考试课view paper题型预览view",9),
        LectureRtcView("lecture_rtc_view","老师RTC和RTMP切换view",9),//老师RTC和RTMP切换view
        QuestionPreView("question_pre_view","套题个人预览",9),//套题个人预览


        /**
         * The lone semicolon ends the constant list; the language requires it here because fields,
         * a constructor and methods follow.
         */
        ;

        /**
         * This name is a separate string from the enum's built-in name(): for SeatPlayView,
         * getName() returns seat_play_view while name() returns SeatPlayView.
         */
        private final String name;
        private final String desc;
        private int priority;

        PlayViewKey(String name, String desc, int priority) {
            this.name = name;
            this.desc = desc;
            this.priority = priority;
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }

        public String getDesc() { return desc; }
    }

    void registLiveRoomStatusListener(ILiveRoomStatusListener listener);

    void removeLiveRoomStatusListener(ILiveRoomStatusListener listener);

    /**
     * The permissions requester is passed with the join call, so permission checks go through the
     * caller rather than being fixed in the manager.
     */
    void joinGroup(String url, String roomId, String messageUrl, String userId, String userName, String role, String classId, IClassPermissionsRequester permissionsRequester);

    void reloadEngine();

    void leaveRoom(ILeaveRoomListener listener);

    void leaveRoomNoRelease(ILeaveRoomListener listener);

    /**
     * publisher() and puller() hand out the two helper contracts, so stream control goes through
     * them rather than through this interface.
     */
    IPublishStreamHelper publisher();

    IPullStreamHelper puller();

    /**
     * The returned contract is the one LiveAliyunReporter implements.
     */
    ILiveAliyunReporter lianmai();

    boolean isJoiningRoom();

    boolean isEnterRoom();

    /**
     * 依赖权限回调
     */
    interface IClassPermissionsRequester {
        /**
         * 判断内存读写是否授权
         *
         * @return true or false
         */
        boolean isGrantedExternalStoragePermission();

        /**
         * 判断相机是否授权
         *
         * @return true or false
         */
        boolean isGrantedCameraPermission();

        /**
         * 判断录音是否授权
         *
         * @return true or false
         */
        boolean isGrantedRecordAudioPermission();
    }

    interface ILeaveRoomListener {
        void leaveRoomCompleted();
    }

    interface ILiveRoomStatusListener {
        void enterRoomSuccess();

        void enterRoomFail();

        void onBeginChangeStream(String beginStreamId, String endStreamId);

        void onChangeStreamCompleted(String beginStreamId, String endStreamId);

        void onChangeStreamFail(int errorCode);

        void onUserJoined(String name);
    }

    /**
     * All six callbacks have empty bodies, so a subclass overrides only the room events it needs
     * before registLiveRoomStatusListener.
     */
    class SimpleLiveRoomStatusListener implements ILiveRoomStatusListener {
        @Override
        public void enterRoomSuccess() {
        }

        @Override
        public void enterRoomFail() {
        }

        @Override
        public void onBeginChangeStream(String beginStreamId, String endStreamId) {
        }

        @Override
        public void onChangeStreamCompleted(String beginStreamId, String endStreamId) {
        }

        @Override
        public void onChangeStreamFail(int errorCode) {
        }

        @Override
        public void onUserJoined(String name) {
        }
    }

    /**
     * These are declared separately from onForeground and onBackground, so callers forward both
     * pairs of lifecycle events.
     */
    void onPause();

    void onResume();

    void onForeground();

    void onBackground();
}
