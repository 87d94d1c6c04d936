/*
 * Holds the English pages' request calls in a single enum instance. Each call builds the
 * EnAnswerApi service for its base address through APIObj, calls one endpoint, and hands the
 * resulting Flowable to NetHelper. A LoadingNetSubscriber then forwards the answer to the caller's
 * NetDialogCallback. The radio calls share classBody for the learner's id and class list, while
 * the course-study call uses its own base address and form fields.
 */
package com.elbevio.english.request;

import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.LoadingNetSubscriber;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.englishtools.utills.bean.CourseStudyHomeUrlBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectChsListenListBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectPassiveListenBean;
import com.elbevio.cloudlearning.englishtools.utills.constant.EnglishConfig;
import com.garrora.xes.app.net.NetHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The English pages' requests (EnAnswerApi), answered through the caller's callback.
 */
public enum AnswerRequst {
    /**
     * The enum's only constant, and the shared instance that callers reach.
     */
    _instance;

    /** Where a course package's study opens, for the class and grade it was opened with. */
    public void queryCourseStudyRouterRequest(String modelId, String classLevelId, String year, String termId,
                                              String gradeGroupId, String gradeId,
                                              NetDialogCallback<CourseStudyHomeUrlBean> callback) {
        // The student id is read from ClUserInfo at call time and sent as the last form field. The
        // empty braces after the subscriber make an anonymous subclass, so its type arguments stay
        // recorded in its generic superclass, as in every call below.
        NetHelper.getInstance().request(
                APIObj.getInstance(EnAnswerApi.class, EnglishConfig.ENGLISH_COURSE_STUDY_URL).queryCourseStudyRouter(
                        modelId, classLevelId, year, termId, gradeGroupId, gradeId, ClUserInfo.getInstance().getStudentId()),
                new LoadingNetSubscriber<BaseResponse<CourseStudyHomeUrlBean>, CourseStudyHomeUrlBean>(callback) {
                });
    }

    /** The radio's composite channels for the given classes. */
    public void queryCompositeChannelRequest(List<EnglishClassBean> classBeanList,
                                             NetDialogCallback<SubjectPassiveListenBean> callback) {
        NetHelper.getInstance().request(
                APIObj.getInstance(EnAnswerApi.class, EnglishConfig.ENGLISH_PASSIVE_BASE_URL)
                        .queryCompositeChannel(classBody(classBeanList)),
                new LoadingNetSubscriber<BaseResponse<SubjectPassiveListenBean>, SubjectPassiveListenBean>(callback) {
                });
    }

    /** A page (pageNum from 1) of the radio's book channels for the given classes. */
    public void queryBookChannelRequest(List<EnglishClassBean> classBeanList, int pageSize, int pageNum,
                                        NetDialogCallback<SubjectPassiveListenBean> callback) {
        // Worked example: the English tab calls this with pageSize 10 and pageNum 1, so the body
        // sent holds studentId, classList, pageNo 1 and pageSize 10.
        Map<String, Object> body = classBody(classBeanList);
        body.put("pageNo", pageNum);
        body.put("pageSize", pageSize);
        NetHelper.getInstance().request(
                APIObj.getInstance(EnAnswerApi.class, EnglishConfig.ENGLISH_PASSIVE_BASE_URL).queryBookChannel(body),
                new LoadingNetSubscriber<BaseResponse<SubjectPassiveListenBean>, SubjectPassiveListenBean>(callback) {
                });
    }

    /** The radio's Chinese listening lists. */
    public void queryChsListenListRequest(NetDialogCallback<List<SubjectChsListenListBean>> callback) {
        // Only the student id is sent, with no class list, unlike the two channel calls.
        NetHelper.getInstance().request(
                APIObj.getInstance(EnAnswerApi.class, EnglishConfig.ENGLISH_PASSIVE_BASE_URL)
                        .queryChsListenList(ClUserInfo.getInstance().getStudentId()),
                new LoadingNetSubscriber<BaseResponse<List<SubjectChsListenListBean>>, List<SubjectChsListenListBean>>(callback) {
                });
    }

    private Map<String, Object> classBody(List<EnglishClassBean> classBeanList) {
        // A fresh map per call lets queryBookChannelRequest add its paging keys without touching
        // another request's body. The class list goes in as the list object itself, for the body
        // converter to serialize.
        Map<String, Object> body = new HashMap<>();
        body.put("studentId", ClUserInfo.getInstance().getStudentId());
        body.put("classList", classBeanList);
        return body;
    }
}
