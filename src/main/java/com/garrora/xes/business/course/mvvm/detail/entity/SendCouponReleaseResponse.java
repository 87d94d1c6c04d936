/*
 * Holds a release number plus two private counts, count and actualCount.
 */
package com.garrora.xes.business.course.mvvm.detail.entity;

import java.io.Serializable;

public class SendCouponReleaseResponse implements Serializable {

    private String releaseNumber;
    private int count;
    private int actualCount;
}
