/*
 * Renders open-class cards: a trimmed title, the speaker line, either a start date or a view
 * count, a status label and a round speaker avatar. Cards for live classes pulse the avatar and
 * show an expanding, fading ring. Each animation set is stored per view in a WeakHashMap, and
 * every bind either restarts or stops it, so a recycled view does not keep the previous item's
 * animation. A tap passes a login check, then opens the class video in a web view and sends a
 * tracking event.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.navigator.model.OpenClassBean
import com.elbevio.jazhanghui.activity.mvp.navigator.model.OpenClassStatus
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import java.text.DecimalFormat
import java.util.WeakHashMap

class OpenClassAdapter(val context: Context, list: List<OpenClassBean>?) : RecyclerView.Adapter<OpenClassAdapter.ViewHolder>() {
    var list: List<OpenClassBean>? = list
    /**
     * Maps each animated view to its running set, so stopAmni can find and cancel it later.
     */
    private val runningAnims = WeakHashMap<View, AnimatorSet>()

    /**
     * Cancels any set stored for the view and resets scale and alpha to 1, so a recycled view
     * appears at rest.
     */
    private fun stopAmni(iv: View) {
        runningAnims.remove(iv)?.cancel()
        iv.scaleX = 1f
        iv.scaleY = 1f
        iv.alpha = 1f
    }

    /**
     * The layout is chosen from the item count when the holder is created. With exactly one class,
     * the wide layout is sized to the screen width minus 13dp; otherwise the regular layout is
     * used. Holders created earlier keep their layout if the count changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (itemCount == 1) {
            val view = View.inflate(context, R.layout.item_home_open_class_one, null)
            val layoutParams =
                ViewGroup.LayoutParams((ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 13F)), ViewGroup.LayoutParams.WRAP_CONTENT)
            view.layoutParams = layoutParams
            ViewHolder(view)
        } else {
            val view = View.inflate(context, R.layout.item_home_open_class, null)
            ViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, positon: Int) {
        val data = list?.get(positon)

        // Titles longer than 12 characters become the first 11 plus "...". A 15-character title
        // shows 11 characters and the dots, while a 12-character title is shown whole.
        if (data?.course_name != null && data.course_name!!.length > 12) {
            holder.tvTitle.text = "${data.course_name!!.substring(0, 11)}..."
        } else {
            holder.tvTitle.text = data?.course_name
        }
        holder.tvName.text = "${data?.speaker_name} | ${data?.speaker_title}"

        // A class that has not started shows its start date in orange; any other status shows the
        // view count in grey.
        if (data != null && data.status == OpenClassStatus.TO_START.status){
            holder.tvViews.text = data.start_play_date
            holder.tvViews.setTextColor(ContextCompat.getColor(context, R.color.COLOR_FFAA0A))
        }else{
            // Counts of 10000 or more are divided by 10000, formatted with "#.0" and followed by
            // the unit string, so 12345 becomes "1.2". A count of 9999 is shown as is.
            holder.tvViews.text = "${if (data?.view_num!! >= 10000) "${DecimalFormat("#.0").format((data.view_num!!).toDouble() / 10000)}${context.getString(R.string.unit_wan)}" else data.view_num}${context.getString(R.string.open_class_view_num)}"
            holder.tvViews.setTextColor(ContextCompat.getColor(context, R.color.COLOR_9BA1B0))
        }

        ImageLoaderManager.getInstance().loadCircleBorderTopImage(
            data?.speaker_img,
            R.drawable.xesapp_icon_open_class_head_default,
            holder.ivHead,
            1F,
            0
        )

        // The label comes from the first enum entry with a matching status. If no entry matches,
        // the text is left as it was.
        for (status in OpenClassStatus.values()) {
            if (data != null && status.status == data.status) {
                holder.tvStatus.text = status.desc
                break
            }
        }
        // A live class shows both living icons, removes the ring background and starts both
        // animations. Otherwise the icons are hidden and the animations are stopped.
        if (data != null && data.status == OpenClassStatus.LIVING.status) {
            //直播中
            holder.ivLiving.visibility = View.VISIBLE
            holder.ivLivingC.visibility = View.VISIBLE
            holder.ivHead.setBackgroundResource(0)
            headAmni(holder.ivHead)
            headBgAmni(holder.ivLiving)

        } else {
            holder.ivLiving.visibility = View.INVISIBLE
            holder.ivLivingC.visibility = View.INVISIBLE
            holder.ivHead.setBackgroundResource(R.drawable.shape_outer_open_class_head)
            stopAmni(holder.ivHead)
            stopAmni(holder.ivLiving)
        }

        // Only the first card shows the leading spacer, and only the last card shows the trailing
        // spacer, which pads both ends of the list.
        if (positon == 0) {
            holder.vFirstSpace.visibility = View.VISIBLE
        } else {
            holder.vFirstSpace.visibility = View.GONE
        }

        if (positon == itemCount - 1) {
            holder.vLastSpace.visibility = View.VISIBLE
        } else {
            holder.vLastSpace.visibility = View.GONE
        }

        // The handler uses the item bound here. It navigates first, then tracks the status text
        // and course name.
        holder.itemView.setOnClickListener {
            gotoWebClass(data)
            TrackUtil.track(
                "129-630", mapOf(
                    "cla_state" to OpenClassStatus.getStatusText(data?.status),
                    "name" to data?.course_name
                )
            )
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_open_class_title)
        val tvName: TextView = itemView.findViewById(R.id.tv_open_class_name)
        val tvViews: TextView = itemView.findViewById(R.id.tv_open_class_views)
        val ivHead: ImageView = itemView.findViewById(R.id.iv_open_class_head)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_open_class_status)
        val vFirstSpace: View = itemView.findViewById(R.id.v_first_item_space)
        val vLastSpace: View = itemView.findViewById(R.id.v_last_item_space)
        val ivLiving: ImageView = itemView.findViewById(R.id.iv_open_class_living)
        val ivLivingC: ImageView = itemView.findViewById(R.id.iv_open_class_living_cycle)
    }


    /**
     * Opens the web view only when the login check returns true and the item has a non-empty
     * video_url.
     */
    private fun gotoWebClass(bean: OpenClassBean?) {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            if (!TextUtils.isEmpty(bean?.video_url)) {
                AppWebViewActivity.startWebView(context, bean?.course_name, bean?.video_url)
            }
        }

    }

    /**
     * Scales the avatar 1 to 0.9 to 1 each second, repeating. Any earlier set on the same view is
     * stopped first, so two sets never drive one view.
     */
    fun headAmni(iv: ImageView) {
        stopAmni(iv)
        val set = AnimatorSet()
        val sY = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 0.9f, 1f)
        val sX = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 0.9f, 1f)
        // -1 is ObjectAnimator.INFINITE. The repeat is set on each child animator because the set
        // itself does not repeat.
        sX.repeatCount = -1
        sY.repeatCount = -1
        set.duration = 1000L
        set.play(sX).with(sY)
        set.start()
        runningAnims[iv] = set
    }

    /**
     * The ring grows from 1 to 1.2 while alpha fades from 1 to 0 over one second. Each cycle
     * restarts at full size and full opacity.
     */
    fun headBgAmni(iv: ImageView) {
        stopAmni(iv)
        val set = AnimatorSet()
        val sY = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 1.1f, 1.2f)
        val sX = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 1.1f, 1.2f)
        val alpha = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0f)
        sX.repeatCount = -1
        sY.repeatCount = -1
        alpha.repeatCount = -1
        set.duration = 1000L
        set.play(sX).with(sY).with(alpha)
        set.start()
        runningAnims[iv] = set
    }

}
