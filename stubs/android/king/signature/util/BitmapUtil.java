// Stand-in for the handwriting-signature library's picture helpers (android.king.signature, not served by any
// registry): only the members this tree calls.
package android.king.signature.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /** The picture scaled to fit in maxWidth x maxHeight, keeping its proportions (never enlarged). */
    public static Bitmap zoomImg(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** A copy of the picture over the colour (its transparent parts take the colour). */
    public static Bitmap drawBgToBitmap(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }

    /** Writes the picture ("JPG" as JPEG, anything else as PNG) to the app's cache; its path, or null on failure. */
    public static String saveImage(Context context, Bitmap bitmap, int quality, String format) {
        boolean jpg = "JPG".equalsIgnoreCase(format);
        File dir = new File(context.getCacheDir(), "signature");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "sign_" + System.currentTimeMillis() + (jpg ? ".jpg" : ".png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(jpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
