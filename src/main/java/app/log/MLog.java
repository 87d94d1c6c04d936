package app.log;

import android.util.Log;

/** The debug log of the question-answering screens' HTTP layer. */
public class MLog {
    private static final String TAG = "MLog";
    private static final MLog INSTANCE = new MLog();

    public static MLog getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
