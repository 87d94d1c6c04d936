package com.garrora.xol.newclass.interact.newquestion.util;

/**
 * Guards against repeated taps: isFastClick is true for a tap that follows the last accepted one
 * too closely. The tree holds it in this package as {@link ClickUtil}; this is that guard under
 * the name its callers import.
 */
public class ClickUtils extends ClickUtil {
}
