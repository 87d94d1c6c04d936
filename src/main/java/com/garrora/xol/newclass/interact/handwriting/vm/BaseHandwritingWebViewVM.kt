/*
 * Adds nothing to BaseViewModel, and is left open so handwriting view models can extend it.
 */
package com.garrora.xol.newclass.interact.handwriting.vm

import android.app.Application

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel

open class BaseHandwritingWebViewVM(application: Application) : BaseViewModel(application)
