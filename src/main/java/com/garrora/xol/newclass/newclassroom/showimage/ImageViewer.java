/*
 * Shows the images of answered questions in a paged viewer with a row of position dots and
 * question labels. setUrlAndPosition flattens each question's image URLs into one ImageBean per
 * picture, rebuilds the dots in ll_index, then installs a fresh ViewPager adapter whose pages come
 * from the subclass through getImageView. One page-change listener keeps the labels, the lit dot
 * and currentIndex in step with the visible page. showImage loads a page's bitmap asynchronously,
 * and switchImage turns the current picture a quarter turn and writes it back to its view.
 */
package com.garrora.xol.newclass.newclassroom.showimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.subjective.model.SubjectItem;
import com.garrora.xol.newclass.interact.subjective.model.logic.SubjectiveTrackLogic;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout, the page views and the dot sizes, margin and drawables; the code
 * here uses view_pager and ll_index without null checks, so initView has to assign them.
 */
public abstract class ImageViewer extends ConstraintLayout implements View.OnClickListener {

    private static final String TAG = ImageViewer.class.getSimpleName();
    /**
     * Bitmap of the page at currentIndex; showImage sets it only when the loaded position is still
     * current, and switchImage replaces it with the rotated copy.
     */
    protected Bitmap currentBitmap;
    /**
     * Page shown in the pager; starts from the caller's position and then follows onPageSelected.
     */
    protected int currentIndex;

    protected ImageView iv_close;
    protected ViewPager view_pager;
    protected List<ImageBean> imageBeanList;
    protected TextView tv_question_num;
    protected TextView tv_question_single_index;
    /**
     * One slot per image, reallocated by each setViewPager call; this class only reads slots, so a
     * null slot makes switchImage do nothing.
     */
    protected ViewGroup[] mImageViews;
    protected ImageView iv_spin;
    protected LinearLayout ll_index;
    /**
     * Cap on the dots drawn: with more images than this the row stays at six dots and the last
     * ones stand for a range of pages.
     */
    protected static final int MAX_NUMBER = 6;
    private boolean isMaxNumber = false;
    /**
     * Kept so the next setViewPager can detach it before adding a new one; otherwise repeated
     * calls would stack listeners and each page change would run several times.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors reach this call, and it runs before a subclass's field
        // initializers and constructor body, so initView cannot rely on those fields being set
        // yet.
        initView();
    }

    public void setUrlAndPosition(List<SubjectItem> list, int position) {
        // A null or empty list, or one whose items carry no images, returns early and leaves the
        // previous pages, dots and index unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        List<ImageBean> beans = obtainConvertData(list);
        if (beans.isEmpty()) {
            return;
        }
        imageBeanList = beans;
        // A negative position falls back to the first page; for example -1 opens page 0.
        if (position < 0) {
            currentIndex = 0;
        } else {
            currentIndex = position;
        }
        // Dots must exist before setViewPager, because its last step lights one of them through
        // processCurrentIndex.
        showIndexCount();
        setViewPager();
    }

    protected abstract void initView();

    protected void switchImage(){
        // The drawable is cast to BitmapDrawable, so the page view must be showing a bitmap for
        // this to work.
        ImageShowView imageShowView = (ImageShowView) mImageViews[currentIndex];
        if (imageShowView != null && imageShowView.touch_view != null && imageShowView.touch_view.getDrawable() != null) {
            currentBitmap = ((BitmapDrawable) imageShowView.touch_view.getDrawable()).getBitmap();
            if(currentBitmap != null) {
                // rotateBitmap turns -90 into 270; since the rotated copy becomes the new
                // drawable, calls accumulate and four calls bring the picture back to its first
                // orientation.
                currentBitmap = rotateBitmap(currentBitmap, -90);
                imageShowView.touch_view.setImageBitmap(currentBitmap);
                try {
                    // Tracking failures, such as an index past the end of imageBeanList, are
                    // caught so the rotation already shown stays on screen.
                    SubjectiveTrackLogic.track("146-3483", imageBeanList.get(currentIndex).interactionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the page for a position; the returned view is the object isViewFromObject later
     * compares against.
     */
    protected abstract ImageShowView getImageView(ViewGroup container, int position);

    protected void setViewPager() {
        // A new array each time keeps its length equal to the new list, which destroyItem relies
        // on for its bounds check.
        mImageViews =  new ViewGroup[imageBeanList.size()];
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageBeanList == null ? 0 : imageBeanList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                LogUtil.d(TAG, () -> "instantiateItem position " + position);
                // PagerAdapter expects the returned view to be attached to container already; this
                // adapter leaves both creating and attaching the page to the subclass.
                return getImageView(container, position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                final View view = mImageViews.length > position ? mImageViews[position] : null;
                container.removeView(view);
            }

        });
        // A freshly set adapter starts on page 0, so only a later start page needs an explicit
        // move.
        if (currentIndex > 0) {
            view_pager.setCurrentItem(currentIndex);
        }
        if (pageChangeListener != null) {
            view_pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                if (tv_question_num != null && tv_question_single_index != null) {
                    // Labels read "第N题" from the question index, plus the picture position such as
                    // "2/3", or an empty string for a single-picture question.
                    tv_question_num.setText("第" + imageBeanList.get(position).index + "题");
                    tv_question_single_index.setText(imageBeanList.get(position).multiPicIndex);
                }
                // processCurrentIndex works from its argument, so updating currentIndex afterwards
                // does not change which dot is lit.
                processCurrentIndex(position);
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        view_pager.addOnPageChangeListener(pageChangeListener);
        // The listener is attached after the pager moved to its start page, so the labels and dot
        // for that first page are set here directly.
        if (tv_question_num != null && tv_question_single_index != null) {
            ImageBean bean = imageBeanList.get(view_pager.getCurrentItem());
            tv_question_num.setText("第" + bean.index + "题");
            tv_question_single_index.setText(bean.multiPicIndex);
        }
        processCurrentIndex(view_pager.getCurrentItem());
    }


    /**
     * Builds one unselected dot per image up to MAX_NUMBER, with getMargin before every dot but
     * the first. When the cap is reached the last dot gets the fixed size getSize(true), the same
     * size showSelectedIndexView restores when slot 5 is not selected; otherwise every dot wraps
     * its drawable. For example, 9 images give 6 dots and 4 images give 4.
     */
    private void showIndexCount(){
        ll_index.removeAllViews();
        int count = Math.min(imageBeanList.size(), MAX_NUMBER);
        isMaxNumber = count == MAX_NUMBER;
        LogUtil.d(TAG, () -> "初始化下标展示 count " + count + " 达到上限= " + isMaxNumber);
        if (count == MAX_NUMBER) {
            for (int i = 0; i < MAX_NUMBER; i++) {
                if (i == 0) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(params);
                    imageView.setBackgroundResource(getDrawable(false));
                    ll_index.addView(imageView);
                } else if (i == count - 1) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getSize(true), getSize(true));
                    params.leftMargin = getMargin();
                    imageView.setLayoutParams(params);
                    imageView.setBackgroundResource(getDrawable(false));
                    ll_index.addView(imageView);
                } else {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = getMargin();
                    imageView.setLayoutParams(params);
                    imageView.setBackgroundResource(getDrawable(false));
                    ll_index.addView(imageView);
                }
            }

        } else {
            for (int i = 0; i < imageBeanList.size(); i++) {
                if (i == 0) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(params);
                    imageView.setBackgroundResource(getDrawable(false));
                    ll_index.addView(imageView);
                } else {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = getMargin();
                    imageView.setLayoutParams(params);
                    imageView.setBackgroundResource(getDrawable(false));
                    ll_index.addView(imageView);
                }
            }
        }
    }

    /**
     * 初始化当前下标
     *
     * @param position pager 当前下标
     */
    protected void processCurrentIndex(int position) {
        // Maps a page to a dot. Below six images the page number is the dot number. With six or
        // more, pages 0 to 4 light their own dot, the last page lights dot 5, and every page in
        // between shares dot 4; with 9 images, pages 5, 6 and 7 light dot 4 and page 8 lights dot
        // 5.
        int count = Math.min(imageBeanList.size(), MAX_NUMBER);
        if (count == MAX_NUMBER) {
            if (position <= 4) {
                showSelectedIndexView(position);
            } else if (position == imageBeanList.size() - 1) {
                showSelectedIndexView(5);
            } else {
                showSelectedIndexView(4);
            }
        } else {
            showSelectedIndexView(position);
        }
    }

    /**
     * 渲染下标点
     * @param position 选中的下标点位置
     */
    protected void showSelectedIndexView(int position) {
        View root = ll_index;
        if (root == null) {
            LogUtil.d(TAG, () -> "展示下标位置 ll_index is null return ");
            return;
        }
        if (!(root instanceof ViewGroup)) {
            LogUtil.d(TAG, () -> "展示下标位置 ll_index is not ViewGroup  return ");
            return;
        }
        ViewGroup viewGroup = (ViewGroup) root;
        int count = viewGroup.getChildCount();
        LogUtil.d(TAG, () -> "展示下标位置 position " + position + " count " + count);
        // Every child is repainted on each call, so the previously lit dot needs no separate
        // reset.
        for (int i = 0; i < count; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (i == position) {
                // Slot 5 exists only in the capped row; it grows to getSize(false) while selected
                // and goes back to getSize(true) otherwise, while other dots keep their size.
                if (position == 5) {
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    layoutParams.height = getSize(false);
                    layoutParams.width = getSize(false);
                    childAt.setLayoutParams(layoutParams);
                }
                childAt.setBackgroundResource(getDrawable(true));
            } else {
                if (i == 5) {
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    layoutParams.height = getSize(true);
                    layoutParams.width = getSize(true);
                    childAt.setLayoutParams(layoutParams);
                }
                childAt.setBackgroundResource(getDrawable(false));
            }
        }
    }

    /**
     * Called with true for the unselected size of the last capped dot and false for its selected
     * size.
     */
    protected abstract int getSize(boolean is);

    protected abstract int getMargin();

    public void showImage(ImageBean imageBean, ImageShowView imageShowView, int position) {
        // The page position goes to ImageManager and comes back in the callback; the captured
        // imageShowView still receives its bitmap after the user has moved on, but currentBitmap
        // is replaced only if that page is still current.
        ImageManager.getInstance(getContext()).getImage(imageBean.imgUrl, new ImageManager.BitmapIndexResultListener() {
            @Override
            public void onSuccess(Bitmap bitmap, int position) {
                LogUtil.d(TAG, () -> "加载图片成功 bitmap " + bitmap + " position " + position);
                aliyunLog("showImage", "加载图片成功 bitmap " + bitmap);
                // A null bitmap returns before loading_image is hidden, so that page keeps its
                // loading indicator.
                if (bitmap == null) {
                    return;
                }
                if (currentIndex == position) {
                    currentBitmap = bitmap;
                }
                if (imageShowView != null && imageShowView.touch_view != null) {
                    imageShowView.touch_view.setImageBitmap(bitmap);
                    imageShowView.loading_image.setVisibility(GONE);
                }
            }

            @Override
            public void onFail(Drawable errorDrawable) {
                // On failure only the loading indicator is hidden; no drawable is set on the page.
                if (imageShowView != null && imageShowView.loading_image != null) {
                    imageShowView.loading_image.setVisibility(GONE);
                }
                aliyunLog("showImage", "加载图片fail");
            }
        }, position);
    }

    /**
     * 旋转图片
     *
     * @param bm               需要旋转的图片
     * @param orientationDegree 旋转角度
     * @return 旋转后的图片
     */
    private static Bitmap rotateBitmap(Bitmap bm, int orientationDegree) {
        // Adding 360 turns -90 into 270; any angle other than 90, 180 or 270 after this step
        // returns the input bitmap itself.
        if (orientationDegree < 0) {
            orientationDegree = 360 + orientationDegree;
        }
        int iWidth = bm.getWidth();
        int iHeight = bm.getHeight();
        float translateX = 0F;
        float translateY = 0F;
        Matrix matrix = new Matrix();
        // The rotation pivots on the centre, which leaves the turned image offset; postTranslate
        // then replaces the matrix translation with translateX and translateY so the result starts
        // at the origin of the new bitmap, whose width and height are swapped for quarter turns.
        matrix.setRotate(orientationDegree, iWidth / 2f, iHeight / 2f);
        if (orientationDegree == 90) {
            translateX = iHeight;
            iHeight = bm.getWidth();
            iWidth = bm.getHeight();
        } else if (orientationDegree == 270) {
            // For 270 and a 200x100 bitmap the new bitmap is 100 wide and 200 tall with translateY
            // 200, so a point (x, y) maps to (y, 200 - x) and the picture fits exactly.
            iHeight = bm.getWidth();
            iWidth = bm.getHeight();
            translateY = iHeight;
        } else if (orientationDegree == 180) {
            translateX = iWidth;
            translateY = iHeight;
        } else {
            return bm;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        matrix.postTranslate(translateX - values[Matrix.MTRANS_X], translateY - values[Matrix.MTRANS_Y]);
        Bitmap newBm = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(newBm);
        canvas.drawBitmap(bm, matrix, paint);
        return newBm;
    }

    /**
     * 组装阿里云日志
     *
     * @param method  方法
     * @param content 上报内容
     */
    private void aliyunLog(String method, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = "ImageViewer";
        logModel.subModule = method;
        logModel.content = content;
    }

    // 解析数据
    private List<ImageBean> obtainConvertData(List<SubjectItem> list) {
        // Flattens questions into pages in order: an item with several URLs yields one bean per
        // URL labelled "1/n" to "n/n", one URL yields a bean with an empty label, and a null or
        // empty list yields nothing. Items with 2, 0 and 1 pictures give 3 pages.
        List<ImageBean> showViewData = new ArrayList<>();
        ImageBean imageBean;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getImgList() != null) {
                if (list.get(i).getImgList().size() > 1) {
                    for (int j = 0; j < list.get(i).getImgList().size(); j++) {
                        imageBean = new ImageBean();
                        imageBean.interactionId = list.get(i).getInteractionId();
                        imageBean.index = list.get(i).getIndex() + "";
                        imageBean.imgUrl = (String) list.get(i).getImgList().get(j);
                        imageBean.multiPicIndex = (j + 1) + "/" + list.get(i).getImgList().size();
                        showViewData.add(imageBean);
                    }

                } else if (list.get(i).getImgList().size() == 1) {
                    imageBean = new ImageBean();
                    imageBean.interactionId = list.get(i).getInteractionId();
                    imageBean.index = list.get(i).getIndex() + "";
                    imageBean.imgUrl = (String) list.get(i).getImgList().get(0);
                    imageBean.multiPicIndex = "";
                    showViewData.add(imageBean);
                }
            }
        }
        return showViewData;
    }

    /**
     * Returns the dot background resource: true for the selected dot, false for the others.
     */
    protected abstract int getDrawable(boolean is);
}
