package com.elbevio.jazhanghui.activity.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import com.alibaba.android.arouter.utils.Consts;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

/**
 * The route index for ARouter on the JVM (Robolectric, ./run). ARouter.init() finds its route index classes by scanning the APK's
 * dex files - nothing under Robolectric (it logs an NPE: "mNameList" is null) - unless (not debuggable, same
 * versionName/versionCode as stored) it reads the class names it cached in SharedPreferences "SP_AROUTER_CACHE".
 * Writing that cache first hands it the list: no dex scan, no arouter-register Gradle plugin.
 * The list is found on the class path: every ARouter$$Root$$*, $$Providers$$*, $$Interceptors$$* class, arouter-api's
 * own ARouter$$Root$$arouterapi / $$Providers$$arouterapi included (without them interceptorService stays null).
 * On a device (no class files on the class path) the list is empty and nothing is written.
 * The app's own start (InitARouterTask) then calls ARouter.init(app) and reads the cache.
 */
public final class RouterBoot {
    private RouterBoot() {}

    private static final String ROUTES = "com/alibaba/android/arouter/routes";
    private static final Pattern INDEX = Pattern.compile("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$/]+\\.class");

    public static Set<String> routeIndexClasses(ClassLoader cl) {
        Set<String> out = new TreeSet<>();
        try {
            for (Enumeration<URL> e = cl.getResources(ROUTES); e.hasMoreElements(); ) {
                URL u = e.nextElement();
                if ("file".equals(u.getProtocol())) {
                    String[] names = new File(u.toURI()).list();
                    if (names == null) continue;
                    for (String n : names) {
                        if (INDEX.matcher(n).matches()) out.add(ROUTES.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                    }
                } else if ("jar".equals(u.getProtocol())) {
                    JarURLConnection c = (JarURLConnection) u.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        for (Enumeration<JarEntry> je = jar.entries(); je.hasMoreElements(); ) {
                            String n = je.nextElement().getName();
                            if (n.startsWith(ROUTES + "/") && INDEX.matcher(n.substring(ROUTES.length() + 1)).matches()) {
                                out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("RouterBoot: class path scan failed", e);
        }
        return out;
    }

    public static void writeRouteCache(Application app) {
        Set<String> classes = routeIndexClasses(RouterBoot.class.getClassLoader());
        if (!classes.isEmpty()) {
            PackageInfo pi;
            try {
                pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, classes)
                    .putString(Consts.LAST_VERSION_NAME, pi.versionName)   // must equal, or init() rescans the dex
                    .putInt(Consts.LAST_VERSION_CODE, pi.versionCode)
                    .commit();
        }
    }
}
