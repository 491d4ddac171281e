/*
 * Tests the English-name style of the naming form. englishForm picks the style, sex and text and
 * submits. list follows to EnglishNamedActivity and waits for its first page. The tests check
 * names by sex, paging to the end, and the refusal of Chinese text or text with no match.
 */
package com.lantavan.analysis.master;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.lantavan.analysis.master.ui.activity.EnglishNamedActivity;
import com.lantavan.analysis.master.ui.activity.MainActivity;
import com.xiaoxiaoyin.recycler.PageRecyclerView;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnglishNameTest extends AppTestCase {

    private MainActivity englishForm(String text, boolean girl) {
        MainActivity main = mainOnTab(R.id.in_title);
        ((GridView) main.findViewById(R.id.grid_view)).getChildAt(3).performClick();
        if (girl) main.findViewById(R.id.girl).performClick();
        type(main, R.id.name, text);
        main.findViewById(R.id.name_child).performClick();
        return main;
    }

    /** The list once its first page (or its end) has come. */
    private PageRecyclerView list(MainActivity main) throws Exception {
        EnglishNamedActivity screen = follow(main, EnglishNamedActivity.class);
        final PageRecyclerView list = screen.findViewById(R.id.page_recycler_view);
        // The wait accepts either more than one row or the TheEnd footer state, because a search
        // with no match leaves a single row.
        waitFor(() -> rows(list) > 1 || list.getState() == LoadingFooter.State.TheEnd);
        list.measure(0, 0);
        // The layout binds view holders so that row() can read them.
        list.layout(0, 0, 1000, 600);
        return list;
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText()
                + " " + ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt)).getText();
    }

    @Test
    public void englishStyleListsNamesOfTheSexHoldingTheTextPageByPage() throws Exception {
        final PageRecyclerView girls = list(englishForm("an", true));
        // The first page has 20 names plus one more adapter item.
        assertEquals(20 + 1, rows(girls));
        assertTrue(row(girls, 0), row(girls, 0).matches("Anna 读音：安娜\n含义：优雅"));
        // Scrolling far past the end loads the next page. 33 names match in all, so that page ends
        // the list.
        girls.scrollBy(0, 100000);
        waitFor(() -> girls.getState() == LoadingFooter.State.TheEnd);
        assertEquals(33 + 1, rows(girls));
        PageRecyclerView boys = list(englishForm("an", false));
        assertEquals(20 + 1, rows(boys));
        assertTrue(row(boys, 0), row(boys, 0).startsWith("Daniel "));
    }

    @Test
    public void chineseTextIsRefusedAndNoMatchSaysSo() throws Exception {
        MainActivity main = englishForm("李", false);
        assertEquals("请输入英文", lastToast());
        // Chinese text is refused with a toast and no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        PageRecyclerView none = list(englishForm("zzz", false));
        // With no match, the adapter holds one item, and its view is a TextView showing the
        // no-match message.
        assertEquals(1, rows(none));
        assertEquals("请输入正确的英文姓氏", ((TextView) none.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }
}
