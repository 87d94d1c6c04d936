/*
 * Brings an extraction directory in line with a zip file. Each entry that is missing on disk, or
 * whose CRC-32 differs, is extracted again, and progress is reported through UnzipCallback before
 * each entry. A file that does not open as a zip is instead copied into the directory under its
 * own name and counted as one step.
 */
package com.garrora.saas.base.load;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResourcesValidator {
    private static final String TAG = "ResourcesValidator";

    /**
     * Returns silently, with no callback, when zip is absent or is a directory. Entries whose
     * paths fall outside toDir are skipped; any other exception stops the loop, and the ZipFile is
     * closed in finally.
     */
    public static void validateUnzipResult(String zip, String toDir, UnzipCallback onIndex) {
        File zipFile = new File(zip);
        if (!zipFile.exists()) {
            return;
        }

        if (zipFile.isDirectory()) return;

        boolean isZipFile = true;
        try {
            // Opening and closing the file tests whether it is a readable zip; the real pass
            // reopens it below.
            new ZipFile(zipFile).close();
        } catch (IOException e) {
            isZipFile = false;
        }

        if (!isZipFile) {
            String cacheFile = toDir + File.separator + zipFile.getName();
            // An existing copy is neither compared nor replaced, and progress 0 of 1 is still
            // reported.
            if (!new File(cacheFile).exists()) {
                try {
                    CrcUtils.write(new FileInputStream(zipFile), cacheFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    // A failed copy reports no progress, as a failed entry of a zip does below.
                    e.printStackTrace();
                    return;
                }
            }
            if (onIndex != null) {
                onIndex.onIndex(0, 1);
            }
            return;
        }

        ZipFile originFile = null;
        try {
            originFile = new ZipFile(zipFile);
            int currentIndex = 0;
            int totalSize = originFile.size();
            Enumeration<?> enumeration = originFile.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) enumeration.nextElement();
                String name = entry.getName();
                // Progress is reported before the entry is handled, so for 5 entries the calls run
                // from 0 to 4 with size 5, and no final 5 of 5 is sent.
                if (onIndex != null) {
                    onIndex.onIndex(currentIndex, totalSize);
                }
                currentIndex++;
                if (name.isEmpty()) continue;

                if (name.startsWith(File.separator)) {
                    name = name.replaceFirst(File.separator, "");
                }

                String baseDir = toDir + (toDir.endsWith(File.separator) ? "" : File.separator);
                String cacheFile = baseDir + name;
                // Canonical resolution catches names such as ../x that would land outside toDir;
                // such entries are skipped but still counted in progress.
                if (!isInsideDir(new File(baseDir), new File(cacheFile))) {
                    ResourcesLog.logD(TAG, "路径不在解压目录内，跳过 -> " + name);
                    continue;
                }
                if (entry.isDirectory()) {
                    new File(cacheFile).mkdirs();
                } else {
                    boolean toUnzip = false;
                    if (!new File(cacheFile).exists()) {
                        ResourcesLog.logD(TAG, "文件不存在，需要解压 -> " + cacheFile);
                        toUnzip = true;
                    } else {
                        long localCRC = CrcUtils.calChecksum(cacheFile, new CRC32());
                        long targetCRC = entry.getCrc();
                        if (localCRC != targetCRC) {
                            // ZipEntry.getCrc gives -1 when the header carries no CRC, so on a
                            // mismatch the CRC is recomputed from the entry's data before deciding
                            // to rewrite.
                            targetCRC = CrcUtils.calChecksum(originFile.getInputStream(entry), new CRC32());
                        }
                        if (localCRC != targetCRC) {
                            ResourcesLog.logD(TAG, "crc32校验失败，需要解压 -> " + cacheFile);
                            toUnzip = true;
                        }
                    }

                    if (toUnzip) {
                        CrcUtils.write(originFile.getInputStream(entry), cacheFile);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (originFile != null) {
                try {
                    originFile.close();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved. The trailing
     * separator in prefix keeps /data/ab from counting as inside /data/a. An IOException here
     * propagates and ends the whole pass.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    public interface UnzipCallback {
        void onIndex(int index, int size);
    }
}
