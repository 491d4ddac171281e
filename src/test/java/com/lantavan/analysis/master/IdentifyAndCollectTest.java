/*
 * Tests the name identification tab and the saved-names screen. It covers the checks on the typed
 * surname and given name, the five-grid stroke counts in ChNameDetailsActivity, and saving names
 * and then listing, opening and deleting them in CollectActivity. details builds a details screen
 * from an intent and waits for its analysis to show. save uses details to store one name.
 */
package com.lantavan.analysis.master;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ViewFlipper;

import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.ui.activity.CollectActivity;
import com.lantavan.analysis.master.ui.activity.MainActivity;
import com.lantavan.analysis.master.ui.fragment.CollectDeleteDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IdentifyAndCollectTest extends AppTestCase {

    /**
     * Text appearing in name_1 is the sign that the analysis answer has been shown.
     */
    private static ChNameDetailsActivity details(Intent intent) throws Exception {
        final ChNameDetailsActivity details = Robolectric.buildActivity(ChNameDetailsActivity.class, intent).setup().get();
        waitFor(() -> !text(details, R.id.name_1).isEmpty());
        return details;
    }

    /**
     * Opens the details for surname plus given name with a fixed birthday and taps collection. The
     * label check confirms the save.
     */
    private static void save(String surname, String given) throws Exception {
        ChNameDetailsActivity details = details(new Intent(RuntimeEnvironment.getApplication(), ChNameDetailsActivity.class)
                .putExtra("xingshi", surname).putExtra("mingzi", given).putExtra("birthday", "2020-05-01"));
        details.findViewById(R.id.collection).performClick();
        assertEquals("已收藏", text(details, R.id.collection));
    }

    @Test
    public void aTypedNameOpensItsAnalysis() throws Exception {
        MainActivity main = mainOnTab(R.id.identification);
        View tab = shownTab(main);
        type(tab, R.id.name, "张");
        tab.findViewById(R.id.name_child).performClick();
        // A surname alone gives the missing-name toast, and Latin text in either field is refused.
        // No screen starts until both fields hold Chinese text.
        assertEquals("请输入名字", lastToast());
        type(tab, R.id.name_, "Sanfeng");
        tab.findViewById(R.id.name_child).performClick();
        assertEquals("输入的名字不符", lastToast());
        type(tab, R.id.name, "Zhang");
        tab.findViewById(R.id.name_child).performClick();
        assertEquals("输入的姓氏不符", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        type(tab, R.id.name, "张");
        type(tab, R.id.name_, "三丰");
        tab.findViewById(R.id.name_child).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The form sends "boy" as the sex when no other is chosen.
        assertEquals("boy", intent.getStringExtra("sex"));
        ChNameDetailsActivity details = details(intent);
        assertEquals("张三丰", text(details, R.id.name));
        assertTrue(text(details, R.id.score_1).startsWith("五行八字："));
        // The tab's right_txt opens CollectActivity.
        tab.findViewById(R.id.right_txt).performClick();
        assertEquals(CollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFiveGridsCountTheStrokesOfTheTraditionalForms() throws Exception {
        ChNameDetailsActivity details = details(new Intent(RuntimeEnvironment.getApplication(), ChNameDetailsActivity.class)
                .putExtra("xingshi", "张").putExtra("mingzi", "三丰"));
        click(details.findViewById(R.id.cn_name_4));
        String grids = text(details, R.id.day) + text(details, R.id.to) + text(details, R.id.person)
                + text(details, R.id.outside) + text(details, R.id.totals);
        // The expected grids come from the traditional stroke counts 11, 3 and 18. Heaven is
        // 11+1=12, earth 3+18=21, person 11+3=14, total 32, and outer is 32-14+1=19.
        assertEquals("天格：12地格：21人格：14外格：19总格：32", grids);
    }

    @Test
    public void savedNamesAreListedOpenedAndDeleted() throws Exception {
        save("李", "明");
        save("欧阳", "娜娜");
        save("王", "涵");
        CollectActivity collect = Robolectric.setupActivity(CollectActivity.class);
        final RecyclerView list = collect.findViewById(R.id.page_recycler_view);
        waitFor(() -> rows(list) == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The first txt view found belongs to row 0 and shows the first saved name with its score.
        assertTrue(text(collect, R.id.txt).matches("李明    三才五格分数：[0-9.]+分"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        // Opening a saved name passes the collect flag, and the details then show it as already
        // saved.
        assertTrue(open.getBooleanExtra("collect", false));
        ChNameDetailsActivity saved = details(open);
        assertEquals("李明", text(saved, R.id.name));
        assertEquals("已收藏", text(saved, R.id.collection));

        // right_txt switches the list to edit mode and relabels itself with the delete text.
        collect.findViewById(R.id.right_txt).performClick();
        assertEquals("删除", text(collect, R.id.right_txt));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 0's box is checked, then row 2 is long-pressed to delete it. Confirming removes only
        // that row, leaving 3 items with row 0 still checked.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        ShadowLooper.idleMainLooper();
        CollectDeleteDialog dialog = (CollectDeleteDialog) collect.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getView().findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, rows(list));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).isChecked());

        // The header checkbox selects every row. After 100 ms of looper time, right_txt deletes
        // them; the flipper then shows its second child and one adapter item remains.
        collect.findViewById(R.id.checkbox).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        collect.findViewById(R.id.right_txt).performClick();
        final ViewFlipper flipper = collect.findViewById(R.id.view_flipper);
        waitFor(() -> flipper.getDisplayedChild() == 1);
        assertEquals(1, rows(list));
    }
}
