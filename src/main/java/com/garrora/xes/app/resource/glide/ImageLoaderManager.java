/*
 * Wraps Glide so callers can load a url or a drawable resource into an ImageView, either plain or
 * transformed into a circle, a bordered circle or a rounded rectangle. Every load first passes
 * canLoad, which drops the request when the view is null or its Activity is finishing or
 * destroyed. Radii and border widths arrive in dp and are turned into pixels with the view's
 * density before the nested BitmapTransformations draw them. The instance holds no state, so
 * getInstance and the static display methods reach the same code.
 */
package com.garrora.xes.app.resource.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Loads images into ImageViews through Glide: plain, circular, circular with a border, rounded. */
public class ImageLoaderManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ImageLoaderManager instance;

    public static ImageLoaderManager getInstance() {
        // Checked once outside the lock to avoid locking on every call, and again inside it, so
        // two threads racing here build only one instance.
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    /** False when the view's activity is finishing or gone: Glide refuses such a context. */
    static boolean canLoad(ImageView view) {
        if (view == null) {
            return false;
        }
        Context c = view.getContext();
        // Only a context that is itself an Activity is checked; any other context passes.
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            return !a.isFinishing() && !a.isDestroyed();
        }
        return true;
    }

    /**
     * Glide.with(view) ties the request to the lifecycle of the view's screen, so the request is
     * dropped when that screen goes away.
     */
    private RequestBuilder<android.graphics.drawable.Drawable> request(ImageView view, Object model) {
        return Glide.with(view).load(model);
    }

    public void loadImage(String url, ImageView view) {
        if (!canLoad(view)) {
            return;
        }
        request(view, url).into(view);
    }

    public void loadImage(String url, int placeholder, ImageView view) {
        if (!canLoad(view)) {
            return;
        }
        // The same drawable is shown while loading and on failure.
        request(view, url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
    }

    /** The picture at url, with the placeholder while it loads and the error picture when it fails. */
    public static void display(Context context, String url, ImageView view, int placeholder, int error) {
        if (!canLoad(view)) {
            return;
        }
        Glide.with(view).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }

    /** The picture at url. */
    public static void display(Context context, String url, ImageView view) {
        getInstance().loadImage(url, view);
    }

    /** A local drawable resource. */
    public void display(Context context, int resId, ImageView view) {
        if (!canLoad(view)) {
            return;
        }
        Glide.with(view).load(resId).into(view);
    }

    public void loadCircleImage(String url, ImageView view) {
        if (!canLoad(view)) {
            return;
        }
        request(view, url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
    }

    public void loadCircleImage(String url, int placeholder, ImageView view) {
        if (!canLoad(view)) {
            return;
        }
        request(view, url).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(placeholder).error(placeholder)).into(view);
    }

    /** A circle with a border borderWidth dp wide of borderColor (no border when the width is 0). */
    public void loadCircleBorderTopImage(String url, int placeholder, ImageView view, float borderWidth, int borderColor) {
        if (!canLoad(view)) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        // The dp width becomes pixels here; for example, 2 dp at density 3 gives 6 px.
        request(view, url).apply(RequestOptions.bitmapTransform(new CircleBorder(borderWidth * density, borderColor))
                .placeholder(placeholder).error(placeholder)).into(view);
    }

    /** Corners rounded by radius dp. */
    public void loadRoundedCornersImages(String url, int placeholder, int radius, ImageView view) {
        loadRoundedCornersImages(url, placeholder, placeholder, radius, RoundedCornerType.ALL, view);
    }

    public void loadRoundedCornersImages(String url, int placeholder, int error, int radius, ImageView view) {
        loadRoundedCornersImages(url, placeholder, error, radius, RoundedCornerType.ALL, view);
    }

    public void loadRoundedCornersImages(String url, int placeholder, int radius, RoundedCornerType type, ImageView view) {
        loadRoundedCornersImages(url, placeholder, placeholder, radius, type, view);
    }

    /**
     * Every public rounded-corner overload ends here; the shorter ones pass the placeholder as the
     * error picture and ALL as the corner type.
     */
    private void loadRoundedCornersImages(String url, int placeholder, int error, int radius, RoundedCornerType type, ImageView view) {
        if (!canLoad(view)) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        // CenterCrop runs first, so the corners are rounded on the cropped picture the view will
        // actually show. The radius becomes pixels; for example, 8 dp at density 3 gives 24 px.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius * density, type));
        // A value of 0 means no placeholder or error picture is set.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        request(view, url).apply(options).into(view);
    }

    /** Crops to a circle and draws a ring of the given width and colour around it. */
    static class CircleBorder extends BitmapTransformation {
        private final float borderWidth;
        private final int borderColor;

        CircleBorder(float borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The circle's diameter is the shorter side of the source bitmap; the bitmap's own
            // size is used rather than outWidth or outHeight.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // These offsets centre the square on the picture. For example, 300x200 gives size 200,
            // dx 50 and dy 0, so the shader shifts 50 px left.
            float dx = (toTransform.getWidth() - size) / 2f;
            float dy = (toTransform.getHeight() - size) / 2f;
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.setTranslate(-dx, -dy);
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            float r = size / 2f;
            // The picture is drawn inside the ring; for example, size 200 and border 6 give a
            // radius of 94.
            canvas.drawCircle(r, r, r - borderWidth, paint);
            if (borderWidth > 0) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setColor(borderColor);
                border.setStrokeWidth(borderWidth);
                // A stroke is centred on its path, so radius r minus half the width puts it
                // between r minus the width and r. In the example that is 94 to 100, meeting both
                // the picture's edge and the bitmap's edge.
                canvas.drawCircle(r, r, r - borderWidth / 2f, border);
            }
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Glide keys cached results by this digest, so the width and colour are included;
            // without them, two different borders would share one cached bitmap.
            messageDigest.update(("CircleBorder" + borderWidth + "/" + borderColor).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // equals and hashCode use the same two fields as the cache key, so Glide treats equal
            // transformations as one.
            return o instanceof CircleBorder && ((CircleBorder) o).borderWidth == borderWidth && ((CircleBorder) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(borderWidth) * 31 + borderColor;
        }
    }

    /** Rounds the corners that type names by radius pixels. */
    static class RoundedCorners extends BitmapTransformation {
        private final float radius;
        private final RoundedCornerType type;

        RoundedCorners(float radius, RoundedCornerType type) {
            this.radius = radius;
            this.type = type;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the source size; only the corners change.
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Each side names two corners: TOP rounds top-left and top-right, LEFT rounds top-left
            // and bottom-left, and ALL rounds all four.
            boolean tl = type == RoundedCornerType.ALL || type == RoundedCornerType.TOP || type == RoundedCornerType.LEFT;
            boolean tr = type == RoundedCornerType.ALL || type == RoundedCornerType.TOP || type == RoundedCornerType.RIGHT;
            boolean br = type == RoundedCornerType.ALL || type == RoundedCornerType.BOTTOM || type == RoundedCornerType.RIGHT;
            boolean bl = type == RoundedCornerType.ALL || type == RoundedCornerType.BOTTOM || type == RoundedCornerType.LEFT;
            // addRoundRect takes an x and a y radius for each corner, clockwise from top-left; for
            // example, TOP with radius 24 gives 24,24,24,24,0,0,0,0.
            float[] radii = {tl ? radius : 0, tl ? radius : 0, tr ? radius : 0, tr ? radius : 0,
                    br ? radius : 0, br ? radius : 0, bl ? radius : 0, bl ? radius : 0};
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
            canvas.drawPath(path, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The type adds its enum name to the key, so the same radius on different corners is
            // cached separately.
            messageDigest.update(("RoundedCorners" + radius + type).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof RoundedCorners && ((RoundedCorners) o).radius == radius && ((RoundedCorners) o).type == type;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(radius) * 31 + type.hashCode();
        }
    }
}
