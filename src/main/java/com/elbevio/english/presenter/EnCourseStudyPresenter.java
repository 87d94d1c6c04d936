/*
 * Drives a course-study entry screen through a chain of network calls, then routes to the page for
 * the chosen module. getClassSubject fetches the class list and merges in-study and ended classes.
 * initClassBeanDate keeps the English ones as class beans and report modules, and
 * reportStudentInfo sends the modules. Whichever way the report ends, the route lookup runs with
 * the constructor's ids. setRouter and jumpToActivity then rewrite the returned module url, fill a
 * Bundle with the keys that page needs and navigate; missing data or failed navigation shows a
 * toast and closes the view's activity.
 */
package com.elbevio.english.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectListBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.CommitStudentInfoModule;
import com.elbevio.cloudlearning.englishtools.utills.bean.CourseStudyHomeUrlBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.request.EnToolsRequest;
import com.elbevio.english.contract.EnCourseStudyContact;
import com.elbevio.english.request.AnswerRequst;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnCourseStudyPresenter implements EnCourseStudyContact.Presenter {

    /**
     * The view supplies the activity that every callback checks; a callback whose activity is null
     * or finishing returns without touching the UI.
     */
    private EnCourseStudyContact.View courseStudy;
    private AppCompatActivity mActivity;
    /**
     * These ids are passed unchanged to the route query; subject is only forwarded to the passive
     * listen list page.
     */
    private String modelId;
    private String classLevelId;
    private String year;
    private String termId;
    private String gradeGroupId;
    private String gradeId;
    private String subject;

    /**
     * Set by setRouter from the route response; modelUrl may be rewritten again inside setRouter
     * and jumpToActivity before navigation.
     */
    private String modelUrl;
    private String resourceId;
    private String resourceName;


    /**
     * Filled by initClassBeanDate and passed as a Serializable only to the spoken island list and
     * listen channel pages.
     */
    private List<EnglishClassBean> classBeanList = new ArrayList<>();

    /**
     * Holds one report module per English class; reportStudentInfo sends it as JSON.
     */
    private List<CommitStudentInfoModule> exerciseCommitModules = new ArrayList<>();

    public EnCourseStudyPresenter(EnCourseStudyContact.View courseStudy, String modelId,
                                  String classLevelId, String year, String termId, String gradeGroupId,
                                  String gradeId, String subject) {
        this.courseStudy = courseStudy;
        // The activity is read once here, so the view must already return it when the presenter is
        // built.
        this.mActivity = this.courseStudy.getActivity();
        this.modelId = modelId;
        this.classLevelId = classLevelId;
        this.year = year;
        this.termId = termId;
        this.gradeGroupId = gradeGroupId;
        this.gradeId = gradeId;
        this.subject = subject;
    }

    private EnCourseStudyPresenter() {
    }


    @Override
    public void getClassSubject() {
        // Starts the chain; a success with no classes closes the screen instead of continuing.
        EnToolsRequest._instance.queryClassSubjectRequest(new NetDialogCallback<ClassSubjectListBean>(mActivity, true, false, true) {
            @Override
            public void onSuccess(ClassSubjectListBean classSubjectListBean) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // In-study classes come first, then ended ones; null or empty lists add nothing,
                // and if both add nothing the screen closes with a fixed message.
                List<ClassSubjectBean> subjectBeanList = new ArrayList<>();
                if (classSubjectListBean != null && classSubjectListBean.getClassMap() != null) {
                    List<ClassSubjectBean> inStudyList = classSubjectListBean.getClassMap().getInStudy();
                    if (inStudyList != null && inStudyList.size() > 0) {
                        subjectBeanList.addAll(inStudyList);
                    }
                    List<ClassSubjectBean> endStudyList = classSubjectListBean.getClassMap().getEndStudy();
                    if (endStudyList != null && endStudyList.size() > 0) {
                        subjectBeanList.addAll(endStudyList);
                    }
                }
                if (subjectBeanList.size() > 0) {
                    initClassBeanDate(subjectBeanList);
                } else {
                    finishActivity("\u73ed\u7ea7\u5217\u8868\u83b7\u53d6\u5931\u8d25");
                }
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // On failure the exception's message is toasted and the view is closed.
                ToastUtil.showToastShort(BcmptInitor.context, e.getMessage());
                courseStudy.finishActivity();
            }
        });
    }

    private void initClassBeanDate(List<ClassSubjectBean> subjectBeanList) {
        // Only subjects whose ipsSubject equals ENGLISH ignoring case are kept, so "english"
        // matches while null or empty values are skipped.
        classBeanList.clear();
        for (ClassSubjectBean itemBean : subjectBeanList) {
            if (!TextUtils.isEmpty(itemBean.getIpsSubject()) && itemBean.getIpsSubject().equalsIgnoreCase("ENGLISH")) {
                // Written to the user singleton for every match, so the last English class's grade
                // type is the one kept.
                ClUserInfo.getInstance().setGradeType(String.valueOf(itemBean.getGradeType()));
                EnglishClassBean englishClassBean = new EnglishClassBean();
                englishClassBean.cityCode = itemBean.getCityCode();
                englishClassBean.classLevelId = itemBean.getClasslevelId();
                englishClassBean.gradeId = itemBean.getGradeId();
                englishClassBean.termId = itemBean.getTermId();
                englishClassBean.year = itemBean.getYear();
                classBeanList.add(englishClassBean);

                CommitStudentInfoModule commitModule = new CommitStudentInfoModule();
                commitModule.cityCode = itemBean.getCityCode();
                commitModule.classLevelId = itemBean.getClasslevelId();
                commitModule.gradeId = itemBean.getGradeId();
                commitModule.termId = itemBean.getTermId();
                commitModule.year = itemBean.getYear();
                // Each module is tagged with the current user's student id.
                commitModule.stuId = ClUserInfo.getInstance().getStudentId();
                exerciseCommitModules.add(commitModule);
            }
        }
        // Runs even when no class matched, in which case the JSON is an empty array.
        reportStudentInfo(exerciseCommitModules);
    }

    private void reportStudentInfo(List<CommitStudentInfoModule> infoModules) {
        String listString = GsonHelper.getGson().toJson(infoModules);
        // Both outcomes continue to the route query, so a failed report does not stop the flow.
        EnToolsRequest._instance.commitStudentInfoRequest(listString, new NetDialogCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                queryCourseStudyRouterRequest();
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                queryCourseStudyRouterRequest();
            }
        });
    }


    /**
     * Queries the route into a course package.
     */
    private void queryCourseStudyRouterRequest() {
        // Uses the ids given to the constructor, not values from the class list.
        AnswerRequst._instance.queryCourseStudyRouterRequest(modelId, classLevelId, year, termId, gradeGroupId,
                gradeId, new NetDialogCallback<CourseStudyHomeUrlBean>() {
                    @Override
                    public void onSuccess(CourseStudyHomeUrlBean bean) {
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        setRouter(bean);
                    }

                    @Override
                    public void onError(ClHttpException e, String msg) {
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        // A failed lookup closes the screen with the exception's message.
                        finishActivity(e.getMessage());
                    }
                });

    }


    // Maps the returned module url to a page and the bundle keys it needs
    private void setRouter(CourseStudyHomeUrlBean bean) {
        // Stored in fields because jumpToActivity reads them after setRouter picks the bundle
        // keys.
        modelUrl = bean.getModelUrl();
        resourceId = bean.getResourceId();
        resourceName = bean.getResourceName();
        // A null url becomes "" because a switch on a null String throws; "" reaches the default
        // branch and closes the screen.
        switch (modelUrl == null ? "" : modelUrl) {
            case "/enAnswer/englishExerciseListActivity":
            case "/englishABCTime/libraryHomeActivity":
            case "/enAnswer/passiveListenListActivity":
            case "/mine/minesamplereels":
                jumpToActivity("", "");
                break;
            // These two module urls are swapped for H5 pages before navigation and need no extra
            // keys.
            case "/enAnswer/spokenIslandListActivity":
                modelUrl = "/englishVue/SpokenIsLandH5Activity";
                jumpToActivity("", "");
                break;
            case "/englishListenOral/ListenOralHomeActivity":
                modelUrl = "/englishVue/CloudListeningSpeakingH5Activity";
                jumpToActivity("", "");
                break;
            // The listen channel page needs resourceId under the key channelId; jumpToActivity
            // then adds classBeanList and jumpFromCourse.
            case "/englishPassiveListen/listenChanelActivity":
                jumpToActivity("channelId", "");
                break;
            // Needs both resourceId and resourceName; jumpToActivity then swaps the url for the
            // spoken island H5 page.
            case "/englishSpokenIsland/SpokenIslandHomeActivity":
                jumpToActivity("resourceId", "resourceName");
                break;
            // This module is handed back to the view and no navigation happens here.
            case "/englishSelfConsolidate/MiddlePageActivity":
                courseStudy.initSelfPresenter();
                break;
            // Needs resourceId as exerciseId; jumpToActivity also adds it as eId and swaps the url
            // for the workbook H5 page.
            case "/enAnswer/englishExercise":
                jumpToActivity("exerciseId", "");
                break;
            default:
                // An unknown url is opened only when it is non-empty and no resource id or name
                // came back; for example "/x/y" with resourceId "12" closes the screen, while
                // "/x/y" with both empty navigates to "/x/y".
                if (TextUtils.isEmpty(modelUrl) || !TextUtils.isEmpty(resourceId) || !TextUtils.isEmpty(resourceName)) {
                    finishActivity("\u624b\u673a\u6682\u4e0d\u652f\u6301\u8be5\u529f\u80fd\uff0c\u8bf7\u524d\u53bbiPad\u4f7f\u7528\u5427\uff5e");
                    return;
                } else {
                    jumpToActivity("", "");
                }
                break;
        }
    }

    /**
     * Each argument names a bundle key, and an empty key means that value is not needed. A
     * non-empty key whose value is empty closes the screen with a fixed message before anything is
     * sent.
     */
    private void jumpToActivity(String resourceIdKey, String resourceNameKey) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(resourceIdKey)) {
            if (!TextUtils.isEmpty(resourceId)) {
                bundle.putString(resourceIdKey, resourceId);
            } else {
                finishActivity("\u53c2\u6570\u5f02\u5e38");
                return;
            }

        }
        if (!TextUtils.isEmpty(resourceNameKey)) {
            if (!TextUtils.isEmpty(resourceName)) {
                bundle.putString(resourceNameKey, resourceName);
            } else {
                finishActivity("\u53c2\u6570\u5f02\u5e38");
                return;
            }
        }
        // modelUrl cannot be null here, because setRouter only calls this with a listed url or a
        // non-empty default one.
        switch (modelUrl) {
            case "/enAnswer/spokenIslandListActivity":
            case "/englishPassiveListen/listenChanelActivity":
                if (classBeanList.size() > 0) {
                    bundle.putSerializable("classBeanList", (Serializable) classBeanList);
                } else {
                    finishActivity("\u5e74\u7ea7\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                    return;
                }
                break;
            // The list page asked for no id, so eId may carry an empty or null resourceId.
            case "/enAnswer/englishExerciseListActivity":
            case "/enAnswer/englishExercise":
                modelUrl = "/englishVue/WorkbookH5Activity";
                bundle.putString("eId", resourceId);
                break;

            case "/englishSpokenIsland/SpokenIslandHomeActivity":
                modelUrl = "/englishVue/SpokenIsLandH5Activity";
                break;
        }

        // This switch sees the url after the rewrites above, so the exercise pages, now the
        // workbook H5 url, match neither case.
        switch (modelUrl) {
            case "/englishPassiveListen/listenChanelActivity":
                bundle.putBoolean("jumpFromCourse", true);
                break;
            case "/enAnswer/passiveListenListActivity":
                bundle.putString("subject", subject);
                bundle.putBoolean("jumpFromCourse", true);
                break;
        }

        if (TextUtils.isEmpty(modelUrl)) {
            finishActivity("\u624b\u673a\u6682\u4e0d\u652f\u6301\u8be5\u529f\u80fd\uff0c\u8bf7\u524d\u53bbiPad\u4f7f\u7528\u5427\uff5e");
            return;
        }

        // Navigates from the activity with the built bundle. onLost, when no page is registered
        // for the path, and onInterrupt both close the screen with a fixed message. onFound and
        // onArrival do nothing.
        RouteManager.build(modelUrl)
                .with(bundle)
                .navigation(mActivity, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        finishActivity("\u624b\u673a\u6682\u4e0d\u652f\u6301\u8be5\u529f\u80fd\uff0c\u8bf7\u524d\u53bbiPad\u4f7f\u7528\u5427\uff5e");
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        finishActivity("\u624b\u673a\u6682\u4e0d\u652f\u6301\u8be5\u529f\u80fd\uff0c\u8bf7\u524d\u53bbiPad\u4f7f\u7528\u5427\uff5e");
                    }
                });

    }


    /**
     * Used for every failure after the class list loads; the toast is shown before the view is
     * asked to close, and the close is skipped when the view is null.
     */
    private void finishActivity(String msg) {
        showError(msg);
        if (courseStudy != null) {
            courseStudy.finishActivity();
        }
    }

    /**
     * Hides the loading view and shows the message as a toast.
     */
    private void showError(String content) {
        // Hides the loading view shown for mActivity, then toasts through the application context,
        // not the activity.
        LoadingHelper.getInstance().hideLoading(mActivity);
        ToastUtil.showToastShort(BcmptInitor.context, content);
    }
}
