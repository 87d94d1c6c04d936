/*
 * Requests Android runtime permissions through a headless RequestFragment and reports the outcome
 * to callbacks. Every public entry ends in request(), which collects the still-missing permissions
 * of all beans and answers granted at once when none are missing. Otherwise it applies the 48-hour
 * window kept in the "XesPermission" preferences, and outside that window adds the fragment to ask
 * the system. The fragment's listener re-checks the grants, stores a timestamp for each refused
 * permission and hands the refusals to onDenied. PermissionUtil.isAlwaysDenied reads the same
 * preferences file.
 */
package com.garrora.xes.app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permission requests. A permission the user denied is not asked for again within
 * REGULATIONS_TIME (48 hours): such a request reports denied straight away. A denial can show a
 * toast, and a denial the system will not ask again can open the app's settings page.
 */
public class XesPermission {
    /**
     * 48 × 60 × 60 × 1000 = 172,800,000 ms.
     */
    public static final long REGULATIONS_TIME = 48L * 60 * 60 * 1000;
    static final String SP_NAME = "XesPermission";
    /**
     * Tag under which RequestFragment is added; request() adds a new fragment on each call that
     * reaches the system prompt.
     */
    static final String FRAGMENT_TAG = "xes_permission_request";

    // ---- single bean ----

    public static void requestPermission(Activity activity, PermissionBean bean) {
        // Defaults: no callbacks, toast on, no settings page, settings request code 0, 48-hour
        // window applied.
        requestPermission(activity, bean, null, null, true, false, 0, true);
    }

    public static void requestPermission(Activity activity, PermissionBean bean, XesPermissionGrantedCallback granted, boolean showDeniedToast) {
        requestPermission(activity, bean, granted, null, showDeniedToast, false, 0, true);
    }

    public static void requestPermission(Activity activity, PermissionBean bean, XesPermissionGrantedCallback granted,
                                         XesPermissionDeniedCallback denied, boolean showDeniedToast, boolean goSetting) {
        requestPermission(activity, bean, granted, denied, showDeniedToast, goSetting, 0, true);
    }

    public static void requestPermission(Activity activity, PermissionBean bean, XesPermissionGrantedCallback granted,
                                         XesPermissionDeniedCallback denied, boolean showDeniedToast, boolean goSetting, int goSettingCode) {
        requestPermission(activity, bean, granted, denied, showDeniedToast, goSetting, goSettingCode, true);
    }

    /** @param regulations when false the 48-hour rule is not applied to this request. */
    public static void requestPermission(Activity activity, final PermissionBean bean, final XesPermissionGrantedCallback granted,
                                         final XesPermissionDeniedCallback denied, boolean showDeniedToast, boolean goSetting,
                                         int goSettingCode, boolean regulations) {
        List<PermissionBean> list = new ArrayList<>();
        list.add(bean);
        // Single-bean callbacks are adapted to list callbacks; the denied adapter drops the list
        // of denied beans and passes only neverAsk.
        request(activity, list, granted == null ? null : granted::call,
                denied == null ? null : (deniedList, neverAsk) -> denied.call(neverAsk),
                showDeniedToast, goSetting, goSettingCode, regulations);
    }

    /**
     * Shows guardianDialog first when the permission is missing; its buttons are expected to call
     * getRequestClickListener / getCancelClickListener. Granted already: granted runs at once.
     */
    public static void requestPermission(Dialog guardianDialog, Activity activity, PermissionBean bean,
                                         XesPermissionGrantedCallback granted, XesPermissionDeniedCallback denied,
                                         boolean showDeniedToast) {
        // A null activity or bean returns without calling either callback.
        if (activity == null || bean == null) {
            return;
        }
        if (missing(activity, bean.permissions).isEmpty()) {
            if (granted != null) {
                granted.call();
            }
            return;
        }
        // With a dialog, the request waits for the user's click; without one, it starts now with
        // the toast on and no settings page.
        if (guardianDialog != null) {
            guardianDialog.show();
        } else {
            requestPermission(activity, bean, granted, denied, showDeniedToast, false);
        }
    }

    // ---- list ----

    public static void requestPermission(Activity activity, List<PermissionBean> beans, XesPermissionListGrantedCallback granted,
                                         XesPermissionListDeniedCallback denied, boolean showDeniedToast, boolean goSetting, int goSettingCode) {
        // Both list overloads only forward to request(); this one always applies the 48-hour
        // window.
        request(activity, beans, granted, denied, showDeniedToast, goSetting, goSettingCode, true);
    }

    public static void requestPermission(Activity activity, List<PermissionBean> beans, XesPermissionListGrantedCallback granted,
                                         XesPermissionListDeniedCallback denied, boolean showDeniedToast, boolean goSetting,
                                         int goSettingCode, boolean regulations) {
        request(activity, beans, granted, denied, showDeniedToast, goSetting, goSettingCode, regulations);
    }

    // ---- guardian dialog buttons ----

    public static View.OnClickListener getRequestClickListener(final Activity activity, final PermissionBean bean,
                                                               final XesPermissionGrantedCallback granted,
                                                               final XesPermissionDeniedCallback denied) {
        // A click starts the request with the denied toast on and without opening settings.
        return v -> requestPermission(activity, bean, granted, denied, true, false);
    }

    /** The user declined in the explanation: counts as a denial. */
    public static View.OnClickListener getCancelClickListener(final Activity activity, final PermissionBean bean,
                                                              final XesPermissionDeniedCallback denied) {
        return v -> {
            // neverAsk must be read before recordDenied, because isAlwaysDenied treats a stored
            // timestamp as an earlier refusal. If the refusal were recorded first, a first decline
            // would report neverAsk true whenever the system shows no rationale.
            boolean neverAsk = PermissionUtil.isAlwaysDenied(activity, bean.permission);
            recordDenied(activity, bean.permissions);
            if (denied != null) {
                denied.call(neverAsk);
            }
        };
    }

    // ---- the 48-hour rule ----

    /** True when one of the permissions was denied less than 48 hours ago and is still missing. */
    public static boolean isExceedRegulationsTime(Context context, String[] permissions) {
        // Null input counts as outside the window, so request() goes on to ask.
        if (context == null || permissions == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        for (String p : permissions) {
            // Granted permissions are skipped, so an old refusal timestamp does not block a
            // permission the user has since granted in settings.
            if (p == null || ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            long deniedAt = sp.getLong(p, 0);
            // A true result means the refusal is still inside the window. For example, 23 hours
            // after the stored time gives 82,800,000 < 172,800,000, so true; after 49 hours it is
            // false and the system is asked again.
            if (deniedAt > 0 && now - deniedAt < REGULATIONS_TIME) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExceedRegulationsTime(Context context, String permission) {
        return isExceedRegulationsTime(context, new String[]{permission});
    }

    /**
     * Each given permission gets the same current time, overwriting any older entry. apply writes
     * to disk later, but reads through the same preferences see the new value at once.
     */
    static void recordDenied(Context context, String[] permissions) {
        SharedPreferences.Editor e = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        long now = System.currentTimeMillis();
        for (String p : permissions) {
            if (p != null) {
                e.putLong(p, now);
            }
        }
        e.apply();
    }

    /**
     * Keeps the input order and skips nulls, so the returned list never holds a null.
     */
    static List<String> missing(Context context, String[] permissions) {
        List<String> out = new ArrayList<>();
        if (permissions != null) {
            for (String p : permissions) {
                if (p != null && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    private static void request(final Activity activity, final List<PermissionBean> beans, final XesPermissionListGrantedCallback granted,
                                final XesPermissionListDeniedCallback denied, final boolean showDeniedToast, final boolean goSetting,
                                final int goSettingCode, boolean regulations) {
        // A finishing activity cannot host the fragment, so nothing is asked and no callback runs.
        if (activity == null || beans == null || activity.isFinishing()) {
            return;
        }
        // The set drops duplicates across beans while keeping first-seen order, so two beans that
        // both list the same permission ask for it once.
        Set<String> wanted = new LinkedHashSet<>();
        for (PermissionBean b : beans) {
            if (b != null) {
                wanted.addAll(missing(activity, b.permissions));
            }
        }
        if (wanted.isEmpty()) {
            if (granted != null) {
                granted.call();
            }
            return;
        }
        final String[] asked = wanted.toArray(new String[0]);
        // Inside the window the system is not asked. denied gets neverAsk false, the settings page
        // is never opened, and no new timestamp is stored, so the window still runs from the
        // earlier refusal.
        if (regulations && isExceedRegulationsTime(activity, asked)) {
            onDenied(activity, beans, asked, false, denied, showDeniedToast, false, goSettingCode);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The listener ignores the arrays it receives and re-checks grants for the asked
        // permissions, so each permission is judged by its state after the prompt closes.
        fragment.listener = (permissions, results) -> {
            List<String> deniedNow = missing(activity, asked);
            if (deniedNow.isEmpty()) {
                if (granted != null) {
                    granted.call();
                }
                return;
            }
            boolean neverAsk = false;
            // Before API 23, permissions are granted at install, so neverAsk stays false there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String p : deniedNow) {
                    // One denied permission with no rationale to show is enough to mark the whole
                    // result neverAsk.
                    if (!activity.shouldShowRequestPermissionRationale(p)) {
                        neverAsk = true;
                        break;
                    }
                }
            }
            // Timestamps are stored before onDenied, so the window is already in place if a
            // callback starts a new request.
            recordDenied(activity, deniedNow.toArray(new String[0]));
            onDenied(activity, beans, deniedNow.toArray(new String[0]), neverAsk, denied, showDeniedToast, goSetting, goSettingCode);
        };
        // permissions must be set before the fragment is added, because its onCreate reads it to
        // start the request.
        fragment.permissions = asked;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        // Runs the add now rather than on a later pass of the main thread, so the fragment is
        // created and the system prompt requested before request() returns.
        fm.executePendingTransactions();
    }

    private static void onDenied(Activity activity, List<PermissionBean> beans, String[] deniedPermissions, boolean neverAsk,
                                 XesPermissionListDeniedCallback denied, boolean showDeniedToast, boolean goSetting, int goSettingCode) {
        // Each bean counts once, as soon as any of its permissions was denied, and named beans are
        // joined with "、" in bean order. For example, beans named 相机 and 麦克风 that are both denied
        // give the toast 未获得相机、麦克风权限.
        List<PermissionBean> deniedBeans = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (PermissionBean b : beans) {
            for (String p : b.permissions) {
                if (contains(deniedPermissions, p)) {
                    deniedBeans.add(b);
                    if (b.permissionName != null) {
                        if (names.length() > 0) {
                            names.append("、");
                        }
                        names.append(b.permissionName);
                    }
                    break;
                }
            }
        }
        if (showDeniedToast && names.length() > 0) {
            Toast.makeText(activity.getApplicationContext(), "未获得" + names + "权限", Toast.LENGTH_SHORT).show();
        }
        // Settings open only when the caller asked for it and the system will no longer prompt;
        // the activity gets the return in onActivityResult under goSettingCode.
        if (goSetting && neverAsk) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, goSettingCode);
        }
        if (denied != null) {
            denied.call(deniedBeans, neverAsk);
        }
    }

    /**
     * Elements come from missing(), which drops nulls, so s.equals is never called on null.
     */
    private static boolean contains(String[] array, String value) {
        for (String s : array) {
            if (s.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the system's answer from RequestFragment; request() sets it as a lambda.
     */
    interface ResultListener {
        void onResult(String[] permissions, int[] grantResults);
    }

    /** A headless fragment that asks the system and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        /**
         * Only results carrying this code are handled in onRequestPermissionsResult.
         */
        private static final int REQUEST_CODE = 0x5e5;
        /**
         * Both fields are set by request() before the fragment is added and are not saved to the
         * instance state, so a fragment the system rebuilds has neither.
         */
        String[] permissions;
        ResultListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Such a rebuilt fragment has nothing to ask and removes itself.
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The listener is taken and cleared before the callback runs, so any further delivery
            // of the same result does nothing.
            ResultListener l = listener;
            listener = null;
            // The manager is null once the fragment is detached; the callback still runs in that
            // case.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (l != null) {
                l.onResult(perms, grantResults);
            }
        }
    }
}
