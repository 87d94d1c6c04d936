package com.elbevio.jazhanghui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.xeslaunchstarter.StartTaskPool;
import com.garrora.xes.xesapm.ApmTestDevice;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person to look at - not part of `mvn test` (surefire excludes it; the name matches no
 * default include either). Run: ./run [TARGET]  or  mvn -Prun test -Drun.target=TARGET
 *   TARGET  empty: the manifest's launcher activity | an Activity class name | an ARouter path (/group/name)
 *   -Drun.png=FILE (PNG of the window's decor view, + FILE.txt report), -Drun.qualifiers=w360dp-h640dp-xhdpi,
 *   -Drun.idleMs=N (advance the main looper clock N ms after start: postDelayed splash screens)
 * Robolectric creates the manifest's Application (XesAPP) before this method runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /** Shows a fragment route. */
    public static class FragmentHost extends AppCompatActivity {
        static Fragment pending;
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            getSupportFragmentManager().beginTransaction().add(root.getId(), pending, "route").commitNow();
        }
    }

    private final StringBuilder report = new StringBuilder();

    private void out(String s) {
        System.out.println("[run] " + s);
        report.append(s).append('\n');
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void run() throws Exception {
        String target = System.getProperty("run.target", "").trim();
        File png = new File(System.getProperty("run.png", "target/run/screen.png")).getAbsoluteFile();
        String qualifiers = System.getProperty("run.qualifiers", "").trim();
        long idleMs = Long.parseLong(System.getProperty("run.idleMs", "0").trim());
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        Application app = RuntimeEnvironment.getApplication();
        out("application: " + app.getClass().getName() + "   qualifiers: " + RuntimeEnvironment.getQualifiers());
        ApmTestDevice.bind(app);   // a device binds the services the app binds (the APM's); Robolectric does not

        Intent intent;
        if (target.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            out("launcher: " + intent.getComponent().getClassName());
        } else if (target.startsWith("/")) {
            intent = viaARouter(app, target);
            if (intent == null) return;   // a provider: nothing to show
        } else {
            intent = new Intent(app, Class.forName(target));
        }

        Activity a = null;
        for (int hop = 0; hop < 5 && intent != null; hop++) {   // follow an activity that starts another and finishes
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(cls, intent).setup();
            shown.windowFocusChanged(true);   // a device gives the shown window focus; setup() does not
            a = shown.get();
            idle(idleMs);
            List<Intent> started = awaitStarts(a);
            Intent next = started.isEmpty() ? null : started.get(started.size() - 1);   // the last started is on top
            for (Intent it : started) {
                if (it != next) out("also started: " + (it.getComponent() != null ? it.getComponent().getClassName() : it));
            }
            if (!a.isFinishing() || next == null || next.getComponent() == null) break;
            out("redirect: " + cls.getName() + " -> " + next.getComponent().getClassName());
            intent = next;
        }

        View decor = a.getWindow().getDecorView();
        idle(0);
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {   // not attached/laid out: lay it out at display size
            DisplayMetrics dm = a.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        png.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out("activity: " + a.getClass().getName());
        out("screenshot: " + png + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        out("visible texts (" + texts.size() + "):");
        for (String t : texts) out("  " + t);
        try (PrintWriter w = new PrintWriter(png.getPath() + ".txt", "UTF-8")) {
            w.print(report);
        }
    }

    /**
     * The screens the activity and the app start, first started first: waits (10 s at most) until the activity
     * finishes, or the start's tasks (on the task dispatcher's threads) are done and have posted nothing more.
     */
    private static List<Intent> awaitStarts(Activity a) throws Exception {
        long until = System.currentTimeMillis() + 10000;
        while (!a.isFinishing() && System.currentTimeMillis() < until) {
            StartTaskPool.await();
            if (shadowOf(Looper.getMainLooper()).isIdle()) break;
            idle(0);
        }
        List<Intent> started = new ArrayList<>();
        for (Intent it; (it = shadowOf(a).getNextStartedActivity()) != null; ) {   // the host hands them last first
            started.add(0, it);
        }
        return started;
    }

    /** ARouter resolves the path: an activity's Intent (started, captured), a fragment (hosted), or a provider. */
    private Intent viaARouter(Application app, String path) throws InterruptedException {
        final String[] outcome = {"pending"};
        Object r = ARouter.getInstance().build(path).navigation(app, new NavigationCallback() {
            @Override public void onFound(Postcard p) { out("arouter: found " + p.getPath() + " -> " + p.getType() + " " + p.getDestination().getName()); }
            @Override public void onLost(Postcard p) { outcome[0] = "lost"; }
            @Override public void onArrival(Postcard p) { outcome[0] = "arrived"; }
            @Override public void onInterrupt(Postcard p) { outcome[0] = "interrupted by an interceptor"; }
        });
        if ("lost".equals(outcome[0])) throw new AssertionError("ARouter: no route " + path);
        if (r instanceof Fragment) {
            FragmentHost.pending = (Fragment) r;
            return new Intent(app, FragmentHost.class);
        }
        if (r != null) {
            out("arouter: " + path + " is a provider: " + r.getClass().getName() + " (nothing to show)");
            return null;
        }
        for (int i = 0; i < 500; i++) {   // interceptors run on ARouter's executor; the start is posted to the main looper
            idle(0);
            Intent it = shadowOf(app).getNextStartedActivity();
            if (it != null) return it;
            if (outcome[0].startsWith("interrupted")) break;
            Thread.sleep(10);
        }
        throw new AssertionError("ARouter: " + path + " started no activity (" + outcome[0] + ")");
    }

    private void collectTexts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = "";
                if (v.getId() != View.NO_ID) {
                    try { id = "#" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
                }
                out.add(v.getClass().getSimpleName() + id + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }
}
