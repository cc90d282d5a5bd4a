package com.veltetro.answer.grade7.khmer.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veltetro.answer.grade7.khmer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    @Test
    public void startListsTheTitlesWithRowZeroHighlighted() {
        ChapterList activity = Robolectric.buildActivity(ChapterList.class).setup().get();
        ListView list = activity.findViewById(R.id.list);

        assertEquals(97, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e1  \u179f\u17c1\u1785\u1780\u17d2\u178f\u17b8\u179f\u17d2\u179a\u17a1\u17b6\u1789\u17cb",
                ((TextView) second.findViewById(R.id.title_text)).getText().toString());
        assertEquals(Color.parseColor("#00BFFF"), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.background), ((ColorDrawable) second.getBackground()).getColor());
        // A recycled row 0 view loses the highlight.
        assertEquals(activity.getColor(R.color.background),
                ((ColorDrawable) list.getAdapter().getView(5, first, list).getBackground()).getColor());
    }
}
