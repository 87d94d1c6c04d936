/*
 * Shows one picture from a list of media items as a banner page and opens a full-screen photo
 * viewer when it is tapped. A newInstance overload packs the list, the position and, optionally, a
 * source tag into the fragment arguments. initView reads them back, picks the scale type and
 * chooses between a bundled image and a loaded url. setListener sends the same list and index on
 * to the viewer, using its own one-second throttle in addition to onNoDoubleClick.
 */
package com.garrora.xes.business.course.mvvm.detail.fragment

import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.entity.MediaBean
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentDetailBannerSimplePhotoBinding

class DetailBannerPhotoFragment : BaseMvvmFragment<CourseFragmentDetailBannerSimplePhotoBinding, BaseViewModel>() {


    override fun getLayoutId(): Int {
        return R.layout.course_fragment_detail_banner_simple_photo
    }

    /**
     * These are filled from the arguments at the start of initView, before the empty check, so the
     * click handler always sends whatever list and index were passed in.
     */
    private var mList: ArrayList<MediaBean>? = null
    private var pos: Int = 0
    private var from: String? = null

    override fun initView() {
        // Falls back to 0 when there are no arguments or no "pos" key.
        pos = arguments?.getInt("pos", 0) ?: 0
        mList = arguments?.getParcelableArrayList("bean")
        from = arguments?.getString("from")
        // With a null or empty list, the view keeps its layout defaults: no scale change and no
        // image load.
        if (ListUtils.isEmpty(mList)) {
            return
        }
        if ("101" == from) {
            mBinding.mImgBanner.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // Bounds check, for example a list of 3 with pos 3, or a negative pos, loads nothing.
        if (pos >= 0 && (mList?.size ?: 0) > pos) {
            // The literal url "pkgdetail" shows the bundled default picture instead of going
            // through the image loader.
            if ("pkgdetail" == mList?.get(pos)?.url) {
                mBinding.mImgBanner.setImageResource(R.mipmap.course_icon_detail_detail_default)
            } else {
                // The same default mipmap used for the "pkgdetail" case is passed along with the
                // url.
                ImageLoaderManager.getInstance()
                        .loadImage(mList?.get(pos)?.url,
                                R.mipmap.course_icon_detail_detail_default,
                                mBinding.mImgBanner)
            }


        }
    }


    companion object {
        /**
         * This overload stores no "from", so initView reads null and never switches to FIT_CENTER.
         * It also accepts a null list, which initView treats as empty.
         */
        fun newInstance(bannerBeanList: ArrayList<MediaBean>?, position: Int): DetailBannerPhotoFragment {
            val detailBannerFragment = DetailBannerPhotoFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("bean", bannerBeanList)
            bundle.putInt("pos", position)
            detailBannerFragment.arguments = bundle
            return detailBannerFragment
        }

        /**
         * This is the only overload that stores the "from" tag.
         */
        fun newInstance(bannerBeanList: ArrayList<MediaBean>, position: Int, from: String?): DetailBannerPhotoFragment {
            val detailBannerFragment = DetailBannerPhotoFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("bean", bannerBeanList)
            bundle.putInt("pos", position)
            bundle.putString("from", from)
            detailBannerFragment.arguments = bundle
            return detailBannerFragment
        }
    }


    /**
     * Time of the last tap that was let through, checked on top of the filtering onNoDoubleClick
     * does itself.
     */
    private var lastClickTimeMillis = 0L

    override fun setListener() {
        mBinding.mImgBanner.onNoDoubleClick {

            val currentTimeMillis = System.currentTimeMillis()
            // For example, a tap at 5000 ms and another at 5600 gives 600 < 1000, so the second is
            // ignored and the stored time stays 5000. A tap at 6100 then passes.
            if (currentTimeMillis - lastClickTimeMillis < 1000L) {
                return@onNoDoubleClick
            }
            lastClickTimeMillis = currentTimeMillis


            // The viewer receives the list and position under the keys "beans" and "index", which
            // differ from the keys this fragment uses in its own arguments.
            ARouter.getInstance().build("/common_ktx/FullPhotoActivity")
                    .withParcelableArrayList("beans", mList)
                    .withInt("index", pos)
                    .navigation(context)
        }
    }

}
