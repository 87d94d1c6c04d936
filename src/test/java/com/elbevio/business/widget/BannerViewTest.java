/*
 * Checks the banner's looping pager under Robolectric, using a small adapter that binds title
 * strings and records each title it binds. With three banners, the test expects the adapter to
 * expose two extra copy pages and the pager to open on the first real page. It also expects a
 * visible indicator with one dot per real banner, and a jump onto the trailing copy to move the
 * pager back to the real first page. With one banner, it expects no copy pages and a hidden
 * indicator.
 */
package com.elbevio.business.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.business.widget.banner.BannerBaseAdapter;
import com.elbevio.business.widget.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {

    /** Banners that show their titles, as the screens' banner adapters do with images. */
    static class TitleAdapter extends BannerBaseAdapter {
        final List<String> titles;
        /**
         * Titles in the order they were bound; the first test only checks that "A" is among them,
         * not their order or count.
         */
        final List<String> bound = new ArrayList<>();

        TitleAdapter(String... titles) {
            this.titles = Arrays.asList(titles);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBannerBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(titles.get(position));
            bound.add(titles.get(position));
        }

        @Override
        public int getBannerItemCount() {
            return titles.size();
        }

        @Override
        public long getBannerItemId(int position) {
            // Position doubles as the item id, so each real banner gets a distinct id.
            return position;
        }
    }

    @Test
    public void threeBannersStartOnTheFirstAndTurnFromTheLastBackToTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = new BannerView(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(720, 300));
        TitleAdapter adapter = new TitleAdapter("A", "B", "C");
        banner.setAdapter(adapter);
        // Runs the work posted to the main looper, so the first page has been set and bound before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // pages: C' A B C A' -- the first banner is page 1
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, banner.getViewPager2().getCurrentItem());
        assertTrue(adapter.bound.contains("A"));
        assertEquals(View.VISIBLE, banner.getIndicator().getVisibility());
        assertEquals(3, banner.getIndicator().getIndicatorCount());

        // turning on from C shows the copy of A, and the pager then rests on the real A
        banner.getViewPager2().setCurrentItem(3, false);
        // Page 3 is the real C, the third banner, so the selected dot index is 2.
        assertEquals(2, banner.getIndicator().getSelectedIndex());
        banner.getViewPager2().setCurrentItem(4, false);
        // The move from the copy page back to the real one is only expected once the main looper
        // has run, hence the idle before these asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banner.getIndicator().getSelectedIndex());
        assertEquals(1, banner.getViewPager2().getCurrentItem());
    }

    @Test
    public void oneBannerHasNoCopiesAndNoDots() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = new BannerView(activity);
        activity.setContentView(banner);
        TitleAdapter adapter = new TitleAdapter("only");
        banner.setAdapter(adapter);
        // With one banner the item count equals the banner count, 1, rather than 1 + 2.
        assertEquals(1, adapter.getItemCount());
        assertEquals(View.GONE, banner.getIndicator().getVisibility());
    }
}
