/*
 * Connects a scratch-paper draft view to its toolbar and to its web-based drawing surface.
 * Construction registers two listeners: toolbar taps become tool, clear, undo and redo calls on
 * the draft web view, and updates coming from the web view set the toolbar's button states.
 * showDraft makes the view visible and starts the web view again on each call until an init result
 * of true sets isLoaded, and the page-finished callback is what sends initHalf. After destroy the
 * view reference is null, so showDraft and both listeners do nothing.
 */
package com.garrora.xol.newclass.interact.handwriting.model

import android.util.Log
import android.view.View

import com.garrora.xol.newclass.interact.handwriting.HwInputType
import com.garrora.xol.newclass.interact.handwriting.HwLayerType
import com.garrora.xol.newclass.interact.handwriting.HwToolType
import com.garrora.xol.newclass.interact.handwriting.view.HandwritingDraftView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HalfHandwritingWebView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HandwritingDraftToolsView

import org.json.JSONObject

/**
 * The view becomes null after destroy, so every access to it goes through a safe call.
 */
class HandwritingDraftContainerController(private var handwritingDraftView: HandwritingDraftView?) {


    /**
     * Only a successful init callback sets this to true, and while it stays false each showDraft
     * call starts the web view again.
     */
    var isLoaded = false
    private var hwDraftToolsCallback: HandwritingDraftToolsView.HwDraftToolsCallback? = null
    private var hwDraftWebViewListener: HalfHandwritingWebView.OnHalfHwWebViewListener? = null

    val TAG = "HandwritingDraftContainerController"
    /**
     * Property initialisers and init blocks run in declaration order, so the fields above already
     * hold their initial values when the listeners are built here.
     */
    init {
        init()
    }


    fun init(){
        //设置view监听器
        initListener()
    }

    /**
     * Draft演算纸显示，同时初始化webview
     */
    fun showDraft(){
        handwritingDraftView?.visibility = View.VISIBLE
        if(!isLoaded){
            handwritingDraftView?.draftWebView?.initWebView()
        }
    }

    private fun initListener() {
        hwDraftToolsCallback = object : HandwritingDraftToolsView.HwDraftToolsCallback {
            // Closing only hides the view and keeps the web view and isLoaded, so a later
            // showDraft shows it again without reloading.
            override fun onDraftClose() {
                handwritingDraftView?.visibility = View.GONE
            }

            override fun clickPen() {
                handwritingDraftView?.draftWebView?.setTool(HwToolType.PEN)
            }

            override fun clickEraser() {
                handwritingDraftView?.draftWebView?.setTool(HwToolType.ERASER)
            }

            // The draft button clears the whole DRAFT layer rather than switching to it.
            override fun clickDraft() {
                handwritingDraftView?.draftWebView?.clearLayer(HwLayerType.DRAFT)
            }

            override fun clickBackward() {
                handwritingDraftView?.draftWebView?.undo()
            }

            override fun clickForward() {
                handwritingDraftView?.draftWebView?.redo()

            }

        }

        hwDraftWebViewListener = object : HalfHandwritingWebView.OnHalfHwWebViewListener {
            override fun inputTypeDetected(inputType: HwInputType) {

            }

            override fun toolChanged(toolType: HwToolType) {
                super.toolChanged(toolType)
            }

            // Once the page has loaded, sizes the surface to the web view's current width and
            // height. It also makes DRAFT the active and immediately interactive layer, with
            // pen-only input, a dark translucent background and white strokes 5 wide.
            override fun onPageFinished() {
                handwritingDraftView?.draftWebView?.initHalf(handwritingDraftView?.draftWebView?.width,
                    handwritingDraftView?.draftWebView?.height, true, "rgba(0,0,0,0.85)", "rgba(255,255,255)", 5, true, HwLayerType.DRAFT)
            }

            // A false result leaves isLoaded false, so the next showDraft initialises the web view
            // again.
            override fun init(data: Boolean) {
                Log.d(TAG,"初始化Draft结果==> $data")
                if (data) {
                    isLoaded = true
                }
            }

            override fun error(ex: Exception) {
            }

            // data is a JSON object string, and canUndo, canRedo and currentTool are each applied
            // only when present, so a partial update leaves the other buttons unchanged.
            override fun handwritingUpdated(data: String){
                if(data == null){
                    return
                }
                try {
                    val jsonObject = JSONObject(data!!)
                    if (jsonObject.has("canUndo")) {
                        val canUndo: Boolean = jsonObject.getBoolean("canUndo")
                        handwritingDraftView?.draftToolsView?.setUndo(canUndo)
                    }
                    if (jsonObject.has("canRedo")) {
                        val canRedo: Boolean = jsonObject.getBoolean("canRedo")
                        handwritingDraftView?.draftToolsView?.setRedo(canRedo)
                    }
                    if (jsonObject.has("currentTool")) {
                        val currentTool: String = jsonObject.getString("currentTool")
                        // The tool in use gets false and the others get true; for example "pen"
                        // gives setPen(false), setEraser(true) and setDraft(true), and any other
                        // value changes nothing.
                        if (currentTool == HwToolType.PEN.toolType) {
                            handwritingDraftView?.draftToolsView?.setPen(false)
                            handwritingDraftView?.draftToolsView?.setEraser(true)
                            handwritingDraftView?.draftToolsView?.setDraft(true)
                        } else if (currentTool == HwToolType.ERASER.toolType) {
                            handwritingDraftView?.draftToolsView?.setPen(true)
                            handwritingDraftView?.draftToolsView?.setEraser(false)
                            handwritingDraftView?.draftToolsView?.setDraft(true)
                        }
                    }
                    Log.d(TAG,"草稿webview handwritingUpdated ==> $data")
                } catch (e: Exception) {
                    Log.d(TAG,"草稿controller数据解析异常")
                }
            }
        }

        // Hands both listeners to the toolbar and the web view; without this neither callback
        // object would ever be invoked.
        if(hwDraftToolsCallback!=null){
            handwritingDraftView?.draftToolsView?.setHwDraftToolsCallback(hwDraftToolsCallback!!)
        }
        if(hwDraftWebViewListener!=null) {
            handwritingDraftView?.draftWebView?.setOnHalfHwWebViewListener(hwDraftWebViewListener!!)
        }
    }

    /**
     * Clears the listener fields, destroys the view and drops the reference to it, after which
     * callbacks still held by the subviews find a null view and do nothing.
     */
    fun destroy(){
        hwDraftToolsCallback = null
        hwDraftWebViewListener = null
        handwritingDraftView?.destroy()
        handwritingDraftView = null
    }

}
