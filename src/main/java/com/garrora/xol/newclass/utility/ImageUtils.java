package com.garrora.xol.newclass.utility;

/**
 * The classroom's image helper. The tree holds its twin as lele's
 * {@code com.tormetra.lele.basic_business.online.utility.ImageUtils} (view2Bitmap draws a view into a
 * bitmap of its size); this class is that helper under the classroom's package.
 */
public class ImageUtils extends com.tormetra.lele.basic_business.online.utility.ImageUtils {
}
