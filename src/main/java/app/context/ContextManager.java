package app.context;

import android.content.Context;

/** Holds the application context for code that has none at hand (set by the first screen that starts). */
public class ContextManager {
    public static ContextManager instance;

    private final Context context;

    public ContextManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return instance == null ? null : instance.context;
    }
}
