/*
 * Holds the outcome of the avatar check; hasAvatar is the flag that CheckResult.isPass reads.
 */
package com.tormetra.lele.classbefore.prepare.model;

/**
 * <B>描述：</B>头像检测结果<br>
 */
public class AvatarResult {
    public boolean resetSetAvatar;
    public boolean hasAvatar;
}
