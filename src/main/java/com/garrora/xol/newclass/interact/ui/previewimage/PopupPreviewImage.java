/*
 * A full-screen image preview opened with a "url" extra; it finishes at once when the extra is
 * empty, otherwise it loads a bitmap through ImageManager. Tapping the background closes it with
 * no transition. close lets another screen dismiss it by relaunching it with a "finish" marker,
 * which onNewIntent checks.
 */
package com.garrora.xol.newclass.interact.ui.previewimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 预览图片
 */
public class PopupPreviewImage extends FragmentActivity {

    private LinearLayout layoutRoot;
    private ImageView ivImage;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle hook reports to MethodAgent before calling super, passing its own code.
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_xolsc_activity_pop_pre_image);
        url = getIntent().getStringExtra("url");
        layoutRoot = findViewById(R.id.layout_pop_pre);
        ivImage = findViewById(R.id.iv_pop_pre);

        // Null or empty url ends the activity before the image load and click listeners are set
        // up.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        ImageManager.getInstance(this).getImage(url, new ImageManager.BitmapResultListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap or a failed load leaves the image view unchanged.
                if (bitmap != null) {
                    ivImage.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(Drawable errorDrawable) {

            }
        });

        // Giving the image its own click handler keeps taps on it from reaching the root's close
        // handler.
        ivImage.setOnClickListener(view -> MethodAgent.onViewClicked(view));

        layoutRoot.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            finish();
            // Passing 0 for both animations closes the preview with no exit transition.
            overridePendingTransition(0, 0);
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String key = intent.getStringExtra("finish");
        // Only an intent carrying "finish" with that value closes the activity; other intents
        // neither close it nor reload the image.
        if (TextUtils.equals(key, "finish")) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Relaunches this activity with the finish marker; the cast requires the caller's context to
     * be a FragmentActivity.
     */
    public static void close(Context context) {
        Intent intent = new Intent(context, PopupPreviewImage.class);
        intent.putExtra("finish", "finish");
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*************************生命周期记录********************************/

    @Override
    protected void onResume() {
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
    }

    @Override
    protected void onStart() {
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
