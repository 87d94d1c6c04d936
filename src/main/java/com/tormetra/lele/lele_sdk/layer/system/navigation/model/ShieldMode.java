/*
 * A plain holder for one shielded student and the shield type, both as strings.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.model;

public class ShieldMode {
    //被屏蔽学生uid
    public String userId;
    public String shieldType;
}
