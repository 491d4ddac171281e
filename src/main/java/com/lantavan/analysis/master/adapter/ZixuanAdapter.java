/*
 * Shows a list of ZixuanBean texts, each row a single TextView whose background marks selection:
 * the fense color when isIsselected() is true, white otherwise. Rows are recycled with a ZixuanTag
 * holder in the view tag. setData swaps the list and refreshes the view at once.
 */
package com.lantavan.analysis.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.ZixuanBean;

import java.util.ArrayList;
import java.util.List;

public class ZixuanAdapter extends BaseAdapter {
	private java.util.List<ZixuanBean> beans;
	private Context context;

	class ZixuanTag {
		public TextView text;
	}

	/**
	 * Leaves inflater and context null, and getView needs both, so rows can only be drawn after
	 * the three-argument constructor.
	 */
	public ZixuanAdapter() {
		super();
	}

	public ZixuanAdapter(LayoutInflater flate2, List<ZixuanBean> list,
			Context context) {
		super();
		this.inflater = flate2;
		this.beans = list;
		this.context = context;
	}

	private LayoutInflater inflater;

	public void setData(ArrayList<ZixuanBean> arrayList) {
		this.beans = arrayList;
		this.notifyDataSetChanged();
	}

	public List<ZixuanBean> getData() {
		return this.beans;
	}

	@Override
	public int getCount() {
		// beans must be non-null; unlike the name adapters, a null list is not treated as empty.
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the bean itself, where the name adapters return the position.
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_ziliao_listview,
					null);
			ZixuanTag tag = new ZixuanTag();
			tag.text = (TextView) convertView
					.findViewById(R.id.zixuan_listview_text);
			convertView.setTag(tag);
		}

		ZixuanTag zixuantag = (ZixuanTag) convertView.getTag();

		zixuantag.text.setText(beans.get(position).getText());

		// Both branches set the background, so a recycled row never keeps the previous item's
		// highlight.
		if (beans.get(position).isIsselected()) {
			zixuantag.text
					.setBackgroundColor(context.getResources().getColor(R.color.fense));
		} else {

			zixuantag.text.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		return convertView;
	}

}
