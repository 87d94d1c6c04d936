/*
 * Groups the observable state of a classroom courseware space into MutableLiveData holders that
 * subclasses and views share. Each holder is created once with the instance and has no value until
 * something sets it. Every getter returns that same instance, so the side that writes and the side
 * that observes meet on one object. The holders cover attention mode, authorization, courseware
 * placement, pipe messages, graffiti and whiteboard users, teaching type, live lines and
 * microphone, and projection messages. No method here reads or combines them, so the order of
 * writes and observations is left to callers.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.app.Application;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeachingType;

import java.util.List;

import org.json.JSONObject;

/**
 * Description：课件空间vm
 **/
public abstract class BaseCourseWareViewModel extends
        BaseLayerCourseVM {
    private static final String TAG = "BaseCourseWareViewModel";

    /**
     * Like every holder below, this starts empty, so an observer registered before the first write
     * receives nothing until a value is set.
     */
    private MutableLiveData<Boolean> attentionModeLiveData = new MutableLiveData<>();
    private MutableLiveData<String> allAuthorizedLd = new MutableLiveData<>();
    /**
     * Holds only the latest RectF of the courseware area, so an observer that attaches late
     * receives just that one rectangle.
     */
    private MutableLiveData<RectF> courseWarePosLiveData = new MutableLiveData<>();
    private MutableLiveData<TeacherPomeloManager.ChatMessage> channelMsgLiveData=new MutableLiveData<>();//PPT的管道消息

    private MutableLiveData<List<GraffitiAuthorizeMode>> graffitiAuthorizeUser = new MutableLiveData<>();//课件上所有的涂鸦用户

    private MutableLiveData<List<OperationCourseWareStudentBean>> operationCourseWareStudentLiveData = new MutableLiveData<>();

     // 移动课件时展示的提示
     MutableLiveData< SeatToastModel> toastModelMutableLiveData=new MutableLiveData<>();
     private MutableLiveData<List<ClassStateMessage.WhiteBoardStudent>> whiteBoardLiveData=new MutableLiveData<>();//课件上的白板

    private MutableLiveData<Boolean> graffitiState =new MutableLiveData<>();//落地页涂鸦状态

    /**
     * Kept apart from teachingTypeMutableLiveData below, so the type recorded before a takeover
     * and the current type can be observed independently.
     */
    private  MutableLiveData<TeachingType> dealBeforeteachingTypeMutableLiveData = new MutableLiveData<>();//接班操作类型，便于多种形态互斥场景下使用
    private MutableLiveData<TeachingType> teachingTypeMutableLiveData = new MutableLiveData<>();
     //=================直播=======================
    private MutableLiveData<Boolean> openTeacherMic = new MutableLiveData<>();//老师开启麦克风
    /**
     * A Void holder carries no payload because its only possible value is null, so an observer
     * should treat each delivery as a bare refresh signal.
     */
    private MutableLiveData<Void> navigationRefreshLiveData = new MutableLiveData<>();//刷新课件顶部的服务状态
    private MutableLiveData<Boolean> isShareRtc = new MutableLiveData<>();
    private MutableLiveData<List<LectureLiveViewBundle>> linesLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> changeLineLiveData=new MutableLiveData<>();
    private MutableLiveData<String> restartTeacherLiveData = new MutableLiveData<>();

    private MutableLiveData<JSONObject> courseVm=new MutableLiveData<>();//跟课件投影相关的消息
    private MutableLiveData<Boolean> courseShowVm=new MutableLiveData<>();

    /**
     * Passes the Application straight to BaseLayerCourseVM; none of the holders above depend on
     * it.
     */
    public BaseCourseWareViewModel(Application application) {
        super(application);
    }



    public MutableLiveData<Boolean> getAttentionModeLiveData() {
        return attentionModeLiveData;
    }


    public MutableLiveData<RectF> getCourseWarePosLiveData() {
        return courseWarePosLiveData;
    }

    public  MutableLiveData<TeacherPomeloManager.ChatMessage> getChannelMsgLiveData(){
        return  channelMsgLiveData;
    }

    public MutableLiveData<List<GraffitiAuthorizeMode>> getGraffitiAuthorizeUser() {
        return graffitiAuthorizeUser;
    }

    public MutableLiveData<List<OperationCourseWareStudentBean>> getOperationCourseWareStudentLiveData() {
        return operationCourseWareStudentLiveData;
    }

    public MutableLiveData<String> getAllAuthorizedLd() {
        return allAuthorizedLd;
    }

    /**
     * The backing field is package-private, so classes in this package can also reach the same
     * holder without this getter.
     */
    public MutableLiveData<SeatToastModel> getToastModelMutableLiveData() {
        return toastModelMutableLiveData;
    }

    public MutableLiveData<List<ClassStateMessage.WhiteBoardStudent>> getWhiteBoardLiveData() {
        return whiteBoardLiveData;
    }

    public MutableLiveData<Boolean> getGraffitiState() {
        return graffitiState;
    }

    public MutableLiveData<TeachingType> getDealBeforeteachingTypeMutableLiveData() {
        return dealBeforeteachingTypeMutableLiveData;
    }

    public MutableLiveData<TeachingType> getTeachingTypeMutableLiveData() {
        return teachingTypeMutableLiveData;
    }

    public MutableLiveData<Boolean> getOpenTeacherMic() {
        return openTeacherMic;
    }

    public MutableLiveData<Void> getNavigationRefreshLiveData() {
        return navigationRefreshLiveData;
    }

    public MutableLiveData<Boolean> getIsShareRtc() {
        return isShareRtc;
    }

    public MutableLiveData<List<LectureLiveViewBundle>> getLinesLiveData() {
        return linesLiveData;
    }

    public MutableLiveData<Integer> getChangeLineLiveData() {
        return changeLineLiveData;
    }

    public MutableLiveData<String> getRestartTeacherLiveData() {
        return restartTeacherLiveData;
    }

    /**
     * LiveData keeps a reference to the JSONObject that was set, so an observer that edits it
     * changes what later observers read.
     */
    public MutableLiveData<JSONObject> getCourseVm() {
        return courseVm;
    }
    public MutableLiveData<Boolean> getCourseShowVm() {
        return courseShowVm;
    }
}
