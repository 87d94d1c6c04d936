/*
 * Turns a list of pay-success cards into RecyclerView rows, picking one of several layouts from
 * each item's itemType enum ordinal. setData swaps in the list and forces a full rebind;
 * getItemViewType reports the ordinal, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills that layout by looking up views by id. Every bound card gets no top
 * margin at position 0 and an 8dp top margin elsewhere. The QR and teacher cards also send a
 * view-tracking event while their flag is true, so the two flags are shared state read on every
 * bind of those cards.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter

import android.graphics.Outline
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.PyItemCourseEntranceIntroduceBinding
import com.elbevio.jazhanghui.activity.databinding.PyItemFunctionAdapterBinding
import com.elbevio.jazhanghui.activity.databinding.PyItemOtherAdapterBinding
import com.elbevio.jazhanghui.activity.databinding.PyItemQrcodeAdapterBinding
import com.elbevio.jazhanghui.activity.databinding.PyItemTeacherAdapterBinding
import com.elbevio.jazhanghui.activity.databinding.PyItemTitleAdapterBinding
import com.elbevio.jazhanghui.activity.mvp.order.manager.PaySuccessModelHelper
import com.elbevio.jazhanghui.activity.mvp.order.widget.PaySuccessFunctionView
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessItemType
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessTeacherListBean
import com.elbevio.jazhanghui.activity.utils.TrackUtil

//支付成功页老师相关的adapter
class PaySuccessTeacherAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list by reference and is replaced as a whole by setData. It starts empty,
     * so getItemCount returns 0 until setData is called.
     */
    private var list: List<PaySuccessTeacherListBean> = ArrayList()

    /**
     * Read on every bind of a QRCODE or TEACHER card. While a flag is true, each bind sends
     * another event, including rebinds after scrolling or after setData.
     */
    private var exposureQrCode = false
    private var exposureTeacher = false


    /**
     * viewType is the ordinal from getItemViewType. Any ordinal not handled here still gets the
     * title layout and a TitleViewHolder, but the holder keeps that unknown type, so no branch of
     * onBindViewHolder's when matches and the row shows the layout as inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val holder: RecyclerView.ViewHolder
        if (viewType == PaySuccessItemType.TITLE.ordinal) {
            // The parent is passed with attachToRoot false. The RecyclerView adds the view itself,
            // and the root gets RecyclerView.LayoutParams, which the margin casts in
            // onBindViewHolder rely on.
            view = LayoutInflater.from(parent.context).inflate(R.layout.py_item_title_adapter, parent, false)
            holder = TitleViewHolder(view)
        } else if (viewType == PaySuccessItemType.QRCODE.ordinal) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.py_item_qrcode_adapter, parent, false)
            holder = QrCodeViewHolder(view)
        } else if (viewType == PaySuccessItemType.TEACHER.ordinal) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.py_item_teacher_adapter, parent, false)
            holder = TeacherViewHolder(view)
        } else if (viewType == PaySuccessItemType.COURSE_ENTER.ordinal) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.py_item_course_entrance_introduce, parent, false)
            holder = CourseEntranceIntroduceHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.py_item_title_adapter, parent, false)
            holder = TitleViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Dispatches on holder.itemViewType, which was fixed when the holder was created. Holders are
     * reused across positions of the same type, so every branch sets each view state it depends
     * on.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        when (holder.itemViewType) {
            PaySuccessItemType.TITLE.ordinal -> {
                // Both margin branches always run because a recycled holder can move between
                // positions. For example, a title bound at position 0 gets top 0, and the same
                // holder reused at position 3 gets 8dp converted to pixels.
                val paramTitle =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_title_root)
                        .layoutParams as RecyclerView.LayoutParams
                if (position == 0) {
                    paramTitle.setMargins(0, 0, 0, 0)
                } else {
                    paramTitle.setMargins(0, ScreenUtil.dip2px(holder.itemView.context, 8f), 0, 0)
                }

                val wxAccountMap = bean.wxAccountMap
                val tvLab =
                    holder.itemView.findViewById<TextView>(R.id.tv_title_label)
                // The text is set even when serialNumber is null, but the label is only visible
                // when serialNumber is neither null nor empty.
                tvLab.text = wxAccountMap?.serialNumber
                tvLab.visibility =
                    if (TextUtils.isEmpty(wxAccountMap?.serialNumber)) View.GONE else View.VISIBLE

                holder.itemView.findViewById<TextView>(R.id.tv_title_title).text =
                    wxAccountMap?.title
                holder.itemView.findViewById<TextView>(R.id.tv_title_subtitle).text =
                    wxAccountMap?.desc

                // The follow button row appears only when both buttonText and jumpUrl are
                // non-empty. If either is null or "", the whole row is GONE.
                if (TextUtils.isEmpty(wxAccountMap?.buttonText) || TextUtils.isEmpty(wxAccountMap?.jumpUrl)) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_attention_wx_root).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_attention_wx_root).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_attention_wx_root)
                        .setOnClickListener {
                            // wxAccountMap is nullable, so it is checked again inside the click
                            // lambda before jumpUrl is passed as the "xes_url" extra to the
                            // SchemeManagerActivity route.
                            if (wxAccountMap != null && wxAccountMap.jumpUrl != null) {
                                ARouter.getInstance()
                                    .build("/xes/app/SchemeManagerActivity")
                                    .withString("xes_url", wxAccountMap.jumpUrl)
                                    .navigation(
                                        holder.itemView.findViewById<ConstraintLayout>(R.id.cons_attention_wx_root).context
                                    )
                            }
                        }

                    holder.itemView.findViewById<TextView>(R.id.tv_title_button).text =
                        wxAccountMap?.buttonText

                    // The icon loads from buttonIcon, with the mipmap resource as the placeholder
                    // image.
                    ImageLoaderManager.getInstance().loadImage(
                        wxAccountMap?.buttonIcon,
                        R.mipmap.xesapp_pay_wx_attention,
                        holder.itemView.findViewById<AppCompatImageView>(R.id.img_title_icon)
                    )
                }
            }
            PaySuccessItemType.QRCODE.ordinal -> {

                val paramTitle =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_teacher_qrcode_root).layoutParams as RecyclerView.LayoutParams
                if (position == 0) {
                    paramTitle.setMargins(0, 0, 0, 0)
                } else {
                    paramTitle.setMargins(0, ScreenUtil.dip2px(holder.itemView.context, 8f), 0, 0)
                }

                // Every QR card field below comes from element 0 of teacherInfoList. A null map or
                // null list gives null through the safe calls, but a non-null empty list makes
                // get(0) throw, so a QRCODE item needs at least one teacher when the list is
                // present.
                val bean1 = bean.teacherInfoMap

                // The elvis chain falls back only on null. For example, lecturerHeadImg = "" with
                // teacherHeadImg set still yields "", so the avatar is hidden. When both are null
                // the result is "", which also hides it.
                val avatarPath =
                    bean1?.teacherInfoList?.get(0)?.lecturerHeadImg
                        ?: bean1?.teacherInfoList?.get(0)?.teacherHeadImg
                        ?: ""
                if (TextUtils.isEmpty(avatarPath)) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_avatar).visibility =
                        View.GONE
                } else {
                    ImageLoaderManager.getInstance()
                        .loadCircleImage(
                            avatarPath,
                            R.mipmap.common_ktx_teacher_defalut_avatar,
                            holder.itemView.findViewById<AppCompatImageView>(R.id.img_avatar)
                        )
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_avatar).visibility =
                        View.VISIBLE
                }

                // The name is resolved the same way: lecturer first, then teacherName, then "".
                // The view is hidden only when the result is empty.
                val teacherName =
                    bean1?.teacherInfoList?.get(0)?.lecturer
                        ?: bean1?.teacherInfoList?.get(0)?.teacherName
                        ?: ""
                if (TextUtils.isEmpty(teacherName)) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_name).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_name).text =
                        teacherName
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_name).visibility =
                        View.VISIBLE
                }

                // Only null hides the QR image and its background. An empty string still makes
                // both visible and is handed to the loader.
                val qrcode = bean1?.teacherInfoList?.get(0)?.qrCode

                if (qrcode != null) {
                    ImageLoaderManager.getInstance().loadImage(
                        qrcode,
                        holder.itemView.findViewById<AppCompatImageView>(R.id.img_qrcode)
                    )
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_qrcode).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_qrcode_bg).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_qrcode).visibility =
                        View.GONE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.img_qrcode_bg).visibility =
                        View.GONE
                }

                // The title and the introduction below are shown only when non-null. An empty
                // string leaves the view visible with no text.
                val teacherTitle =
                    bean1?.teacherInfoList?.get(0)?.lecturerTitle
                if (teacherTitle != null) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_title).text =
                        teacherTitle
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_title).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_title).visibility =
                        View.GONE
                }

                val teacherIntoducture =
                    bean1?.teacherInfoList?.get(0)?.personalProfile
                if (teacherIntoducture != null) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_introduce).text =
                        teacherIntoducture
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_introduce).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_teacher_introduce).visibility =
                        View.GONE
                }

                // This function view always receives functionMap and otherMap here, even when they
                // are null. The TEACHER branch instead hides its function view when functionMap is
                // null.
                holder.itemView.findViewById<PaySuccessFunctionView>(R.id.function_view).setData(
                    bean.functionMap,
                    bean.otherMap
                )

                // A new horizontal LinearLayoutManager and label adapter are created on each bind.
                // When labels are null, the adapter is cleared so a recycled holder does not keep
                // the previous teacher's labels.
                val labels =
                    bean1?.teacherInfoList?.get(0)?.lecturerLabels
                if (labels != null) {
                    val manager =
                        LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_teacher_labels).layoutManager = manager
                    val adapter = PaySuccessTeacherLabelAdapter()
                    adapter.setData(labels)
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_teacher_labels).adapter = adapter
                } else {
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_teacher_labels).adapter = null
                }
                // The event uses card_type "1". cla_id and order_No come from
                // PaySuccessModelHelper.getData(), or "" when it returns null. product_type is
                // always empty, and stuId is read from preferences.
                if (exposureQrCode) {
                    val map = HashMap<String, String>()
                    map["card_type"] = "1"
                    map["cla_id"] = PaySuccessModelHelper.getData()?.classId ?: ""
                    map["order_No"] = PaySuccessModelHelper.getData()?.orderNo ?: ""
                    map["product_type"] = ""
                    map["stuId"] = PreferenceUtil.getStr("student_id")
                    TrackUtil.track("view", "view_2vlqEdjC", map)
                }
            }
            PaySuccessItemType.TEACHER.ordinal -> {

                val paramTitle =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_teacher_list_root).layoutParams as RecyclerView.LayoutParams
                if (position == 0) {
                    paramTitle.setMargins(0, 0, 0, 0)
                } else {
                    paramTitle.setMargins(0, ScreenUtil.dip2px(holder.itemView.context, 8f), 0, 0)
                }

                val teacherInfoMap = bean.teacherInfoMap
                val recyChild = holder.itemView.findViewById<RecyclerView>(R.id.recy_teacher_list)

                // The child list gets a fresh vertical layout manager and a new child adapter on
                // each bind. The teacher list passed to the adapter may be null when
                // teacherInfoMap or its list is null.
                recyChild.layoutManager = LinearLayoutManager(recyChild.context)
                recyChild.adapter =
                    PaySuccessTeacherChildAdapter(teacherInfoMap?.teacherInfoList)
                if (exposureTeacher) {
                    val map = HashMap<String, String>()
                    // card_type is "3" when teacherInfoMap is null or isAllDefault is true, and
                    // "2" otherwise. The other keys are filled the same way as in the QR card
                    // event.
                    map["card_type"] =
                        if (teacherInfoMap == null) {
                            "3"
                        } else if (teacherInfoMap.isAllDefault) {
                            "3"
                        } else {
                            "2"
                        }
                    map["cla_id"] = PaySuccessModelHelper.getData()?.classId ?: ""
                    map["order_No"] = PaySuccessModelHelper.getData()?.orderNo ?: ""
                    map["product_type"] = ""
                    map["stuId"] = PreferenceUtil.getStr("student_id")
                    TrackUtil.track("view", "view_2vlqEdjC", map)
                }

                val wxAccountMap = bean.wxAccountMap
                // The default follow block depends only on wxAccountMap being non-null. Unlike the
                // title card, it does not check buttonText or jumpUrl before showing the button.
                if (wxAccountMap == null) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_teacher_default_root).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_teacher_default_root).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_default_attention_wx_des).text =
                        wxAccountMap.desc
                    holder.itemView.findViewById<TextView>(R.id.tv_default_attention_wx_title).text =
                        wxAccountMap.title
                    holder.itemView.findViewById<TextView>(R.id.tv_default_title_button).text =
                        wxAccountMap.buttonText

                    // The lambda captures the non-null wxAccountMap. It passes jumpUrl to the same
                    // route without a null check, so a null jumpUrl is sent as the extra.
                    holder.itemView.findViewById<TextView>(R.id.tv_default_title_button)
                        .setOnClickListener {
                            ARouter.getInstance()
                                .build("/xes/app/SchemeManagerActivity")
                                .withString("xes_url", wxAccountMap.jumpUrl)
                                .navigation(
                                    holder.itemView.findViewById<TextView>(R.id.tv_default_title_button).context
                                )
                        }
                    ImageLoaderManager.getInstance().loadImage(
                        wxAccountMap.buttonIcon,
                        R.mipmap.xesapp_pay_wx_attention,
                        holder.itemView.findViewById<AppCompatImageView>(R.id.img_default_title_icon)
                    )
                }


                // The function view is hidden when functionMap is null. Otherwise it gets both
                // maps, and otherMap may still be null.
                if (bean.functionMap == null) {
                    holder.itemView.findViewById<PaySuccessFunctionView>(R.id.function_view_teacher).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<PaySuccessFunctionView>(R.id.function_view_teacher).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<PaySuccessFunctionView>(R.id.function_view_teacher).setData(
                        bean.functionMap,
                        bean.otherMap
                    )
                }

            }
            PaySuccessItemType.COURSE_ENTER.ordinal -> {

                val paramTitle =
                    holder.itemView.findViewById<ConstraintLayout>(R.id.cons_entrance_introduce).layoutParams as RecyclerView.LayoutParams
                if (position == 0) {
                    paramTitle.setMargins(0, 0, 0, 0)
                } else {
                    paramTitle.setMargins(0, ScreenUtil.dip2px(holder.itemView.context, 8f), 0, 0)
                }

                // The outline is a rectangle the size of the view with a corner radius of 45
                // pixels, not dp. The `!!` assumes the framework passes a non-null view and
                // outline.
                holder.itemView.findViewById<ConstraintLayout>(R.id.cons_entrance_introduce).outlineProvider =
                    object : ViewOutlineProvider() {
                        override fun getOutline(view: View?, outline: Outline?) {
                            outline!!.setRoundRect(0, 0, view!!.width, view.height, 45f)
                        }

                    }
                // Without clipToOutline the outline would only shape the shadow. Enabling it also
                // clips the card's children to the rounded corners.
                holder.itemView.findViewById<ConstraintLayout>(R.id.cons_entrance_introduce).clipToOutline =
                    true
                // The image is made visible before each load, with the mipmap resource as the
                // placeholder if bottomImage is missing or fails.
                holder.itemView.findViewById<ImageView>(R.id.img_course_introduce).visibility =
                    View.VISIBLE
                ImageLoaderManager.getInstance().loadImage(
                    bean.bottomImage,
                    R.mipmap.py_course_entrance_introduce, holder.itemView.findViewById(R.id.img_course_introduce)
                )
            }
        }
    }

    /**
     * The returned ordinal is compared against the same enum's ordinals in onCreateViewHolder and
     * onBindViewHolder. Reordering PaySuccessItemType shifts all of them together, and an item
     * type not handled there takes the fallback path described above.
     */
    override fun getItemViewType(position: Int): Int {
        // 根据总的position获取样式类型即可
        return list[position].itemType.ordinal
    }

    /**
     * Stores the given list without copying it and calls notifyDataSetChanged, so every visible
     * row is rebound. That rebind also re-sends the tracking events when the flags are set.
     */
    fun setData(list: List<PaySuccessTeacherListBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Created for TITLE items and for any view type that onCreateViewHolder does not handle.
     */
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: PyItemTitleAdapterBinding by ViewHolderViewBinding(PyItemTitleAdapterBinding::class.java)
    }

    /**
     * Created for QRCODE items. Its layout must contain cons_teacher_qrcode_root and the views
     * looked up in the QRCODE bind branch.
     */
    class QrCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: PyItemQrcodeAdapterBinding by ViewHolderViewBinding(PyItemQrcodeAdapterBinding::class.java)
    }

    /**
     * Created for TEACHER items. Its layout holds the nested recy_teacher_list and the default
     * follow block.
     */
    class TeacherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: PyItemTeacherAdapterBinding by ViewHolderViewBinding(PyItemTeacherAdapterBinding::class.java)
    }

    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: PyItemFunctionAdapterBinding by ViewHolderViewBinding(PyItemFunctionAdapterBinding::class.java)
    }

    class OtherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: PyItemOtherAdapterBinding by ViewHolderViewBinding(PyItemOtherAdapterBinding::class.java)
    }

    /**
     * Created for COURSE_ENTER items. Its root cons_entrance_introduce gets the rounded outline
     * during each bind.
     */
    class CourseEntranceIntroduceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: PyItemCourseEntranceIntroduceBinding by ViewHolderViewBinding(PyItemCourseEntranceIntroduceBinding::class.java)
    }
}
