/*
 * Tests the main naming form and its result list. It covers the surname checks, single names and
 * double names with a fixed character, the high-score style, the payment gate on the list's second
 * page, and opening, saving and unsaving a name's details. The list screen's adapter is read by
 * reflection so the ChName data itself can be checked, not just rendered text. nameList fills the
 * form, submits it, and waits until the first page has data.
 */
package com.lantavan.analysis.master;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.lantavan.analysis.master.bean.ChName;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.ui.activity.ChNameListActivity;
import com.lantavan.analysis.master.ui.activity.MainActivity;
import com.lantavan.analysis.master.ui.fragment.NameDetailsFiveFragment;
import com.lantavan.analysis.master.ui.fragment.PayDialogFragment;
import com.lantavan.analysis.master.util.DatabaseHelper;
import com.lantavan.analysis.master.util.PreferenceHelper;
import com.xiaoxiaoyin.recycler.adapter.BaseRecyclerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NamingTest extends AppTestCase {

    /**
     * Reads ChNameListActivity's private adapter field, assuming it holds ChName items. A renamed
     * field fails the test with an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static BaseRecyclerAdapter<ChName> adapterOf(ChNameListActivity list) {
        try {
            java.lang.reflect.Field field = ChNameListActivity.class.getDeclaredField("adapter");
            field.setAccessible(true);
            return (BaseRecyclerAdapter<ChName>) field.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * fixed is used only when twoCharacters is true, so it may be null otherwise.
     */
    private ChNameListActivity nameList(String surname, boolean twoCharacters, String fixed) throws Exception {
        MainActivity main = mainOnTab(R.id.in_title);
        type(main, R.id.name, surname);
        if (twoCharacters) {
            // shuang switches to two-character given names; select_name then takes the fixed
            // character.
            main.findViewById(R.id.shuang).performClick();
            type(main, R.id.select_name, fixed);
        }
        main.findViewById(R.id.name_child).performClick();
        final ChNameListActivity list = follow(main, ChNameListActivity.class);
        waitFor(() -> !adapterOf(list).getDataList().isEmpty());
        return list;
    }

    @Test
    public void theFormListsScoredNamesAndTheSecondPageNeedsPayment() throws Exception {
        ChNameListActivity list = nameList("李", false, null);
        List<ChName> names = adapterOf(list).getDataList();
        // Every first-page name has the surname, a one-character given name and a positive score.
        // The list runs from high score to low, with equal scores allowed.
        for (int i = 0; i < names.size(); i++) {
            assertEquals("李", names.get(i).getXing());
            assertEquals(1, names.get(i).getName_().length());
            assertTrue(names.get(i).getScore_() > 0);
            if (i > 0) assertTrue(names.get(i - 1).getScore_() >= names.get(i).getScore_());
        }
        RecyclerView view = list.findViewById(R.id.page_recycler_view);
        // Scrolling just past the last name reaches the load-more footer. Without isBuy the
        // payment dialog appears instead of a second page, so the item count stays the same.
        view.scrollToPosition(names.size());
        ShadowLooper.idleMainLooper();
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PayDialogFragment);
        assertEquals(names.size(), adapterOf(list).getItemCount());
        // close dismisses the dialog, and idling runs the fragment removal.
        list.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(list.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void doubleNamesHoldTheFixedCharacter() throws Exception {
        ChNameListActivity list = nameList("王", true, "子");
        for (ChName name : adapterOf(list).getDataList()) {
            assertEquals(2, name.getName_().length());
            assertTrue(name.getName_().contains("子"));
        }
    }

    @Test
    public void theSurnameIsChecked() {
        MainActivity main = mainOnTab(R.id.in_title);
        main.findViewById(R.id.name_child).performClick();
        assertEquals("请输入姓氏", lastToast());
        type(main, R.id.name, "Li");
        main.findViewById(R.id.name_child).performClick();
        assertEquals("输入的姓氏不符", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void highScoreStyleKeepsNamesOfEightyOrMore() throws Exception {
        MainActivity main = mainOnTab(R.id.in_title);
        GridView styles = main.findViewById(R.id.grid_view);
        // Grid child 1 is the high-score style.
        styles.getChildAt(1).performClick();
        type(main, R.id.name, "欧阳");
        main.findViewById(R.id.girl).performClick();
        main.findViewById(R.id.shuang).performClick();
        type(main, R.id.select_name, "文");
        main.findViewById(R.id.name_child).performClick();
        final ChNameListActivity list = follow(main, ChNameListActivity.class);
        // The list must reach at least 15 names. Each must score 80 or more, and a HashSet catches
        // repeats because add returns false for a duplicate.
        waitFor(() -> adapterOf(list).getItemCount() >= 15);
        Set<String> distinct = new HashSet<>();
        for (ChName name : adapterOf(list).getDataList()) {
            assertTrue(name.getScore_() >= 80);
            assertTrue(name.getName_(), distinct.add(name.getName_()));
        }
    }

    @Test
    public void aNameOpensFromThePaidListAndItsDetailsAreSavedAndUnsaved() throws Exception {
        // With isBuy set, tapping a row opens its details instead of the payment dialog.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isBuy", true);
        ChNameListActivity list = nameList("李", false, null);
        RecyclerView view = list.findViewById(R.id.page_recycler_view);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        view.findViewHolderForAdapterPosition(0).itemView.performClick();
        final ChNameDetailsActivity details = follow(list, ChNameDetailsActivity.class);
        waitFor(() -> !text(details, R.id.name_1).isEmpty());
        assertTrue(text(details, R.id.name).startsWith("李"));
        assertTrue(text(details, R.id.score).startsWith("文化印象："));
        // Tabs 1 to 3 must show text in content; tab 4 is checked only for being a
        // NameDetailsFiveFragment.
        for (int tab : new int[]{R.id.cn_name_1, R.id.cn_name_2, R.id.cn_name_3, R.id.cn_name_4}) {
            details.findViewById(tab).performClick();
            ShadowLooper.idleMainLooper();
            Fragment shown = details.getSupportFragmentManager().findFragmentById(R.id.fragment);
            assertNotNull(shown.getView());
            if (tab == R.id.cn_name_4) assertTrue(shown instanceof NameDetailsFiveFragment);
            else assertFalse(text(details, R.id.content).isEmpty());
        }
        assertEquals("未收藏", text(details, R.id.collection));
        details.findViewById(R.id.collection).performClick();
        assertEquals("已收藏", text(details, R.id.collection));
        // The count is read straight from the collects table: saving adds one row and unsaving
        // removes it.
        assertEquals(1, DatabaseHelper.getDatabase(details).compileStatement("select count(1) from collects").simpleQueryForLong());
        details.findViewById(R.id.collection).performClick();
        assertEquals("未收藏", text(details, R.id.collection));
        assertEquals(0, DatabaseHelper.getDatabase(details).compileStatement("select count(1) from collects").simpleQueryForLong());
    }
}
