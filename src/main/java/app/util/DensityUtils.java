/*
 * Converts dp to pixels using system display density, rounding to nearest.
 */
package app.util;

import android.content.res.Resources;

public class DensityUtils {



  /**
   * dp转px
   */
  public static int dpToPx(float dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }
}
