/*
 * A RelativeLayout that shows up to two tag labels and a course title. setAttributeSet reads the
 * styled sizes, paddings, colours and line limit into fields and applies them to the inflated
 * child views. setLabelInfo picks one of two layouts from mTitleTextMaxLines. When it is 1, the
 * title is placed to the right of the labels with layout rules. Otherwise the labels sit over the
 * title's first line, and getSpannableString indents that line by a width estimated from the
 * stored label sizes and paddings. Those fields should therefore be set before setLabelInfo is
 * called.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.StringUtil
import com.elbevio.business.widget.calendar.utils.CharUtil
import kotlinx.android.synthetic.main.common_ktx_class_label.view.*

@Deprecated("", ReplaceWith("com.elbevio.business.widget.LabelTextView"), DeprecationLevel.ERROR)
class CommonKtxCourseLabel @JvmOverloads constructor(context: Context,
                           attrs: AttributeSet? = null,
                           defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {


    // Sizes are in pixels. In the multi-line layout the title size minus the label size also sets
    // the first label's top margin.
    private var titleTextSize: Float = 0f
    private var labelTextSize: Float = 0f
    // Used as the title's start margin in the single-line layout. It is also added once per shown
    // label to the first-line indent.
    var labelMarginRight: Float = 0f
    // These paddings are applied to the labels and also counted into the first-line indent for
    // each label.
    private var labelPaddingLeft: Int = 0
    private var labelPaddingTop: Int = 0
    private var labelPaddingRight: Int = 0
    private var labelPaddingBottom: Int = 0
    // A value of 1 selects the single-line layout. Without attributes this stays 0, so
    // setLabelInfo takes the indented-span layout.
    var mTitleTextMaxLines = 0

    // Inflating with this view as the parent must come first, because setAttributeSet reaches the
    // children through the synthetic view properties.
    init {
        LayoutInflater.from(context).inflate(R.layout.common_ktx_class_label, this)
        setAttributeSet(attrs)
    }

    // With no attributes, every stored size, padding and margin keeps its initial value of 0.
    fun setAttributeSet(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        // The typed array is recycled at the end, so every read must happen before that point.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonKtxCourseLabel)
        val labelMarginTop = a.getDimension(R.styleable.CommonKtxCourseLabel_lable_MarginTop, 0f)
        labelMarginRight = a.getDimension(R.styleable.CommonKtxCourseLabel_lable_MarginRight, ScreenUtil.dip2px(context, 10f).toFloat())
        labelTextSize = a.getDimension(R.styleable.CommonKtxCourseLabel_lable_TextSize, ScreenUtil.dip2px(context, 11f).toFloat())
        labelPaddingLeft = a.getDimension(R.styleable.CommonKtxCourseLabel_lable_PaddingLeft, ScreenUtil.dip2px(context, 6f).toFloat()).toInt()
        labelPaddingTop = a.getDimension(R.styleable.CommonKtxCourseLabel_lable_PaddingTop, ScreenUtil.dip2px(context, 2f).toFloat()).toInt()
        labelPaddingRight = a.getDimension(R.styleable.CommonKtxCourseLabel_lable_PaddingRight, ScreenUtil.dip2px(context, 6f).toFloat()).toInt()
        labelPaddingBottom = a.getDimension(R.styleable.CommonKtxCourseLabel_lable_PaddingBottom, ScreenUtil.dip2px(context, 2f).toFloat()).toInt()
        // These fresh params replace whatever params the first label had. Only that label gets the
        // top margin; the second label keeps its own params.
        val layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = labelMarginTop.toInt()

        tvCourseLable.setPadding(labelPaddingLeft, labelPaddingTop, labelPaddingRight, labelPaddingBottom)
        tvCourseLable?.layoutParams = layoutParams
        tvCourseLable?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
        val lableTextColor = a.getColor(R.styleable.CommonKtxCourseLabel_label_TextColor, Color.BLACK)
        tvCourseLable?.setTextColor(lableTextColor)
        //////////////////第二个Label
        tvCourseLable_1.setPadding(labelPaddingLeft, labelPaddingTop, labelPaddingRight, labelPaddingBottom)
        tvCourseLable_1?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
        tvCourseLable_1?.setTextColor(lableTextColor)

        titleTextSize = a.getDimension(R.styleable.CommonKtxCourseLabel_title_TextSize, ScreenUtil.dip2px(context, 18f).toFloat())
        // Style 1 gives bold and 2 gives sans serif; any other value keeps the default typeface.
        val titleTextStye = a.getInt(R.styleable.CommonKtxCourseLabel_title_TextStyle, 0)
        val titleTextColor = a.getColor(R.styleable.CommonKtxCourseLabel_title_TextColor, Color.BLACK)
        // The default of Int.MAX_VALUE means no line limit, and setLabelInfo then uses the
        // indented layout.
        mTitleTextMaxLines = a.getInt(R.styleable.CommonKtxCourseLabel_title_MaxLines, Int.MAX_VALUE)

        var typeface: Typeface = Typeface.DEFAULT
        when {
            titleTextStye == 1 -> typeface = Typeface.DEFAULT_BOLD     //粗体
            titleTextStye == 2 -> typeface = Typeface.SANS_SERIF       //正常
        }

        tvCourseTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        tvCourseTitle?.setTypeface(typeface)
        // Single-line mode is set with setSingleLine rather than setMaxLines(1).
        if (mTitleTextMaxLines == 1) {
            tvCourseTitle?.setSingleLine(true)
        } else {
            tvCourseTitle?.setMaxLines(mTitleTextMaxLines)
        }
        tvCourseTitle?.setEllipsize(TextUtils.TruncateAt.END)
        tvCourseTitle?.setTextColor(titleTextColor)

        a.recycle()
    }

    // The size is in pixels. It is stored so that a later multi-line setLabelInfo uses it for the
    // label's top margin.
    fun setTitleTextSize(size: Int) {
        this.titleTextSize = size.toFloat()
        // 设置标题 字体大小
        tvCourseTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize)
    }

    // Only the first label is resized on screen, but the stored size is used for the indent of
    // both labels.
    fun setLabelTextSize(size: Int) {
        this.labelTextSize = size.toFloat()
        tvCourseLable.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.labelTextSize)
    }

    // The new padding is applied to the first label only, while the stored values feed the indent
    // for both labels.
    fun setLabelPadding(left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int) {
        this.labelPaddingLeft = left
        this.labelPaddingTop = top
        this.labelPaddingRight = right
        this.labelPaddingBottom = bottom

        tvCourseLable.setPadding(labelPaddingLeft, labelPaddingTop, labelPaddingRight, labelPaddingBottom)
    }

    // Delegates with no title span, no second label and no background.
    fun setLableInfo(tagName: String?, courseName: CharSequence?) {
        setLableInfo(tagName, courseName, null)
    }

    fun setLableInfo(tagName: String?,
                     courseName: CharSequence?,
                     titleSpannableString: SpannableString?) {
        setLabelInfo(tagName, null, courseName, titleSpannableString, null)
    }

    // If both tags and the course name are empty, nothing is changed, so the views keep their
    // previous text and visibility.
    fun setLabelInfo(tagName: String?,
                     tagName1: String?,
                     courseName: CharSequence?,
                     titleSpannableString: SpannableString?,
                     labelBackground: Int?) {
        if (TextUtils.isEmpty(tagName) && TextUtils.isEmpty(tagName1)) {
            if (!TextUtils.isEmpty(courseName)) {
                tvCourseLable.visibility = View.GONE
                tvCourseLable_1.visibility = View.GONE
                tvCourseTitle?.text = getFontSpannableStr(context, courseName.toString())
            }
        } else {
            // New title params are built on every call, which clears rules left over from a
            // previous call.
            if (mTitleTextMaxLines == 1) {
                val layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.marginStart = labelMarginRight.toInt()

                // When both tags are set, the second RIGHT_OF rule replaces the first, so the
                // title ends up to the right of the second label.
                if (!TextUtils.isEmpty(tagName)) {
                    tvCourseLable?.let { layoutParams.addRule(RelativeLayout.RIGHT_OF, it.id) } //设置content在label的右边

                    //设置tvLable居中
                    val lableParams = tvCourseLable.layoutParams as RelativeLayout.LayoutParams
                    lableParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    tvCourseLable.requestLayout()
                }

                if (!TextUtils.isEmpty(tagName1)) {
                    tvCourseLable_1?.let { layoutParams.addRule(RelativeLayout.RIGHT_OF, it.id) } //设置content在label的右边
                    //设置tvLable居中
                    val lableParams = tvCourseLable_1.layoutParams as RelativeLayout.LayoutParams
                    lableParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    tvCourseLable_1.requestLayout()
                }
                tvCourseTitle?.layoutParams = layoutParams

                // A null or empty course name is shown as an empty string.
                var contentString = courseName?.toString()
                if (StringUtil.isEmpty(contentString)) {
                    contentString = ""
                }
                tvCourseTitle?.text = getFontSpannableStr(context, contentString as String)
            } else {
                // A non-null titleSpannableString takes the place of courseName as the title text.
                tvCourseTitle.text = getSpannableString(tagName, tagName1, courseName?.toString(), titleSpannableString)

                val params = tvCourseLable.layoutParams as RelativeLayout.LayoutParams
                // This undoes the centering set by the single-line layout. The first label's top
                // margin then becomes title size minus label size minus both vertical paddings.
                // For example, 54 − 33 − 6 − 6 = 9 px.
                params.removeRule(RelativeLayout.CENTER_VERTICAL)

                (tvCourseLable.layoutParams as RelativeLayout.LayoutParams).topMargin = (titleTextSize - labelTextSize - labelPaddingTop - labelPaddingBottom).toInt()
                tvCourseLable.requestLayout()
                tvCourseLable_1.requestLayout()
            }


            // Each label's text, background and visibility are set after the layout branch. A null
            // background leaves the previous background in place.
            if (!TextUtils.isEmpty(tagName)) {
                tvCourseLable.text = tagName
                if (labelBackground != null) {
                    tvCourseLable.setBackgroundResource(labelBackground)
                }
                tvCourseLable.visibility = View.VISIBLE
            } else {
                tvCourseLable.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(tagName1)) {
                tvCourseLable_1.text = tagName1
                if (labelBackground != null) {
                    tvCourseLable_1.setBackgroundResource(labelBackground)
                }
                tvCourseLable_1.visibility = View.VISIBLE
            } else {
                tvCourseLable_1.visibility = View.GONE
            }
        }
    }


    // Builds the title text with its first line indented far enough to clear the labels drawn over
    // it.
    private fun getSpannableString(label: String?, label1: String?, des: String?, sStr: SpannableString?): SpannableString {
        @Suppress("NAME_SHADOWING") var des = des
        if (TextUtils.isEmpty(des)) {
            des = ""
        }
        // When sStr is given, des is not used for the text.
        val ss = sStr ?: SpannableString(des)

        //默认 dp10 + dp6 + dp6      依次为  labeMarginRight,leftPadding , rightPadding

        val ssForLable = getFontSpannableStr(context, ss)
        var leftmargin = 0f

        if (!TextUtils.isEmpty(label)) {
            // Each shown label adds the margin plus both horizontal paddings. For example, 30 + 18
            // + 18 = 66 px before its characters are counted.
            leftmargin += labelMarginRight + labelPaddingLeft + labelPaddingRight

            @Suppress("NAME_SHADOWING") var label = label!!.toCharArray()
            if (label != null) {
                for (c in label!!) {
                    // 数字、字母按 4dp 计，其余字符按标签字号计
                    leftmargin += (if (CharUtil.isNumberCharacter(c) || CharUtil.isLetterCharacter(c)) ScreenUtil.dip2px(context, 4f) else labelTextSize.toInt()).toFloat()
                }
            }
        }

        if (!TextUtils.isEmpty(label1)) {
            leftmargin += labelMarginRight + labelPaddingLeft + labelPaddingRight

            @Suppress("NAME_SHADOWING") var label1 = label1!!.toCharArray()
            if (label1 != null) {
                for (c in label1!!) {
                    leftmargin += (if (CharUtil.isNumberCharacter(c) || CharUtil.isLetterCharacter(c)) ScreenUtil.dip2px(context, 4f) else labelTextSize.toInt()).toFloat()
                }
            }
        }

        // Only the first line is indented; the following lines start at 0.
        val span = LeadingMarginSpan.Standard(leftmargin.toInt(), 0)

        // The span covers the whole text, and INCLUSIVE_EXCLUSIVE extends it to text inserted at
        // its start.
        ssForLable?.let { it.setSpan(span, 0, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        return ssForLable!!
    }

    fun getTvLable() =tvCourseLable

    fun getLableTitle() = tvCourseTitle

    // This reflects the title's last layout; TextView returns 0 before the title has been laid
    // out.
    fun getLineCount() = tvCourseTitle.lineCount



}
