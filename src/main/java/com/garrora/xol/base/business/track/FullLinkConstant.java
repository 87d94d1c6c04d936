package com.garrora.xol.base.business.track;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constant holders. Fields of an annotation type are implicitly public static final.
 */
public class FullLinkConstant {

    /**
     * SOURCE retention drops these annotations from the class files; only the constants are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceBrandName{
        String TALIH_PD1 = "TALIH-PD1 alps";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventName{
        String CLASS_CHECK_PUBNET = "class_check_pubnet";
        String WEB_CHECK_PUBNET = "web_check_pubnet";
        String BADNET_REPORT = "badnet_report";
    }

}
