/*
 * Static helpers for local file work: appending text, reading UTF-8 text, deleting and copying
 * files and directory trees (including from the app's bundled assets), reading a file into bytes
 * on a background I/O service, building paths under the application's files directories, and
 * measuring free space and folder size. Stream-based methods hand their streams to close(), which
 * skips nulls and swallows each IOException separately, so one failed close does not stop the
 * rest. Failures are mostly reported by returning false, null or 0 after printing or logging the
 * exception. Recursive copy and delete walk directories depth-first through listFiles().
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class FileUtil {
    private final static String TAG = "FileUtil";

    /**
     * 将字符串写入到文本文件中
     *
     * @param strcontent ：写入内容
     * @param file       ：写入文件
     * @return
     */
    public static boolean writeStringToFile(String strcontent, File file) {

        // Null content or a null file is reported as false before any file is opened.
        if (file == null || strcontent == null) {
            return false;
        }

        FileWriter filerWriter = null;
        BufferedWriter bufWriter = null;
        try {
            // The true argument opens in append mode, so existing contents are kept; every write
            // is preceded by a newline, e.g. writing "a" then "b" to an empty file gives "\na\nb".
            filerWriter = new FileWriter(file, true);
            bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write("\n");
            bufWriter.write(strcontent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The BufferedWriter is closed first so its buffer is flushed into the FileWriter; the
            // second close has no effect on an already closed writer.
            close(bufWriter, filerWriter);
        }
        return true;
    }

    /**
     * 向文件中逐行写入内容
     *
     * @param strList ： 写入内容
     * @param file    ： 写入文件
     * @return
     */
    public static boolean writeStringToFile(List<String> strList, File file) {

        if (file == null || strList == null) {
            return false;
        }

        FileWriter filerWriter = null;
        BufferedWriter bufWriter = null;
        try {
            filerWriter = new FileWriter(file, true);
            bufWriter = new BufferedWriter(filerWriter);
            // Each element gets its own leading newline, so n items add n lines; an empty list
            // opens and closes the file without writing anything and still returns true.
            for (String strContent : strList) {
                bufWriter.write("\n");
                bufWriter.write(strContent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(bufWriter, filerWriter);
        }
        return true;
    }

    /**
     * Close closable objects, printing any {@link IOException}
     */
    public static void close(Closeable... closeables) {
        // Closes in argument order, so wrappers should be passed before the streams they wrap.
        for (Closeable closeable : closeables) {
            try {
                if (null != closeable) {
                    closeable.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取UTF-8文本文件为字符串
     *
     * @param file
     * @return
     */
    public static String readUTFFileToString(File file) {
        FileInputStream fis = null;
        BufferedReader br = null;
        try {
            // File.length() is 0 both for an empty file and for a missing one, so either case
            // yields null without opening a stream.
            if (file.length() == 0) {
                return null;
            }

            fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
            br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line terminators and lines are appended with no separator, so a file
            // holding "ab\ncd" comes back as "abcd".
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            // The finally block closes these again, which has no effect on streams already closed.
            br.close();
            fis.close();
            return String.valueOf(sb);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(br, fis);
        }
    }

    /**
     * 删除文件夹下除fileName外的所有文件
     *
     * @param file
     */
    public static void deleteFile(File file, String fileName) {
        // Only direct children are touched; a child directory goes to File.delete(), which removes
        // it only when it is empty, and every delete result is ignored.
        if (null == file || !file.isDirectory()) {
            return;
        }

        // listFiles returns null on an I/O error or missing permission, which is treated as
        // nothing to delete.
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        //删除文件夹下除fileName外的文件
        for (File childFile : files) {
            // TextUtils.equals compares by content and treats two nulls as equal; child names are
            // never null, so a null fileName deletes every child.
            if (!TextUtils.equals(childFile.getName(), fileName)) {
                //删除文件
                childFile.delete();
            }
        }
    }

    /**
     * 删除文件夹
     */
    public static void deleteFile(File file) {
        if (null == file) {
            return;
        }

        if (!file.exists()) {
            return;
        }

        //判断是否是文件夹
        if (file.isDirectory()) {
            // Children are deleted first because File.delete() fails on a non-empty directory;
            // when the listing is null the directory itself is left in place.
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            //删除文件夹下的所有文件
            for (File childFile : files) {
                //递归删除目录中的子目录下
                deleteFile(childFile);
            }
            //删除文件夹
            if (file.delete()) {
                LogUtil.d(TAG, () -> "删除文件夹" + file.getName());
            } else {
                LogUtil.d(TAG, () -> "删除文件夹失败" + file.getName());
            }
        } else {
            if (file.delete()) {
                LogUtil.d(TAG, () -> "删除文件" + file.getName());
            } else {
                LogUtil.d(TAG, () -> "删除文件失败" + file.getName());
            }
        }
    }



    /**
     * 根据路径创建文件夹
     *
     * @param destDirName 目录的路径
     * @return
     */
    public static boolean createDir(String destDirName) {
        File dir = new File(destDirName);
        // An existing path gives false even when it is already a directory, so true means this
        // call created it.
        if (dir.exists()) {// 判断目录是否存在
            System.out.println("创建目录失败，目标目录已存在！");
            return false;
        }
        if (!destDirName.endsWith(File.separator)) {
            destDirName = destDirName + File.separator;
        }
        // 创建目录
        if (dir.mkdirs()) {
            // Reached only when mkdirs() created the directory together with any missing parents.
            System.out.println("创建目录成功！" + destDirName);
            return true;
        } else {
            System.out.println("创建目录失败！");
            return false;
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：/sdcard/data/data/wm.Samples/assets/bbb.db
     * @param newPath String 复制后路径 如：/data/data/wm.Samples/files/bbb.db
     * @return void
     */
    public void copyFile(String oldPath, String newPath) {
        // Unlike the other helpers this is an instance method; the destination is created empty up
        // front, so it exists afterwards even when the source is missing, and the copy runs in
        // 2048-byte chunks printing the running byte total.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            File newfile = new File(newPath);
            if (!newfile.exists()) {
                newfile.createNewFile();
            }
            if (oldfile.exists()) {
                // 文件存在时 ，复制文件
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = null;
                try {
                    fs = new FileOutputStream(newPath);
                    byte[] buffer = new byte[2048];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; // 字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                } finally {
                    // Both streams are closed even when a read or write throws; the exception then
                    // reaches the outer catch.
                    close(inStream, fs);
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 复制整个文件夹内容
     *
     * @param sourceDir      源文件
     * @param destinationDir 目标目录
     */
    public static boolean copyDirectory(File sourceDir, File destinationDir) {

        //确保源文件和目标文件都是有效的目录
        if (!sourceDir.isDirectory()) {
            return false;
        }

        // The destination is accepted when it already is a directory or when it can be created
        // along with its parents.
        if (!destinationDir.isDirectory() && !destinationDir.mkdirs()) {
            return false;
        }

        // Copying stops at the first failed child and returns false, leaving the children already
        // copied in place; files of the same name in the destination are overwritten.
        File[] children = sourceDir.listFiles();
        //遍历源目录下的所有文件
        for (File file : children) {
            File des = new File(destinationDir, file.getName());
            if (file.isFile()) {
                // Entries that are neither plain files nor directories are skipped.
                if (!copyFile(file, des)) return false;
            } else if (file.isDirectory()) {
                if (!copyDirectory(file, des)) return false;
            }
        }
        return true;
    }


    /**
     * 拷贝文件(请不要在UI主线程中调用该方法)
     *
     * @param src 原文件 (请在调用方对文件进行有效性判断)
     * @param des 目标文件
     * @return 拷贝成功与否
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static boolean copyFile(File src, File des) {
        if (!src.exists()) {
            LogUtil.e("cppyFile", () -> "file not exist:" + src.getAbsolutePath());
            return false;
        }
        // The parent directory is created when absent, so a destination inside a new subtree can
        // be written.
        if (!des.getParentFile().isDirectory() && !des.getParentFile().mkdirs()) {
            LogUtil.e("cppyFile", () -> "mkdir failed:" + des.getParent());
            return false;
        }
        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        try {
            input = new BufferedInputStream(new FileInputStream(src));
            // FileOutputStream truncates an existing destination before the copy starts.
            output = new BufferedOutputStream(new FileOutputStream(des));
            byte[] buf = new byte[4096];
            int len;
            while ((len = input.read(buf, 0, buf.length)) != -1) {
                if (len > 0) {
                    output.write(buf, 0, len);
                }
            }
            // Flushing inside the try sends a failed final write to the catch and a false result;
            // an error during the close() calls in finally is only printed.
            output.flush();
        } catch (Exception e) {
            LogUtil.e("copyFile", () -> "exception:" + e.getMessage());
            return false;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Recursively copies an asset folder into a filesystem directory; an empty fromAssetPath
     * stands for the asset root.
     */
    public static void copyPreCacheToDataFolder(Context context, String fromAssetPath, String newaddr) {
        LogUtil.d("copyPreCacheToDataFolder", () -> "copyPreCacheToDataFolder");
        try {
            String[] files = context.getResources().getAssets().list(fromAssetPath);

            File file = new File(newaddr);
            if (!file.exists()) {
                file.mkdirs();
            }
            for (String f : files) {
                // An asset name whose own listing has entries is treated as a folder and recursed
                // into; anything else is opened as a file.
                if (context.getResources().getAssets().list(fromAssetPath.length() == 0 ? f : fromAssetPath + File.separator + f).length > 0) {
                    if (fromAssetPath.length() == 0){
                        // At the root the child directory is built as newaddr + f + separator, so
                        // newaddr should end with a separator; deeper levels insert one before f,
                        // e.g. fromAssetPath "a" and f "b" give newaddr + "/b/".
                        copyPreCacheToDataFolder(context, f, newaddr + f + File.separator);
                    } else {
                        copyPreCacheToDataFolder(context, fromAssetPath + File.separator + f, newaddr + File.separator + f + File.separator);
                    }
                } else {
                    InputStream is;
                    File destFile = new File(newaddr, f);
                    // An existing destination file is removed before the fresh copy is written.
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    if (fromAssetPath.length() != 0) {
                        is = context.getAssets().open(fromAssetPath + File.separator + f);
                    }
                    else {
                        is = context.getAssets().open(f);
                    }
                    OutputStream fos = null;
                    try {
                        fos = new FileOutputStream(destFile);
                        byte[] buffer = new byte[2048];
                        int length = 0;
                        // The loop ends when read returns -1 at the end of the asset.
                        while ((length = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, length);
                        }
                    } finally {
                        close(is, fos);
                    }
                }

            }

        } catch (FileNotFoundException e) {
            // An I/O error ends the whole walk, and the files copied so far remain.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback that receives a file's full contents; file2Bytes invokes it on the I/O task thread,
     * not on the caller's thread.
     */
    public interface FileOperation {
        void fileToByte(byte[] bytes);
    }

    /**
     * The boolean tells only whether the file existed; the bytes arrive later through the
     * callback, and a read error produces no callback at all.
     */
    public static boolean file2Bytes(String filePath, final FileOperation mFileOperation) {
        Log.d("TalFileUtil", "File2Bytes ");
        final File file = new File(filePath);
        if (file.exists()) {
            file2Bytes(file, mFileOperation);
            return true;
        } else {
            Log.d("TalFileUtil", "File2Bytes not file");
            return false;
        }
    }

    public static void file2Bytes(final File file, final FileOperation mFileOperation) {
        Log.d("TalFileUtil", "File2Bytes wav");
        // The read runs on the shared IO task service, so this method returns at once.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("readFile") {
            @Override
            public void runTask() {
                int byteNums = 0;
                byte[] b = new byte[1024];
                FileInputStream in = null;
                try {
                    in = new FileInputStream(file);
                    // The whole file is collected in memory before the callback receives it.
                    ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
                    while ((byteNums = in.read(b)) != -1) {
                        out.write(b, 0, byteNums);
                    }
                    in.close();
                    out.close();
                    Log.d("TalFileUtil", "File2Bytes: call back");
                    mFileOperation.fileToByte(out.toByteArray());
                } catch (IOException e) {
                    Log.d("TalFileUtil", "e:" + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Closing again after a successful read has no effect; the call covers the
                    // path where an exception skipped the earlier close.
                    close(in);
                }
            }
        });
    }

    /**
     * Prefers the app-specific external directory named by filePath; getExternalFilesDir returns
     * null when shared storage is unavailable, and then a path string under the internal files
     * directory is returned.
     */
    public static String crateFile(String filePath) {
        File externalFilesDir;
        externalFilesDir = OnlineApplication.APPLICATION.getExternalFilesDir(filePath);
        if (externalFilesDir != null) return externalFilesDir.getPath();
        return OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + File.separator + filePath;
    }

    /**
     * Only builds a path string under the internal files directory; nothing is created on disk.
     */
    public static String creatFold(String path) {
        return OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + File.separator + path;
    }

    /**
     * For example fpath "a" and path "b" give filesDir + "/a/b"; nothing is created.
     */
    public static String crateFileInner(String fpath, String path) {
        return OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + File.separator + fpath + File.separator + path;
    }

    /**
     * 删除目录下的所有文件和子目录
     *
     * @param id 未使用
     */

    public void deleteFile(File dir, Long id) {
        // Empties dir but keeps dir itself, with subdirectories removed recursively by
        // deleteFile(File); a null listing leaves everything unchanged.
        File file[] = dir.listFiles();
        if (file == null) {
            return;
        }
        for (int i = 0; i < file.length; i++) {
            if (file[i].isDirectory()) {
                deleteFile(new File(file[i].getAbsolutePath()));
            } else {
                file[i].delete();
            }
        }

    }

    public static File[] getChildFile(String path) {
        File temAd = new File(path);//返回的是File
        // Returns null when path does not name a directory or it cannot be listed.
        return temAd.listFiles();
    }

    /**
     * 获取手机存储的可用空间
     *
     * @param path
     * @return
     */

    public static long getAvailableSize(String path) {
        try {
            // Space available to the app, in whole megabytes rounded down: 4096-byte blocks with
            // 262,144 available give 1,073,741,824 bytes, then 1024; any failure, such as an
            // invalid path, gives 0.
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSizeLong();//每个文件块的大小
            long availableBlocks = stat.getAvailableBlocksLong();//可用的的文件块数量
            //此时计算出来的是byte单位
            return blockSize * availableBlocks / 1024 / 1024;//返回单位为M

        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 递归获取指定文件夹的大小
     *
     * @param folder
     * @return
     */

    public static long getFolderSize(File folder) {
        // Sums File.length() in bytes over all files below folder; directory entries add nothing
        // themselves, and because exceptions are caught in each call, an unreadable subfolder adds
        // only what was counted before it failed.
        long size = 0;

        try {
            File[] fileList = folder.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                //如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

}
