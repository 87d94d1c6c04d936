/*
 * Shows a full-screen, swipeable gallery of MediaBean photos passed in the launching intent,
 * opening at a chosen index. initView reads the "beans" list and "index" extra, clamps the index,
 * wires the back button and puts a FullPhotoAdapter on the ViewPager2. selectIndex is shared
 * state: set from the intent, then updated by the page callback, and resetIndexView renders it as
 * a one-based "n/total" counter. The lifecycle overrides wrap superclass calls in ActivityAgent
 * trace markers.
 */
package com.garrora.xes.app.common.ktx.mvvm.fullphoto

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseFullScreenMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.databinding.CommonKtxActivityFullPhotoBinding
import com.garrora.xes.app.common.ktx.entity.MediaBean
import com.garrora.xes.app.common.ktx.mvvm.fullphoto.adapter.FullPhotoAdapter
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.basedatasupport.asm.MethodAgent

class FullPhotoActivity : BaseFullScreenMvvmActivity<CommonKtxActivityFullPhotoBinding, BaseViewModel>() {

    /**
     * Null until initView reads the intent, and still null or empty if no list was sent.
     */
    var photoList: ArrayList<MediaBean>? = null

    var selectIndex = 0;

    var viewPagerAdapter: FullPhotoAdapter? = null

    override fun getLayout(): Int = R.layout.common_ktx_activity_full_photo

    override fun initView() {
        photoList = intent?.extras?.getParcelableArrayList("beans");
        selectIndex = intent?.getIntExtra("index", 0) ?: 0

        // A missing or empty list returns early, leaving the pager without an adapter and the
        // counter unset.
        if (ListUtils.isEmpty(photoList)) {
            return
        }
        // An out-of-range index falls back to the first photo; for example, index 5 with 3 photos
        // becomes 0.
        if (selectIndex in 0 until (photoList?.size ?: 0)) {

        } else {
            selectIndex = 0;
        }

        // Hides the counter when there is at most one photo.
        mBinding.tvIndex?.visibility =  if ((photoList?.size ?: 0) <= 1) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Push the back button below the status bar once it has been laid out
        mBinding.ivBack?.post {
            val layoutParams = mBinding.ivBack!!.layoutParams as ConstraintLayout.LayoutParams
            // Replaces any top margin from the layout instead of adding to it.
            layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this)
            mBinding.ivBack!!.layoutParams = layoutParams
        }
        mBinding.ivBack?.setOnClickListener {
            onBackPressed()
        }

        viewPagerAdapter = FullPhotoAdapter(photoList ?: ArrayList())
        mBinding.photoPager?.adapter = viewPagerAdapter
        resetIndexView()
        // false jumps to the start photo without a scroll animation; the counter already shows
        // selectIndex.
        mBinding.photoPager.setCurrentItem(selectIndex, false)
        mBinding.photoPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                MethodAgent.onViewPagerPageSelected(position)
                // Each page change stores the new position and redraws the counter, keeping it in
                // step with the visible photo.
                selectIndex = position
                resetIndexView()
            }
        })

    }

    private fun resetIndexView() {
        // Converts the zero-based index to one-based text; for example, index 2 of 5 photos shows
        // "3/5".
        mBinding.tvIndex?.text = "${selectIndex + 1}/${photoList?.size ?: 0}"
    }

    public override fun onCreate(bundle: Bundle?) {
        // The true and false markers bracket super.onCreate, so its work falls between them; the
        // other overrides follow the same pattern.
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onCreate", false)
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Nothing to wire here, because the back button and the page callback are set up in initView.
     */
    override fun setListener() {

    }
}
