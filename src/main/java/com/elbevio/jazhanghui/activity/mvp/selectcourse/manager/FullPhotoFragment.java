/*
 * One page of the full-screen viewer. newInstance packs the media list and this page's index into
 * the arguments, and initEventAndData reads them back. It downloads that item's image to a file
 * with Glide and shows it in a zoomable SubsamplingScaleImageView. Tapping the image sends a
 * tracking event and asks the hosting FullPhotoActivity to close.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.resource.base.BaseBKFragment;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FullPhotoFragment extends BaseBKFragment {
    SubsamplingScaleImageView mImgBanner;
    private List<MediaBean> mList;
    private int pos;

    public static FullPhotoFragment newInstance(ArrayList<MediaBean> data, int position) {
        FullPhotoFragment fragment = new FullPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", data);
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_full_photo;
    }

    @Override
    protected void initEventAndData() {
        mImgBanner = (SubsamplingScaleImageView) getView().findViewById(R.id.img_banner);
        pos = getArguments().getInt("pos");
        mList = (List<MediaBean>) getArguments().getSerializable("bean");
        // When ListUtils reports the list empty, nothing is loaded and no tap listener is
        // attached. Otherwise pos must be a valid index into the list.
        if (ListUtils.isEmpty(mList)) {
            return;
        }
        // downloadOnly delivers a local file rather than a decoded bitmap, and the view is given
        // that file's path so it can decode the image itself in tiles.
        Glide.with(mContext).downloadOnly().load(mList.get(pos).url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                mImgBanner.setImage(ImageSource.uri(resource.getAbsolutePath()));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        mImgBanner.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            try{
                // As in the activity, the event always carries the first item's ids; tracking
                // errors are logged and do not stop the viewer from closing.
                HashMap hashMap = new HashMap<>();
                hashMap.put("package_id",mList.get(0).package_id);
                hashMap.put("type","点击播放");
                String requestId = mList.get(0).requestId;
                if(requestId != null){
                    hashMap.put("request_id",requestId);
                }
                TrackUtil.track("click","11-041-002$0.0.6",hashMap);
            }catch (Exception e){
                e.printStackTrace();
            }
            photoClicked();
        });
    }

    private void photoClicked() {
        // The host must be a FullPhotoActivity or this cast throws; a null activity, as when the
        // fragment is detached, is skipped.
        FullPhotoActivity activity = (FullPhotoActivity) getActivity();
        if (activity != null) {
            activity.onPhotoClicked();
        }
    }
}
