/*
 * Binds a list of student evaluation entries into RecyclerView rows: avatar, name, a study-info
 * line picked from three string templates, a flow of tag labels, the evaluation text with
 * highlighted words, a time and an optional reply. Callers fill the backing list through setData
 * or addData, and each call ends in a full notifyDataSetChanged. After layout, a posted block cuts
 * long evaluation and reply texts back to three lines that end in "..." plus a clickable tail, and
 * tapping that tail puts the full text back. A shared CustomLinkMovementMethod lets the tails
 * receive taps and passes other taps on the text to the text view's parent.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.widget.FlowLayoutManager
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailEvaluateBinding
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean.EvaluateItem
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean.TagItem

/**
 * The optional listener takes no arguments, so callers learn that a row was tapped but not which
 * one.
 */
class DetailEvaluateAdapter(private val itemClickListener: (() -> Unit)?) :
    RecyclerView.Adapter<DetailEvaluateAdapter.VHolder>() {

    /**
     * Entries may be null; a null entry still counts as a position, but onBindViewHolder returns
     * before touching that row's views.
     */
    private val evaluateList = mutableListOf<EvaluateItem?>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val vHolder = VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.course_item_detail_evaluate, parent, false)
        )
        // Both click handlers are attached once per holder when it is created, not on each bind,
        // and both call the same listener.
        vHolder.itemView.onNoDoubleClick {
            itemClickListener?.invoke()
        }
        vHolder.mBinding.rvLabelsClick.onNoDoubleClick {
            itemClickListener?.invoke()
        }
        return vHolder
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = evaluateList[position] ?: return
        // A null stuLogo is passed as an empty string; the placeholder shows while loading and the
        // same drawable is used if the load fails, both circle-cropped like the photo.
        Glide.with(holder.itemView.context)
            .load(item.stuLogo ?: "")
            .placeholder(R.mipmap.course_icon_evaluate_user_detault_photo)
            .error(R.mipmap.course_icon_evaluate_user_detault_photo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.mBinding.ivPhoto)
        holder.mBinding.tvName.text = item.stuName ?: ""
        holder.mBinding.tvDes.run {
            // Template choice: a non-empty studySchool wins; otherwise courseNumber > 0 picks the
            // second template; otherwise only studyDay is shown, e.g. empty school and
            // courseNumber 0 gives info_3.
            if (!TextUtils.isEmpty(item.studySchool)) {
                text = resources.getString(
                    R.string.course_detail_evaluate_stu_study_info,
                    item.studyDay.toString(), item.studySchool
                )

            } else if (item.courseNumber > 0) {
                text = resources.getString(
                    R.string.course_detail_evaluate_stu_study_info_2,
                    item.studyDay.toString(), item.courseNumber.toString()
                )

            } else {
                text = resources.getString(
                    R.string.course_detail_evaluate_stu_study_info_3,
                    item.studyDay.toString()
                )

            }
        }

        // A new layout manager and label adapter are installed on every bind.
        setItemLabels(item.tags, holder.mBinding.rvLabels)
        (item.evaluateContent)?.let { evaluateContent ->
            if (!TextUtils.isEmpty(evaluateContent)) {
                (holder.mBinding.tvEvaluateInfo).run {
                    visibility = View.VISIBLE
                    // The SpannableString has exactly evaluateContent's characters, so the offsets
                    // found by indexOf below index it directly.
                    val spannable = SpannableString(evaluateContent)
                    //设置高亮样式
                    item.highlightWordList?.forEach {
                        // Search is case-sensitive and restarts at the end of each match, so
                        // matches never overlap: "aa" in "aaaa" is styled at 0..2 and 2..4.
                        var start = evaluateContent.indexOf(it, 0, false)
                        while (start != -1) {
                            val end = (start + it.length)
                            // A new span object is made for every match because one span instance
                            // can only be attached at a single range.
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.COURSE_COLOR_000F1114
                                    )
                                ),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            start = evaluateContent.indexOf(it, end, false)
                        }
                    }
                    holder.mBinding.tvEvaluateInfo.text = spannable
                    holder.mBinding.tvEvaluateInfo.movementMethod =
                        CustomLinkMovementMethod.instance
                    // Posting defers the check until the view has been measured, so layout and
                    // lineCount reflect the real width.
                    post {
                        // The holder may have been rebound to another item before this runs; if
                        // its text no longer matches this item, the truncation is skipped.
                        if (text.toString() != evaluateContent) {
                            return@post
                        }
                        val layout = layout ?: return@post
                        // Only text longer than three lines is shortened; lineEnd is the end
                        // offset of the third line (index 2).
                        if (layout.lineCount > 3) {
                            val lineEnd = layout.getLineEnd(2)
                            if (evaluateContent.length < lineEnd) {
                                return@post
                            }
                            // str is the text of the first three lines, the longest prefix the
                            // loop will try.
                            val str = evaluateContent.substring(0, lineEnd)
                            val more =
                                object : ClickableSpan() {
                                    override fun onClick(
                                        widget: View
                                    ) {
                                        // Tapping the tail restores the full spannable, so the
                                        // highlights stay and all lines show.
                                        holder.mBinding.tvEvaluateInfo.text = spannable
                                    }

                                    // The tail is drawn in a fixed color without underline,
                                    // whatever the text view's link color is.
                                    override fun updateDrawState(ds: TextPaint) {
                                        ds?.color = Color.parseColor("#FF4B4B")
                                        ds?.isUnderlineText = false
                                    }
                                }
                            // Tries prefixes from lineEnd-1 characters downward, each followed by
                            // "..." and the course_home_more string; e.g. with lineEnd 60 it tries
                            // 59, 58 and so on, stopping at the first result that reports exactly
                            // three lines, or at an empty prefix.
                            for (i in (0 until lineEnd).reversed()) {
                                var evalContentSpan = ""
                                //拼接 文本+... +点击部分
                                evalContentSpan =
                                    str.substring(
                                        0,
                                        i
                                    ) + "..." + context.resources.getString(R.string.course_home_more)

                                val spannableStringBuilder =
                                    SpannableStringBuilder(evalContentSpan)

                                // Only spans lying wholly inside the first i characters are
                                // copied, so highlights survive truncation; a highlight that
                                // crosses position i is dropped rather than cut.
                                val spans =
                                    spannable!!.getSpans(0, i, Any::class.java)
                                for (span in spans) {
                                    val start = spannable.getSpanStart(span)
                                    val end = spannable.getSpanEnd(span)
                                    if (start < i && end <= i) {
                                        spannableStringBuilder.setSpan(
                                            span,
                                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                // The clickable span covers only the final two characters of the
                                // built string, not the whole "..." suffix.
                                spannableStringBuilder.setSpan(
                                    more, evalContentSpan.length - 2, evalContentSpan.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                // The same two characters are drawn at a reduced relative size.
                                spannableStringBuilder.setSpan(
                                    RelativeSizeSpan(0.857142857f),
                                    evalContentSpan.length - 2, evalContentSpan.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                text = spannableStringBuilder
                                // Ends the loop as soon as the shortened text fits in exactly
                                // three lines.
                                if (lineCount == 3) {
                                    return@post
                                }
                                if (i == 0) {
                                    return@post
                                }
                            }
                        }
                    }
                }
            } else {
                // Content that is present but empty hides the view, the same as a null content
                // below.
                holder.mBinding.tvEvaluateInfo.visibility = View.GONE
            }


        } ?: run {
            holder.mBinding.tvEvaluateInfo.visibility = View.GONE
        }
        holder.mBinding.tvTime.text = item.evaluateTime ?: ""
        val reply = item.reply
        // The reply follows the same truncation steps as the evaluation but has no highlight
        // spans, so both the shortened and the restored text are plain.
        if (!TextUtils.isEmpty(item.reply)) {
            (holder.mBinding.tvReplyInfo).run {
                visibility = View.VISIBLE
                text = reply ?: ""
                movementMethod =
                    CustomLinkMovementMethod.instance
                post {
                    // Same guard as for the evaluation: skip if the holder now shows a different
                    // reply.
                    if (text.toString() != reply) {
                        return@post
                    }
                    val layout = layout ?: return@post
                    if (layout.lineCount > 3) {
                        val lineEnd = layout.getLineEnd(2)
                        if ((reply?.length ?: 0) < lineEnd) {
                            return@post
                        }
                        val str = reply?.substring(0, lineEnd)
                        val more = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                (holder.mBinding.tvReplyInfo).text = reply
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // The reply tail uses its own fixed color, separate from the
                                // evaluation tail's.
                                ds.color = Color.parseColor("#F09000")
                                ds.isUnderlineText = false
                            }
                        }

                        // Same downward search as the evaluation loop, stopping at exactly three
                        // lines or at i == 0.
                        for (i in (0 until lineEnd).reversed()) {
                            var evalContentSpan = ""
                            //拼接 文本+... +点击部分
                            evalContentSpan =
                                str?.substring(
                                    0,
                                    i
                                ) + "..." + context.resources.getString(R.string.course_home_more)
                            val spannableStringBuilder = SpannableStringBuilder(evalContentSpan)
                            spannableStringBuilder.setSpan(
                                more, evalContentSpan.length - 2, evalContentSpan.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilder.setSpan(
                                RelativeSizeSpan(0.857142857f), evalContentSpan.length - 2,
                                evalContentSpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            text = spannableStringBuilder
                            if (lineCount == 3) {
                                return@post
                            }
                            if (i == 0) {
                                return@post
                            }
                        }
                    }
                }
            }
        } else {
            // Null or empty replies hide the view.
            holder.mBinding.tvReplyInfo.visibility = View.GONE
        }

    }

    /**
     * Null entries are skipped, and ids are numbered from 1 in order of the kept tags: ["a", null,
     * "b"] gives ids 1 and 2.
     */
    private fun setItemLabels(tags: Array<String>?, rvLabels: RecyclerView?) {
        if (tags == null || tags.isEmpty()) {
            rvLabels?.visibility = View.GONE
            return
        }
        var index = 1;
        val labelIds = mutableListOf<TagItem>()
        tags.forEach {
            if (it != null) {
                labelIds.add(TagItem(index++, it, null))
            }
        }
        // This second check catches arrays that held only nulls.
        if (ListUtils.isEmpty(labelIds)) {
            rvLabels?.visibility = View.GONE
            return
        }
        val manager = FlowLayoutManager()
        rvLabels?.layoutManager = manager
        rvLabels?.adapter = DetailEvaluateLabelsAdapter(labelStyle = DetailEvaluateLabelsAdapter.STYLE_2, labelsList = labelIds)
        rvLabels?.visibility =  View.VISIBLE
    }


    override fun getItemCount(): Int {
        return evaluateList.size
    }

    /**
     * Lifts the ellipsis and single-line limits only when the last line reports ellipsized
     * characters, but hides hideView in every case where tv is non-null.
     */
    private fun showTextViewAll(tv: AppCompatTextView?, hideView: View) {
        if (tv != null) {
            val ellipsisCount = getEllipsisCount(tv)
            if (ellipsisCount > 0) {
                tv.ellipsize = null
                tv.setSingleLine(false)
            }
            hideView.visibility = View.GONE
        }
    }

    /**
     * Applies a three-line limit with an end ellipsis and shows hideView only when the last line
     * is ellipsized; otherwise it hides hideView.
     */
    private fun showTextViewLimit(tv: AppCompatTextView?, hideView: View) {
        if (tv != null) {
            val ellipsisCount = getEllipsisCount(tv)
            if (ellipsisCount > 0) {
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.maxLines = 3
                hideView.visibility = View.VISIBLE
            } else {
                hideView.visibility = View.GONE
            }
        }
    }

    /**
     * A null list clears the adapter, because addData then adds nothing but still notifies.
     */
    fun setData(list: List<EvaluateItem?>?) {
        evaluateList.clear()
        addData(list)
    }

    /**
     * Appends the entries, null ones included, and redraws every row instead of notifying only the
     * inserted range.
     */
    fun addData(list: List<EvaluateItem?>?) {
        list?.let {
            evaluateList.addAll(it)
        }
        this.notifyDataSetChanged()
    }

    /**
     * Counts every stored entry, null ones included, so it always equals getItemCount.
     */
    fun getLoadCount(): Int {
        return evaluateList.size
    }

    /**
     * Reads the ellipsis count of the last line only; returns 0 when tv or its layout is null, or
     * when the lookup throws.
     */
    private fun getEllipsisCount(tv: AppCompatTextView?): Int {
        var ellipsisCount = 0
        try {
            if (tv != null) {
                val layout = tv.layout
                if (layout != null) {
                    ellipsisCount = layout.getEllipsisCount(tv.lineCount - 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ellipsisCount
    }

    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder exposes the generated binding for the inflated row layout through a
         * delegated property.
         */
        val mBinding: CourseItemDetailEvaluateBinding by ViewHolderViewBinding(CourseItemDetailEvaluateBinding::class.java)
    }

    class CustomLinkMovementMethod : LinkMovementMethod() {
        /**
         * The base class handles taps on ClickableSpans; when it reports nothing handled on
         * ACTION_UP, the tap goes to the text view's direct parent as a click, if that parent is a
         * ViewGroup.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            var dispatchedEvent = super.onTouchEvent(widget, buffer, event)
            //当 dispatchedEvent 为 false 时，说明点击的事件不属于 ClickableSpan，交由父视图处理
            if (!dispatchedEvent && event.action == MotionEvent.ACTION_UP) {
                val parent = widget.parent
                if (parent is ViewGroup) {
                    dispatchedEvent = parent.performClick()
                }
            }
            return dispatchedEvent
        }

        companion object {
            /**
             * Created on the first read of instance and then shared by every text view that sets
             * it as its movement method.
             */
            private var sInstance: CustomLinkMovementMethod? = null

            val instance: CustomLinkMovementMethod
                get() {
                    if (sInstance == null)
                        sInstance =
                            CustomLinkMovementMethod()
                    return sInstance!!
                }
        }
    }
}
