package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.jazhanghui.activity.databinding.XesBurseRuleItemBinding

/**
 * A scholarship's use rules (ScholarshipInfoLayout), one numbered row each ("1." then the rule's text), in
 * the rule item layout. A null list shows no rows.
 */
class BurseRuleAdapter(private val context: Context, private val rules: List<String>?) :
    RecyclerView.Adapter<BurseRuleAdapter.ViewHolder>() {

    class ViewHolder(val binding: XesBurseRuleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(XesBurseRuleItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = rules?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.xesBurseRuleNumTv.text = "${position + 1}."
        holder.binding.xesBurseRuleContentTv.text = rules?.get(position)
    }
}
