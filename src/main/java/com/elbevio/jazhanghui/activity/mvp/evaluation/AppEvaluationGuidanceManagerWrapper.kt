/*
 * Exposes the singleton manager through a class that can be instantiated.
 */
package com.elbevio.jazhanghui.activity.mvp.evaluation

import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager

class AppEvaluationGuidanceManagerWrapper :IAPPEvaluationGuidanceManager by AppEvaluationGuidanceManager{

}
