/*
 * Builds the button panel under the camera preview from one inflated layout: capture, gallery,
 * light, a thumbnail with an image-count badge, and a confirm button. Taps on capture, gallery,
 * confirm and thumbnail go through NoDoubleClickListener to the single CaptureListener, and are
 * dropped while none is set. updateThumbnail drives the badge, confirm button and thumbnail. The
 * isGallery flag decides whether the thumbnail takes the gallery button's place. Button images and
 * orientation-based sizing come from QaThemeUtils.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.util.NoDoubleClickListener;
import app.util.ScreenUtils2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrirex.jiuzhang.modules.camera.utils.QaThemeUtils;
import com.evrirex.ubiqask.sdk.R;

import java.util.List;

public class CapturePanelView extends RelativeLayout {

    public static final String TAG = "CapturePanelView";

    private View mRootView;
    private Context mContext;
    /**
     * True while the gallery button is enabled; setThumbnailVisible toggles that button only while
     * this is set.
     */
    private boolean isGallery = true;


    /**
     * Null or empty text is ignored, keeping the current tip. tvCameraTip is not null-checked
     * here, so the layout must contain tv_camera_tip.
     */
    public void setCameraTips(String tips) {
        boolean isEmptyCameraTips = tips == null || tips.length() == 0;
        if (isEmptyCameraTips) {
            return;
        }
        tvCameraTip.setText(tips);
    }

    public interface CaptureListener {
        void onCameraClick();

        void onThumbnailClick();

        void onConfirmClick();

        void onGalleryClick();
    }

    private CaptureListener mCaptureListener;
    private View rootView = null;
    private ImageView btnCapture = null;
    private ImageView btnGallery = null;

    private View btnConfirm = null;

    private View btnPreviewThumb = null;
    private TextView tvCameraTip = null;
    private TextView btnPreviewNum = null;
    private ImageView btnLight = null;

    //多拍的图片数量
    private int mMultipleImageNum;

    public CapturePanelView(Context context) {
        this(context, null);
    }

    public CapturePanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapturePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true this returns the panel itself, so rootView.findViewById searches
        // this view's children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.qa_camera_panel_view, this, true);
        mContext = context;
        initView();
    }

    private void initView() {
        btnCapture = rootView.findViewById(R.id.btn_capture);
        btnGallery = rootView.findViewById(R.id.btn_gallery);

        btnConfirm = rootView.findViewById(R.id.btn_confirm);
        btnLight = rootView.findViewById(R.id.btn_light);
        btnPreviewThumb = rootView.findViewById(R.id.btn_preview_thumb);
        tvCameraTip = rootView.findViewById(R.id.tv_camera_tip);
        btnPreviewNum = rootView.findViewById(R.id.btn_preview_num);

        // These setters use the views just found, so they must follow the lookups.
        // setThumbnailVisible(false) shows the gallery button while isGallery is still true, then
        // setGalleryVisible(false) hides it and clears the flag. The panel therefore starts with
        // gallery, thumbnail, badge and confirm all hidden.
        setThumbnailSize(0);
        setConfirmVisible(false);
        setThumbnailVisible(false);
        setGalleryVisible(false);

        btnCapture.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onUnDoubleClick(View view) {
                if (mCaptureListener != null) {
                    mCaptureListener.onCameraClick();
                }
            }
        });
        btnCapture.setImageResource(QaThemeUtils.Companion.getTakePicBg());

        btnLight.setImageResource(QaThemeUtils.Companion.getLightBg());
        btnGallery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onUnDoubleClick(View view) {
                if (mCaptureListener != null) {
                    mCaptureListener.onGalleryClick();
                }
            }
        });
        btnGallery.setImageResource(QaThemeUtils.Companion.getGalleryBg());
        btnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onUnDoubleClick(View view) {
                if (mCaptureListener != null) {
                    mCaptureListener.onConfirmClick();
                }
            }
        });
        btnPreviewThumb.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onUnDoubleClick(View view) {
                if (mCaptureListener != null) {
                    mCaptureListener.onThumbnailClick();
                }
            }
        });

        // Sizes are fitted once, for the orientation at construction time.
        boolean isLandscape = ScreenUtils2.isLandscape();
        QaThemeUtils.Companion.fitCameraThemeSize(isLandscape, btnCapture, btnGallery, btnLight);
        ViewGroup panelView = (ViewGroup) findViewById(R.id.rlContent);
        if (panelView != null) {
            QaThemeUtils.Companion.fitButtonPanelHeight(isLandscape, panelView);
        }

    }

    private void setConfirmVisible(boolean visible) {
        btnConfirm.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the count that getThumbnailSize returns. A count of 3 shows the badge reading 3; zero
     * or a negative count empties and hides it.
     */
    private void setThumbnailSize(int size) {
        mMultipleImageNum = size;
        if (size > 0) {
            btnPreviewNum.setText("" + size);
            btnPreviewNum.setVisibility(View.VISIBLE);
        } else {
            btnPreviewNum.setText("");
            btnPreviewNum.setVisibility(View.GONE);
        }
    }


    /**
     * While the gallery is enabled, the thumbnail and the gallery button swap places, so showing
     * one hides the other. With the gallery disabled, its button stays hidden.
     */
    private void setThumbnailVisible(boolean visible) {
        btnPreviewThumb.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (isGallery) {
            btnGallery.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public ImageView getBtnCapture() {
        return btnCapture;
    }

    public int getThumbnailSize() {
        return mMultipleImageNum;
    }


    public void setCameraEnable(boolean enable) {
        btnCapture.setEnabled(enable);
    }

    public void setCaptureListener(CaptureListener listener) {
        mCaptureListener = listener;
    }

    public void setGalleryVisible(boolean isGalleryVisible) {
        this.isGallery = isGalleryVisible;
        btnGallery.setVisibility(isGalleryVisible ? VISIBLE : GONE);
    }

    /**
     * A null or empty list resets the panel: badge, confirm and thumbnail hidden, and the gallery
     * button shown again if enabled. A list of two paths shows badge 2, the confirm button and the
     * thumbnail, and hides the gallery button.
     */
    public void updateThumbnail(List<String> imageList) {
        boolean hasImages = false;
        if (imageList != null && imageList.size() > 0) {
            hasImages = true;
            setThumbnailSize(imageList.size());
        } else {
            setThumbnailSize(0);
        }
        setConfirmVisible(hasImages);
        setThumbnailVisible(hasImages);
    }

}
