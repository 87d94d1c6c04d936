/*
 * Turns a same-group on-stage or off-stage notice into a stage message and passes it to the stage
 * message model's dealWithServerPomelo with type stage. Each entry point reads the student list
 * from the inner JSON and resolves it to seat view models: during playback or recorded lessons
 * missing ones are created from the JSON, and during live only local ones are matched. It then
 * lays out each student's window as fractions of the courseware rectangle, updates each student's
 * mic state, serializes the entity and hands it on. During live the hand-off waits until the
 * stream manager reports the room entered. Window X positions rely on two fields that carry the
 * left margin and the previous window's X between successive calls in one loop.
 */
package com.tormetra.lele.seats.viewmodel;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemMic;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeatSameGroupStageHelper {
    private static final String TAG = SeatSameGroupStageHelper.class.getName();
    private final ViewGroup mContainer;
    private final SeatViewModel mSeatViewModel;
    /**
     * Left edge of the first window in the current row. It is set at step 1 by the count-based
     * overload, and the single-argument overload computes it only while it is still 0, so a value
     * stored by either one is reused by the other.
     */
    private float mLeftMarginWidth = 0;
    /**
     * X of the window placed by the previous step. Each later step adds one window width (0.15 of
     * the courseware width) plus one gap (0.02) to it, so steps must come in order starting at 1.
     */
    private float mStuStageWindowX = 0;
    /**
     * Holds the listener most recently registered while waiting for room entry; each such call
     * replaces the field, though every registered listener still removes itself.
     */
    private IStreamLiveManager.SimpleLiveRoomStatusListener liveRoomStatusListener;

    public SeatSameGroupStageHelper(ViewGroup container, SeatViewModel viewModel) {
        mContainer = container;
        this.mSeatViewModel = viewModel;
    }

    /**
     * 处理多窗上下台
     */
    public void realHandleSameGroupStage(boolean isOnStage, SeatStageMessageModel mSeatStageMessageModel, String innermsg) {
        //构造消息
        SeatStageEntity stageEntity = new SeatStageEntity();
        // Builds a stage entity whose action is onStage or offStage, with one entry per resolved
        // student that has seat info and a window placed on a row across the courseware; off stage
        // every size and position is sent as -1.
        stageEntity.setSendTime(System.currentTimeMillis());
        stageEntity.setType("stage");

        SeatStageEntity.BodyDTO bodyDTO = new SeatStageEntity.BodyDTO();
        bodyDTO.setAction(isOnStage ? "onStage" : "offStage");
        SeatStageEntity.BodyDTO.CourseWareInfoDTO courseWareInfo = new SeatStageEntity.BodyDTO.CourseWareInfoDTO();
        // Both dimensions come from the current courseware rectangle and are truncated to int when
        // stored; all window geometry below is a fraction of them.
        float courseH = LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height();
        float courseW = LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        courseWareInfo.setHeight(isOnStage ? (int) courseH : -1);
        courseWareInfo.setWidth(isOnStage ? (int) courseW : -1);
        bodyDTO.setCourseWareInfo(courseWareInfo);
        bodyDTO.setTeacherId(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        bodyDTO.setLecturerId(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        bodyDTO.setLiveId(Integer.valueOf(AppGlobal.getInstance().getmLiveInfo().liveId));
        bodyDTO.setLayout("free");
        bodyDTO.setRole("lecturer");
        bodyDTO.setTimestamp(System.currentTimeMillis());
        List<SeatStageEntity.BodyDTO.StageInfoListDTO> stageInfoList = new ArrayList<>();

        // Numbers the windows from 1 and advances only for entries that have seat info, while the
        // count passed for centering is the full list size.
        int i = 1;
        List<SeatItemVM> onStageVmList;
        // Playback and recorded lessons build view models from the JSON itself; live lessons only
        // match students already known locally.
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            onStageVmList = getSeatItemVMListByPlayback(innermsg);
        } else {
            onStageVmList = getSeatItemVMList(innermsg);
        }
        for (SeatItemVM vm : onStageVmList) {
            SeatItemInfo seatItemInfo = vm.getSeatItemInfo();
            if (seatItemInfo != null) {
                SeatStageEntity.BodyDTO.StageInfoListDTO s = new SeatStageEntity.BodyDTO.StageInfoListDTO();
                // An empty room id leaves the room id unset instead of parsing it.
                if (!TextUtils.isEmpty(seatItemInfo.roomId)) {
                    s.setRoomId(Integer.valueOf(seatItemInfo.roomId));
                }
                s.setOnStageTime(System.currentTimeMillis());
                s.setStageUpdateTime(System.currentTimeMillis());
                s.setUserId(seatItemInfo.stuId);
                s.setRole("stu");
                s.setAction(isOnStage ? "onStage" : "offStage");
                s.setStreamId(seatItemInfo.streamId);

                SeatStageEntity.BodyDTO.StageInfoListDTO.StageWindowDTO stageWindowDTO = new SeatStageEntity.BodyDTO.StageInfoListDTO.StageWindowDTO();
                stageWindowDTO.setBitRate(isOnStage ? 100000 : -1);
                // Window size and Y are fixed fractions of the courseware, so every student in the
                // row shares them and only X differs.
                stageWindowDTO.setHeight(isOnStage ? (int) getStuStageWindowHeight(courseH) : -1);
                stageWindowDTO.setWidth(isOnStage ? (int) getStuStageWindowWidth(courseW) : -1);
                stageWindowDTO.setHorizontalResolution(isOnStage ? 320 : -1);
                stageWindowDTO.setVerticalResolution(isOnStage ? 240 : -1);
                // Passing i in loop order lets each X build on the previous window's X stored in
                // the shared field.
                stageWindowDTO.setX(isOnStage ? (int) getStuStageWindowX(i, courseW, onStageVmList.size()) : -1);
                stageWindowDTO.setY(isOnStage ? (int) getStuStageWindowY(courseH) : -1);
                s.setStageWindow(stageWindowDTO);

                // The group id is added only when group info exists.
                if (AppGlobal.getInstance().getmGroupInfo() != null)
                    s.setGroupId(Integer.valueOf(AppGlobal.getInstance().getmGroupInfo().mGroupId));
                stageInfoList.add(s);
                // Mic state follows the stage action for each listed student, so going off stage
                // turns the native mic status off.
                setMicStatus(isOnStage, seatItemInfo.stuId);
                i++;
            }
        }

        LogUtil.e(TAG, "[handleSameGroupStage] i : " + i);
        bodyDTO.setStageInfoList(stageInfoList);
        stageEntity.setBody(bodyDTO);
        // Gson output keeps nulls as explicit fields and is then reparsed into a JSONObject, the
        // type the message model takes; a parse failure logs and returns without sending, while
        // mic changes made in the loop stay applied.
        String sendContent = GsonUtils.toJsonWithSerializeNulls(stageEntity);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(sendContent);
        } catch (JSONException e) {
            LogUtil.e(TAG, "[handleSameGroupStage] JSONException : " + e);
        }
        if (jsonObject == null) {
            return;
        }
        SeatLog.info(TAG, "[handleSameGroupStage] jsonObject : " + sendContent);
        sendSameGroupStageMessage(mSeatStageMessageModel, jsonObject);
    }

    /**
     * 处理多窗上下台（居中对齐）
     */
    public void realHandleSameGroupStageAlignment(boolean isOnStage, SeatStageMessageModel mSeatStageMessageModel, String innermsg) {
        //构造消息
        SeatStageEntity stageEntity = new SeatStageEntity();
        // Same flow as realHandleSameGroupStage but for the centered layout: windows are square
        // and the row sits higher on the courseware.
        stageEntity.setSendTime(System.currentTimeMillis());
        stageEntity.setType("stage");

        SeatStageEntity.BodyDTO bodyDTO = new SeatStageEntity.BodyDTO();
        bodyDTO.setAction(isOnStage ? "onStage" : "offStage");
        SeatStageEntity.BodyDTO.CourseWareInfoDTO courseWareInfo = new SeatStageEntity.BodyDTO.CourseWareInfoDTO();
        float courseH = LayerSizeAdapterUtil.getInstance().getCourseWareRectF().height();
        float courseW = LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width();
        courseWareInfo.setHeight(isOnStage ? (int) courseH : -1);
        courseWareInfo.setWidth(isOnStage ? (int) courseW : -1);
        bodyDTO.setCourseWareInfo(courseWareInfo);
        bodyDTO.setTeacherId(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        bodyDTO.setLecturerId(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        bodyDTO.setLiveId(Integer.valueOf(AppGlobal.getInstance().getmLiveInfo().liveId));
        bodyDTO.setLayout("free");
        bodyDTO.setRole("lecturer");
        bodyDTO.setTimestamp(System.currentTimeMillis());
        List<SeatStageEntity.BodyDTO.StageInfoListDTO> stageInfoList = new ArrayList<>();
        List<SeatItemVM> onStageVmList;
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            onStageVmList = getSeatItemVMListByPlayback(innermsg);
        } else {
            onStageVmList = getSeatItemVMList(innermsg);
        }
        int i = 1;
        for (SeatItemVM vm : onStageVmList) {
            SeatItemInfo seatItemInfo = vm.getSeatItemInfo();
            if (seatItemInfo != null) {
                SeatStageEntity.BodyDTO.StageInfoListDTO s = new SeatStageEntity.BodyDTO.StageInfoListDTO();
                if (!TextUtils.isEmpty(seatItemInfo.roomId)) {
                    s.setRoomId(Integer.valueOf(seatItemInfo.roomId));
                }
                s.setOnStageTime(System.currentTimeMillis());
                s.setStageUpdateTime(System.currentTimeMillis());
                s.setUserId(seatItemInfo.stuId);
                s.setRole("stu");
                s.setAction(isOnStage ? "onStage" : "offStage");
                s.setStreamId(seatItemInfo.streamId);

                SeatStageEntity.BodyDTO.StageInfoListDTO.StageWindowDTO stageWindowDTO = new SeatStageEntity.BodyDTO.StageInfoListDTO.StageWindowDTO();
                stageWindowDTO.setBitRate(isOnStage ? 100000 : -1);
                // Both sides use the width-based size, so the window's height does not depend on
                // the courseware height.
                stageWindowDTO.setHeight(isOnStage ? (int) getStuStageWindowWidthHeight(courseW) : -1);
                stageWindowDTO.setWidth(isOnStage ? (int) getStuStageWindowWidthHeight(courseW) : -1);
                stageWindowDTO.setHorizontalResolution(isOnStage ? 320 : -1);
                stageWindowDTO.setVerticalResolution(isOnStage ? 240 : -1);
                // X positions still come from the same row layout, which spaces windows by the
                // 0.15 width plus the 0.02 gap.
                stageWindowDTO.setX(isOnStage ? (int) getStuStageWindowX(i, courseW, onStageVmList.size()) : -1);
                stageWindowDTO.setY(isOnStage ? (int) getStuStageWindowYCenter(courseH) : -1);
                s.setStageWindow(stageWindowDTO);

                if (AppGlobal.getInstance().getmGroupInfo() != null)
                    s.setGroupId(Integer.valueOf(AppGlobal.getInstance().getmGroupInfo().mGroupId));
                stageInfoList.add(s);
                setMicStatus(isOnStage, seatItemInfo.stuId);
                i++;
            }
        }
        LogUtil.e(TAG, "[handleSameGroupStage] i : " + i);
        bodyDTO.setStageInfoList(stageInfoList);
        stageEntity.setBody(bodyDTO);

        String sendContent = GsonUtils.toJsonWithSerializeNulls(stageEntity);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(sendContent);
        } catch (JSONException e) {
            LogUtil.e(TAG, "[handleSameGroupStage] JSONException : " + e);
        }
        if (jsonObject == null) {
            return;
        }
        SeatLog.info(TAG, "[handleSameGroupStage] jsonObject : " + sendContent);
        sendSameGroupStageMessage(mSeatStageMessageModel, jsonObject);
    }

    /**
     * Playback and recorded lessons deliver at once; live delivers at once only when the room is
     * already entered, otherwise it registers a listener and delivers on entry.
     */
    private void sendSameGroupStageMessage(SeatStageMessageModel mSeatStageMessageModel, JSONObject jsonObject) {
        //回放直接处理，直播需进房后再处理上台消息
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            mSeatStageMessageModel.dealWithServerPomelo(
                    jsonObject, "stage", null);
        } else {
            IStreamLiveManager iStreamLiveManager = GroupLiveManager.getInstance().liveManager();
            boolean isEnterRoom = iStreamLiveManager.isEnterRoom();
            if (isEnterRoom) {
                LogUtil.d(TAG, "[sendSameGroupStageMessage] 上台恢复已进房");
                mSeatStageMessageModel.dealWithServerPomelo(
                        jsonObject, "stage", null);
            } else {
                // The listener captures this message, so if the room is never entered the message
                // is never delivered.
                liveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
                    @Override
                    public void enterRoomSuccess() {
                        LogUtil.d(TAG, "[sendSameGroupStageMessage] 上台恢复未进房间，回调进房成功");
                        mSeatStageMessageModel.dealWithServerPomelo(
                                jsonObject, "stage", null);
                        // Removing itself after the first success keeps a later enterRoomSuccess
                        // from delivering the same stage message again.
                        iStreamLiveManager.removeLiveRoomStatusListener(this);
                    }
                };
                iStreamLiveManager.registLiveRoomStatusListener(liveRoomStatusListener);
            }
        }
    }

    /**
     * Resolves the live student list in the order of the JSON array, keeping only ids present in
     * the local seat-student map. The current user's view model is first put into that map under
     * its own id, so the user is matched whenever listed; an existing entry under that id is
     * replaced.
     */
    private List<SeatItemVM> getSeatItemVMList(String innermsg) {
        //在台上的学生，用户取mic的图标deviceStatus这些信息
        LinkedHashMap<String, SeatItemVM> students = mSeatViewModel.getVmHelper().getSeatStudents();
        //每次上下台都把自己加入学生列表
        students.put(mSeatViewModel.getVmHelper().getMyItemVM().getStuId(), mSeatViewModel.getVmHelper().getMyItemVM());
        SeatLog.info(TAG, "[getSeatItemVMList] students == " + students);

        List<SeatItemVM> onStageVmList = new ArrayList<>();
        // Collects the ids that matched; it is used only for the report below.
        List<String> stageList = new ArrayList<>(); //获取多端台上用户正确值处理
        JSONArray array = null;
        try {
            JSONObject content = new JSONObject(innermsg);
            array = content.getJSONArray("studentList");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Ids are read as ints and turned into strings to match the map's keys; a
                    // missing or non-int stuId throws and ends the loop, keeping what matched so
                    // far.
                    String stuId = String.valueOf(array.getJSONObject(i).getInt("stuId"));
                    SeatItemVM vm = students.get(stuId);
                    if (vm != null) {
                        onStageVmList.add(vm);
                        stageList.add(stuId);
                    }
                }
            }
        } catch (JSONException e) {
            SeatLog.info(TAG, "[getSeatItemVMList] e == " + e.getMessage());
        }
        //台上人数多于本地学生数时，上报已匹配的台上用户列表
        if (null != array && array.length() > students.size()) {
            // Runs when the array has more entries than the local map, so some listed students
            // could not be matched, and posts the matched ids to the same-group match event. If
            // innermsg itself failed to parse, the array stays null and nothing is posted.
            SeatLog.info(TAG, "[getSeatItemVMList] array.length == " + array.length() + ", students.size == " + students.size());
            mSeatViewModel.getSeatsInnerLiveDatas().getSameGroupDataMatchEvent().setValue(stageList);
        }
        return onStageVmList;
    }

    /**
     * Resolves the playback student list, creating any missing view model from the JSON, so each
     * array entry yields one view model in array order.
     */
    private List<SeatItemVM> getSeatItemVMListByPlayback(String innermsg) {
        List<SeatItemVM> onStageVmList = new ArrayList<>();
        try {
            JSONObject content = new JSONObject(innermsg);
            JSONArray array = content.getJSONArray("studentList");
            LogUtil.d(TAG, "[getSeatItemVMListByPlayback] array == " + array);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    String stuId = String.valueOf(array.getJSONObject(i).getInt("stuId"));

                    SeatItemVM vm = mSeatViewModel.getVmHelper().getStuVM(stuId);
                    if (vm == null) {
                        // A new entry is filled from avatar, stuName and totalWinPinYin; if any of
                        // these is missing, the JSONException stops the loop and later students
                        // are dropped.
                        vm = mSeatViewModel.getVmHelper().addStuLiveDataByRecord(stuId);
                        SeatItemInfo info = new SeatItemInfo(stuId);
                        info.avatar = array.getJSONObject(i).getString("avatar");
                        info.stuName = array.getJSONObject(i).getString("stuName");
                        info.titleLevel.level = TiredOutResUtils.getTitleNum(array.getJSONObject(i).getString("totalWinPinYin"));
                        vm.updateItemInfo(info);
                    }
                    onStageVmList.add(vm);
                }
            }
        } catch (JSONException e) {
            SeatLog.info(TAG, "[getSeatItemVMListByPlayback] e == " + e.getMessage());
        }
        return onStageVmList;
    }

    /**
     * Sets the native mic flag to the stage action, stamps it with the current time in
     * milliseconds as a string, posts the mic status to the view model's live data and then calls
     * checkStream.
     */
    private void setMicStatus(boolean isOnStage, String stuId) {
        if (mSeatViewModel.isMy(stuId)) {//自己
            // The current user's mic is changed only when its micLimit is permission; otherwise it
            // is left as it is.
            if (!checkMyInfoPerMission()) {
                return; //无权限，跳过设置麦克风状态
            }
            SeatMyItemVM seatMyItemVM = this.mSeatViewModel.getVmHelper().getMyItemVM();
            seatMyItemVM.getSeatItemInfo().micStatus.setNativeMicStatus(isOnStage);
            seatMyItemVM.getSeatItemInfo().micStatus.setMicTimestamp("" + System.currentTimeMillis());
            seatMyItemVM.micLiveData.setValue(seatMyItemVM.getSeatItemInfo().micStatus);
            seatMyItemVM.checkStream();
        } else {
            // Other students are looked up by id through the view model helper.
            SeatItemVM seatItemVM = mSeatViewModel.getVmHelper().getStuVM(stuId);
            seatItemVM.getSeatItemInfo().micStatus.setNativeMicStatus(isOnStage);
            seatItemVM.getSeatItemInfo().micStatus.setMicTimestamp("" + System.currentTimeMillis());
            seatItemVM.micLiveData.setValue(seatItemVM.getSeatItemInfo().micStatus);
            seatItemVM.checkStream();
        }
    }

    /**
     * Returns true only when micLimit equals permission; missing seat info or mic status logs and
     * returns false.
     */
    private boolean checkMyInfoPerMission() {
        SeatMyItemVM seatMyItemVM = this.mSeatViewModel.getVmHelper().getMyItemVM();
        ItemMic micStatus = seatMyItemVM.getSeatItemInfo() != null ? seatMyItemVM.getSeatItemInfo().micStatus : null;
        if (micStatus != null) {
            return TextUtils.equals(micStatus.micLimit, "permission");
        }
        SeatLog.info(TAG, "[checkMyInfoPerMission] permission exception!!!!!");
        return false;
    }

    /**
     * 根据当前课件总宽获取左侧距离
     *
     * @param courseW 课件宽
     */
    private float getLeftMarginWidth(float courseW) {
        // Margin for a five-slot row: the courseware is cut into fifths with a window centered in
        // each. With width 1000 a fifth is 200, a window 150 and a gap 20.
        float equalCourseW = getEqualCourseWidth(courseW); //等分五份占课件宽度
        float stuStageWindowW = getStuStageWindowWidth(courseW); //单个学生窗口占课件宽度
        float diffValue = equalCourseW - stuStageWindowW; //等分宽度与学生窗口宽度之差
        // Only a zero or negative width makes the difference non-positive, since a fifth is always
        // wider than 0.15 of the width; then -1 is returned.
        if (diffValue <= 0) {
            LogUtil.e(TAG, "[getLeftMarginWidth] diffValue == " + diffValue);
            return -1;
        }
        // For width 1000 this is 25 + 400 - 300 - 40 = 85, giving windows at 85, 255, 425, 595 and
        // 765; the last ends at 915, so the five are centered about 500.
        float leftMarginW = diffValue / 2 + equalCourseW * 2 - stuStageWindowW * 2 - getColumnWidth(courseW) * 2;
        return leftMarginW;
    }

    /**
     * 奇数偶数学生处理
     *
     * @param count   上台人数
     * @param courseW 课件宽
     */
    private float getLeftMarginWidth(int count, float courseW) {
        // Left edge that centers count windows, each 0.15 wide with 0.02 gaps, on the courseware's
        // midline.
        float binaryCourseW = getBinaryCourseWidth(courseW);
        float stuStageWindowW = getStuStageWindowWidth(courseW);
        float leftMarginW = 0;
        // Even count: the middle gap straddles the midline. Width 1000 and count 4 give 490 - 300
        // - 20 = 170, so windows sit at 170, 340, 510 and 680 and end at 830.
        if (count % 2 == 0) {
            float beforeMargin = binaryCourseW - getColumnWidth(courseW) / 2;
            float allWindowWidth = (float) count * stuStageWindowW;
            float allMarginWidth = (count / 2 - 1) * getColumnWidth(courseW);
            leftMarginW = beforeMargin - allWindowWidth / 2 - allMarginWidth;
        } else {
            // Odd count: the middle window straddles the midline. Width 1000 and count 3 give 425
            // - 170 = 255, so windows sit at 255, 425 and 595 and end at 745.
            float moreWindowWidth = binaryCourseW - stuStageWindowW / 2;
            float moreMarginWidth = (stuStageWindowW + getColumnWidth(courseW)) * (count - 1) / 2;
            leftMarginW = moreWindowWidth - moreMarginWidth;
        }
        return leftMarginW;
    }

    /**
     * 学生图标X坐标
     */
    private float getStuStageWindowX(int step, float courseW) {
        // The margin is computed only while the field is 0, so after the first call the stored
        // value is reused, including one set by the count-based overload.
        if (mLeftMarginWidth == 0)
            mLeftMarginWidth = getLeftMarginWidth(courseW);
        float x;
        if (step == 1) {
            x = mLeftMarginWidth;
        } else {
            x = mStuStageWindowX + getStuStageWindowWidth(courseW) + getColumnWidth(courseW);
        }
        mStuStageWindowX = x;
        return x;
    }

    /**
     * 学生图标X坐标
     */
    private float getStuStageWindowX(int step, float courseW, int count) {
        // The margin is computed at step 1 from the count passed, and the later steps of the same
        // row reuse it.
        if (step == 1)
            mLeftMarginWidth = getLeftMarginWidth(count, courseW);
        float x;
        if (step == 1) {
            x = mLeftMarginWidth;
        } else {
            // Each later step sits one window width and one gap to the right of the previous X,
            // which the shared field holds.
            x = mStuStageWindowX + getStuStageWindowWidth(courseW) + getColumnWidth(courseW);
        }
        mStuStageWindowX = x;
        return x;
    }

    /**
     * 课件总宽的二分之一
     */
    private float getBinaryCourseWidth(float courseW) {
        // Half the courseware width, the midline the count-based margin centers on.
        return courseW / 2;
    }

    /**
     * 图标间距
     */
    private float getColumnWidth(float courseW) {
        // Gap between windows: 2 percent of the courseware width, 20 for width 1000.
        float columnWidth = 0.02f * courseW;
        return columnWidth;
    }

    /**
     * 课件宽度等分
     */
    private float getEqualCourseWidth(float courseW) {
        // One fifth of the width, the slot size for the five-window margin.
        return courseW / 5.0f;
    }

    /**
     * 上台学生栏宽度，按课件总宽的百分比计算
     */
    private float getStuStageWindowWidth(float courseW) {
        // 0.15 of the width, 150 for width 1000; it is also the spacing unit for X positions in
        // both layouts.
        float stuWidth = 0.15f * courseW;
        return stuWidth;
    }

    /**
     * 上台学生栏高度，按课件总高的百分比计算
     */
    private float getStuStageWindowHeight(float courseH) {
        // 0.17 of the height, 102 for height 600.
        float stuHeight = 0.17f * courseH;
        return stuHeight;
    }

    /**
     * 对齐方式上台学生Y坐标
     */
    private float getStuStageWindowY(float courseH) {
        // Row Y for the default layout, 0.54 of the height, so 324 for height 600.
        float stageWindowY = 0.54f * courseH;
        return stageWindowY;
    }

    /**
     * 居中上台Y坐标
     *
     * @param courseH 课件高度
     */
    private float getStuStageWindowYCenter(float courseH) {
        // Row Y for the centered layout, 0.387 of the height, so 232 after truncation for height
        // 600.
        float stageWindowY = 0.387f * courseH;
        return stageWindowY;
    }

    /**
     * 上台图标 ：宽高
     */
    private float getStuStageWindowWidthHeight(float width) {
        // Side of the square window in the centered layout, 0.168 of the width, so 168 by 168 for
        // width 1000.
        return 0.168f * width;
    }

}
