/*
 * Closure handed to ToCompleteInfoAspect for startSobotChatEnd. run ignores its own arguments,
 * unpacks the stored parameter, map and join point, calls IntentUtil.startSobotChatEndImpl and
 * returns null.
 */
package com.elbevio.jazhanghui.activity.utils;

import com.elbevio.jazhanghui.activity.mvp.message.model.SobotParamInfo;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartSobotChatEndClosure extends AroundClosure {
    public StartSobotChatEndClosure(Object[] paramsArray) {
        super(paramsArray);
    }

    @Override
    public Object run(Object[] args) {
        Object[] paramsArray = this.state;
        {
            // Indexes 0 to 2 must follow the array order built in IntentUtil.startSobotChatEnd.
            SobotParamInfo param = (SobotParamInfo)paramsArray[0];
            HashMap<String, String> map = (HashMap<String, String>)paramsArray[1];
            JoinPoint joinPoint = (JoinPoint)paramsArray[2];

            IntentUtil.startSobotChatEndImpl(param, map, joinPoint);
            return null;
        }
    }
}
