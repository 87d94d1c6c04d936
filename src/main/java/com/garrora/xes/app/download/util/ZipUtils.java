/*
 * Streams each entry of a zip file into a target folder, making folders as needed and refusing any
 * entry whose resolved path lies outside that folder.
 */
package com.garrora.xes.app.download.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks downloaded zip files. */
public class ZipUtils {

    /** Unpacks the zip at srcZip into destDir (made when missing); an entry leading out of destDir fails. */
    public static void decompressFile(String srcZip, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        // The trailing separator keeps the prefix check exact: with target /data/out, an entry
        // resolving to /data/out2/a must not count as inside.
        String destCanonical = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(srcZip))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Canonical paths resolve .. and links, so an entry named ../x throws here; files
                // written for earlier entries stay on disk.
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                // Entries can arrive without their own folder entries, so the parent folder is
                // made before writing.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(zis, os, buf);
                }
            }
        }
    }

    /**
     * Each ZipInputStream read returns -1 at the end of the current entry, so this copies exactly
     * one entry.
     */
    private static void copy(InputStream in, OutputStream out, byte[] buf) throws IOException {
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
