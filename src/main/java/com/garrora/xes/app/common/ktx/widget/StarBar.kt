/*
 * Draws a horizontal row of star images that shows a rating and lets taps change it. initView
 * reads the XML attributes, then resetStar rebuilds the stars through setStarCount and repaints
 * them through setStar. Each star is a vertical LinearLayout wrapper holding one ImageView, and
 * setStar and the tap handler rely on child i being that wrapper. Every public setter stores its
 * value and then calls resetStar, so the row is rebuilt and the listener is told the current
 * rating.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.garrora.xes.app.common.ktx.R
import java.math.BigDecimal
import kotlin.math.roundToInt

open class StarBar : LinearLayout {
    private var onRatingChangeListener: OnRatingChangeListener? = null
    /**
     * Gates only the star tap handlers built in setStarCount.
     */
    private var mClickable = false
    private var starCount = 0
    private var starEmptyDrawable: Drawable? = null
    private var starFillDrawable: Drawable? = null
    private var starHalfDrawable: Drawable? = null
    private var starImageSize = 0f
    private var starPadding = 0f
    /**
     * Current rating, kept between 0 and starCount by setStar; the XML starStep attribute gives
     * its first value.
     */
    private var starStep = 0f
    private var stepStyle: StepStyle? = null
    /**
     * Upper bound for starCount; it stays 0 when the view is built from code, so no stars appear
     * until this is raised and setStarCount is called.
     */
    private var starMaxCount = 0
    /**
     * Set by setStarWithOutNoSelect and never cleared here, so later setStar calls and taps keep
     * hiding the stars that are not filled.
     */
    private var isWithOutNoSelect = false
    private var isRound = false

    /**
     * XML integer for stepStyle: 0 is Half and 1 is Full.
     */
    enum class StepStyle(var step: Int) {
        Half(0), Full(1);

        companion object {
            fun fromStep(step: Int): StepStyle {
                for (item in values()) {
                    if (item.step == step) {
                        return item
                    }
                }
                // Any other XML value, for example 2, fails view inflation here.
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * No attributes are read, so counts and sizes stay 0 and the drawables stay null until their
     * setters are called.
     */
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        if (attrs == null) return
        // Defaults when an attribute is absent: size 20 px, padding 5 px, rating 1, Full style, 6
        // stars, at most 6, and taps enabled.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
        starImageSize =
            array.getDimension(R.styleable.RatingBar_starImageSize, 20f)
        starPadding =
            array.getDimension(R.styleable.RatingBar_starPadding, 5f)
        starStep = array.getFloat(R.styleable.RatingBar_starStep, 1f)
        stepStyle =
            StepStyle.fromStep(array.getInt(R.styleable.RatingBar_stepStyle, 1))
        starCount = array.getInteger(R.styleable.RatingBar_starCount, 6)
        starMaxCount = array.getInteger(R.styleable.RatingBar_starMaxCount, 6)
        starEmptyDrawable = array.getDrawable(R.styleable.RatingBar_starEmpty)
        starFillDrawable = array.getDrawable(R.styleable.RatingBar_starFill)
        starHalfDrawable = array.getDrawable(R.styleable.RatingBar_starHalf)
        mClickable = array.getBoolean(R.styleable.RatingBar_clickable, true)
        array.recycle()
        // Runs after recycle because it only uses the fields copied out of the array.
        resetStar()
    }

    /**
     * Rebuild first, then repaint, because setStarCount leaves every star empty.
     */
    private fun resetStar() {
        setStarCount(starCount)
        setStar(starStep)
    }

    /**
     * Clamps count to the range 0 to starMaxCount, so 8 with a maximum of 6 gives 6 and -1 gives
     * 0. It replaces all children with new empty stars and does not repaint the rating, so callers
     * follow it with setStar, as resetStar does.
     */
    fun setStarCount(count: Int) {
        var count = count
        if (count > 0) {
            if (count > starMaxCount) {
                count = starMaxCount
            }
        } else {
            count = 0
        }
        starCount = count
        removeAllViews()
        for (i in 0 until starCount) {
            val linearLayout = getStarLayout()
            val imageView = linearLayout.getChildAt(0) as ImageView
            imageView.setImageDrawable(starEmptyDrawable)
            linearLayout.setOnClickListener { view ->
                if (mClickable) {
                    // Index of the last star touched by the rating: 2.5 gives 2, and a whole 3.0
                    // is moved back to 2. Tapping past it or an earlier star sets that star plus a
                    // half, or the whole star in Full style.
                    var index = starStep.toInt()
                    // The decimal strings make the fraction exact, so 3.0 minus 3 is exactly 0 and
                    // the index moves back.
                    if (BigDecimal(starStep.toString()).subtract(
                            BigDecimal(index.toString())
                        ).toFloat() == 0.0f
                    ) {
                        index -= 1
                    }
                    if (indexOfChild(view) > index) {
                        setStar(indexOfChild(view) + if (stepStyle == StepStyle.Full) 1f else 0.5f)
                    } else if (indexOfChild(view) == index) {
                        // In Full style, tapping the last filled star leaves the rating unchanged.
                        if (stepStyle == StepStyle.Full) return@setOnClickListener
                        // Toggles the star at the index: a rating of 2.5 shows a half third star,
                        // and tapping it gives 3.0; tapping it again gives 2.5.
                        if (imageView.getDrawable().getCurrent().getConstantState() == starHalfDrawable!!.getConstantState()) {
                            setStar(indexOfChild(view) + 1f)
                        } else {
                            setStar(indexOfChild(view) + 0.5f)
                        }
                    } else {
                        setStar(indexOfChild(view) + if (stepStyle == StepStyle.Full) 1f else 0.5f)
                    }
                }
            }
            addView(linearLayout)
        }
    }

    /**
     * Builds a new square ImageView on each read, with starPadding as its right margin.
     */
    open val starImageView: ImageView
        get() {
            val imageView = ImageView(context)
            val layoutParams: LayoutParams = LayoutParams(
                starImageSize.roundToInt(),
                starImageSize.roundToInt()
            )
            layoutParams.setMargins(0, 0, starPadding.roundToInt(), 0)
            imageView.layoutParams = layoutParams
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageDrawable(starEmptyDrawable)
            imageView.minimumWidth = 10
            imageView.maxHeight = 10
            return imageView
        }

    /**
     * Builds one star: a centered wrapper carrying the right margin, holding a square ImageView of
     * starImageSize rounded to whole pixels.
     */
    private fun getStarLayout(): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = VERTICAL
        linearLayout.gravity = Gravity.CENTER
        val layoutParams: LayoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, starPadding.roundToInt(), 0)
        linearLayout.layoutParams = layoutParams
        val imageView = ImageView(context)
        imageView.setLayoutParams(
            LayoutParams(
                starImageSize.roundToInt(),
                starImageSize.roundToInt()
            )
        )
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageDrawable(starEmptyDrawable)
        imageView.minimumWidth = 10
        imageView.maxHeight = 10
        linearLayout.addView(imageView)
        return linearLayout
    }

    fun setStar(step: Int) = setStar(step.toFloat())

    /**
     * Clamps the step, tells the listener, fills the first whole stars, resets or hides the rest,
     * and then draws the partial star. Example with 5 stars in Half style: 3.3 fills stars 0 to 2
     * and gives star 3 the half image, while Full style with 3.5 fills three stars and ignores the
     * fraction.
     */
    fun setStar(step: Float) {
        var step = step
        if (starCount < 0) {
            starCount = 0
        }
        // A rating above the count is cut to the count, so 7 with 5 stars becomes 5.
        if (step > starCount) {
            step = starCount.toFloat()
        }
        starStep = step
        if (step < 0) {
            starStep = 0f
        }
        // The listener receives the clamped value, and it does so before the images change.
        if (onRatingChangeListener != null) {
            onRatingChangeListener!!.onRatingChange(starStep)
        }
        val stepCount = starStep.toInt()
        val substepCount =
            BigDecimal(starStep.toString()).subtract(BigDecimal(stepCount.toString())).toFloat()
        for (i in 0 until stepCount) {
            val linearLayout = getChildAt(i) as LinearLayout
            val imageView = linearLayout.getChildAt(0) as ImageView
            imageView.setImageDrawable(starFillDrawable)
            // Filled stars are made visible again because a hidden-mode call may have set them to
            // GONE.
            imageView.visibility = VISIBLE
        }
        for (i in stepCount until starCount) {
            val linearLayout = getChildAt(i) as LinearLayout
            if (isWithOutNoSelect) {
                val imageView = linearLayout.getChildAt(0) as ImageView
                // Only the ImageView is hidden; its wrapper stays in the row with its right
                // margin.
                imageView.visibility = GONE
            } else {
                val imageView = linearLayout.getChildAt(0) as ImageView
                imageView.setImageDrawable(starEmptyDrawable)
            }
        }
        // A fraction above 0 means starStep is below starCount, so child stepCount exists. With
        // isRound, 3.7 shows star 3 full and 3.3 shows it half.
        if (substepCount > 0 && stepStyle == StepStyle.Half && !isWithOutNoSelect) {
            val linearLayout =
                getChildAt(stepCount) as LinearLayout
            if (isRound) {
                if (substepCount >= 0.5) {
                    val imageView = linearLayout.getChildAt(0) as ImageView
                    imageView.setImageDrawable(starFillDrawable)
                } else {
                    val imageView = linearLayout.getChildAt(0) as ImageView
                    imageView.setImageDrawable(starHalfDrawable)
                }
            } else {
                val imageView = linearLayout.getChildAt(0) as ImageView
                imageView.setImageDrawable(starHalfDrawable)
            }
        }
    }

    /**
     * 设置星级，未选中的星星隐藏且不占位
     * @param step
     */
    open fun setStarWithOutNoSelect(step: Float) {
        isWithOutNoSelect = true //不显示空星星
        // The hidden mode stays on for every later setStar call and tap.
        setStar(step)
    }

    //小数部分不小于 0.5 时显示为整星
    fun setStarUp(step: Float) {
        // The rounding stays on for every later setStar call, including those made by taps.
        isRound = true
        setStar(step)
    }

    /**
     * This setter and those below take effect at once because resetStar rebuilds every star and
     * reapplies the current rating.
     */
    fun setStarHalfDrawable(starHalfDrawable: Drawable) {
        this.starHalfDrawable = starHalfDrawable
        resetStar()
    }

    fun setStarFillDrawable(starFillDrawable: Drawable) {
        this.starFillDrawable = starFillDrawable
        resetStar()
    }

    fun setStarEmptyDrawable(starEmptyDrawable: Drawable) {
        this.starEmptyDrawable = starEmptyDrawable
        resetStar()
    }

    /**
     * Only the star taps are gated; the View's own clickable flag is not passed to super.
     */
    override fun setClickable(clickable: Boolean) {
        this.mClickable = clickable
        resetStar()
    }

    fun setOnRatingChangeListener(onRatingChangeListener: OnRatingChangeListener) {
        // The new listener is called at once, through resetStar, with the current rating.
        this.onRatingChangeListener = onRatingChangeListener
        resetStar()
    }

    fun setStarImageSize(starImageSize: Float) {
        this.starImageSize = starImageSize
        resetStar()
    }

    fun setStepStyle(stepStyle: StepStyle) {
        this.stepStyle = stepStyle
        resetStar()
    }

    /**
     * Lowering the maximum below the rating shrinks both: 3 with a rating of 4 gives 3 stars and a
     * rating of 3.
     */
    fun setStarMaxCount(maxCount: Int) {
        starMaxCount = maxCount
        resetStar()
    }

    /**
     * Called on every setStar, including rebuilds from the setters, with the clamped rating.
     */
    interface OnRatingChangeListener {
        fun onRatingChange(ratingCount: Float)
    }
}
