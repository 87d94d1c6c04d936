/*
 * Lays out a small tag text in front of a title text inside one relative layout. The constructor
 * inflates the layout, then setAttributeSet reads the classlearn_CourseLabel attributes for the
 * tag's top margin and text size and for the title's size, style, colour, maximum lines and line
 * spacing. setLabelInfo then fills both views: when the title is limited to one line it is placed
 * to the right of the tag, otherwise the title text gets a first-line indent wide enough to leave
 * room for the tag. mTitleTextMaxLines, set at construction, is the state that links these two
 * steps.
 */
package com.elbevio.cloudlearning.classlearn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.elbevio.cloudlearning.classlearn.R;
import com.elbevio.business.widget.calendar.utils.CharUtil;

public class CourseLabelView extends RelativeLayout {

    private TextView mTvLabelTitle;//标题
    private TextView mTvLabel;//标签

    /**
     * Read from attributes once at construction; it defaults to Integer.MAX_VALUE when unset, and
     * setLabelInfo chooses its layout by whether it equals 1.
     */
    private int mTitleTextMaxLines;

    /**
     * Business type codes compared with the businessType argument of setLabelInfo.
     */
    public static final String BUSINESS_TYPE_ONE ="1";
    public static final String BUSINESS_TYPE_TWO ="2";
    public static final String BUSINESS_TYPE_THREE ="3";
    public static final String BUSINESS_TYPE_FOUR ="4";

    public CourseLabelView(Context context) {
        this(context, null);
    }

    public CourseLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.classlearn_course_label_view, this);
        mTvLabel = ((TextView) findViewById(R.id.clv_course_lable));
        mTvLabelTitle = ((TextView) findViewById(R.id.clv_course_title));

        setAttributeSet(attrs);
    }

    private void setAttributeSet(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.classlearn_CourseLabel);

        //标签距离顶部的距离
        float labelMarginTop = typedArray.getDimension(R.styleable.classlearn_CourseLabel_classlearn_label_MarginTop, 0);
        // These new params replace the tag's inflated layout params, so any layout rules the tag
        // had from the XML are dropped and only the top margin applies.
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = (int)labelMarginTop;
        mTvLabel.setLayoutParams(labelParams);

        //标签文字大小
        float labelTextSizeDefault = ScreenUtil.dip2px(getContext(), 10);
        // Dimension attributes come back in pixels, which is why the sizes are set with
        // COMPLEX_UNIT_PX; the default is 10dp converted to pixels.
        float labelTextSize = typedArray.getDimension(R.styleable.classlearn_CourseLabel_classlearn_label_textSize, labelTextSizeDefault);
        mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);

        //标题文字大小
        float titleTextSizeDefault = ScreenUtil.dip2px(getContext(), 14);
        float titleTextSize = typedArray.getDimension(R.styleable.classlearn_CourseLabel_classlearn_labelTit_TextSize, titleTextSizeDefault);
        //标题文字样式
        int textStyle = typedArray.getInt(R.styleable.classlearn_CourseLabel_classlearn_labelTit_TextStyle, 0);
        //标题文字颜色
        int titleTextColor = typedArray.getColor(R.styleable.classlearn_CourseLabel_classlearn_labelTit_TextColor, Color.BLACK);
        //标题文字行数
        mTitleTextMaxLines = typedArray.getInt(R.styleable.classlearn_CourseLabel_classlearn_labelTit_MaxLines, Integer.MAX_VALUE);
        //额外的行间距
        float lineSpaceExtra = typedArray.getDimension(R.styleable.classlearn_CourseLabel_classlearn_labelTit_LineSpacingExtra, 0.0f);
        //行间距倍数
        float lineSpaceMultiplier = typedArray.getFloat(R.styleable.classlearn_CourseLabel_classlearn_labelTit_LineSpacingMultiplier, 1.0f);

        // A style of 0, or any value other than 1 and 2, keeps the default typeface.
        Typeface textTypeface = Typeface.DEFAULT;
        if (textStyle == 1) {//加粗
            textTypeface = Typeface.DEFAULT_BOLD;
        } else if (textStyle == 2) {//无衬线
            textTypeface = Typeface.SANS_SERIF;
        }

        mTvLabelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mTvLabelTitle.setTypeface(textTypeface);


        // One line uses setSingleLine instead of setMaxLines(1); the end ellipsis below applies in
        // both cases.
        if (mTitleTextMaxLines == 1) {
            mTvLabelTitle.setSingleLine(true);
        } else {
            mTvLabelTitle.setMaxLines(mTitleTextMaxLines);
        }
        mTvLabelTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvLabelTitle.setTextColor(titleTextColor);
        mTvLabelTitle.setLineSpacing(lineSpaceExtra, lineSpaceMultiplier);

        // Recycled only after every value has been read; the array must not be used after this
        // call.
        typedArray.recycle();

    }

    /**
     * When the tag text is empty the tag view is left as it was and the title is set only if
     * contentName is non-empty; when both are empty nothing changes.
     */
    public void setLabelInfo(String businessType, String sutWorkTypeName, String contentName) {

        if (!TextUtils.isEmpty(sutWorkTypeName)) {
            if(mTitleTextMaxLines == 1){
                // In single-line mode the title is moved to the right of the tag with a 5dp start
                // margin, so no indent span is needed and contentName is shown as plain text.
                LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                labelParams.setMarginStart(ScreenUtil.dip2px(getContext(), 5));
                labelParams.addRule(RelativeLayout.RIGHT_OF, mTvLabel.getId());
                mTvLabelTitle.setLayoutParams(labelParams);
                if(StringUtil.isEmpty(contentName)){
                    contentName = "";
                }
                mTvLabelTitle.setText(contentName);
            }else{
                mTvLabelTitle.setText(getSpannableString(sutWorkTypeName, contentName));
            }
            int resId = R.drawable.classlearn_bg_course_label;
            // Every listed type and the fallback resolve to the same drawable, so the tag
            // background does not vary with businessType.
            if(BUSINESS_TYPE_ONE.equals(businessType)){
                resId = R.drawable.classlearn_bg_course_label;
            }else if(BUSINESS_TYPE_TWO.equals(businessType)){
                resId = R.drawable.classlearn_bg_course_label;
            }else if(BUSINESS_TYPE_THREE.equals(businessType)){
                resId = R.drawable.classlearn_bg_course_label;
            }else if(BUSINESS_TYPE_FOUR.equals(businessType)){
                resId = R.drawable.classlearn_bg_course_label;
            }
            setLabelIcon(resId, sutWorkTypeName);
        } else {
            if (!TextUtils.isEmpty(contentName)) {
                mTvLabelTitle.setText(contentName);
            }
        }
    }

    /**
     * 设置标签图标
     *
     * @param backgroundResId  背景资源id
     */
    private void setLabelIcon(int backgroundResId, String tag) {
        mTvLabel.setBackgroundResource(backgroundResId);
        mTvLabel.setText(tag);
    }

    /**
     * 将标签图标置灰
     */
    public void setLabelDisableIcon() {
        mTvLabel.setBackgroundResource(R.drawable.classlearn_bg_course_label);
    }

    /**
     * 设置hanging Span
     */
    private SpannableString getSpannableString(String sutWorkTypeName, String contentName){
        if(TextUtils.isEmpty(contentName)){
            contentName = "";
        }
        SpannableString ss = new SpannableString(contentName);

        // The first-line indent is 14dp, plus 4dp for each digit or letter in the tag text and
        // 10dp for each other character, plus 12dp. Example: a tag of two letters and two other
        // characters gives 14 + 4 + 4 + 10 + 10 + 12 = 54dp, with each term converted to pixels
        // separately.
        int baseWidth = ScreenUtil.dip2px(getContext(), 14);
        int addWidth = 0;
        if(!TextUtils.isEmpty(sutWorkTypeName)){
            char[] ch = sutWorkTypeName.toCharArray();
            for(char single:ch){
                if (CharUtil.isNumberCharacter(single) || CharUtil.isLetterCharacter(single)) {
                    //数值和字母
                    addWidth += ScreenUtil.dip2px(getContext(), 4);
                } else {
                    addWidth += ScreenUtil.dip2px(getContext(), 10);
                }
            }
        }

        // The first argument indents only the first line of the paragraph; the second, 0, lets
        // later lines start at the left edge, so the title wraps back under the tag.
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(baseWidth + addWidth + ScreenUtil.dip2px(getContext(), 12), 0);
        ss.setSpan(leadingMarginSpan, 0, contentName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Both inner views are exposed so callers can restyle them directly after setLabelInfo.
     */
    public TextView getTvLabel() {
        return mTvLabel;
    }

    public TextView getLabelTitle() {
        return mTvLabelTitle;
    }
}
