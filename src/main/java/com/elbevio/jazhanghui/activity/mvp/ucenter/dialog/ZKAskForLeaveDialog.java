/*
 * Bottom dialog for a leave request. It uses the avatar dialog's button ids and listener
 * structure, but with Button fields and its own layout. The caller sets askTime and the two
 * callbacks. initView then attaches the listeners and, based on askTime, either disables the photo
 * button with a grey background and a no-times label or labels it as the leave request. Taps on
 * the two action buttons go to ITakePhoto and IAblum, and cancel dismisses.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ZKAskForLeaveDialog extends BaseDialog {
    @BindView(R.id.xes_avatar_album)
    Button mBtnAlbum;
    @BindView(R.id.xes_avatar_photo)
    Button mBtnphoto;
    @BindView(R.id.xes_cancel)
    Button mBtnCancel;

    private ZKAskForLeaveDialog.ITakePhoto iTakePhoto;
    private ZKAskForLeaveDialog.IAblum iAblum;
    /**
     * Defaults to "0", so a dialog shown without setAskTime starts with the photo button disabled.
     */
    private String askTime = "0";

    public ZKAskForLeaveDialog(Context context) {
        super(context, R.style.dialogStyle);

    }

    private View.OnClickListener mCancelListener = v -> {
        MethodAgent.onViewClicked(v);
        dismiss();
    };
    /**
     * When MethodAgent.trackSwitch is true the click is only recorded. Otherwise iTakePhoto is
     * called, so it must be set before this button can be tapped. The dialog does not dismiss
     * here.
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
     * Same trackSwitch early return as the photo listener; iAblum must be set before the album
     * button is tapped.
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


    public void setiTakePhoto(ZKAskForLeaveDialog.ITakePhoto iTakePhoto) {
        this.iTakePhoto = iTakePhoto;
    }

    public void setiAblum(ZKAskForLeaveDialog.IAblum iAblum) {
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
        // askTime is read only here, so setAskTime must run before initView for it to take effect.
        // For example, "0", "" or null disable the button and show no_times_to_use, while "3"
        // leaves it enabled and shows ask_for_leave.
        if ("0".equals(askTime) || TextUtils.isEmpty(askTime)) {
            mBtnphoto.setEnabled(false);
            mBtnphoto.setBackgroundColor(getContext().getResources().getColor(R.color.COLOR_CCCCCC));
            mBtnphoto.setText(getContext().getResources().getString(R.string.no_times_to_use));
        } else {
            mBtnphoto.setText(getContext().getResources().getString(R.string.ask_for_leave));
        }
    }
    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.contentView));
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
        return R.layout.dialog_zk_ask;
    }

    /**
     * The return type is TextView even though the field is a Button, which is a subclass of
     * TextView.
     */
    public TextView getmBtnAlbum() {
        return mBtnAlbum;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    /**
     * Only stores the value; changing it after initView has run does not update the button.
     */
    public void setAskTime(String askTime) {
        this.askTime = askTime;
    }

}
