/*
 * Draws one rounded card holding an ability name and a score badge, with sizes chosen for phone or
 * non-phone devices. The constructors style the card with fixed dp values and inflate the item
 * layout. When XML attributes are present, they also read the text, score and three colors from
 * them. setData later restyles the same card with values scaled by LayerSizeAdapterUtil, fills in
 * the name and a plus-prefixed score, and reapplies the stored colors. Backgrounds read the card
 * radius at the moment they are built, so the radius must be set before the color setters run.
 */
package com.tormetra.lele.ai.expression.settlement.components.ability;

import android.annotation.SuppressLint;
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

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.model.AiSettlementEntity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class AbilityTagView extends CardView {

    private TextView mAbilityText;
    private TextView mScoreText;
    /**
     * These colors are kept so setData can reapply them; they come from XML attributes in init and
     * stay 0 when the view is built without attributes.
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
        // Phone values are smaller: 14 dp radius and 1 dp elevation instead of 16 and 3.
        int radius=16;
        int elevation=3;
        //手机端样式变小了，所有高度都得加减
        if (AppGlobal.getInstance().isPhoneDevice()){
            radius = 14;
            elevation = 1;
        }
        setRadius(dp2px(radius));
        setCardBackgroundColor(Color.WHITE);
        setCardElevation(dp2px(elevation));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setLayerType(LAYER_TYPE_HARDWARE, paint);
        setPreventCornerOverlap(true);
        int padding=3;
        if (AppGlobal.getInstance().isPhoneDevice()){
            padding = 2;
        }
        setContentPadding(dp2px(padding), dp2px(padding), dp2px(padding),
                dp2px(padding));

        LayoutInflater.from(context).inflate(R.layout.lele_ai_expression_settlement_ability_item_view, this, true);
        mAbilityText = findViewById(R.id.ability_text);
        mScoreText = findViewById(R.id.score_text);

        // Initial text sizes only; setData replaces them with its own scaled sizes.
        if (AppGlobal.getInstance().isPhoneDevice()){
            mAbilityText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    LayerSizeAdapterUtil.getInstance().getRatioTextPx(6f));
            mScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    LayerSizeAdapterUtil.getInstance().getRatioTextPx(6f));
        }else {
            mAbilityText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    LayerSizeAdapterUtil.getInstance().getRatioTextPx(11f));
            mScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    LayerSizeAdapterUtil.getInstance().getRatioTextPx(11f));
        }

        if (attrs != null) {
            // Defaults are white for the score color and gray for the text and text background.
            // The array is recycled before the setters run because only the extracted values are
            // used.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AiAbilityView);
            String abilityText = typedArray.getString(R.styleable.AiAbilityView_aiAbilityText);
            String score = typedArray.getString(R.styleable.AiAbilityView_aiAbilityScore);
            mAbilityColor = typedArray.getColor(R.styleable.AiAbilityView_aiAbilityColor, Color.WHITE);
            mAbilityTextColor = typedArray.getColor(R.styleable.AiAbilityView_aiAbilityTextColor, Color.GRAY);
            mAbilityTextBgColor = typedArray.getColor(R.styleable.AiAbilityView_aiAbilityTextBgColor, Color.GRAY);
            typedArray.recycle();

            // This is the only caller of setContentBackground, and it relies on the radius already
            // set above.
            setAbilityText(abilityText);
            setAbilityTextColor(mAbilityTextColor);
            setAbilityScore(score);
            setAbilityColor(mAbilityColor);
            setContentBackground(mAbilityTextBgColor);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setData(AiSettlementEntity.AbilityListDTO abilityListDTO){
        // Calls the private no-argument overload, which recomputes both the card padding and the
        // inner content padding in scaled units.
        setContentPadding();
        //设置tv字体大小和圆角
        boolean phoneDevice = AppGlobal.getInstance().isPhoneDevice();

        float textSize=11f;

        if (phoneDevice){
            textSize=8f;
        }
        mAbilityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(textSize));
        // The score is one size smaller than the name: 8 and 7 on phones, 11 and 10 elsewhere.
        mScoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, LayerSizeAdapterUtil.getInstance().getRatioTextPx(textSize-1f));

        int dynamicRadius = phoneDevice ? 14 : 16;
        // The radius changes before setAbilityColor so the rebuilt score badge uses the new corner
        // size; the text background built in init keeps its earlier radius.
        setRadius((int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(dynamicRadius));

        setAbilityText(abilityListDTO.getName());
        setAbilityTextColor(mAbilityTextColor);
        // The value is appended to a plus sign, so 12 is shown as +12.
        setAbilityScore("+" + abilityListDTO.getAbilityValue());
        setAbilityColor(mAbilityColor);
    }

    public void setAbilityText(String abilityText) {
        // Null or empty text is ignored, and the previous text stays.
        if (TextUtils.isEmpty(abilityText)) {
            return;
        }
        // Longer names are cut to five chars plus a dot: "Creativity" becomes "Creat.".
        if (abilityText.length()>5){
            abilityText=abilityText.substring(0,5)+".";
        }
        mAbilityText.setText(abilityText);
    }

    public void setAbilityScore(String score) {
        mScoreText.setText(score);
    }

    /**
     * Stores the color and rebuilds the score badge with it.
     */
    public void setAbilityColor(int color) {
        mAbilityColor = color;
        setScoreBackground(color);
    }

    public void setAbilityTextColor(int color) {
        mAbilityTextColor = color;
        mAbilityText.setTextColor(color);
    }

    /**
     * Builds the rounded background of the content view and sets its padding in dp: 4, 2, 3, 2 on
     * phones and 8, 2, 4, 3 elsewhere (left, top, right, bottom).
     */
    private void setContentBackground(int color) {
        mAbilityTextBgColor = color;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(getRadius());
        findViewById(R.id.content).setBackground(drawable);
        if (AppGlobal.getInstance().isPhoneDevice()){
            findViewById(R.id.content).setPadding(dp2px(4), dp2px(2),
                    dp2px(3f), dp2px(2));
        }else {
            findViewById(R.id.content).setPadding(dp2px(8), dp2px(2),
                    dp2px(4f), dp2px(3f));
        }
    }

    private void setContentPadding(){
        // The four values scale 4, 2, 3 and 8 units. Phones get card padding 2 and content padding
        // 4, 2, 3, 2; others get card padding 3 and content padding 8, 2, 4, 3, in the same left,
        // top, right, bottom order.
        int mLeft=(int)LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);
        int mTop=(int)LayerSizeAdapterUtil.getInstance().getRatioViewPx(2);
        int mRight=(int)LayerSizeAdapterUtil.getInstance().getRatioViewPx(3f);
        int mBottom=(int)LayerSizeAdapterUtil.getInstance().getRatioViewPx(8f);
        if (AppGlobal.getInstance().isPhoneDevice()){
            setContentPadding(mTop, mTop, mTop, mTop);
            findViewById(R.id.content).setPadding(mLeft, mTop, mRight, mTop);
        }else {
            setContentPadding(mRight, mRight, mRight, mRight);
            findViewById(R.id.content).setPadding(mBottom, mTop, mLeft, mRight);
        }
    }

    private void setScoreBackground(int color) {
        // Creates a new drawable on each call, rounded with the card's current radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(getRadius());
        mScoreText.setBackground(drawable);
        if (AppGlobal.getInstance().isPhoneDevice()){
            mScoreText.setPadding(dp2px(5),
                    dp2px(1),
                    dp2px(4f),
                    dp2px(2f));
        }else {
            mScoreText.setPadding(dp2px(6),
                    dp2px(2),
                    dp2px(6f),
                    dp2px(3f));
        }
    }

    /**
     * The result is truncated toward zero: 3 dp at density 2.75 gives 8.25, returned as 8.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }
}
