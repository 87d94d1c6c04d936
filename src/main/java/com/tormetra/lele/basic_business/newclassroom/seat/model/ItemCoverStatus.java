/*
 * Carries one flag, showCameraCloseCover, which starts false; since the constructor is protected,
 * outside code obtains instances through createdInstance.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

public class ItemCoverStatus {
    public boolean showCameraCloseCover;

    //避免自己创建
    protected ItemCoverStatus() {

    }

    /**
     * 创建方式
     */
    public static ItemCoverStatus createdInstance() {
        return new ItemCoverStatus();
    }

    @Override
    public String toString() {
        return "ItemCoverStatus{" +
                "showCameraCloseCover=" + showCameraCloseCover +
                '}';
    }
}
