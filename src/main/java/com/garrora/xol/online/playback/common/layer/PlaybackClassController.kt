/*
 * Builds and drives the four layers of a playback screen, content, encourage, tools and system,
 * whose controllers subclasses supply through factory methods. initPlaybackLayer must run first:
 * it stores the view model, creates each controller with the constructor's context and attaches
 * all of them to one root view in that order. start, stop and release reach only the content
 * controller, while onDestroy detaches all four; before initialization each of these calls does
 * nothing, through safe calls.
 */
package com.garrora.xol.online.playback.common.layer

import android.content.Context
import android.view.ViewGroup

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel
import com.garrora.xol.online.playback.common.BasePlayBackVm
import com.garrora.xol.online.playback.common.PlayBackInteractHelper
import com.garrora.xol.online.playback.common.layer.content.BasePlaybackContentLayerController
import com.garrora.xol.online.playback.common.layer.encourage.BasePlaybackEncourageLayerController
import com.garrora.xol.online.playback.common.layer.system.BasePlaybackSystemLayerController
import com.garrora.xol.online.playback.common.layer.tools.BasePlaybackToolsLayerController

/**
 * 课程布局控制
 */
abstract class PlaybackClassController(private val mContext: Context) {

    /**
     * 内容层控制器
     */
    protected var mContentLayerController: BasePlaybackContentLayerController<*, *>? = null

    /**
     * 鼓励层控制器
     */
    protected var mEncourageLayerController: BasePlaybackEncourageLayerController<*, *>? = null

    /**
     * 道具层控制器
     */
    protected var mToolsLayerController: BasePlaybackToolsLayerController<*, *>? = null

    /**
     * 系统层控制器
     */
    protected var mSystemLayerController: BasePlaybackSystemLayerController<*, *>? = null

    /**
     * 课程数据
     */
    var playbackClassVM: BasePlayBackVm? = null

    fun initPlaybackLayer(
        rootView: ViewGroup?,
        helper: PlayBackInteractHelper?,
        playbackClassVM: BasePlayBackVm?,
        mDataSource: String?
    ) {
        this.playbackClassVM = playbackClassVM

        // A factory returning null makes the !! below throw a NullPointerException.
        mContentLayerController = getContentLayerController(mContext)
        mContentLayerController!!.let {
            it.setmPlayBackInteractHelper(helper)
            // Only the content controller gets the interaction helper and data source, and it gets
            // them before it is attached.
            it.setMdataSource(mDataSource)
            // attachRoot takes the root and the VM as non-null: a null one throws here, as does a VM that
            // is not a BaseViewModel.
            it.attachRoot(rootView!!, playbackClassVM as BaseViewModel)
        }

        // The other three layers attach to the same root with the same view model cast, so they
        // fail the same way on null or a wrong type.
        mEncourageLayerController = getEncourageLayerController(mContext)
        mEncourageLayerController!!.let {
            it.attachRoot(rootView!!, playbackClassVM as BaseViewModel)
        }
        //获取道具
        mToolsLayerController = getToolsLayerController(mContext)
        mToolsLayerController!!.let {
            it.attachRoot(rootView!!, playbackClassVM as BaseViewModel)
        }
        //获取系统相关
        mSystemLayerController = getLayerSystemController(mContext)
        mSystemLayerController!!.let {
            it.attachRoot(rootView!!, playbackClassVM as BaseViewModel)
        }

    }


    /**
     * Each factory is called once per initPlaybackLayer call; calling it again replaces the held
     * controllers.
     */
    protected abstract fun getContentLayerController(context: Context): BasePlaybackContentLayerController<*, *>?

    protected abstract fun getEncourageLayerController(context: Context): BasePlaybackEncourageLayerController<*, *>?

    protected abstract fun getToolsLayerController(context: Context): BasePlaybackToolsLayerController<*, *>?

    protected abstract fun getLayerSystemController(context: Context): BasePlaybackSystemLayerController<*, *>?

    fun release() {
        // Only the content controller is released; the other three are just detached in onDestroy.
        mContentLayerController?.release()
    }

    //开始
    fun start() {
        mContentLayerController?.onStart()
    }

    //停止
    fun stop() {
        mContentLayerController?.onStop()
    }

    /**
     * Detaches without releasing, so release is a separate call.
     */
    fun onDestroy() {
        mContentLayerController?.detachedRoot()
        mEncourageLayerController?.detachedRoot()
        mToolsLayerController?.detachedRoot()
        mSystemLayerController?.detachedRoot()
    }
}
