package com.evrirex.jiuzhang.modules.camera.utils;

import app.util.CameraUtils;
import app.core.image.jpeg.exif.reader.ByteReader;
import app.log.tt.TtLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

public class PhotoSearchUtil {

    /**
     * Static and shared by every call; while true, each step logs the milliseconds elapsed since
     * the start of the mapping step.
     */
    private static boolean isDebug = true;
    private static final String TAG = "PhotoSearchUtil";
    /**
     * Returns the factor that brings an already sampled bitmap down to target, using the same two
     * cases as getFullSimpleSize: the longer side to 1080, or for images at least twice as tall as
     * wide, the width to 720. Zero means no scaling, and callers apply only values strictly
     * between 0 and 1.
     */
    public static float getFullScale(int width, int height) {
        float scale = 0;
        float E;
        // Integer division truncates the ratio: 1000x1999 gives 1 and takes this branch, while
        // 1000x2000 gives 2 and takes the tall branch. Example: 1500x1125 yields 1080/1500 = 0.72.
        if (height / width < 2) {
            E = Math.max(width, height);
            scale = 1080 / E;
        } else {
            // A tall image already no wider than 720 returns 0 and is left alone; a 1000x3000 one
            // gets 720/1000 = 0.72.
            if (width <= 720) {
                scale = 0;
            } else {
                E = width;
                scale = 720 / E;
            }
        }

        if (isDebug) {
            Log.d("xes", "getFullScale:" + scale);
        }
        return scale;
    }


    /**
     * 读取图片，压缩并按 EXIF 方向旋转
     *
     * @param context  上下文
     * @param filePath 图片的文件名
     * @return 图片及其尺寸信息
     */
    public static Observable<Pair<Bitmap, PsResult>> getBitmapFromUri(final Context context,
                                                                      String filePath) {

        // The emitted value is the same filePath that handlePathToUri captures; the map steps run
        // only on subscription, and an exception thrown in either reaches the subscriber as an
        // error.
        return Observable.just(filePath).map(handlePathToUri(context, filePath)).map(new Function<Uri, Pair<Bitmap, PsResult>>() {

            @Override
            public Pair<Bitmap, PsResult> apply(Uri uri) throws Exception {
                Log.d(TAG, "PhotoSearchUtil:" + uri + " " + uri.getPath());
                long mark = System.currentTimeMillis();
                // 首先根据 Uri 将图片转为输入流
                InputStream inputStream = null;
                // Any failure opening the stream is swallowed here and reported by the null check
                // below instead.
                try {
                    inputStream = context.getContentResolver().openInputStream(uri);
                } catch (Exception e) {
                }
                if (isDebug) {
                    Log.d("TtSy", "uri to input stream time:" + (System.currentTimeMillis() - mark));
                }
                if (inputStream == null) {
                    throw new TppPsException("album image to inputStream fail uri: " + uri);
                }

                // 将输入流读取为字节数组
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode only fills outWidth and outHeight without allocating pixels;
                // the same options object is then reused for the real decode.
                options.inJustDecodeBounds = true;
                // RGB_565 requests two bytes per pixel and no alpha, half the memory of ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                int len;
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                byte[] data;
                // The whole image is buffered so it can be decoded twice and its EXIF header
                // parsed without reopening the Uri.
                try {
                    while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    data = outStream.toByteArray();
                } catch (Exception e) {
                    // A read failure leaves an empty array, which decodes to no bitmap, so the
                    // null check after decoding throws.
                    data = new byte[0];
                } finally {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                    }
                }
                if (isDebug) {
                    Log.d("xes", "input stream to bytes  time:" + (System.currentTimeMillis() - mark));
                }

                int originWidth = 0, originHeight = 0;
                Pair<Integer, Boolean> simpleSize = null;
                Bitmap bitmap = null;
                try {
                    try {
                        BitmapFactory.decodeByteArray(data, 0, data.length, options);
                        simpleSize = getFullSimpleSize(options);
                        originWidth = options.outWidth;
                        originHeight = options.outHeight;
                        if (isDebug) {
                            Log.d("PhotoSearchHelp", "simpleSize:" + simpleSize.first + "secondCompress:" + simpleSize.second);
                        }
                        // options now carries the bounds; switching inJustDecodeBounds off makes
                        // the next decode produce pixels at the chosen sample rate.
                        options.inSampleSize = simpleSize.first;
                        options.inJustDecodeBounds = false;
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    } catch (OutOfMemoryError e) {
                        // 内存不足时加大采样率重试
                        options.inSampleSize *= 2;
                        // Doubles whatever sample rate was set before the failure; a second
                        // OutOfMemoryError is not caught here.
                        options.inJustDecodeBounds = false;
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    } catch (Exception e) {
                        // Other decode failures are only printed, leaving bitmap null for the
                        // check below.
                        e.printStackTrace();
                    }
                } finally {
                    // Closing happens on every path out of the decode block, including thrown
                    // errors.
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                }

                if (isDebug) {
                    Log.d("TtSy", "input stream decode to bitmap time:" + (System.currentTimeMillis() - mark));
                }
                if (bitmap == null) {
                    throw new TppPsException("inputStream to bitmap failed");
                }

                // 采样后尺寸仍偏大时按比例二次压缩
                if (simpleSize != null && simpleSize.second) {
                    // Runs only when getFullSimpleSize reported that the integer sample rate could
                    // not reach the target exactly.
                    Bitmap sourceBitmap = bitmap;
                    float scale = getFullScale(sourceBitmap.getWidth(), sourceBitmap.getHeight());
                    // A scale of 0 (already within target) or of 1 and above keeps the sampled
                    // bitmap as it is.
                    if (scale > 0 && scale < 1) {
                        bitmap = null;
                        if (sourceBitmap.getWidth() > 0 && sourceBitmap.getHeight() > 0) {
                            Matrix matrix = new Matrix();
                            matrix.setScale(scale, scale);
                            bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                                    sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                            // createBitmap can hand back the source itself, so the source is
                            // recycled only when a new bitmap was made.
                            if (!sourceBitmap.isRecycled() && bitmap != sourceBitmap) {
                                sourceBitmap.recycle();
                            }
                        }
                        if (isDebug) {
                            Log.d("TtSy", "bitmap second compress time:" + (System.currentTimeMillis() - mark));
                        }
                        if (bitmap == null) {
                            throw new TppPsException("bitmap second compress failed isFullPage:");
                        }
                    }
                }
                // JPEG is told apart by its first three bytes matching ByteReader.JPEG_HEADER;
                // anything else, or fewer than three bytes, returns without reading an
                // orientation.
                boolean isJpg = data != null && data.length >= 3 && Arrays.equals(ByteReader.JPEG_HEADER, new byte[]{data[0], data[1], data[2]});
                if (!isJpg) {
                    return Pair.create(bitmap, PsResult
                            .create().setOriginSize(originWidth, originHeight)
                            .setDestSize(bitmap.getWidth(), bitmap.getHeight())
                            .setIsJpg(false));
                }
                if (isDebug) {
                    Log.d("TtSy", "input stream is jpg  time:" + (System.currentTimeMillis() - mark));
                }
                // 从 JPEG 的 EXIF 中读取旋转角度
                int orientation = 0;
                int offset = 0;
                int length = 0;
                // The labelled block lets any malformed field end the EXIF search at once with
                // orientation still 0, skipping the not-found log.
                exif:
                if (data != null) {
                    // Walks the JPEG segments: each must start with 0xFF, which offset++ steps
                    // past, so offset then points at the marker byte.
                    while (offset + 3 < data.length && (data[offset++] & 0xFF) == 0xFF) {
                        int marker = data[offset] & 0xFF;

                        // Check if the marker is a padding.
                        if (marker == 0xFF) {
                            // offset is not advanced, so the next pass reads this 0xFF again as
                            // the start of a marker.
                            continue;
                        }
                        offset++;

                        // Check if the marker is SOI or TEM.
                        if (marker == 0xD8 || marker == 0x01) {
                            // These standalone markers carry no length field, so scanning goes
                            // straight on to the next byte.
                            continue;
                        }
                        // Check if the marker is EOI or SOS.
                        if (marker == 0xD9 || marker == 0xDA) {
                            // No EXIF segment can follow; length is 0 here, so the TIFF parse
                            // below is skipped.
                            break;
                        }
                        // Get the length and check if it is reasonable.
                        length = ByteReader.readValue(data, offset, 2, false);
                        // The two-byte big-endian length counts itself but not the marker, so it
                        // must be at least 2 and stay inside the buffer.
                        if (length < 2 || offset + length > data.length) {
                            TtLog.logError("Invalid length");
                            break exif;
                        }
                        // Break if the marker is EXIF in APP1.
                        if (marker == 0xE1 && length >= 8
                                && ByteReader.readValue(data, offset + 2, 4, false) == 0x45786966
                                && ByteReader.readValue(data, offset + 6, 2, false) == 0) {
                            // Skips the length field, the Exif identifier and its two zero bytes,
                            // so offset sits on the TIFF header and length covers only the TIFF
                            // data.
                            offset += 8;
                            length -= 8;
                            break;
                        }
                        // Skip other markers.
                        offset += length;
                        // Reset so that a walk ending without an EXIF match leaves length at 0.
                        length = 0;
                    }
                    // More than the 8-byte TIFF header must remain before any directory can be
                    // read.
                    if (length > 8) {
                        // Identify the byte order.
                        int tag = ByteReader.readValue(data, offset, 4, false);
                        // TIFF byte-order marks: II for little-endian, MM for big-endian, each
                        // followed by the value 42.
                        if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                            TtLog.logError("Invalid byte order");
                            break exif;
                        }

                        boolean littleEndian = (tag == 0x49492A00);

                        // Get the offset and check if it is reasonable.
                        int count = ByteReader.readValue(data, offset + 4, 4, littleEndian) + 2;
                        // count is the first directory's offset from the TIFF start plus 2 for its
                        // entry count; it must clear the 8-byte header, so at least 10, and stay
                        // within length. The usual offset 8 gives 10, leaving offset just past the
                        // entry count.
                        if (count < 10 || count > length) {
                            TtLog.logError("Invalid offset");
                            break exif;
                        }
                        offset += count;
                        length -= count;

                        // Get the count and go through all the elements.
                        count = ByteReader.readValue(data, offset - 2, 2, littleEndian);
                        // The entry count comes from the two bytes just skipped; each entry is 12
                        // bytes (tag, type, count, value), and the loop stops early when fewer
                        // than 12 bytes remain.
                        while (count-- > 0 && length >= 12) {
                            // Get the tag and check if it is orientation.
                            tag = ByteReader.readValue(data, offset, 2, littleEndian);
                            if (tag == TAG_ORIENTATION) {
                                // The orientation is a 2-byte short at the start of the 4-byte
                                // value field, 8 bytes into the entry.
                                int orientationType = ByteReader.readValue(data, offset + 8, 2, littleEndian);
                                // Maps the upright and rotated EXIF cases to clockwise degrees;
                                // other values, such as mirrored ones, are logged and leave
                                // orientation at 0.
                                switch (orientationType) {
                                    case 1:
                                        orientation = 0;
                                        break;
                                    case 3:
                                        orientation = 180;
                                        break;
                                    case 6:
                                        orientation = 90;
                                        break;
                                    case 8:
                                        orientation = 270;
                                        break;
                                    default:
                                        TtLog.logError("Unsupported orientation");
                                        break;
                                }
                                // Ends the search at the first orientation tag, whatever its
                                // value.
                                break exif;
                            }
                            offset += 12;
                            length -= 12;
                        }
                    }

                    // Reached only when the segment walk or directory scan ends without a break
                    // exif, meaning no EXIF segment or no orientation entry was found.
                    TtLog.logError("Orientation not found");
                }

                if (isDebug) {
                    Log.d("xes", "input stream getOrientation  time:" + (System.currentTimeMillis() - mark));
                }
                if (orientation != 0) {
                    if (orientation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(orientation);
                        // Rotation is about the bitmap centre, so createBitmap yields a bitmap
                        // whose width and height swap for 90 and 270.
                        matrix.setRotate(orientation, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
                        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        // Recycles the unrotated bitmap unless createBitmap returned it unchanged.
                        if (bitmap != rotateBitmap) {
                            bitmap.recycle();
                        }
                        bitmap = rotateBitmap;
                    }
                    if (isDebug) {
                        Log.d("TtSy", "bitmap rotate  time:" + (System.currentTimeMillis() - mark) + " orientation:" + orientation);
                    }
                    if (bitmap == null) {
                        throw new TppPsException("bitmap rotate failed isFullPage:");
                    }
                }
                // Dest size is taken after any rescale and rotation, so for a 90 or 270 degree
                // image it is swapped relative to the origin size, which stays the raw bounds.
                return Pair.create(bitmap, PsResult
                        .create().setOriginSize(originWidth, originHeight)
                        .setDestSize(bitmap.getWidth(), bitmap.getHeight())
                        .setIsJpg(true));
            }
        });
    }

    private final static int TAG_ORIENTATION = 0x0112;


    /**
     * 获取原图过快压缩系数，以及采样后是否还需要二次压缩
     *
     * @param opts 已解析出宽高的图片参数
     * @return 采样率及是否需要二次压缩
     */
    public static Pair<Integer, Boolean> getFullSimpleSize(BitmapFactory.Options opts) {
        // Reads the bounds filled by a bounds-only decode; w must be nonzero for the ratio test.
        int w = opts.outWidth, h = opts.outHeight;

        int simpleSize = 1;
        boolean secondCompress = false;
        // Same truncated ratio test and targets as getFullScale.
        if (h / w < 2) {
            simpleSize = Math.max(w, h);
            // The sample rate is the integer quotient by 1080, and a remainder means sampling
            // alone cannot hit the target. Example: 4000x3000 gives 4000/1080 = 3 with remainder
            // 760, so secondCompress is true.
            secondCompress = (simpleSize % 1080 != 0);
            simpleSize /= 1080;
        } else {
            // Tall images are sampled by width to 720; 1000x3000 gives 1 with remainder 280, so
            // only the second compression shrinks it.
            if (w > 720) {
                simpleSize = w;
                secondCompress = (w % 720 != 0);
                simpleSize /= 720;
            }
        }

        // Images smaller than the target give a quotient of 0, raised to 1 so they decode at full
        // size; for 800x600 secondCompress is true, but getFullScale then returns 1.35 and nothing
        // is rescaled.
        if (simpleSize < 1) {
            simpleSize = 1;
        }
        return Pair.create(simpleSize, secondCompress);
    }


    //  原则上，传入的filePath转Uri传出
    public static Function<String, Uri> handlePathToUri(final Context context, final String filePath) {
        // The returned function emits a Uri for the given path, falling back to a cached copy when
        // CameraUtils cannot produce one.
        return new Function<String, Uri>() {
            @Override
            public Uri apply(String path) throws Exception {
                Uri uri;
                // The content check reads the captured filePath while the lookup uses the emitted
                // path; from getBitmapFromUri both are the same path.
                if (isContent(filePath)) {
                    uri = Uri.parse(filePath);
                } else {
                    uri = CameraUtils.getFileUri(context, path);
                }

                if (uri == null) {
                    // 无法直接得到 Uri 时，复制到缓存目录后再取
                    File srcFile = new File(filePath);
                    File externalDir = null;
                    // External cache is used only when CameraUtils reports free storage;
                    // otherwise, or when that directory is missing or has an empty path, the
                    // internal cache is used.
                    if (CameraUtils.hasFreeStorage(true)) {
                        externalDir = context.getExternalCacheDir();
                    }
                    if (externalDir == null || TextUtils.isEmpty(externalDir.getAbsolutePath())) {
                        externalDir = context.getCacheDir();
                    }
                    StringBuilder sb = new StringBuilder();
                    long time = System.currentTimeMillis();
                    Random random = new Random();
                    StringBuilder randomName = new StringBuilder();
                    // The name is the current milliseconds plus six characters drawn from the 62
                    // letters and digits, then _image.jpg, making a clash between two copies in
                    // one millisecond unlikely.
                    for (int i = 0; i < 6; i++) {
                        int number = random.nextInt(62);
                        randomName.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
                                .substring(number, number + 1));
                    }
                    String uniqueName = sb.append(time)
                            .append(randomName.toString()).append("_image.jpg").toString();
                    String destPath = new File(externalDir, uniqueName).getAbsolutePath();
                    File destFile = new File(destPath);
                    CameraUtils.copyFile(srcFile, destFile);
                    // A null here would end the chain with an error, since RxJava 2 map does not
                    // accept null values.
                    uri = CameraUtils.getFileUri(context, destFile.getPath());
                    path = destFile.getPath();
                }
                return uri;
            }
        };
    }

    /**
     * Only a non-empty string starting with the content scheme counts; null and empty give false.
     */
    public static boolean isContent(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        return filePath.startsWith("content://");
    }
}
