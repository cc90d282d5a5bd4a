/*
 * Checks AdmobNativeAdAdapter's position mapping against a content adapter that only records which
 * positions it is asked to bind. The rows helper walks every wrapper position, binding content
 * rows and marking ad rows, so each expected string spells out the layout in order. The second
 * test checks that holder creation and binding reach the wrapped adapter only for content rows.
 */
package com.veltetro.answer.grade7.khmer.ad_recyvlerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade7.khmer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {

    /** Content rows of view type 7; records the positions it is asked to bind. */
    static class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int count;
        final List<Integer> bound = new ArrayList<>();

        Pages(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bound.add(position);
        }

        @Override
        public int getItemViewType(int position) {
            // A fixed type distinct from the ad type, which is how rows tells content rows from ad
            // rows.
            return 7;
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /** Lays the wrapper out as rows: "ad" for an ad row, else the content position that was bound. */
    private static String rows(int pages, int interval) {
        Pages content = new Pages(pages);
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with("unit", content, "medium")
                .adItemInterval(interval).build();
        StringBuilder rows = new StringBuilder();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.getItemViewType(position) == 7) {
                // The holder comes straight from the content adapter, and ad rows are never bound
                // here, so no ad load starts.
                adapter.onBindViewHolder(content.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 7), position);
                rows.append(content.bound.get(content.bound.size() - 1)).append(' ');
            } else {
                rows.append("ad ");
            }
        }
        return rows.toString().trim();
    }

    @Test
    public void adRowsFollowEveryIntervalOfContentRows() {
        assertEquals("0 1 ad 2 3 ad 4 5 ad 6 7 ad 8", rows(9, 2));
        // A list that ends on the boundary ends with an ad.
        assertEquals("0 1 ad 2 3 ad 4 5 ad", rows(6, 2));
        // 7 pages at interval 3 give 7 + 2 = 9 rows, with ads at 3 and 7.
        assertEquals("0 1 2 ad 3 4 5 ad 6", rows(7, 3));
        assertEquals("0", rows(1, 2));
        // An empty list gives no rows, not a lone ad.
        assertEquals("", rows(0, 2));
        // Interval 1 puts an ad after each page, so 2 pages give 2 + 2 = 4 rows.
        assertEquals("0 ad 1 ad", rows(2, 1));
    }

    @Test
    public void contentRowsAreMadeByTheWrappedAdapterAndAdRowsShowTheNativeAd() {
        Pages content = new Pages(3);
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with("unit", content, "medium")
                .adItemInterval(2).build();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        RecyclerView.ViewHolder page = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        // Position 0 has the wrapped adapter's type 7, so the wrapped adapter built this holder on
        // its plain View.
        assertSame(View.class, page.itemView.getClass());

        RecyclerView.ViewHolder ad = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(ad, 2);
        // The ad reaches the listener through a task posted to the main looper, so the headline
        // stays empty until that task runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test Ad", ((TextView) ad.itemView.findViewById(R.id.ad_headline)).getText().toString());
        // Binding the ad row did not fall through to the wrapped adapter.
        assertEquals(0, content.bound.size());
    }
}
