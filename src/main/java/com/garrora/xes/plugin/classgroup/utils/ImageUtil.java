/*
 * Bitmap helpers for the chat views. They load drawable resources as bitmaps, with placeholders
 * for loading and failure, and turn a decoded photo upright from its EXIF orientation. They also
 * compute thumbnail display sizes within a maximum box and render any drawable into a new bitmap.
 * Resource loading uses the context from NimHelper.getmContext().
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.garrora.xes.app.im.support.storeage.StorageType;
import com.garrora.xes.app.im.support.storeage.StorageUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;

import java.io.IOException;

/**
 * 图片处理工具类
 */
public class ImageUtil {

	/**
	 * 默认加载图片时,失败的图片
	 */
	public static Bitmap getDefaultBitmapWhenGetFail() {
		// Any exception while loading the placeholder leaves bitmap null, so callers must handle a
		// null result.
		Bitmap bitmap = null;
		try {
			bitmap = getBitmapImmutableCopy(NimHelper.getmContext().getResources(),
					R.drawable.classgroup_im_nim_imgdownload_failed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 默认加载图片时
	 */
	public static Bitmap getDefaultBitmapWhenLoad() {
		Bitmap bitmap = null;
		try {
			bitmap = getBitmapImmutableCopy(NimHelper.getmContext().getResources(), R.drawable.classgroup_bcm_loading);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Returns an immutable RGB_565 copy, so any alpha is dropped. If the drawable is not a
	 * BitmapDrawable, getBitmap yields null and the copy call throws. The wrappers in this class
	 * catch that and return null.
	 */
	public static Bitmap getBitmapImmutableCopy(Resources resources, int drawableId) {
		Bitmap bitmap = null;
		Drawable drawable = resources.getDrawable(drawableId);
		bitmap = getBitmap(drawable);
		return bitmap.copy(Bitmap.Config.RGB_565, false);
	}

	/**
	 * Only a BitmapDrawable yields a bitmap. Any other drawable gives null here, and
	 * createBitmapByDrawable is the path that renders those.
	 */
	public static Bitmap getBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}

		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		return null;
	}

	/**
	 * A null or empty filename, or a null bitmap, gives null. When the EXIF tag asks for rotation,
	 * a rotated copy is returned and the input bitmap is recycled, so the caller must not use the
	 * input afterwards. If the EXIF data cannot be read, the input is returned as is.
	 */
	public static Bitmap rotateBitmapInNeeded(String filename, Bitmap bitmap) {
		if (TextUtils.isEmpty(filename) || null == bitmap) {
			return null;
		}
		try {
			ExifInterface exif = new ExifInterface(filename);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			float rotate = getImageRotate(orientation);
			if (rotate != 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(rotate);
				Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
				if (null == bm) {
					return bitmap;
				}
				// The source is recycled only after the rotated bitmap exists, so a failed
				// createBitmap still leaves the caller with a usable original.
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
				return bm;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 描述:需要有效显示图片的区域的大小
	 */
	public static class ImageSize {
		/**
		 * Sizes are in the same units as the limits passed to getThumbnailDisplaySize.
		 */
		public int width = 0; // 显示的图片宽度
		public int height = 0; // 显示的图片高度

		public ImageSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	public static final float MAX_IMAGE_RATIO = 5.0f;

	/**
	 * 获取图片需要显示的区域
	 * 
	 * @param width
	 *            原始图片宽度
	 * @param height
	 *            原始图片高度
	 * @param maxWidth
	 *            最大显示宽度
	 * @param maxHeight
	 *            最大显示高度
	 */
	public static ImageSize getThumbnailDisplaySize(float width, float height, float maxWidth, float maxHeight) {
		// Without a known size, a square with maxHeight on each side is returned.
		if (width <= 0 || height <= 0) {
			int size = (int) maxHeight;
			return new ImageSize(size, size);
		}

		boolean toSmallSide = true; // 是否是取图片的短边来处理
		// From here on, width holds the short side and height the long side. toSmallSide records
		// whether the original was portrait, so the swap can be undone at the end.
		if (height < width) { // 保证width为短边,height为长边
			toSmallSide = false;
			float temp = height;
			height = width;
			width = temp;
		}

		int resutlWith = 0;
		int resultHeight = 0;
		// Example with max 400x200 and a 100x300 image: the short side 100 is below 200 and is
		// scaled to 200. The long side becomes 300*(200/100)=600, which is capped to 400. After
		// the portrait swap the result is 200x400.
		if (width < maxHeight) { // 短边<最大高时，按比例放大到短边=最大高，如果长边>最大宽，则把长边改为最大宽
			resultHeight = (int) maxHeight;
			resutlWith = (int) (height * (maxHeight / width));
			if (resutlWith > maxWidth) {
				resutlWith = (int) maxWidth;
			}
		} else { // 直接用实际宽高
			int fixWidth = (int) height;
			int fixHeight = (int) width;
			// Example with max 400x200 and a 300x1000 image: the long side 1000 becomes 400 and
			// the short side becomes 300*(400/1000)=120, which is raised to the 200 floor. After
			// the portrait swap the result is 200x400.
			if (height > maxWidth) { // 长边>最大宽，则按比例缩放短边
				fixHeight = (int) (width * (maxWidth / height));
				if (fixHeight < maxHeight) {
					fixHeight = (int) maxHeight;
				}
				fixWidth = (int) maxWidth;
			}
			resutlWith = fixWidth;
			resultHeight = fixHeight;
		}

		// Before this swap, resutlWith holds the long side. For a portrait original, the long side
		// is moved back to the height.
		if (toSmallSide) { // 原图高为长边,则宽取短边,高取长边
			int temp = resultHeight;
			resultHeight = resutlWith;
			resutlWith = temp;
		}

		return new ImageSize(resutlWith, resultHeight);

	}

	/**
	 * 获取临时文件路径
	 */
	private static String getTempFilePath(String ext) {
		// Builds a file name with a random id and the given extension, for example
		// "temp_image_<id>.png". It is then placed under the temp storage directory.
		String file = "temp_image_" + StringUtil.get36UUID() + "." + ext;
		return StorageUtil.getWritePath(NimHelper.getmContext(), file, StorageType.TYPE_TEMP);
	}

	public static Bitmap getBitmapFromDrawableRes(int resId) {
		Bitmap bitmap = null;
		try {
			bitmap = getBitmapImmutableCopy(NimHelper.getmContext().getResources(), resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Matches the extension text anywhere in the lowercased path, not only at the end. For
	 * example, "/jpg_dir/a.txt" returns true. A null path throws a NullPointerException.
	 */
	public static boolean isPictureFile(String path){
		String pathStr = path.toLowerCase();
		return pathStr.contains("jpg") || pathStr.contains("jpeg") || pathStr.toLowerCase().contains("png")
				|| pathStr.toLowerCase().contains("bmp") || pathStr.toLowerCase().contains("gif");
	}

	public static Bitmap createBitmapByDrawable(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable == null) {
			return bitmap;
		}

		// ARGB_8888 is used whenever the drawable is not fully opaque, so transparency survives.
		// Opaque drawables use the smaller RGB_565.
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;

		// Bitmap.createBitmap throws for a width or height that is not positive, so a drawable
		// with no intrinsic size (reported as -1) cannot be rendered here.
		bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);

		Canvas canvas = new Canvas(bitmap);
		// Bounds are set before drawing so the drawable fills the whole bitmap rather than keeping
		// earlier bounds.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Only the three plain rotation tags give a nonzero angle. Mirrored and transposed
	 * orientations, like unknown values, fall through to 0.
	 */
	public static float getImageRotate(int orientation) {
		float rotate = 0;
		switch (orientation) {
		case ExifInterface.ORIENTATION_NORMAL:
		default:
			rotate = 0;
			break;
		case ExifInterface.ORIENTATION_ROTATE_90:
			rotate = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			rotate = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			rotate = 270;
			break;

		}
		return rotate;
	}
}
