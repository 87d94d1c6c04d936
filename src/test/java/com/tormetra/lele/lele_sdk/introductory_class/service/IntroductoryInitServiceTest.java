/*
 * Builds a bare FragmentActivity whose only content is a FrameLayout, then installs the finish
 * service and the init service on that container. It drives the flow by setting downloadEnd on the
 * activity-scoped OuterVm. It then checks that a FinishedFragment appears under the tag
 * "IntroductoryFinishService" and that clicking its review button removes that fragment again.
 * Both services are released in a finally block, so a failed assertion still unregisters them.
 */
package com.tormetra.lele.lele_sdk.introductory_class.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.service_provider.ServiceProvider;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lele_sdk.introductory_class.fragment.FinishedFragment;
import com.tormetra.lele.lele_sdk.introductory_class.vm.OuterVm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The trial class's start service: when the lesson's download ends as finished, the finish service shows the
 * countdown page in the class container; its review button takes the page away again.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductoryInitServiceTest {

    @Test
    public void aFinishedDownloadShowsTheFinishPageAndReviewTakesItAway() {
        // The release setting: services are looked up from their observers too.
        ServiceProvider.getInstance().setDebug(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // A new FrameLayout has no id (View.NO_ID). A generated one lets anything that places
        // views or fragments by the container's id resolve it.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        IntroductoryClassFinishServiceImpl finishService = new IntroductoryClassFinishServiceImpl(container);
        finishService.install();
        IntroductoryInitService initService = new IntroductoryInitService(container);
        initService.install();
        try {
            // This line is the trigger. ViewModelProviders.of(activity) gives the activity-scoped
            // OuterVm, and setValue must run on the main thread, which it does here. Idling the
            // main looper afterward runs posted work, such as an asynchronous fragment commit,
            // before the lookup below.
            ViewModelProviders.of(activity).get(OuterVm.class).downloadEnd.setValue(true);
            shadowOf(Looper.getMainLooper()).idle();

            // The fragment is found only by its tag, so the assertion fails if the page is added
            // under any other tag or not at all.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("IntroductoryFinishService");
            assertTrue(page instanceof FinishedFragment);
            page.requireView().findViewById(R.id.btn_review).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The review click's removal is also run by the idle above. Without that idle, the
            // fragment could still be found here.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("IntroductoryFinishService"));
        } finally {
            // Released in the reverse of install order.
            initService.release();
            finishService.release();
        }
    }
}
