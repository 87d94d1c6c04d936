/*
 * Shows a list of picture URLs as rounded-corner thumbnails and opens a full-screen viewer when
 * one is tapped. setData replaces the URL array and redraws every item. Each bind loads one URL
 * into its image and attaches a click handler. The handler builds a JSON object with the tapped
 * URL under "current" and all URLs under "urls", then passes it as the "json" extra to
 * ScannerActivity.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.utils.imgscanner.ScannerActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MessageDetailPicAdapter : RecyclerView.Adapter<MessageDetailPicAdapter.MessageDetailPicViewHolder>() {

    /**
     * The backing array: the item count is its size, and the click handler reads it again when a
     * tap happens.
     */
    var picUrls: Array<String> = arrayOf()

    /**
     * Swaps in the whole array and redraws all items at once, with no per-item diffing.
     */
    fun setData(pic:Array<String>){
        this.picUrls = pic
        notifyDataSetChanged()
    }

    class MessageDetailPicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picIv: ImageView = itemView.findViewById(R.id.item_message_detail_pic_iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageDetailPicViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_message_detail_pic_layout, parent, false)
    )

    override fun getItemCount() = picUrls.size

    override fun onBindViewHolder(holder: MessageDetailPicViewHolder, position: Int) {
        ImageLoaderManager.getInstance().loadRoundedCornersImages(picUrls[position], 0, 8, holder.picIv)
        holder.picIv.setOnClickListener {
            getPhotoListJsonArray()
            val intent = Intent(holder.picIv.context, ScannerActivity::class.java)
            val jsonObject = JSONObject()
            // If a put throws, the exception is only printed, and whatever was added before it is
            // still sent.
            try {
                jsonObject.put("current", picUrls[position])
                jsonObject.put("urls", getPhotoListJsonArray())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            intent.putExtra("json", jsonObject.toString())
            // On API 21 and later the thumbnail is shared with the viewer under the transition
            // name "photo_text". Both branches cast the view's context to Activity, so the list
            // must be hosted with an Activity context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val bundle = ActivityOptions.makeSceneTransitionAnimation(holder.picIv.context as Activity, holder.picIv, "photo_text").toBundle()
                (holder.picIv.context as Activity).startActivity(intent, bundle)
            } else {
                (holder.picIv.context as Activity).startActivity(intent)
            }
        }
    }

    /**
     * Copies the URLs in order, so ["a","b"] becomes the JSON array ["a","b"], and "current" is
     * always one of its entries.
     */
    private fun getPhotoListJsonArray(): JSONArray {
        val jsonArray = JSONArray()
        for (url in picUrls) {
            jsonArray.put(url)
        }
        return jsonArray
    }

}
