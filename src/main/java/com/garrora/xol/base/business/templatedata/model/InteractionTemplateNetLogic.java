package com.garrora.xol.base.business.templatedata.model;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.TemplateStorage;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.service.CourseGameStartRes;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.PriorityRunTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The static methods send the requests and store their results. The single instance only merges
 * concurrent ensureInteractionTemplate calls.
 */
public class InteractionTemplateNetLogic {

    /**
     * 获取全量数据
     */
    public static void getInteractionTemplate(final IInteractionTemplateCallback callback){
        aLiYunLog("getInteractionTemplate", "请求全量互动数据接口");
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getInteractionTemplate(OnlineApplication.PROTOCOL_VERSION), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String json) {
                // Parsing and storing run on the CPU task pool so that large template JSON is not
                // handled on the response thread.
                AppTaskServiceMan.getInstance().getCPUTaskService().executeByMultiCpu(new PriorityRunTask(2, "getInteractionTemplate") {
                    @Override
                    public void runTask() {
                        List<InteractionTemplateInfo> interactionTemplateInfoList = GsonUtils.parseJsonArrayWithGson(json, InteractionTemplateInfo.class);
                        dealTemplateData(interactionTemplateInfoList);
                        // Success is posted through the main task service. If parsing yields null,
                        // getTemplateFailed is posted instead.
                        if(interactionTemplateInfoList != null) {
                            AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback != null){
                                        callback.getTemplateSuccess();
                                    }
                                }
                            });
                        } else {
                            AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback != null){
                                        callback.getTemplateFailed();
                                    }
                                }
                            });
                        }
                        aLiYunLog("onResponse full", json);
                    }
                });
            }

            @Override
            public void onErr(Throwable e) {
                aLiYunLog("onErr full", e.toString());
                if(callback != null){
                    callback.getTemplateFailed();
                }

            }
        });
    }

    /**
     * 获取单个数据
     */
    public static void getInteractionTemplate(String actTempId, final IInteractionTemplateCallback callback){
        aLiYunLog("getInteractionTemplate", "请求单个互动数据接口");
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getSingleInteractionTemplate(actTempId, OnlineApplication.PROTOCOL_VERSION), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(final String json) {
                AppTaskServiceMan.getInstance().getCPUTaskService().executeByMultiCpu(new PriorityRunTask(2, "getInteractionTemplate") {
                    @Override
                    public void runTask() {
                        // Unlike the full request, this stores one template. It does not build
                        // childTasks, does not set the containGame flag and does not start course
                        // game resource loading.
                        InteractionTemplateInfo interactionTemplateInfo = GsonUtils.parseJsonWithGson(json, InteractionTemplateInfo.class);
                        dealTemplateData(interactionTemplateInfo);
                        if(interactionTemplateInfo != null) {
                            AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback != null){
                                        callback.getTemplateSuccess();
                                    }
                                }
                            });
                        } else {
                            AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback != null){
                                        callback.getTemplateFailed();
                                    }
                                }
                            });
                        }
                        aLiYunLog("onResponse single", json);
                    }
                });
            }

            @Override
            public void onErr(Throwable e) {
                if(callback != null){
                    callback.getTemplateFailed();
                }
                aLiYunLog("onErr single", e.toString());
            }
        });
    }

    /**
     * 设置模板的GlobalInfo
     */
    public static void dealTemplateData(List<InteractionTemplateInfo> interactionTemplateInfoList){
        // A null list changes nothing. A non-null list, even an empty one, still triggers game
        // resource loading below.
        if(interactionTemplateInfoList != null){
            for (InteractionTemplateInfo interactionTemplateInfo : interactionTemplateInfoList){
                if(interactionTemplateInfo!=null){
                    // Global flags are only ever set to true here, never reset. One matching
                    // template is enough to set each flag.
                    if(TextUtils.equals("interactionGame",interactionTemplateInfo.actType)){
                        AppGlobal.getInstance().setContainGame(true);
                    }

                    InteractionTemplateMapInfo temp = new InteractionTemplateMapInfo();
                    temp.actIndex = interactionTemplateInfo.actIndex;
                    temp.actTempId = interactionTemplateInfo.actTempId;
                    temp.actTime = interactionTemplateInfo.actTime;
                    temp.actType = interactionTemplateInfo.actType;
                    if(interactionTemplateInfo.ext != null) {
                        if(interactionTemplateInfo.ext.queSource != null) {
                            temp.queSource = interactionTemplateInfo.ext.queSource;
                        }
                    }

                    if(TextUtils.equals(temp.actType, "sayItLoudly")){
                        AppGlobal.getInstance().setHaveTargetEncourage(true);
                    }

                    temp.tasks = new HashMap<>();
                    temp.childTasks = new HashMap<>();
                    // Tasks are keyed by queBody.queId, so a later task with the same queId
                    // replaces an earlier one. Tasks without a queBody are dropped.
                    if(interactionTemplateInfo.tasks != null){
                        for (InteractionTemplateInfo.TaskModel taskModel : interactionTemplateInfo.tasks){
                            if(taskModel.queBody!= null) {
                                // The queType on the task is copied onto its body, because the
                                // body is what gets stored.
                                taskModel.queBody.queType = taskModel.queType;
                                temp.tasks.put(taskModel.queBody.queId, taskModel.queBody);
                                // Only "compound" tasks keep their children. Each child is tagged
                                // with its parent's queId and filed under that same key.
                                if (taskModel.childTasks != null && "compound".equals(taskModel.queType)) {
                                    for (int i = 0;i<taskModel.childTasks.size();i++){
                                        taskModel.childTasks.get(i).parentQueId = taskModel.queBody.queId;
                                    }
                                    temp.childTasks.put(taskModel.queBody.queId, taskModel.childTasks);
                                }
                            }
                        }
                    }
                    TemplateStorage.getInstance().saveTemplate(interactionTemplateInfo.actTempId, temp);
                }
            }
            // This runs once, after every template in the list has been saved, so resource loading
            // sees the complete set.
            CourseGameStartRes gameStartRes = (CourseGameStartRes) ARouter.getInstance().build("/online_interact/interaction/coursegame").navigation();
            gameStartRes.startLoadRes(true);
            aLiYunLog("dealTemplateData", "互动全量数据存储到本地");
        }
    }

    public static void dealTemplateData(InteractionTemplateInfo interactionTemplateInfo){
        if(interactionTemplateInfo != null){
            InteractionTemplateMapInfo temp = new InteractionTemplateMapInfo();
            temp.actIndex = interactionTemplateInfo.actIndex;
            temp.actTempId = interactionTemplateInfo.actTempId;
            temp.actTime = interactionTemplateInfo.actTime;
            temp.actType = interactionTemplateInfo.actType;
            if(interactionTemplateInfo.ext != null) {
                if(interactionTemplateInfo.ext.queSource != null) {
                    temp.queSource = interactionTemplateInfo.ext.queSource;
                }
            }
            if(TextUtils.equals(temp.actType, "sayItLoudly")){
                AppGlobal.getInstance().setHaveTargetEncourage(true);
            }
            temp.tasks = new HashMap<>();
            if(interactionTemplateInfo.tasks != null){
                for (InteractionTemplateInfo.TaskModel taskModel : interactionTemplateInfo.tasks){
                    if(taskModel.queBody!= null) {
                        taskModel.queBody.queType = taskModel.queType;
                        temp.tasks.put(taskModel.queBody.queId, taskModel.queBody);
                    }
                }
            }
            TemplateStorage.getInstance().saveTemplate(interactionTemplateInfo.actTempId, temp);
            aLiYunLog("dealTemplateData", "互动单个数据存储到本地");
        }
    }

    public interface IInteractionTemplateCallback{
        void getTemplateSuccess();

        void getTemplateFailed();
    }


    /**
     * Callers waiting for the in-flight full request. They are cleared and then all notified
     * together.
     */
    private ArrayList<IInteractionTemplateCallback> mWaitingCallBack = new ArrayList<>();
    private boolean isLoading = false;


    private InteractionTemplateNetLogic(){

    }

    /**
     * The holder class defers creating the instance until the first getInstance call.
     */
    private static class Holder{
        private static final InteractionTemplateNetLogic INSTANCE = new InteractionTemplateNetLogic();
    }

    public static InteractionTemplateNetLogic getInstance(){
        return Holder.INSTANCE;
    }


    /**
     * A cached template answers at once, on the caller's thread. Otherwise the full template set
     * is requested, not only actTempId.
     */
    public void ensureInteractionTemplate(String actTempId, IInteractionTemplateCallback callback){
        if(TemplateStorage.getInstance().getTemplate(actTempId) != null){
            if(callback != null){
                callback.getTemplateSuccess();
            }
        } else {
            // A null callback is queued as well, but it is skipped when notifying.
            mWaitingCallBack.add(callback);
            // Only one full request runs at a time. Callers arriving while it loads just wait for
            // its result.
            if (!isLoading) {
                isLoading = true;
                getInteractionTemplate(new IInteractionTemplateCallback() {
                    @Override
                    public void getTemplateSuccess() {
                        // The flag is cleared before the waiters are notified. A waiter that calls
                        // ensureInteractionTemplate again can then start a new request.
                        isLoading = false;
                        ArrayList<IInteractionTemplateCallback> callbacks = new ArrayList<>(mWaitingCallBack);
                        mWaitingCallBack.clear();
                        for (IInteractionTemplateCallback callback : callbacks) {
                            if (callback != null) {
                                callback.getTemplateSuccess();
                            }
                        }
                    }

                    @Override
                    public void getTemplateFailed() {
                        isLoading = false;
                        ArrayList<IInteractionTemplateCallback> callbacks = new ArrayList<>(mWaitingCallBack);
                        mWaitingCallBack.clear();
                        for (IInteractionTemplateCallback callback : callbacks) {
                            if (callback != null) {
                                callback.getTemplateFailed();
                            }
                        }
                    }
                });
            }
        }
    }

    private static void aLiYunLog(String subModule, String result){
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "InteractionTemplateNetLogic";
        model.subModule = subModule;
        model.content = result;

        AliyunLogManager.log(model);
    }
}
