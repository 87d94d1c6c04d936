/*
 * Collects the three class-phase strings inside a source-retention annotation. The annotation
 * marker is dropped at compile time, but the constants stay usable as plain strings.
 */
package com.garrora.xol.base.business.global;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description： 客户运营或上课中接口状态
 */
public class RetentionStatus {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClassStatus {
        String classBefore = "classBefore";
        String classAfter = "classAfter";
        String classMid = "classMid";
    }
}
