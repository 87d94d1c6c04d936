/*
 * Screen queries: display height, orientation, navigation bar visibility and screen size class.
 * getScreenHeight and isLandscape read through the application context from AppContextHolder. The
 * other two methods use the context passed in. hasNavigationBar first checks for a visible bar
 * view in the Activity's window. It then consults a Samsung-specific setting or the window's
 * system UI flags.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.context.AppContextHolder;

import com.jiuzhang.picture.lib.immersive.RomUtils;

public class ScreenUtils2 {

  /**
   * 获取屏幕的高度
   */
  public static int getScreenHeight(){
    Context context = AppContextHolder.getContext();
    DisplayMetrics dm;
    dm=context.getResources().getDisplayMetrics();
    int w_screen=dm.widthPixels;
    int h_screen=dm.heightPixels;

    if(w_screen<=0||h_screen<=0){
      //读取的尺寸无效时，改用WindowManager重新读取
      try {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Only the height is returned; the width placed in the Point is not used.
    return new Point(dm.widthPixels,dm.heightPixels).y;
  }

  /**
   * 获取当前的是否横屏
   */
  public static boolean isLandscape() {
    Configuration mConfiguration = AppContextHolder.getContext().getResources().getConfiguration(); //获取设置的配置信息
    int ori = mConfiguration.orientation; //获取屏幕方向
    return ori == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * 判断虚拟导航栏是否显示
   */
  public static boolean hasNavigationBar(Context context) {
    boolean hasNavigationBar = false;
    // Only an Activity has a window to inspect; any other context returns false.
    if (context instanceof Activity) {
      final Activity activity = (Activity) context;
      ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
      //com.android.internal.R.id.navigationBarBackground
      final String NAVIGATION_BAR_BACKGROUND_NAME = "navigationBarBackground";
      int childCount = vp.getChildCount();
      // Scans only direct children of the decor view for a visible one whose resource entry name
      // is navigationBarBackground. An id whose name lookup throws leaves resourceName empty and
      // is skipped.
      for (int i = 0; i < childCount; i++) {
        View navigationBarView = vp.getChildAt(i);
        if (navigationBarView.getId() != View.NO_ID) {
          String resourceName = "";
          try {
            resourceName = activity.getResources().getResourceEntryName(navigationBarView.getId());
          } catch (Exception e) {
            //ignore
          }
          if (NAVIGATION_BAR_BACKGROUND_NAME.equals(resourceName)
              && navigationBarView.getVisibility() == View.VISIBLE) {
            hasNavigationBar = true;
            break;
          }
        }
      }
    }
    if (hasNavigationBar) {

      if (RomUtils.isSamsung()) {
        // On Samsung devices from API 17 up to but not including 29, a global setting decides,
        // with 0 meaning the bar is shown; if reading it throws, the flag check below applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          try {
            boolean isHideVirtualKey = Settings.Global
                .getInt(((Activity) context).getContentResolver(), "navigationbar_hide_bar_enabled") == 0;
            return isHideVirtualKey;
          } catch (Exception e) {
            //ignore
          }
        }
      }

      // Otherwise the bar counts as shown unless the decor view requests
      // SYSTEM_UI_FLAG_HIDE_NAVIGATION.
      final int uiOptions = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
      final boolean hideNavigationBar = (uiOptions & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
      return !hideNavigationBar;
    } else {
      return false;
    }
  }

  /**
   * 判断当前是否大屏的方式
   */
  public static boolean isLargeScreen(Context context) {
    Configuration configuration = context.getResources().getConfiguration();
    int screenSize = configuration.screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;

    // The large and xlarge size classes count; small and normal do not.
    return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

}
