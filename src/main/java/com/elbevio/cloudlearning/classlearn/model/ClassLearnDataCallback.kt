/*
 * Subclass it for each request and override both methods to receive one typed result.
 */
package com.elbevio.cloudlearning.classlearn.model

/**
 * 内容： 课程学习数据源的回调：一次请求只回一次，成功带非空数据，失败不带详情
 */
abstract class ClassLearnDataCallback<T> {

    abstract fun onDataGetSuccess(data: T)

    abstract fun onDataGetFailed()
}
