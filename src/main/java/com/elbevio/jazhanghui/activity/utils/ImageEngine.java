/*
 * Compresses a list of image files to JPEG on background threads and hands each result back on the
 * thread that built the engine. The builder collects paths, an optional target size in KB and a
 * listener. build() creates the engine, and the constructor starts the work at once. For each
 * path, Engine decodes the image with a sample size chosen from its dimensions and writes it to a
 * new file in the cache directory. When the target is 200 KB or more, the output is compressed
 * again until it fits or stops shrinking. Results come back as Handler messages and become
 * onSuccess or onError calls, one per file.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageEngine implements Handler.Callback {

    Context mContext;
    List<String> mFilePathList;

    public final static int DEFAULT_IMG_SIZE=200; //最小压缩大小

    private final static int MSG_COMPRESS_START = 1;
    private final static int MSG_COMPRESS_SUCCESS = 0;
    private final static int MSG_COMPRESS_ERROR = 2;
    private boolean isNeedLoopCompress;
    private int mMaxPicSize=0;
    private final byte[] JPEG_SIGNATURE = new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
    private static final String JPG = ".jpg";
    PicCompressListener mPicCompressListener;
    Handler mHandler;
    String mTargetDir;
    private static final String DEFAULT_DISK_CACHE_DIR = "xes_cache_img";

    private ImageEngine(Context mContext, List<String> path , PicCompressListener onImgCompreListener, String mTargetDir, int mPicSize) {
        this.mContext = mContext;
        this.mFilePathList = path;
        this.mPicCompressListener = onImgCompreListener;
        // The Handler binds to the constructing thread's Looper, so the engine must be built on a
        // thread that has one, and listener calls run there.
        this.mHandler = new Handler(this);
        this.mTargetDir=mTargetDir;
        // A target under 200, including the builder default of 0, compresses once. A target of 200
        // or more repeats until the size is at most the target or stops shrinking.
        if (mPicSize<DEFAULT_IMG_SIZE){
            mMaxPicSize=DEFAULT_IMG_SIZE;
            isNeedLoopCompress=false;
        }else {
            mMaxPicSize=mPicSize;
            isNeedLoopCompress=true;
        }

        start();
    }

    /**
     * Each path is its own task on a cached pool, so onSuccess and onError calls for different
     * files may arrive in any order.
     */
    void start() {
        Iterator<String> iterator = mFilePathList.iterator();
        ExecutorService executors = Executors.newCachedThreadPool();
        while (iterator.hasNext()) {
            final String path = iterator.next();
            executors.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        File outFile = compress(mContext,path);
                        // Each pass re-encodes the previous output: with a target of 300, a 350 KB
                        // result is compressed again. If a pass is no smaller than the one before,
                        // the loop stops, which ends it for an image that no longer shrinks.
                        if (isNeedLoopCompress){
                            long lastSize = getFileSize(outFile);
                            while (toFileSize(lastSize)>mMaxPicSize){
                                outFile= compress(mContext,outFile.getPath());
                                long newSize = getFileSize(outFile);
                                if (newSize >= lastSize) break;
                                lastSize = newSize;
                            }
                        }
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_SUCCESS, outFile));
                    } catch (Exception e) {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_ERROR, e));
                    }
                }
            });
            // Removing each path after it is scheduled empties the list passed in, which is the
            // builder's own list.
            iterator.remove();
        }
    }

    /**
     * Lengths of 1024 bytes or more come back as KB rounded to two places, so 358400 gives 350.0.
     * Lengths under 1024 come back as the raw byte count, so 500 gives 500.0, and zero gives 0. US
     * symbols keep the decimal point a dot so parseDouble can read the formatted text.
     */
    public static double toFileSize(long length2) {
        double length3 = 0.00000;
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (length2 == 0) {
            return length3;
        } else if (length2 < 1024) {
            return Double.parseDouble(df.format((double) length2));
        } else {
            return Double.parseDouble(df.format(length2 / 1024.0));
        }
    }

    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                // On a freshly opened file stream available() gives the remaining length, which is
                // the file size here; a missing file yields 0.
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            Log.e("文件大小判断", "文件不存在!");
        }
        return size;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Without a listener messages are dropped; returning false in every case lets the
        // Handler's own handleMessage run as well.
        if (mPicCompressListener == null) return false;
        switch (msg.what) {
            case MSG_COMPRESS_SUCCESS:
                mPicCompressListener.onSuccess((File) msg.obj);
                break;
            case MSG_COMPRESS_ERROR:
                mPicCompressListener.onError((Throwable) msg.obj);
                break;
        }
        return false;
    }

    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private File compress(Context context, String filePath) throws IOException {
        File result = getImageCacheFile(context, JPG);
        File outFile = new Engine(filePath, result).compress();

        return outFile;
    }

    private File getImageCacheFile(Context context, String suffix) {
        // The builder always passes null for the directory, so the first call fills in the
        // external cache folder and later calls reuse it.
        if (TextUtils.isEmpty(mTargetDir)) {
            mTargetDir = getImageCacheDir(context, "xes_cache_img").getAbsolutePath();
        }

        // The name is current millis plus a random 0–999 plus the suffix, such as
        // "<millis>417.jpg".
        String cacheBuilder = mTargetDir +
                "/" +
                System.currentTimeMillis() +
                ((int) (Math.random() * 1000)) +
                (TextUtils.isEmpty(suffix) ? ".jpg" : suffix);

        return new File(cacheBuilder);
    }

    private static File getImageCacheDir(Context context, String cacheName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            File result = new File(cacheDir, cacheName);
            // mkdirs returns false when the folder already exists, so null is returned only when
            // no usable directory is there; it is also returned when there is no external cache.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                return null;
            }
            return result;
        }
        return null;
    }

    String extSuffix(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(path);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }
            // An outMimeType such as "image/png" becomes ".png"; any exception, including a file
            // that cannot be decoded, falls back to ".jpg".
            return options.outMimeType.replace("image/", ".");
        } catch (Exception e) {
            return JPG;
        }
    }

    public static boolean needCompress(final int maxSizeKb, final String srcPath) {
        if (maxSizeKb <= 0) return true;
        File srcFile = new File(srcPath);
        // The limit is in KB, shifted by 10 into bytes, so 200 means more than 204800 bytes; a
        // limit of 0 or less always asks for compression, and a missing file never does.
        return srcFile.exists() && srcFile.length() > (maxSizeKb << 10);
    }


    public interface PicCompressListener {
        /**
         * 压缩失败
         * @param throwable
         */
        void onError(Throwable throwable);

        /**
         * 压缩成功
         * @param file
         */
        void onSuccess(File file);
    }

    public static class ImageEngineBulder {
        Context context;
        List<String> filePathList;
        /**
         * This is the target in KB; left at 0, it makes the engine compress each file only once.
         */
        int mMaxPicSize=0;
        PicCompressListener picCompressListener;
        ImageEngineBulder(Context context) {
            this.context = context;
            filePathList = new ArrayList<>();
        }

        public static ImageEngineBulder with(Context context) {
            return new ImageEngineBulder(context);
        }

        public ImageEngineBulder filePath(String filePath) {
            filePathList.add(filePath);
            return this;
        }

        public ImageEngineBulder filePath(List<String> list) {
            filePathList.addAll(list);
            return this;
        }

        public ImageEngineBulder picTargetSize(int size) {
            mMaxPicSize=size;
            return this;
        }

        public ImageEngineBulder setProgressListener(PicCompressListener progressListener) {

            picCompressListener = progressListener;
            return this;
        }

        public ImageEngine build() {
            // Passing null as the directory makes the engine use the xes_cache_img folder under
            // the external cache.
            return new ImageEngine(context, filePathList, picCompressListener,null,mMaxPicSize);
        }
    }

    public static class Engine{
        int srcWidth;
        int srcHeight;
        String mFilePath;
        File mTagImg;
        public Engine(String mFilePath,File img){
            this.mFilePath=mFilePath;
            mTagImg=img;
            // Only the bounds are read here, so no pixels are decoded; if the file is missing, the
            // width and height stay 0.
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inJustDecodeBounds=true;
            //压缩比例
            options.inSampleSize=1;
            try {
                FileInputStream in=new FileInputStream(mFilePath);
                try {
                    BitmapFactory.decodeStream(in,null,options);
                } finally {
                    closeQuietly(in);
                }
                srcWidth=options.outWidth;
                srcHeight=options.outHeight;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        File compress() throws IOException {
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inSampleSize=computeSize();
            FileInputStream in=new FileInputStream(mFilePath);
            Bitmap tagBitmap;
            try {
                // The sample size divides each side, so 2 yields about a quarter of the pixels
                // before JPEG encoding.
                tagBitmap=BitmapFactory.decodeStream(in,null,options);
            } finally {
                closeQuietly(in);
            }
            ByteArrayOutputStream stream=new ByteArrayOutputStream();
            // Output is always JPEG at quality 60, matching the file's .jpg name.
            tagBitmap.compress(Bitmap.CompressFormat.JPEG,60,stream);
            tagBitmap.recycle();
            FileOutputStream fos=new FileOutputStream(mTagImg);
            try {
                fos.write(stream.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            stream.close();

            return mTagImg;
        }

        private int computeSize(){
            // Odd sides are rounded up to even before the ratio is taken.
            srcWidth=srcWidth%2==1?srcWidth+1:srcWidth;
            srcHeight=srcHeight%2==1?srcHeight+1:srcHeight;

            int longSide=Math.max(srcWidth,srcHeight);
            int shortSide=Math.min(srcWidth,srcHeight);

            float scale=((float)shortSide/longSide);
            // For near-square images (short/long above 0.5625) the long side decides: 3000x4000
            // has ratio 0.75 and long side 4000, which is under 4990, giving 2, while 1200x1600
            // gives 1.
            if (scale<=1&&scale>0.5625){
                if (longSide<1664){
                    return  1;
                }else if (longSide<4990){
                    return 2;
                }else if (longSide>4990&&longSide<10240){
                    return 4;
                }else {
                    return longSide/1280==0?1:longSide/1280;
                }
            }else if (scale<=0.5625&&scale>0.5){
                // Ratios above 0.5 up to 0.5625, such as 1080x1920, use long side divided by 1280,
                // here 1, and never go below 1.
                return longSide/1280==0?1:longSide/1280;
            }else {
                // Narrower images divide the long side by 1280/ratio: 1000x3000 has a ratio of
                // about 0.333, so ceil(3000 / 3840) gives 1.
                return (int)Math.ceil(longSide/(1280.0/scale));
            }
        }
    }
}
