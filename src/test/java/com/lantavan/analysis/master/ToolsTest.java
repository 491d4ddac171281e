/*
 * Robolectric tests that open each of the five tools on the main screen's tools tab by adapter
 * position: 0 birthday, 1 dictionary, 2 surnames, 3 star signs and 4 about. Each test checks the
 * screen the tool reaches. tool and row lay a RecyclerView out in a large frame so that view
 * holders exist for the positions asked for. row joins the visible texts of one item, and the
 * assertions compare against that string. Lists that fill after setup are awaited with waitFor
 * before rows are read.
 */
package com.lantavan.analysis.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantavan.analysis.master.activity.AboutusActivity;
import com.lantavan.analysis.master.activity.ReflectActivity;
import com.lantavan.analysis.master.ui.activity.BirthActivity;
import com.lantavan.analysis.master.ui.activity.ConstellationAnalysisActivity;
import com.lantavan.analysis.master.ui.activity.ConstellationDetailsActivity;
import com.lantavan.analysis.master.ui.activity.DictionaryActivity;
import com.lantavan.analysis.master.ui.activity.DictionaryDetailsActivity;
import com.lantavan.analysis.master.ui.activity.FamilyNamesActivity;
import com.lantavan.analysis.master.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ToolsTest extends AppTestCase {

    /** Taps the tool at position and returns the main screen. */
    private static MainActivity tool(int position) {
        MainActivity main = mainOnTab(R.id.tools);
        RecyclerView tools = shownTab(main).findViewById(R.id.recycler_view);
        tools.measure(0, 0);
        // Without this layout pass, findViewHolderForAdapterPosition has no holder to return. The
        // idle afterwards lets work posted by the click run.
        tools.layout(0, 0, 1000, 2000);
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder text = new StringBuilder();
        // Views that are hidden or not TextViews are skipped, so a row whose visible views read
        // 生肖： and 猪 yields 生肖：猪.
        for (int id : new int[]{R.id.title, R.id.content, R.id.index, R.id.data}) {
            View view = row.findViewById(id);
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE) text.append(((TextView) view).getText());
        }
        return text.toString();
    }

    @Test
    public void birthdayPickerOpensTheAlmanacOfTheDate() throws Exception {
        MainActivity main = tool(0);
        // The picker is found by its show tag. Confirming its default date must send
        // year-month-day with unpadded month and day, and a year no later than 2020.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("show");
        picker.getView().findViewById(R.id.confirm).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getStringExtra("birthday"), intent.getStringExtra("birthday").matches("(19|20)\\d\\d-\\d{1,2}-\\d{1,2}"));
        assertTrue(Integer.parseInt(intent.getStringExtra("birthday").split("-")[0]) <= 2020);

        // BirthActivity is started directly with a fixed date. For 2020-1-24 the almanac has 15
        // rows, with the lunar date first and the zodiac sign third.
        final BirthActivity birth = Robolectric.buildActivity(BirthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BirthActivity.class).putExtra("birthday", "2020-1-24")).setup().get();
        final RecyclerView almanac = birth.findViewById(R.id.recycler_view);
        waitFor(() -> rows(almanac) == 15);
        assertEquals("农历：农历己亥年12月30日", row(almanac, 0));
        assertEquals("生肖：猪", row(almanac, 2));
    }

    @Test
    public void dictionaryShowsPinyinAndTraditionalForm() throws Exception {
        DictionaryActivity dictionary = follow(tool(1), DictionaryActivity.class);
        // select is disabled while the input is empty and follows the text in both directions.
        assertFalse(dictionary.findViewById(R.id.select).isEnabled());
        type(dictionary, R.id.input_select, "门");
        assertTrue(dictionary.findViewById(R.id.select).isEnabled());
        dictionary.findViewById(R.id.select).performClick();
        final DictionaryDetailsActivity details = follow(dictionary, DictionaryDetailsActivity.class);
        waitFor(() -> !text(details, R.id.commentary).isEmpty());
        assertEquals("拼音：mén\n繁体：門", text(details, R.id.commentary));
        type(dictionary, R.id.input_select, "");
        assertFalse(dictionary.findViewById(R.id.select).isEnabled());
    }

    @Test
    public void surnamesAreListedUnderTheirLetters() {
        FamilyNamesActivity family = follow(tool(2), FamilyNamesActivity.class);
        RecyclerView list = family.findViewById(R.id.recycler_view);
        // More than a hundred rows must load, and the entries under A come first.
        assertTrue(rows(list) > 100);
        assertEquals("A艾", row(list, 0));
        assertEquals("爱新觉罗", row(list, 1));
    }

    @Test
    public void starSignsListTwelveAndOneOpensItsDetails() throws Exception {
        final ConstellationAnalysisActivity signs = follow(tool(3), ConstellationAnalysisActivity.class);
        final RecyclerView list = signs.findViewById(R.id.recycler_view);
        // The twelve signs load after setup. Clicking position 2 opens 白羊座, whose detail row 0 is
        // the personality and row 4 the English name.
        waitFor(() -> rows(list) == 12);
        assertEquals("水瓶座", row(list, 0));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ConstellationDetailsActivity aries = follow(signs, ConstellationDetailsActivity.class);
        assertEquals("白羊座", text(aries, R.id.title));
        RecyclerView details = aries.findViewById(R.id.recycler_view);
        assertEquals("性格：热情、勇敢、行动力强", row(details, 0));
        assertEquals("英文名：Aries", row(details, 4));
    }

    @Test
    public void aboutPageSendsFeedback() throws Exception {
        AboutusActivity about = follow(tool(4), AboutusActivity.class);
        about.findViewById(R.id.reflect_).performClick();
        ReflectActivity reflect = follow(about, ReflectActivity.class);
        // An empty submit is refused with a toast. A filled one is sent, and once the success
        // toast appears the input must be cleared.
        reflect.findViewById(R.id.submit_).performClick();
        assertEquals("请输入您的意见！", lastToast());
        type(reflect, R.id.content_relfect, "很好用");
        reflect.findViewById(R.id.submit_).performClick();
        waitFor(() -> "你的意见已成功反馈给我们，谢谢 您的支持！".equals(lastToast()));
        assertEquals("", text(reflect, R.id.content_relfect));
    }
}
