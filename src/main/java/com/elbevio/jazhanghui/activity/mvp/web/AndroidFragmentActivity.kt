/*
 * An activity that hosts a fragment chosen by a key passed in the "url" extra.
 * startActivityFragment packs the key and the toolbar flag into the Intent. initEventAndData reads
 * them back, finishes if the key is missing, and for the class-room key gets the fragment through
 * an ARouter path and adds it to fl_container. The lifecycle overrides wrap their super calls in
 * ActivityAgent.onTrace markers, with true before the call and false after it.
 */
package com.elbevio.jazhanghui.activity.mvp.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.resource.base.BaseActivity
import com.elbevio.classroom.mvp.room.view.ClassRoomFragment
import com.elbevio.jazhanghui.activity.R

class AndroidFragmentActivity : BaseActivity() {

    companion object {
        /**
         * This is the only key initEventAndData handles. Any other value leaves the container
         * empty while the activity stays open.
         */
        const val CLASS_ROOM_FRAGMENT = "ClassRoomFragment"
        /**
         * The extra names "url" and "hasToolBar" must match the ones read in initEventAndData.
         */
        fun startActivityFragment(context: Context, url: String, hasToolBar: Boolean) {
            val intent = Intent(context, AndroidFragmentActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("hasToolBar", hasToolBar)
            context.startActivity(intent)
        }
    }

    /**
     * The layout must contain fl_container, which the fragment is added into.
     */
    override fun getLayout(): Int {
        return R.layout.activity_android_fragment
    }

    override fun setListener() {

    }

    override fun initEventAndData() {
        val url = intent.getStringExtra("url")
        val hasToolBar = intent.getBooleanExtra("hasToolBar", false)
        // A missing extra ends the activity before the toolbar or full-screen setup.
        if (url == null) {
            finish()
            return
        }
        setHasToolBar(hasToolBar)
        setFullScreen(true)

        when (url) {
            CLASS_ROOM_FRAGMENT -> {
                // navigation returns Any?, which is null when the route is not resolved, and then
                // nothing is added. The route must yield a ClassRoomFragment, or the cast throws.
                val fragment: Any? =
                    ARouter.getInstance().build("/classroom/ClassRoomFragment").navigation(this)
                if (fragment != null) {
                    (fragment as ClassRoomFragment).setVisibleLeftBack(true)
                    // commitAllowingStateLoss lets the add go through even after state is saved,
                    // though the transaction is then not restored.
                    supportFragmentManager.beginTransaction().add(
                        R.id.fl_container,
                        fragment
                    ).commitAllowingStateLoss()
                }
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // The trace tag repeats the fully qualified class name, so it must be changed if the class
        // moves.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onCreate", false)
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.web.AndroidFragmentActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
