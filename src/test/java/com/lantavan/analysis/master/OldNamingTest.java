/*
 * Robolectric tests of the name-generation flow: the input form and its fragment, the generated
 * name list, the self-pick builder, and the saved-names screen. The list screen is built directly
 * from an intent carrying xingshi, gender, zishu, birthday and optional second_text extras. Its
 * rows are read by laying the ListView out so that children exist. Saved names live in the
 * saved_names table reached through DatabaseHelper. One test inserts rows beside a saved one and
 * checks that they are ordered by score, that they open, and that they can be removed.
 */
package com.lantavan.analysis.master;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lantavan.analysis.master.activity.BabynameActivity;
import com.lantavan.analysis.master.activity.NamelistActivity;
import com.lantavan.analysis.master.activity.RecommendNamelistActivity;
import com.lantavan.analysis.master.fragment.NameFragment;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.util.DatabaseHelper;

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
        // Measuring and laying out in a tall frame forces the ListView to create its child rows,
        // so getChildAt works. The +1 offset skips the header child.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list.getChildAt(i + 1);
    }

    private static int names(ListView list) {
        // The adapter count includes a header and a footer beside the names, so an adapter of 12
        // entries holds 10 names.
        return list.getAdapter().getCount() - 2;
    }

    private static NamelistActivity nameList(Intent form) throws Exception {
        // Builds the list from the given intent, then waits until both the names and the bazi text
        // are filled, since both arrive after setup.
        final NamelistActivity list = Robolectric.buildActivity(NamelistActivity.class, form).setup().get();
        waitFor(() -> names(list.findViewById(R.id.namelist)) > 0 && !text(list, R.id.bazi).isEmpty());
        return list;
    }

    @Test
    public void theFormChecksItsInputAndSendsThePickedTimeSexAndLength() throws Exception {
        BabynameActivity form = Robolectric.setupActivity(BabynameActivity.class);
        // The form checks that the surname is Chinese before it checks that at least one checkbox
        // is ticked, so each toast appears only at its own step.
        type(form, R.id.xing_, "Wang");
        form.findViewById(R.id.pick_name).performClick();
        assertEquals("输入内容必须为汉字！", lastToast());
        type(form, R.id.xing_, "王");
        form.findViewById(R.id.pick_name).performClick();
        assertEquals("请至少勾选一项！", lastToast());
        ((CheckBox) form.findViewById(R.id.cb_5)).setChecked(true);
        // xingbie and danshuang are each clicked once to move off their defaults. The list below
        // expects the sex 女 and single-character given names.
        form.findViewById(R.id.xingbie).performClick();
        form.findViewById(R.id.danshuang).performClick();
        form.findViewById(R.id.showtime_linear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        ShadowLooper.idleMainLooper();
        String picked = text(form, R.id.showtime) + "-0-0";
        assertFalse(picked.startsWith("2015-01-01"));
        form.findViewById(R.id.pick_name).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(NamelistActivity.class.getName(), intent.getComponent().getClassName());
        // Only the ticked cb_5 becomes a true flag. addition_1 is read with a default of true, so
        // a missing extra fails as well.
        assertTrue(intent.getBooleanExtra("addition_5", false));
        assertFalse(intent.getBooleanExtra("addition_1", true));
        NamelistActivity list = nameList(intent);
        assertEquals(picked, text(list, R.id.showtimes_yangli));
        assertEquals("女", text(list, R.id.sex));
        assertTrue(text(row(list.findViewById(R.id.namelist), 0), R.id.name_).matches("王."));
    }

    @Test
    public void theFragmentTakesABirthTimeAndFixedCharactersOfATwoCharacterName() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NameFragment()).commitNow();
        type(host, R.id.xing_, "王");
        ((CheckBox) host.findViewById(R.id.cb_1)).setChecked(true);
        // Clicking danshuang twice returns to two-character mode, which enables second_text for a
        // fixed character.
        host.findViewById(R.id.danshuang).performClick();
        host.findViewById(R.id.danshuang).performClick();
        assertTrue(host.findViewById(R.id.second_text).isEnabled());
        host.findViewById(R.id.showtime_linear).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The year column's child at index 2 is clicked once, and the next assertion expects this
        // to give 2016-01-01.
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
        // zishu 2 with second_text 文 fixes the last character, so every generated name must match
        // 王.文.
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

        ((ViewGroup) row(names, names(names))).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> names(names) > firstBatch);
        // refresh_name appends another batch rather than replacing the list, so the count must
        // grow past its value before the click.
        list.findViewById(R.id.refresh_name).performClick();
        final int before = names(names);
        waitFor(() -> names(names) > before);

        // zixuan opens the self-pick panel of three lists. Each list is laid out so its children
        // exist, and one item is picked from each to build a name.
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
        // The built name is the surname, one picked character, and the fixed 文.
        assertTrue(built, built.matches("王..") && built.endsWith("文"));
        list.findViewById(R.id.zixuan_name).performClick();
        Intent analysis = shadowOf(list).getNextStartedActivity();
        assertEquals(ChNameDetailsActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("王", analysis.getStringExtra("xingshi"));
        // Clicking the built name sends the surname and the given name separately, with the gender
        // taken from the list intent.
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
        // Tapping love_ saves the row. Its score is read back and used to insert one name scoring
        // one more and one scoring one less.
        first.findViewById(R.id.love_).performClick();
        SQLiteDatabase database = DatabaseHelper.getDatabase(list);
        long score = database.compileStatement("select score_ from saved_names").simpleQueryForLong();
        database.execSQL("insert into saved_names (xingshi, name_, gender_, score_, birth_type, birthday_) values"
                + " ('李', '明杰', 'boy', ?, 2, '2020-5-1'), ('欧阳', '轩', 'boy', ?, 2, '2020-5-1')", new Object[]{score + 1, score - 1});

        RecommendNamelistActivity saved = Robolectric.setupActivity(RecommendNamelistActivity.class);
        ShadowLooper.idleMainLooper();
        ListView savedNames = saved.findViewById(R.id.namelist);
        // The saved list is ordered by score, highest first: 李明杰 at score+1, then the saved name,
        // then 欧阳轩 at score-1.
        assertEquals(3, names(savedNames));
        assertEquals("李明杰" + name + "欧阳轩", text(row(savedNames, 0), R.id.name_) + text(row(savedNames, 1), R.id.name_)
                + text(row(savedNames, 2), R.id.name_));
        View savedRow = row(savedNames, 1);
        savedRow.findViewById(R.id.item_linear).performClick();
        Intent analysis = shadowOf(saved).getNextStartedActivity();
        assertEquals(name.substring(1), analysis.getStringExtra("mingzi"));
        // The row saved from the list opens with the full birthday string that the list intent
        // carried.
        assertEquals("2020-5-1-8-0", analysis.getStringExtra("birthday"));
        // Tapping love_ on a saved row removes it, and the list redraws after the looper idles.
        // Three removals empty the list, and none of them starts an activity.
        row(savedNames, 0).findViewById(R.id.love_).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(name + "欧阳轩", text(row(savedNames, 0), R.id.name_) + text(row(savedNames, 1), R.id.name_));
        row(savedNames, 0).findViewById(R.id.love_).performClick();
        ShadowLooper.idleMainLooper();
        row(savedNames, 0).findViewById(R.id.love_).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, names(savedNames));
        assertNull(shadowOf(saved).getNextStartedActivity());
    }
}
