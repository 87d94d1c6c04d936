/*
 * Reports whether the user's city and grade are both set, using the default checks of XesCityUtils
 * and XesGradeUtil. The both-missing case is tested first, so ALL takes precedence over the
 * single-field results.
 */
package com.garrora.xes.app.common.utils

class XesCompleteInfo {

    companion object {
        /**
         * @return 用户信息是否完善
         */
        fun userInfoIsComple(): Boolean {
            return !XesCityUtils.isDefault()&&
                    !XesGradeUtil.isDefaultGrade()
        }

        /**
         * @return 返回用户缺少的类型
         */
        fun getUnComplteType(): CompleType {
            if( XesCityUtils.isDefault()&& XesGradeUtil.isDefaultGrade()){
                return CompleType.ALL
            }else if (XesCityUtils.isDefault()){
                return CompleType.COMPLE_FOR_CITY
            }else if (XesGradeUtil.isDefaultGrade()){
                return CompleType.COMPLE_FOR_GRADE
            }
            return CompleType.NONE
        }
    }

}
