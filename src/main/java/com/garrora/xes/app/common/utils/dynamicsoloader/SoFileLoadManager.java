/*
 * Puts a folder of native libraries at the front of the app class loader's native search path by
 * reflecting on its internal path list. After the folder is added to nativeLibraryDirectories,
 * nativeLibraryPathElements is rebuilt from that list followed by the system directories, so later
 * System.loadLibrary calls search there first. Any exception during the reflection makes the call
 * return false.
 */
package com.garrora.xes.app.common.utils.dynamicsoloader;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Makes native libraries downloaded after install loadable: adds their directory to the app class
 * loader's native library search path, so System.loadLibrary finds them there.
 */
public class SoFileLoadManager {

    /** @return whether the directory is now searched. */
    public static synchronized boolean loadSoFile(Context context, String soDirPath) {
        File dir = new File(soDirPath);
        if (!dir.isDirectory()) {
            return false;
        }
        try {
            ClassLoader loader = context.getClassLoader();
            Field pathListField = findField(loader.getClass(), "pathList");
            Object pathList = pathListField.get(loader);
            Field dirsField = findField(pathList.getClass(), "nativeLibraryDirectories");
            @SuppressWarnings("unchecked")
            List<File> dirs = (List<File>) dirsField.get(pathList);
            // The contains check stops repeated calls from adding the same folder twice; index 0
            // makes it searched before the app's own library folders.
            if (!dirs.contains(dir)) {
                dirs.add(0, dir);
            }
            Method make = null;
            for (Method m : pathList.getClass().getDeclaredMethods()) {
                if (m.getName().equals("makePathElements") && m.getParameterTypes().length == 1) {
                    make = m;
                }
            }
            Field systemDirsField = findField(pathList.getClass(), "systemNativeLibraryDirectories");
            @SuppressWarnings("unchecked")
            List<File> systemDirs = (List<File>) systemDirsField.get(pathList);
            // When no one-argument makePathElements exists, only the folder list changes and true
            // is still returned.
            if (make != null) {
                List<File> all = new java.util.ArrayList<>(dirs);
                all.addAll(systemDirs);
                make.setAccessible(true);
                Object elements = make.invoke(null, all);
                findField(pathList.getClass(), "nativeLibraryPathElements").set(pathList, elements);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Walks up from the given class, because the field may be declared on a superclass, and makes
     * it accessible before returning it.
     */
    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
