/*
 * Drives the chapter list screen after a full setup, checking its 97 rows, the highlight on row 0,
 * the banner ad and where a tap on each row leads.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.veltetro.answer.grade7.khmer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    private final ChapterList activity = Robolectric.buildActivity(ChapterList.class).setup().get();
    private final ListView list = activity.findViewById(R.id.list);

    @Test
    public void startListsTheTitlesWithRowZeroHighlighted() {
        // Of the 97 rows, row 0 opens a web page, rows 1 to 94 open chapter screens and rows 95
        // and 96 open nothing, as eachRowOpensItsScreen checks.
        assertEquals(97, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e1  \u179f\u17c1\u1785\u1780\u17d2\u178f\u17b8\u179f\u17d2\u179a\u17a1\u17b6\u1789\u17cb",
                ((TextView) second.findViewById(R.id.title_text)).getText().toString());
        // Row 0 is drawn in a fixed colour, while other rows use R.color.background.
        assertEquals(Color.parseColor("#00BFFF"), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.background), ((ColorDrawable) second.getBackground()).getColor());
        // A recycled row 0 view loses the highlight.
        assertEquals(activity.getColor(R.color.background),
                ((ColorDrawable) list.getAdapter().getView(5, first, list).getBackground()).getColor());
    }

    @Test
    public void bannerLoadsOnceTheAdsSdkHasInitialized() {
        AdView adView = activity.findViewById(R.id.adView);
        // The banner shows the loaded ad's text by the time setup returns.
        assertEquals("Test Ad", adView.getText().toString());
    }

    private void tap(int row) {
        // Passes the row as both position and id, with a fresh row view, as a real click on that
        // row would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        tap(0);
        // getNextStartedActivity takes the intent off the queue, so each later call sees only the
        // newest tap's start, and null means that tap started nothing.
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());

        for (int row = 1; row <= 94; row++) {
            tap(row);
            Intent next = shadow.getNextStartedActivity();
            // Row n opens class Chapter n, found by name through ChapterScreensTest.chapter.
            assertEquals(ChapterScreensTest.chapter(row).getName(), next.getComponent().getClassName());
        }
        for (int row = 95; row <= 96; row++) {
            tap(row);
            assertNull(shadow.getNextStartedActivity());
        }
    }
}
