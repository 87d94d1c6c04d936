package com.garrora.xol.base.business.eyesprotect;

/**
 * The classroom's eye-protection switch (kept in the app's preferences) and its colour on a
 * screen. The tree holds its twin as lele's
 * {@code com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil}; this class is that
 * switch under the classroom's package.
 */
public class EyesProtectUtil extends com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil {
}
