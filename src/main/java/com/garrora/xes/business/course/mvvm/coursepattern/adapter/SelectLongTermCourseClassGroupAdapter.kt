/*
 * Shows a vertical list of course class groups, optionally followed by one entry for adding an
 * adviser on WeChat. The adviser entry appears when adviserWechatBean is non-null, and setting
 * that property refreshes the whole list. Each class group row holds its own nested
 * CourseClassListAdapter, which is built when the row's holder is created. That nested adapter
 * takes the current adviser city, registId and attentionClickListener at that moment, so these
 * should be set before rows are first created. Tapping the adviser row either sends guests to
 * login or requests adviser info and acts on the result.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.CourseGroup
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.elbevio.business.model.Event_PleaseRefreshUserInfo
import com.elbevio.business.spi.login.LoginSpiManager

import org.greenrobot.eventbus.EventBus

class SelectLongTermCourseClassGroupAdapter(val recyclerView: RecyclerView) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * View type for class group rows. Any view type other than itemTypeAddAdviserWechat is built
     * as a ClassGroupHolder.
     */
    private var itemTypeClassGroup = 0
    private val itemTypeAddAdviserWechat = 1
    /**
     * Read only when a ClassGroupHolder is created, so changing it afterwards does not reach
     * existing rows.
     */
    private var registId = ""

    private val data = arrayListOf<CourseGroup>()

    /**
     * 班课组item更多回调
     */
    var onMoreClickListener: ((CourseGroup) -> Unit)? = null

    /**
     * 关注点击回调
     */
    var attentionClickListener: ((data: CoursePkgCardBean, isCancel: Boolean) -> Unit)? = null

    /**
     * 添加咨询老师
     */
    var adviserWechatBean: AdviserWechatBean? = null
        set(value) {
            // Adding or removing the bean changes getItemCount by one, so the whole list is
            // refreshed.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only the adviser type gets its own holder, and every other type falls back to a class
        // group row.
        return if (itemTypeAddAdviserWechat == viewType) {
            AddAdviserWechat(parent.context)
        } else {
            ClassGroupHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ClassGroupHolder) {
            // Class group holders are only bound at positions below data.size, so this index stays
            // in range.
            holder.setData(data[position])
        } else if (holder is AddAdviserWechat) {
            holder.setData(adviserWechatBean)
        }
    }

    override fun getItemCount(): Int {
        // The adviser row adds one item. For example, 3 groups plus a non-null bean give 4 items,
        // and position 3 is the adviser row.
        return data.size + if (adviserWechatBean == null) 0 else 1
    }

    // The adviser item, when present, sits right after the class groups
    override fun getItemViewType(position: Int): Int {
        // When the bean is null, the count equals data.size, so no position reaches this branch.
        return if (position == data.size) {
            itemTypeAddAdviserWechat
        } else {
            itemTypeClassGroup
        }
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to the current groups rather than replacing them. Call clearData first to swap in a
     * new list.
     */
    fun addData(data: List<CourseGroup>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setRegistId(registId: String) {
        this.registId = registId
    }

    inner class ClassGroupHolder(context: Context) :
        ViewHolder(View.inflate(context, R.layout.course_item_select_long_term_course_class_group, null)) {

        private var courseGroup: CourseGroup? = null

        init {
            // The view is inflated without a parent, so layout params are set here. The 10dp
            // bottom margin separates consecutive groups.
            itemView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = ScreenUtil.dip2px(itemView.context, 10f)
            }
            itemView.findViewById<RecyclerView>(R.id.rvItemHomeLongGroup).apply {
                // Created once per holder, not once per bind. The city, registId and attention
                // listener are copied at this point, so later changes to the outer adapter are not
                // seen by this nested adapter.
                val classListAdapter = CourseClassListAdapter(
                    CourseClassListAdapter.PageInfo.SelectLongTermCourseClassGroup,
                    adviserWechatBean?.selectCity,
                    registId
                ).apply {
                    attentionClickListener = this@SelectLongTermCourseClassGroupAdapter.attentionClickListener
                }
                adapter = classListAdapter
            }
            itemView.findViewById<TextView>(R.id.tvHomeLongMore)
                .onNoDoubleClick {
                    // courseGroup stays null until the first setData, and a tap before then does
                    // nothing.
                    courseGroup?.let { onMoreClickListener?.invoke(it) }
                }
        }

        fun setData(courseGroup: CourseGroup) {
            this.courseGroup = courseGroup
            (itemView.findViewById<RecyclerView>(R.id.rvItemHomeLongGroup).adapter as CourseClassListAdapter).apply {
                clearData()
                courseGroup.classList?.let { addData(it) }
                notifyDataSetChanged()
            }
            ImageLoaderManager.display(
                itemView.context,
                courseGroup.groupBgImg,
                itemView.findViewById<ImageView>(R.id.ivHomeLongImage)
            )
            // A separator dot is added after the name only when a description exists. This lets
            // the title and the time text next to it read as one phrase.
            itemView.findViewById<TextView>(R.id.tvHomeLongTitle).text = if (courseGroup.groupDesc.isNullOrEmpty()) {
                courseGroup.groupName
            } else {
                "${courseGroup.groupName}·"
            }
            itemView.findViewById<TextView>(R.id.tvHomeLongTime).text = courseGroup.groupDesc
            // A null or empty hasMoreText falls back to the fold string resource.
            if (courseGroup.hasMoreText.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvHomeLongMore).text =
                    itemView.resources.getText(R.string.course_click_fold)

            } else {
                itemView.findViewById<TextView>(R.id.tvHomeLongMore).text = courseGroup.hasMoreText
            }
            itemView.findViewById<TextView>(R.id.tvHomeLongMore).visibility =
                if (courseGroup.hasMore == 0) {
                    View.GONE
                } else {
                    TrackAgent.getInstance().track("view", "click_E5Rf23bl", null)
                    View.VISIBLE
                }
        }
    }

    inner class AddAdviserWechat(context: Context) :
        ViewHolder(View.inflate(context, R.layout.course_item_add_adviser_wechat, null)) {
        init {
            // Uses plain ViewGroup params because the view is inflated without a parent.
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemView.onNoDoubleClick {
                TrackAgent.getInstance().track("click_T0T5Lv4y")
                // Guests are sent to the login screen with login_user_type 1 and no adviser
                // request is made. Logged-in users go on only if WeChat is installed.
                if (LoginSpiManager.instance.isGuest()) {
                    ARouter.getInstance()
                        .build("/xeslogin/LoginActivity")
                        .withInt("login_user_type", 1).navigation()
                } else if (XesShareTool.isShareAppInstalled(itemView.context, SHARE_MEDIA.WEIXIN)) {
                    val adviserRequestBean = AdviserRequestBean()
                    // channelId is sent as the fixed value "9".
                    adviserRequestBean.channelId = "9"
                    CommonCourseAdviserRequest.getAdviserInfo(adviserRequestBean,
                        object : CommonCourseAdviserRequest.CallBack {
                            override fun onSuccess(bean: AdviserWechatBean?) {
                                // A non-null bean with a non-empty city first posts a user info
                                // refresh event, then hands the bean to processClickRequestResult.
                                // A null bean shows the same failure toast as onFailure.
                                if (bean != null) {
                                    if (!TextUtils.isEmpty(bean.city)) {
                                        EventBus.getDefault().post(Event_PleaseRefreshUserInfo())
                                    }
                                    CommonCourseAdviserRequest.processClickRequestResult(
                                        context,
                                        bean
                                    )
                                } else {
                                    ToastUtil.show(
                                        context,
                                        context.getString(com.garrora.xes.app.common.ktx.R.string.common_ktx_adviser_wechat_failure)
                                    )
                                }
                            }

                            override fun onFailure(errorMsg: String) {
                                ToastUtil.show(
                                    context,
                                    context.getString(com.garrora.xes.app.common.ktx.R.string.common_ktx_adviser_wechat_failure)
                                )
                            }
                        }, true
                    )
                } else {
                    // Reached when the user is logged in but WeChat is not installed. No request
                    // is sent.
                    ToastUtil.show(
                        itemView.context,
                        itemView.context.getString(com.garrora.xes.app.common.ktx.R.string.common_ktx_adviser_wechat_unbind)
                    )
                }
            }
        }

        fun setData(data: AdviserWechatBean?) {
            // A null bean leaves the previous reminder text as it was.
            data?.let {
                itemView.findViewById<TextView>(R.id.tvContent).text = it.remindText
            }
        }
    }
}
