/*
 * Turns a PageBean into a PAGE packet of priority 2, tagged PERFORMANCE with infoType "11".
 * getPageInfo flattens the page's identity and timing fields into the trace section, and getEvents
 * lists the recorded lifecycle callbacks in the event section. Both helpers only read the bean,
 * and the secondary constructor calls them after the no-arg one has built the empty content.
 */
package com.garrora.xes.xesapm.packet

import android.text.TextUtils
import com.garrora.xes.xesapm.asm.model.PageBean
import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.MonitorLogType
import com.garrora.xes.xesapm.packet.base.PacketType
import org.json.JSONArray
import org.json.JSONObject

internal class PagePacket :APMPacket{

    constructor():super(2, PacketType.PAGE)

    constructor(pageInfo:PageBean):this(){
        setMonitorType(MonitorLogType.PERFORMANCE)
        setInfoType("11")
        setTraceInfo(getPageInfo(pageInfo))
        setEventInfo(getEvents(pageInfo))
    }

    private fun getPageInfo(pageBean: PageBean): JSONObject {
        val pageInfo = JSONObject()
        pageInfo.put("pageClassName", pageBean.pageClassName)
        pageInfo.put("pageHashCode", pageBean.hashCode)
        // pageIndex is written as a string, so an index of 3 becomes "3", while the other fields
        // are put with their own types.
        pageInfo.put("pageIndex", pageBean.pageIndex.toString() + "")
        pageInfo.put("resumeTime", pageBean.resumeTime)
        pageInfo.put("focusTime", pageBean.focusTime)
        pageInfo.put("pageType", pageBean.pageType)
        // parentActivity is left out entirely when the activity name is null or empty, rather than
        // written as an empty value.
        if (!TextUtils.isEmpty(pageBean.activityPageName)) {
            pageInfo.put("parentActivity", pageBean.activityPageName)
        }
        return pageInfo
    }

    /**
     * Events keep a fixed order: attach, create, createView, start, resume, window focus. Any
     * callback whose record is null is skipped, so a bean with only onCreate and onResume set
     * yields a two-element array with create first.
     */
    private fun getEvents(pageBean: PageBean): JSONArray {
        val events = JSONArray()
        if (pageBean.onAttach != null) {
            val onAttach = JSONObject()
            onAttach.put("time", pageBean.onAttach.time)
            onAttach.put("life", pageBean.onAttach.lifeMethod)
            events.put(onAttach)
        }

        if (pageBean.onCreate != null) {
            val onCreate = JSONObject()
            onCreate.put("time", pageBean.onCreate.time)
            onCreate.put("life", pageBean.onCreate.lifeMethod)
            events.put(onCreate)
        }

        if (pageBean.onCreateView != null) {
            val onCreateView = JSONObject()
            onCreateView.put("time", pageBean.onCreateView.time)
            onCreateView.put("life", pageBean.onCreateView.lifeMethod)
            events.put(onCreateView)
        }

        if (pageBean.onStart != null) {
            val onStart = JSONObject()
            onStart.put("time", pageBean.onStart.time)
            onStart.put("life", pageBean.onStart.lifeMethod)
            events.put(onStart)
        }

        if (pageBean.onResume != null) {
            val onResume = JSONObject()
            onResume.put("time", pageBean.onResume.time)
            onResume.put("life", pageBean.onResume.lifeMethod)
            events.put(onResume)
        }

        if (pageBean.onWindowFocus != null) {
            val onWindowFocus = JSONObject()
            onWindowFocus.put("time", pageBean.onWindowFocus.time)
            onWindowFocus.put("life", pageBean.onWindowFocus.lifeMethod)
            events.put(onWindowFocus)
        }

        return events
    }
}
