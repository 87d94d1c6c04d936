/*
 * Shows an image banner for an official account at the top of an order screen and opens the
 * account link when it is tapped. The view inflates its layout and starts hidden; only setData can
 * make it visible, and only when the host activity is still alive and the bean carries a picture.
 * When shown, it records a view event, loads the picture into the banner image with Glide, and
 * subscribes to clicks that record a second event and route to the account URL through ARouter.
 * The context must be a non-null Activity, because the constructor asserts it and the activity
 * getter casts it.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderBaseBean
import com.elbevio.jazhanghui.activity.utils.TrackUtil

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * @description 公众号数据相关
 */
class OfficialAccountsHeaderView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr) {

    var onClick: OnClickListener? = null;

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.header_official_account_layout, this)
        // Hidden from the start, so nothing appears until setData gets a bean that has a picture.
        visibility = GONE

    }

    @SuppressLint("CheckResult")
    fun setData(officialAccountBean: OrderBaseBean.OfficialAccountBean?) {
        // This is checked before Glide.with(activity) runs, because Glide refuses to start a load
        // for a destroyed activity.
        if (activity.isDestroyed || activity.isFinishing) {
            this.visibility = GONE;
            findViewById<ImageView>(R.id.bg_img).visibility = GONE
            return
        } else {
            if (officialAccountBean == null) {
                this.visibility = GONE;
                findViewById<ImageView>(R.id.bg_img).visibility = GONE
            } else {

                // A bean without a picture hides the banner, so no event is tracked and no click
                // handler is attached.
                if (officialAccountBean.picture.isNullOrEmpty()) {
                    this.visibility = GONE;
                    findViewById<ImageView>(R.id.bg_img).visibility = GONE
                    return
                }
                this@OfficialAccountsHeaderView.visibility = VISIBLE;
                findViewById<ImageView>(R.id.bg_img).visibility = VISIBLE
                val map = HashMap<String, String>()
                map["type"] = "${officialAccountBean.type}"
                TrackUtil.track("view", "129-2318", map)
                Glide.with(activity).load(officialAccountBean.picture)
                    .into(findViewById<ImageView>(R.id.bg_img))
                // throttleFirst keeps only the first tap in each one-second window, so a double
                // tap tracks and navigates once.
                RxView.clicks(findViewById<ImageView>(R.id.bg_img))
                    .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                        TrackUtil.track("view", "129-2319", map)
                        // When account is null, the tap is still tracked but nothing is opened.
                        officialAccountBean.account?.let { it1 ->
                            ARouter.getInstance()
                                .build("/xes/app/SchemeManagerActivity")
                                .withString("xes_url", it1)
                                .navigation(getContext())
                        }

                    }
            }

        }
    }


    /**
     * The cast throws if the view was inflated with a context that is not an Activity itself.
     */
    private val activity: Activity
        get() = context as Activity

}
