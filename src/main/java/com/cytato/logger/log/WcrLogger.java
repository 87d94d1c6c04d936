package com.cytato.logger.log;

import android.util.Base64;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to a file in the logger's folder (named by its file name, else by the day:
 * yyyy-MM-dd.log). Encoded, each line is written as Base64 so the file is not read as plain text. Lines are
 * written on the caller's thread (LogManager's log thread).
 */
public class WcrLogger implements IFileLogger {
    private boolean encrypt;
    private String folder;
    private String fileName;
    private Writer writer;

    @Override
    public synchronized void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    @Override
    public synchronized void setFolder(String folder) {
        this.folder = folder;
        close();
    }

    @Override
    public synchronized void setLogFile(String fileName) {
        this.fileName = fileName;
        close();
    }

    @Override
    public synchronized void log(String line) {
        if (folder == null) {
            return;
        }
        try {
            if (writer == null) {
                File dir = new File(folder);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return;
                }
                String name = fileName != null ? fileName
                        : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()) + ".log";
                writer = new FileWriter(new File(dir, name), true);
            }
            writer.write(encrypt
                    ? Base64.encodeToString(line.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                    : line);
            writer.write('\n');
            writer.flush();
        } catch (IOException e) {
            close();
        }
    }

    @Override
    public synchronized void destroy() {
        close();
    }

    private void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // the file is given up either way
            }
            writer = null;
        }
    }
}
