/*
 * A course card view that inflates its own layout and fills it from a CourseListResponseBean.
 * setCourseInfoBean is the entry point: it merges the bean's hit words into its select-condition
 * list, picks either the detail body or an image banner, then calls each setter for title,
 * introduction, difficulty, promotion label, teacher avatars, price, counts, select results and
 * fit reason. The highlight flag and the query words must be set through setGetIs and setQueryWord
 * before setCourseInfoBean, because it only reads them. Images load through ImageLoaderManager and
 * Glide. Teacher avatars are skipped while the host Activity is finishing or destroyed.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.utils.CourseLableUtils;
import com.elbevio.jazhanghui.activity.utils.SpannableStringUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseInfoCardView extends ConstraintLayout {
    private LabelTextView courseLableView;
    private TextView courseDesc;
    private TextView courseIntroduction;
    private ImageView teacherImg1;
    private ImageView teacherImg2;
    private ImageView teacherImg3;
    private TextView coursePrice;
    private TextView courseNum;
    private Group difficulty_group;
    private StarBar starBar;
    private TextView label;
    private CourseSelectResultView selectResultView;
    /**
     * Picks which setCourseTitle overload setCourseInfoBean uses; false gives the plain title with
     * its tag label.
     */
    private boolean isHighLight;
    /**
     * Query words kept by setQueryWord for the highlighted title; stays null until setQueryWord
     * has been called.
     */
    private List<String> list;
    private TextView coursePricePrefix;
    private ConstraintLayout consBodyView;
    private RelativeLayout rlGoSearchCourse;
    //点击查看表现实的地方
    private ImageView ivShowSelectCourse;
    /**
     * Constructor context, used for dp conversion, Glide requests and hit-word colouring.
     */
    private Context mContext;
    private LinearLayout llCourseFit;
    private TextView tvCourseFit;

    public CourseInfoCardView(Context context) {
        this(context, null);
    }

    public CourseInfoCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseInfoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Returning here leaves every view field null, which is why most setters null-check their
        // view first.
        if (getContext() == null) {
            return;
        }
        // Attaches the layout's views as children of this card, so the findViewById calls below
        // can find them.
        inflate(getContext(), R.layout.course_info_card_layout, this);
        courseLableView = findViewById(R.id.course_title);
        courseDesc = findViewById(R.id.course_desc);
        selectResultView = findViewById(R.id.select_result_list);
        courseIntroduction = findViewById(R.id.course_introduction);
        teacherImg1 = findViewById(R.id.course_teacher_1);
        teacherImg2 = findViewById(R.id.course_teacher_2);
        teacherImg3 = findViewById(R.id.course_teacher_3);
        label = findViewById(R.id.label);
        coursePrice = findViewById(R.id.course_price);
        coursePricePrefix = findViewById(R.id.price_prefix);
        courseNum = findViewById(R.id.course_num);
        difficulty_group = findViewById(R.id.difficulty_group);
        starBar = findViewById(R.id.star_bar);
        // The star bar only displays difficulty and is not meant to be edited by the user.
        starBar.setClickable(false);
        ivShowSelectCourse = findViewById(R.id.iv_show_select_course);
        consBodyView = findViewById(R.id.cons_body_view);
        rlGoSearchCourse = findViewById(R.id.rl_go_search_course);
        llCourseFit = findViewById(R.id.ll_course_fit);
        tvCourseFit = findViewById(R.id.tv_course_fit_address);
    }

    public void setGetIs(boolean highLight) {
        isHighLight = highLight;
    }

    /**
     * Copies into a new list, so later changes to the caller's list do not affect highlighting; a
     * null argument leaves an empty list.
     */
    public void setQueryWord(List<String> hitWords) {
        list = new ArrayList<>();
        list.clear();
        if (hitWords != null) {
            list.addAll(hitWords);
        }
    }

    public void setCourseTitle(String tagId, String tagName, String courseTitle) {
        if (courseLableView != null) {
            // The common label style is cloned before its background is replaced, and the
            // background resource is chosen from tagId.
            LabelTextView.LabelStyle labelStyle = courseLableView.getCommonLabelStyle().clone();
            labelStyle.background = getResources().getDrawable(CourseLableUtils.getLabelBgResId(tagId));
            courseLableView.setLabels(new LabelTextView.Label(tagName, labelStyle));
            courseLableView.setText(courseTitle);
        }
    }

    /**
     * With a non-empty tagName the title is coloured locally by the list-based
     * setCourseDescShowOrHidden. With an empty tagName, SpannableStringUtil does the colouring,
     * and a null result clears the title.
     */
    public void setCourseTitle(String tagId, String tagName, String courseTitle, List<String> hitWords) {
        if (courseLableView != null) {
            LabelTextView.LabelStyle labelStyle = courseLableView.getCommonLabelStyle().clone();
            labelStyle.background = getResources().getDrawable(CourseLableUtils.getLabelBgResId(tagId));
            courseLableView.setLabels(new LabelTextView.Label(tagName, labelStyle));
            if (!TextUtils.isEmpty(tagName)) {
                if (hitWords != null && hitWords.size() > 0) {
                    courseLableView.setText(setCourseDescShowOrHidden(courseTitle, hitWords));
                } else {
                    courseLableView.setText(courseTitle);
                }
            } else {
                SpannableString spannableString = SpannableStringUtil.getAddColorHitWord(mContext, courseTitle, hitWords);
                if (spannableString != null) {
                    courseLableView.setText(spannableString);
                } else {
                    courseLableView.setText("");
                }
            }
        }
    }

    public void setCourseIntroduction(String courseIntroduction) {
        if (this.courseIntroduction != null) {
            this.courseIntroduction.setText(courseIntroduction);
        }
    }

    public void setCourseLabelList(List<CourseListResponseBean.Promotion> promotionsl) {
        if (label != null) {
            label.setText("");
            if (promotionsl != null && !promotionsl.isEmpty()) {
                CourseListResponseBean.Promotion temp = promotionsl.get(0);
                if (temp != null && temp.getPromotion_name() != null) {
                    label.setText(promotionsl.get(0).getPromotion_name());
                }
            }
        }
    }

    public void setCourseDesc(String courseDesc, List<String> hitWord) {
        if (this.courseDesc != null) {
            if (hitWord != null && hitWord.size() > 0) {
                this.courseDesc.setText(SpannableStringUtil.getAddColorHitWord(mContext, courseDesc, hitWord));
            } else {
                this.courseDesc.setText(courseDesc);
            }
        }
    }

    /**
     * GONE removes the description from layout, so the views below it move up.
     */
    public void setCourseDescShowOrHidden(boolean desc) {
        if (desc) {
            courseDesc.setVisibility(VISIBLE);
        } else {
            courseDesc.setVisibility(GONE);
        }

    }


    /**
     * Colours every case-insensitive match of each hit word. Example: with "Math math" and
     * ["math"], the search finds 0 and spans 0..4, resumes at 4 and spans 5..9, and then finds
     * nothing. hitWord must be non-null, because the for-each would throw on null.
     */
    public SpannableString setCourseDescShowOrHidden(String courseDesc, List<String> hitWord) {
        if (courseDesc == null) {
            courseDesc = "";
        }
        SpannableString spannableString = new SpannableString(courseDesc);
        for (String s : hitWord) {
            // An empty word is skipped: indexOf("") would always match, and a step of zero length
            // would loop forever.
            int startIndex = s.isEmpty() ? -1 : courseDesc.toLowerCase().indexOf(s.toLowerCase());
            while (startIndex >= 0) {//只要startIndex不为-1就一直循环下去
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.COLOR_FF7D0C));//需要变色的文字的颜色
                spannableString.setSpan(span, startIndex, startIndex + s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置富文本
                startIndex = courseDesc.toLowerCase().indexOf(s.toLowerCase(), startIndex + s.length());//记录当前的startIndex，同时跟循环挂钩
            }
        }
        return spannableString;
    }

    /**
     * A star count of 0 hides the whole difficulty group; any other value shows it and passes the
     * count to the star bar.
     */
    private void setDifficultyInfo(int starNum) {
        if (starNum == 0) {
            if (difficulty_group != null) {
                difficulty_group.setVisibility(GONE);
            }
            return;
        }
        if (difficulty_group != null) {
            difficulty_group.setVisibility(VISIBLE);
        }
        if (starBar != null) {
            starBar.setStar(starNum);
        }

    }

    /**
     * @param path1 头像地址
     * @param path2 头像地址
     * @param path3 头像地址
     */
    public void setCourseTeacherImg(String path1, String path2, String path3) {
        // Leaves the avatars untouched rather than starting image loads for a host that is going
        // away.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (null == teacherImg1 || teacherImg2 == null || teacherImg3 == null) {
            return;
        }
        // A null path uses INVISIBLE instead of GONE, so the slot keeps its space and the other
        // avatars keep their positions. For example ("a", null, null) loads only the first slot.
        teacherImg1.setVisibility(path1 == null ? INVISIBLE : VISIBLE);
        teacherImg2.setVisibility(path2 == null ? INVISIBLE : VISIBLE);
        teacherImg3.setVisibility(path3 == null ? INVISIBLE : VISIBLE);
        if (teacherImg1.getVisibility() == VISIBLE) {
            ImageLoaderManager.getInstance().loadCircleBorderTopImage(path1, R.mipmap.common_ktx_teacher_defalut_avatar, teacherImg1, 1, 0);
        }
        if (teacherImg2.getVisibility() == VISIBLE) {
            ImageLoaderManager.getInstance().loadCircleBorderTopImage(path2, R.mipmap.common_ktx_teacher_defalut_avatar, teacherImg2, 1, 0);
        }
        if (teacherImg3.getVisibility() == VISIBLE) {
            ImageLoaderManager.getInstance().loadCircleBorderTopImage(path3, R.mipmap.common_ktx_teacher_defalut_avatar, teacherImg3, 1, 0);
        }
        // When no path is given, the first slot is made visible again and a load is started with
        // the default avatar resource, so the row is not left blank.
        if (path1 == null && path2 == null && path3 == null) {
            teacherImg1.setVisibility(VISIBLE);
            ImageLoaderManager.getInstance().loadCircleBorderTopImage("", R.mipmap.common_ktx_teacher_defalut_avatar, teacherImg1, 1, 0);
        }
    }

    /**
     * An empty price is shown as "0". If building the sized spans throws, the same text is set
     * without spans. A true is_some_price hides the prefix view.
     */
    public void setCoursePrice(String price, boolean is_some_price) {
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        if (coursePrice != null) {
            try {
                coursePrice.setText(getPriceSpannableString(HKPriceHelper.getPriceSymbol() + " " + price));
            } catch (Exception e) {
                e.printStackTrace();
                coursePrice.setText(String.format("%s %s", HKPriceHelper.getPriceSymbol(), price));
            }
        }
        if (coursePricePrefix != null) {
            coursePricePrefix.setVisibility(is_some_price ? GONE : VISIBLE);
        }

    }

    /**
     * The first character gets 12dp and the rest gets 18dp. With a one-character symbol and price
     * "99", index 0 is small and the space and digits at 1..3 are large.
     */
    private SpannableString getPriceSpannableString(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return new SpannableString("");
        }
        SpannableString spanStr = new SpannableString(priceStr);
        AbsoluteSizeSpan smallSize = new AbsoluteSizeSpan(ScreenUtil.dip2px(mContext, 12));
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(ScreenUtil.dip2px(mContext, 18));
        spanStr.setSpan(smallSize, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //起始位置，终结位置(如果是2表示截止到位置1)
        spanStr.setSpan(bigSize, 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //起始位置，终结位置(如果是2表示截止到位置1)
        return spanStr;
    }

    /**
     * Registrations are rounded down to hundreds between 101 and 9999, and to whole W units from
     * 10000 up. 100 or fewer shows no count. Lesson times follow with their unit when present.
     */
    public void setCourseNum(int view_num, String lesson_times) {
        if (courseNum != null) {
            StringBuilder builder = new StringBuilder();
            double numHand = view_num / 100.0;
            if (numHand > 1 && numHand < 100) {
                // The cast applies before the multiply: 2345 gives 23.45, then 23, then "2300+".
                builder.append(((int) numHand) * 100);
                builder.append("+");
                builder.append(getResources().getString(R.string.course_details_add_num));
                builder.append(" | ");
            } else if (numHand >= 100) {
                // The cast binds before the integer division: 23456 gives 234.56, then 234, then
                // 2, then "2W+".
                int numWan = (int) numHand / 100;
                builder.append(numWan);
                builder.append("W");
                builder.append("+");
                builder.append(getResources().getString(R.string.course_details_add_num));
                builder.append(" | ");
            }

            if (!TextUtils.isEmpty(lesson_times)) {
                builder.append(lesson_times);
                builder.append(getResources().getString(R.string.hk_course_times));
            }
            courseNum.setText(builder.toString());
        }
    }

    /**
     * The list is passed on even when it is null or empty; only the visibility depends on
     * emptiness.
     */
    public void setCourseSelectResult(List<String> selectList) {
        if (selectResultView != null) {
            if (selectList != null && !selectList.isEmpty()) {
                selectResultView.setVisibility(VISIBLE);
            } else {
                selectResultView.setVisibility(GONE);
            }
            selectResultView.setViewDataList(selectList);
        }
    }

    /**
     * Requires the view to be built with an Activity context; any other Context makes the cast
     * throw ClassCastException.
     */
    private Activity getActivity() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        return (Activity) context;
    }

    /**
     * Mutates the bean: all hit words are added to selectConditionList unless every one is already
     * there. Because of that check, binding the same bean again does not add them a second time.
     */
    public void setCourseInfoBean(CourseListResponseBean courseListResponseBean) {
        if (courseListResponseBean == null) {
            return;
        }
        if (courseListResponseBean.hit_word != null) {
            if (courseListResponseBean.selectConditionList == null) {
                courseListResponseBean.selectConditionList = new ArrayList<>();
            }
            if (ListUtils.isEmpty(courseListResponseBean.selectConditionList) || !courseListResponseBean.selectConditionList.containsAll(courseListResponseBean.hit_word)) {
                courseListResponseBean.selectConditionList.addAll(courseListResponseBean.hit_word);
            }
        }
        // The detail body shows only when the course name is set and button_image_url is empty.
        // Otherwise the banner container shows, and button_image is loaded into it when present.
        if (!TextUtils.isEmpty(courseListResponseBean.getCourse_bale_name()) && TextUtils.isEmpty(courseListResponseBean.button_image_url)) {
            setShowView(true);
        } else {
            setShowView(false);
            if (!TextUtils.isEmpty(courseListResponseBean.button_image)) {
                ImageLoaderManager.getInstance().loadImage(courseListResponseBean.button_image, ivShowSelectCourse);
                resetImageAssessment(ivShowSelectCourse, courseListResponseBean.button_image, rlGoSearchCourse);
            }
        }
        // Reads the state set by setGetIs and setQueryWord, so those calls must come first.
        if (!isHighLight) {
            setCourseTitle(courseListResponseBean.tagId, courseListResponseBean.tagName, courseListResponseBean.getCourse_bale_name());
        } else {
            setCourseTitle(courseListResponseBean.tagId, courseListResponseBean.tagName, courseListResponseBean.getCourse_bale_name(), list);
        }
        setCourseIntroduction(courseListResponseBean.getFeature_text());
        setDifficultyInfo(courseListResponseBean.getStar_num());
        setCourseLabelList(courseListResponseBean.getPromotions());
        // Takes at most the first three teacher pictures; any others are ignored.
        if (courseListResponseBean.getTeacher_pics() != null && !courseListResponseBean.getTeacher_pics().isEmpty()) {
            if (courseListResponseBean.getTeacher_pics().size() == 1) {
                setCourseTeacherImg(courseListResponseBean.getTeacher_pics().get(0), null, null);
            } else if (courseListResponseBean.getTeacher_pics().size() == 2) {
                setCourseTeacherImg(courseListResponseBean.getTeacher_pics().get(0), courseListResponseBean.getTeacher_pics().get(1), null);
            } else {
                setCourseTeacherImg(courseListResponseBean.getTeacher_pics().get(0), courseListResponseBean.getTeacher_pics().get(1), courseListResponseBean.getTeacher_pics().get(2));
            }
        } else {
            setCourseTeacherImg(null, null, null);
        }
        setCoursePrice(courseListResponseBean.getCourse_price(), courseListResponseBean.isIs_same_price());
        setCourseNum(courseListResponseBean.getRegistered_number(), courseListResponseBean.getLesson_times());
        setCourseSelectResult(courseListResponseBean.selectConditionList);
        showCourseFitLabel(courseListResponseBean.recReason);

    }


    /**
     * The body and the search banner are always shown one at a time.
     */
    public void setShowView(boolean showView) {
        if (showView) {
            consBodyView.setVisibility(VISIBLE);
            rlGoSearchCourse.setVisibility(GONE);
        } else {
            consBodyView.setVisibility(GONE);
            rlGoSearchCourse.setVisibility(VISIBLE);
        }
    }

    /**
     * Sizes the banner from the loaded image: width is the screen width minus 34dp, and height
     * keeps the image's aspect ratio. The container is 10dp larger in each direction. Example: a
     * 1080px screen at density 3 gives 978px wide, and a 750x300 image gives 300*978/750 = 391px
     * high.
     */
    private void resetImageAssessment(ImageView bannerViewIv, String url, RelativeLayout rlGoSearchCourse) {
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (rlGoSearchCourse != null) {
                            if (!TextUtils.isEmpty(url)) {
                                int screenWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 34);
                                // The multiply comes before the integer divide so that precision
                                // is not lost early.
                                int height = resource.getIntrinsicHeight() * screenWidth / resource.getIntrinsicWidth();
                                ViewGroup.LayoutParams lp = bannerViewIv.getLayoutParams();
                                lp.height = height;
                                lp.width = screenWidth;
                                rlGoSearchCourse.getLayoutParams().height = height + ScreenUtil.dip2px(mContext, 10);
                                rlGoSearchCourse.getLayoutParams().width = screenWidth + ScreenUtil.dip2px(mContext, 10);
                            }
                        }
                        // Returning false lets Glide still put the drawable into the ImageView
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).
                placeholder(R.mipmap.xesapp_banner_no_data_icon).error(R.mipmap.xesapp_banner_no_data_icon).
                into(bannerViewIv);
    }

    /**
     * An empty or null reason hides the fit row; otherwise the row shows the text as given.
     */
    public void showCourseFitLabel(String fit) {
        if (TextUtils.isEmpty(fit)) {
            llCourseFit.setVisibility(GONE);
        } else {
            llCourseFit.setVisibility(VISIBLE);
            tvCourseFit.setText(fit);
        }
    }
}
