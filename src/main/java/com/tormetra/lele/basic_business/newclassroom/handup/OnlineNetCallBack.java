/*
 * Receives a report's reply or error, tagged with the option that was sent.
 */
package com.tormetra.lele.basic_business.newclassroom.handup;

public abstract class OnlineNetCallBack<T> {

    public abstract void onSuccess(T t, String option);

    public abstract void onError(Throwable throwable, String option);

}
