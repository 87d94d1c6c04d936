/*
 * Abstract base whose subclasses must release the resources held by their views.
 */
package com.tormetra.lele.incentive;

public abstract class AbsIncentiveBaseInstaller {

    /**
     * 释放所有控件中的资源
     */
    public abstract void releaseView();
}
