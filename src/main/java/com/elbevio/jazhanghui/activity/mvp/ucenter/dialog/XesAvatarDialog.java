/*
 * Bottom dialog for choosing an avatar source: album, camera, or cancel. The binding class fills
 * the three buttons, and initView attaches the listeners kept in fields. The caller supplies
 * ITakePhoto and IAblum callbacks, which receive the photo and album clicks. Setters for the photo
 * button's text, background and enabled state let the caller restyle that button once it is bound.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class XesAvatarDialog extends BaseDialog {
    @BindView(R.id.xes_avatar_album)
    TextView mBtnAlbum;
    @BindView(R.id.xes_avatar_photo)
    TextView mBtnphoto;
    @BindView(R.id.xes_cancel)
    TextView mBtnCancel;

    private XesAvatarDialog.ITakePhoto iTakePhoto;
    private XesAvatarDialog.IAblum iAblum;

    public XesAvatarDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Cancel only dismisses; it calls neither callback.
     */
    private View.OnClickListener mCancelListener = v -> {
        MethodAgent.onViewClicked(v);
        dismiss();
    };
    /**
     * Reports the click to both MethodAgent hooks. When MethodAgent.trackSwitch is true it returns
     * there and the callback is not called. Otherwise iTakePhoto is called, so it must be set
     * before the button can be tapped. The dialog does not dismiss itself here and leaves that to
     * the callback.
     */
    private View.OnClickListener mTakePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            iTakePhoto.takPhoto();
        }
    };
    /**
     * Follows the same flow as the photo listener but ends in the IAblum callback, so iAblum must
     * be set before the album button is tapped.
     */
    private View.OnClickListener mAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            iAblum.ablum();
        }
    };


    public void setiTakePhoto(XesAvatarDialog.ITakePhoto iTakePhoto) {
        this.iTakePhoto = iTakePhoto;
    }

    public void setiAblum(XesAvatarDialog.IAblum iAblum) {
        this.iAblum = iAblum;
    }

    public interface ITakePhoto {
        void takPhoto();
    }

    public interface IAblum {
        void ablum();
    }

    @Override
    public void initView() {
        mBtnCancel.setOnClickListener(mCancelListener);
        mBtnphoto.setOnClickListener(mTakePhotoListener);
        mBtnAlbum.setOnClickListener(mAlbumListener);
    }

    /**
     * Does nothing while mBtnphoto is unbound, either before binding or after unbind, so a call
     * made at the wrong time is dropped and does not throw.
     */
    public void setBtnPhotoText(String str) {
        if (mBtnphoto != null) {
            mBtnphoto.setText(str);
        }
    }

    /**
     * resId is a resource that setBackgroundResource applies as the button's background.
     */
    public void setBtnPhotoBgColor(int resId) {
        if (mBtnphoto != null) {
            mBtnphoto.setBackgroundResource(resId);
        }
    }

    public void setBtnPhotoEnabled(boolean enabled) {
        if (mBtnphoto != null) {
            mBtnphoto.setEnabled(enabled);
        }
    }

    /**
     * Unlike the other dialogs here, this returns both the content view and the cancel view.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.contentView));
        list.add(findViewById(R.id.cancelView));
        return list;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xes_avatar_layout;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }
}
