/*
 * Lists the display names of the phone's contacts and hands back the one tapped, asking for the
 * contacts permission first when it isn't held. A pick leaves by one of two paths. If the starting
 * intent has "requestcode" it becomes an activity result; otherwise it is sent as a message to
 * NamepkActivity.handler. A refused permission takes the same path with a null name. On the
 * message path a successful pick leaves the screen open until 311333 arrives on this screen's own
 * static handler.
 */
package com.lantavan.analysis.master.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a name from the phone's contacts. Started for a result (extra "requestcode") it returns
 * the name as extra "name"; otherwise it posts it to NamepkActivity.handler and closes when that
 * screen answers 311333.
 */
public class PhoneBookMainActivity extends BaseActivity {
    /**
     * Static so NamepkActivity can reach it. Each onCreate replaces it, so it points at the newest
     * instance.
     */
    public static Handler handler;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 311333) finish();
                // Returning false leaves the message unconsumed, so the handler's own handling may
                // still run.
                return false;
            }
        });
        // If the permission is already held the list fills at once; otherwise filling waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showContacts();
        } else {
            showToastMsg("没有读取通讯录的权限");
            // A refusal reports a null name, which pick turns into a cancelled result or a failure
            // message.
            pick(null);
        }
    }

    private void showContacts() {
        final List<String> names = new ArrayList<>();
        // Only DISPLAY_NAME is read, with no filter or sort order. Rows come in the provider's
        // default order, and duplicate names stay.
        Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
            cursor.close();
        }
        // The adapter shows names in list order, so a clicked position indexes the same list in
        // the click handler.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(names.get(position));
            }
        });
    }

    private void pick(String name) {
        // Only the extra's presence chooses the path; its value is never read.
        if (getIntent().hasExtra("requestcode")) {
            // A null name gives RESULT_CANCELED, and the "name" extra is still put, holding null.
            setResult(name == null ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra("name", name));
            finish();
        } else if (NamepkActivity.handler != null) {
            NamepkActivity.handler.obtainMessage(name == null ? NamepkActivity.PHONEBOOK_FAIL
                    : NamepkActivity.PHONEBOOK_SUCCESS, name).sendToTarget();
            // After a failure the screen closes itself. After a success it waits for
            // NamepkActivity to send 311333.
            if (name == null) finish();
        }
    }
}
