/*
 * Hosts an AiAskCameraView in a fragment and drives it from accelerometer readings and EventBus
 * messages. Once the view reports it is finished, each accelerometer event becomes a pitch that
 * toggles a tilt tip. It also becomes a 0–359 rotation degree, which is bucketed into portrait or
 * landscape before being pushed to the view. Sensor listening runs from onResume to onPause, and
 * EventBus listening runs from onCreate to onDestroy. The view is built in onCreateView and must
 * exist before onViewCreated wires its listeners and sensors.
 */
package com.evrirex.jiuzhang.modules.camera

import app.core.common.util.log.DebugLog
import app.qa.jump.DeviceRotation
import app.state.EmptyHolder
import app.state.SavedBundle
import app.util.ScreenUtils2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.luck.lib.camerax.CameraImageEngine
import com.luck.lib.camerax.CustomCameraConfig
import com.luck.lib.camerax.listener.ClickListener
import com.luck.lib.camerax.listener.IObtainCameraView
import com.luck.lib.camerax.listener.ImageCallbackListener
import com.jiuzhang.picture.lib.entity.LocalMedia
import com.elbevio.basedatasupport.asm.MethodAgent

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class AiAskCameraFragment : Fragment(), IObtainCameraView, SensorEventListener {
    private var mCameraView: AiAskCameraView? = null
    /**
     * Last rotation degree handed to onOrientationChanged. Starting at Int.MIN_VALUE makes the
     * first reading always count as a change.
     */
    private var mRotateDegree = Int.MIN_VALUE
    /**
     * True when the last pitch fell inside an allowed band; this decides whether the camera tips
     * view is shown.
     */
    private var isHorizontal = true
    /**
     * Last orientation and correction angle sent to the view. They are compared so the view is
     * only updated when either one changes.
     */
    private var mOrientation = 0
    private var mRotationAngle = 0f
    private var accelerometerSensor: Sensor? = null
    private lateinit var sensorManager: SensorManager
    private var mSampleClickListener: View.OnClickListener? = null

    companion object {
        const val TAG: String = "AiAskCameraFragment" // 相机界面

        /**
         * The click listener is stored only in the instance field; the arguments bundle stays
         * empty.
         */
        @JvmStatic
        fun newInstance(
            mSampleClickListener: View.OnClickListener?
        ): AiAskCameraFragment {
            val fragment = AiAskCameraFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.mSampleClickListener = mSampleClickListener
            return fragment
        }

        /**
         * Pitch bands in degrees: an absolute pitch up to 30, or from 70 to 90, counts as held
         * correctly.
         */
        private const val ANGLE_MIN_THRESHOLD = 70f
        private const val ANGLE_MAX_THRESHOLD = 90f
        private const val ANGLE_THRESHOLD = 30f
    }

    init {
        DebugLog.log(TAG, "AiAskCameraFragment ");
    }

    override fun onAttach(context: Context) {
        MethodAgent.FragmentXManager(this, 0, activity)
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Pairs with unregister in onDestroy, so the @Subscribe handlers receive events even while
        // the view is gone. They guard against that with mCameraView?.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView " + this)
        mCameraView = AiAskCameraView(requireActivity(), this).apply {
            layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
        return mCameraView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView " + this)
        // Releases the view and clears the field, so later sensor and event callbacks do nothing
        // through their null checks.
        mCameraView?.let {
            it.onDestroy()
            mCameraView = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(savedBundle: SavedBundle?) {
        savedBundle?.let {
            // Expects a serializable ArrayList of LocalMedia under the key pictureselector; a
            // missing key yields null, which is passed on unchanged.
            @Suppress("UNCHECKED_CAST")
            val list = it.bundle.getSerializable("pictureselector") as ArrayList<LocalMedia>?
            mCameraView?.let { cameraView ->
                cameraView.setPictureEditType(0)
                cameraView.onPictureSelected(list)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null)
            DeviceRotation.lockRotation(requireActivity())
        Log.d(TAG, "onViewCreated " + this)
        // Must follow onCreateView, since initViewAfterCreated dereferences mCameraView with !!.
        // initSensorManager must run before onResume uses the lateinit sensorManager.
        initViewAfterCreated()
        initSensorManager()
    }


    override fun onResume() {
        super.onResume()
        // Pairs with unRegisterSensor in onPause, so no readings arrive while the fragment is
        // paused.
        registerSensor()
        mCameraView?.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermission(emptyHolder: EmptyHolder?) {
        emptyHolder?.let {
            mCameraView?.openGallery()
        }
    }

    fun onRequestImagePermissionsSuccess() {
    }

    private fun handleCameraCancel() {
        if (activity != null) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
        }
    }

    @SuppressLint("UseKtx")
    private fun hideNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }


    fun initViewAfterCreated() {
        // post runs the block later on the view's queue. By then the fragment may have lost its
        // view or activity, hence the second null check.
        mCameraView!!.post {
            if (mCameraView != null && activity != null) {
                val intent = requireActivity().intent
                mCameraView?.setCameraConfig(intent)
            }
        }
        mCameraView!!.setImageCallbackListener(object : ImageCallbackListener {
            override fun onLoadImage(path: String?, imageView: ImageView?) {
                val imageEngine: CameraImageEngine? = CustomCameraConfig.imageEngine
                imageEngine?.loadImage(imageView!!.context, path, imageView)
            }
        })
        mCameraView!!.setOnCancelClickListener(object : ClickListener {
            override fun onClick() {
                handleCameraCancel()
            }
        })
        mCameraView!!.setOnSampleClickListener(object : ClickListener {
            override fun onClick() {
                // Passes the camera view itself as the clicked View to the listener given to
                // newInstance.
                mSampleClickListener?.onClick(mCameraView)
            }
        })
    }


    // 目前界面是否为横屏
    private val isLandscape: Boolean
        get() {
            var isLandscape = false
            // Without an attached activity the answer is false.
            if (activity != null) {
                val resources = requireActivity().resources
                val isLandReverse = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                if (isLandReverse) {
                    isLandscape = true
                }
            }
            return isLandscape
        }

    /**
     * When the UI is already landscape, the sensor degree is shifted by 90 so the bands are
     * measured against the screen; for example, 270 becomes 0 and is treated as portrait.
     */
    private fun onOrientationChanged(rotationDegree: Int) {
        var degree = rotationDegree
        if (isLandscape) {
            degree += 90
            degree %= 360
        }
        var newOrientation = Configuration.ORIENTATION_UNDEFINED
        var rotation = 0f
        // 更新校正角度
        if ((degree > -5 && degree < 30) || (degree > 330 && degree < 360) || (degree in 151..209)) {
            newOrientation = Configuration.ORIENTATION_PORTRAIT
        } else if (degree > 60 && degree < 120) {
            newOrientation = Configuration.ORIENTATION_LANDSCAPE
            rotation = 270f
        } else if (degree in 241..299) {
            newOrientation = Configuration.ORIENTATION_LANDSCAPE
            rotation = 90f
        }
        if (newOrientation == Configuration.ORIENTATION_UNDEFINED) return
        // Only changes are forwarded, so steady readings don't call setCameraOrientation again.
        if (newOrientation != mOrientation || rotation != mRotationAngle) {
            mOrientation = newOrientation
            mRotationAngle = rotation
            mCameraView?.setCameraOrientation(newOrientation, rotation)
        }
    }


    override fun onPause() {
        super.onPause()
        unRegisterSensor();
        mCameraView?.onPause()
    }

    override fun getCustomCameraView(): ViewGroup? {
        return mCameraView
    }

    fun hidePreviewViews() {
        mCameraView?.hidePreviewViews()
    }

    fun showPreviewViews() {
        mCameraView?.showPreviewViews()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 初始化加速度传感器
     */
    private fun initSensorManager() {
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Readings are ignored until the view reports isViewFinish, and also once mCameraView is
        // null.
        if (mCameraView?.isViewFinish == true) {
            onAngleChanged(event)
            onRotateChanged(event)
        }
    }

    private fun onAngleChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val ax = event.values[0]
            val ay = event.values[1]
            val az = event.values[2]
            // Pitch is the angle of the y axis above the x-z plane. Flat, near (0,0,9.8), gives
            // pitch 0, which is allowed. Upright, (0,9.8,0), gives 90, also allowed. A 45 degree
            // tilt falls outside both bands and shows the tips view.
            val pitch = Math.toDegrees(atan2(ay.toDouble(), sqrt((ax * ax + az * az).toDouble()))).toFloat()
            // 识别角度区间:0~30,70~90,(绝对值)角度处于区间直接拍摄,否则toast提示
            isHorizontal = if (abs(pitch) <= ANGLE_THRESHOLD || abs(pitch) >= ANGLE_MIN_THRESHOLD && abs(pitch) <= ANGLE_MAX_THRESHOLD) {
                true
            } else {
                false
            }
            mCameraView?.showCameraTipsView(!isHorizontal)
        }
    }

     private fun onRotateChanged(event: SensorEvent) {
        var degree = -1

        // The values are negated before the screen angle is computed. Upright, (0,9.8,0) gives
        // atan2(9.8,0)=90 and an orientation of 0. On its side, (9.8,0,0) gives 180, which yields
        // -90 and normalizes to 270.
        val x = -event.values[0]
        val y = -event.values[1]
        val z = -event.values[2]
        val magnitude = x * x + y * y
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= z * z) {
            val oneEightyOverPi = 57.29577957855f
            val angle = atan2((-y).toDouble(), x.toDouble()).toFloat() * oneEightyOverPi
            var orientation = 90 - angle.roundToInt()
            // normalize to 0 - 359 range
            orientation = (orientation + 360) % 360
            if (orientation < 0) {
                // 保持0-360
                orientation += 360
            }
            degree = orientation
        }

        // 旋转路由，方向纠正
        if (degree != mRotateDegree && !ScreenUtils2.isLargeScreen(requireActivity())) {
            mRotateDegree = degree
            onOrientationChanged(mRotateDegree)
        }
    }

    /**
     * 注册加速量传感器监听
     */
    private fun registerSensor() {
        // SENSOR_DELAY_GAME gives a faster event rate than the default UI delay. This requires
        // initSensorManager to have run first, because sensorManager is lateinit.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * 解除注册加速量传感器监听
     */
    private fun unRegisterSensor() {
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onStart() {
        MethodAgent.FragmentXManager(this, 3, activity)
        super.onStart()
    }
}
