package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a course's picture header: the video first (when there is one), then one page a picture. Type 1 (the
 * full-screen viewer, FullPhotoActivity) shows each picture as a zoomable FullPhotoFragment instead.
 */
public class PhotoFragmentAdapter extends FragmentStatePagerAdapter {

    /** The full-screen viewer's pages. */
    public static final int TYPE_FULL = 1;

    private final List<Fragment> mFragments = new ArrayList<>();
    private SimpleVideoFragment mVideoFragment;

    /**
     * @param from      handed to each picture page ("101": the picture fits the page)
     * @param videoFrom handed to the video page (names chosen: every caller passes null for both)
     */
    public PhotoFragmentAdapter(FragmentManager fm, MediaBean video, ArrayList<MediaBean> pictures, String from,
                                String videoFrom) {
        this(fm, video, pictures, 0, from, videoFrom);
    }

    public PhotoFragmentAdapter(FragmentManager fm, MediaBean video, ArrayList<MediaBean> pictures, int type,
                                String from, String videoFrom) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (video != null) {
            mVideoFragment = SimpleVideoFragment.newInstance(video, videoFrom);
            mFragments.add(mVideoFragment);
        }
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                mFragments.add(type == TYPE_FULL ? FullPhotoFragment.newInstance(pictures, i)
                        : SimplePhotoFragment.newInstance(pictures, i, from));
            }
        }
    }

    /** The video page, or null when the header has no video. */
    public SimpleVideoFragment getVideoFragment() {
        return mVideoFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
