/*
 * Shows a text view's text with a row of styled labels placed before or after it, each label drawn
 * by a BackgroundLabelSpan built from its LabelStyle. setText never keeps a rendered result: it
 * stores the raw text in mTextContent and rebuilds a spannable from that text plus the current
 * mLabels, mLabelPosition and group margins. Every setter therefore stores its value and then
 * calls setText(mTextContent) to re-render. The two-argument constructor reads the LabelView
 * attributes into one shared style and turns the comma-separated label_content into labels. Labels
 * without their own style share mCommonLabelStyle by reference, so labels added before
 * setCommonLabelStyle keep the previous style object.
 */
package com.elbevio.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.elbevio.business.R;
import com.elbevio.cloudlearning.bcmpt.views.labeltext.BackgroundLabelSpan;

import java.util.ArrayList;
import java.util.List;

public class LabelTextView extends AppCompatTextView {

    private final String TAG = "LabelTextView";

    /**
     * Raw text from the last setText call, before labels are added, so setters can rebuild. It has
     * no initializer, so a value stored while the superclass constructor calls setText survives
     * this class's field initialization.
     */
    private CharSequence mTextContent;

    private final List<Label> mLabels = new ArrayList<Label>();

    //标签距离textview的边的距离
    private float mLabelGroupMarginLeft;
    private float mLabelGroupMarginRight;
    private LabelPosition mLabelPosition;

    /**
     * Style given to labels that bring none; it is shared by reference, not copied.
     */
    private LabelStyle mCommonLabelStyle;

    /**
     * Reads no attributes, so mLabelPosition stays null until set and mCommonLabelStyle takes the
     * attribute defaults; while the position is null, setText shows the text alone.
     */
    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCommonLabelStyle = createDefaultLabelStyle();
    }
    public LabelTextView(Context context) {
        super(context);
        mCommonLabelStyle = createDefaultLabelStyle();
    }

    /**
     * Order matters here: the style and position must be set before setLabels, because setLabels
     * re-renders straight away.
     */
    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LabelView);
        LabelStyle labelStyle = new LabelStyle();
        mLabelGroupMarginLeft = typedArray.getDimension(R.styleable.LabelView_label_groupMarginLeft, 0);
        mLabelGroupMarginRight = typedArray.getDimension(R.styleable.LabelView_label_groupMarginRight, 0);
        // Any value other than START's 0 maps to END; for example 1 gives END, and so does 5.
        mLabelPosition = typedArray.getInt(R.styleable.LabelView_label_position, LabelPosition.START.value) == LabelPosition.START.value ? LabelPosition.START : LabelPosition.END;
        labelStyle.marginLeft = typedArray.getDimension(R.styleable.LabelView_label_marginLeft, 0);
        labelStyle.marginTop = typedArray.getDimension(R.styleable.LabelView_label_marginTop, 0);
        labelStyle.marginRight = typedArray.getDimension(R.styleable.LabelView_label_marginRight, 0);
        labelStyle.marginBottom = typedArray.getDimension(R.styleable.LabelView_label_marginBottom, 0);
        labelStyle.paddingLeft = typedArray.getDimension(R.styleable.LabelView_label_paddingLeft, 0);
        labelStyle.paddingTop = typedArray.getDimension(R.styleable.LabelView_label_paddingTop, 0);
        labelStyle.paddingRight = typedArray.getDimension(R.styleable.LabelView_label_paddingRight, 0);
        labelStyle.paddingBottom = typedArray.getDimension(R.styleable.LabelView_label_paddingBottom, 0);
        // Defaults to this view's own current text size, in pixels.
        labelStyle.textSize = typedArray.getDimension(R.styleable.LabelView_label_textSize, getTextSize());
        labelStyle.textColor = typedArray.getColor(R.styleable.LabelView_label_textColor, Color.BLACK);
        labelStyle.background = typedArray.getDrawable(R.styleable.LabelView_label_background);
        // 0 gives the default typeface, 1 bold and 2 sans serif; any other value falls back to the
        // default.
        labelStyle.textType = getTypeface(typedArray.getInt(R.styleable.LabelView_label_textStyle, 0));
        labelStyle.leftIcon = typedArray.getDrawable(R.styleable.LabelView_label_leftIcon);
        labelStyle.rightIcon = typedArray.getDrawable(R.styleable.LabelView_label_rightIcon);
        labelStyle.iconPadding = typedArray.getInt(R.styleable.LabelView_label_iconPadding, 0);
        // An unknown value leaves the CENTER that LabelStyle starts with.
        int gravityInt = typedArray.getInt(R.styleable.LabelView_label_gravity, LabelGravity.CENTER.value);
        switch (gravityInt) {
            case 0:
                labelStyle.gravity = LabelGravity.TOP;
                break;
            case 1:
                labelStyle.gravity = LabelGravity.CENTER;
                break;
            case 2:
                labelStyle.gravity = LabelGravity.BOTTOM;
                break;
            default:
                break;
        }
        mCommonLabelStyle = labelStyle;
        String labelContent = typedArray.getString(R.styleable.LabelView_label_content);
        // Splitting "" yields one empty string, which setLabels skips, so no labels result. "a,,b"
        // splits into "a", "" and "b", giving two labels.
        if (TextUtils.isEmpty(labelContent)) {
            labelContent = "";
        }
        typedArray.recycle();
        setLabels(labelContent.split(","));
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Stored before the null check, so a null text stays null here and renders as an empty
        // string.
        mTextContent = text;
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (mLabelPosition != null) {
            //如果是标签在末尾则需要先拼接内容text
            if (mLabelPosition == LabelPosition.END) {
                spannableStringBuilder.append(text);
            }
            // setText can run from the superclass constructor before field initializers, when
            // mLabels is still null and mLabelPosition is unset.
            if (mLabels != null) {
                for (int i = 0; i < mLabels.size(); i++) {
                    Label label = mLabels.get(i);
                    BackgroundLabelSpan backgroundLabelSpan = getLabelSpan(label);
                    // The group margins widen only the outer edges. The first span gets the left
                    // margin added to its start and the last span gets the right margin added to
                    // its end, so a single label gets both. For example, a style marginLeft of 4
                    // plus a group left margin of 10.7 gives (int) 14.7 = 14.
                    if (i ==0) {
                        backgroundLabelSpan.setStartMargin((int) (backgroundLabelSpan.getStartMargin() + mLabelGroupMarginLeft));
                    }
                    if (i == mLabels.size() -1) {
                        backgroundLabelSpan.setEndMargin((int) (backgroundLabelSpan.getEndMargin() + mLabelGroupMarginRight));
                    }
                    // label.content must be non-null. The span covers the whole content.
                    SpannableString spannableLabelContent = new SpannableString(label.content);
                    spannableLabelContent.setSpan(backgroundLabelSpan, 0, label.content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableLabelContent);
                }
            }
            //如果是标签在开头则最后拼接内容text
            if (mLabelPosition == LabelPosition.START) {
                spannableStringBuilder.append(text);
            }
        } else {
            spannableStringBuilder.append(text);
        }
        super.setText(spannableStringBuilder, type);
    }

    /**
     * Empty or null strings are skipped. All labels get mCommonLabelStyle as it stands now, and
     * null input just clears the labels.
     */
    public void setLabels(String... labels) {
        mLabels.clear();
        if (labels != null) {
            for (String label : labels) {
                if (!TextUtils.isEmpty(label)) {
                    Label labelItem = new Label();

                    labelItem.content = label;
                    labelItem.labelStyle = mCommonLabelStyle;
                    mLabels.add(labelItem);
                }
            }
        }
        setText(mTextContent);
    }

    /**
     * Null entries are skipped. A label with no style is given mCommonLabelStyle by writing into
     * the caller's Label object.
     */
    public void setLabels(Label... labels) {
        mLabels.clear();
        if (labels != null) {
            for (Label label: labels) {
                if (label == null) {
                    continue;
                }
                if (label.labelStyle == null) {
                    label.labelStyle = mCommonLabelStyle;
                }
                mLabels.add(label);
            }
        }
        setText(mTextContent);
    }

    /**
     * A null position drops the labels from display, leaving the plain text.
     */
    public void setLabelPosition(LabelPosition labelPosition) {
        mLabelPosition = labelPosition;
        setText(mTextContent);
    }

    public void setLabelGroupMarginLeft(float labelGroupMarginLeft) {
        mLabelGroupMarginLeft = labelGroupMarginLeft;
        setText(mTextContent);
    }

    public void setLabelGroupMarginRight(float labelGroupMarginRight) {
        mLabelGroupMarginRight = labelGroupMarginRight;
        setText(mTextContent);
    }

    public void setCommonLabelStyle(LabelStyle commonLabelStyle) {
        mCommonLabelStyle = commonLabelStyle;
        setText(mTextContent);
    }

    public LabelStyle getCommonLabelStyle() {
        return mCommonLabelStyle;
    }

    /**
     * A new span is built on each render, so the group margins added in setText never build up
     * across renders. Float sizes are truncated to int. The label's style and its gravity must be
     * non-null.
     */
    private BackgroundLabelSpan getLabelSpan(Label label) {
        BackgroundLabelSpan backgroundLabelSpan = new BackgroundLabelSpan();

        backgroundLabelSpan.setText(label.content);
        backgroundLabelSpan.setBackgroundDrawable(label.labelStyle.background);
        backgroundLabelSpan.setStartPadding((int) label.labelStyle.paddingLeft);
        backgroundLabelSpan.setEndPadding((int) label.labelStyle.paddingRight);
        backgroundLabelSpan.setTopPadding((int) label.labelStyle.paddingTop);
        backgroundLabelSpan.setBottomPadding((int) label.labelStyle.paddingBottom);
        backgroundLabelSpan.setTextColor(label.labelStyle.textColor);
        backgroundLabelSpan.setTextSize((int) label.labelStyle.textSize);
        backgroundLabelSpan.setFontTypeface(label.labelStyle.textType);
        backgroundLabelSpan.setStartMargin((int) label.labelStyle.marginLeft);
        backgroundLabelSpan.setEndMargin((int) label.labelStyle.marginRight);
        backgroundLabelSpan.setTopMargin((int) label.labelStyle.marginTop);
        backgroundLabelSpan.setBottomMargin((int) label.labelStyle.marginBottom);
        // Shifts TOP, CENTER and BOTTOM from 0, 1 and 2 to -1, 0 and 1.
        backgroundLabelSpan.setVerticalGravity(label.labelStyle.gravity.value - 1);
        backgroundLabelSpan.setLeftIcon(label.labelStyle.leftIcon);
        backgroundLabelSpan.setRightIcon(label.labelStyle.rightIcon);
        backgroundLabelSpan.setIconPadding(label.labelStyle.iconPadding);
        return backgroundLabelSpan;
    }

    /**
     * Margins and paddings stay 0 and gravity stays CENTER, with no background or icons. The text
     * size is the view's current size at construction.
     */
    private LabelStyle createDefaultLabelStyle() {
        LabelStyle labelStyle = new LabelStyle();
        labelStyle.textSize = getTextSize();
        labelStyle.textColor = Color.BLACK;
        labelStyle.textType = Typeface.DEFAULT;
        return labelStyle;
    }

    private Typeface getTypeface(int typefaceid) {
        Typeface typeface = Typeface.DEFAULT;

        switch (typefaceid) {
            case 0:
                typeface = Typeface.DEFAULT;
                break;
            case 1:
                typeface = Typeface.DEFAULT_BOLD;
                break;
            case 2:
                typeface = Typeface.SANS_SERIF;
                break;
            default:
                break;
        }

        return typeface;
    }

    /**
     * A label's text and its style; a null style is replaced with the common style when the label
     * is passed to setLabels.
     */
    public static class Label {
        String content;
        LabelStyle labelStyle;

        public Label() {

        }

        public Label(String content, LabelStyle labelStyle) {
            this.labelStyle = labelStyle;
            this.content = content;
        }
    }

    /**
     * Mutable visual settings copied into a span on every render, so a change appears only after
     * the next setText or setter call.
     */
    public static class LabelStyle implements Cloneable{
        public float marginLeft;
        public float marginTop;
        public float marginRight;
        public float marginBottom;
        public float paddingLeft;
        public float paddingTop;
        public float paddingRight;
        public float paddingBottom;
        public float textSize;
        public Typeface textType;
        public int textColor;
        public LabelGravity gravity = LabelGravity.CENTER;
        public Drawable background;
        public Drawable leftIcon;
        public Drawable rightIcon;
        public int iconPadding;

        @Override
        public LabelStyle clone() {
            LabelStyle o = null;
            try {
                o = (LabelStyle) super.clone();
            } catch (CloneNotSupportedException e) {
                o = new LabelStyle();
                o.marginLeft = marginLeft;
                o.marginTop = marginTop;
                o.marginRight = marginRight;
                o.marginBottom = marginBottom;
                o.paddingLeft = paddingLeft;
                o.paddingTop = paddingTop;
                o.paddingRight = paddingRight;
                o.paddingBottom = paddingBottom;
                o.textSize = textSize;
                o.textType = textType;
                o.textColor = textColor;
                o.gravity = gravity;
                o.background = background;
                o.leftIcon = leftIcon;
                o.rightIcon = rightIcon;
                o.iconPadding = iconPadding;
            }
            return o;
        }
    }

    /**
     * value matches the ints of the label_position attribute read in the constructor.
     */
    public enum LabelPosition {
        START(0), END(1);
        int value;
        LabelPosition(int idx) {
            value = idx;
        }
    }

    /**
     * value matches the label_gravity ints 0, 1 and 2 read in the constructor.
     */
    public enum LabelGravity {
        TOP(0), CENTER(1), BOTTOM(2);
        int value;
        LabelGravity(int v) {
            value = v;
        }
    }
}
