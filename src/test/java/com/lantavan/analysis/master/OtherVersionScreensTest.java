/*
 * Robolectric tests for the character dictionary lookup and for a promotion dialog that either
 * closes its host or opens a web page. Screens are chained with the AppTestCase helpers, and in
 * the dialog case by building ShowWebActivity from the intent that the dialog's host started.
 */
package com.lantavan.analysis.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;

import com.lantavan.goodname.ui.activity.DialogActivity;
import com.lantavan.goodname.ui.activity.DictionaryActivity;
import com.lantavan.goodname.ui.activity.DictionaryDetailsActivity;
import com.lantavan.goodname.ui.activity.ShowWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherVersionScreensTest extends AppTestCase {

    @Test
    public void dictionaryLooksACharacterUp() throws Exception {
        DictionaryActivity dictionary = Robolectric.setupActivity(DictionaryActivity.class);
        // A Latin query is refused with the dictionary_edit_hint toast.
        type(dictionary, R.id.input_select, "Li");
        click(dictionary.findViewById(R.id.select));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dictionary_edit_hint), lastToast());
        type(dictionary, R.id.input_select, "李");
        click(dictionary.findViewById(R.id.select));
        // A Chinese character opens the details screen. Its commentary fills in after loading, so
        // the test waits before comparing it.
        final DictionaryDetailsActivity details = follow(dictionary, DictionaryDetailsActivity.class);
        waitFor(() -> !text(details, R.id.commentary).isEmpty());
        assertEquals("拼音：lǐ\n繁体：李", text(details, R.id.commentary));
    }

    @Test
    public void thePromoClosesOrOpensItsPage() {
        DialogActivity closed = Robolectric.setupActivity(DialogActivity.class);
        // The dialog fragment is found by its guideDialog tag, and clicking close finishes the
        // host activity.
        DialogFragment promo = (DialogFragment) closed.getSupportFragmentManager().findFragmentByTag("guideDialog");
        click(promo.getView().findViewById(R.id.close));
        assertTrue(closed.isFinishing());

        DialogActivity opened = Robolectric.setupActivity(DialogActivity.class);
        promo = (DialogFragment) opened.getSupportFragmentManager().findFragmentByTag("guideDialog");
        // btn_link posts the start of ShowWebActivity, hence the looper idle. The URL travels
        // inside a bundle extra under url, and the web screen must load exactly that URL under the
        // title 详情.
        click(promo.getView().findViewById(R.id.btn_link));
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(opened).getNextStartedActivity();
        Bundle bundle = web.getBundleExtra("bundle");
        assertEquals("http://app.babyname.example/wap3/", bundle.getString("url"));
        ShowWebActivity page = Robolectric.buildActivity(ShowWebActivity.class, web).setup().get();
        assertEquals("详情", text(page, R.id.title));
        assertEquals("http://app.babyname.example/wap3/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
