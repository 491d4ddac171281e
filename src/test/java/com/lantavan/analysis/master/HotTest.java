/*
 * Tests the hot tab's two lists. The article list pages 20 at a time and opens an article's URL in
 * HotDetailsActivity. The parenting categories sit on the pager's second page; their title lists
 * in ItemDetailsActivity show PayDialogFragment until isBuy is set, and open the article after.
 */
package com.lantavan.analysis.master;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantavan.analysis.master.ui.activity.HotDetailsActivity;
import com.lantavan.analysis.master.ui.activity.ItemDetailsActivity;
import com.lantavan.analysis.master.ui.activity.MainActivity;
import com.lantavan.analysis.master.ui.fragment.PayDialogFragment;
import com.lantavan.analysis.master.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HotTest extends AppTestCase {

    /**
     * Lays the list out 10000 px tall so many rows get bound, then reads the row at position as a
     * TextView. The row view must be a plain TextView.
     */
    private static String title(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /**
     * Scrolling to the last adapter item brings the load-more footer on screen, so the next page
     * is fetched. The wait then holds until the expected count arrives.
     */
    private static void scrollToEnd(final RecyclerView list, final int rowsAfter) throws Exception {
        list.scrollToPosition(rows(list) - 1);
        waitFor(() -> rows(list) == rowsAfter);
    }

    @Test
    public void nameArticlesPageAndOpenWithTheirText() throws Exception {
        MainActivity main = mainOnTab(R.id.hot);
        final RecyclerView list = shownTab(main).findViewById(R.id.page_recycler_view);
        // A first page of 20 articles gives 21 items; 25 after scrolling means 4 more articles
        // came and the list ended.
        waitFor(() -> rows(list) == 21);
        assertEquals("好名字赏析 第1篇", title(list, 0));
        scrollToEnd(list, 25);
        assertEquals("好名字赏析 第24篇", title(list, 23));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Position 2 is the third article, hence the /article/3 URL.
        assertTrue(open.getStringExtra("url").endsWith("/article/3"));
        final HotDetailsActivity article = Robolectric.buildActivity(HotDetailsActivity.class, open).setup().get();
        waitFor(() -> !text(article, R.id.content).isEmpty());
        assertEquals("好名字赏析 第3篇", text(article, R.id.title));
        assertTrue(text(article, R.id.content).contains("姓名大全：《好名字赏析 第3篇》"));
    }

    @Test
    public void parentingCategoriesListTheirTitlesBehindTheGate() throws Exception {
        MainActivity main = mainOnTab(R.id.hot);
        ((ViewPager) shownTab(main).findViewById(R.id.view_page)).setCurrentItem(1);
        // Idling lets the pager create the second page before its list is looked up.
        ShadowLooper.idleMainLooper();
        final ViewPager pager = shownTab(main).findViewById(R.id.view_page);
        final RecyclerView categories = (RecyclerView) pager.getChildAt(1).findViewById(R.id.page_recycler_view);
        // The categories list should hold 4 items.
        waitFor(() -> rows(categories) == 4);
        assertEquals("新生儿护理", title(categories, 0));
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("raise", intent.getStringExtra("tab_name"));
        final ItemDetailsActivity items = Robolectric.buildActivity(ItemDetailsActivity.class, intent).setup().get();
        final RecyclerView titles = items.findViewById(R.id.page_recycler_view);
        waitFor(() -> rows(titles) == 21);
        assertEquals("新生儿护理 第1讲", title(titles, 0));
        // Scrolling to the end brings 3 more titles, for 24 items. Scrolling back to the top then
        // lets title() bind position 22 from the top.
        scrollToEnd(titles, 24);
        titles.scrollToPosition(0);
        assertEquals("新生儿护理 第23讲", title(titles, 22));
        titles.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Without isBuy, tapping a title shows the payment dialog and starts no screen.
        assertTrue(items.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PayDialogFragment);
        assertNull(shadowOf(items).getNextStartedActivity());

        // The flag is set before a new ItemDetailsActivity is built from the same intent; the
        // earlier screen is not reused.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isBuy", true);
        ItemDetailsActivity paid = Robolectric.buildActivity(ItemDetailsActivity.class, intent).setup().get();
        final RecyclerView paidTitles = paid.findViewById(R.id.page_recycler_view);
        waitFor(() -> rows(paidTitles) == 21);
        // Called only for its measure and layout, so that position 0 has a view holder before the
        // click.
        title(paidTitles, 0);
        paidTitles.findViewHolderForAdapterPosition(0).itemView.performClick();
        final HotDetailsActivity article = follow(paid, HotDetailsActivity.class);
        waitFor(() -> !text(article, R.id.content).isEmpty());
        assertEquals("新生儿护理 第1讲", text(article, R.id.title));
    }
}
