/*
 * Phone variant of the achievement ranking view: it pairs the shared base view with the phone
 * adapter, a phone layout and a phone error drawable, and each of its three constructors passes
 * straight to the base.
 */
package com.garrora.online_new_phone.newclassroom.incentive.classrank.view

import android.content.Context
import android.util.AttributeSet
import com.garrora.online_new_phone.R
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.model.AchievementRankModel
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view.AbstractAchievementRankAdapter
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.classrank.view.AbstractAchievementRankView

class AchievementRankViewPhoneImpl : AbstractAchievementRankView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getAdapter(context: Context, achievementRankModel: AchievementRankModel?): AbstractAchievementRankAdapter {
        // The model is asserted non-null with !!, so a null model throws NullPointerException here
        // and never reaches the adapter.
        return AchievementRankPhoneAdapterImpl(context, achievementRankModel!!)
    }

    override fun getLayout(): Int {
        return R.layout.online_xolsc_business_view_achievement_rank_phone
    }

    override fun getErrorImage(): Int {
        return R.drawable.online_xolsc_phone_subject_error
    }

}
