/*
 * Phone version of the playback review guide. It names the layout to use and binds the guide's
 * skip button, animation, step buttons, hint images and step groups to fields declared in the base
 * view.
 */
package com.garrora.online_new_phone.playback.view.subview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import com.garrora.online_new_phone.R
import com.garrora.xol.base.business.view.TALLottieAnimationView
import com.garrora.xol.online.playback.common.video.view.BasePlaybackReviewGuideView

/**
 * The three constructors pass their arguments unchanged to the base, which covers creation from
 * code and from XML, with or without a default style.
 */
class PhonePlaybackReviewGuideView : BasePlaybackReviewGuideView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)
    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int = R.layout.online_xolsc_phone_playback_review_guide

    /**
     * Each id must exist in the layout named by getLayoutId and match the requested type, or the
     * lookup fails. The numbered buttons, hints and groups line up by suffix, and step 3 has no
     * hint image.
     */
    override fun initView() {
        btnSkipAll = findViewById<AppCompatButton>(R.id.btn_review_guide_skip)
        lottieView = findViewById<TALLottieAnimationView>(R.id.lottie_review_guide_play)
        btnNextStep = findViewById<AppCompatButton>(R.id.btn_review_next_step)
        groupReview = findViewById<Group>(R.id.group_review_guide)
        btnNextStep1 = findViewById<AppCompatButton>(R.id.btn_review_next_step1)
        ivNextHint1 = findViewById<AppCompatImageView>(R.id.iv_review_guide_hint1)
        groupReview1 = findViewById<Group>(R.id.group_review_guide_1)
        btnNextStep2 = findViewById<AppCompatButton>(R.id.btn_review_next_step2)
        ivNextHint2 = findViewById<AppCompatImageView>(R.id.iv_review_guide_hint2)
        groupReview2 = findViewById<Group>(R.id.group_review_guide_2)
        btnNextStep3 = findViewById<AppCompatButton>(R.id.btn_review_next_step3)
        groupReview3 = findViewById<Group>(R.id.group_review_guide_3)
    }
}
