/*
 * Shows banners as full-width images with 20dp side margins and opens a routed page when one is
 * tapped. Each view is a plain ImageView built in code, so no layout file is inflated.
 * onBindViewHolder loads the rounded image only while the context is a live Activity, then sets a
 * click handler. The handler always passes materialUrl as "xes_url". Web links without "articleId"
 * also carry url, title and share data, and every tap records the bannerId.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.BannerBean
import java.io.Serializable

class BannerAdapter (val context: Context, private val banners:List<BannerBean>) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView =  ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(-1,-1).apply {
                marginStart = ScreenUtil.dip2px(context, 20f)
                marginEnd = ScreenUtil.dip2px(context, 20f)
            }
            scaleType = ImageView.ScaleType.FIT_XY
        }
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view; the cast to
        // ImageView in onBindViewHolder holds because this is the only view type created.
        return object :RecyclerView.ViewHolder(imageView){}
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A non-Activity context, or a destroyed Activity, skips image loading, but the click
        // handler below is still attached.
        if (context is Activity && !context.isDestroyed) {
            ImageLoaderManager.getInstance().loadRoundedCornersImages(
                banners[position].bannerNewImageUrl,
                R.mipmap.ns_course_home_banner_no_data_icon,
                ScreenUtil.dip2px(context,2f),
                holder.itemView as ImageView
            )

        }

        // Read at bind time, so each click lambda keeps the values of its own position.
        val materialUrl = banners[position].materialUrl
        val bannerId = banners[position].bannerId
        val bean = banners[position]

        holder.itemView.onNoDoubleClick {

            val build = ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
            build.withString("xes_url", materialUrl)
            // A null materialUrl fails both prefix checks and goes to the else branch, which
            // navigates with a null "xes_url".
            if (materialUrl?.startsWith("http://") == true || materialUrl?.startsWith("https://") == true){

                if (materialUrl?.contains("articleId") == true){
                    build.navigation()
                }else{
                    build.withString("url", bean.materialUrl)
                            .withString("title", bean.materialDescription)
                            .withBoolean("isReadH5Title", false)
                            .withString("APP_PAGE_FROM", "banner")
                            .withSerializable("share_bean", bean.convertToShareBean() as Serializable)
                    build.navigation()
                }

                TrackAgent.getInstance().track(
                    "129-3242", mapOf(
                        "banner_id" to bannerId
                    )
                )

            }else{

                build.navigation()
                TrackAgent.getInstance().track(
                    "129-3242", mapOf(
                        "banner_id" to bannerId
                    )
                )
            }

        }
    }

}
