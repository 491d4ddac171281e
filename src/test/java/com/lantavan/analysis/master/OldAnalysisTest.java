/*
 * Robolectric tests that drive the name-analysis screens through their views. Each test fills a
 * form with the AppTestCase helpers, clicks a button and reads the outcome from toasts, dialogs,
 * started intents or the next activity. Screens are chained by building the target activity from
 * the intent the previous one started, so the order of clicks matters. A stub contacts provider,
 * registered under the contacts authority, feeds the phone-book picker two fixed names. The
 * analysis test leaves the chosen gender and birthday in Params, which is read through static
 * getters after the form has finished.
 */
package com.lantavan.analysis.master;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.lantavan.analysis.master.activity.BaZiMingLiActivity;
import com.lantavan.analysis.master.activity.NCResultActivity;
import com.lantavan.analysis.master.activity.NameanalysisActivity;
import com.lantavan.analysis.master.activity.NamechangeActivity;
import com.lantavan.analysis.master.activity.NamepkActivity;
import com.lantavan.analysis.master.activity.PhoneBookMainActivity;
import com.lantavan.analysis.master.activity.PlayActivity;
import com.lantavan.analysis.master.activity.QiMingYuanZeActivity;
import com.lantavan.analysis.master.activity.SanCaiWuGeActivity;
import com.lantavan.analysis.master.activity.ShenDeXuanZeActivity;
import com.lantavan.analysis.master.fragment.NamePKFragment;
import com.lantavan.analysis.master.fragment.VfNameFragment;
import com.lantavan.analysis.master.bean.Params;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OldAnalysisTest extends AppTestCase {

    @Test
    public void analysisIsConfirmedThenPaymentAnswersUnpaid() throws Exception {
        NameanalysisActivity form = Robolectric.setupActivity(NameanalysisActivity.class);
        type(form, R.id.xing_, "刘");
        type(form, R.id.ming_, "De");
        // With a Latin given name, the click stops at input validation, and the toast checked
        // below is its only result.
        form.findViewById(R.id.ana_name).performClick();
        assertEquals("输入内容必须为汉字！", lastToast());
        type(form, R.id.ming_, "德华");
        // One click on xingbie moves the sex off its default, and the Params assertion below
        // expects girl.
        form.findViewById(R.id.xingbie).performClick();
        form.findViewById(R.id.showtime).performClick();
        // The date dialog is confirmed with its defaults. Idling the main looper lets the posted
        // UI update land before the showtime text is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        ShadowLooper.idleMainLooper();
        // This click passes validation and raises a confirmation AlertDialog. Clicking that
        // dialog's remind view is what finishes the form.
        form.findViewById(R.id.ana_name).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.remind).performClick();
        assertTrue(form.isFinishing());
        // Params stores the birthday as the shown date with -0-0 appended, so a showtime of
        // 2000-1-1 must give 2000-1-1-0-0.
        assertEquals("girl " + text(form, R.id.showtime) + "-0-0", Params.getGender() + " " + Params.getBirthday());
        PlayActivity play = follow(form, PlayActivity.class);
        // Each payment option is tried in turn. With no payment finished, the screen must show the
        // unfinished toast, start nothing and stay open.
        for (int method : new int[]{R.id.image_zhifubao, R.id.image_weixin}) {
            play.findViewById(method).performClick();
            play.findViewById(R.id.play).performClick();
            waitFor(() -> "支付未完成".equals(lastToast()));
            assertNull(shadowOf(play).getNextStartedActivity());
            assertTrue(!play.isFinishing());
            // The toast record is cleared so that the second pass cannot succeed on the toast left
            // by the first.
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    @Test
    public void theFragmentFormOpensTheAnalysis() {
        // A bare FragmentActivity hosts the fragment. commitNow attaches it synchronously, so its
        // views exist for the lookups that follow.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VfNameFragment()).commitNow();
        type(host, R.id.xing_, "刘");
        type(host, R.id.ming_, "德华");
        host.findViewById(R.id.ana_name).performClick();
        // Leaving the sex untouched must send boy, and only the given name travels under mingzi.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ChNameDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("德华", intent.getStringExtra("mingzi"));
        assertEquals("boy", intent.getStringExtra("sex"));
    }

    /**
     * Fills both name fields, submits, opens the NCResultActivity the form started, and waits
     * until gaiming_suggest is visible, which marks the scores as ready. It works for any form
     * that uses the mingzi_1, mingzi_2 and compare_ ids.
     */
    private static NCResultActivity compared(Activity form, String first, String second) throws Exception {
        type(form, R.id.mingzi_1, first);
        type(form, R.id.mingzi_2, second);
        form.findViewById(R.id.compare_).performClick();
        final NCResultActivity result = follow(form, NCResultActivity.class);
        waitFor(() -> result.findViewById(R.id.gaiming_suggest).getVisibility() == View.VISIBLE);
        return result;
    }

    @Test
    public void twoNamesAreComparedWithAVerdict() throws Exception {
        NamechangeActivity change = Robolectric.setupActivity(NamechangeActivity.class);
        type(change, R.id.mingzi_1, "Zhang San");
        type(change, R.id.mingzi_2, "张三丰");
        // A Latin first name is rejected before any comparison starts.
        change.findViewById(R.id.compare_).performClick();
        assertEquals("名字必须为汉字！", lastToast());
        NCResultActivity result = compared(change, "张三", "欧阳娜娜");
        assertEquals("张三", text(result, R.id.name_1_text));
        assertEquals("欧阳娜娜", text(result, R.id.name_2_text));
        assertTrue(text(result, R.id.tiange_des_1).startsWith("天格："));
        // Scores are shown with a trailing 分, which is stripped before parsing.
        int first = Integer.parseInt(text(result, R.id.score_1_).replace("分", ""));
        int second = Integer.parseInt(text(result, R.id.score_2_).replace("分", ""));
        // The expected verdict is derived from the two shown scores. For example, 80分 against 90分
        // gives gaiming_1, equal scores give gaiming_2, and anything else gives gaiming_3.
        int verdict = second > first ? R.string.gaiming_1 : second == first ? R.string.gaiming_2 : R.string.gaiming_3;
        assertEquals(RuntimeEnvironment.getApplication().getString(verdict), text(result, R.id.gaiming_suggest));
        // Opening the second name's details must split 欧阳娜娜 into the two-character surname 欧阳 and
        // the rest, so the compound-surname case is covered.
        result.findViewById(R.id.jianding_2).performClick();
        Intent details = shadowOf(result).getNextStartedActivity();
        assertEquals("欧阳", details.getStringExtra("xingshi"));
        assertEquals("娜娜", details.getStringExtra("mingzi"));

        // The same helper drives NamepkActivity, whose suggestion names a winner instead. Because
        // range is the second score minus the first, a negative range means the first name won.
        NCResultActivity pk = compared(Robolectric.setupActivity(NamepkActivity.class), "李白", "杜甫");
        int range = Integer.parseInt(text(pk, R.id.score_2_).replace("分", "")) - Integer.parseInt(text(pk, R.id.score_1_).replace("分", ""));
        assertTrue(text(pk, R.id.gaiming_suggest).contains(range < 0 ? "打败了" : range == 0 ? "旗鼓相当" : "甘拜下风"));
    }

    @Test
    public void aContactFillsTheNameField() {
        // The permission is granted and the provider installed before the activity starts, so the
        // picker can query contacts without a permission check stopping it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        NamepkActivity pk = Robolectric.setupActivity(NamepkActivity.class);
        pk.findViewById(R.id.contact_2).performClick();
        PhoneBookMainActivity book = follow(pk, PhoneBookMainActivity.class);
        // The list is taken as the first child of the content view, so the picker is expected to
        // show a ListView as its whole layout.
        ListView list = (ListView) ((android.view.ViewGroup) book.findViewById(android.R.id.content)).getChildAt(0);
        // Position 1 is the provider's second row, 李雷. It must land in the second name field and
        // finish the picker.
        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("李雷", text(pk, R.id.mingzi_2));
        assertTrue(book.isFinishing());

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NamePKFragment()).commitNow();
        host.findViewById(R.id.contact_1).performClick();
        // The fragment starts the picker for a result. The test builds the picker from that same
        // intent and hands its result code and intent back to the host by hand.
        Intent forResult = shadowOf(host).getNextStartedActivityForResult().intent;
        PhoneBookMainActivity picker = Robolectric.buildActivity(PhoneBookMainActivity.class, forResult).setup().get();
        list = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        shadowOf(host).receiveResult(forResult, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("王小明", text(host, R.id.mingzi_1));
    }

    /** The phone's address book, with two people. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns the same two rows for every query, ignoring uri, projection, selection and sort
         * order. Position 0 is always 王小明 and position 1 is always 李雷.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
            contacts.addRow(new Object[]{"王小明"});
            contacts.addRow(new Object[]{"李雷"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write paths store nothing and report no changed rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void infoPagesOpenAndClose() {
        // Each info page must finish itself when its fanhui view is clicked. The page's simple
        // name is the failure message.
        for (Class<? extends Activity> page : java.util.Arrays.asList(BaZiMingLiActivity.class, QiMingYuanZeActivity.class,
                SanCaiWuGeActivity.class, ShenDeXuanZeActivity.class)) {
            Activity activity = Robolectric.setupActivity(page);
            activity.findViewById(R.id.fanhui).performClick();
            assertTrue(page.getSimpleName(), activity.isFinishing());
        }
    }
}
