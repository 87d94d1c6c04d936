/*
 * Reports whether the current lesson's subject, read as stdSubject from the live info, maps to the
 * English subject type.
 */
package com.garrora.xol.base.business.utility;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.SubjectType;

public class GetLanguageUtil {
	/**
	 *true是英语 false不是英语
	 */
	public static boolean isEnglish(){

		// Gives false when getCourseInfo is null or stdSubject maps to no SubjectType; the subject
		// is mapped once for this test and again for the comparison.
		if (AppGlobal.getInstance().getCourseInfo() != null && SubjectType.getSubjectType(AppGlobal.getInstance().getmLiveInfo().stdSubject) != null) {
			SubjectType subjectType = SubjectType.getSubjectType(AppGlobal.getInstance().getmLiveInfo().stdSubject);
			if (SubjectType.ENGLISH.equals(subjectType)) {
				return true;
			}
		}

		return false;
	}
}
