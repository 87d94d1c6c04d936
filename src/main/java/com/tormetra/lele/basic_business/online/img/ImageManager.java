/*
 * Wraps Glide and Picasso behind one application-wide instance. It loads images into ImageViews or
 * delivers decoded Bitmaps to callbacks, and it also decodes drawable resources at reduced size
 * with BitmapFactory. Callers get the shared instance from getInstance. The show methods build a
 * Glide or Picasso request with crop, corner or circle options and a placeholder. The get methods
 * report the Bitmap or the error Drawable through one of the two listener interfaces. The only
 * shared state is the stored Context and pendingTargets, which holds Picasso targets until their
 * load finishes.
 */
package com.tormetra.lele.basic_business.online.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class ImageManager {
    private static ImageManager instance ;
    /**
     * Holds the application context when the instance is built through getInstance. Most Glide and
     * Picasso requests go through it, so Glide ties them to the application lifecycle rather than
     * to a screen; showTopCornerImage and the BitmapFactory decodes use the view instead.
     */
    private Context context ;
    /**
     * Picasso keeps only a weak reference to a Target, so getBitmap parks each target here until
     * one of its callbacks removes it. Without this, the anonymous target could be
     * garbage-collected before the image arrives.
     */
    private final Set<Target> pendingTargets = new HashSet<>() ;
    /**
     * Works like BitmapResultListener but echoes back the position passed to getImage, so a caller
     * loading images for list items can tell which item a bitmap belongs to.
     */
    public interface BitmapIndexResultListener{
        void onSuccess(Bitmap bitmap, int position) ;

        void onFail(Drawable errorDrawable) ;
    }

    public interface BitmapResultListener{
        void onSuccess(Bitmap bitmap) ;

        void onFail(Drawable errorDrawable) ;
    }

    public  ImageManager(Context context) {
        this.context=context;
    }

    /**
     * Uses double-checked locking: the outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building one. Only the
     * first caller's context is kept, and getApplicationContext keeps the singleton from holding
     * on to an Activity.
     */
    public static ImageManager getInstance(Context context) {
        if (instance == null){
            synchronized (ImageManager.class){
                if (instance == null){
                    instance = new ImageManager(context.getApplicationContext()) ;
                }
            }
        }

        return instance;
    }

    /**
     * Loads url as a Bitmap and forwards the result or the error Drawable to listener. A null
     * listener is allowed and the load still runs.
     */
    public void getImage(String url , final BitmapResultListener listener) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady( Bitmap resource,  Transition<? super Bitmap> transition) {
                if (listener!=null){
                    listener.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed( Drawable errorDrawable) {
                if (listener!=null){
                    listener.onFail(errorDrawable);
                }
            }

            // There is nothing to release here: the target owns no view, and the bitmap has
            // already been handed to the listener.
            @Override
            public void onLoadCleared( Drawable placeholder) {

            }
        });
    }

    /**
     * position is captured by the anonymous target and returned unchanged in onSuccess; onFail
     * does not carry it.
     */
    public void getImage(String url , final BitmapIndexResultListener listener,final int position){
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource,Transition<? super Bitmap> transition) {
                if(listener!=null){
                    listener.onSuccess(resource,position);
                }
            }

            @Override
            public void onLoadFailed( Drawable errorDrawable) {
                if(listener!=null){
                    listener.onFail(errorDrawable);
                }
            }

            @Override
            public void onLoadCleared( Drawable placeholder) {

            }
        });
    }

    /**
     * placeholderId is set as both the placeholder and the error image. This target ignores
     * onLoadStarted, so the placeholder is never shown, but on failure onFail receives the
     * drawable built from placeholderId.
     */
    public void getImage(String url, int placeholderId, final BitmapResultListener listener){
        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(placeholderId)
                .error(placeholderId)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady( Bitmap resource,  Transition<? super Bitmap> transition) {
                        if (listener!=null){
                            listener.onSuccess(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed( Drawable errorDrawable) {
                        if (listener!=null){
                            listener.onFail(errorDrawable);
                        }
                    }

                    @Override
                    public void onLoadCleared( Drawable placeholder) {

                    }
                });
    }

    /**
     * 展示图片
     *
     * @param imageView
     * @param url
     */
    public void showImage(ImageView imageView, String url) {
        // A null, empty or whitespace-only url such as "  " loads nothing, so the view keeps
        // whatever image it already shows.
        if (url==null ||url.trim().length()<=0){

        }else {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 加载图片时尽量不改变原型图片的缩放比例
     *
     * @param imageView
     * @param url
     */
    public void showImageWithoutScaleType(ImageView imageView, String url) {
        // Without centerCrop, Glide picks its transformation from the ImageView's own scaleType.
        if (url==null ||url.trim().length()<=0){

        }else {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 加载图片时尽量不改变原型图片的缩放比例, 并添加RequestListener 对图片加载过程进行监听
     *
     * @param imageView
     * @param url
     */
    public void showImageWithoutScaleType(ImageView imageView, String url, RequestListener requestListener) {
        // requestListener sees success or failure before Glide sets the image. If its callback
        // returns true, Glide leaves the ImageView untouched.
        if (url==null ||url.trim().length()<=0){

        }else {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .listener(requestListener)
                    .into(imageView);
        }
    }

    /**
     * 展示图片 file
     *
     * @param imageView
     * @param file
     */
    public void showImage(ImageView imageView, File file) {
        // A null or missing file skips the load and leaves the view as it is. An existing file is
        // loaded with no crop or placeholder options.
        if (file != null && file.exists()) {
            Glide.with(context)
                    .load(file)
                    .into(imageView);
        }
    }

    /**
     * 展示图片(显示默认头像)
     *
     * @param imageView
     * @param url
     */
    public void showImagePlaceHolder(ImageView imageView, String url) {
        // An empty url sets the default head image directly. The same image serves as placeholder
        // and error image, so the view shows it while loading and after a failure.
        if (url==null ||url.trim().length()<=0){
            imageView.setImageResource(getDefaultHeadImage());
        }else {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(getDefaultHeadImage())
                    .error(getDefaultHeadImage())
                    .into(imageView);
        }
    }

    /**
     * 展示图片(显示默认图片),加载图片时尽量不改变原型图片的缩放比例
     *
     * @param imageView
     * @param url
     * @param placeHolder 默认图片 drawable id
     */
    public void showImageWithoutScaleType(ImageView imageView, String url, int placeHolder) {
        // Uses the same empty-url fallback as showImagePlaceHolder, but with the caller's drawable
        // and without forcing centerCrop.
        if (url==null ||url.trim().length()<=0){
            imageView.setImageResource(placeHolder);
        }else {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(imageView);
        }
    }

    /**
     * 展示图片(显示默认图片)
     *
     * @param imageView
     * @param url
     * @param placeHolder 默认图片 drawable id
     */
    public void showImage(ImageView imageView, String url, int placeHolder) {
        if (url==null ||url.trim().length()<=0){
            imageView.setImageResource(placeHolder);
        }else {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(imageView);
        }
    }

    /**
     * 函数说明：展示圆形图片(颜色+border)
     *
     * @param imageView
     * @param url
     * @param placeholder
     * @param withBorder  未使用
     */

    public void showImage(ImageView imageView, String url, int placeholder, boolean withBorder) {
        // The url is not checked here; for a null url, Glide shows the error drawable, which is
        // placeholder. Color.parseColor turns the hex string into the ARGB int passed with 2 to
        // GlideCircleBorderTransform.
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .transform(new GlideCircleBorderTransform(2, Color.parseColor("#ff0000")))
                .error(placeholder)
                .into(imageView);
    }

    /**
     * 显示圆角(只能圆显示规定的角度情况)图片
     *
     * @param imageView
     * @param url
     * @param cornor      圆角值
     * @param placeholder
     */
    public void showCornerImageWithPlaceHolder(ImageView imageView, String url, final int cornor, final int placeholder) {
        // CenterCrop comes before RoundedCorners, so the image is first cropped to the view's size
        // and the corners are rounded on the final bitmap. In the reverse order, the crop could
        // cut the rounded edges off. cornor is a radius in pixels.
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(cornor))
                .into(imageView);
    }

    /**
     * 函数说明：显示居中缩放图片
     *
     * @param imageView
     * @param url
     */

    public void showFiltCenterImage(ImageView imageView, String url) {
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio.
        // Nothing is cropped, but the view may show empty bands.
        if (url==null ||url.trim().length()<=0){

        }else {
            Glide.with(context)
                    .load(url)
                    .fitCenter()
                    .into(imageView);
        }
    }

    /**
     * 函数说明：显示圆形图片
     *
     * @param imageView
     * @param url
     */

    public void showCicleImage(ImageView imageView, String url) {
        if (url==null ||url.trim().length()<=0){

        }else {
            // CircleCrop crops to a centered square and masks it to a circle, so the result is
            // round whatever the source shape.
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .transform(new CircleCrop())
                    .into(imageView);
        }
    }

    /**
     * There is no url check, so a null url goes straight to Glide, which shows defaultRes as the
     * error image.
     */
    public void showCicleImage(ImageView imageView, String url,int defaultRes) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .error(defaultRes)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 函数说明：显示圆角图片
     *
     * @param imageView
     * @param url
     * @param cornor
     */

    public void showCornerImage(ImageView imageView, String url, final int cornor) {
        if (url==null ||url.trim().length()<=0){

        }else {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .transform(new CenterCrop(), new RoundedCorners(cornor))
                    .into(imageView);
        }
    }

    /**
     * 加载drawable id图片显示圆角
     *
     * @param imageView
     * @param icon      drawable id
     * @param cornor
     */
    public void showCornerImageByDrawable(ImageView imageView, int icon, final int cornor){
        // icon is a drawable resource id, which Glide decodes like any other source so the corner
        // transformation can be applied.
        Glide.with(context)
                .load(icon)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornor)))
                .into(imageView);
    }

    /**
     * defaultId only covers a failed load; an empty url still loads nothing and leaves the view
     * unchanged.
     */
    public void showCornerImage(ImageView imageView, String url, final int cornor,int defaultId) {
        if (url==null ||url.trim().length()<=0){
        }else {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(defaultId)
                    .transform(new CenterCrop(), new RoundedCorners(cornor))
                    .into(imageView);
        }
    }
    /**
     * 函数说明：显示圆角图片的上半部分
     *
     * @param imageView
     * @param url
     * @param cornor
     */
    public void showTopCornerImage(ImageView imageView, String url, int cornor) {
        // TextUtils.isEmpty does not trim, so unlike the trimmed checks above, a whitespace-only
        // string such as "  " goes on to Glide.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Uses the view's context rather than the stored application context, so Glide ties this
        // request to that context's lifecycle.
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .transform(new GlideCircleTopTransform(cornor))
                .into(imageView);
    }

    /**
     * 函数说明：显示drawable资源图片(居中裁剪)
     *
     * @param imageView
     * @param id
     */

    public void showImage(ImageView imageView, int id) {
        Glide.with(context)
                .load(id)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 函数说明：获取bitmap
     * @param url
     * @param listener
     */

    public void getBitmap(String url , final BitmapResultListener listener){
        // Each result callback removes the target from pendingTargets, which releases the strong
        // reference once Picasso is done with it.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                pendingTargets.remove(this);
                if(listener!=null){
                    listener.onSuccess(bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                pendingTargets.remove(this);
                if(listener!=null){
                    listener.onFail(errorDrawable);
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // The target must be in the set before into is called, because a memory-cached image can
        // be delivered synchronously inside into. Picasso calls back on the main thread.
        pendingTargets.add(target);
        Picasso.with(context).load(url).into(target);
    }

    /**
     * 函数说明：通过picasso加载图片
     * @param imageView
     * @param url
     */

    public void showImageByPicasso(ImageView imageView , String url){

        // Uses the same non-trimming check as showTopCornerImage.
        if(TextUtils.isEmpty(url)){
            return;
        }

        // NO_CACHE skips both reading from and writing to Picasso's memory cache, so each call
        // decodes again. RGB_565 halves per-pixel memory compared with ARGB_8888 but drops the
        // alpha channel.
        Picasso.with(context)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(getDefaultHeadImage())
                .error(getDefaultHeadImage())
                .config(Bitmap.Config.RGB_565)
                .into(imageView);
    }

    /**
     * 函数说明：压缩大图
     *
     * @param imageView
     */
    public void setCompressImageView(ImageView imageView, int bgId) {
        // Decodes synchronously on the calling thread. inSampleSize 2 keeps one pixel in four, so
        // a 1000x800 resource decodes to 500x400 before density scaling. With RGB_565 at 2 bytes
        // per pixel, that is 400,000 bytes instead of 3,200,000 at full size in ARGB_8888.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 2;
        imageView.setImageBitmap(BitmapFactory.decodeResource(
                imageView.getResources(),
                bgId, options));
    }

    /**
     * BitmapFactory treats a sampleSize below 1 as 1 and rounds other values down to a power of
     * two, so 3 acts like 2.
     */
    public void setCompressImageView(ImageView imageView, int bgId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        imageView.setImageBitmap(BitmapFactory.decodeResource(
                imageView.getResources(),
                bgId, options));
    }

    /**
     * No inPreferredConfig is set, so the decode uses the default ARGB_8888 at 4 bytes per pixel
     * and only sampleSize reduces memory. For example, sampleSize 4 on a 1000x800 resource gives
     * 250x200, or 200,000 bytes before density scaling.
     */
    public void setCompressSampleImageView(ImageView imageView, int bgId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(
                imageView.getResources(), bgId, options);
        LogUtil.d("ImageManager", "[setCompressSampleImageView] bitmap内存 == " + bitmap.getAllocationByteCount());
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 函数说明：压缩背景图
     *
     * @param bgImage
     * @param bgId
     */
    public void setCompressBackground(View bgImage, int bgId, int sampleSize) {
        // The bitmap is set as a background, so it stretches to the view's bounds instead of
        // following an ImageView scale type.
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;

        Bitmap superBgBitmap = BitmapFactory.decodeResource(bgImage.getResources(),
                bgId,
                options);
        LogUtil.d("ImageManager", "[setCompressBackground] superBgBitmap内存 == " + superBgBitmap.getAllocationByteCount());
        bgImage.setBackground(new BitmapDrawable(bgImage.getResources(),
                superBgBitmap));
    }

    /**
     * 函数说明：通过inSampleSize参数，控制图片bitmap的内存
     *
     * @param bgView
     * @param bgId
     */
    public void setBackgroundBySampleSize(View bgView, int bgId, int sampleSize) {
        // Works like setCompressBackground but keeps the default ARGB_8888 config, so only
        // sampleSize reduces memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap superBgBitmap = BitmapFactory.decodeResource(bgView.getResources(),
                bgId, options);
        LogUtil.d("ImageManager", "[setBackgroundBySampleSize] superBgBitmap内存 == " + superBgBitmap.getAllocationByteCount());
        bgView.setBackground(new BitmapDrawable(bgView.getResources(), superBgBitmap));
    }

    /**
     * Returns the single default image that showImagePlaceHolder and showImageByPicasso use as
     * both placeholder and error image.
     */
    private int getDefaultHeadImage(){
            return com.tormetra.lele.basic_business.R.drawable.lele_playback_seat_boy_def;
    }
}
