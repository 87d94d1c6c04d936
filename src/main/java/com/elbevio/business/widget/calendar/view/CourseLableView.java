/*
 * Shows a course title with an optional short label drawn as a badge over the start of the title's
 * first line. The constructor inflates the layout, finds the label and title TextViews, and reads
 * the CourseLable styling attributes once. setLableInfo formats the title, indents its first line
 * by a width estimated from the label's characters, and then shows the badge. setCourseTitle shows
 * the title alone with the badge hidden. mLabelTitleMarginStart, read at construction, is the base
 * of that indent.
 */
package com.elbevio.business.widget.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.business.R;
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils;
import com.elbevio.business.widget.calendar.utils.CharUtil;

/**
 * @deprecated 已废弃
 */
@Deprecated
public class CourseLableView extends RelativeLayout {

    public static final String BUSSINESS_TYPE_ONE = "1";
    public static final String BUSSINESS_TYPE_TWO = "2";
    public static final String BUSSINESS_TYPE_THREE = "3";
    public static final String BUSSINESS_TYPE_FOUR = "4";


    /**
     * Base first-line indent of the title, in pixels, used when a label is shown; it defaults to
     * 25dp converted to pixels.
     */
    private float mLabelTitleMarginStart;
    private TextView mTvLable;
    private TextView mTvLableTitle;
    /**
     * Maximum number of title lines from attributes; when unset it is Integer.MAX_VALUE, which
     * leaves the line count unlimited.
     */
    private int mTitleTextMaxLines;

    public CourseLableView(Context context) {
        this(context, null);
    }

    public CourseLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.commonbusiness_course_lable_view, this);
        mTvLable = findViewById(R.id.clv_course_lable);
        mTvLableTitle = findViewById(R.id.clv_course_title);
        setAttributeSet(attrs);
    }


    /**
     * Reads all styling attributes. It must run after both TextViews are found, because defaults
     * such as the label padding are read from them.
     */
    private void setAttributeSet(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CourseLable);

        float lable_MarginTop = typedArray.getDimension(R.styleable.CourseLable_lable_MarginTop, 0);
        // A new WRAP_CONTENT params object replaces whatever the inflated layout gave the label,
        // so only the top margin from attributes remains.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) lable_MarginTop;
        mTvLable.setLayoutParams(layoutParams);

        // Unset padding falls back to the label's current left and top padding. The horizontal
        // value is applied to both sides and the vertical value to top and bottom.
        int lable_PaddingHor = (int) typedArray.getDimension(R.styleable.CourseLable_lable_PaddingHor, mTvLable.getPaddingLeft());
        int lable_PaddingVer = (int) typedArray.getDimension(R.styleable.CourseLable_lable_PaddingVer, mTvLable.getPaddingTop());
        mTvLable.setPadding(lable_PaddingHor, lable_PaddingVer, lable_PaddingHor, lable_PaddingVer);

        // The 14f default is passed through unchanged and applied in pixel units, so it means
        // 14px, not 14sp.
        float lable_TextSize = typedArray.getDimension(R.styleable.CourseLable_lable_TextSize, 14f);
        int lable_TextStyle = typedArray.getInt(R.styleable.CourseLable_lable_TextStyle, 0);
        int lable_TextColor = typedArray.getColor(R.styleable.CourseLable_lable_TextColor, Color.WHITE);
        mTvLable.setTypeface(getTypeface(lable_TextStyle));
        mTvLable.setTextColor(lable_TextColor);
        mTvLable.setTextSize(TypedValue.COMPLEX_UNIT_PX, lable_TextSize);
        int lable_MinHeight = (int) typedArray.getDimension(R.styleable.CourseLable_lable_MinHeight, 0);
        mTvLable.setMinHeight(lable_MinHeight);

        float lableTitle_TextSize = typedArray.getDimension(R.styleable.CourseLable_lableTitl_TextSize, 14f);
        int lableTitle_TextStyle = typedArray.getInt(R.styleable.CourseLable_lableTitl_TextStyle, 0);
        int lableTitle_TextColor = typedArray.getColor(R.styleable.CourseLable_lableTitl_TextColor, Color.BLACK);
        mTitleTextMaxLines = typedArray.getInt(R.styleable.CourseLable_lableTitl_MaxLines, Integer.MAX_VALUE);
        float lableTitle_LineSpacingExtra = typedArray.getDimension(R.styleable.CourseLable_lableTitl_LineSpacingExtra, 0);
        float lableTitle_LineSpacingMultiplier = typedArray.getFloat(R.styleable.CourseLable_lableTitl_LineSpacingMultiplier, 1);
        mLabelTitleMarginStart = typedArray.getDimension(R.styleable.CourseLable_lableTitl_MarginStart,
                ScreenUtil.dip2px(getContext(), 25f));
        mTvLableTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, lableTitle_TextSize);
        mTvLableTitle.setTypeface(getTypeface(lableTitle_TextStyle));
        // A maximum of exactly 1 uses single-line mode so the END ellipsis works on one line; any
        // other value caps the line count.
        if (mTitleTextMaxLines == 1) {
            mTvLableTitle.setSingleLine(true);
        } else {
            mTvLableTitle.setMaxLines(mTitleTextMaxLines);
        }
        mTvLableTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvLableTitle.setTextColor(lableTitle_TextColor);
        mTvLableTitle.setLineSpacing(lableTitle_LineSpacingExtra, lableTitle_LineSpacingMultiplier);

        // Recycled only after the last attribute read, because reading afterwards would fail.
        typedArray.recycle();
    }

    /**
     * Maps the style attribute: 1 gives bold, 2 gives sans-serif, and any other value gives the
     * default face.
     */
    private Typeface getTypeface(int lable_TextStyle) {
        Typeface typeface = Typeface.DEFAULT;
        if (lable_TextStyle == 1) {
            typeface = Typeface.DEFAULT_BOLD;
        } else if (lable_TextStyle == 2) {
            typeface = Typeface.SANS_SERIF;
        }
        return typeface;
    }

    public void setLabelTitleColor(int color) {
        mTvLableTitle.setTextColor(color);
    }

    public void setLableInfo(String bussinesstype, String lable, String title) {
        setLableInfo(bussinesstype, lable, title, null);
    }

    /**
     * The label is hidden first, so it only reappears through setLableIcon when a label is given.
     * When both label and title are empty, the title keeps its previous text. If spannableString
     * is given, it is used as the title text in place of title and is not passed through
     * formatLabelTitle.
     */
    public void setLableInfo(String bussinesstype, String lable, String title, SpannableString spannableString) {
        title = formatLabelTitle(title);

        mTvLable.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(lable)) {
            mTvLableTitle.setText(BracketsStringUtils.convert(getContext(), getSpannableString(lable, title, spannableString)));

            int drawableId = R.drawable.commonbusiness_radius_2_fa9e00_ffbd4b;
            if (BUSSINESS_TYPE_ONE.equals(bussinesstype) || BUSSINESS_TYPE_TWO.equals(bussinesstype)) {
                drawableId = R.drawable.commonbusiness_radius_2_fa9e00_ffbd4b;
            } else if (BUSSINESS_TYPE_THREE.equals(bussinesstype) || BUSSINESS_TYPE_FOUR.equals(bussinesstype)) {
                drawableId = R.drawable.commonbusiness_radius_2_fa9e00_ffbd4b;
            }
            // The badge text and background are applied only after the indented title is set.
            setLableIcon(drawableId, lable);
        } else if (!TextUtils.isEmpty(title)) {
            mTvLable.setVisibility(View.GONE);
            mTvLableTitle.setText(BracketsStringUtils.convert(getContext(), new SpannableString(title)));
        }
    }

    /**
     * 设置课程名称
     *
     * @param name 课程名称
     */
    public void setCourseTitle(String name) {

        // No leading margin is added here, so the title starts at the left edge.
        mTvLable.setVisibility(View.GONE);
        name = formatLabelTitle(name);

        mTvLableTitle.setText(BracketsStringUtils.convert(getContext(), new SpannableString(name)));
    }

    /**
     * 标签补空格
     * 【语文】xxxx
     * 添加空格，变成
     * 【语文】 xxxx
     */
    private String formatLabelTitle(String title) {

        // The do-while(false) lets each check break out and return the title unchanged, covering
        // null, empty, and titles missing either bracket. Only the first closing bracket is used:
        // "【A】B【C】D" becomes "【A】 B【C】D".
        do {

            if (TextUtils.isEmpty(title)) {
                break;
            }

            if (!title.contains("【") || !title.contains("】")) {
                break;
            }

            // The +1 keeps the closing bracket in the tag part. If that bracket is the last
            // character, the result simply ends with a space.
            int firstIndex = title.indexOf("】") + 1;

            String tagTitle = title.substring(0, firstIndex);
            String wordTitle = title.substring(firstIndex, title.length());

            return tagTitle + " " + wordTitle;

        } while (false);


        return title;
    }

    /**
     * 标签
     */
    private void setLableIcon(int drawableId, String lable) {
        // The background is set even when the label is empty and the view ends up hidden.
        mTvLable.setBackgroundResource(drawableId);

        if (!TextUtils.isEmpty(lable)) {
            mTvLable.setVisibility(View.VISIBLE);
            mTvLable.setText(lable);
        } else {
            mTvLable.setVisibility(View.GONE);
        }
    }

    /**
     * Only swaps the badge background. A later setLableInfo call with a label resets the
     * background through setLableIcon.
     */
    public void setLabelDisableIcon() {
        mTvLable.setBackgroundResource(R.drawable.commonbusiness_new_course_disable_label);
    }


    /**
     * 组装课程加换行
     *
     * @param lable        标签
     * @param title        要换行的字段
     * @param specialTitle 已格式化的字段
     */
    private SpannableString getSpannableString(String lable, String title, SpannableString specialTitle) {

        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        if (specialTitle == null) {
            specialTitle = new SpannableString(title);
        }

        // Indent estimate: the base margin plus 4dp for each digit or letter and 10dp for any
        // other character, each converted to pixels. For example, a label of two letters and one
        // Chinese character with the 25dp default gives about 25 + 4 + 4 + 10 = 43dp.
        int titleSpace = (int) mLabelTitleMarginStart;
        if (!TextUtils.isEmpty(lable)) {
            char[] lableChars = lable.toCharArray();
            for (char lableChar : lableChars) {
                if (CharUtil.isNumberCharacter(lableChar) || CharUtil.isLetterCharacter(lableChar)) {
                    titleSpace += ScreenUtil.dip2px(getContext(), 4f);
                } else {
                    titleSpace += ScreenUtil.dip2px(getContext(), 10f);
                }
            }
        }

        // Only the first line is indented (the rest margin is 0), which leaves room for the badge
        // over it; wrapped lines start at the left edge.
        LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(titleSpace, 0);
        // The span ends at title's length, so a passed specialTitle must be at least that long or
        // setSpan throws.
        specialTitle.setSpan(standard, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return specialTitle;
    }

    /**
     * Both getters return the internal views themselves, so changes callers make act on the
     * displayed widgets.
     */
    public TextView getTvLable() {
        return mTvLable;
    }

    public TextView getLableTitle() {
        return mTvLableTitle;
    }
}
