/*
 * Shared constants for the two shielding modes and the key name for the sign-origin flag.
 */
package com.tormetra.lele.lib_base.business.global;

public class UserConstant {
    public static final int SHIELD_ONESELT            = 1;      //屏蔽自己
    public static final int SHIELD_ONESELT_OTHER    = -1;     //屏蔽自己及以外的其他人
    public static final String ONLINE_IS_SIGN_KEY        = "online_is_from_sign";

}
