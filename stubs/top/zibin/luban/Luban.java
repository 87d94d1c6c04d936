// Stand-in for Luban (top.zibin.luban), the image compressor no registry serves: images at or under
// the ignoreBy size (KB) come back as they are; larger ones are re-encoded as JPEG into the target dir. launch()
// compresses the loaded files on a worker thread and tells the compress listener on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context mContext;
    private String mTargetDir;
    private int mIgnoreKb = 100;
    private final List<File> mFiles = new ArrayList<>();
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        mIgnoreKb = sizeKb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /** Compresses each loaded file in the background: onStart, then onSuccess with its result or onError. */
    public void launch() {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        for (File file : mFiles) {
            if (mListener != null) {
                main.post(mListener::onStart);
            }
            new Thread(() -> {
                try {
                    File out = compress(file);
                    if (mListener != null) {
                        main.post(() -> mListener.onSuccess(out));
                    }
                } catch (IOException | RuntimeException e) {
                    if (mListener != null) {
                        main.post(() -> mListener.onError(e));
                    }
                }
            }, "Luban").start();
        }
    }

    public Luban load(File file) {
        mFiles.add(file);
        return this;
    }

    public <T> Luban load(List<T> list) {
        for (T item : list) {
            if (item instanceof File) {
                mFiles.add((File) item);
            } else if (item instanceof String) {
                mFiles.add(new File((String) item));
            }
        }
        return this;
    }

    /** Compresses the file loaded from {@code path}. */
    public File get(String path) throws IOException {
        for (File file : mFiles) {
            if (file.getAbsolutePath().equals(new File(path).getAbsolutePath())) {
                return compress(file);
            }
        }
        return compress(new File(path));
    }

    public List<File> get() throws IOException {
        List<File> result = new ArrayList<>();
        for (File file : mFiles) {
            result.add(compress(file));
        }
        return result;
    }

    private File compress(File file) throws IOException {
        if (file.length() <= mIgnoreKb * 1024L) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
