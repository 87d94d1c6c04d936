/*
 * Holds the app-wide Dagger AppComponent, built from AppModule and HttpModule when init runs;
 * reading appComponent before init throws, since it is lateinit.
 */
package com.elbevio.jazhanghui.activity.app

import com.elbevio.jazhanghui.activity.di.component.AppComponent
import com.elbevio.jazhanghui.activity.di.component.DaggerAppComponent
import com.elbevio.jazhanghui.activity.di.module.AppModule
import com.elbevio.jazhanghui.activity.di.module.HttpModule

object XesAPPComponent{
   lateinit var  appComponent : AppComponent
    var startTimeApp : Long = 0
    fun init(app: XesAPP){
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(app))
            .httpModule(HttpModule())
            .build()
    }
}
