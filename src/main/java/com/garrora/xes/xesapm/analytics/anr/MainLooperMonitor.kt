/*
 * Hooks the main Looper's message-logging Printer to tell registered listeners when each
 * main-thread message starts and ends. Looper prints a line starting with '>' before it dispatches
 * a message and one starting with '<' after; DispatchPrinter forwards those lines to dispatch,
 * which drives each listener's println, dispatchStart and dispatchEnd. The monitor is also an idle
 * handler: whenever the main queue goes idle while a listener exists, resetPrinter uses reflection
 * on mLogging to check that its printer is still installed, and reinstalls it if not. Removing the
 * last listener restores the earlier printer, unless something else replaced ours meanwhile.
 */
package com.garrora.xes.xesapm.analytics.anr

import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.util.Printer
import com.garrora.xes.xesapm.utils.LogUtil
import java.lang.reflect.Field
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

class MainLooperMonitor private constructor() : MessageQueue.IdleHandler {

    abstract class LooperDispatchListener{
        /**
         * Marks a dispatchStart that has no matching dispatchEnd yet; dispatch reads it to pair
         * the calls.
         */
        var isHasDispatchStart = false
        /**
         * Defaults to false; a listener that does not override it only gets the closing
         * dispatchEnd for a message that was already started.
         */
        open val isValid = false

         open fun dispatchStart() {
            isHasDispatchStart = true
        }
         open fun dispatchEnd() {
            isHasDispatchStart = false
        }

        open fun println(isBegin: Boolean, x: String) {}
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            MainLooperMonitor()
        }
        private const val TAG = "LooperMonitor"

    }

    @Volatile
    private var isDoInit = false

    /**
     * Runs once per instance: it installs the printer and registers the idle handler, and later
     * calls return at once.
     */
    @Synchronized
    private fun doInit(){
        if (isDoInit){
            return
        }
        isDoInit = true
        resetPrinter()
        //注册idle handler，空闲时检查printer是否被替换
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //方案1
            LogUtil.d(TAG,"MainLooperMonitor add idle handler in " + "sdk >= 23 .")
            Looper.getMainLooper().queue.addIdleHandler(this@MainLooperMonitor)
        } else {
            //方案2
            try {
                LogUtil.d(TAG,"MainLooperMonitor add idle handler in " + "under sdk 23 .")
                // Before API 23 Looper has no public queue getter, so the private mQueue field is
                // read instead; if reflection fails, the idle re-check is simply not registered.
                val queue = reflectObject<MessageQueue>(Looper.getMainLooper(), "mQueue")
                queue?.apply {
                    addIdleHandler(this@MainLooperMonitor)
                }
            } catch (e: Exception) {
                LogUtil.e(TAG,"MainLooperMonitor init fail , exception : " + e.message)
            }
        }
    }

    fun register(listener: LooperDispatchListener?){
        doInit()
        if (listener == null) {
            return
        }
        synchronized(listeners) {
            listeners.add(listener)
            // Once this is set, the printer forwards lines; if an earlier unregister removed the
            // printer, the next queueIdle reinstalls it.
            isMessageLoggingEnable = true
        }
    }
    fun unregister(listener: LooperDispatchListener?){
        if (listener == null) {
            return
        }
        synchronized(listeners) {
            listeners.remove(listener)
            isMessageLoggingEnable = listeners.isNotEmpty()
            // Takes effect only once the set is empty, because resetPrinter2Origin returns while
            // logging is still enabled.
            resetPrinter2Origin()
        }
    }

    @Volatile
    private var isMessageLoggingEnable = false

    private val listeners = Collections.newSetFromMap(ConcurrentHashMap<LooperDispatchListener, Boolean>())


    @Synchronized
    private fun resetPrinter(){
        //判断是否被主动修改了
        val mainLooper = Looper.getMainLooper()

        var originPrinter : Printer? = reflectObject(mainLooper, "mLogging")
        if (currentPrinter != null) {
            // If mLogging is still our printer, nothing changed. Otherwise the foreign printer is
            // kept as the one to restore later. On the first install the existing printer is
            // saved as well.
            if (originPrinter == this.currentPrinter) {
                //printer没有被替换，直接返回
                return
            }else{
                this.originPrinter = originPrinter
            }
        } else {
            this.originPrinter = originPrinter
        }

        if (currentPrinter != null) {
            LogUtil.d(TAG,"[resetPrinter] maybe looper printer was replace other!")
        } else {
            LogUtil.d(TAG,"[resetPrinter] printer is null , init it!")
        }

        // The previous DispatchPrinter is disabled rather than left forwarding, so a stale printer
        // still held elsewhere stays silent.
        mainLooper.setMessageLogging(DispatchPrinter { isBegin, x ->
            dispatch(isBegin,x)
        }.apply {
            currentPrinter?.isEnable = false
            currentPrinter = this
        })
    }

    private fun resetPrinter2Origin(){
        if(currentPrinter == null){
            return
        }
        if(isMessageLoggingEnable){
            return
        }
        //判断是否被主动修改了
        val mainLooper = Looper.getMainLooper()
        var originPrinter : Printer? = reflectObject(mainLooper, "mLogging")
        // If another component installed its own printer after ours, that printer is left in place
        // and only our state is cleared.
        if (originPrinter == this.currentPrinter) {
            //仍是当前的printer，恢复原printer
            Looper.getMainLooper().setMessageLogging(this.originPrinter)
        }


        currentPrinter?.isEnable = false
        currentPrinter = null
        this.originPrinter = null
    }

    private var originPrinter: Printer? = null
    private var currentPrinter: DispatchPrinter? = null

    open class DispatchPrinter(private val dispatchFun: ((Boolean, String) -> Unit)) : Printer{
        @Volatile
        var isHasChecked = false
        @Volatile
        var isValid = false

        @Volatile
        var isEnable = true

        override fun println(x: String) {
            if (!isEnable) {
                return
            }
            if (isPrintlnCycle(3)) {//  防止println递归调用
                LogUtil.d(TAG, "isPrintlnCycle(3) return true")
                return
            }
            if(!instance.isMessageLoggingEnable){
                //没有小弟在听，说明没人用了，安静结束
                return
            }
            // Validity is decided once, from the first line seen: if it does not start with '>' or
            // '<', this printer ignores every later line.
            if (!isHasChecked) {
                isValid = x[0] == '>' || x[0] == '<'
                isHasChecked = true
                if (!isValid) {
                    LogUtil.d(TAG,"[println] Printer is inValid! x:$x")
                }
            }
            if (isValid) {
                dispatchFun.invoke(x[0] == '>', x)
            }
        }

        /**
         * 判断是否处于println的递归调用中
         */
        private fun isPrintlnCycle(paramInt: Int): Boolean {
            return try {
                // Frame 0 is this method and frame 1 is println; if frame paramInt (3) is a
                // println of a class whose name contains xesapm, the line came through another
                // println of this package. An out-of-range index is caught and treated as no
                // cycle.
                val arrayOfStackTraceElement = Throwable().stackTrace ?: return false
                if (arrayOfStackTraceElement.size < paramInt){
                    return false
                }
                arrayOfStackTraceElement[paramInt].className.contains("xesapm")
                        &&
                        arrayOfStackTraceElement[paramInt].methodName == "println"
            } catch (localException: Exception) {
                false
            }
        }
    }



    private fun dispatch(isBegin: Boolean, x: String) {
        //广播
        for (listener in listeners){
            // For a valid listener, a '>' line calls dispatchStart once and a '<' line calls
            // dispatchEnd once, so duplicate begin or end lines do not repeat the callbacks.
            if (listener.isValid) {
                listener.println(isBegin, x)
                if (isBegin) {
                    if (!listener.isHasDispatchStart) {
                        listener.dispatchStart()
                    }
                } else {
                    if (listener.isHasDispatchStart) {
                        listener.dispatchEnd()
                    }
                }
            } else {
                //avoid missing dispatchEnd
                if (!isBegin) {
                    if (listener.isHasDispatchStart) {
                        listener.dispatchEnd()
                        listener.println(isBegin,x)
                    }
                }
            }
        }
    }

    /**
     * Returning true keeps this idle handler registered, so the printer check repeats every time
     * the queue goes idle.
     */
    override fun queueIdle(): Boolean {
        if (isMessageLoggingEnable) {
            resetPrinter()
        }
        return true
    }

    /**
     * Reads a private field by name, searching superclasses too; any exception, including a
     * missing field, is logged and yields null.
     */
    private inline fun <reified T> reflectObject(source: Any, name: String): T? {
        return try {
            val field = getFieldByClazz(source::class.java, name)
            if(field == null){
                null
            }else{
                field.isAccessible = true
                field.get(source) as T?
            }
        } catch (e: Exception) {
            LogUtil.e(TAG,e.message)
            null
        }
    }

    /**
     * Walks up the class hierarchy; NoSuchFieldException escapes only when no class up to the root
     * declares the field.
     */
    @Throws(NoSuchFieldException::class)
    private fun getFieldByClazz(paramClass: Class<*>, paramString: String): Field? {
        var field : Field? = null
        try {
            field = paramClass.getDeclaredField(paramString)
        } catch (ex: NoSuchFieldException) {
            if (null != paramClass.superclass) {
                field = getFieldByClazz(paramClass.superclass, paramString)
            }else{
                throw ex
            }

        }

        return field
    }

}
