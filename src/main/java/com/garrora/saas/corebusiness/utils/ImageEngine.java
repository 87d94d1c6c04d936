/*
 * Compresses a list of image files to JPEG on a background thread pool and reports each result
 * through a Handler bound to the thread that built the engine. The builder collects paths, a
 * target size in KB and a listener; build() creates the engine, whose constructor starts work at
 * once. Each file is downsampled by a sample size chosen from its dimensions, then re-encoded at
 * quality 60 into a new uniquely named file under the external cache dir. With a target of 200 KB
 * or more, the output is compressed again until it fits or stops shrinking.
 */
package com.garrora.saas.corebusiness.utils;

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

/**
 * 图片压缩工具
 */
public class ImageEngine implements Handler.Callback {
    /**
     * Subfolder of the external cache dir used when no target directory is set; build() always
     * passes none, so outputs normally land here.
     */
    private static final String DEFAULT_DISK_CACHE_DIR = "xes_cache_img";
    /**
     * Threshold in KB: targets below it are raised to it and switch off repeated compression.
     */
    public static final int DEFAULT_IMG_SIZE = 200;
    /**
     * compress success
     */
    private static final int            MSG_COMPRESS_SUCCESS = 0;
    /**
     * start compress
     */
    private static final int            MSG_COMPRESS_START   = 1;
    /**
     * compress error
     */
    private static final int            MSG_COMPRESS_ERROR   = 2;
    /**
     * Extension of every output file, since output is always JPEG-encoded; also the fallback
     * suffix in extSuffix.
     */
    private static final String         JPG                  = ".jpg";

    /**
     * 原始文件集合
     */
    List<String>         mFilePathList;
    Context         mContext;
    /**
     * 压缩文件保存路径
     */
    String          mTargetDir;
    /** 回调 */
    PicCompressListener mPicCompressListener;
    /**
     * 控制消息
     */
    Handler mHandler;
    /** 循环压缩 */
    private boolean isNeedLoopCompress;
    /** 压缩图片的大小 */
    private int mMaxPicSize = 0;


    /**
     * 通过JPEG图像的前三个字节判断是否是jpg格式图片
     */
    private final byte[] JPEG_SIGNATURE = new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff};

    /**
     * Private, so engines come only from the builder. Construction itself starts compression, so
     * the listener must be set before build().
     */
    private ImageEngine(Context context, List<String> content, PicCompressListener listener, String targetDir,
        int compressPicSize) {

        mContext = context;
        mFilePathList = content;
        mPicCompressListener = listener;
        // Handler(this) binds to the constructing thread's Looper, so build() must run on a thread
        // that has one, and all callbacks arrive on that thread.
        mHandler = new Handler(this);
        mTargetDir = targetDir;

        // Below 200 KB the engine compresses once; mMaxPicSize only feeds the loop. From 200 up it
        // re-compresses until the size is at most the target or stops shrinking.
        if (compressPicSize < DEFAULT_IMG_SIZE) {
            // Example: a target of 150 becomes 200 with a single pass, while a target of 300 stays
            // 300 and enables the loop.
            mMaxPicSize = DEFAULT_IMG_SIZE;
            // 不需要循环压缩
            isNeedLoopCompress = false;
        } else {
            mMaxPicSize = compressPicSize;
            isNeedLoopCompress = true;
        }

        start();
    }

    /**
     * Submits one task per path to a new cached pool and removes each path from the list as it
     * goes. Results arrive in completion order, not input order, with exactly one success or error
     * message per path.
     */
    void start() {
        Iterator<String> iterator = mFilePathList.iterator();
        ExecutorService mThreadPool = Executors.newCachedThreadPool();
        while (iterator.hasNext()) {
            String path = iterator.next();

            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The first pass always runs, whatever the size of the input file.
                        File result = compress(mContext, path);
                        // 判断是否需要循环压缩，是否压缩至需要的大小
                        long lastSize = ImageEngine.getFileSize(result);
                        // toFileSize gives KB for lengths of 1024 bytes or more. Example: with a
                        // target of 300, a 450 KB first output is compressed again from that
                        // output file; if the next pass gives 280 KB, the loop ends.
                        while (isNeedLoopCompress && ImageEngine.toFileSize(lastSize) > mMaxPicSize) {
                            result = compress(mContext, result.getPath());
                            long newSize = ImageEngine.getFileSize(result);
                            // Stops as soon as a pass no longer reduces the byte size, so the loop
                            // cannot run forever.
                            if (newSize >= lastSize) {
                                break;
                            }
                            lastSize = newSize;
                        }
                        // Only the last file is sent to the listener; files from earlier passes
                        // remain in the cache directory.
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_SUCCESS, result));
                    } catch (Exception e) {
                        // Any failure for this path, such as an unreadable file or a decode that
                        // yields no bitmap, becomes an error callback while other paths continue.
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_COMPRESS_ERROR, e));
                    }
                }
            });

            // Removing through the iterator empties the list the builder handed over, so it ends
            // empty after start().
            iterator.remove();
        }
    }

    /**
     * Two decimals are produced through a US-locale pattern so the result parses back whatever the
     * device locale. Example: 2048 gives 2.0, 1536 gives 1.5, 1000 gives 1000.0 unchanged, and 0
     * gives 0.
     */
    public static double toFileSize(long length) {
        DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double size = 0.0d;

        if (length == 0) {
            return 0;
        } else if (length < 1024) {
            size = Double.parseDouble(format.format((double) length));
        } else {
            size = Double.parseDouble(format.format((double) length / (double) 1024));
        }

        return size;
    }

    /**
     * Size comes from FileInputStream.available(), which for a local file is its length in bytes;
     * a missing file is logged and gives 0.
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0L;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            Log.e("文件大小判断", "文件不存在!");
        }
        return size;
    }

    /**
     * Runs on the Handler's thread. Without a listener the message is dropped, and each case casts
     * msg.obj to the type posted by start().
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (mPicCompressListener != null) {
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
        return false;
    }

    /**
     * 压缩单个文件
     */
    private File compress(Context context, String path) throws IOException {
        // Every call writes to a fresh file, so each loop pass reads one file and writes another.
        File outfile = getImageCacheFile(context, JPG);
        return new Engine(path, outfile).compress();
    }

    /**
     * 获取压缩保存的目标文件
     */
    private File getImageCacheFile(Context context, String suffix) {
        // 默认保存到cache dir
        if (TextUtils.isEmpty(mTargetDir)) {
            // The default directory is computed on first use and stored in mTargetDir for later
            // calls.
            mTargetDir = getImageCacheDir(context, DEFAULT_DISK_CACHE_DIR).getAbsolutePath();
        }

        // Name is the current millisecond time followed by a random number from 0 to 999. Example:
        // time 123456 and random 42 give 12345642.jpg.
        String cacheBuilder = mTargetDir + "/" +System.currentTimeMillis() +(int)(Math.random()*1000)+
            (TextUtils.isEmpty(suffix) ? JPG : suffix);

        return new File(cacheBuilder);
    }


    /**
     * Creates the folder under the external cache dir if needed. It returns null when there is no
     * external cache dir or when the path exists but is not a directory.
     */
    private static File getImageCacheDir(Context context, String cacheName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            File result = new File(cacheDir, cacheName);
            // mkdirs returns false when the folder already exists, so the existence and directory
            // checks keep that case a success.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                // File wasn't able to create a directory, or the result exists but not a directory
                return null;
            }
            return result;
        }
        return null;

    }

    /**
     * Swallows close errors so a finally block cannot replace the exception from the decode it
     * wraps.
     */
    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 判断后缀
     */
    String extSuffix(String filePath) {
        // Decodes only the header and turns the MIME type into an extension, for example image/png
        // into .png.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            FileInputStream in = new FileInputStream(filePath);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }

            // An undecodable file leaves outMimeType null; the resulting exception is caught and
            // .jpg is returned.
            return options.outMimeType.replace("image/", ".");
        } catch (Exception e) {
            return JPG;
        }
    }

    /**
     * maxSize is in KB, and shifting left by 10 multiplies by 1024. Example: 200 gives true only
     * for an existing file over 204800 bytes, while 0 or less always gives true.
     */
    public static boolean needCompress(int maxSize, String filePath) {
        boolean defaultResult = true;
        if (maxSize > 0) {
            File file = new File(filePath);
            defaultResult = file.exists() && file.length() > (maxSize << 10);
        }
        return defaultResult;
    }

    /**
     * Called on the Handler's thread once per input path, with either the final file or the
     * failure.
     */
    public interface PicCompressListener {
        void onSuccess(File file);
        void onError(Throwable e);
    }



    /**
     * Collects the inputs for one engine. Paths accumulate across filePath calls, and a path added
     * twice is compressed twice.
     */
    public static class ImageEngineBulder {
        /** 压缩图片的大小 */
        int mMaxPicSize = 0;
        Context         context;
        List<String> filePathList;
        PicCompressListener picCompressListener;
        ImageEngineBulder(Context context) {
            this.context = context;
            this.filePathList=  new ArrayList<>();
        }

        public static ImageEngineBulder with(Context context) {
            return new ImageEngineBulder(context);
        }

        public ImageEngineBulder filePath(String filePath) {
            filePathList.add(filePath);
            return this;
        }

        public ImageEngineBulder filePath(List<String> pathList) {
            this.filePathList.addAll(pathList);
            return this;
        }

        /**
         * 可不设置 也可 设置
         * 不设置或小于200 按200kb压缩一次 调用返回File
         * 设置 循环压缩直到文件 压缩到指定大小kb 调用返回File 使用方法同上
         */
        public ImageEngineBulder picTargetSize(int maxSize) {
            this.mMaxPicSize = maxSize;
            return this;
        }

        public ImageEngineBulder setProgressListener(PicCompressListener picCompressListener) {
            this.picCompressListener = picCompressListener;
            return this;
        }

        /**
         * Starts compression immediately and hands over the builder's own list, which start() then
         * empties.
         */
        public ImageEngine build() {
            return new ImageEngine(context, filePathList, picCompressListener, null,mMaxPicSize);
        }

    }

    /**
     * Compresses one source file into one output file. The source dimensions are read up front, at
     * construction, to choose the sample size.
     */
    public static class Engine {
        String mFilePath;
        /** out */
        File   mTagImg;
        int srcWidth;
        int srcHeight;

        public Engine(String srcImg, File outImg) {
            this.mFilePath = srcImg;
            this.mTagImg = outImg;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            // A missing source leaves width and height at 0; compress then fails when it tries to
            // open the file.
            try {
                FileInputStream in = new FileInputStream(mFilePath);
                try {
                    BitmapFactory.decodeStream(in, null, options);
                } finally {
                    closeQuietly(in);
                }
                this.srcWidth = options.outWidth;
                this.srcHeight = options.outHeight;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * Decodes the whole image downsampled by computeSize and encodes it as JPEG at quality 60
         * in memory. The bytes are then written to mTagImg, so the output is JPEG whatever the
         * source format.
         */
        File compress() throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = computeSize();
            FileInputStream in = new FileInputStream(mFilePath);
            Bitmap tagBitmap;
            try {
                // decodeStream returns null for data it cannot decode, and the following calls
                // then throw; start() reports that as an error callback.
                tagBitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            tagBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            // Frees the pixel memory once encoding is done; the bitmap is not used afterwards.
            tagBitmap.recycle();
            FileOutputStream fos = new FileOutputStream(mTagImg);
            try {
                fos.write(stream.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            stream.close();
            return mTagImg;
        }

        /**
         * 求出最合适的采样率
         */
        private int computeSize() {
            // Odd dimensions are rounded up to even before the ratio is taken, for example 1079
            // becomes 1080.
            srcWidth = (srcWidth % 2) == 1 ? srcWidth + 1 : srcWidth;
            srcHeight = (srcHeight % 2) == 1 ? srcHeight + 1 : srcHeight;

            int longSide = Math.max(srcWidth, srcHeight);
            int shortSide = Math.min(srcWidth, srcHeight);

            // scale is the short side over the long side, so for real dimensions it lies in (0,
            // 1].
            float scale = ((float) shortSide / longSide);
            // Square to 16:9 images use long-side thresholds. Example: 3024x4032 has scale 0.75
            // and long side 4032, giving a sample size of 2. A 1080x1920 image has scale exactly
            // 0.5625 and falls to the next branch, giving 1920/1280 = 1.
            if (scale <= 1 && scale > 0.5625) {
                if (longSide < 1664) {
                    return 1;
                } else if (longSide < 4990) {
                    return 2;
                } else if (longSide > 4990 && longSide < 10240) {
                    return 4;
                } else {
                    // From 10240 px up, one step per 1280 px of the long side, for example 12800
                    // gives 10.
                    return longSide / 1280 == 0 ? 1 : longSide / 1280;
                }
            } else if (scale <= 0.5625 && scale > 0.5) {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            } else {
                // Images wider than 2:1 are sampled by their short side, since
                // longSide/(1280/scale) equals shortSide/1280 rounded up. Example: 3000x9000 gives
                // ceil(2.34) = 3.
                return (int) Math.ceil(longSide / (1280.0 / scale));
            }
        }

    }




}
