/*
 * Builds a TextView whose displayed text is the caller's text joined with a row of labels, each
 * wrapped in a BackgroundLabelSpan. The caller's raw text is kept in mTextContent. Every setter
 * for labels, position, group margins or common style stores its value and then calls setText
 * again with that raw text, so the spannable is rebuilt from scratch each time. setText places the
 * labels before or after the text according to mLabelPosition, and adds the group margins to the
 * outer edges of the first and last label. Labels without a style of their own share the common
 * LabelStyle object, which the two-argument constructor fills from XML attributes.
 */
package com.elbevio.cloudlearning.bcmpt.views.labeltext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elbevio.cloudlearning.bcmpt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签TextView
 */
public class LabelTextView extends AppCompatTextView {

    /**
     * 所有标签
     */
    private final List<Label> mLabels = new ArrayList<>();

    /**
     * 文本内容
     */
    private CharSequence mTextContent;

    /**
     * 标签组左边距
     */
    private float mLabelGroupMarginLeft;

    /**
     * 标签组右边距
     */
    private float mLabelGroupMarginRight;

    /**
     * 标签位置
     */
    private LabelPosition mLabelPosition;

    /**
     * 公共标签样式
     */
    private LabelStyle mCommonLabelStyle;

    private final String TAG = "LabelTextView";

    /**
     * No attributes are read here, so mLabelPosition stays null and setText shows the plain text
     * until setLabelPosition is called; mCommonLabelStyle takes the attribute defaults.
     */
    public LabelTextView(Context context) {
        super(context);
        mCommonLabelStyle = createDefaultLabelStyle();
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        // The superclass constructor can call setText before any field of this class is set.
        // setText copes with this because mLabelPosition is still null at that point, so only the
        // plain text is appended.
        super(context, attrs);

        // The typed array is recycled once every attribute has been read, and before setLabels
        // runs.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.bcm_Label_View);
        // Every margin and padding defaults to 0, the text size to the view's own size, and the
        // colour to black. For the position, 0 maps to START and any other value maps to END.
        LabelStyle labelStyle = new LabelStyle();

        // 标签组左边距
        mLabelGroupMarginLeft = a.getDimension(R.styleable.bcm_Label_View_bcm_label_groupMarginLeft, 0);
        // 标签组右边距
        mLabelGroupMarginRight = a.getDimension(R.styleable.bcm_Label_View_bcm_label_groupMarginRight, 0);
        // 标签位置
        mLabelPosition = a.getInt(R.styleable.bcm_Label_View_bcm_label_position, LabelPosition.START.value) == LabelPosition.START.value ? LabelPosition.START : LabelPosition.END;

        // 左边距
        labelStyle.marginLeft = a.getDimension(R.styleable.bcm_Label_View_bcm_label_marginLeft, 0);
        // 上边距
        labelStyle.marginTop = a.getDimension(R.styleable.bcm_Label_View_bcm_label_marginTop, 0);
        // 右边距
        labelStyle.marginRight = a.getDimension(R.styleable.bcm_Label_View_bcm_label_marginRight, 0);
        // 下边距
        labelStyle.marginBottom = a.getDimension(R.styleable.bcm_Label_View_bcm_label_marginBottom, 0);
        // 左Padding
        labelStyle.paddingLeft = a.getDimension(R.styleable.bcm_Label_View_bcm_label_paddingLeft, 0);
        // 上Padding
        labelStyle.paddingTop = a.getDimension(R.styleable.bcm_Label_View_bcm_label_paddingTop, 0);
        // 右Padding
        labelStyle.paddingRight = a.getDimension(R.styleable.bcm_Label_View_bcm_label_paddingRight, 0);
        // 下Padding
        labelStyle.paddingBottom = a.getDimension(R.styleable.bcm_Label_View_bcm_label_paddingBottom, 0);
        // 字体大小
        labelStyle.textSize = a.getDimension(R.styleable.bcm_Label_View_bcm_label_textSize, getTextSize());
        // 字体颜色
        labelStyle.textColor = a.getColor(R.styleable.bcm_Label_View_bcm_label_textColor, Color.BLACK);
        // 背景图
        labelStyle.background = a.getDrawable(R.styleable.bcm_Label_View_bcm_label_background);
        // 字体样式
        int typeFace = a.getInt(R.styleable.bcm_Label_View_bcm_label_textStyle, 0);
        // See getTypeface for how the integer is mapped.
        labelStyle.textType = getTypeface(typeFace);

        // 字符位置[标签字符的对齐方式]
        int gravity = a.getInt(R.styleable.bcm_Label_View_bcm_label_gravity, LabelGravity.CENTER.value);
        // An unrecognised value falls through to default and keeps the CENTER gravity that a new
        // LabelStyle starts with.
        switch (gravity) {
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

        // This must be stored before the label string is parsed, because setLabels(String...)
        // gives this object to every label it creates.
        mCommonLabelStyle = labelStyle;

        // 标签内容
        String labelStr = a.getString(R.styleable.bcm_Label_View_bcm_label_content);
        // A missing attribute yields null. Replacing it with "" lets the split run and produce a
        // single empty string, which setLabels skips, so no labels are created. Example:
        // "New,,Hot" splits into "New", "" and "Hot", which gives two labels. setLabels then
        // re-renders the text that the superclass stored during construction.
        if (TextUtils.isEmpty(labelStr)) {
            labelStr = "";
        }
        // 解析回收
        a.recycle();
        // labels
        setLabels(labelStr.split(","));
    }

    /**
     * Like the one-argument constructor, this reads no label attributes, so position starts as
     * null and the common style takes the attribute defaults.
     */
    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCommonLabelStyle = createDefaultLabelStyle();
    }

    /**
     * mTextContent keeps the caller's raw text, not the labelled result. getText therefore returns
     * the combined string, while the setters re-render from the raw one. A null text is stored as
     * null but rendered as an empty string.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        this.mTextContent = text;
        if (text == null) {
            text = "";
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Position is null during superclass construction and after the one- and three-argument
        // constructors. In that case labels are not shown at all.
        if (mLabelPosition == null) {
            sb.append(text);
        } else {
            if (mLabelPosition == LabelPosition.END) {
                sb.append(text);
            }

            // 父类构造期间调用时 mLabels 尚未初始化
            if (mLabels != null) {
                for (int i = 0; i < mLabels.size(); i ++) {
                    Label label = mLabels.get(i);
                    // A new span is built for each label on each render. The margin changes below
                    // therefore never touch the shared LabelStyle and never build up across
                    // renders.
                    BackgroundLabelSpan backgroundLabelSpan = getLabelSpan(label);
                    // With a single label both branches apply. Example: label margins of 4 and 4
                    // with group margins of 2.7 and 3 give a start margin of 6 (the int cast
                    // truncates 6.7) and an end margin of 7.
                    if (i == 0) {
                        backgroundLabelSpan.setStartMargin((int) (backgroundLabelSpan.getStartMargin() + mLabelGroupMarginLeft));
                    }
                    if (i == mLabels.size() - 1) {
                        backgroundLabelSpan.setEndMargin((int) (backgroundLabelSpan.getEndMargin() + mLabelGroupMarginRight));
                    }

                    // The label content must be non-null, because its length sets the span range.
                    // The span covers the whole content.
                    SpannableString ss = new SpannableString(label.content);
                    ss.setSpan(backgroundLabelSpan, 0, label.content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sb.append(ss);
                }
            }

            if (mLabelPosition == LabelPosition.START) {
                sb.append(text);
            }
        }
        super.setText(sb, type);
    }

    /**
     * 设置标签
     * @param labels 标签列表
     */
    public void setLabels(String... labels) {
        // Null or empty strings are skipped, while duplicates are kept as separate labels. Every
        // label created here references the same common style object, so later edits to that
        // object show up on the next render.
        mLabels.clear();

        if (labels != null) {
            for (String label : labels) {
                if (!TextUtils.isEmpty(label)) {
                    Label l = new Label();
                    l.content = label;
                    l.labelStyle = mCommonLabelStyle;
                    mLabels.add(l);
                }
            }
        }

        setText(mTextContent);
    }

    /**
     * 设置标签
     * @param labels Labels
     */
    public void setLabels(Label... labels) {
        // The caller's Label objects are stored, not copied. A null style is filled in on the
        // object itself, so the caller's Label ends up holding the common style.
        mLabels.clear();

        if (labels != null) {
            for (Label label : labels) {
                if (label != null) {
                    // labels 未设置单独的样式时，使用公共样式
                    if (label.labelStyle == null) {
                        label.labelStyle = mCommonLabelStyle;
                    }
                    mLabels.add(label);
                }
            }
        }
        setText(mTextContent);
    }

    /**
     * 设置标签位置
     */
    public void setLabelPosition(LabelPosition labelPosition) {
        // Passing null hides the labels, because setText then appends only the text.
        this.mLabelPosition = labelPosition;
        setText(mTextContent);
    }

    /**
     * 标签组左边距
     */
    public void setLabelGroupMarginLeft(float mLabelGroupMarginLeft) {
        // The value is added to the first label's start margin at render time and truncated to an
        // int.
        this.mLabelGroupMarginLeft = mLabelGroupMarginLeft;
        setText(mTextContent);
    }

    /**
     * 标签组右边距
     */
    public void setLabelGroupMarginRight(float mLabelGroupMarginRight) {
        // The value is added to the last label's end margin at render time and truncated to an
        // int.
        this.mLabelGroupMarginRight = mLabelGroupMarginRight;
        setText(mTextContent);
    }

    /**
     * 设置通用的标签样式
     */
    public void setCommonLabelStyle(LabelStyle mCommonLabelStyle) {
        // Labels already set keep the style they were given when setLabels ran. Only labels
        // created by a later setLabels call use the new object; the re-render here does not
        // restyle the existing ones.
        this.mCommonLabelStyle = mCommonLabelStyle;
        setText(mTextContent);
    }

    /**
     * 获取公共标签样式
     */
    public LabelStyle getCommonLabelStyle() {
        // Returns the live object. Changing its fields affects every label that shares it at the
        // next render.
        return this.mCommonLabelStyle;
    }

    /**
     * Float style values are truncated to int. gravity.value - 1 maps TOP, CENTER and BOTTOM to
     * -1, 0 and 1. Both labelStyle and its gravity must be non-null here.
     */
    private BackgroundLabelSpan getLabelSpan(Label label) {
        BackgroundLabelSpan backgroundSpan = new BackgroundLabelSpan();
        backgroundSpan.setText(label.content);
        backgroundSpan.setBackgroundDrawable(label.labelStyle.background);
        backgroundSpan.setStartPadding((int) label.labelStyle.paddingLeft);
        backgroundSpan.setEndPadding((int) label.labelStyle.paddingRight);
        backgroundSpan.setTopPadding((int) label.labelStyle.paddingTop);
        backgroundSpan.setBottomPadding((int) label.labelStyle.paddingBottom);
        backgroundSpan.setTextColor(label.labelStyle.textColor);
        backgroundSpan.setTextSize((int) label.labelStyle.textSize);
        backgroundSpan.setFontTypeface(label.labelStyle.textType);
        backgroundSpan.setStartMargin((int) label.labelStyle.marginLeft);
        backgroundSpan.setEndMargin((int) label.labelStyle.marginRight);
        backgroundSpan.setTopMargin((int) label.labelStyle.marginTop);
        backgroundSpan.setBottomMargin((int) label.labelStyle.marginBottom);
        backgroundSpan.setVerticalGravity(label.labelStyle.gravity.value - 1);
        return backgroundSpan;
    }

    /**
     * Gives zero margins and padding, no background, CENTER gravity, the body text size, black
     * text and the default typeface.
     */
    private LabelStyle createDefaultLabelStyle() {
        LabelStyle labelStyle = new LabelStyle();
        labelStyle.textSize = getTextSize();
        labelStyle.textColor = Color.BLACK;
        labelStyle.textType = Typeface.DEFAULT;
        return labelStyle;
    }

    /**
     * 0 gives DEFAULT, 1 gives DEFAULT_BOLD, 2 gives SANS_SERIF, and any other value gives
     * DEFAULT.
     */
    private Typeface getTypeface(int typeFace) {
        Typeface typeface;
        switch (typeFace) {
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
                typeface = Typeface.DEFAULT;
                break;
        }
        return typeface;
    }

    /**
     * 标签位置
     */
    public enum LabelPosition {
        /**
         * The value matches the integer read from the position attribute.
         */
        START(0),
        END(1);

        int value;

        LabelPosition(int value) {
            this.value = value;
        }
    }

    /**
     * 标签字符的对齐方式
     */
    public enum LabelGravity {
        /**
         * The value matches the gravity attribute. getLabelSpan subtracts 1 from it.
         */
        TOP(0),
        CENTER(1),
        BOTTOM(2);

        int value;

        LabelGravity(int value) {
            this.value = value;
        }
    }

    /**
     * 标签样式
     */
    public static class LabelStyle implements Cloneable {
        // 左边距
        public float marginLeft;
        // 上边距
        public float marginTop;
        // 右边距
        public float marginRight;
        // 下边距
        public float marginBottom;
        // 左Padding
        public float paddingLeft;
        // 上Padding
        public float paddingTop;
        // 右Padding
        public float paddingRight;
        // 下Padding
        public float paddingBottom;
        // 字体大小
        public float textSize;
        // 字体样式
        public Typeface textType;
        // 字体颜色
        public int textColor;
        // 字符位置
        public LabelGravity gravity = LabelGravity.CENTER;
        // 背景图
        public Drawable background;

        /**
         * Object.clone makes a shallow copy, so the Typeface, gravity and background Drawable are
         * shared with the original.
         */
        @Override
        public LabelStyle clone() {
            try {
                return (LabelStyle) super.clone();
            } catch (CloneNotSupportedException e) {
                // 异常时，初始复制
                LabelStyle labelStyle = new LabelStyle();
                labelStyle.marginLeft = this.marginLeft;
                labelStyle.marginTop = this.marginTop;
                labelStyle.marginRight = this.marginRight;
                labelStyle.marginBottom = this.marginBottom;
                labelStyle.paddingLeft = this.paddingLeft;
                labelStyle.paddingTop = this.paddingTop;
                labelStyle.paddingRight = this.paddingRight;
                labelStyle.paddingBottom = this.paddingBottom;
                labelStyle.textSize = this.textSize;
                labelStyle.textType = this.textType;
                labelStyle.textColor = this.textColor;
                labelStyle.gravity = this.gravity;
                labelStyle.background = this.background;
                return labelStyle;
            }
        }
    }

    /**
     * 标签
     */
    public static class Label {
        // 标签内容
        String content;
        // 样式
        LabelStyle labelStyle;

        public Label() {

        }

        /**
         * The fields are package-private, so code outside this package can set them only through
         * this constructor. A null style is replaced with the common one by setLabels(Label...).
         */
        public Label(String content, LabelStyle labelStyle) {
            this.labelStyle = labelStyle;
            this.content = content;
        }
    }
}
