/*
 * Binds the home page banner row, which is a banner carousel plus two resource cards, and re-lays
 * the cards with a ConstraintSet depending on whether any banners exist. bindData sets visibility,
 * card layout, the carousel adapter, card texts, images and click handlers, then reports card
 * views. onVisibleFromInvisible reports the card views and the banner on the current page again.
 * The bean is kept in a field so the tracking methods can read it after binding. Card clicks go
 * through handResourceTarget, which picks a login check and a navigation target from the card's
 * code.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.databinding.CourseItemHomeBannerNewBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter.HomePageItemType
import com.garrora.xes.business.course.mvvm.home.adapter.HomeBannerAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.entity.ResourceLocBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.spi.login.LoginSpiManager

class HomeItemBannerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), ItemVisibleObserver {


    /**
     * Last bean passed to a bind that went past the refresh check; while it is null, both tracking
     * methods send nothing.
     */
    private var homeBean: HomeBean? = null

    private val mBinding: CourseItemHomeBannerNewBinding by ViewHolderViewBinding(
        CourseItemHomeBannerNewBinding::class.java
    )

    /**
     * Replaced on each bind that has banners; a bind without banners clears the carousel's adapter
     * but leaves this field unchanged.
     */
    var homeBannerAdapter: HomeBannerAdapter? = null

    fun bindData(
        fragment: Fragment,
        homeBean: HomeBean,
        refreshMap: MutableMap<HomePageItemType, Boolean>
    ) {
        // Only rebind when the banner item has not been marked as already refreshed
        if (refreshMap[HomePageItemType.ITEM_BANNER] == false) {
            // A missing key reads as null, not false, so the first bind proceeds; only an explicit
            // false skips, and setting the entry to true or removing it makes the next call
            // rebind.
            return
        }
        // Cleared before binding, so repeated calls return early until the map entry is changed
        // again.
        refreshMap[HomePageItemType.ITEM_BANNER] = false

        this.homeBean = homeBean

        // The frame is shown only when the banners, resource cards and entrance items are all null
        // or empty.
        if (homeBean.newBanners.isNullOrEmpty() && homeBean.resourceLocList.isNullOrEmpty() && homeBean.entranceItems.isNullOrEmpty()) {
            mBinding.ivHomeBannerFrame.setVisibility(View.VISIBLE)
        } else {
            mBinding.ivHomeBannerFrame.setVisibility(View.GONE)
        }

        // Pixel offsets converted from 4, 12 and 20 dp with the fragment's context, so the
        // fragment must be attached or requireContext throws.
        val margin8 = ScreenUtil.dip2px(fragment.requireContext(), 4f)
        val margin16 = ScreenUtil.dip2px(fragment.requireContext(), 12f)
        val margin24 = ScreenUtil.dip2px(fragment.requireContext(), 20f)

        LogUtil.i("zhibo---", homeBean.newBanners?.toString() + "")
        // With no banners the carousel is hidden and the cards sit side by side: card 1 runs from
        // the parent's start to lineBanner's start, card 2 from lineBanner's end to the parent's
        // end.
        if (homeBean.newBanners.isNullOrEmpty()) {
            LogUtil.i("zhibo---", "隐藏banner")
            mBinding.bannerHomeNew.setVisibility(View.GONE)

            ConstraintSet().apply {
                // Cloning copies the root's current constraints so only the connections set below
                // change; applyTo writes them back.
                clone(mBinding.newBannerRoot)

                //left
                connect(mBinding.lineResource1.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    margin24
                )
                connect(mBinding.lineResource1.id,
                    ConstraintSet.END,
                    mBinding.lineBanner.id,
                    ConstraintSet.START,
                    margin8
                )
                connect(mBinding.lineResource1.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP)

                //right
                connect(mBinding.lineResource2.id,
                    ConstraintSet.TOP,
                    mBinding.lineResource1.id,
                    ConstraintSet.TOP)
                // Card 2 is constrained to card 1's top and bottom, so it is vertically aligned
                // with card 1.
                connect(mBinding.lineResource2.id,
                    ConstraintSet.BOTTOM,
                    mBinding.lineResource1.id,
                    ConstraintSet.BOTTOM)
                connect(mBinding.lineResource2.id,
                    ConstraintSet.START,
                    mBinding.lineBanner.id,
                    ConstraintSet.END,
                    margin8
                )
                connect(mBinding.lineResource2.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    margin24
                )

                applyTo(mBinding.newBannerRoot)
            }

            // Clearing the adapter drops banners left from an earlier bind of this recycled view.
            mBinding.bannerHomeNew.setAdapter(null)

        } else {
            LogUtil.i("zhibo---", "显示banner")
            mBinding.bannerHomeNew.setVisibility(View.VISIBLE)

            // With banners the cards stack: card 1 at the top ending at lineBanner's start, card 2
            // below it ending at lineBanner's end.
            ConstraintSet().apply {
                clone(mBinding.newBannerRoot)

                //left
                connect(mBinding.lineResource1.id,
                    ConstraintSet.END,
                    mBinding.lineBanner.id,
                    ConstraintSet.START,
                    margin8
                )
                connect(mBinding.lineResource1.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    margin24
                )
                connect(mBinding.lineResource1.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP)

                //right
                connect(mBinding.lineResource2.id,
                    ConstraintSet.TOP,
                    mBinding.lineResource1.id,
                    ConstraintSet.BOTTOM)
                connect(mBinding.lineResource2.id,
                    ConstraintSet.BOTTOM,
                    mBinding.bannerHomeNew.id,
                    ConstraintSet.BOTTOM)
                // Card 2 sits between card 1's bottom and the carousel's bottom; a bias of 1
                // pushes it down so its bottom lines up with the carousel's bottom when there is
                // spare room.
                setVerticalBias(mBinding.lineResource2.id, 1f)
                connect(mBinding.lineResource2.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    margin24
                )
                connect(mBinding.lineResource2.id,
                    ConstraintSet.END,
                    mBinding.lineBanner.id,
                    ConstraintSet.END,
                    margin8
                )

                applyTo(mBinding.newBannerRoot)
            }

            LogUtil.i("zhibo---", "刷新banner")
            // A new adapter is built from the current banner list on each such bind, so the
            // carousel shows this bean's banners.
            homeBannerAdapter =
                HomeBannerAdapter(fragment.requireContext(), homeBean.newBanners)

            mBinding.bannerHomeNew.setAdapter(homeBannerAdapter)
        }

        // Fills at most two cards. An empty list leaves texts and images from an earlier bind
        // untouched, and a list of one passes a null title, subtitle and image URL to card 2.
        for (index in 0..1) {
            if (homeBean.resourceLocList.isNullOrEmpty()) {
                break
            }
            val resourceBean = homeBean.resourceLocList?.getOrNull(index)
            if (index == 0) {
                mBinding.leftTextTop.text = resourceBean?.title
                mBinding.leftTextBottom.text = resourceBean?.subTitle
                ImageLoaderManager.getInstance()
                    .loadImage(resourceBean?.imageUrl, mBinding.cardBg1)
            } else {
                mBinding.rightTextTop.text = resourceBean?.title
                mBinding.rightTextBottom.text = resourceBean?.subTitle
                ImageLoaderManager.getInstance()
                    .loadImage(resourceBean?.imageUrl, mBinding.cardBg2)
            }
        }

        // Handlers look up the card by index at click time and do nothing if that index is absent;
        // they read the bean captured in this bind, not the field.
        mBinding.lineResource1.setOnClickListener {
            homeBean.resourceLocList?.getOrNull(0)?.let { resourceBean ->
                handResourceTarget(fragment.requireContext(), resourceBean)
            }
        }
        mBinding.lineResource2.setOnClickListener {
            homeBean.resourceLocList?.getOrNull(1)?.let { resourceBean ->
                handResourceTarget(fragment.requireContext(), resourceBean)
            }
        }

        // Reports card views right after binding, in addition to the reports from
        // onVisibleFromInvisible.
        trackLocVisible()

    }

    /**
     * For PRECISE_TRAINING and PRACTICE_EVERY_DAY, login 0 opens the material URL at once.
     * Otherwise a guest is sent to the login screen with the code as fromType, and a signed-in
     * user is sent on only when the city-and-grade check returns false. Any other code opens the
     * material URL with the title.
     */
    private fun handResourceTarget(context: Context, resourceBean: ResourceLocBean) {
        when (resourceBean.code) {
            "PRECISE_TRAINING", "PRACTICE_EVERY_DAY" -> {
                if (resourceBean.login == 0) {
                    targetPracticeEveryDay(context, resourceBean)
                } else {
                    if (LoginSpiManager.instance.isGuest()) {
                        ARouter.getInstance()
                            .build("/xeslogin/LoginActivity")
                            .withString("fromType", resourceBean.code)
                            .navigation()
                    } else {
                        if (!CheckUserCompleteInfoUtils.checkAndNavigateToSelectCityAndGrade(
                                ""
                            )
                        ) {
                            targetPracticeEveryDay(context, resourceBean)
                        }
                    }
                }
            }
            else -> {
                // Kotlin's toString on a null materialUrl gives the text null.
                var materialUrl = resourceBean.materialUrl.toString()
                // For one specific title, the appended text starts with &, so it joins a query
                // string already in the URL.
                if (resourceBean.title == "了解乐读") {
                    materialUrl += "&showCounselor=1&channelId=23"
                }

                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString(
                        "xes_url",
                        materialUrl
                    )
                    .withString("title", resourceBean.title ?: "")
                    .navigation(context)
            }
        }
        // Sent for every click on every branch, including when the user was sent to login; a null
        // title is reported as the text null.
        TrackAgent.getInstance()
            .track("click_Fl2uVTQO", mapOf<String, Any>("function_ID" to "${resourceBean.id}", "function_name" to "${resourceBean.title}"))

    }


    /**
     * Called when the item turns visible again; reports both card views and the banner on the
     * current page.
     */
    override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
        super.onVisibleFromInvisible(byFirstShowOrScroll)

        trackLocVisible()
        trackBannerVisible()
    }

    /**
     * Sends a view event for each of the first two cards whose needTrack returns true, then sets
     * that card's hasTracked to true; any exception is caught and dropped.
     */
    private fun trackLocVisible() {
        runCatching {
            for (index in 0..1) {
                homeBean?.resourceLocList?.getOrNull(index)?.let { resourceBean ->
                    if (resourceBean.needTrack()) {
                        TrackAgent.getInstance().track("view", "view_xtOE43qK", mapOf<String,Any>(
                            "function_ID" to "${resourceBean.id}", "function_name" to "${resourceBean.title}"
                        ))

                        resourceBean.hasTracked = true
                    }
                }
            }

        }.onFailure {
        }
    }

    private fun trackBannerVisible() {
        runCatching {
            // Uses page 0 when there is no ViewPager2. A null banner list or an index past its end
            // throws and is caught, so no event is sent; for example, page 2 of a two-item list
            // sends nothing.
            val position: Int = (mBinding.bannerHomeNew.viewPager2?.currentItem ?: 0)
            this.homeBean?.newBanners!![position].let { homeBannerBean ->
                if (homeBannerBean.needTrack()) {
                    TrackAgent.getInstance()
                        .track("view", "129-3243", mapOf<String,Any>(
                            "content_type" to "banner",
                            "banner_id" to "${homeBannerBean.banner?.bannerId}",
                        ))
                    homeBannerBean.hasTracked = true
                }
            }
        }.onFailure {
        }
    }

    /**
     * Opens the material URL in the scheme activity without a title, unlike the default branch of
     * handResourceTarget.
     */
    private fun targetPracticeEveryDay(context: Context, resourceBean: ResourceLocBean) {
        ARouter.getInstance()
            .build("/xes/app/SchemeManagerActivity")
            .withString(
                "xes_url",
                resourceBean.materialUrl
            )
            .navigation(context)
    }
}
