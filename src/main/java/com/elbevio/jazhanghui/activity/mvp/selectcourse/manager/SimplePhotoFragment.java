/*
 * Shows one image from a list of media entries as a page, and opens a full-screen viewer when it
 * is tapped. The factories put the list, the index and an optional "from" tag into the arguments.
 * initEventAndData reads them back, picks the image source and sets up the click.
 * startPictureActivity then sends a tracking event and starts FullPhotoActivity with the whole
 * list and index, using a shared-element transition from the tapped image.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.resource.base.BaseBKFragment;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SimplePhotoFragment extends BaseBKFragment {
    private int pos;//第几张图
    private Activity mHostActivity;
    ImageView mImgBanner;
    private ArrayList<MediaBean> mList;//图片list
    private String from;//判断是不是需要设置自定义图片，101卡提详情

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_photo;
    }

    public static SimplePhotoFragment newInstance(ArrayList<MediaBean> mediaList, int mPos) {
        SimplePhotoFragment photoFragment = new SimplePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", mediaList);
        bundle.putInt("pos", mPos);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    /**
     * The tag is stored only by this factory; the other one leaves it out, so initEventAndData
     * reads it as null and the default scale type stays.
     */
    public static SimplePhotoFragment newInstance(ArrayList<MediaBean> mediaList, int mPos, String from) {
        SimplePhotoFragment photoFragment = new SimplePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", mediaList);
        bundle.putInt("pos", mPos);
        bundle.putSerializable("from", from);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }


    @Override
    protected void initEventAndData() {
        mImgBanner = getView().findViewById(R.id.img_banner);
        mHostActivity = getActivity();
        pos = getArguments().getInt("pos");
        mList = (ArrayList<MediaBean>) getArguments().getSerializable("bean");
        from = (String) getArguments().getSerializable("from");

        // A null or empty list returns before the click listener is set, so the page shows nothing
        // and ignores taps.
        if (ListUtils.isEmpty(mList)) {
            return;
        }

        if ("101".equals(from)) {
            mImgBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // An index outside the list loads no image, but the click listener below is still
        // attached.
        if (pos >= 0 && pos < mList.size()) {
            // The url value "pkgdetail" marks a bundled drawable to show instead of an address to
            // load.
            if ("pkgdetail".equals(mList.get(pos).url)) {
                ImageLoaderManager.getInstance().display(getContext(), R.mipmap.xesapp_bg_detial_video, mImgBanner);
            } else {
                ImageLoaderManager.getInstance().loadImage(mList.get(pos).url, R.mipmap.common_ktx_icon_photo_default, mImgBanner);
            }
        }

        mImgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                startPictureActivity(mImgBanner);
            }
        });
    }

    private void startPictureActivity(View view) {
        try {
            HashMap hashMap = new HashMap<>();
            // With pos outside the list, get throws here; the catch swallows it so the viewer
            // still opens.
            hashMap.put("pic_id", mList.get(pos).url);
            TrackUtil.track("11-032-004$0.0.5", hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The viewer gets the whole list plus the index, so it can page on from the tapped image.
        Intent intent = new Intent(mHostActivity, FullPhotoActivity.class);
        intent.putExtra("bean", mList);
        intent.putExtra("pos", pos);
        // The tapped view is the shared element of the transition, paired by the name "transname".
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.
                makeSceneTransitionAnimation(mHostActivity, view, "transname");
        try {
            // Request code 1001 goes through the host activity, so any result reaches the activity
            // rather than this fragment. If the animated start throws, the catch starts the viewer
            // plainly through the fragment, with no request code.
            ActivityCompat.startActivityForResult(mHostActivity, intent, 1001, activityOptionsCompat.toBundle());
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(intent);
        }
    }
}
