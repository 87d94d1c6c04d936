/*
 * Hosts the editing screen shown after a picture is taken or picked. It inflates a layout that
 * holds a close button, a crop panel and a verify panel, and sends the user's confirm or cancel
 * from either panel back to the hosting Activity. setCameraConfig reads the launch Intent extras
 * into fields and refreshes the panels, so it should run before an image arrives through
 * startPreview or onPictureSelected. A confirm either reports the output path to the
 * CameraListener or, when a scheme URL was given, finishes the Activity. A cancel deletes the
 * output file and finishes the Activity. The host forwards its lifecycle through onResume, onPause
 * and onDestroy.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.camera.view.CameraViewEngine;
import app.context.AppContextHolder;
import app.qa.jump.DeviceRotation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.jiuzhang.picture.lib.entity.LocalMedia;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.lib.camerax.listener.CameraListener;
import com.luck.lib.camerax.listener.ClickListener;
import com.luck.lib.camerax.utils.FileUtils;
import com.evrirex.jiuzhang.modules.SensorDataManager;
import com.evrirex.jiuzhang.modules.camera.domain.CameraSharedBean;
import com.evrirex.jiuzhang.modules.gallery.GalleryUtils;
import com.evrirex.ubiqask.sdk.R;

import java.io.File;
import java.util.ArrayList;

public class AiAskCameraEditView extends RelativeLayout {
    private static final float DELAY_TIME = 2000.0f;
    private Activity activity;
    private ImageView btnClose;
    private CameraListener mCameraListener;
    private CameraRectFrameView mCameraRectFrameView;
    private String mCameraTips;
    private CameraTipsTextView mCameraTipsTextView;
    private CameraViewEngine mCameraWrapper;
    private Context mContext;
    private FrameLayout mCaptureAnimLayout;
    public AICropView mCropPanelLayout;
    private String mCropTips;
    public CustomVerifyView mCustomVerifyView;
    private ClickListener mOnClickListener;
    private int mPictureEditType;
    private FrameLayout mPreviewFrameLayout;
    private String mSchemeUrl;
    private LifecycleOwner mLifecycleOwner;
    /**
     * Set when a confirm takes the scheme-URL branch; onResume hides the verify panel once and
     * then clears it.
     */
    private boolean isJumpToSchemePage = false;
    /**
     * Millisecond timestamp, reset on resume, pause and cancel, and when the tips view is set up.
     */
    private long lastTipsTime = 0;
    private int mMaxNum = 1;
    private boolean isViewRotate = false;
    private boolean isAddViewFinish = false;
    private boolean isFirstOrientation = false;
    /**
     * Stays -1 until an orientation or a preview arrives; gallery picks in mode 0 pass this value
     * to the crop panel.
     */
    private int mCurrentOrientation = -1;

    public AiAskCameraEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AiAskCameraEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The fields are assigned before initView so that initCropPanelView can hand this lifecycle
     * owner to the crop panel; the two XML constructors do not assign it.
     */
    public AiAskCameraEditView(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.mContext = context;
        this.mLifecycleOwner = lifecycleOwner;
        initView();
    }

    private void initPanelView() {
        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The close button only forwards to mOnClickListener, and clicks are ignored while
                // that listener is null.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
            }
        });
    }

    private void initCameraTipsView() {
        // Setting isAddViewFinish here is what makes isViewFinish return true.
        lastTipsTime = System.currentTimeMillis();
        isAddViewFinish = true;
    }

    private void initCropPanelView() {
        mCropPanelLayout = findViewById(R.id.crop_layout);
        // 设置生命周期
        mCropPanelLayout.setLifecycleOwner(mLifecycleOwner);
        // Confirm sends the cropped image through cropConfirm and then logs a confirm event.
        // Cancel hides the panel and then runs the shared cancel path, which finishes the
        // Activity.
        mCropPanelLayout.setCropListener(new AICropView.CropListener() {
            @Override
            public void onCropConfirm(Uri imageUri) {

                cropConfirm(imageUri);

                SensorDataManager.Companion.getInstance(getContext()).log("jz_aq_photo_confirm", null);
            }

            @Override
            public void onCropCancel() {
                if (mCropPanelLayout != null) {
                    mCropPanelLayout.hideView();
                }
                onCancelMedia();
            }
        });
    }


    private void initCustomVerifyView() {
        mCustomVerifyView = findViewById(R.id.verify_layout);
        // The verify panel confirms through the same cropConfirm path as the crop panel but logs
        // no event.
        mCustomVerifyView.setVerifyListener(new CustomVerifyView.VerifyListener() {
            @Override
            public void onVerifyCancel() {
                if (mCustomVerifyView != null) {
                    mCustomVerifyView.hideView();
                }

                onCancelMedia();

            }

            @Override
            public void onVerifyConfirm(Uri uri) {
                cropConfirm(uri);
            }
        });
    }


    private void addPreviewImageFragment() {
        mPreviewFrameLayout = findViewById(R.id.layout_grid_image);
        hidePreviewImage();
    }

    private void updateView() {
        if (mCropPanelLayout != null) {
            mCropPanelLayout.setCropTips(mCropTips);
        }

        // Mode 2 is the only edit type that looks up the preview grid container and hides it. In
        // other modes mPreviewFrameLayout stays null, so the show, hide and toggle helpers do
        // nothing.
        if (mPictureEditType == 2) {
            addPreviewImageFragment();
        }

        initCameraTipsView();
    }

    private void cropConfirm(Uri uri) {
        // With no scheme URL, the confirmed URI is written into the Activity's Intent and then
        // read back through SimpleCameraX as the path given to onPictureSuccess.
        if (TextUtils.isEmpty(mSchemeUrl)) {
            SimpleCameraX.putOutputUri(activity.getIntent(), uri);
            // 自己编辑完后照片确认
            String cameraPath = SimpleCameraX.getOutputPath(activity.getIntent());
            if (mCameraListener != null) {
                mCameraListener.onPictureSuccess(cameraPath);
            }

        } else {
            // With a scheme URL, the flag lets onResume reset the verify panel if this view comes
            // back, and the Activity is finished.
            isJumpToSchemePage = true;
            String filePath = FileUtils.isContent(uri.toString()) ? uri.toString() : uri.getPath();
            exitPage();
        }
    }

    private void exitPage() {
        // Does nothing when there is no Activity; initView sets this field from the view's
        // context.
        if (activity != null) {
            activity.finish();
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.qa_ask_camera_edit_view, this);
        // The cast requires the view's context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) getContext();
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.qa_black));

        RelativeLayout cameraContainer = findViewById(R.id.rl_camera_container);

        mCaptureAnimLayout = findViewById(R.id.capture_anim_parent);

        // These helpers call findViewById on the inflated layout, so they must run after inflate.
        initPanelView();

        initCropPanelView();

        initCustomVerifyView();
    }

    /**
     * Resumes the camera engine if one is attached. After a scheme-URL confirm it also hides the
     * verify panel and clears the flag, so that reset runs only once.
     */
    public void onResume() {
        showCameraTipsView(false);
        lastTipsTime = System.currentTimeMillis();

        if (mCameraWrapper != null) {
            mCameraWrapper.resume();
        }

        if (isJumpToSchemePage) {
            if (mCustomVerifyView != null) {
                mCustomVerifyView.hideView();
            }

            clearPreviewImage();

            isJumpToSchemePage = false;
        }
    }

    /**
     * Mirrors onResume: it resets the tips timer and pauses the camera engine when one is present.
     */
    public void onPause() {
        showCameraTipsView(false);
        lastTipsTime = System.currentTimeMillis();
        if (mCameraWrapper != null) {
            mCameraWrapper.pause();
        }
    }

    private void clearPreviewImage() {

    }

    /**
     * Shows the frame and tips views, and rotates the tips text by angle only when ViewRotate is
     * enabled. When DeviceRotation reports a rotated device, the crop panel gets orientation 2 and
     * angle 0 instead, so (1, 90f) becomes (2, 0f). The frame view and mCurrentOrientation still
     * keep the orientation that was passed in.
     */
    public void setCameraOrientation(int orientation, float angle) {
        mCurrentOrientation = orientation;
        isFirstOrientation = true;
        if (mCameraRectFrameView != null) {
            mCameraRectFrameView.setVisibility(VISIBLE);
            mCameraRectFrameView.setOrientation(orientation);
        }
        if (mCameraTipsTextView != null) {
            mCameraTipsTextView.setVisibility(VISIBLE);

            if (isViewRotate) {
                mCameraTipsTextView.setRotation(angle);
            }
        }

        boolean isRotated = DeviceRotation.isRotated(getContext());
        if (mCropPanelLayout != null) {
            if (isRotated) {
                orientation = 2;
                angle = 0.0f;
            }
            mCropPanelLayout.setCameraOrientation(orientation, angle);
        }
    }

    /**
     * Loads an already captured bitmap, with its orientation and rect, into the crop panel and
     * keeps that orientation for later gallery picks. Does nothing once onDestroy has cleared the
     * crop panel.
     */
    public void startPreview(CameraSharedBean cameraSharedBean) {
        if (mCropPanelLayout != null) {
            mCurrentOrientation = cameraSharedBean.getOrientation();
            mCropPanelLayout.setImageBitmap(cameraSharedBean.getBitmap(), mCurrentOrientation, cameraSharedBean.getRectF());
        }
    }

    private void showPreviewImage() {
        if (mPreviewFrameLayout != null) {
            mPreviewFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hidePreviewImage() {
        if (mPreviewFrameLayout != null) {
            mPreviewFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between VISIBLE and GONE, so an INVISIBLE container becomes visible.
     */
    private void togglePreviewImage() {
        if (mPreviewFrameLayout != null) {
            if (mPreviewFrameLayout.getVisibility() == View.VISIBLE) {
                hidePreviewImage();
            } else {
                showPreviewImage();
            }
        }
    }

    public void setCameraListener(CameraListener onCameraListener) {
        mCameraListener = onCameraListener;
    }

    /**
     * The URI's path is opened as a local file, and a missing file is skipped without notice. The
     * file is saved as the current millisecond time plus ".jpg", and any failure is rethrown as an
     * unchecked exception.
     */
    private void saveToGallery(Uri contentUrl) {
        try {
            String fileName = System.currentTimeMillis() + ".jpg";
            File croppedFile = new File(contentUrl.getPath());
            if (croppedFile.exists()) {
                new GalleryUtils(AppContextHolder.getContext()).saveFileToGallery(croppedFile, fileName);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void showCameraTipsView(boolean isShow) {
        System.currentTimeMillis();
    }

    /**
     * Releases the crop panel and the camera engine and sets both fields to null, so later
     * null-checked calls on them do nothing.
     */
    public void onDestroy() {
        if (mCropPanelLayout != null) {
            mCropPanelLayout.onDestroy();
            mCropPanelLayout = null;
        }

        if (mCameraWrapper != null) {
            mCameraWrapper.destroy();
            mCameraWrapper = null;
        }
    }

    /**
     * Returns when the Intent has no extras, so updateView does not run and the defaults stay.
     * Missing keys fall back to edit mode 3 and ViewRotate true; crop tips and the scheme URL
     * default to null.
     */
    public void setCameraConfig(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        mCameraTips = bundle.getString("com.jiuzhang.picture.lib.CameraTips", "HHHH");
        mCropTips = bundle.getString("com.jiuzhang.picture.lib.CropTips");
        mPictureEditType = bundle.getInt("com.jiuzhang.picture.lib.ImageEditMode", 3);
        mSchemeUrl = bundle.getString("com.jiuzhang.picture.lib.SchemeUrl");
        isViewRotate = bundle.getBoolean("com.jiuzhang.picture.lib.ViewRotate", true);
        // updateView depends on the edit mode and the crop tips read above.
        updateView();
    }

    /**
     * The path to delete is read from the Activity's Intent, which is where cropConfirm writes its
     * output URI. The crop panel is stopped before the Activity finishes.
     */
    public void onCancelMedia() {
        // 取消不需要再提示
        showCameraTipsView(false);
        lastTipsTime = System.currentTimeMillis();

        String cameraPath = SimpleCameraX.getOutputPath(activity.getIntent());
        FileUtils.deleteFile(getContext(), cameraPath);

        if (mCropPanelLayout != null) {
            mCropPanelLayout.onStop();
        }

        exitPage();

    }

    private boolean checkMaxPreviewNum() {
        return false;
    }

    public void setIsOcr(boolean isOcr) {
        if (mCropPanelLayout != null) {
            mCropPanelLayout.setOcr(isOcr);
        }
    }

    public void setButtonsEnable() {
        if (mCropPanelLayout != null) {
            mCropPanelLayout.resetButtonStatus();
        }
    }

    /**
     * Only the first selected item is used. Mode 0 loads its path into the crop panel with the
     * current orientation, and mode 1 parses the path as a URI for the verify panel. Other modes
     * do nothing, and so do null or empty lists.
     */
    public void onPictureSelected(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            String path = result.get(0).getPath();
            if (mPictureEditType == 0) {
                if (mCropPanelLayout != null) {
                    mCropPanelLayout.setImageUri(path, mCurrentOrientation);
                }
            } else if (mPictureEditType == 1) {
                if (mCustomVerifyView != null) {
                    mCustomVerifyView.setImageUri(Uri.parse(path));
                }
            }
        }
    }

    /**
     * Works like the bitmap overload, but the crop panel loads the image from a path.
     */
    public void startPreview(String imagePath, int orientation) {
        if (mCropPanelLayout != null) {
            mCurrentOrientation = orientation;
            mCropPanelLayout.setImageUri(imagePath, orientation);
        }
    }

    public void setPictureEditType(int pictureEditType) {
        this.mPictureEditType = pictureEditType;
    }

    /**
     * True once setCameraConfig has run with extras, because that is the only path that reaches
     * initCameraTipsView.
     */
    public boolean isViewFinish() {
        return isAddViewFinish;
    }
}
