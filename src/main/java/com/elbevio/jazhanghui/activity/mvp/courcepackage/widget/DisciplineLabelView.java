/*
 * Subject label text view whose labelType XML attribute, or a later setLabelType call, picks a
 * background drawable and a text color. When inflated from XML, it also centers its text
 * vertically and applies default padding before styling.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.elbevio.cloudlearning.bcmpt.utils.DisplayUtil;
import com.elbevio.jazhanghui.activity.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 学科标签View
 */
public class DisciplineLabelView extends AppCompatTextView {
    public static final int TYPE_NORMAL = 0x0;
    public static final int TYPE_CHINESE = 0x1;
    public static final int TYPE_MATH = 0x2;
    public static final int TYPE_ENGLISH = 0x3;
    public static final int TYPE_FACE2FACE = 0x4;
    public static final int TYPE_ONLINE = 0x5;
    public static final int TYPE_DOUBLE_TEACHER = 0x6;

    /**
     * TYPE_NORMAL is not listed, so 0 and any other value outside this list fall through to the
     * last branch of setLabelType.
     */
    @IntDef({TYPE_CHINESE, TYPE_MATH, TYPE_ENGLISH, TYPE_FACE2FACE, TYPE_ONLINE, TYPE_DOUBLE_TEACHER})
    /** 类型*/
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    public DisciplineLabelView(Context context) {
        this(context, null);
    }

    public DisciplineLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisciplineLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // A view created in code has null attrs and returns here unstyled, with no gravity or
        // padding change, until setLabelType is called.
        if(context == null || attrs == null){
            return;
        }
        //垂直居中
        setGravity(getGravity() | Gravity.CENTER_VERTICAL);
        // If either start or end padding is 0, all four sides are replaced: DisplayUtil.sp2px of
        // 3, 2, 3 and 1 for left, top, right and bottom.
        if (getPaddingStart() == 0 || getPaddingEnd() == 0) {
            setPadding(DisplayUtil.sp2px(context, 3), DisplayUtil.sp2px(context, 2),
                    DisplayUtil.sp2px(context, 3), DisplayUtil.sp2px(context,1));
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DisciplineLabelView);
        // A missing attribute yields 0, which is TYPE_NORMAL and gets the fallback style.
        @Type int type = typedArray.getInt(R.styleable.DisciplineLabelView_labelType, 0);
        // Only the int is needed, so the typed array is recycled before styling.
        typedArray.recycle();
        setLabelType(type);
    }

    public void setLabelType(@Type int labelType){
        // Chinese, math and English share one background and text color; face-to-face, online and
        // double-teacher each get their own background with white text.
        if(TYPE_CHINESE == labelType){
            setBackgroundResource(R.drawable.shape_rect_626b80);
            setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
        }else if(TYPE_MATH == labelType){
            setBackgroundResource(R.drawable.shape_rect_626b80);
            setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
        }else if(TYPE_ENGLISH == labelType){
            setBackgroundResource(R.drawable.shape_rect_626b80);
            setTextColor(getResources().getColor(R.color.COLOR_FFFFFF));
        }else if(TYPE_FACE2FACE == labelType){
            setBackgroundResource(R.drawable.bg_radius_2_23d1aa);
            setTextColor(getResources().getColor(R.color.white));
        }else if(TYPE_ONLINE == labelType){
            setBackgroundResource(R.drawable.bg_radius_2_ff6f0c);
            setTextColor(getResources().getColor(R.color.white));
        }else if(TYPE_DOUBLE_TEACHER == labelType){
            setBackgroundResource(R.drawable.bg_radius_2_1f92f6);
            setTextColor(getResources().getColor(R.color.white));
        }else{
            setBackgroundResource(R.drawable.shape_rect_f3f4f6);
            setTextColor(getResources().getColor(R.color.COLOR_626B80));
        }

    }
}
