/*
 * Supplies the pages of a ViewPager2 banner from one media list built in the init block: first at
 * most one default entry (a default video, or else a default image made from a URL), then an
 * optional video, then the banner images. createFragment maps each page position back onto that
 * layout. Video slots get video fragments; photo slots get photo fragments that receive the whole
 * banner list plus an offset index. Each created fragment is stored by position, and
 * onPageSelected and mutePlayFirstVideo look pages up in that store to drive playback, so they
 * only reach pages that have already been created.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrora.xes.app.common.ktx.entity.MediaBean
import com.garrora.xes.business.course.mvvm.detail.fragment.DetailBannerPhotoFragment
import com.garrora.xes.business.course.mvvm.detail.fragment.DetailBannerVideoFragment

class DetailBannerAdapter(
    fragmentActivity: FragmentActivity,
    videoBean: MediaBean?,
    private val bannerBeanList: ArrayList<MediaBean>?,
    defaultVideoBean: MediaBean?,
    defaultImg: String?
) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Combined page list; its size is the page count, and createFragment reads the item for each
     * position from it.
     */
    private val mTotalList = ArrayList<MediaBean>()
    /**
     * Set only when page 0 is the default video; callers can read it, but only createFragment
     * writes it.
     */
    var defaultVideoFragment: DetailBannerVideoFragment? = null
        private set
    var simpleVideoFragment: DetailBannerVideoFragment? = null
        private set

    //缓存Fragment
    private val bannerFragments: MutableMap<Int, Fragment> = HashMap()
    /**
     * Holds at most one bean, which wraps the default image URL and is passed to the photo
     * fragment on page 0.
     */
    private val defaultImgList = ArrayList<MediaBean>()
    /**
     * These three flags record which optional slots exist, and createFragment branches on them to
     * find the offset between a page position and a banner index.
     */
    private var isHasDefaultVideo = false
    private var isHasDefaultImg = false
    private var hasVideo = false
    /**
     * Tells the page being left that it is no longer shown and the new page that it is, when each
     * is a video fragment; positions not yet created are absent from the map and are skipped.
     */
    fun onPageSelected(originPos: Int, currentPos: Int) {
        val fragmentOrigin = bannerFragments[originPos]
        val fragmentCurrent = bannerFragments[currentPos]
        if (fragmentOrigin is DetailBannerVideoFragment) {
            fragmentOrigin.onPageScrolled(false)
        }
        if (fragmentCurrent is DetailBannerVideoFragment) {
            fragmentCurrent.onPageScrolled(true)
        }
    }

    /**
     * 顺序：默认视频或默认图片、视频、大图
     */
    override fun createFragment(position: Int): Fragment {
        // The banner index is the position minus the pages in front of the banners. With a default
        // video, a video and three banners, pages 0 and 1 are video fragments and pages 2 to 4
        // show banner indices 0 to 2. With no optional slots, the position equals the banner
        // index.
        val currentItem = mTotalList[position]
        val fragment: Fragment
        if (isHasDefaultVideo) {
            if (position == 0) {
                defaultVideoFragment = DetailBannerVideoFragment.Companion.newInstance(
                    currentItem,
                    "101"
                )
                fragment = defaultVideoFragment!!
            } else {
                if (hasVideo) {
                    if (position == 1) {
                        simpleVideoFragment = DetailBannerVideoFragment.Companion.newInstance(
                            currentItem
                        )
                        // A video in the second slot is paused on creation here and at the
                        // matching branch below, while a video on page 0 is not.
                        simpleVideoFragment?.pauseVideo()
                        fragment = simpleVideoFragment!!
                    } else {
                        fragment = DetailBannerPhotoFragment.Companion.newInstance(
                            bannerBeanList, position - 2
                        )
                    }
                } else {
                    fragment = DetailBannerPhotoFragment.Companion.newInstance(
                        bannerBeanList, position - 1
                    )
                }
            }
        } else {
            if (isHasDefaultImg) {
                if (position == 0) {
                    // Page 0 shows the wrapped default image as index 0 of its own one-item list.
                    fragment = DetailBannerPhotoFragment.Companion.newInstance(
                        defaultImgList,
                        0,
                        "101"
                    )
                } else {
                    if (hasVideo) {
                        if (position == 1) {
                            simpleVideoFragment = DetailBannerVideoFragment.Companion.newInstance(
                                currentItem
                            )
                            simpleVideoFragment?.pauseVideo()
                            fragment = simpleVideoFragment!!
                        } else {
                            fragment = DetailBannerPhotoFragment.Companion.newInstance(
                                bannerBeanList, position - 2
                            )
                        }
                    } else {
                        fragment = DetailBannerPhotoFragment.Companion.newInstance(
                            bannerBeanList, position - 1
                        )
                    }
                }
            } else {
                if (hasVideo) {
                    if (position == 0) {
                        simpleVideoFragment = DetailBannerVideoFragment.Companion.newInstance(
                            currentItem,
                            "102"
                        )
                        fragment = simpleVideoFragment!!
                    } else {
                        fragment = DetailBannerPhotoFragment.Companion.newInstance(
                            bannerBeanList, position - 1
                        )
                    }
                } else {
                    fragment =
                        DetailBannerPhotoFragment.Companion.newInstance(bannerBeanList, position)
                }
            }
        }
        // A later fragment for the same position replaces the earlier entry, so lookups reach the
        // newest instance.
        bannerFragments[position] = fragment
        return fragment
    }

    /**
     * 对第一个视频进行静音播放
     */
    fun mutePlayFirstVideo(pos: Int) {
        // Mutes the video page at pos through its controller, then toggles its player: a play
        // state of 4 leads to pause, any other state to start. Photo pages and positions not yet
        // created do nothing, and any exception is printed and swallowed.
        try {
            val fragment = bannerFragments[pos]
            if (fragment is DetailBannerVideoFragment) {
                if (fragment.videoController != null) {
                    fragment.videoController!!.mute = true
                }
                if (fragment.videoPlayer != null) {
                    if (fragment.videoPlayer!!.getCurrentPlayState() == 4) {
                        fragment.videoPlayer!!.pause()
                    } else {
                        fragment.videoPlayer!!.start()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return mTotalList.size
    }

    /**
     * The init block comes after every property declaration, so the lists and flags are already
     * initialized when it runs; moved above them, it would find them null.
     */
    init {
        /*
        banner有多种情况，只能逐一列举
         */
        if (defaultVideoBean != null) {
            isHasDefaultVideo = true
            mTotalList.add(defaultVideoBean)
        } else {
            // A default image is used only when there is no default video and the URL is neither
            // null nor empty.
            if (!TextUtils.isEmpty(defaultImg)) {
                isHasDefaultImg = true
                val defaultImgBean = MediaBean()
                defaultImgBean.url = defaultImg
                defaultImgList.clear()
                defaultImgList.add(defaultImgBean)
                mTotalList.addAll(defaultImgList)
            } else {
                isHasDefaultImg = false
            }
            isHasDefaultVideo = false
        }
        if (videoBean != null) {
            mTotalList.add(videoBean)
            hasVideo = true
        }
        /*
            如果有视频，第一个大图的分类号必须和视频的分类号一致
         */
        if (videoBean != null && bannerBeanList != null && bannerBeanList.size > 0) {
            // Changes the caller's first banner bean in place, so the photo fragments, which get
            // the same list, see the video's claId and first_frame.
            bannerBeanList[0].claId = videoBean.claId
            bannerBeanList[0].first_frame = videoBean.first_frame
        }
        if (bannerBeanList != null) {
            mTotalList.addAll(bannerBeanList)
        }
    }
}
