/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates its own layout and switches
 * between a status text and an animated image as the refresh state changes. During the pull and
 * release states it shows text and hides the image. While refreshing it shows the image and starts
 * its frame animation. When the refresh finishes it stops the animation and writes a success or
 * failure message.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewHomeRefreshHeaderBinding

/**
 * 首页的刷新Header
 */
class HomeRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InternalAbstract(context, attrs, defStyleAttr), RefreshHeader {

    private val mBinding: CourseViewHomeRefreshHeaderBinding by ViewCustomizeBinding(
        CourseViewHomeRefreshHeaderBinding::class.java
    )
    //龙背景的帧动画
    private var loadingAnim: AnimationDrawable? = null

    init {
        // The layout is inflated into this view before the image background is read on the next
        // line, so that view exists by then.
        inflate(context, R.layout.course_view_home_refresh_header, this)
        // The safe cast leaves loadingAnim null if the background is not an AnimationDrawable, so
        // the later start and stop calls then do nothing.
        loadingAnim = (mBinding.image?.background as? AnimationDrawable)
    }

    /**
     * The animation is stopped before the result text is set.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingAnim?.stop()
        if (success) {
            mBinding.tvStatus.text = "刷新完成"
        } else {
            mBinding.tvStatus.text = "刷新失败"
        }
        // The return value is left to InternalAbstract's default.
        return super<InternalAbstract>.onFinish(refreshLayout, success)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None -> {
            }
            RefreshState.PullDownToRefresh -> {
                mBinding?.image?.visibility = View.GONE
                mBinding?.tvStatus?.let {
                    it.text = "下拉刷新"
                    it.visibility = View.VISIBLE
                }
            }
            // Releasing toward the second level shows the same release prompt.
            RefreshState.ReleaseToRefresh,
            RefreshState.ReleaseToTwoLevel -> {
                mBinding?.image?.visibility = View.GONE
                mBinding?.tvStatus?.let {
                    it.text = "松开刷新"
                    it.visibility = View.VISIBLE
                }
            }
            // All three working states hide the text and run the animation on the image.
            RefreshState.Refreshing,
            RefreshState.RefreshReleased,
            RefreshState.Loading -> {
                mBinding?.image?.let {
                    it.visibility = View.VISIBLE
                    loadingAnim?.start()
                }
                mBinding?.tvStatus?.let {
                    it.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }
}
