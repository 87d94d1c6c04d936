/*
 * Supplies the phone layouts to the shared achievement ranking adapter and passes the context and
 * ranking model on to it unchanged.
 */
package com.garrora.online_new_phone.newclassroom.incentive.classrank.view

import android.content.Context
import com.garrora.online_new_phone.R
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.AchievementRankModel
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view.AbstractAchievementRankAdapter

class AchievementRankPhoneAdapterImpl(context: Context, achievementRankModel: AchievementRankModel) : AbstractAchievementRankAdapter(context, achievementRankModel) {

    /**
     * Two different layouts are returned, this one from getLayout and another from getHeadLayout,
     * so the base adapter can inflate each one on its own.
     */
    override fun getLayout(): Int {
        return R.layout.online_xolsc_phone_layout_achievement_gruop_student_item
    }

    override fun getHeadLayout(): Int {
        return R.layout.online_xolsc_phone_layout_achievement_gruop_my_item
    }
}
