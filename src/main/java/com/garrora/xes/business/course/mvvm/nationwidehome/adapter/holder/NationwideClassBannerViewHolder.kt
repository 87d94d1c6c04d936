/*
 * Binds the banner row of the nationwide class home page: the first entry of regionList goes into
 * a one-item list in importantOne and the rest go to bannerView. Work happens only while the
 * TYPE_BANNER flag in the refresh map is true, and that flag is cleared first, so rebinding
 * without a fresh true leaves the views as they are.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassHomeBannerBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeBannerAdapter

class NationwideClassBannerViewHolder(itemView: View) : NationwideClassBaseViewHolder(itemView) {
    val mBinding: CourseItemNationwideClassHomeBannerBinding by ViewHolderViewBinding(
        CourseItemNationwideClassHomeBannerBinding::class.java
    )

    override fun bindData(
        homeBean: HomeBean?,
        refreshMap: MutableMap<NationwideClassHomeAdapter.NationPageItemType, Boolean>) {
        super.bindData(homeBean, refreshMap)
        //banner
        homeBean?.let {
            val homeActivityBean = it.homeActivityBean
            homeActivityBean?.let { activityBean ->
                val banners = activityBean.regionList
                banners?.let {data->
                    if (refreshMap[NationwideClassHomeAdapter.NationPageItemType.TYPE_BANNER]==true){
                        // Clearing the flag makes later rebinds skip this block until the flag is
                        // set to true again, which matters because the list is shortened in place
                        // below.
                        refreshMap[NationwideClassHomeAdapter.NationPageItemType.TYPE_BANNER] = false
                        //第一个banner默认
                        if (data.isNotEmpty()){
                            mBinding.importantOne.layoutManager =
                                LinearLayoutManager(mBinding.importantOne.context)
                            val importantAdapter= NationwideClassHomeBannerAdapter()
                            // Example: regionList [A, B, C] gives importantOne [A] and bannerView
                            // [B, C], and regionList itself is left as [B, C].
                            importantAdapter.bannerList = arrayListOf(data[0])
                            mBinding.importantOne.adapter = importantAdapter
                            //删除数组第一个
                            data.removeAt(0)
                        }
                        // bannerView is given the list even when it is empty.
                        mBinding.bannerView.setData(data)
                    }
                }

            }


        }
    }

}
