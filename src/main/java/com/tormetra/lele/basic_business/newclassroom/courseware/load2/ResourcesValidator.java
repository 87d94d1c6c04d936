/*
 * Checks an unzipped resource against its source archive and repairs it. If the file cannot be
 * opened as a zip, it is copied once into the target directory. Otherwise each entry is resolved
 * under the target directory, entries that escape it are skipped, and files that are missing or
 * whose CRC32 differs are rewritten through CrcUtils. Progress is reported per entry through
 * UnzipCallback.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * description ：资源校验类
 */
public class ResourcesValidator {

    private static final String TAG = "ResourcesValidator";

    public interface UnzipCallback {
        /**
         * index is zero-based and is reported before its entry is handled, so the last call is
         * count-1 of count.
         */
        void onIndex(int index, int count);
    }

    /**
     * 校验解压结果
     *
     * @param zipFileAbsolutePath 压缩文件绝对路径
     * @param unzipPathOfZipFile ZIP文件解压到哪个路径下
     */
    public static void validateUnzipResult(String zipFileAbsolutePath,
                                           String unzipPathOfZipFile,
                                           UnzipCallback callback) {
        File zipFile = new File(zipFileAbsolutePath);
        if (!zipFile.exists()) {
            return;
        }
        String separator = File.separator;
        if (zipFile.isDirectory()) {
            return;
        }

        // Any IOException on open, including a ZipException for a non-zip format, makes the file
        // count as a plain file.
        boolean isZip = true;
        try {
            new ZipFile(zipFile).close();
        } catch (IOException e) {
            isZip = false;
        }

        if (!isZip) {
            String path = unzipPathOfZipFile + separator + zipFile.getName();
            // An existing copy is kept without any comparison.
            if (!new File(path).exists()) {
                try {
                    CrcUtils.write(new FileInputStream(zipFile), path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    // A failed copy reports no progress.
                    e.printStackTrace();
                    return;
                }
            }
            if (callback != null) {
                // A plain file reports a single step, 0 of 1, even after a FileNotFoundException.
                callback.onIndex(0, 1);
            }
            return;
        }

        ZipFile zipf = null;

        try {
            zipf = new ZipFile(zipFile);
            String entryRoot = unzipPathOfZipFile.endsWith(separator)
                    ? unzipPathOfZipFile : unzipPathOfZipFile + separator;
            // The canonical root is used only for the containment test; entryPath itself is built
            // from the raw string.
            File rootDir = new File(entryRoot).getCanonicalFile();
            int size = zipf.size();
            Enumeration<? extends ZipEntry> entries = zipf.entries();
            int index = 0;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (callback != null) {
                    callback.onIndex(index, size);
                }
                index++;
                if (name.isEmpty()) {
                    continue;
                }
                // Strips one leading separator so the name is joined under the target directory
                // instead of being read as absolute.
                if (name.startsWith(separator)) {
                    name = name.replaceFirst(separator, "");
                }

                String entryPath = unzipPathOfZipFile;
                if (!unzipPathOfZipFile.endsWith(separator)) {
                    entryPath += separator;
                }
                entryPath += name;

                // Canonical resolution folds '..' and symlinks, so an entry such as '../x'
                // resolves outside rootDir and is skipped.
                if (!isInsideDir(rootDir, entryPath)) {
                    ResourcesLog.logD(TAG, "条目路径不在解压目录内，跳过 -> " + name);
                    continue;
                }

                // 如果指定文件夹不存在，则创建之
                if (entry.isDirectory()) {
                    new File(entryPath).mkdirs();
                    continue;
                }

                boolean needExtract = false;
                if (!new File(entryPath).exists()) {
                    needExtract = true;
                    ResourcesLog.logD(TAG, "文件不存在，需要解压 -> " + entryPath);
                } else {
                    // The CRC stored in the archive is tried first. Only on a mismatch are the
                    // entry's bytes read and hashed, so a wrong or unknown stored CRC (getCrc
                    // returns -1) does not by itself force extraction.
                    long crc1 = CrcUtils.calChecksum(entryPath, new CRC32());
                    long crc2 = entry.getCrc();
                    if (crc1 != crc2) {
                        crc2 = CrcUtils.calChecksum(zipf.getInputStream(entry), new CRC32());
                    }
                    if (crc1 != crc2) {
                        needExtract = true;
                        ResourcesLog.logD(TAG, "crc32校验失败，需要解压 -> " + entryPath);
                    }
                }
                if (needExtract) {
                    CrcUtils.write(zipf.getInputStream(entry), entryPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipf != null) {
                try {
                    zipf.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The root itself counts as inside. Otherwise the target must start with the root plus a
     * separator, so /a/bc is not inside /a/b.
     */
    private static boolean isInsideDir(File rootDir, String path) throws IOException {
        String rootPath = rootDir.getPath();
        String targetPath = new File(path).getCanonicalPath();
        if (targetPath.equals(rootPath)) {
            return true;
        }
        if (!rootPath.endsWith(File.separator)) {
            rootPath += File.separator;
        }
        return targetPath.startsWith(rootPath);
    }
}
