package com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.introductory_class.handler.IntroductoryDataHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The class's customer-service page: opened from the help icon, it loads the service's page for this student and
 * lesson (their ids and the problem kind in the address) in a panel under the icon, and the icon shows it is open.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceImplTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void loadingOpensThePanelWithTheStudentsPageAndMarksTheIcon() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The class's start data, as the trial class takes it from its Intent.
        new IntroductoryDataHandler().handleData(new Intent().putExtra("uid", "4021").putExtra("userName", "Lin")
                .putExtra("chapterId", "chapter-7"));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        FrameLayout container = new FrameLayout(activity);
        ImageView helpIcon = new ImageView(activity);
        helpIcon.setId(R.id.iv_custom_service);
        container.addView(helpIcon, 40, 40);
        activity.setContentView(container);
        CustomerServiceImpl service = new CustomerServiceImpl(container);

        service.load("https://help.example/chat?from=class", "voice");
        shadowOf(Looper.getMainLooper()).idle();

        CustomerServiceWebView page = service.webView;
        String url = page.getUrl();
        assertTrue(url, url.startsWith("https://help.example/chat?from=class&"));
        assertTrue(url, url.contains("stuId=4021"));
        assertTrue(url, url.contains("liveId=chapter-7"));
        assertTrue(url, url.endsWith("&problemType=voice"));
        assertTrue(helpIcon.isSelected());
        service.handlePopStatue();
        assertTrue(!helpIcon.isSelected());
    }
}
