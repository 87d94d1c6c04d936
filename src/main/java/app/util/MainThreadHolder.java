/*
 * Static holder for a Handler on the main looper and a shared Printer list.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Printer;

import java.util.ArrayList;

public class MainThreadHolder {

  public static Handler mainHandler = new Handler(Looper.getMainLooper());
  public static ArrayList<Printer> printers = new ArrayList<>();


}
