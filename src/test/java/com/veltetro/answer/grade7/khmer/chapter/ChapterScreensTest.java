/*
 * Starts every chapter screen with the network left as the test environment sets it. It checks
 * that each screen shows its pages through AdmobNativeAdAdapter without a dialog. It then walks
 * Chapter3 row by row, with its pages served from the app's cache, to check page order and ad
 * placement.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import static com.veltetro.answer.grade7.khmer.chapter.ItemsAdapterTest.assertColor;
import static com.veltetro.answer.grade7.khmer.chapter.ItemsAdapterTest.awaitBitmap;
import static com.veltetro.answer.grade7.khmer.chapter.ItemsAdapterTest.cache;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.veltetro.answer.grade7.khmer.R;
import com.veltetro.answer.grade7.khmer.ad_recyvlerview.AdmobNativeAdAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    @Before
    public void installPicassoProvider() {
        // Picasso takes its context from this provider, so the provider must be installed before
        // any screen loads a page.
        Robolectric.setupContentProvider(PicassoProvider.class, ItemsAdapterTest.PICASSO_AUTHORITY);
    }

    static Class<? extends Activity> chapter(int n) throws ClassNotFoundException {
        // Screens are looked up by name, so a missing Chapter n fails with ClassNotFoundException
        // at run time, not at compile time.
        return Class.forName(ChapterList.class.getPackage().getName() + ".Chapter" + n).asSubclass(Activity.class);
    }

    @Test
    public void everyChapterScreenStartsWithItsPagesBehindTheAdAdapter() throws Exception {
        for (int n = 0; n <= 94; n++) {
            Activity activity = Robolectric.buildActivity(chapter(n)).setup().get();
            RecyclerView recycler = activity.findViewById(R.id.recycler_view);
            assertTrue("Chapter" + n, recycler.getAdapter() instanceof AdmobNativeAdAdapter);
            // Row 0 must already be laid out as a page when setup returns.
            assertTrue("Chapter" + n, recycler.findViewHolderForAdapterPosition(0) instanceof ItemsAdapter.CardViewHolder);
            // The latest dialog persists across loop passes, so null here means none of the
            // screens so far has shown one.
            assertNull("Chapter" + n, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void chapterScreenShowsItsPagesInOrderWithAnAdAfterEveryTwo() throws Exception {
        int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF};
        String[] names = {"4Aap", "5Aap", "6Aap", "blank"};
        // Cached pages are loaded from disk, so the colours checked below come from these files,
        // not from a download.
        for (int i = 0; i < names.length; i++) cache(RuntimeEnvironment.getApplication(), names[i], colors[i]);

        Chapter3 activity = Robolectric.buildActivity(Chapter3.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();

        // 9 pages: 4Aap, 5Aap, 6Aap, then 6 blank ones, with an ad row after every 2.
        assertEquals(13, recycler.getAdapter().getItemCount());
        // Zeros mark the ad rows at 2, 5, 8 and 11, and the six blank pages all show the one
        // cached blank image.
        int[] rowColors = {colors[0], colors[1], 0, colors[2], colors[3], 0, colors[3], colors[3], 0,
                colors[3], colors[3], 0, colors[3]};
        for (int row = 0; row < rowColors.length; row++) {
            // Shown pages grow the rows, so each is scrolled to, as a reader would.
            recycler.scrollToPosition(row);
            // findViewHolderForAdapterPosition returns only rows that are laid out, so the scroll
            // must be given time to run first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(row);
            if (rowColors[row] == 0) {
                TextView headline = holder.itemView.findViewById(R.id.ad_headline);
                assertEquals("Test Ad", headline.getText().toString());
            } else {
                // Pixel (4, 4) lies inside the 8 x 8 cached image.
                assertColor(rowColors[row], awaitBitmap(((ItemsAdapter.CardViewHolder) holder).imageIV).getPixel(4, 4));
            }
        }
    }
}
