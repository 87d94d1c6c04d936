/*
 * Lists policy entries by name and opens the tapped policy's page. Each page URL is the current H5
 * server host joined to the entry's path. On devices that BBKDeviceUtils recognises, the page
 * opens in an external browser, and elsewhere it opens in the in-app web view, which takes its
 * title from the page.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.xeslogin.util.BBKDeviceUtils
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PolicyListBean

class PrivacyAdapter(val context: Context, val list: List<PolicyListBean>): RecyclerView.Adapter<PrivacyAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       // Inflation uses the adapter's own context rather than the parent's.
       return ViewHolder(LayoutInflater.from(context).inflate(R.layout.privacy_item,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = list[position].name
        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // entry it now shows.
        holder.textView.setOnClickListener{
            // The host and path are joined with a single "/", so paths are expected without a
            // leading slash.
            val url = XesApplicationUtil.getCurrentH5ServerHost()+"/"+list[position].h5PathUrl
            if(BBKDeviceUtils.isBBKDevice()){
                BBKDeviceUtils.jumpToBrowser(context, url)
            }else{
                ARouter.getInstance()
                    .build("/xes/app/AppWebViewActivity")
                    .withString("url",url)
                    .withBoolean("isReadH5Title", true)
                    .navigation()
            }
        }
    }

    class ViewHolder(itemView: View ) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_privacy_text)
    }

}
