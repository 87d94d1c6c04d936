/*
 * Holds the course-ready screen's live-channel state. At construction it subscribes to the
 * lecturer Pomelo manager, and it unsubscribes in onCleared. An incoming liveStatus start message
 * copies the graffitiCompatible flag into the shared class status. A kick tears down three Pomelo
 * managers and signals observers through getPomeloKick. The screen can call requestCameraStatus
 * and reconnectPomelo independently, at any time.
 */
package com.garrora.xol.newclass.business.courseready.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.pomelo.ILecturePomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.model.logic.StudentAreaLogic;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class CourseReadyViewModel extends BaseViewModel {
    private static final String TAG = "CourseReadyViewModel";
    /**
     * Void LiveData used only as an event: the value is always null, and observers react to the
     * setValue call itself.
     */
    private MutableLiveData<Void> pomeloKick = new MutableLiveData<>();

    public CourseReadyViewModel(@NonNull Application application) {
        super(application);
        registerPomeloLiveState();
    }

    /**
     * Shields the student's group member area in a v2 mixed-mode X_CLASS live while not yet attended.
     */
    public void requestCameraStatus() {
        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
        // A missing class status yields an empty arriveStatus, which counts as not attended, so
        // the shield request can still go out.
        String arriveStatus = classStatusAndConf != null && classStatusAndConf.classStatus != null ? classStatusAndConf.classStatus.arriveStatus : "";
        if (null == AppGlobal.getInstance().getmLiveInfo() ||
                !AppGlobal.getInstance().getmLiveInfo().isV2MixMode() ||
                AppGlobal.getInstance().getmLiveInfo().getLiveType() != LiveInfo.LiveType.X_CLASS ||
                Objects.equals("attended", arriveStatus)) {
            return;
        }

        LogUtil.d(TAG, () -> "requestCameraStatus");
        // Both callbacks are empty, so the outcome of the shield request is neither retried nor
        // reported.
        StudentAreaLogic.shieldGroupMember(AppGlobal.getInstance().getUserInfo().stuId, "shield", new StudentAreaLogic.IShieldGroupMemberNetWorkCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(String id, String type) {

            }
        });
    }


    private void registerPomeloLiveState() {
        lecturePomeloManagerCallback = new ILecturePomeloManagerCallback() {
            @Override
            public void haveChatMessage(TeacherPomeloManager.ChatMessage chatMessage) {
                if (chatMessage == null) {
                    return;
                }
                String type = chatMessage.type;
                // Only a liveStatus message whose body status is start is handled; every other
                // message is ignored here.
                if ("liveStatus".equals(type) && chatMessage.body != null && "start".equals(chatMessage.body.get("status"))) {
                    ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
                    try {
                        // The unboxing cast throws if graffitiCompatible is absent or not a
                        // Boolean; the catch below then leaves the stored flag unchanged.
                        boolean graffitiCompatible = (boolean) chatMessage.body.get("graffitiCompatible");

                        if (classStatusAndConf != null && classStatusAndConf.classStatus != null) {
                            // The flag is written into the shared status object directly, so false
                            // takes effect too; setClassStatus is called again only for true.
                            AppGlobal.getInstance().getClassStatus().classStatus.graffitiCompatible = graffitiCompatible;
                            if (graffitiCompatible) {
                                AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void closeGatePomelo() {

            }

            @Override
            public void kickPomelo() {
                TutorPomeloManager.getInstance().dismissPomelo();
                LecturerPomeloManager.getInstance().dismissPomelo();
                TutorSoloPomeloManager.getInstance().dismissPomelo();
                // LiveData.setValue must run on the main thread, so this relies on the kick
                // callback being delivered there.
                pomeloKick.setValue(null);
            }

            @Override
            public void connectErrorPomelo() {

            }

            @Override
            public void connectClosePomelo() {

            }

            @Override
            public void gateErrorPomelo() {

            }

            @Override
            public void getPomeloMessage(JSONObject message) {

            }
        };
        LecturerPomeloManager.getInstance().addObserver(lecturePomeloManagerCallback);
    }

    /**
     * Kept so onCleared can unregister the same instance it registered in the constructor.
     */
    private ILecturePomeloManagerCallback lecturePomeloManagerCallback;

    public void reconnectPomelo() {
        // Refreshes only the tutor and lecturer managers, not the solo tutor one.
        TutorPomeloManager.getInstance().refreshPomelo();
        LecturerPomeloManager.getInstance().refreshPomelo();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (lecturePomeloManagerCallback != null) {
            // Without this removal the singleton manager would keep calling into a cleared view
            // model.
            LecturerPomeloManager.getInstance().removeObserve(lecturePomeloManagerCallback);
            LogUtil.d(TAG, () -> "移除监听");
        }
    }

    public MutableLiveData<Void> getPomeloKick() {
        return pomeloKick;
    }
}
