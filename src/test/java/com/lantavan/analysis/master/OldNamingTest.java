package com.lantavan.analysis.master;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lantavan.analysis.master.activity.BabynameActivity;
import com.lantavan.analysis.master.activity.NamelistActivity;
import com.lantavan.analysis.master.activity.RecommendNamelistActivity;
import com.lantavan.analysis.master.fragment.NameFragment;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OldNamingTest extends AppTestCase {

    /** Row i of a list whose first child is the (hidden) refresh row. */
    private static View row(ListView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list.getChildAt(i + 1);
    }

    private static int names(ListView list) {
        return list.getAdapter().getCount() - 2;
    }

    private static NamelistActivity nameList(Intent form) throws Exception {
        final NamelistActivity list = Robolectric.buildActivity(NamelistActivity.class, form).setup().get();
        waitFor(() -> names(list.findViewById(R.id.namelist)) > 0 && !text(list, R.id.bazi).isEmpty());
        return list;
    }

    @Test
    public void theFormChecksItsInputAndOpensTheNameList() {
        BabynameActivity form = Robolectric.setupActivity(BabynameActivity.class);
        type(form, R.id.xing_, "Wang");
        form.findViewById(R.id.pick_name).performClick();
        assertEquals("输入内容必须为汉字！", lastToast());
        type(form, R.id.xing_, "王");
        form.findViewById(R.id.pick_name).performClick();
        assertEquals("请至少勾选一项！", lastToast());
        ((CheckBox) form.findViewById(R.id.cb_5)).setChecked(true);
        form.findViewById(R.id.pick_name).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(NamelistActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("addition_5", false));
        assertFalse(intent.getBooleanExtra("addition_1", true));
    }

    @Test
    public void theFragmentTakesABirthTime() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NameFragment()).commitNow();
        type(host, R.id.xing_, "王");
        ((CheckBox) host.findViewById(R.id.cb_1)).setChecked(true);
        host.findViewById(R.id.showtime_linear).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View yearDown = ((android.view.ViewGroup) picker.findViewById(R.id.yeah)).getChildAt(2);
        yearDown.performClick();
        picker.findViewById(R.id.queding).performClick();
        assertEquals("2016-01-01", text(host, R.id.showtime));
        host.findViewById(R.id.pick_name).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("2016-01-01", intent.getStringExtra("birthday"));
    }

    @Test
    public void theListRecommendsRefreshesAndBuildsAName() throws Exception {
        Intent form = new Intent(RuntimeEnvironment.getApplication(), NamelistActivity.class).putExtra("xingshi", "王")
                .putExtra("gender", "girl").putExtra("zishu", 2).putExtra("birthday", "2020-5-1-8-0")
                .putExtra("second_text", "文");
        final NamelistActivity list = nameList(form);
        final ListView names = list.findViewById(R.id.namelist);
        final int firstBatch = names(names);
        assertTrue(text(row(names, 0), R.id.name_).matches("王.文"));
        assertEquals("女", text(row(names, 0), R.id.gender_per));
        assertEquals("女", text(list, R.id.sex));
        assertTrue(text(list, R.id.xiyongshen).startsWith("喜用神:"));

        row(names, names(names)).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> names(names) > firstBatch);
        list.findViewById(R.id.refresh_name).performClick();
        final int before = names(names);
        waitFor(() -> names(names) > before);

        list.findViewById(R.id.zixuan).performClick();
        ListView scores = list.findViewById(R.id.zixuan_firstlistview);
        scores.measure(0, 0);
        scores.layout(0, 0, 300, 20000);
        scores.performItemClick(scores.getChildAt(0), 0, 0);
        ListView firsts = list.findViewById(R.id.zixuan_secondlistview);
        ListView seconds = list.findViewById(R.id.zixuan_threelistview);
        firsts.measure(0, 0);
        firsts.layout(0, 0, 300, 20000);
        seconds.measure(0, 0);
        seconds.layout(0, 0, 300, 20000);
        firsts.performItemClick(firsts.getChildAt(0), 0, 0);
        seconds.performItemClick(seconds.getChildAt(0), 0, 0);
        String built = text(list, R.id.zixuan_name);
        assertTrue(built, built.matches("王..") && built.endsWith("文"));
        list.findViewById(R.id.zixuan_name).performClick();
        Intent analysis = shadowOf(list).getNextStartedActivity();
        assertEquals(ChNameDetailsActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("王", analysis.getStringExtra("xingshi"));
        assertEquals(built.substring(1), analysis.getStringExtra("mingzi"));
        assertEquals("girl", analysis.getStringExtra("sex"));
    }

    @Test
    public void aSavedNameIsListedOpensAndIsRemoved() throws Exception {
        Intent form = new Intent(RuntimeEnvironment.getApplication(), NamelistActivity.class).putExtra("xingshi", "王")
                .putExtra("gender", "boy").putExtra("zishu", 1).putExtra("birthday", "2020-5-1-8-0");
        NamelistActivity list = nameList(form);
        View first = row(list.findViewById(R.id.namelist), 0);
        String name = text(first, R.id.name_);
        first.findViewById(R.id.love_).performClick();

        RecommendNamelistActivity saved = Robolectric.setupActivity(RecommendNamelistActivity.class);
        ShadowLooper.idleMainLooper();
        ListView savedNames = saved.findViewById(R.id.namelist);
        assertEquals(1, names(savedNames));
        View savedRow = row(savedNames, 0);
        assertEquals(name, text(savedRow, R.id.name_));
        savedRow.findViewById(R.id.item_linear).performClick();
        Intent analysis = shadowOf(saved).getNextStartedActivity();
        assertEquals(name.substring(1), analysis.getStringExtra("mingzi"));
        assertEquals("2020-5-1-8-0", analysis.getStringExtra("birthday"));
        savedRow.findViewById(R.id.love_).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, names(savedNames));
        assertNull(shadowOf(saved).getNextStartedActivity());
    }
}
