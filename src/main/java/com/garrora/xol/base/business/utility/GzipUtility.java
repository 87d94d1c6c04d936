/*
 * Converts strings to and from Base64 text of compressed bytes in two pairs: gzip/ungzip use a
 * plain GZIP stream, and compress/decompress wrap the bytes in a ZIP archive with one entry. Each
 * encoder writes the string's UTF-8 bytes into an in-memory stream and Base64-encodes the result
 * with DEFAULT flags, which inserts line breaks. Each decoder reverses those steps. Text from gzip
 * must be read back with ungzip, and text from compress with decompress, because the two
 * containers differ. An IOException prints a stack trace and yields null rather than being thrown.
 */
package com.garrora.xol.base.business.utility;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class GzipUtility {
    /**
     * Returns null for both null and "" input, so an empty string does not round-trip; ungzip
     * likewise maps null or "" to null.
     */
    public static String gzip(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        String result = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gz = new GZIPOutputStream(bos);
            gz.write(str.getBytes("utf-8"));
            // The GZIP stream must be closed before bos is read, because close flushes the
            // remaining deflated data and writes the GZIP trailer; reading earlier would give
            // truncated bytes that ungzip cannot finish.
            gz.close();
            result = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String ungzip(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        String result = null;
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException; this call sits
        // outside the try, so that exception reaches the caller instead of returning null.
        byte[] myByte = Base64.decode(str, Base64.DEFAULT);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream ginzip = null;
        try {
            in = new ByteArrayInputStream(myByte);
            ginzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset = 0;
            while ((offset = ginzip.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            out.flush();
            // toString decodes with the platform default charset, which is UTF-8 on Android and so
            // matches the bytes gzip writes.
            result = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ginzip != null) {
                    ginzip.close();
                }
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }



    /**
     * Only null is rejected here. An empty string decodes to zero bytes, getNextEntry then finds
     * no entry, the read loop ends at once and "" is returned.
     */
    public static String decompress(String compressStr){
        if(compressStr==null) {
            return null;
        }

        byte[] compressed= Base64.decode(compressStr,Base64.DEFAULT);
        ByteArrayOutputStream out=new ByteArrayOutputStream();
        ByteArrayInputStream in=new ByteArrayInputStream(compressed);
        ZipInputStream zin=new ZipInputStream(in);
        String outStr = null;
        try {
            // Moves to the first entry only; the loop below reads that entry's data, and any later
            // entries are ignored.
            zin.getNextEntry();
            byte[] buffer=new byte[1024];
            int offset=-1;
            while((offset=zin.read(buffer))!=-1){
                out.write(buffer,0,offset);
            }
            out.flush();
            outStr=out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                zin.close();
                in.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return outStr;
    }

    public static String compress(String unCompress){
        if(unCompress==null) {
            return null;

        }

        ZipOutputStream zout=null;
        ByteArrayOutputStream bout=null;
        String compressed = null;
        try {
            bout=new ByteArrayOutputStream();
            zout=new ZipOutputStream(bout);
            // The single entry is named "0"; decompress never checks the name and simply reads the
            // first entry.
            zout.putNextEntry(new ZipEntry("0"));
            zout.write(unCompress.getBytes("utf-8"));
            zout.closeEntry();
            // bout is read before zout.close(), so the bytes hold the finished entry but not the
            // archive's closing directory; decompress still recovers the text because
            // ZipInputStream walks entries from their local headers.
            byte[] myByte=bout.toByteArray();
            compressed=Base64.encodeToString(myByte,Base64.DEFAULT);

        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (zout != null) {
                    zout.close();
                }
                if (bout != null) {
                    bout.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return compressed;
    }

}
