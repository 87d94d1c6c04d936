/*
 * Each method here wraps one ClassLearnRequest query in a NetDialogCallback and passes the outcome
 * to a ClassLearnDataCallback. On success the parsed result is unwrapped and handed on. Any error
 * becomes a bare onDataGetFailed, with the exception and message dropped. The class holds no
 * fields, so its methods can be called in any order.
 */
package com.elbevio.cloudlearning.classlearn.model

import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback
import com.elbevio.cloudlearning.classlearn.bean.ClassIdBean
import com.elbevio.cloudlearning.classlearn.bean.ClassInfoBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean
import com.elbevio.cloudlearning.classlearn.request.ClassLearnRequest

/**
 * 内容： 课程学习数据源
 */

class ClassLearnDataSource{

    fun getClassId(registId: String,callback: ClassLearnDataCallback<ClassIdBean>){
        // The result arrives later through this anonymous callback, so getClassId returns before
        // any data exists.
        ClassLearnRequest.queryClassIdByRegistId(registId,object : NetDialogCallback<ClassIdBean>(){

            override fun onSuccess(t: ClassIdBean?) {
                // A null result fires neither callback, so the caller gets no success and no
                // failure.
                t?.let {
                    callback.onDataGetSuccess(it)
                }
            }

            // Both error details are discarded, so callers cannot tell one kind of failure from
            // another.
            override fun onError(clHttpException: ClHttpException?, failureString: String?) {
                callback.onDataGetFailed()
            }

        })
    }

    fun getClassInfo(classId:String,useCache:Boolean,registType: String,callback: ClassLearnDataCallback<ClassInfoBean>){
        ClassLearnRequest.queryClassInfo(classId,registType,object : NetDialogCallback<ClassInfoBean>(){

            override fun onSuccess(t: ClassInfoBean?) {
                t?.let {
                    callback.onDataGetSuccess(it)
                }
            }

            override fun onError(clHttpException: ClHttpException?, failureString: String?) {
                callback.onDataGetFailed()
            }
        })
    }

    fun getCourseList(classId:String,useCache: Boolean, registType: String ,callback: ClassLearnDataCallback<List<CourseCardBean>>){
        ClassLearnRequest.queryLessons(classId,registType,object : NetDialogCallback<ArrayList<CourseCardBean>>(){

            // The ArrayList from the request is passed on as a List, because the caller's callback
            // is typed on List<CourseCardBean>.
            override fun onSuccess(t: ArrayList<CourseCardBean>?) {
                t?.let {
                    callback.onDataGetSuccess(it)
                }
            }

            override fun onError(clHttpException: ClHttpException?, failureString: String?) {
                callback.onDataGetFailed()
            }
        })
    }

    /**
     * 获取课程详情列表
     */
    fun getTaskCategoryList(studentId:String,curriculumId:String,curriculumNo: String,registId:String,source:Int,studentUid:String,classId:String,registClassId: String,lessonType:String,useCache: Boolean,registType:String,callback: ClassLearnDataCallback<ArrayList<CourseLessonDetailBean>>){
        // Arguments are passed in the order they are received. Swapping two of the String ids
        // would still compile but would send the wrong values to the request.
        ClassLearnRequest.queryLessonDetail(studentId,curriculumId,curriculumNo,registId,source,studentUid,classId,registClassId,lessonType,registType, object : NetDialogCallback<ArrayList<CourseLessonDetailBean>>(){

            override fun onSuccess(t: ArrayList<CourseLessonDetailBean>?) {
                t?.let {
                    callback.onDataGetSuccess(it)
                }
            }

            override fun onError(clHttpException: ClHttpException?, failureString: String?) {
                callback.onDataGetFailed()
            }
        })
    }

}
