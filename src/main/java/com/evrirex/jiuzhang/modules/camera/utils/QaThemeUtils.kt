/*
 * Maps the SDK's configured theme name to drawable resource ids and resizes camera and photo-edit
 * controls to suit that theme. Each call reads the theme again from SdkConfigManager, so nothing
 * is cached and a theme change applies on the next call. The drawable getters only return ids for
 * callers to set. The fit methods change the layout params of the views passed in and request a
 * layout pass, and return early when a needed view is null.
 */
package com.evrirex.jiuzhang.modules.camera.utils

import android.view.View
import android.view.ViewGroup
import app.util.DensityUtils
import app.util.ScreenUtils2
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.ubiqask.sdk.R

class QaThemeUtils {
    companion object {
        private const val TAG = "QaThemeUtils"

        // Configured theme, falling back to "default" when none is set
        private val themeType: String
            private get() = SdkConfigManager.getInstance().theme ?: "default"


        /**
         * Only an explicit "default" theme, or an unset one mapped to it by themeType, gets the
         * gradient shape. Any unlisted name, such as "fieryOrange", falls to the solid red shape.
         */
        fun getButtonBg(): Int {
            return when (themeType) {
                "fieryRed" -> R.drawable.qa_shape_solid_button_radius_28_red_wx
                "cloudBlue" -> R.drawable.qa_shape_solid_button_radius_28_yj
                "default" -> R.drawable.qa_shape_gradient_button_radius_28
                else -> R.drawable.qa_shape_solid_button_radius_28_red
            }
        }

        /**
         * Because themeType maps null to "default", the else branch is reached only for unlisted
         * names such as "fieryOrange", which get the orange selector.
         */
        fun getTakePicBg(): Int {
            return when (themeType) {
                "default" -> R.drawable.qa_ic_camera_capture_selector
                "cloudBlue" -> R.drawable.qa_ic_camera_capture_selector_yj
                "fieryRed" -> R.drawable.qa_ic_camera_capture_selector_red
                else -> R.drawable.qa_ic_camera_capture_selector_orange
            }
        }

        fun getConfirmEditPicBg(): Int {
            return when (themeType) {
                "default" -> R.drawable.qa_ic_camera_ok
                "cloudBlue" -> R.drawable.qa_ic_camera_ok_yj
                "fieryRed" -> R.drawable.qa_ic_camera_ok_red
                else -> R.drawable.qa_ic_camera_ok_orange
            }
        }

        /**
         * Only "fieryRed" has its own gallery icon. "cloudBlue", "default" and every other name
         * share the base icon.
         */
        fun getGalleryBg(): Int {
            return when (themeType) {
                "fieryRed" -> R.drawable.qa_ic_camera_gallery_red
                else -> R.drawable.qa_ic_camera_gallery
            }
        }

        /**
         * As with the gallery icon, only "fieryRed" gets a distinct flash selector.
         */
        fun getLightBg(): Int {
            return when (themeType) {
                "fieryRed" -> R.drawable.qa_ic_camera_light_selector_red
                else -> R.drawable.qa_ic_camera_light_selector
            }
        }

        /**
         * Unlisted themes share the "fieryRed" progress drawable, while "default" gets the normal
         * variant.
         */
        fun getProgressBg(): Int {
            return when (themeType) {
                "fieryRed" -> R.drawable.qa_data_loading_progress
                "cloudBlue" -> R.drawable.qa_data_loading_progress_yj
                "default" -> R.drawable.qa_data_loading_progress_normal
                else -> R.drawable.qa_data_loading_progress
            }
        }

        /**
         * This reads the raw theme instead of themeType, so a null theme matches neither check and
         * gets the gradient shape, the same result as "default" or "cloudBlue".
         */
        fun getDialogButtonHighBg(): Int {
          return  if (SdkConfigManager.getInstance().theme == "fieryOrange") R.drawable.qa_shape_round_button_orange_high else
                if (SdkConfigManager.getInstance().theme == "fieryRed") R.drawable.qa_shape_solid_button_radius_28_red_wx else
                    R.drawable.qa_shape_gradient_button_radius_28
        }

        /**
         * The height changes only on tablets under "fieryRed". For example, with a 2000 px screen
         * the height is 2000 / 3 = 666 px (integer division) plus 48 dp in pixels. Phones and
         * other themes keep the layout's own height.
         */
        fun fitButtonPanelHeight(isPad: Boolean, rlContent: ViewGroup?) {
            if (!isPad || rlContent == null) {
                return
            }
            when (themeType) {
                "fieryRed" -> {
                    val lp = rlContent.layoutParams
                    lp.height = ScreenUtils2.getScreenHeight() / 3 + DensityUtils.dpToPx(48f)
                    rlContent.layoutParams = lp
                    rlContent.requestLayout()
                }
            }
        }

        /**
         * This matches fitButtonPanelHeight but adds 12 dp instead of 48 dp, so on the same tablet
         * the edit panel is 36 dp shorter.
         */
        fun fitEditButtonPanelHeight(isPad: Boolean, rlContent: ViewGroup?) {
            if (!isPad || rlContent == null) {
                return
            }
            when (themeType) {
                "fieryRed" -> {
                    val lp = rlContent.layoutParams
                    lp.height = ScreenUtils2.getScreenHeight() / 3 + DensityUtils.dpToPx(12f)
                    rlContent.layoutParams = lp
                    rlContent.requestLayout()
                }
            }
        }

        /**
         * All three views are required, so if any one is null none is resized. Under "fieryRed" a
         * tablet gets 68 dp and 56 dp, and a phone 64 dp and 50 dp. Every other theme uses 70 dp
         * and 50 dp on any device.
         */
        fun fitCameraThemeSize(isPad: Boolean, takeIv: View?, galleryIv: View?, lightIv: View?) {
            takeIv ?: return
            galleryIv ?: return
            lightIv ?: return


            val takePicSize: Int
            val galleryLightSize: Int
            when (themeType) {
                "fieryRed" -> {
                    takePicSize = DensityUtils.dpToPx(if (isPad) 68f else 64f)
                    galleryLightSize = DensityUtils.dpToPx(if (isPad) 56f else 50f)
                }
                else -> {
                    takePicSize = DensityUtils.dpToPx(70f)
                    galleryLightSize = DensityUtils.dpToPx(50f)
                }
            }
            // The lp variable is reused for each view in turn, and each view's params are assigned
            // back before the three layout requests.
            var lp = takeIv.layoutParams
            lp.width = takePicSize
            lp.height = takePicSize
            takeIv.layoutParams = lp
            lp = galleryIv.layoutParams
            lp.width = galleryLightSize
            lp.height = galleryLightSize
            galleryIv.layoutParams = lp
            lp = lightIv.layoutParams
            lp.width = galleryLightSize
            lp.height = galleryLightSize
            lightIv.layoutParams = lp
            takeIv.requestLayout()
            galleryIv.requestLayout()
            lightIv.requestLayout()
        }



        /**
         * Phone sizes are the same for every theme (64 dp and 44 dp). Themes differ only on
         * tablets: "fieryRed" gets 68 dp and 50 dp, and the rest get 70 dp and 49 dp.
         */
        fun fitPhotoEditThemeSize(isPad: Boolean,cropImageView:View?,rotateView:View?,backView:View?){
            cropImageView ?: return
            rotateView ?: return
            backView ?: return
            val size: Int
            val rectSize: Int
            when (themeType) {
                "fieryRed" ->{
                    if (isPad) {
                       size = DensityUtils.dpToPx(68f)
                        rectSize = DensityUtils.dpToPx(50f)
                    }else
                    {
                        size = DensityUtils.dpToPx(64f)
                        rectSize = DensityUtils.dpToPx(44f)
                    }
                }
                else ->
                {
                    if (isPad) {
                        size = DensityUtils.dpToPx(70f)
                        rectSize = DensityUtils.dpToPx(49f)
                    } else {
                        size = DensityUtils.dpToPx(64f)
                        rectSize = DensityUtils.dpToPx(44f)
                    }

                }
            }

            var lp = cropImageView.layoutParams
            lp.width = size
            lp.height = size
            cropImageView.requestLayout()
            // The rotate and back views share rectSize, so they always end up the same size.
            lp = rotateView.layoutParams
            lp.width = rectSize
            lp.height = rectSize
            rotateView.layoutParams = lp
            rotateView.requestLayout()
            lp = backView.layoutParams
            lp.width = rectSize
            lp.height = rectSize
            backView.layoutParams = lp
            backView.requestLayout()

        }


    }
}
