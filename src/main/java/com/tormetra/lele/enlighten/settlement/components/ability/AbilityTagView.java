/*
 * Renders one ability as a white rounded card holding the ability name and a "+score" badge. The
 * card's size, padding and text sizes have a phone variant and a non-phone variant. init sets the
 * card style in dp, inflates the item layout and, when XML attributes exist, applies the name,
 * score and colors from them. setData later re-sizes the padding, text and radius through
 * LayerSizeAdapterUtil ratios, then binds the item's name and value. It reuses the colors stored
 * in the color fields.
 */
package com.tormetra.lele.enlighten.settlement.components.ability;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.init.logics.model.SettlementEntity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class AbilityTagView extends CardView {

    private TextView mAbilityText;
    private TextView mScoreText;
    /**
     * These colors are stored so that setData can reapply them. Without XML attributes they are
     * never assigned and stay 0.
     */
    private int mAbilityColor;
    private int mAbilityTextColor;
    private int mAbilityTextBgColor;

    public AbilityTagView(Context context) {
        super(context);
        init(context, null);
    }

    public AbilityTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AbilityTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 设置CardView属性
        int radius = dp2px(16);
        int elevation = dp2px(3);

        // The phone variant uses a smaller corner radius (14dp instead of 16dp) and a smaller
        // elevation (1dp instead of 3dp).
        if (AppGlobal.getInstance().isPhoneDevice()) {
            radius = dp2px(14);
            elevation = dp2px(1);
        }
        setRadius(radius);
        setCardBackgroundColor(Color.WHITE);
        setCardElevation(elevation);


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The card is drawn through a hardware layer using an anti-aliasing paint.
        setLayerType(LAYER_TYPE_HARDWARE, paint);

        setPreventCornerOverlap(true);

        int content = dp2px(3);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            content = dp2px(2);
        }
        setContentPadding(content, content, content, content);

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.lele_enlighten_settlement_ability_item_view, this, true);

        // 初始化视图
        mAbilityText = findViewById(R.id.ability_text);
        mScoreText = findViewById(R.id.score_text);

        if (AppGlobal.getInstance().isPhoneDevice()) {
            // 设置能力文字大小（SP）
            mAbilityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(6));
            // 设置分数文字大小（SP）
            mScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(6));

        } else {
            // 设置能力文字大小（SP）
            mAbilityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(12));
            // 设置分数文字大小（SP）
            mScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(12));


        }

        // 处理自定义属性
        if (attrs != null) {
            // The attribute defaults are white for the score background, gray for the name text
            // and gray for the name background. The TypedArray is recycled before its values are
            // applied.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AbilityView);
            String abilityName = ta.getString(R.styleable.AbilityView_abilityText);
            String score = ta.getString(R.styleable.AbilityView_abilityScore);
            mAbilityColor = ta.getColor(R.styleable.AbilityView_abilityColor, Color.WHITE);
            // 能力标签文字颜色 - 默认灰色
            mAbilityTextColor = ta.getColor(R.styleable.AbilityView_abilityTextColor, Color.GRAY);
            mAbilityTextBgColor = ta.getColor(R.styleable.AbilityView_abilityTextBgColor, Color.GRAY);
            ta.recycle();

            // 设置属性值
            setAbilityText(abilityName);
            setAbilityTextColor(mAbilityTextColor);
            setAbilityScore(score);
            setAbilityColor(mAbilityColor);
            setContentBackground(mAbilityTextBgColor);
        }
    }

    public void setData(SettlementEntity.AbilityListDTO abilityListDTO) {

        // This no-argument overload replaces the dp paddings set in init with ratio-scaled values
        // on every bind.
        setContentPadding();

        if (AppGlobal.getInstance().isPhoneDevice()) {
            // 设置能力文字大小（SP）
            mAbilityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(8));
            // 设置分数文字大小（SP）
            mScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(7));
            // The radius is set before setAbilityColor runs below, so the rebuilt score background
            // uses the ratio-scaled corner radius.
            int radius = 14;
            setRadius((int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(radius));

        } else {
            // 设置能力文字大小（SP）
            mAbilityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(11));
            // 设置分数文字大小（SP）
            mScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(10));
            int radius = 16;
            setRadius((int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(radius));
        }
        // An empty name leaves the previous text in place, because setAbilityText returns early.
        setAbilityText(abilityListDTO.getName());
        setAbilityTextColor(mAbilityTextColor);
        // The value is shown with a leading plus sign; for example, an ability value of 3 displays
        // "+3".
        setAbilityScore("+" + abilityListDTO.getAbilityValue());
        setAbilityColor(mAbilityColor);
    }

    /**
     * 设置能力名称
     */
    public void setAbilityText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 最多只显示5个字符，如果超过则取前5个字符并加上省略号
        String displayText = text.length() > 5 ? text.substring(0, 5) + "." : text;
        mAbilityText.setText(displayText);
    }

    /**
     * 设置分数文字
     */
    public void setAbilityScore(String score) {
        mScoreText.setText(score);
    }

    /**
     * 设置分数背景颜色
     */
    public void setAbilityColor(int color) {
        // Storing the color lets a later setData call reapply it. A new score background drawable
        // is built on each call.
        mAbilityColor = color;
        setScoreBackground(color);
    }

    /**
     * 设置能力标签文字颜色
     */
    public void setAbilityTextColor(int textColor) {
        mAbilityTextColor = textColor;
        mAbilityText.setTextColor(textColor);
    }


    /*
     * 设置内容的背景色
     */
    private void setContentBackground(int bgColor) {
        mAbilityTextBgColor = bgColor;
        // The drawable's corner radius is copied from the card's radius at the time of the call.
        // Later radius changes do not update it.
        GradientDrawable contentDrawable = new GradientDrawable();
        contentDrawable.setShape(GradientDrawable.RECTANGLE);
        contentDrawable.setColor(bgColor);
        contentDrawable.setCornerRadius(getRadius());
        findViewById(R.id.content).setBackground(contentDrawable);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            findViewById(R.id.content).setPadding(dp2px(4), dp2px(2), dp2px(3), dp2px(2));
        } else {
            findViewById(R.id.content).setPadding(dp2px(8), dp2px(2), dp2px(4), dp2px(3));

        }
    }

    /**
     * 设置内间距
     */
    private void setContentPadding() {
        // The ratio values mirror the dp numbers used in setContentBackground: 4, 2, 3 and 8 are
        // passed through getRatioViewPx instead of dp2px. Phone cards get an outer padding of 2
        // with inner padding (4, 2, 3, 2). Other cards get an outer padding of 3 with inner
        // padding (8, 2, 4, 3).
        int start = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);
        int top = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(2);
        int defaultPadding = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(3);
        int defaultStart = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8);

        if (AppGlobal.getInstance().isPhoneDevice()) {
            setContentPadding(top, top, top, top);
            findViewById(R.id.content).setPadding(start, top, defaultPadding, top);
        } else {
            setContentPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
            findViewById(R.id.content).setPadding(defaultStart, top, start, defaultPadding);
        }
    }

    /**
     * 设置分数背景样式
     */
    private void setScoreBackground(int color) {
        // The badge's corners follow the card's current radius, and its padding differs between
        // phone and non-phone devices.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(getRadius());
        mScoreText.setBackground(drawable);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            mScoreText.setPadding(dp2px(5), dp2px(1), dp2px(4), dp2px(2));
        } else {
            mScoreText.setPadding(dp2px(6), dp2px(2), dp2px(6), dp2px(3));

        }
    }

    private int dp2px(float dp) {
        // The cast truncates instead of rounding. For example, 3dp at a density of 2.75 gives
        // 8.25, which becomes 8 pixels.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }
}
