/*
 * Photo capture fragment that shows the live camera preview in a frame and lets the user switch
 * cameras, take a snapshot or close. initData binds views, attaches click handlers, observes the
 * view model's compressPhoto and compressErr data, and starts preview only if camera permission is
 * already held. A File posted on compressPhoto is decoded into the image view, and compressErr
 * shows a retake toast. Closing restores the camera before the fragment removes itself.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.ui;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.databinding.LeleFragmentTakePhotoLayoutBinding;
import com.tormetra.lele.basic_business.online.live.takephoto.viewmodel.TakePhotoVM;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;

public class LiveTakePhotoFragment extends AbsTakePhotoFragment<LeleFragmentTakePhotoLayoutBinding, TakePhotoVM> implements View.OnClickListener {
    private static final String TAG = LiveTakePhotoFragment.class.getSimpleName();

    private ImageView mIvClosed;
    private FrameLayout mSurfaceView;
    private ImageView mIvSwitch;
    private ImageView mIvTakePhoto;
    private ImageView mIvPhotoView;

    /**
     * Starts false and flips on each switch tap; the first preview uses the same value, so the
     * toggle and the camera stay in step.
     */
    private boolean isFrontCamera = false;

    /**
     * Replaces whatever fragment is in the given container. commitAllowingStateLoss lets this run
     * even after the activity has saved its state.
     */
    public static void openLiveTakePhotoFragment(ViewGroup content, FragmentActivity activity) {
        LiveTakePhotoFragment photoFragment = new LiveTakePhotoFragment();
        photoFragment.setRetainInstance(true);
        activity.getSupportFragmentManager().beginTransaction().replace(content.getId(), photoFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initViewModel() {
        mTakePhotoVM = ViewModelProviders.of(this).get(TakePhotoVM.class);
    }

    @Override
    protected void initData() {
        // initView must run first, because the later steps read the view fields it fills.
        initView();
        setViewListener();
        initLiveData();
        setPreview();
    }

    /**
     * 视图监听
     */
    private void setViewListener() {
        mIvClosed.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
    }

    /**
     * 初始化直播流，得到摄像头预览
     */
    private void setPreview() {
        // Without permission, a request is started and no preview opens on this pass.
        if (checkCameraPermission()) {
            getListener().onCameraPreview(mSurfaceView, isFrontCamera);
        }
    }

    /**
     *  图片压缩后的监听事件
     */
    private void initLiveData() {
        // 压缩图片成功
        mTakePhotoVM.getTakePhotoLiveData().compressPhoto.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                // Both observers are bound to this fragment's lifecycle, so they receive updates
                // only while it is active.
                LogUtil.e(TAG, "onCompressPhoto, file = " + file.getAbsolutePath());
                mIvPhotoView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            }
        });

        // 压缩图片失败
        mTakePhotoVM.getTakePhotoLiveData().compressErr.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                LogUtil.e(TAG, "onCompressErr is error!!!!!");
                Toasty.showToast(OnlineApplication.APPLICATION, "拍照出错，请重拍！");
            }
        });
    }

    private void initView() {
        mSurfaceView = binding.flTakePhotoVideo;
        mIvClosed = binding.ivTakePhotoClosed;
        mIvSwitch = binding.ivTakePhotoSwitch;
        mIvTakePhoto = binding.ivTakePhoto;
        mIvPhotoView = binding.ivTakePhotoImage;
    }

    @Override
    protected LeleFragmentTakePhotoLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleFragmentTakePhotoLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When the tracking switch is on, the click is only recorded and no camera action runs.
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_take_photo_closed) {            // 摄像头视图关闭
            // The camera is restored first. If the activity is null or finishing, the method
            // returns and the fragment is left in place.
            getListener().onRecoverCameraPreview();
            if(getActivity() == null || getActivity().isFinishing()){
                return;
            }
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
        } else if (id == R.id.iv_take_photo) {            // 拍照
            getListener().onTakePhoto();
        } else if (id == R.id.iv_take_photo_switch) {     // 切换摄像头
            isFrontCamera = !isFrontCamera;
            getListener().onSwitchCamera(isFrontCamera);
        }

    }
}
