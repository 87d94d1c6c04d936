/*
 * Hosts a full-screen camera capture screen inside an Activity. It inflates the layout, builds a
 * CameraViewEngine on fl_container and wires the capture panel, torch, gallery and close buttons
 * to it. Taps on the preview become focus and metering requests on the engine. A shot arrives in
 * the CameraCallback, is published through CameraShareViewModel and opens the edit page by its
 * uuid, while a gallery pick opens the same page by file path. The host Activity must pass its
 * intent to setCameraConfig, forward onResume, onPause and onDestroy, and call
 * setCameraOrientation on rotation so that overlays and buttons turn with the device.
 */
package com.evrirex.jiuzhang.modules.camera

import app.qa.jump.DeviceRotation
import app.qa.jump.QAJumpUtils
import app.camera.engine.CameraCallback
import app.camera.engine.CameraEngineImpl
import app.camera.view.CameraViewEngine
import app.context.AppContextHolder
import app.util.CameraUtils
import app.util.DensityUtils
import app.util.MainThreadHolder
import app.util.NoDoubleClickListener as UnDoubleClickListener
import app.camera.focus.FocusRectCalculator

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jiuzhang.picture.lib.entity.LocalMedia
import com.jiuzhang.picture.lib.utils.SdkVersionUtils
import com.luck.lib.camerax.CustomCameraConfig
import com.luck.lib.camerax.SimpleCameraX
import com.luck.lib.camerax.listener.CameraListener
import com.luck.lib.camerax.listener.ClickListener
import com.luck.lib.camerax.listener.ImageCallbackListener
import com.luck.lib.camerax.permissions.PermissionChecker
import com.luck.lib.camerax.permissions.PermissionResultCallback
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil
import com.luck.lib.camerax.utils.FileUtils
import com.luck.lib.camerax.utils.SimpleXSpUtils
import com.luck.lib.camerax.widget.FocusImageView
import com.evrirex.jiuzhang.modules.SensorDataManager
import com.evrirex.jiuzhang.modules.camera.domain.CameraSharedBean
import com.evrirex.jiuzhang.modules.camera.viewmodel.CameraShareViewModel
import com.evrirex.jiuzhang.modules.utils.QaRejectPermissionUtils
import com.evrirex.jiuzhang.modules.utils.QaRequestPermissionUtils
import com.evrirex.jiuzhang.qa.MTMathAnswer
import com.evrirex.ubiqask.sdk.R

import java.util.ArrayList
import java.util.UUID

import kotlin.math.abs

import org.json.JSONException
import org.json.JSONObject

/**
 * 拍照布局。
 *
 * 负责承载相册样张、实时取景和预览面板，当前类主要处理相机控制、图片选择结果应用，以及取景框/提示文案的显隐和方向适配。
 */
class AiAskCameraView : RelativeLayout {
    /**
     * Set in initView by casting the view's context, so the view must be created with an Activity
     * context.
     */
    private lateinit var activity: Activity
    /**
     * Horizontal and vertical finger travel in raw screen pixels since the last ACTION_DOWN,
     * updated on ACTION_MOVE; only dx decides whether a release counts as a swipe.
     */
    private var dx = 0
    private var dy = 0
    private var focusImageView: FocusImageView? = null
    /**
     * Read from the isGallery extra (default true) and passed to the panel to show or hide its
     * gallery entry.
     */
    private var isGallery = false
    private lateinit var mBtnCapture: ImageView
    private var mCameraListener: com.luck.lib.camerax.listener.CameraListener? = null
    private var mCameraRectFrameView: View? = null
    private var mCameraTips: String? = null
    private var mCameraTipsTextView: CameraTipsTextView? = null
    private var mCameraTipsView: CameraTipsView? = null
    private var mCameraGridLineView: View? = null
    /**
     * 相机预览和拍照状态协调逻辑都包含在这里。
     */
    private var mCameraWrapper: CameraViewEngine? = null
    /**
     * Public field for Java callers; hidePreviewViews and showPreviewViews dereference it, so they
     * require initView to have run.
     */
    @JvmField
    var mCapturePanelView: CapturePanelView? = null
    private var mCropTips: String? = null
    private var mDownViewX = 0
    private var mDownViewY = 0
    private var mOnClickListener: com.luck.lib.camerax.listener.ClickListener? = null
    private var mOnSampleListener: com.luck.lib.camerax.listener.ClickListener? = null
    /**
     * Chooses what the capture and gallery actions do: 2 enables the preview-limit check, the
     * preview frame and SelectMode 2; 0 sends gallery picks to the edit page; 1 ignores them; any
     * other value, including the default 3 read in setCameraConfig, shows a toast.
     */
    private var mPictureEditType = 0
    private var mPreviewFrameLayout: FrameLayout? = null
    /**
     * Passed to the picker, and its presence decides which branch cropConfirm takes.
     */
    private var mSchemeUrl: String? = null
    /**
     * Set when cropConfirm handles a scheme URL; the next onResume clears it.
     */
    private var isJumpToSchemePage = false
    /**
     * Timestamp in milliseconds; showCameraTipsView ignores calls made within DELAY_TIME of it,
     * and several lifecycle methods reset it.
     */
    private var lastTipsTime: Long = 0
    /**
     * Tracked torch state; the engine torch and the button are switched together from it, and
     * onResume resets it to off.
     */
    private var isTorchOpen = false
    /**
     * Maximum pick count, sent to the gallery and shown in the limit toast.
     */
    private var mMaxNum = 1
    private lateinit var mContext: Context
    private lateinit var mLifecycleOwner: LifecycleOwner
    private var isViewRotate = false
    private var isShowGridLine = false
    private var isShowTipsLevel = false
    private var isShowRectFrame = true
    private var isShowTipsText = true
    private var isShowSampleTip = false
    /**
     * Becomes true once initCameraTipsView has added the overlays; exposed through isViewFinish.
     */
    private var isAddViewFinish = false
    private var isUploadImage = false
    private var isFirstOrientation = false
    /**
     * Device orientation from setCameraOrientation, -1 until the first call; stamped on every
     * captured photo and passed to the edit page.
     */
    private var mCurrentOrientation = -1
    /**
     * Kept so that a new rotation can cancel an unfinished one before starting from the view's
     * current angle.
     */
    private var rightButtonRotateAnimator: ObjectAnimator? = null
    private var leftButtonRotateAnimator: ObjectAnimator? = null
    private var tipsTextRotateAnimator: ObjectAnimator? = null
    private lateinit var btnGallery: ImageView
    private lateinit var btnClose: ImageView
    private lateinit var btnLight: ImageView
    private lateinit var mCaptureAlphaAnim: ImageView
    private fun clearPreviewImage() {
    }

    /**
     * Looks up the image preview frame and starts it hidden; only updateView calls this, and only
     * when mPictureEditType is 2.
     */
    private fun addPreviewImageFragment() {
        mPreviewFrameLayout = findViewById(R.id.layout_grid_image)
        hidePreviewImage()
    }

    private fun checkMaxPreviewNum(): Boolean {
        return false
    }

    /**
     * 确定裁剪
     */
    private fun cropConfirm(uri: Uri) {
        // Without a scheme URL the URI is first stored in the Activity intent, then read back from
        // that intent as a path, so mCameraListener receives the path form of what was just
        // written.
        if (TextUtils.isEmpty(mSchemeUrl)) {
            SimpleCameraX.putOutputUri(
                activity.intent,
                uri
            )
            val outputPath =
                SimpleCameraX.getOutputPath(activity.intent)
            if (mCameraListener != null) {
                mCameraListener!!.onPictureSuccess(outputPath)
            }
        } else {
            // This flag lets onResume know the user is returning from the scheme page.
            isJumpToSchemePage = true
            if (FileUtils.isContent(
                    uri.toString()
                )
            ) {
                uri.toString()
            } else {
                uri.path
            }
        }
    }

    /**
     * Only the button's selected state changes here; the camera torch itself is switched through
     * mCameraWrapper.setTorch.
     */
    private fun enableTorch(torch: Boolean) {
        if (btnLight != null) {
            btnLight!!.isSelected = torch
            btnLight!!.invalidate()
        }
    }

    /**
     * Handles touches on rl_camera_container. It records the down point, tracks travel on move,
     * and on release runs focus unless the finger travelled far sideways. It always returns true,
     * so the container consumes the whole gesture.
     */
    @JvmField
    var onTouchListener = OnTouchListener { v, event ->
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        if (event.action == MotionEvent.ACTION_DOWN) {
            mDownViewX = x
            mDownViewY = y
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (event.pointerCount == 1) {
                // Sideways travel over 100 px counts as a swipe: dx and dy are reset and no focus
                // runs. Example: down at x=200 and release after moving to x=350 gives dx=150, so
                // focus is skipped; a move only to x=260 gives dx=60, and focus runs at the
                // release point.
                if (abs(dx) > 100) {
                    dx = 0
                    dy = 0
                    return@OnTouchListener true
                }
                // The focus ring is animated only when one pointer is down at release;
                // focusOnTouch runs in either case.
                startFocusViewAnim(x, y)
            }
            // Camera exceptions are printed and swallowed, so a failed focus request does not
            // escape the touch handler.
            try {
                focusOnTouch(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            dx = x - mDownViewX
            dy = y - mDownViewY
        }
        true
    }

    /**
     * 对焦
     */
    private fun focusOnTouch(event: MotionEvent) {
        // Turns a raw touch point into a focus area and a larger metering area. Both are 158 dp
        // squares, scaled by 1.0 and 1.5, and computed against the parent's on-screen bounds,
        // which are passed as left, right, top and bottom.
        val location = IntArray(2)
        val parent = parent as ViewGroup
        parent.getLocationOnScreen(location)
        val width = DensityUtils.dpToPx(158f)
        val height = width
        val focusRect = FocusRectCalculator.computeFocusRect(
            width,
            height,
            1.0f,
            event.rawX,
            event.rawY,
            location[0],
            location[0] + parent.width,
            location[1],
            location[1] + parent.height
        )
        val meteringRect = FocusRectCalculator.computeFocusRect(
            width,
            height,
            1.5f,
            event.rawX,
            event.rawY,
            location[0],
            location[0] + parent.width,
            location[1],
            location[1] + parent.height
        )
        val cameraWrapper = mCameraWrapper
        if (cameraWrapper != null) {
            val cameraEngine = cameraWrapper.engine as CameraEngineImpl
            try {
                // A focusState of 3 is reset to 0 before refocusing, and the areas are applied
                // only while previewState is 1; in other states a tap only animates the ring.
                if (cameraEngine.focusState == 3) {
                    cameraEngine.focusState = 0
                }
                if (cameraEngine.previewState == 1) {
                    val camera = cameraEngine.camera
                    if (camera != null) {
                        // 重新设置对焦/测光区域并触发自动对焦
                        camera.cancelAutoFocus()
                        cameraEngine.cameraAction.append("e")
                        // Any pending autofocus is cancelled before the new areas are set.
                        // Autofocus is then restarted with the engine itself as the callback, and
                        // the letters e, f and b are appended to cameraAction after each step in
                        // that order.
                        CameraUtils.setFocusAndMetering(camera, focusRect, meteringRect)
                        cameraEngine.cameraAction.append("f")
                        camera.autoFocus(cameraEngine)
                        cameraEngine.cameraAction.append("b")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks READ_MEDIA_IMAGES on Android 13 (API 33) and later, and READ_EXTERNAL_STORAGE before
     * that; onGalleryClick uses the result to choose between opening the gallery and asking for
     * access.
     */
    private fun hasGalleryPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            getContext(),
            if (SdkVersionUtils.isTIRAMISU()) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hidePreviewImage() {
        if (mPreviewFrameLayout != null) {
            mPreviewFrameLayout!!.visibility = GONE
        }
    }

    /**
     * Rebuilds the overlays in frame_layout from the isShow flags. Each old view is removed before
     * its replacement is added, so repeated calls leave one of each. The method also restarts the
     * tips delay, so showCameraTipsView is ignored for the next two seconds.
     */
    private fun initCameraTipsView() {
        lastTipsTime = System.currentTimeMillis()
        val container = findViewById<RelativeLayout>(R.id.frame_layout)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(CENTER_IN_PARENT)
        if (isShowRectFrame) {
            if (mCameraRectFrameView != null) {
                container.removeView(mCameraRectFrameView)
            }
            // The landscape frame view is used only on a landscape pad while the configuration is
            // landscape; every other case gets the portrait CameraRectFrameView.
            if (isLandPadOrientation() && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mCameraRectFrameView =
                    LandCameraRectFrameView(
                        getContext()
                    )
            } else {
                mCameraRectFrameView =
                    CameraRectFrameView(context)
                    .apply { setVisibility(View.VISIBLE) }
            }
            container.addView(mCameraRectFrameView)
        }
        if (isShowTipsText) {
            if (mCameraTipsTextView != null) {
                container.removeView(mCameraTipsTextView)
            }
            mCameraTipsTextView = CameraTipsTextView(context).apply { visibility = View.VISIBLE }
            // The tips text and the level view share the same centred layout params.
            container.addView(mCameraTipsTextView, lp)
        }
        if (isShowGridLine) {
            if (mCameraGridLineView != null) {
                container.removeView(mCameraGridLineView)
            }
            val gridLineView =
                CameraGridLineView(
                    getContext()
                )
            mCameraGridLineView = gridLineView
            container.addView(gridLineView)
        }
        if (isShowTipsLevel) {
            if (mCameraTipsView != null) {
                container.removeView(mCameraTipsView)
            }
            // The level view starts hidden; showCameraTipsView toggles it later.
            mCameraTipsView = CameraTipsView(context).apply { visibility = View.GONE }
            container.addView(mCameraTipsView, lp)
        }
        isAddViewFinish = true
    }

    private fun initExit() {
        val btnExit = findViewById<View>(R.id.btn_back)
        // Closes the host Activity; UnDoubleClickListener filters out repeated taps.
        btnExit.setOnClickListener(object : UnDoubleClickListener() {
            override fun onUnDoubleClick(v: View) {
                activity.finish()
            }
        })
    }

    /**
     * Binds the capture panel and the top buttons. mBtnCapture, btnLight and btnGallery are
     * assigned here, so this must run before anything that touches them, such as
     * setCameraOrientation or onCancelMedia.
     */
    private fun initPanelView() {
        mCapturePanelView = findViewById(R.id.capture_panel)
        mCapturePanelView!!.setBackgroundColor(Color.TRANSPARENT)
        mBtnCapture = mCapturePanelView!!.btnCapture
        mCapturePanelView!!.setCaptureListener(object : CapturePanelView.CaptureListener {
            override fun onCameraClick() {
                // In mode 2 the shot is refused, with a toast naming mMaxNum, when
                // checkMaxPreviewNum reports that the limit is reached.
                if (mPictureEditType == 2) {
                    val isLimitNum = checkMaxPreviewNum()
                    if (isLimitNum) {
                        CameraUtils.showToast(
                            AppContextHolder.getContext()
                                .getString(R.string.qa_camera_max_num, mMaxNum)
                        )
                        return
                    }
                }
                // A lit torch is switched off, in both the button and the camera, before the shot
                // is taken.
                if (isTorchOpen) {
                    if (mCameraWrapper != null) {
                        isTorchOpen = !isTorchOpen
                        enableTorch(isTorchOpen)
                        mCameraWrapper!!.setTorch(isTorchOpen)
                    }
                }
                CameraCaptureAnim.playCaptureAlphaAnim(
                    mCaptureAlphaAnim
                )
                if (mCameraWrapper != null) {
                    // Only a previewState of 0 or 1 is moved to 3, with '-' appended to
                    // cameraAction; other states are left as they are. The finished picture
                    // arrives later in onTakePhoto, which is set up in initCamera.
                    val cameraEngine = mCameraWrapper!!.engine as CameraEngineImpl
                    val previewState = cameraEngine.previewState
                    if (previewState == 0 ||
                        previewState == 1
                    ) {
                        cameraEngine.previewState = 3
                        cameraEngine.cameraAction.append("-")
                    }
                }
                MTMathAnswer.setEventData("click_takephoto", null)
            }

            // Opens the picker directly when read access is granted; otherwise it starts the
            // permission flow and does not open the picker.
            override fun onGalleryClick() {
                if (hasGalleryPermission()) {
                    openGallery()
                } else {
                    requestGalleryPermission()
                }
            }

            override fun onConfirmClick() {
            }

            override fun onThumbnailClick() {
                togglePreviewImage()
            }
        })
        btnClose = findViewById(R.id.btn_close)
        btnClose.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Without a cancel listener the tap does nothing, and the panel background is
                // reset only after the listener has run.
                if (mOnClickListener != null) {
                    mOnClickListener!!.onClick()
                    mCapturePanelView!!.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
        btnLight = findViewById(R.id.btn_light)
        btnLight.visibility = VISIBLE
        btnGallery = findViewById(R.id.btn_gallery)
        btnGallery.visibility = VISIBLE
        btnLight.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // When the wrapper is null after onDestroy, nothing is toggled, but the event
                // below is still sent with the unchanged state.
                if (mCameraWrapper != null) {
                    isTorchOpen = !isTorchOpen
                    mCameraWrapper!!.setTorch(isTorchOpen)
                    enableTorch(isTorchOpen)
                }
                // Example: turning the torch on sends click_light with {"lamplight":"on"}. A
                // JSONException is rethrown as a RuntimeException.
                val paramsJson = JSONObject()
                val param = if (isTorchOpen) "on" else "off"
                try {
                    paramsJson.put("lamplight", param)
                } catch (e: JSONException) {
                    throw RuntimeException(e)
                }
                MTMathAnswer.setEventData(
                    "click_light",
                    paramsJson.toString()
                )
            }
        })
    }

    private fun initView() {
        // Inflation must come first, because every findViewById below, including those in
        // initPanelView and initCamera, looks up views from this layout.
        inflate(
            getContext(),
            R.layout.qa_ask_camera_view, this
        )
        activity = getContext() as Activity
        setBackgroundColor(
            ContextCompat.getColor(getContext(), R.color.qa_black)
        )
        val rlQAContainer = findViewById<RelativeLayout>(R.id.rl_camera_container)
        // Focus taps are read from the camera container through onTouchListener.
        rlQAContainer?.setOnTouchListener(onTouchListener)
        focusImageView = findViewById(R.id.focus_view)
        // The flash overlay stays hidden until CameraCaptureAnim plays it on capture.
        mCaptureAlphaAnim = findViewById<ImageView>(R.id.capture_alpha_anim)
        mCaptureAlphaAnim.visibility = View.GONE
        // The panel is bound first because it assigns the buttons. initCamera relies on mContext
        // and mLifecycleOwner, which each constructor sets before calling initView.
        initPanelView()
        initCamera()
        initExit()
    }

    private fun requestGalleryPermission() {
        // On API 33+ both permissions are requested. The rationale check looks only at
        // READ_EXTERNAL_STORAGE.
        val permissions: Array<String> =
            if (SdkVersionUtils.isTIRAMISU()) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        // There are three outcomes. A rationale dialog appears when the system says one is due.
        // When the stored permission_storage_record flag is false, an explanation dialog appears
        // and is followed by a request with code 50. When the flag is true, a different dialog
        // appears. The request result goes to the host Activity, not to this view.
        if (!hasGalleryPermission()) {
            val showRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    getContext() as Activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            if (showRationale) {
                QaRejectPermissionUtils.showGalleryPermission2Dialog(
                    context as Activity
                )
            } else {
                val isRequestExternal =
                    QaRejectPermissionUtils.getPermissionSp(getContext()).getBoolean(
                        "permission_storage_record",
                        false
                    )
                if (!isRequestExternal) {
                    QaRequestPermissionUtils.showPermission2DialogReadExternal(
                        activity
                    ) {
                        ActivityCompat.requestPermissions(
                            getContext() as Activity,
                            permissions,
                            50
                        )
                    }
                } else {
                    QaRejectPermissionUtils.showSave2GalleryPermission2Dialog(
                        context as Activity
                    )
                }
            }
        }
    }

    private fun showPreviewImage() {
        if (mPreviewFrameLayout != null) {
            mPreviewFrameLayout!!.visibility = VISIBLE
        }
    }

    /**
     * Called by the thumbnail button; it does nothing when the preview frame was never looked up,
     * which happens outside mode 2.
     */
    private fun togglePreviewImage() {
        if (mPreviewFrameLayout != null) {
            if (mPreviewFrameLayout!!.visibility == VISIBLE) {
                hidePreviewImage()
            } else {
                showPreviewImage()
            }
        }
    }

    /**
     * Pushes the tips text and gallery visibility into the panel, prepares the preview frame in
     * mode 2 and rebuilds the overlays; setCameraConfig calls this after reading the intent.
     */
    private fun updateView() {
        if (mCapturePanelView != null) {
            mCapturePanelView!!.setCameraTips(mCameraTips)
            mCapturePanelView!!.setGalleryVisible(isGallery)
        }
        if (mPictureEditType == 2) {
            addPreviewImageFragment()
        }
        initCameraTipsView()
    }

    /**
     * Uses INVISIBLE, so the panel, the sample area and the overlay frame keep their layout space;
     * showPreviewViews reverses this.
     */
    fun hidePreviewViews() {
        mCapturePanelView!!.visibility = View.INVISIBLE
        findViewById<View>(R.id.cl_sample).visibility = View.INVISIBLE
        findViewById<View>(R.id.frame_layout).visibility = View.INVISIBLE
    }

    val isViewFinish: Boolean
        get() = isAddViewFinish

    /**
     * Re-enables the capture button and asks FileUtils to delete the file at the output path
     * stored in the Activity intent. It also restarts the tips delay.
     */
    fun onCancelMedia() {
        showCameraTipsView(false)
        mBtnCapture.isEnabled = true
        lastTipsTime = System.currentTimeMillis()
        val outputUri = SimpleCameraX.getOutputPath(activity.intent)
        FileUtils.deleteFile(getContext(), outputUri)
    }

    /**
     * Releases the focus ring and the camera engine and clears both fields. Later onPause,
     * onResume and focus taps then skip the camera, because each of them checks for null first.
     */
    fun onDestroy() {
        if (focusImageView != null) {
            focusImageView!!.destroy()
            focusImageView = null
        }
        if (mCameraWrapper != null) {
            mCameraWrapper!!.destroy()
            mCameraWrapper = null
        }
    }

    /**
     * Hides the level tips (subject to the delay), clears the torch button and pauses the camera;
     * the isTorchOpen flag is left unchanged here.
     */
    fun onPause() {
        showCameraTipsView(false)
        enableTorch(false)
        lastTipsTime = System.currentTimeMillis()
        if (mCameraWrapper != null) {
            mCameraWrapper!!.pause()
        }
    }

    /**
     * Uses only the first picked image; a null or empty list is ignored. Mode 0 opens the edit
     * page with the file path and no uuid, which is the reverse of onTakePhoto. Mode 1 does
     * nothing, and other modes show a toast.
     */
    fun onPictureSelected(images: ArrayList<LocalMedia>?) {
        if (images != null && images.size > 0) {
            val path = images[0].path
            if (mPictureEditType == 0) {
                QAJumpUtils.launcher
                    .startCameraEdit(mContext, null, mCurrentOrientation, path, isUploadImage)
                activity.overridePendingTransition(R.anim.qa_page_fade_in, 0)
            } else if (mPictureEditType != 1) {
                CameraUtils.showToast("相册选择成功，待实现")
            }
        }
    }


    /**
     * Resets the torch to off, in both the flag and the button, before resuming the camera. It
     * also clears the scheme-page flag that cropConfirm sets.
     */
    fun onResume() {
        showCameraTipsView(false)
        isTorchOpen = false
        enableTorch(false)
        lastTipsTime = System.currentTimeMillis()
        if (mCameraWrapper != null) {
            mCameraWrapper!!.resume()
        }
        if (isJumpToSchemePage) {
            clearPreviewImage()
            isJumpToSchemePage = false
        }
    }

    /**
     * Deletes any pending output file through onCancelMedia first. The picker is then started on
     * the host Activity with request code 1001, and that Activity receives the result. The picker
     * gets the scheme URL, mMaxNum, and SelectMode 2 in mode 2 or 1 otherwise.
     */
    fun openGallery() {
        enableTorch(false)
        onCancelMedia()
        val intent =
            Intent(Intent(getContext(), PictureSelectorActivity::class.java))
        intent.putExtra("scheme", mSchemeUrl)
        intent.putExtra("maxNum", mMaxNum)
        if (mPictureEditType == 2) {
            intent.putExtra("SelectMode", 2)
        } else {
            intent.putExtra("SelectMode", 1)
        }
        (getContext() as Activity).startActivityForResult(intent, 1001)
        MTMathAnswer.setEventData("click_gallery", null)
    }


    fun resetTakePic() {
    }

    /**
     * Reads all screen options from the intent extras, requests the camera permission if it is
     * missing, then calls updateView. With no extras it returns before any of this, so the
     * overlays are never built.
     */
    fun setCameraConfig(intent: Intent) {
        val extras = intent.extras ?: return
        // The value read here is discarded.
        extras.getBoolean(
            "com.jiuzhang.picture.lib.CameraAroundState",
            false
        )
        isGallery =
            extras.getBoolean("com.jiuzhang.picture.lib.isGallery", true)
        mCameraTips =
            extras.getString("com.jiuzhang.picture.lib.CameraTips")
        mCropTips = extras.getString("com.jiuzhang.picture.lib.CropTips")
        mPictureEditType = extras.getInt(
            "com.jiuzhang.picture.lib.ImageEditMode",
            3
        )
        mSchemeUrl =
            extras.getString("com.jiuzhang.picture.lib.SchemeUrl")
        mMaxNum = extras.getInt("com.jiuzhang.picture.lib.MaxNum", 1)
        isViewRotate = extras.getBoolean(
            "com.jiuzhang.picture.lib.ViewRotate",
            true
        )
        isShowGridLine = extras.getBoolean(
            "com.jiuzhang.picture.lib.ViewGridLine",
            false
        )
        isShowTipsLevel = extras.getBoolean(
            "com.jiuzhang.picture.lib.ViewTipsLevel",
            false
        )
        isShowRectFrame = extras.getBoolean(
            "com.jiuzhang.picture.lib.ViewRectFrame",
            true
        )
        isShowTipsText = extras.getBoolean(
            "com.jiuzhang.picture.lib.ViewTipsText",
            true
        )
        isShowSampleTip = extras.getBoolean(
            "com.jiuzhang.picture.lib.ViewSample",
            false
        )
        isUploadImage =
            extras.getBoolean("isUploadImage", false)

        // 请求相机权限
        if (!PermissionChecker.checkSelfPermission(getContext(), arrayOf("android.permission.CAMERA"))) {
            // The explanation is shown only while the stored CAMERA flag is false. onDenied sets
            // that flag when a denied listener exists, so later denials skip the explanation.
            if (CustomCameraConfig.explainListener != null && !SimpleXSpUtils.getBoolean(
                    getContext(),
                    "android.permission.CAMERA",
                    false
                )
            ) {
                CustomCameraConfig.explainListener.onPermissionDescription(
                    getContext(),
                    this,
                    "android.permission.CAMERA"
                )
            }
            // The request is asynchronous, so updateView below runs before the user answers.
            PermissionChecker.getInstance()
                .requestPermissions(
                    activity, arrayOf("android.permission.CAMERA"),
                    object : PermissionResultCallback {
                        override fun onGranted() {
                            if (CustomCameraConfig.explainListener != null) {
                                CustomCameraConfig.explainListener.onDismiss(
                                    this@AiAskCameraView
                                )
                            }
                        }

                        // With a denied listener, the listener is told with code 1102 and the
                        // explanation is dismissed; without one, goIntentSetting is called with
                        // the same code.
                        override fun onDenied() {
                            if (CustomCameraConfig.deniedListener != null) {
                                SimpleXSpUtils.putBoolean(
                                    getContext(),
                                    "android.permission.CAMERA",
                                    true
                                )
                                CustomCameraConfig.deniedListener.onDenied(
                                    getContext(),
                                    "android.permission.CAMERA",
                                    1102
                                )
                                if (CustomCameraConfig.explainListener != null) {
                                    CustomCameraConfig.explainListener.onDismiss(
                                        this@AiAskCameraView
                                    )
                                }
                            } else {
                                SimpleXPermissionUtil.goIntentSetting(
                                    activity,
                                    1102
                                )
                            }
                        }
                    })
        }
        // 更新界面参数
        updateView()
    }

    fun setCameraListener(listener: CameraListener?) {
        mCameraListener = listener
    }

    fun setImageCallbackListener(listener: ImageCallbackListener?) {}
    fun setOnCancelClickListener(listener: ClickListener?) {
        mOnClickListener = listener
    }

    fun setOnSampleClickListener(listener: ClickListener?) {
        mOnSampleListener = listener
    }

    fun setPictureEditType(type: Int) {
        mPictureEditType = type
    }

    /**
     * Calls made within DELAY_TIME (2000 ms) of lastTipsTime are ignored. Example: after onResume
     * resets lastTipsTime at t, a call at t+1500 ms does nothing, while a call at t+2500 ms shows
     * or hides the view. Only the level tips view is affected, and it exists only when
     * isShowTipsLevel was set.
     */
    fun showCameraTipsView(isShow: Boolean) {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastTipsTime) < DELAY_TIME) {
            return
        }
        if (mCameraTipsView != null) {
            mCameraTipsView!!.visibility = if (isShow) View.VISIBLE else GONE
        }
    }

    fun showPreviewViews() {
        mCapturePanelView!!.visibility = View.VISIBLE
        findViewById<View>(R.id.cl_sample).visibility = View.VISIBLE
        findViewById<View>(R.id.frame_layout).visibility = View.VISIBLE
    }

    /**
     * Creates the engine inside fl_container, bound to mLifecycleOwner. The engine reports to the
     * CameraCallback below and also to the wrapper, which is set as the engine's callback.
     */
    private fun initCamera() {
        val viewGroup = findViewById<ViewGroup>(R.id.fl_container)
        val cameraWrapper = CameraViewEngine(mContext, viewGroup, mLifecycleOwner)
        mCameraWrapper = cameraWrapper
        val callback = object : CameraCallback {
            override fun onBrightnessCallback(isBright: Boolean) {}

            override fun onOpenCameraError(errorCode: Int, message: String?) {}

            override fun onPreviewFrameReady(isReady: Boolean, width: Int, height: Int) {}

            // Each shot gets a fresh UUID. The bitmap is placed in the shared LiveData, and the
            // launcher receives only the uuid, the orientation and the upload flag.
            override fun onTakePhoto(bitmap: Bitmap?, rect: RectF?) {
                val bean = CameraSharedBean(
                    UUID.randomUUID().toString(),
                    bitmap,
                    mCurrentOrientation,
                    rect
                )
                CameraShareViewModel.getInstance()
                    .cameraSharedBeanMutableLiveData
                    .value = bean
                QAJumpUtils.launcher
                    .startCameraEdit(mContext, bean.uuid, mCurrentOrientation, null, isUploadImage)
                activity.overridePendingTransition(R.anim.qa_page_fade_in, 0)
                SensorDataManager.getInstance(context).log("jz_aq_photo_take", null)
            }
        }
        val cameraEngine = cameraWrapper.engine as CameraEngineImpl
        cameraEngine.listener = callback
        cameraEngine.callback = cameraWrapper
    }

    /**
     * Shows the focus ring at the raw touch point and marks it successful and hidden 500 ms later,
     * whatever the camera reports. The delayed task swallows exceptions, for example when
     * onDestroy has cleared focusImageView during those 500 ms.
     */
    private fun startFocusViewAnim(x: Int, y: Int) {
        if (focusImageView != null) {
            focusImageView!!.setDisappear(false)
            focusImageView!!.startFocus(Point(x, y))
            MainThreadHolder.mainHandler
                .postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            focusImageView!!.setDisappear(true)
                            focusImageView!!.onFocusSuccess()
                        } catch (e: Exception) {
                            /* Cannot do anything */
                        }
                    }
                }, 500)
        }
    }

    private fun isLandPadOrientation(): Boolean {
        return DeviceRotation.isLandPad(getContext())
    }

    /**
     * Returns a target angle that turns the view the shortest way: delta is folded into (-180,
     * 180] and added to the unnormalized current angle. Example: current 350 and target 0 give
     * delta -350, folded to 10, so the result is 360, a 10 degree turn. Current -90 normalizes to
     * 270; with target 180 the delta is -90 and the result is -180.
     */
    private fun normalizeRotationAngle(currentRotation: Float, targetRotation: Float): Float {
        var normalizedCurrent = currentRotation % 360f
        if (normalizedCurrent < 0) {
            normalizedCurrent += 360f
        }
        var delta = targetRotation - normalizedCurrent
        if (delta >= 180f) {
            delta -= 360f
        }
        if (delta <= -180f) {
            delta += 360f
        }
        return currentRotation + delta
    }

    /**
     * Stores the orientation for later shots and edits, and makes the frame and the tips text
     * visible. On a landscape pad nothing is rotated. Elsewhere the frame always gets the
     * orientation, while the text and both buttons turn to the given rotation over 350 ms only
     * when isViewRotate is set.
     */
    fun setCameraOrientation(orientation: Int, rotation: Float) {
        mCurrentOrientation = orientation
        isFirstOrientation = true
        val shouldRotateAnother = !isLandPadOrientation()
        if (mCameraRectFrameView != null) {
            mCameraRectFrameView!!.visibility = VISIBLE
            if (shouldRotateAnother) {
                (mCameraRectFrameView as ICameraRectFrameView).setOrientation(orientation)
            }
        }
        if (mCameraTipsTextView != null) {
            mCameraTipsTextView!!.visibility = VISIBLE
            Log.d("acme", "isShowTipsText 1-->$isShowTipsText")
            if (isViewRotate && shouldRotateAnother) {
                Log.d("acme", "isShowTipsText 2-->$rotation")
                // A running animation is cancelled first, so the new one starts from the angle the
                // view has actually reached.
                if (tipsTextRotateAnimator != null && tipsTextRotateAnimator!!.isRunning) {
                    tipsTextRotateAnimator!!.cancel()
                }
                val currentRotation = mCameraTipsTextView!!.rotation
                val newRotation = normalizeRotationAngle(currentRotation, rotation.toFloat())
                tipsTextRotateAnimator = ObjectAnimator.ofFloat(
                    mCameraTipsTextView,
                    "rotation",
                    newRotation
                )
                tipsTextRotateAnimator!!.setDuration(350)
                tipsTextRotateAnimator!!.start()
            }
        }
        btnLight.visibility = VISIBLE
        if (btnLight != null) {
            if (isViewRotate && shouldRotateAnother) {
                if (rightButtonRotateAnimator != null && rightButtonRotateAnimator!!.isRunning) {
                    rightButtonRotateAnimator!!.cancel()
                }
                if (leftButtonRotateAnimator != null && leftButtonRotateAnimator!!.isRunning) {
                    leftButtonRotateAnimator!!.cancel()
                }
                val currentLightRotation = btnLight.rotation
                val currentGalleryRotation = btnGallery.rotation
                val newLightRotation =
                    normalizeRotationAngle(currentLightRotation, rotation.toFloat())
                val newGalleryRotation =
                    normalizeRotationAngle(currentGalleryRotation, rotation.toFloat())
                rightButtonRotateAnimator = ObjectAnimator.ofFloat(
                    btnLight,
                    "rotation",
                    newLightRotation
                )
                rightButtonRotateAnimator!!.setDuration(350)
                leftButtonRotateAnimator = ObjectAnimator.ofFloat(
                    btnGallery,
                    "rotation",
                    newGalleryRotation
                )
                leftButtonRotateAnimator!!.setDuration(350)
                // Both buttons start together with the same duration, so they stay aligned.
                rightButtonRotateAnimator!!.start()
                leftButtonRotateAnimator!!.start()
            }
        }
    }

    /**
     * XML constructor: the context itself must be a LifecycleOwner and, because of initView, an
     * Activity.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        mLifecycleOwner = context as LifecycleOwner
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        mLifecycleOwner = context as LifecycleOwner
        initView()
    }

    /**
     * Programmatic constructor that takes the lifecycle owner separately; the context must still
     * be an Activity.
     */
    constructor(context: Context, lifecycleOwner: LifecycleOwner) : super(context) {
        mContext = context
        mLifecycleOwner = lifecycleOwner
        initView()
    }

    companion object {
        /**
         * Milliseconds, compared against the long time difference in showCameraTipsView.
         */
        private const val DELAY_TIME = 2000f
    }
}
