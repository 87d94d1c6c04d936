/*
 * A full-screen host activity that places one HomeParentNewFragment into layoutHomeParent of
 * course_activity_home, and registers no listeners.
 */
package com.garrora.xes.business.course.mvvm.home.activity

import com.garrora.xes.app.resource.base.BaseFullScreenActivity
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.fragment.HomeParentNewFragment

class HomeTestActivity : BaseFullScreenActivity() {

    override fun initEventAndData() {
        // Uses add rather than replace, so the container holds whatever this single transaction
        // puts there.
        supportFragmentManager.beginTransaction()
            .add(R.id.layoutHomeParent, HomeParentNewFragment()).commit()
    }

    override fun setListener() {

    }

    override fun getLayout(): Int {
        return R.layout.course_activity_home
    }

}
