/*
 * Small file and JSON-free I/O helpers: appending text to files, reading a UTF-8 file into one
 * string, deleting files and folder trees, copying files, folders and APK assets, reading a file
 * into bytes on a background thread, and measuring free space. Almost every method is static and
 * stateless, and failures are mostly reported by a boolean, a null or a logged stack trace rather
 * than by a thrown exception. The writers, readers and copiers all route stream cleanup through
 * close, which never throws.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.OnlineApplication;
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

    private static final String TAG = "FileUtil";

    /**
     * 写到一个txt文件中
     *
     * @param content
     * @param file
     */
    public static boolean writeStringToFile(String content, File file) {
        if (file == null || content == null) {
            return false;
        }
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileWriter = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write("\n");
            bufferedWriter.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The buffered writer is closed first so its buffered text is flushed into the
            // still-open FileWriter before that one closes.
            close(bufferedWriter, fileWriter);
        }
    }

    /**
     * Appends each list element on its own line, each preceded by a newline, so ["x","y"] adds
     * "\nx\ny". An empty list still opens the file, creating it if absent, writes nothing and
     * returns true.
     */
    public static boolean writeStringToFile(List<String> content, File file) {
        if (file == null || content == null) {
            return false;
        }
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileWriter = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileWriter);
            for (String str : content) {
                bufferedWriter.write("\n");
                bufferedWriter.write(str);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(bufferedWriter, fileWriter);
        }
    }

    /**
     * Closes each argument in order, skipping nulls; an IOException from one is only printed, so
     * the later ones are still closed.
     */
    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a file of length 0, which includes a missing file, and for any exception.
     * readLine strips line breaks, so lines are joined with nothing between them: "a\nb" comes
     * back as "ab".
     */
    public static String readUTFFileToString(File f) {
        FileInputStream fileInputStream = null;
        BufferedReader br = null;
        try {
            if (f.length() == 0) {
                return null;
            }
            fileInputStream = new FileInputStream(f);
            InputStreamReader isr = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            br = new BufferedReader(isr);
            String mimeTypeLine = null;
            StringBuilder stringBuilder = new StringBuilder();
            while ((mimeTypeLine = br.readLine()) != null) {
                stringBuilder.append(mimeTypeLine);
            }
            // The finally block closes these again; closing an already closed stream has no
            // effect.
            br.close();
            fileInputStream.close();
            return String.valueOf(stringBuilder);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(br, fileInputStream);
        }
    }

    /**
     * 删除目录下所有文件除了 string 名字
     *
     * @param dir
     * @param name
     */
    public static void deleteFile(File dir, String name) {
        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (!TextUtils.equals(file.getName(), name)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 删除目录下所有文件
     *
     * @param file
     */
    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                deleteFile(f);
            }
            if (file.delete()) {
                LogUtil.d(TAG, "删除文件夹" + file.getName());
            } else {
                LogUtil.d(TAG, "删除文件夹失败" + file.getName());
            }
        } else {
            if (file.delete()) {
                LogUtil.d(TAG, "删除文件" + file.getName());
            } else {
                LogUtil.d(TAG, "删除文件失败" + file.getName());
            }
        }
    }

    /**
     * Returns false if the path already exists, whether it is a file or a folder; otherwise mkdirs
     * also creates any missing parent folders.
     */
    public static boolean createDir(String destDirName) {
        File dir = new File(destDirName);
        if (dir.exists()) {
            System.out.println("创建目录失败，目标目录已存在！");
            return false;
        }
        if (!destDirName.endsWith(File.separator)) {
            destDirName = destDirName + File.separator;
        }
        if (dir.mkdirs()) {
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
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0; // 已复制的字节数
            int byteread = 0; // 读取的字节数
            InputStream in = null;
            OutputStream out = null;

            try {
                File oldfile = new File(oldPath);
                File newFile = new File(newPath);
                if (!newFile.exists()) {  //文件不存在时
                    newFile.createNewFile(); //创建新文件
                }

                if (oldfile.exists()) { //文件存在时
                    in = new FileInputStream(oldPath); //读入原文件
                    out = new FileOutputStream(newPath); //指定输出路径
                    byte[] buffer = new byte[2048];
                    // Copies in 2048-byte chunks and prints the running byte total after each
                    // read, e.g. 2048 then 4096 then 5000 for a 5000-byte file.
                    while ((byteread = in.read(buffer)) != -1) {
                        bytesum += byteread;  //字节数 文件大小
                        System.out.println(bytesum);
                        out.write(buffer, 0, byteread);
                    }
                }
            } catch (Exception e) {
                System.out.println("复制单个文件操作出错");
                e.printStackTrace();
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 复制整个文件夹内容
     *
     * @param oldFile String 原文件路径 如：c:/fqf
     * @param newFile String 复制后路径 如：f:/fqf/ff
     */
    public static boolean copyDirectory(File oldFile, File newFile) {
        boolean result = true;
        //如果当前父文件夹不是文件夹时
        if (!oldFile.isDirectory()) {
            return false;
        }
        //判断当前文件夹是否存在
        if (!newFile.isDirectory()) {
            if (!newFile.mkdirs()) {
                return false;
            }
        }
        //遍历文件夹
        for (File file : oldFile.listFiles()) {
            File temp = new File(newFile, file.getName());
            if (file.isFile()) {
                //尝试赋值当前文件是否成功
                if (!copyFile(file, temp)) {
                    result = false;
                    break;
                }
            } else if (file.isDirectory()) {
                //尝试赋值当前文件夹是否成功
                if (!copyDirectory(file, temp)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 复制文件
     *
     * @param src
     * @param des
     */
    public static boolean copyFile(File src, File des) {
        if (!src.exists()) {
            LogUtil.e("cppyFile", "file not exist:" + src.getAbsolutePath());
            return false;
        }
        if (!des.getParentFile().isDirectory()) {
            if (!des.getParentFile().mkdirs()) {
                LogUtil.e("cppyFile", "mkdir failed:" + des.getParent());
                return false;
            }
        }

        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(src));
            out = new BufferedOutputStream(new FileOutputStream(des));
            int len = -1;
            byte[] b = new byte[1024 * 4];
            // The read asks for up to the whole 4 KB buffer; only the bytes actually read are
            // written.
            while ((len = in.read(b, 0, b.length)) != -1) {
                if (len > 0) {
                    out.write(b, 0, len);
                }
            }
            out.flush();
        } catch (Exception e) {
            LogUtil.e("copyFile", "exception:" + e.getMessage());
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 拷贝 assets 下的文件到指定目录
     *
     * @param context
     * @param oldPath
     * @param newPath
     */
    public static void copyPreCacheToDataFolder(Context context, String oldPath, String newPath) {
        LogUtil.d("copyPreCacheToDataFolder", "copyPreCacheToDataFolder");
        try {
            String fileNames[] = context.getResources().getAssets().list(oldPath);
            File file1 = new File(newPath);
            if (false == file1.exists())
                file1.mkdirs();
            for (String fileName : fileNames) {
                if (context.getResources().getAssets().list(oldPath.length() == 0 ? fileName : oldPath + File.separator + fileName).length > 0) {
                    if (oldPath.length() == 0)
                        copyPreCacheToDataFolder(context, fileName, newPath + fileName + File.separator);
                    else
                        copyPreCacheToDataFolder(context, oldPath + File.separator + fileName, newPath + File.separator + fileName + File.separator);
                } else {
                    File writeFile = new File(newPath, fileName);
                    // An existing target file is deleted first, so the asset always replaces it.
                    if (writeFile.exists())
                        writeFile.delete();
                    InputStream input;
                    if (oldPath.length() != 0)
                        input = context.getAssets().open(oldPath + File.separator + fileName);
                    else
                        input = context.getAssets().open(fileName);

                    OutputStream output = null;
                    try {
                        output = new FileOutputStream(writeFile);
                        byte[] buffer = new byte[2048];
                        int size = 0;
                        while ((size = input.read(buffer)) > 0) {
                            output.write(buffer, 0, size);
                        }
                    } finally {
                        close(input, output);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as the read has been scheduled, not when it finishes; the bytes arrive
     * later through fileOperation. Only a missing path returns false.
     */
    public static boolean file2Bytes(String filePath, FileOperation fileOperation) {
        LogUtil.d("TalFileUtil", "File2Bytes ");
        File file = new File(filePath);
        if (!file.exists()) {
            LogUtil.d("TalFileUtil", "File2Bytes not file");
            return false;
        }
        file2Bytes(file, fileOperation);
        return true;
    }

    /**
     * Reads the whole file into memory on the I/O task service from AppTaskServiceMan and then
     * calls fileToByte on that worker thread, not on the caller's. On an IOException the callback
     * is never called, so callers get no signal of failure.
     */
    public static void file2Bytes(final File file, final FileOperation fileOperation) {
        LogUtil.d("TalFileUtil", "File2Bytes wav");
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("readFile") {

            @Override
            public void runTask() {
                ByteArrayOutputStream bos = null;
                byte[] b = new byte[1024];
                FileInputStream in = null;
                int size = -1;
                try {
                    in = new FileInputStream(file);
                    bos = new ByteArrayOutputStream(1024);
                    while (true) {
                        size = in.read(b);
                        if (size == -1) {
                            break;
                        }
                        bos.write(b, 0, size);
                    }
                    in.close();
                    bos.close();
                    LogUtil.d("TalFileUtil", "File2Bytes: call back");
                    fileOperation.fileToByte(bos.toByteArray());
                } catch (IOException e) {
                    LogUtil.d("TalFileUtil", "e:" + e.getMessage());
                    e.printStackTrace();
                } finally {
                    close(in);
                }
            }
        });
    }


    /**
     * Receives the full contents of a file read by file2Bytes.
     */
    public interface FileOperation {
        public void fileToByte(byte[] bytes);
    }


    /**
     * Returns the path of the app's external files folder for fileName; getExternalFilesDir
     * returns null when external storage is unavailable, and the fallback is then the path
     * fileName under the internal files folder, which this method does not create.
     */
    public static String crateFile(String fileName) {
        String musicPath;
        File cacheDir = OnlineApplication.APPLICATION.getExternalFilesDir(fileName);
        if (cacheDir == null) {
            musicPath = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + File.separator + fileName;
        } else {
            musicPath = cacheDir.getPath();
        }
        return musicPath;
    }


    /**
     * Empties cacheDir, removing every file and, recursively, every subfolder, while cacheDir
     * itself remains.
     */
    public void deleteFile(File cacheDir, Long needSpaceSize) {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                deleteFile(new File(files[i].getAbsolutePath()));
            } else {
                files[i].delete(); // 删除所有文件
            }
        }
    }

    // 获取文件列表
    public static File[] getChildFile(String path) {
        File root = new File(path);
        return root.listFiles();
    }

    /**
     * 检测可用存储空间，单位 MB
     */
    public static long getAvailableSize(String path) {
        try {
            StatFs statFs = new StatFs(path);
            long size = statFs.getBlockSizeLong();
            long count = statFs.getAvailableBlocksLong();
            return (count * size / 1024 / 1024);

        } catch (Exception e) {
            return 0;
        }
    }


}
