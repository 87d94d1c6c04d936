/*
 * Static Application slot assigned by InitSubjectImpl.init and null before any assignment.
 */
package com.tormetra.service.constant;

import android.app.Application;

public class BaseCommonService{


    public static Application application;
}
