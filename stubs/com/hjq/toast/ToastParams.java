// Stand-in for com.hjq.toast.ToastParams (hjq Toaster library): what one toast shows and how.
package com.hjq.toast;

import com.hjq.toast.style.CustomToastStyle;

public class ToastParams {
    public CharSequence text;
    public int duration = -1;
    public CustomToastStyle style;
    /** false: the toast is shown only while the app's own page is in front. */
    public boolean crossPageShow;
}
