/*
 * Shows one course row in a calendar from a ClassSimpleChildModel. The times are coloured by
 * conflict or ended state, and the row also carries a purchase label, class and subject labels, a
 * live-status strip, lecture and classroom text, and the child's avatar. initView inflates the row
 * layout once. setData may run many times on the same view. Each call clears layoutLiveStatus and
 * inflates a fresh strip into it, so the strip's labels start from layout defaults every time.
 * Other views keep state from earlier calls wherever a branch does not reset them. Study-room
 * info, when present, replaces the class-status, card-tag and audition labels in the strip.
 */
package com.elbevio.classroom.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils
import com.elbevio.classroom.R
import com.elbevio.classroom.view.model.ClassSimpleChildModel
import kotlinx.android.synthetic.main.classroom_view_calendar_course_item.*

class ClassRoomCalendarCourseItemView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)  {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.classroom_view_calendar_course_item, this, true)

        tvBeginTime?.typeface = Typeface.DEFAULT_BOLD
        tvEndTime?.typeface = Typeface.DEFAULT_BOLD
    }

    fun setData(childModel: ClassSimpleChildModel?) {
        childModel ?: return
        tvBeginTime.text = childModel.startTimeFormat
        tvEndTime.text = childModel.endTimeFormat

        //时间是否冲突
        if (childModel.conflictFlag == 1 || childModel.isCurriculumTimeConflict == 1) {
            tvTimeState.visibility = View.VISIBLE
            tvTimeState.setText(R.string.classroom_time_conflict)
            tvTimeState.setTextColor(ContextCompat.getColor(context, R.color.CLASSROOM_COLOR_E02727))//时间冲突-文字及时间颜色
            tvBeginTime.setTextColor(ContextCompat.getColor(context, R.color.CLASSROOM_COLOR_E02727))
            tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.CLASSROOM_COLOR_7AE02727))
        } else if (childModel.classEndingStatus == 1) {
            tvTimeState.visibility = View.VISIBLE
            tvTimeState.setText(resources.getString(R.string.classroom_course_have_end))
            tvTimeState.setTextColor(ContextCompat.getColor(context, R.color.COLOR_C3C7CC))//已结束-文字及时间颜色
            tvBeginTime.setTextColor(ContextCompat.getColor(context, R.color.COLOR_C3C7CC))//已结束-文字及时间颜色
            tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.COLOR_C3C7CC))//已结束-文字及时间颜色
        } else {
            tvTimeState.visibility = View.GONE
            tvBeginTime.setTextColor(Color.BLACK)//正常-文字及时间颜色
            tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.CLASSROOM_COLOR_969CA3))//正常-文字及时间颜色
        }

        //购买标签
        when (childModel.buyFlag) {
            //预览
            2 -> {
                // buyFlag values other than 0, 1 and 2, including null, match no branch, so the
                // label keeps its image and visibility from an earlier bind.
                ivPurchaseLabel.setImageResource(R.mipmap.classroom_preview_label)
                ivPurchaseLabel.visibility = View.VISIBLE
            }
            //已购
            1 -> {
                ivPurchaseLabel.setImageResource(R.mipmap.classroom_purchase_label)
                ivPurchaseLabel.visibility = View.VISIBLE
            }
            0 -> {
                //无标签
                ivPurchaseLabel.visibility = View.GONE
            }
        }

        courseLabelView.setLabels(childModel.subjectName)
        // Unlike the accompany row, className is passed here even when null.
        courseLabelView.text = BracketsStringUtils.convert(context, childModel.className)
        layoutLiveStatus?.removeAllViews()
        // With attachToRoot true, inflate returns the root, so view is layoutLiveStatus itself.
        // Setting view's visibility shows or hides the whole strip, and the lookups below search
        // only the freshly inflated children.
        var view = LayoutInflater.from(context).inflate(R.layout.classroom_view_live_item_simple, layoutLiveStatus, true)
        //直播状态
        val isAudition = childModel.registType != null && !TextUtils.isEmpty(childModel.registTypeName)
        val hasClassStatus = !TextUtils.isEmpty(childModel.classStatusName)
        val hasCardTag = childModel.cardTag != null && childModel.cardTag!!.isNotEmpty()
        var ivLiveAnim: ImageView = view.findViewById<ImageView>(R.id.ivLiveAnim)
        var tvLiveStatusLabel: TextView = view.findViewById<TextView>(R.id.tvLiveStatusLabel)
        var tvAuditionLabel: TextView = view.findViewById<TextView>(R.id.tvAuditionLabel)
        var tvSelfStudyLabel: TextView = view.findViewById<TextView>(R.id.tvSelfStudyLabel)

        //自习室处理
        if (childModel?.studyRoomInfo != null) {
            var info = childModel.studyRoomInfo as ClassAndStudyRoomInfo
            view?.visibility = View.VISIBLE
            topSpace?.visibility = View.VISIBLE
            tvLiveStatusLabel.text = info.studyRoomLabel
            //上课中类似处理逻辑
            if (!TextUtils.isEmpty(info.studyRoomStatus) && info.studyRoomStatus == "2") {
                layoutLiveStatus.background = ContextCompat.getDrawable(context!!, R.drawable.classroom_raduis_tl8_br2_2b96ff)
                // Here visibility is this row view's own property, not View.VISIBLE, so the icon
                // and label copy the row's current visibility.
                ivLiveAnim.visibility = visibility
                tvLiveStatusLabel.visibility = visibility
                ivLiveAnim?.setImageResource(R.drawable.classroom_live_white_anim)
                // post defers starting the animation to the view's message queue, after the image
                // set just above.
                ivLiveAnim.post { (ivLiveAnim.drawable as AnimationDrawable).start() }
            } else {
                ivLiveAnim.visibility = visibility
                tvLiveStatusLabel.visibility = visibility
                layoutLiveStatus.background = ContextCompat.getDrawable(context!!, R.drawable.classroom_raduis_tl8_br2_dbefff)
                ivLiveAnim?.setImageResource(R.mipmap.classroom_icon_study_room)
                tvLiveStatusLabel.setTextColor(ContextCompat.getColor(context!!, R.color.CLASSROOM_COLOR_2A89E5))
            }
        } else {
            // The strip and topSpace are hidden only when class status, audition and card tag are
            // all absent. Any one of them shows the strip.
            if (!hasClassStatus && !isAudition && !hasCardTag) {  //处理数据为空时不展示
                view?.visibility = View.GONE
                topSpace?.visibility = View.GONE
            } else {
                view?.visibility = View.VISIBLE
                topSpace?.visibility = View.VISIBLE
            }
            if (hasClassStatus) {
                ivLiveAnim?.visibility = View.VISIBLE
                tvLiveStatusLabel?.visibility = View.VISIBLE
                layoutLiveStatus?.setBackgroundResource(R.drawable.classroom_raduis_tl8_br2_f45d00)
                tvLiveStatusLabel?.text = childModel.classStatusName
                tvLiveStatusLabel?.setPadding(0, 0, ScreenUtil.dip2px(context, 8f), 0)
                // No image is set in this branch, so the animation started is the drawable the
                // inflated layout gives ivLiveAnim.
                ivLiveAnim.post { (ivLiveAnim.drawable as AnimationDrawable).start() }
            } else {
                ivLiveAnim?.visibility = View.GONE
                tvLiveStatusLabel?.visibility = View.GONE
            }
            when {
                // The strip background ends up from the first label present among class status,
                // card tag and audition. Later branches replace it only when no earlier label
                // exists. Example: with no class status, a card tag and an audition, the
                // background is classroom_raduis_tl8_br2_29fa9e00, because the audition branch
                // skips its override when hasCardTag is true.
                hasCardTag -> {
                    tvSelfStudyLabel.visibility = View.VISIBLE
                    tvSelfStudyLabel.text = childModel.cardTag
                    if (isAudition) {
                        // The card tag's corner shape depends on whether an audition label follows
                        // it in the strip.
                        tvSelfStudyLabel?.setBackgroundResource(R.drawable.classroom_raduis_29fa9e00)
                    } else {
                        tvSelfStudyLabel?.setBackgroundResource(R.drawable.classroom_raduis_br2_29fa9e00)
                    }
                    if (hasClassStatus) {
                        // -1 is LayoutParams.MATCH_PARENT, letting the tag fill the strip's height
                        // next to the status label. When standing alone, it wraps its content and
                        // gets 8dp of end padding.
                        tvSelfStudyLabel?.layoutParams?.height = -1
                    } else {
                        tvSelfStudyLabel?.layoutParams?.height = LayoutParams.WRAP_CONTENT
                        layoutLiveStatus?.setBackgroundResource(R.drawable.classroom_raduis_tl8_br2_29fa9e00)
                        tvSelfStudyLabel?.setPadding(0, 0, ScreenUtil.dip2px(context, 8f), 0)
                    }
                }
                else -> tvSelfStudyLabel.visibility = View.GONE
            }
            when {
                isAudition -> {
                    tvAuditionLabel.visibility = View.VISIBLE
                    tvAuditionLabel.text = childModel.registTypeName
                    // The audition label stretches to full height when another label shares the
                    // strip. Alone, it wraps, gets 4dp of end padding and sets the strip
                    // background.
                    if (hasClassStatus || hasCardTag) {
                        tvAuditionLabel?.layoutParams?.height = -1
                    } else {
                        tvAuditionLabel?.layoutParams?.height = LayoutParams.WRAP_CONTENT
                        layoutLiveStatus?.setBackgroundResource(R.drawable.classroom_raduis_tl8_br2_dcdee0)
                        tvAuditionLabel?.setPadding(0, 0, ScreenUtil.dip2px(context, 4f), 0)
                    }
                }
            }
        }
        // A null or empty name hides the text, and null is written as an empty string so no
        // earlier value remains.
        tvLecture.visibility = if (TextUtils.isEmpty(childModel.curriculumName)) View.GONE else View.VISIBLE
        tvLecture.text = childModel.curriculumName ?: ""
        tvLocation.visibility = if (TextUtils.isEmpty(childModel.classroomName)) View.GONE else View.VISIBLE
        tvLocation.text = childModel.classroomName ?: ""


        //孩子信息
        if (childModel.userInfo == null) {
            groupChildInfo.visibility = View.GONE
            tvIsCurrentChildInfo.visibility = View.GONE
        } else {
            groupChildInfo.visibility = View.VISIBLE
            tvNameChildInfo.text = childModel.userInfo!!.userName ?: ""
            // sex values 1 and 3 load with the commonbusiness_cb_boy_default placeholder. Every
            // other value, null included, uses commonbusiness_cb_girl_default. A null picture URL
            // is passed as an empty string.
            if (1 == childModel!!.userInfo!!.sex || 3 == childModel!!.userInfo!!.sex) {
                ImageLoaderManager.getInstance().loadCircleImage(childModel?.userInfo?.userPicUrl
                        ?: "", R.mipmap.commonbusiness_cb_boy_default, ivPhotoChildInfo)
            } else {
                ImageLoaderManager.getInstance().loadCircleImage(childModel?.userInfo?.userPicUrl
                        ?: "", R.mipmap.commonbusiness_cb_girl_default, ivPhotoChildInfo)
            }
        }
    }
}
