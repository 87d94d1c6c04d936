/*
 * Fills the header of a course-details list item from a SelectCourseDetailsBean. It sets the
 * course-type badges, the package texts, a star rating derived from the difficulty level, the GPS
 * hint, and a ViewPager holding one optional video page followed by up to nine pictures. All of
 * this runs once, from the constructor, and the context passed in must be a
 * SelectCourseDetailsActivity, because its fragment manager backs the pager adapter. The page
 * listener, refreshVideoRdp and getVideoFragment share videobean, mediaBeanList,
 * mLastSelectedItem, mMRdg and the adapter that the constructor sets up.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseTypeGroupBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseDetailsBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesLocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程详情 头部 UI 管理者
 */

public class CourseDetailsHeadManager {
    BaseViewHolder helper;
    SelectCourseDetailsBean selectCourseDetailsBean;
    private PhotoFragmentAdapter mMPhotoFragmentAdapter;
    private MediaBean videobean = null;
    private ArrayList<MediaBean> mediaBeanList = new ArrayList<>();
    private RadioGroup mMRdg;
    /**
     * Index into mediaBeanList of the picture now on screen, or -1 while the video page is shown.
     * The page listener reads it to report the picture being left.
     */
    private int mLastSelectedItem = -1;
    SelectCourseDetailsActivity activity;

    public CourseDetailsHeadManager(BaseViewHolder helper, SelectCourseDetailsBean selectCourseDetailsBean, Context context) {
        this.helper = helper;
        this.selectCourseDetailsBean = selectCourseDetailsBean;
        // The cast throws ClassCastException for any other context, and the activity is needed
        // later for its fragment manager.
        activity = (SelectCourseDetailsActivity) context;
        if (helper != null) {
            doDisposeUI();
        }

    }

    /**
     * 处理UI刷新
     */
    private void doDisposeUI() {
        if (null == selectCourseDetailsBean) {
            return;
        }

        // Each of type_id "1", "2" and "4" makes its own badge visible; setGone(id, true) means
        // visible here. A badge whose type is absent is left as the layout declares it.
        if (null != selectCourseDetailsBean.newCourseListDataBean && null != selectCourseDetailsBean.newCourseListDataBean.course_type_group && selectCourseDetailsBean.newCourseListDataBean.course_type_group.size() > 0) {
            List<NewCourseTypeGroupBean> newCourseTypeGroupList = selectCourseDetailsBean.newCourseListDataBean.course_type_group;
            if (null != newCourseTypeGroupList && newCourseTypeGroupList.size() > 0) {
                for (NewCourseTypeGroupBean newCourseTypeGroupBean : newCourseTypeGroupList) {
                    if ("1".equals(newCourseTypeGroupBean.type_id)) {
                        helper.setGone(R.id.iv_py_symbol_online_course_details, true);
                    }
                    if ("2".equals(newCourseTypeGroupBean.type_id)) {
                        helper.setGone(R.id.iv_py_symbol_dt_course_details, true);
                    }
                    if ("4".equals(newCourseTypeGroupBean.type_id)) {
                        helper.setGone(R.id.iv_py_symbol_face_course_details, true);
                    }
                }
            }
        }

        // With no packageDetail the whole course-count block is hidden. Otherwise the suit-object
        // and cultivate-target rows appear only when their text is non-empty.
        if (null == selectCourseDetailsBean.packageDetail) {
            helper.setGone(R.id.cons_course_all_num, false);
        } else {
            helper.setGone(R.id.cons_course_all_num, true)
                    .setGone(R.id.ll_course_suit_object, !TextUtils.isEmpty(selectCourseDetailsBean.packageDetail.suitableGoal))
                    .setGone(R.id.ll_course_cultivate_target_info, !TextUtils.isEmpty(selectCourseDetailsBean.packageDetail.intentDetail));
        }

        // The location hint and its settings link show only while GPS is off. Clicks on the link
        // go to the adapter's child-click listener.
        helper.setGone(R.id.tv_location_hint, !XesLocationUtil.gpsIsOpen(activity))
                .setGone(R.id.tv_location_setting, !XesLocationUtil.gpsIsOpen(activity))
                .addOnClickListener(R.id.tv_location_setting);

        if (null != selectCourseDetailsBean.newCourseListDataBean) {
            helper.setText(R.id.tv_title_name, selectCourseDetailsBean.newCourseListDataBean.course_pk_name);
        }

        if (null != selectCourseDetailsBean.packageDetail) {
            helper.setText(R.id.tv_course_suit_object_info, selectCourseDetailsBean.packageDetail.suitableGoal)
                    .setText(R.id.tv_course_cultivate_target_info, selectCourseDetailsBean.packageDetail.intentDetail);


            try {
                // An empty difficulty string keeps 0.0, which hides the grade row. A non-numeric
                // string throws inside the try, so neither the row visibility nor the star image
                // is touched.
                double difficultLevel = 0.0;
                int starResId;
                if (!TextUtils.isEmpty(selectCourseDetailsBean.packageDetail.difficultLevel)) {
                    difficultLevel = Double.parseDouble(selectCourseDetailsBean.packageDetail.difficultLevel);
                }
                helper.setGone(R.id.ll_course_grade, difficultLevel > 0);

                // The value maps to whole stars by rounding up within 1..5, for example 2.5 gives
                // three stars and 4.1 gives five. Zero and negative values give one star.
                if (difficultLevel <= 1) {
                    starResId = R.mipmap.xesapp_xuanke_one_star_golden;
                } else if (difficultLevel > 1 && difficultLevel <= 2) {
                    starResId = R.mipmap.xesapp_xuanke_two_star_golden;
                } else if (difficultLevel > 2 && difficultLevel <= 3) {
                    starResId = R.mipmap.xesapp_xuanke_three_star_golden;
                } else if (difficultLevel > 3 && difficultLevel <= 4) {
                    starResId = R.mipmap.xesapp_xuanke_four_star_golden;
                } else if (difficultLevel > 4) {
                    starResId = R.mipmap.xesapp_xuanke_five_star_golden;
                } else {
                    starResId = R.mipmap.xesapp_xuanke_one_star_golden;
                }

                helper.setImageResource(R.id.tv_course_grade_star_level, starResId);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Views are looked up and mMRdg is assigned before the media check below, so
        // refreshVideoRdp has a radio group even when there is no media.
        ViewPager view = (ViewPager) helper.getView(R.id.recy_head_view_show);
        ImageView imgVideoHolder = (ImageView) helper.getView(R.id.img_video_holder);
        TextView mTvIndex = (TextView) helper.getView(R.id.tv_index);
        mMRdg = (RadioGroup) helper.getView(R.id.rdg_showtype);
        RadioButton mRdpVideo = (RadioButton) helper.getView(R.id.rdp_showvideo);
        RadioButton mRdpImg = (RadioButton) helper.getView(R.id.rdp_showimg);

        SelectCourseDetailsBean.PackageDetailPvBean packageDetailPv = selectCourseDetailsBean.packageDetailPv;
        if (packageDetailPv == null) {
            return;
        }
        // Only the first video is used; it becomes page 0 of the pager.
        if (!ListUtils.isEmpty(packageDetailPv.videos)) {
            videobean = packageDetailPv.videos.get(0);
        }
        if (!ListUtils.isEmpty(packageDetailPv.pictures)) {
            // The list is appended to rather than replaced; it starts empty because each instance
            // runs this method only once.
            mediaBeanList.addAll(packageDetailPv.pictures);
        }


        // With neither video nor pictures, the pager and indicator keep their current state.
        if (videobean == null && ListUtils.isEmpty(mediaBeanList)) {
            return;
        }
        // 根据不同数据设置显示图片
        imgVideoHolder.setVisibility(View.GONE);
        // The video/picture switch appears only when both kinds exist. Checking the video button
        // moves to page 0, and unchecking it moves to page 1, the first picture.
        if (videobean == null || ListUtils.isEmpty(mediaBeanList)) {
            mMRdg.setVisibility(View.GONE);
        } else {
            mMRdg.setVisibility(View.VISIBLE);
            mRdpVideo.setOnCheckedChangeListener((compoundButton1, isChecked) -> {
                if (isChecked) {
                    view.setCurrentItem(0);
                } else {
                    view.setCurrentItem(1);
                }
            });
        }
        // Keeps up to that many pages alive on each side, so swiping back does not recreate
        // picture or video fragments.
        view.setOffscreenPageLimit(mediaBeanList.size());
        // At most nine pictures are paged; for example 12 pictures become the first 9.
        if (mediaBeanList.size() > 9) {
            mediaBeanList = new ArrayList<>(mediaBeanList.subList(0, 9));
        }
        // 判断适配器
        if (view.getAdapter() == null) {
            mMPhotoFragmentAdapter = new PhotoFragmentAdapter(activity.getSupportFragmentManager(), videobean, mediaBeanList, null, null);
            view.setAdapter(mMPhotoFragmentAdapter);
            view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    MethodAgent.onViewPagerPageSelected(position);
                    // 记录点击的是第几个
                    // 埋点
                    if (mLastSelectedItem != -1) {
                        try {
                            HashMap hashMap = new HashMap();
                            hashMap.put("pic_id", mediaBeanList.get(mLastSelectedItem).url);
                            TrackUtil.track("11-032-003$0.0.5", hashMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Without a video, page and picture indexes match: page 2 of 5 pictures shows
                    // "3/5" and sets index 2.
                    if (videobean == null) {
                        mTvIndex.setVisibility(View.VISIBLE);
                        int size = mediaBeanList.size();
                        mTvIndex.setText((position + 1) + "/" + size);
                        mLastSelectedItem = position;
                    } else {
                        SimpleVideoFragment videoFragment = getVideoFragment();
                        // 判断是否在第0页
                        if (position == 0) {
                            mTvIndex.setVisibility(View.GONE);
                            // Keeps the switch in step with a swipe, and restarts playback when
                            // returning to the video.
                            mRdpVideo.setChecked(true);
                            if (videoFragment != null) {
                                videoFragment.resumeVideo();
                            }
                            mLastSelectedItem = -1;
                        } else {
                            // 自动切换checkbox
                            mRdpImg.setChecked(true);
                            // Leaving the video pauses it, and the counter shows the picture
                            // number rather than the page number.
                            mTvIndex.setVisibility(View.VISIBLE);
                            int size = mediaBeanList.size();
                            mTvIndex.setText((position) + "/" + size);
                            if (videoFragment != null) {
                                videoFragment.pauseVideo();
                            }
                            mMRdg.setVisibility(View.VISIBLE);
                            mLastSelectedItem = position - 1;
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // Sets the initial state: without a video, the first picture is current and the counter
        // reads "1/n". With a video, the video page is current and the counter is hidden.
        if (videobean == null) {
            // 设置指示
            mTvIndex.setText("1/" + mediaBeanList.size());
            mLastSelectedItem = 0;
        } else {
            mTvIndex.setVisibility(View.GONE);
            mLastSelectedItem = -1;
        }
    }

    /**
     * 更新视频按钮的显示
     */
    public void refreshVideoRdp(VideoOtto videoOtto) {
        // Status 0 hides the switch. Any other status shows it only when there are pictures to
        // switch to.
        if (videoOtto.status == 0) {
            // 隐藏checkbox
            mMRdg.setVisibility(View.GONE);
        } else {
            if (ListUtils.isEmpty(mediaBeanList)) {
                mMRdg.setVisibility(View.GONE);
            } else {
                mMRdg.setVisibility(View.VISIBLE);
            }
        }
    }

    public SimpleVideoFragment getVideoFragment() {
        // Returns null until this instance has created the pager adapter.
        if (mMPhotoFragmentAdapter != null) {
            return mMPhotoFragmentAdapter.getVideoFragment();
        }
        return null;
    }
}
