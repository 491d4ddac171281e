package com.lantavan.analysis.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.lantavan.analysis.master.bean.Constellation;
import com.lantavan.goodname.ui.activity.ConstellationDetailsActivity;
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
        type(dictionary, R.id.input_select, "Li");
        click(dictionary.findViewById(R.id.select));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dictionary_edit_hint), lastToast());
        type(dictionary, R.id.input_select, "李");
        click(dictionary.findViewById(R.id.select));
        final DictionaryDetailsActivity details = follow(dictionary, DictionaryDetailsActivity.class);
        waitFor(() -> !text(details, R.id.commentary).isEmpty());
        assertEquals("拼音：lǐ\n繁体：李", text(details, R.id.commentary));
    }

    @Test
    public void starSignDetailsShowTheSignPassed() {
        Constellation sign = new Constellation();
        sign.setTitle("狮子座");
        sign.setBirthday2("7月23日-8月22日");
        sign.setResId(R.drawable.leo);
        for (String field : new String[]{"Character", "Pairing", "Element", "Color", "En_name", "Career", "Love", "Health",
                "Celebrity", "EQ", "Declaration"}) {
            try {
                Constellation.class.getMethod("set" + field, String.class).invoke(sign, field.toLowerCase());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        ConstellationDetailsActivity details = Robolectric.buildActivity(ConstellationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConstellationDetailsActivity.class).putExtra("constellation", sign))
                .setup().get();
        assertEquals("狮子座(7月23日-8月22日)", text(details, R.id.head));
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        assertEquals("英文名：", ((TextView) rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("en_name", ((TextView) rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void thePromoClosesOrOpensItsPage() {
        DialogActivity closed = Robolectric.setupActivity(DialogActivity.class);
        DialogFragment promo = (DialogFragment) closed.getSupportFragmentManager().findFragmentByTag("guideDialog");
        click(promo.getView().findViewById(R.id.close));
        assertTrue(closed.isFinishing());

        DialogActivity opened = Robolectric.setupActivity(DialogActivity.class);
        promo = (DialogFragment) opened.getSupportFragmentManager().findFragmentByTag("guideDialog");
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
