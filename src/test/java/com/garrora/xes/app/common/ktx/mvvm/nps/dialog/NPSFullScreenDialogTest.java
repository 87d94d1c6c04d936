/*
 * Shows NPSFullScreenDialog with no active network, then restores the network and taps retry, then
 * taps back. While offline, the dialog shows its empty view and toolbar, hides the web view, and
 * loads nothing. The retry click loads the survey URL, and back runs the callback once and removes
 * the dialog.
 */
package com.garrora.xes.app.common.ktx.mvvm.nps.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.common.ktx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** The full-screen NPS survey: offline it offers a retry that loads the survey, and its back button tells the screen and closes. */
@RunWith(RobolectricTestRunner.class)
public class NPSFullScreenDialogTest {

    @Test
    public void offlineShowsRetryThenLoadsAndBackCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With a null active network the dialog opens in its offline state.
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NPSFullScreenDialog dialog = NPSFullScreenDialog.showDialog("https://example.test/nps?id=7",
                activity.getSupportFragmentManager());
        AtomicInteger closed = new AtomicInteger();
        // Counts how many times the close callback runs.
        dialog.setCallBack(closed::incrementAndGet);
        // Idles so the fragment transaction commits and the dialog's views exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, dialog.emptyView.getVisibility());
        assertEquals(View.GONE, dialog.webView.getVisibility());
        assertEquals(View.VISIBLE, dialog.toolBar.getVisibility());
        // No URL has been loaded while offline.
        assertNull(shadowOf(dialog.webView.getSystemWebView()).getLastLoadedUrl());

        // The network is restored before the retry click, which then loads the survey URL.
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.emptyView.findViewById(R.id.clickText).performClick();
        assertEquals("https://example.test/nps?id=7", shadowOf(dialog.webView.getSystemWebView()).getLastLoadedUrl());

        dialog.ivBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The callback ran exactly once, and the dialog is no longer attached.
        assertEquals(1, closed.get());
        assertFalse(dialog.isAdded());
    }
}
