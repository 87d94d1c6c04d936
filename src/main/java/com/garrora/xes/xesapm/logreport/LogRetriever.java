/*
 * Finds the xlog files in the app's external log directory and optionally narrows them to
 * requested days. getFilePathList flushes the xlog writer and scans the top level of the
 * directory. It renames any cachelog-prefixed file to a name carrying the device id and a
 * timestamp, and tags each file as today's or not. getFilePathList2Date then filters that set by
 * filename prefix.
 */
package com.garrora.xes.xesapm.logreport;

import android.text.TextUtils;

import com.garrora.xes.xesapm.ApmInstance;
import com.garrora.xes.xesapm.logreport.xlog.XLogHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class LogRetriever {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Returns the whole set when it is empty, when fileDate is null or empty, or when it equals
     * all in any case. Otherwise fileDate is a comma-separated list: two dashed dates, for
     * example, give four prefixes, each date without dashes plus each with cachelog_ before it,
     * and a file is kept if its name starts with any of them.
     */
    public static HashSet<LogModel> getFilePathList2Date(String fileDate) {
        HashSet<LogModel> filePathList = getFilePathList();
        if (filePathList.isEmpty() || TextUtils.isEmpty(fileDate) || fileDate.equalsIgnoreCase("all")) {
            return filePathList;
        }
        HashSet<LogModel> filePathList2Date = new HashSet<>();
        for (LogModel pathModel : filePathList) {
            String fileName = new File(pathModel.filePath).getName();
            try {
                if (isFileInDate(getContainNamesFromDate(fileDate), fileName)) {
                    filePathList2Date.add(pathModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filePathList2Date;
    }

    public static HashSet<LogModel> getFilePathList() {
        XLogHelper.INSTANCE.flush(true);
        HashSet<LogModel> pathSet = new HashSet<>();
        getXLogFiles(pathSet, ApmInstance.application.getExternalFilesDir("/xesapm/log").toString());
        return pathSet;
    }

    private static void getXLogFiles(HashSet<LogModel> pathSet, String filePath) {
        File file = new File(filePath);
        File[] allFiles = file.listFiles();
        if (allFiles == null) {
            return;
        }
        for (File currentFile : allFiles) {
            // Zero-length entries are skipped before anything else, and directories are skipped
            // too, so subfolders are never scanned.
            if (currentFile.length() > 0) {
                String fileName = currentFile.getName();
                String fileSuffix = getFileSuffix(fileName);
                if (!currentFile.isDirectory() && fileSuffix.equals("xlog")) {
                    File logFile = reNameFile(filePath, fileName);
                    if (logFile != null && logFile.exists()) {
                        boolean todayLog = true;
                        try {
                            // The text before the name's first underscore is taken as a yyyyMMdd
                            // day; a name with no underscore throws here and, like an empty
                            // prefix, stays marked as today's.
                            String fileCreateTime = logFile.getName().substring(0, logFile.getName().indexOf("_"));
                            String currentTime = dateFormat.format(new Date());
                            if (!TextUtils.isEmpty(fileCreateTime) && !fileCreateTime.equals(currentTime)) {
                                todayLog = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pathSet.add(new LogModel(logFile.toString(), todayLog));
                    }
                }
            }
        }
    }

    private static File reNameFile(String filePath, String fileName) {
        //非cachelog, 直接返回路径
        if (!fileName.startsWith("cachelog")) {
            return new File(filePath + File.separator + fileName);
        }
        File tmpFile = new File(filePath + File.separator + fileName);
        //替换cachelog关键字
        fileName = fileName.substring(fileName.indexOf("_") + 1).replace(".xlog", "");
        fileName = fileName + "_" + ApmInstance.INSTANCE.getConfiguration().getDeviceId() + "_" + System.currentTimeMillis() + ".xlog";
        File file = new File(filePath + File.separator + fileName);
        // The rename result is not checked, so the returned file may not exist; the caller tests
        // exists before using it.
        tmpFile.renameTo(file);
        return file;
    }

    private static ArrayList<String> getContainNamesFromDate(String dateString) {
        ArrayList<String> fileNameList = new ArrayList<>();
        String[] dateArray = dateString.split(",");
        for (String date : dateArray) {
            String result = date.replace("-", "");
            fileNameList.add(result);
            fileNameList.add("cachelog" + "_" + result);
        }
        return fileNameList;
    }

    private static boolean isFileInDate(ArrayList<String> dateList, String fileName) {
        for (String dateString : dateList) {
            if (fileName.startsWith(dateString)) {
                return true;
            }
        }
        return false;
    }

    private static String getFileSuffix(String fileName) {
        int index = fileName.lastIndexOf(".");
        String suffix = "";
        // Requiring index above zero gives an empty suffix to a name that starts with its only
        // dot, such as .xlog.
        if (index > 0) {
            suffix = fileName.substring(index + 1);
        }
        return suffix;
    }
}
