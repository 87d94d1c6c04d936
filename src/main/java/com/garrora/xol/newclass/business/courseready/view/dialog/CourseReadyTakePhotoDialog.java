/*
 * Bottom-anchored dialog offering three text buttons: album, take photo and cancel. initView looks
 * the buttons up and attaches the listeners. Cancel only dismisses, while the photo and album
 * buttons forward to the ITakePhoto and IAblum callbacks the host supplies through the two
 * setters. The host can also change the photo button's text, background or enabled state once the
 * view exists.
 */
package com.garrora.xol.newclass.business.courseready.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.resource.dialog.BaseDialog;
import com.garrora.xol.newclass.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseReadyTakePhotoDialog extends BaseDialog {

    private ITakePhoto iTakePhoto;
    private IAblum iAblum;

    public CourseReadyTakePhotoDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.online_xolsc_business_dialog_course_ready_take_photo;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getAnimations() {
        return R.style.BaseDialog;
    }

    @Override
    public void initView() {
        // The three button fields are filled here, so the setBtnPhoto* methods have no effect
        // until initView has run.
        mBtnAlbum = findViewById(R.id.xes_avatar_album);
        mBtnphoto = findViewById(R.id.xes_avatar_photo);
        mBtnCancel = findViewById(R.id.xes_cancel);
        mBtnCancel.setOnClickListener(mCancelListener);
        mBtnphoto.setOnClickListener(mTakePhotoListener);
        mBtnAlbum.setOnClickListener(mAlbumListener);
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.contentView));
        list.add(findViewById(R.id.cancelView));
        return list;
    }

    private View.OnClickListener mCancelListener = v -> {
        MethodAgent.onViewClicked(v);
        dismiss();
    };

    private View.OnClickListener mTakePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When MethodAgent.trackSwitch is set, the click is reported to MethodAgent but the
            // callback is skipped.
            if (MethodAgent.trackSwitch) {
                return;
            }
            // The callback is read at click time, so setiTakePhoto may be called after the dialog
            // is built but must happen before the first tap.
            iTakePhoto.takPhoto();
        }
    };

    private View.OnClickListener mAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            // Same rule as the photo button: setiAblum must have supplied a callback before this
            // runs.
            iAblum.ablum();
        }
    };
    TextView mBtnAlbum;
    TextView mBtnphoto;
    TextView mBtnCancel;

    public void setiTakePhoto(ITakePhoto iTakePhoto) {
        this.iTakePhoto = iTakePhoto;
    }

    public void setiAblum(IAblum iAblum) {
        this.iAblum = iAblum;
    }

    public interface ITakePhoto {
        void takPhoto();
    }

    public interface IAblum {
        void ablum();
    }

    /**
     * Each of these setters does nothing when called before initView, because the button field is
     * still null.
     */
    public void setBtnPhotoText(String text) {
        if (mBtnphoto != null) {
            mBtnphoto.setText(text);
        }
    }

    public void setBtnPhotoBgColor(int resId) {
        if (mBtnphoto != null) {
            mBtnphoto.setBackgroundResource(resId);
        }
    }

    public void setBtnPhotoEnabled(boolean status) {
        if (mBtnphoto != null) {
            mBtnphoto.setEnabled(status);
        }
    }
}
