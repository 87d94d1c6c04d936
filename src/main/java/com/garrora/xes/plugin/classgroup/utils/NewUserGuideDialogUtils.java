/*
 * Builds and shows a non-cancelable group introduction dialog filled from a GroupIntro bean.
 * createDialog shows the dialog before anything else, and dialogGroupIntro then puts its own
 * layout on the already showing window, sizes the content and header to the screen and binds the
 * bean's image and texts. The caller's listener is told about clicks on the close icon and the
 * "view more" text, and the dialog is dismissed after each.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupIntro;

public class NewUserGuideDialogUtils {

    private static Dialog createDialog(Context context) {
        Dialog dialog = new AlertDialog.Builder(context).create();
        // The context must be an Activity, since it is cast here for the owner and the finishing
        // check.
        dialog.setOwnerActivity((Activity) context);
        // The dialog is shown only while the activity is not finishing; otherwise it is returned
        // unshown, and the caller still fills its window.
        if (!(context == null || ((Activity) context).isFinishing()) && !dialog.isShowing()) {
            showDialog(dialog);
        }
        return dialog;
    }

    private static void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // Any exception from show() is swallowed, so callers go on with a dialog that may not be
        // visible.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 显示群介绍弹窗，返回键会关闭群聊页面
     *
     * @param context
     */
    public static void dialogGroupIntro(final Context context, View.OnClickListener listener, GroupIntro groupIntro) {
        if (context == null) return;
        Dialog dialog = createDialog(context);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.classgroup_dialog_group_intro);
        // Touching outside and the default back handling are both turned off; back is handled only
        // by the key listener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Back finishes the hosting activity only when it is a TeamMessageActivity, and
                // the dialog closes with that activity.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (context instanceof TeamMessageActivity) {
                        ((TeamMessageActivity) context).finish();
                    }
                }
                // Every key event is consumed, so no key ever dismisses the dialog by itself.
                return true;
            }
        });

        ImageView close_icon = window.findViewById(R.id.close_icon);
        ImageView header_bg = window.findViewById(R.id.header_bg);
        TextView title = window.findViewById(R.id.title);
        TextView content = window.findViewById(R.id.content);
        TextView view_more = window.findViewById(R.id.view_more);
        RelativeLayout content_layout = window.findViewById(R.id.content_layout);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content_layout.getLayoutParams();
        // The content width leaves 66dp of screen margin: a 1080px-wide screen at density 3 gives
        // 1080 - 198 = 882px.
        int screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 66);
        layoutParams.width = screenWidth;
        content_layout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) header_bg.getLayoutParams();
        headerLayoutParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 66);
        // Keeps the header at a 620:282 ratio with integer division: a width of 882 gives 882 *
        // 282 / 620 = 401px.
        headerLayoutParams.height = headerLayoutParams.width * 282 / 620;
        header_bg.setLayoutParams(headerLayoutParams);

        close_icon.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });

        // The listener runs first, and the dismiss is posted 500ms later on a Handler bound to the
        // calling thread's looper.
        view_more.setOnClickListener(v -> {
            listener.onClick(v);
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                dialog.dismiss();
            }, 500);
        });
        // A missing URL or a failed load falls back to the bundled header drawable.
        Glide.with(context)
                .load(StringUtil.getFiltedNullStr(groupIntro.getImage_url()))
                .placeholder(R.drawable.classgroup_dialog_group_intro_header_bg)
                .error(R.drawable.classgroup_dialog_group_intro_header_bg)
                .into(header_bg);
        title.setText(StringUtil.getFiltedNullStr(groupIntro.getTitle()));
        content.setText(StringUtil.getFiltedNullStr(groupIntro.getContent()));
        view_more.setText(StringUtil.getFiltedNullStr(groupIntro.getSingle_btn_content()));

    }

}
