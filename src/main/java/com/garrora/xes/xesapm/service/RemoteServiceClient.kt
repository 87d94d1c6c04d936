/*
 * Keeps one lazily created binding to a service class and runs callbacks against its interface.
 * getSession binds under mLock and returns the Session's future, which onServiceConnected
 * completes and the failure callbacks fail. tryInvokeRemoteMethod waits on that future, and any
 * exception from binding, waiting or the callback clears the session and retries with a fresh
 * bind. Callers choose whether this runs on their own thread or as a one-time background task.
 */
package com.garrora.xes.xesapm.service

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.task.OneTimeTaskRunnable
import com.garrora.xes.xesapm.task.TaskHelper
import com.garrora.xes.xesapm.utils.futures.SettableFuture

class RemoteServiceClient<T : IInterface>(private val serviceClass: Class<out Service>,
                                          private val asInterface: (IBinder) -> IInterface) {
    private val RETRY_INVOKE_REMOTE_COUNT = 3

    private val mLock = Any()
    private var mSession: Session<T>? = null

    /**
     * With async false, the caller blocks until binding resolves and the callback returns. A
     * callback that throws is retried, so it may run more than once.
     */
    fun invokeMethod(async: Boolean = true, callback: (T) -> Any) {
        if (async) {
            TaskHelper.exec(object : OneTimeTaskRunnable() {
                override fun run() {
                    tryInvokeRemoteMethod(callback, RETRY_INVOKE_REMOTE_COUNT)
                }
            })
        } else {
            tryInvokeRemoteMethod(callback, RETRY_INVOKE_REMOTE_COUNT)
        }
    }

    /**
     * With tryCount 3, the first attempt plus up to three retries gives at most four tries. After
     * the last failure the exception is dropped.
     */
    private fun tryInvokeRemoteMethod(callback: (T) -> Any, tryCount: Int) {
        var future: SettableFuture<T>? = null
        try {
            future = getSession()
            val iInterface = future.get()
            callback.invoke(iInterface)
        } catch (e: Exception) {
            // Drop the broken session and retry with a fresh binding
            clearSession(future)
            if (tryCount > 0) {
                tryInvokeRemoteMethod(callback, tryCount - 1)
            }
        }
    }

    /**
     * The Session is created before binding so the connection callbacks have a future to complete.
     * A false bindService result or a thrown error fails that future at once, so get() throws and
     * the retry path clears the session.
     */
    private fun getSession(): SettableFuture<T> {
        synchronized(mLock) {
            if (mSession == null) {
                mSession = Session(asInterface)
                try {
                    val intent = Intent(ApmInstance.application, serviceClass)
                    if (!ApmInstance.application.bindService(intent, mSession!!,
                                                             Context.BIND_AUTO_CREATE)
                    ) {
                        mSession!!.mFuture.setException(RuntimeException("Unable to bind to service"))
                    }
                } catch (e: Throwable) {
                    mSession!!.mFuture.setException(e)
                }
            }
            return mSession!!.mFuture
        }
    }

    /** Unbinds the current session, unless another caller has already replaced the failed one. */
    private fun clearSession(failed: SettableFuture<T>?) {
        synchronized(mLock) {
            val session = mSession ?: return
            if (failed != null && session.mFuture !== failed) return
            mSession = null
            // Failing the old future means a thread still waiting on it stops waiting.
            session.mFuture.setException(RuntimeException("Session cleared"))
            try {
                // Errors from unbinding are ignored, since the session has already been dropped.
                ApmInstance.application.unbindService(session)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * ServiceConnection that casts the binder's interface to T once connected. A disconnect, a
     * dead or null binding, or binder death each fails the same future.
     */
    class Session<T : IInterface>(val asInterface: (IBinder) -> IInterface)
        : ServiceConnection {
        val mFuture: SettableFuture<T> = SettableFuture.create()
        override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
            @Suppress("UNCHECKED_CAST")
            mFuture.set(asInterface(binder) as T)
            // Watches for binder death and unlinks this recipient once it fires.
            binder.linkToDeath(object : IBinder.DeathRecipient {
                override fun binderDied() {
                    mFuture.setException(RuntimeException("binder Died"))
                    binder.unlinkToDeath(this, 0)
                }
            }, 0)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mFuture.setException(RuntimeException("Service disconnected"))
        }

        override fun onBindingDied(name: ComponentName) {
            mFuture.setException(RuntimeException("Binding died"))
        }

        override fun onNullBinding(name: ComponentName) {
            mFuture.setException(RuntimeException(String.format("Cannot bind to service %s", name)))
        }

    }
}
