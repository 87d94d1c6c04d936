/*
 * Shows a list of strings as rows, each with a title, a right-hand icon or animation, and a
 * divider line, and never shows more than eight rows. The row at position 0 hides its static icon
 * and plays a looping Lottie animation from the "homeworkshare/" asset folder. The row at the
 * list's last index hides its divider.
 */
package com.elbevio.cloudlearning.basewebview.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.viewtools.adapter.BaseRecyclerAdapter
import com.elbevio.cloudlearning.basewebview.R

class HomeWorkShareAdapter(context: Context?,content: List<String>?): BaseRecyclerAdapter<String, BaseViewHolder>(context, content){

    /**
     * Each call to onCreateViewHolder overwrites this with the rightLottie view of the newest
     * holder, so it only ever refers to one row's view. onBindViewHolder looks the animation view
     * up again rather than reading this field.
     */
    private var lottieAnimationView: LottieAnimationView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            layoutInflater.inflate(
                R.layout.basewebview_home_work_share_item, parent,
                false
            )
        ).apply {
            lottieAnimationView = this.itemView.findViewById(R.id.rightLottie)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = list[position]
        item?.apply {
            holder.itemView.findViewById<TextView>(R.id.title).text =
                this
        }
        // Only the first row gets the animation. Other rows make the static icon visible again,
        // because recycled holders may come from row 0 with the icon hidden.
        if (position == 0) {
            holder.itemView.findViewById<ImageView>(R.id.rightIcon).visibility = View.GONE
            holder.itemView.findViewById<LottieAnimationView>(R.id.rightLottie)?.apply {
                imageAssetsFolder = "homeworkshare/"
                setAnimation("zuoyefenxiang.json")
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.rightIcon).visibility = View.VISIBLE
        }
        // This compares against the full list size, not the capped item count. With 12 strings,
        // rows 0 to 7 are shown and index 11 is never bound, so every shown row keeps its divider.
        if (position == list.size - 1) {
            holder.itemView.findViewById<View>(R.id.lineView).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.lineView).visibility = View.VISIBLE
        }

    }

    /**
     * Caps the row count at eight, and a null list gives zero. For example, 12 strings give 8
     * rows, and 5 strings give 5 rows.
     */
    override fun getItemCount(): Int {
        return list?.let {
            if (it.size > 8) 8 else it.size
        } ?: 0
    }
}
