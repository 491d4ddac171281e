/*
 * Shows the surname list. It parses the bundled JSON from FamilyJson, flattens its letter groups
 * into one row per surname, and hands those rows to a FamilyAdapter inside a RecyclerView. All of
 * this runs once in onCreate, before the list appears.
 */
package com.lantavan.analysis.master.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.FamilyItem;
import com.lantavan.analysis.master.bean.FamilyJson;
import com.lantavan.analysis.master.ui.adapter.FamilyAdapter;
import com.lantavan.analysis.master.util.AppManager;
import com.lantavan.analysis.master.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 百家姓: the surnames of FamilyJson, each letter's first row carrying the letter.
 */
public class FamilyNamesActivity extends SwipeBackActivity {

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tools);
        ((TextView) findViewById(R.id.title)).setText(getResources().getStringArray(R.array.tools)[2]);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity(FamilyNamesActivity.this);
            }
        });
        List<FamilyItem> items = new ArrayList<>();
        // Expects an array of objects, each with an "index" letter and a "data" array of surnames.
        // For example, [{"index":"A","data":["艾","安"]}] gives two rows: the first with index A,
        // the second with null.
        JSONArray groups = JSON.parseArray(FamilyJson.getFamilyJson());
        for (int i = 0; i < groups.size(); i++) {
            JSONObject group = groups.getJSONObject(i);
            // A group whose array is empty adds no row, so its letter heading never appears.
            JSONArray names = group.getJSONArray("data");
            for (int j = 0; j < names.size(); j++) {
                FamilyItem item = new FamilyItem();
                // Only a group's first surname carries the letter, so the adapter can draw a
                // heading on that row alone.
                item.index = j == 0 ? group.getString("index") : null;
                item.data = names.getString(j);
                items.add(item);
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FamilyAdapter adapter = new FamilyAdapter(this);
        recyclerView.setAdapter(adapter);
        // Rows are added after the adapter is attached, in the JSON's order.
        adapter.addAll(items);
    }
}
