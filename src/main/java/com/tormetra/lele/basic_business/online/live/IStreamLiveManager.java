/*
 * Declares the entry point of a live stream room: joining a group with credentials and a
 * permission checker, reloading the engine, leaving with or without release, pausing and resuming,
 * and handing out the publisher, puller and report helpers. Room status listeners hear entry
 * results, user joins, stream changes and the moment before leaving. PlayViewKey names each place
 * a stream view can be shown and gives it a priority.
 */
package com.tormetra.lele.basic_business.online.live;

/*
包含4个模块：公共、推流、拉流、连麦
 */
public interface IStreamLiveManager {

    /**
     * Each key carries a name string, a human-readable description and an int priority; the
     * priorities used here are 0, 1, 2, 3 and 9.
     */
    enum PlayViewKey {

        // 共享屏幕的流Key
        RtcScreenShareView("rtc_screen_share_view", "Rtc屏幕共享", 0),

        SeatPlayView("seat_play_view", "座位席拉流view", 0),
        StudyHallPlayView("study_hall_play_view", "自习室拉流view", 0),
        SeatPreView("seat_pre_view", "座位席自己预览view", 0),
        AttentionModePreView("attentionMode_pre_view", "专注模式预览view", 1),
        AttentionAccompanyModePreView("attention_AccompanyMode_pre_view", "专注伴学模式预览view", 1),

        StagePlayView("stage_play_view", "上台拉流view", 2),
        StagePreView("stage_pre_view", "上台自己预览view", 2),

        StudentAreaPresenterPreView("Student_Area_Presenter_PreView", "StudentAreaPresenter自己预览view", 0),
        StudentAreaPresenterPlayView("Student_Area_Presenter_PlayView", "StudentAreaPresenter拉流view", 0),

        SpeakStagePreView("Speak_Stage_PreView", "上台发言自己预览view", 2),
        SpeakStagePlayView("Speak_Stage_PlayView", "上台发言预览view", 2),
        PhotoWallPreView("Photo_Wall_PreView", "拍照上墙自己预览view", 9),
        SubjectPreView("Subject_PreView", "主观题互动预览view", 9),
        OnlinePhonePlayView("Online_Phone_PlayView", "上麦拉流view", 9),
        OnlinePhonePreView("Online_Phone_PreView", "上麦自己预览view", 9),
        OralExpressionPreView("Oral_Expression_PreView", "口语表达自己预览view", 9),
        GalleryAssemblyPlayView("Gallery_Assembly_PlayView", "画廊集结拉流view", 9),

        Exam_View_PreView("Exam_View_PreView", "考试课view 教研配置预览view", 9),
        Exam_Paper_PreView("Exam_Paper_PreView", "考试课view paper题型预览view", 9),

        LectureRtcView("lecture_rtc_view", "老师RTC和RTMP切换view", 9),

        QuestionPreView("question_pre_view", "套题个人预览", 9),

        /**
         * The lone semicolon on the next line ends the constant list, so new keys can be added
         * above it without touching other lines.
         */
        CellPull("cell_pull", "宫格模式", 3),
        ;

        private final String name;

        private final String desc;

        /**
         * Set in the constructor and read through getPriority; for example StagePlayView has 2 and
         * CellPull has 3.
         */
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

        public String getDesc() {
            return desc;
        }
    }

    boolean isJoiningRoom();

    boolean isEnterRoom();

    /**
     * The requester lets the implementation ask whether camera, record-audio and external-storage
     * permissions are granted.
     */
    void joinGroup(String institutionId, String groupId, String userId, String token, String roleName, String nickName, String lessonId, IClassPermissionsRequester classPermissionsRequester);

    /**
     * 重载引擎: the room's stream engine is made anew (Room.reloadEngine); the room and its listeners stay.
     */
    void reloadEngine();

    void leaveRoom(ILeaveRoomListener iLeaveRoomListener);

    /**
     * Declared with the same listener as leaveRoom; both report completion through
     * ILeaveRoomListener.
     */
    void leaveRoomNoRelease(ILeaveRoomListener iLeaveRoomListener);

    void onPause();

    void onResume();

    IPublishStreamHelper publisher();

    IPullStreamHelper puller();

    ILiveAliyunReporter lianmai();

    void registLiveRoomStatusListener(ILiveRoomStatusListener listener);

    void removeLiveRoomStatusListener(ILiveRoomStatusListener listener);


    interface IClassPermissionsRequester {

        boolean isGrantedCameraPermission();

        boolean isGrantedRecordAudioPermission();

        boolean isGrantedExternalStoragePermission();

    }

    /**
     * Stream-change callbacks report the old and new group ids, and onLeaveRoomBefore passes an
     * int code ahead of leaving.
     */
    interface ILiveRoomStatusListener {

        void enterRoomSuccess();

        void enterRoomFail();

        void onUserJoined(String userId);

        void onBeginChangeStream(String oldGroupId, String newGroupId);

        void onChangeStreamFail(int times);

        void onChangeStreamCompleted(String oldGroupId, String newGroupID);

        void onLeaveRoomBefore(int code);

    }

    /**
     * Empty adapter, so listeners override only the room events they need.
     */
    class SimpleLiveRoomStatusListener implements ILiveRoomStatusListener {

        @Override
        public void enterRoomSuccess() {

        }

        @Override
        public void enterRoomFail() {

        }

        @Override
        public void onUserJoined(String userId) {

        }

        @Override
        public void onBeginChangeStream(String oldGroupId, String newGroupId) {

        }

        @Override
        public void onChangeStreamFail(int times) {

        }

        @Override
        public void onChangeStreamCompleted(String oldGroupId, String newGroupID) {

        }

        @Override
        public void onLeaveRoomBefore(int code) {

        }
    }

    /**
     * Callback signalled when leaving completes, for both leaveRoom and leaveRoomNoRelease.
     */
    interface ILeaveRoomListener {

        void leaveRoomCompleted();

    }
}
