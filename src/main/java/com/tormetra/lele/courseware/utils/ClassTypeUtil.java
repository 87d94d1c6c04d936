/*
 * Reports whether the current class is an introductory class, read from the global
 * introductory-class cache; when nothing is cached the answer is false.
 */
package com.tormetra.lele.courseware.utils;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassCacheInfo;

public class ClassTypeUtil {


    public static boolean isIntroductoryClass() {
        IntroductoryClassCacheInfo info = AppGlobal.getInstance().getIntroductoryClassCacheInfo();
        return info != null && info.isIntroductoryClass;
    }
}
