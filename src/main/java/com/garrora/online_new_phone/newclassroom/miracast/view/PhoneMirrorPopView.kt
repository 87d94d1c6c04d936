/*
 * Phone popup for screen mirroring: it picks a playback or live layout and binds that layout's
 * views to the fields of the shared mirror popup base class. Both methods read AppGlobal's
 * isPlayBack flag, so the flag must hold the same value when each is called. Otherwise the views
 * looked up will not match the layout that was inflated.
 */
package com.garrora.online_new_phone.newclassroom.miracast.view

import android.content.Context
import com.garrora.online_new_phone.R
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.newclass.miracast.view.AbsMirrorPopView

class PhoneMirrorPopView(context: Context) :
    AbsMirrorPopView(context) {
    /**
     * The playback layout is used while the app is in playback mode, and the live navigation
     * layout is used otherwise.
     */
    override fun getContentLayout(): Int =
        if (AppGlobal.getInstance().isPlayBack) {
            R.layout.online_xolsc_phone_view_navigation_tv_playback
        } else R.layout.online_xolsc_phone_view_navigation_tv

    override fun intViews() {
        view_touch_close = findViewById(R.id.view_touch_close)
        view_content = findViewById(R.id.view_content)
        ivBack = findViewById(R.id.ivBack)
        // iv_guide_close is looked up only in playback mode, so in live mode ivGuideClose is not
        // assigned here.
        if (AppGlobal.getInstance().isPlayBack) {
            ivGuideClose = findViewById(R.id.iv_guide_close)
        }
        txt_title = findViewById(R.id.txt_title)
        txt_explain = findViewById(R.id.txt_explain)
        img_explain = findViewById(R.id.iv_explain)
        bodyLayout = findViewById(R.id.bodyLayout)
        explainWebView = findViewById(R.id.explainWebView)
        bodyTitleLayout = findViewById(R.id.bodyTitleLayout)
        txt_find = findViewById(R.id.txt_find)
        progressBar = findViewById(R.id.progressBar)
        ivRefresh = findViewById(R.id.ivRefresh)
        recyclerView = findViewById(R.id.recyclerView)
        txt_break_connect = findViewById(R.id.txt_break_connect)
        reBrowserLayout = findViewById(R.id.reBrowserLayout)
        txt_re_browser = findViewById(R.id.txt_re_browser)
        tv_wifi_name = findViewById(R.id.tv_wifi_name)
        ll_load_error = findViewById(R.id.ll_load_error)
        tv_error_btn = findViewById(R.id.tv_error_btn)
        guideLayout = findViewById(R.id.guideLayout)
        tv_wifi_cur = findViewById(R.id.tv_wifi_cur)
    }


}
