/*
 * Shows and hides a LoadingDialog for an activity or fragment, and replaces its text with a
 * timeout message if it is still showing after five seconds. Each show hides any visible dialog,
 * sets the message, shows it, and then replaces the single shared timer in netSlowDisposable.
 * Dismissing a showing dialog disposes that timer and clears it. Every screen shares the one
 * timer, so a later show cancels an earlier screen's pending timeout message.
 */
package com.garrora.xes.app.common.ktx.ext.dialog

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.resource.widget.LoadingDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Shared by every show and dismiss call in this file, it holds at most one pending five-second
 * timeout at a time.
 */
var netSlowDisposable: Disposable? = null

/**
 * 扩展 显示弹窗
 */
fun AppCompatActivity.showLoadingExt(
    loadingDialog: LoadingDialog?,
    message: String = resources.getString(R.string.common_ktx_loading)
) {
    // Dismissing first means a dialog already on screen is hidden and shown again with the new
    // message.
    if (!isFinishing) {
        loadingDialog?.run {
            if (isShowing) this.dismiss()
        }
    }

    if (!isFinishing) {
        loadingDialog?.run {
            this.setMessage(message)
            this.show()
        }
        // Disposing the earlier timer keeps an older show from overwriting the message of this
        // one.
        netSlowDisposable?.dispose()
        netSlowDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The tick arrives on the main thread, and the finishing and isShowing checks keep
                // it away from a closing screen or an already hidden dialog.
                if (!isFinishing) {
                    if (loadingDialog != null && loadingDialog.isShowing) loadingDialog.setMessage(resources.getString(R.string.common_ktx_loading_time_out))
                }
            }
    }
}

fun Fragment.showLoadingExt(
    loadingDialog: LoadingDialog?,
    message: String = resources.getString(R.string.common_ktx_loading)
) {
    if (isDetached) return
    val activity: FragmentActivity = this@showLoadingExt.activity ?: return
    if (!activity.isFinishing) {
        loadingDialog?.run {
            if (isShowing) this.dismiss()
        }
    }

    if (!activity.isFinishing) {
        loadingDialog?.run {
            this.setMessage(message)
            this.show()
        }
        netSlowDisposable?.dispose()
        netSlowDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isDetached && !activity.isFinishing) {
                    if (loadingDialog != null && loadingDialog.isShowing && isAdded) loadingDialog.setMessage(resources.getString(R.string.common_ktx_loading_time_out))
                }
            }
    }
}

/**
 * 扩展 隐藏弹窗
 */
fun Activity.dismissLoadingExt(loadingDialog: LoadingDialog?) {
    if (!isFinishing) {
        loadingDialog?.run {
            // The timer is only cancelled when the dialog was showing, so dismissing a hidden
            // dialog leaves any pending timeout in place.
            if (isShowing) {
                this.dismiss()
                netSlowDisposable?.dispose()
                netSlowDisposable = null
            }
        }
    }
}

fun Fragment.dismissLoadingExt(loadingDialog: LoadingDialog?) {
    if (activity != null && activity?.isFinishing == false) {
        loadingDialog?.run {
            if (isShowing) {
                this.dismiss()
                netSlowDisposable?.dispose()
                netSlowDisposable = null
            }
        }
    }
}

/**
 * 扩展 是否正在显示弹窗
 */
fun Fragment.isLoading(loadingDialog: LoadingDialog?): Boolean {
    return loadingDialog?.isShowing == true
}
