/*
 * Shows a bottom-sheet picker of phone area codes taken from Address.PhoneAreaCode. Each row shows
 * an area name and its code, and the row whose code equals targetAreaNum is drawn in the highlight
 * colour. Tapping a row writes that row's code into targetAreaNum and dismisses the dialog, so the
 * choice is read from targetAreaNum afterwards. The close icon dismisses without changing it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.DialogPhoneAreaNumItemBinding
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Address
import com.elbevio.jazhanghui.activity.widget.BaseDialog

class PhoneAreaNumDialog(
    context: Context,
    var targetAreaNum: String? = null
) : BaseDialog(context, R.style.dialogStyle) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_phone_area_num
    }

    override fun getAnimations(): Int {
        return R.style.bottomMenuAnimation
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getEyeProtectionView(): Nothing? {
        return null
    }

    override fun initView() {
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // The rows are all the enum constants in declaration order, and the set stays fixed for
        // the dialog's lifetime.
        val phoneAreaList = Address.PhoneAreaCode.values()
        val phoneAreaNumList = findViewById<RecyclerView>(R.id.phone_area_num_list)
        phoneAreaNumList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        phoneAreaNumList.adapter = object : RecyclerView.Adapter<ItemHolder>() {
            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
                return ItemHolder(
                    DialogPhoneAreaNumItemBinding.bind(
                        View.inflate(this@PhoneAreaNumDialog.getContext(), R.layout.dialog_phone_area_num_item, null)
                    )
                )
            }

            override fun getItemCount(): Int {
                return phoneAreaList.size
            }

            override fun onBindViewHolder(holder: ItemHolder, position: Int) {
                holder.itemBinding.tvArea.text = phoneAreaList[position].phoneAreaName
                holder.itemBinding.tvPhoneAreaNum.text = phoneAreaList[position].phoneAreaCode
                // The tag lets the click handler find whichever code is currently bound to a
                // reused row. Each holder installs that handler only once, in init.
                holder.itemBinding.root.tag = phoneAreaList[position]
                // Both text colours are set on every bind so a reused row never keeps an old
                // highlight: a match with targetAreaNum gets the orange-toned colour, every other
                // row the dark one.
                val color = if (phoneAreaList[position].phoneAreaCode == targetAreaNum) {
                    Color.parseColor("#FFF09000")
                } else {
                    Color.parseColor("#FF0F1114")
                }
                holder.itemBinding.tvArea.setTextColor(color)
                holder.itemBinding.tvPhoneAreaNum.setTextColor(color)
            }
        }
    }

    inner class ItemHolder(val itemBinding: DialogPhoneAreaNumItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.root.onNoDoubleClick {
                val tag = it.tag
                // A row without a PhoneAreaCode tag sets the selection to null instead of leaving
                // the old value.
                targetAreaNum = if (tag is Address.PhoneAreaCode) tag.phoneAreaCode else null
                dismiss()
            }
        }
    }
}
