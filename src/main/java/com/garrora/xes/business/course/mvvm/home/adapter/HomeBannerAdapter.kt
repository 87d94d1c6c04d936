/*
 * Supplies banner pages from a nullable list of HomeBannerBean, where each item's type picks the
 * page kind: 0, or a missing item or type, gives an image page and any other value a live page.
 * Image pages load the banner picture and, on tap, open the banner's material URL through the
 * ARouter scheme route and then send a click event; live pages are inflated but get no binding. A
 * null list shows no pages.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemHomeBannerNewImgBinding
import com.garrora.xes.business.course.databinding.CourseItemHomeBannerNewLiveBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBannerBean

class HomeBannerAdapter(var context: Context, var data: MutableList<HomeBannerBean>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View.inflate with a null parent leaves the page without layout params, so each branch
        // sets them to fill the parent in both directions.
        if (viewType == 0) {
            val inflate = View.inflate(context, R.layout.course_item_home_banner_new_img,null)
            inflate.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ItemBannerImageHolder(inflate)
        } else {
            val inflate = View.inflate(context, R.layout.course_item_home_banner_new_live,null)
            inflate.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ItemBannerLiveHolder(inflate)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemBannerImageHolder) {
            // Read once at bind: the image URL and both navigation extras come from this banner,
            // and a null banner gives a null URL and an empty title.
            val bannerListBean = data?.get(position)?.banner
            holder.mBinding.homeBannerNewImg.apply {
                ImageLoaderManager.getInstance()
                    .loadImage(bannerListBean?.bannerNewImageUrl, this)
            }.setOnClickListener {
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", bannerListBean?.materialUrl)
                    .withString("title", bannerListBean?.materialDescription ?: "")
                    .navigation(context)
                //点击轮播图
                runCatching {
                    // Runs after navigation has started, and runCatching keeps a tracking failure
                    // from escaping the click handler; the id is re-read from data at click time,
                    // and a null id is sent as the text "null".
                    TrackAgent.getInstance().track(
                        "129-3242", mapOf(
                            "content_type" to "banner",
                            "banner_id" to "${data?.get(position)?.banner?.bannerId}"
                        )
                    )

                }
            }

        } else {
            //直播也没做任何处理
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return data?.get(position)?.type ?: 0
    }

    class ItemBannerImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: CourseItemHomeBannerNewImgBinding by ViewHolderViewBinding(
            CourseItemHomeBannerNewImgBinding::class.java
        )
    }

    class ItemBannerLiveHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: CourseItemHomeBannerNewLiveBinding by ViewHolderViewBinding(
            CourseItemHomeBannerNewLiveBinding::class.java
        )
    }
}
