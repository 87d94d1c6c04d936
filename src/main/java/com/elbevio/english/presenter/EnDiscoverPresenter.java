/*
 * Turns a route path plus resource fields into one navigation, then closes the host screen.
 * Construction alone starts the flow: setRouter branches on modelUrl and either routes at once or
 * first loads the student's class list. After the classes load, initClassBeanDate routes directly
 * or uploads student info through reportStudentInfo and then calls jumpExercise. Each branch ends
 * in jumpToActivity or jumpH5, which build a Bundle and navigate through RouteManager. modelUrl is
 * rewritten to H5 targets along the way, and classBeanList, exerciseCommitModules and
 * isNeedFinishAudio carry state between the asynchronous steps.
 */
package com.elbevio.english.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.EventDiscoverFMBean;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectListBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.CommitStudentInfoModule;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.request.EnToolsRequest;
import com.elbevio.cloudlearning.subjectivequestion.constant.EngPicBookConstant;
import com.elbevio.english.R;
import com.elbevio.english.contract.EnDiscoverContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnDiscoverPresenter implements EnDiscoverContact.Presenter {

    /**
     * Kept private so that an instance cannot exist without a view, because every routing branch
     * reports back through discoverView and reads its activity.
     */
    private EnDiscoverPresenter(){}

    /**
     * All fields are assigned before setRouter runs, because the routing reads them at once. Field
     * initializers such as classBeanList also run before this body, so the lists are ready when
     * routing starts.
     */
    public EnDiscoverPresenter(EnDiscoverContact.View view, String modelUrl, String resourceId, String resourceName, int resourcePrice, int resourceLock, String subject, String audioId, int examType) {
        this.discoverView = view;
        this.mActivity = view.getActivity();
        this.modelUrl = modelUrl;
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.resourcePrice = resourcePrice;
        this.resourceLock = resourceLock;
        this.subject = subject;
        this.audioId = audioId;
        this.examType = examType;
        setRouter();
    }

    private EnDiscoverContact.View discoverView;
    private AppCompatActivity mActivity;
    private String modelUrl;
    private String resourceId;
    private String resourceName;
    private String subject;
    private String audioId;
    private int resourcePrice;
    private int resourceLock;
    /**
     * Rebuilt from the English classes on each class query and passed as a Serializable
     * "classBeanList" extra to the passive listen and spoken island screens.
     */
    private List<EnglishClassBean> classBeanList = new ArrayList<>();
    /**
     * When true, a successful arrival also posts an EventDiscoverFMBean on the default EventBus.
     */
    private boolean isNeedFinishAudio = false;
    /**
     * Holds one upload entry per English class and is filled only when the class query is made for
     * the exercise routes.
     */
    private List<CommitStudentInfoModule> exerciseCommitModules = new ArrayList<>();
    private int examType;

    /**
     * Each case routes at once, routes after a class query, or swaps modelUrl for an H5 path
     * before routing; unknown paths go to defaultJump.
     */
    private void setRouter(){

        switch (modelUrl){
            case "/enAnswer/BookAudioActivity":
                isNeedFinishAudio = true;
                jumpToActivity("", "title", "");
                break;
            case "/englishListenOral/ListenOralMiddleActivity":
                jumpToActivity("listenType", "title", "");
                break;
            case "/englishSelfConsolidate/MiddlePageActivity"://英语自我巩固 页面
                //中间页的入参 可能为空
                if(TextUtils.isEmpty(resourceId)){
                    // The middle page still needs its "type" extra, so an empty id becomes "0" and
                    // passes the empty check in jumpToActivity.
                    resourceId = "0";
                }
                jumpToActivity("type", "", "");
                break;
            case "/englishPassiveListen/listenChanelActivity"://英语听读频道 页面
            case "/enAnswer/passiveListenListActivity"://云听说被动听 列表页
                isNeedFinishAudio = true;
                // Both calls in this method pass isPassive as false, so an empty class list still
                // goes on to initClassBeanDate instead of closing the screen.
                getClassSubject(false, false);
                break;
            case "/enAnswer/englishExerciseListActivity"://作业列表，需要先提交学生信息
            case "/enAnswer/englishExercise"://答题页面，需要先提交学生信息
                // The second argument makes initClassBeanDate collect upload entries, so
                // reportStudentInfo runs before the exercise page opens.
                getClassSubject(false, true);
                break;
            case "/englishPassiveListen/listenListActivity"://英语听读课程列表 页面
                isNeedFinishAudio = true;
                jumpToActivity("", "", "");
                break;
            case "/englishABCTime/libraryHomeActivity"://英语分级绘本我的书架
                jumpToActivity("", "", "");
                break;
            case "/enAnswer/spokenIslandListActivity"://口语岛
                // This path is replaced before the jump, so jumpH5 builds no extras and navigates
                // straight to the H5 spoken island page.
                modelUrl = "/englishVue/SpokenIsLandH5Activity";
                jumpH5("", "", "");
                break;
            case "/englishSpokenIsland/SpokenIslandHomeActivity"://口语岛
                jumpToActivity("resourceId", "resourceName", "");
                break;
            case "/englishABCTime/libraryIntroActivity"://英语分级绘本
                getClassSubject(false, false);
                break;
            case "/englishListenOral/ListenOralHomeActivity"://云听说入口
                // After this rewrite, the switch in jumpToActivity matches the new path and adds
                // the examType extra.
                modelUrl = "/englishVue/CloudListeningSpeakingH5Activity";
                jumpToActivity("", "", "");
                break;
            case "/englishTools/NormalWebViewActivity"://h5页面
                jumpToActivity("phoneUrl", "", "");
                break;

            default:
                defaultJump();
                break;

        }

    }

    /**
     * The request result is handled asynchronously; success hands the merged class list to
     * initClassBeanDate and failure closes the screen with the exception message.
     */
    private void getClassSubject(final boolean isPassive, final boolean isNeedExerciseReport){

        EnToolsRequest._instance.queryClassSubjectRequest(new NetDialogCallback<ClassSubjectListBean>(mActivity, true, false, true) {
            @Override
            public void onSuccess(ClassSubjectListBean response) {

                // The host may have closed while the request ran; returning here avoids touching a
                // finishing activity.
                if(mActivity == null || mActivity.isFinishing()){
                    return;
                }
                //获取正常在学班级信息
                List<ClassSubjectBean> classSubjectListBeans = new ArrayList<>();
                // Classes still in study come first and ended classes second, so later per-class
                // steps see them in that order.
                if (response != null && response.getClassMap() != null) {//班级信息获取成功
                    List<ClassSubjectBean> toBeStartOrInStudy = response.getClassMap().getInStudy();  //在学的班级加上
                    if (toBeStartOrInStudy != null && toBeStartOrInStudy.size() > 0) {
                        // Writes shared static state that other code can read: 1 when any in-study
                        // class exists and 0 otherwise, including when the list is empty.
                        EngPicBookConstant.isInStudyMiddleSchool = 1;
                        classSubjectListBeans.addAll(toBeStartOrInStudy);
                    } else {
                        EngPicBookConstant.isInStudyMiddleSchool = 0;
                    }
                    List<ClassSubjectBean> endStudy = response.getClassMap().getEndStudy();//已结课的班级加上
                    if (endStudy != null && endStudy.size() > 0) {
                        classSubjectListBeans.addAll(endStudy);
                    }

                }
                // The screen closes only when no classes came back and isPassive is true;
                // otherwise processing continues even with an empty list.
                if(classSubjectListBeans.size() <= 0 && isPassive){//未获取到被动听数据的，提示获取数据失败
                    if(discoverView != null){
                        discoverView.finishActivity(mActivity.getResources().getString(R.string.en_class_info_failure));
                    }
                } else {
                    initClassBeanDate(classSubjectListBeans, isNeedExerciseReport);
                }

            }

            @Override
            public void onError(ClHttpException e, String responseMessage) {

                if(mActivity == null || mActivity.isFinishing()){
                    return;
                }
                if(discoverView != null){
                    // The exception's message is shown as the reason the screen closes.
                    discoverView.finishActivity(e.getMessage());
                }
            }
        });
    }

    /**
     * Picks the English classes out of the merged list, then routes on modelUrl with the data
     * those classes supply.
     */
    private void initClassBeanDate(List<ClassSubjectBean> classSubjectListBeans, boolean isNeedExerciseReport){
        // Cleared on each call so a repeated query does not duplicate entries.
        classBeanList.clear();
        for (ClassSubjectBean classSubjectListBean : classSubjectListBeans) {
            // Only subjects equal to ENGLISH, ignoring case, are used. The shared grade type is
            // overwritten for each match, so the last match wins: with one in-study and one ended
            // English class, the ended class's grade type remains.
            if (!TextUtils.isEmpty(classSubjectListBean.getIpsSubject()) && classSubjectListBean.getIpsSubject().equalsIgnoreCase("ENGLISH")) {
                //更新 gradeType
                ClUserInfo.getInstance().setGradeType(String.valueOf(classSubjectListBean.getGradeType()));

                //获取对应英语班级Id
                EnglishClassBean bean = new EnglishClassBean();
                bean.cityCode = classSubjectListBean.getCityCode();
                bean.classLevelId = classSubjectListBean.getClasslevelId();
                bean.gradeId = classSubjectListBean.getGradeId();
                bean.termId = classSubjectListBean.getTermId();
                bean.year = classSubjectListBean.getYear();
                classBeanList.add(bean);

                // Each entry repeats the class fields and adds the current student id, giving the
                // payload that reportStudentInfo serializes.
                if(isNeedExerciseReport){//作业接口提交信息，需求提交信息放到集合中
                    CommitStudentInfoModule module = new CommitStudentInfoModule();
                    module.cityCode = classSubjectListBean.getCityCode();
                    module.classLevelId = classSubjectListBean.getClasslevelId();
                    module.gradeId = classSubjectListBean.getGradeId();
                    module.termId = classSubjectListBean.getTermId();
                    module.year = classSubjectListBean.getYear();
                    module.stuId = ClUserInfo.getInstance().getStudentId();
                    exerciseCommitModules.add(module);
                }
            }
        }
        // The exercise paths wait for the upload; the others navigate now with the class data or
        // the resource fields.
        switch (modelUrl){
            case "/englishPassiveListen/listenChanelActivity":
                jumpToActivity("channelId", "", "");
                break;
            case "/enAnswer/englishExerciseListActivity"://作业列表，需要先提交学生信息
            case "/enAnswer/englishExercise"://答题页面，需要先提交学生信息
                reportStudentInfo(exerciseCommitModules);
                break;
            case "/enAnswer/spokenIslandListActivity":
            case "/enAnswer/passiveListenListActivity"://云听说被动听 列表页
                jumpToActivity("", "", "");
                break;
            case "/englishSpokenIsland/SpokenIslandHomeActivity":
                jumpToActivity("resourceId", "resourceName", "");
                break;
            case "/englishABCTime/libraryIntroActivity"://英语分级绘本
                // Sends resourceId as "libraryId" and resourcePrice as "price"; the switch in
                // jumpToActivity then adds the lock state and a "cover" jump type.
                jumpToActivity("libraryId", "", "price");
                break;

            default:
                defaultJump();
                break;

        }

    }

    /**
     * The list is sent as one JSON string. Success and failure both continue to jumpExercise, so a
     * failed upload does not block the exercise page.
     */
    private void reportStudentInfo(List<CommitStudentInfoModule> list){
        String moduleStr = GsonHelper.getGson().toJson(list);
        EnToolsRequest._instance.commitStudentInfoRequest(moduleStr, new NetDialogCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                if(mActivity != null && !mActivity.isFinishing()){
                    jumpExercise();
                }
            }

            @Override
            public void onError(ClHttpException e, String responseMessage) {
                if(mActivity == null || mActivity.isFinishing()){
                    return;
                }
                jumpExercise();
            }
        });
    }

    /**
     * Both exercise paths lead to the same H5 workbook route; only the answer page adds the
     * "exerciseId" extra. Other paths fall through with no navigation.
     */
    private void jumpExercise(){
        switch (modelUrl){
            case "/enAnswer/englishExerciseListActivity"://作业列表 跳转h5
                modelUrl = "/englishVue/WorkbookH5Activity";
                jumpToActivity("", "", "");
                break;
            case "/enAnswer/englishExercise"://答题页面 跳转h5
                modelUrl = "/englishVue/WorkbookH5Activity";
                jumpToActivity("exerciseId", "", "");
                break;
        }
    }

    /**
     * Routes without extras only when a path exists and both resourceId and resourceName are
     * empty. If either one is set, or the path is empty, the screen closes with the ent_use_ipad
     * message instead.
     */
    private void defaultJump(){
        if(TextUtils.isEmpty(modelUrl) || !TextUtils.isEmpty(resourceId) || !TextUtils.isEmpty(resourceName)){
            if(discoverView != null){
                discoverView.finishActivity(mActivity.getResources().getString(R.string.ent_use_ipad));
            }
            return;
        }
        jumpToActivity("", "", "");
    }

    /**
     * Each non-empty key names an extra: keyId carries resourceId, keyName carries resourceName,
     * and price carries resourcePrice as an int. A required value that is empty closes the screen
     * with en_param_error before navigating.
     */
    private void jumpToActivity(String keyId, String keyName, String price){

        if(TextUtils.isEmpty(modelUrl)){
            if(discoverView != null){
                discoverView.finishActivity(mActivity.getResources().getString(R.string.ent_use_ipad));
                return;
            }
        }

        // Built fresh on each call, so extras from an earlier call never carry over.
        Bundle bundle = new Bundle();

        if(!TextUtils.isEmpty(keyId)){
            if(discoverView != null){
                if(TextUtils.isEmpty(resourceId)){
                    discoverView.finishActivity(mActivity.getResources().getString(R.string.en_param_error));
                    return;
                }
                bundle.putString(keyId, resourceId);
            }
        }
        if(!TextUtils.isEmpty(keyName)){
            if(discoverView != null){
                if(TextUtils.isEmpty(resourceName)){
                    discoverView.finishActivity(mActivity.getResources().getString(R.string.en_param_error));
                    return;
                }
                bundle.putString(keyName, resourceName);
            }
        }
        // Price is not checked, so a zero price is still sent.
        if(!TextUtils.isEmpty(price)){
            if(discoverView != null){

                bundle.putInt(price, resourcePrice);
            }
        }

        // Adds path-specific extras and can swap the route for an H5 target. This runs after the
        // key checks, so any rewrite here affects only the final navigation.
        switch (modelUrl){
            // With no break, the passive list page adds "subject" and then also gets the channel
            // page's "jumpFromCourse" flag and class list.
            case "/enAnswer/passiveListenListActivity":
                bundle.putString("subject", subject);
            case "/englishPassiveListen/listenChanelActivity":
                bundle.putBoolean("jumpFromCourse", true);
                bundle.putSerializable("classBeanList", (Serializable) classBeanList);
                break;
            // This page needs "listenListId". "targetAudioId" and the "jumpFromLibrary" flag are
            // added only when audioId is also present; without an id the screen closes and nothing
            // navigates.
            case "/englishPassiveListen/listenListActivity":
                bundle.putString("subtitle", resourceName);
                bundle.putBoolean("jumpFromCourse", true);
                if(!TextUtils.isEmpty(resourceId)){
                    bundle.putString("listenListId", resourceId);
                    if(!TextUtils.isEmpty(audioId)){
                        bundle.putString("targetAudioId", audioId);
                        bundle.putBoolean("jumpFromLibrary", true);
                    }
                } else {
                    if(discoverView != null){
                        discoverView.finishActivity(mActivity.getResources().getString(R.string.en_param_error));
                    }
                    return;
                }
                break;
            // The bookshelf opens the H5 library in "home" mode, while libraryIntroActivity below
            // opens it in "cover" mode with the lock value.
            case "/englishABCTime/libraryHomeActivity":
                modelUrl = "/englishVue/EngLibraryH5Activity";
                bundle.putString("jumpType", "home");
                break;
            case "/enAnswer/spokenIslandListActivity":
                bundle.putSerializable("classBeanList", (Serializable) classBeanList);
                break;
            case "/englishSpokenIsland/SpokenIslandHomeActivity"://口语岛 跳转到h5
                modelUrl = "/englishVue/SpokenIsLandH5Activity";

                break;
            case "/englishABCTime/libraryIntroActivity"://入参 libraryId
                modelUrl = "/englishVue/EngLibraryH5Activity";
                bundle.putInt("lock", resourceLock);
                bundle.putString("jumpType", "cover");

                break;
            // Reached from setRouter's ListenOralHomeActivity case, which rewrites modelUrl to
            // this path before calling.
            case "/englishVue/CloudListeningSpeakingH5Activity":
                bundle.putInt("examType", examType);
                break;

        }

        // Navigation uses the possibly rewritten modelUrl. The callbacks close this screen either
        // way: with ent_use_ipad when the route is lost or interrupted, or plainly on arrival.
        RouteManager.build(modelUrl).with(bundle).navigation(mActivity, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {
                if(discoverView != null){
                    discoverView.finishActivity(mActivity.getResources().getString(R.string.ent_use_ipad));
                }
            }

            // Closing only on arrival keeps the screen open until the target has actually started.
            @Override
            public void onArrival(Postcard postcard) {
                if(discoverView != null){
                    discoverView.finishActivity();
                }
                // playState is set to 1 on the posted event for the routes that set
                // isNeedFinishAudio.
                if(isNeedFinishAudio){
                    EventDiscoverFMBean fmBean = new EventDiscoverFMBean();
                    fmBean.playState = 1;
                    EventBus.getDefault().post(fmBean);
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                if(discoverView != null){
                    discoverView.finishActivity(mActivity.getResources().getString(R.string.ent_use_ipad));
                }
            }
        });
    }

    /**
     * Works like jumpToActivity's key checks and callbacks but adds no path-specific extras and
     * never rewrites modelUrl; setRouter uses it only for the spoken island list.
     */
    private void jumpH5(String keyId, String keyName, String price){

        if(TextUtils.isEmpty(modelUrl)){
            if(discoverView != null){
                discoverView.finishActivity(mActivity.getResources().getString(R.string.ent_use_ipad));
                return;
            }
        }

        Bundle bundle = new Bundle();

        if(!TextUtils.isEmpty(keyId)){
            if(discoverView != null){
                if(TextUtils.isEmpty(resourceId)){
                    discoverView.finishActivity(mActivity.getResources().getString(R.string.en_param_error));
                    return;
                }
                bundle.putString(keyId, resourceId);
            }
        }
        if(!TextUtils.isEmpty(keyName)){
            if(discoverView != null){
                if(TextUtils.isEmpty(resourceName)){
                    discoverView.finishActivity(mActivity.getResources().getString(R.string.en_param_error));
                    return;
                }
                bundle.putString(keyName, resourceName);
            }
        }
        if(!TextUtils.isEmpty(price)){
            if(discoverView != null){
                bundle.putInt(price, resourcePrice);
            }
        }

        RouteManager.build(modelUrl).with(bundle).navigation(mActivity, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {
                if(discoverView != null){
                    discoverView.finishActivity(mActivity.getResources().getString(R.string.ent_use_ipad));
                }
            }

            @Override
            public void onArrival(Postcard postcard) {
                if(discoverView != null){
                    discoverView.finishActivity();
                }
                if(isNeedFinishAudio){
                    EventDiscoverFMBean fmBean = new EventDiscoverFMBean();
                    fmBean.playState = 1;
                    EventBus.getDefault().post(fmBean);
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                if(discoverView != null){
                    discoverView.finishActivity(mActivity.getResources().getString(R.string.ent_use_ipad));
                }
            }
        });
    }
}
