/*
 * Backs the saved-names list: rows show surname plus given name, a gender label and a score from a
 * nameBean list, with the same ViewHolder recycling as the result list but the item_name_recommend
 * layout. Tapping the heart view deletes the bean through DbTools, shows a toast and posts message
 * 2324662 to RecommendNamelistActivity.handler_. Tapping the row always opens
 * ChNameDetailsActivity, without the preference check the result list makes.
 */
package com.lantavan.analysis.master.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.activity.RecommendNamelistActivity;
import com.lantavan.analysis.master.bean.nameBean;
import com.lantavan.analysis.master.util.DbTools;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class RecommendNameListAdapter extends BaseAdapter {

	private Context context_ = null;
	private List<nameBean> data_ = null;
	private LayoutInflater inflater = null;
	FinalBitmap fb;

	public RecommendNameListAdapter(Context context, List<nameBean> data) {
		this.context_ = context;
		this.data_ = data;
		this.inflater = LayoutInflater.from(context_);
		fb = FinalBitmap.create(context_);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return (data_ != null) ? data_.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		// New rows inflate item_name_recommend and cache their views in the tag; recycled rows
		// reuse that holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_name_recommend, null);
			holder.item_linear = (LinearLayout) convertView
					.findViewById(R.id.item_linear);
			holder.title = (TextView) convertView.findViewById(R.id.name_);
			holder.img_ = (TextView) convertView.findViewById(R.id.love_);
			holder.gender_text = (TextView) convertView
					.findViewById(R.id.gender_per);
			holder.score_text = (TextView) convertView.findViewById(R.id.score_);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		if (data_ == null) {
			System.out.println("data wei null");
		}
		holder.title.setText(data_.get(position).xingshi.toString()
				+ data_.get(position).name_.toString());
		// Only an exact "girl" gives the female label; anything else shows the male one.
		String gender_tem = "男";
		if (data_.get(position).gender_.equals("girl"))
			gender_tem = "女";
		holder.gender_text.setText(gender_tem);
		holder.score_text.setText(data_.get(position).score_ + "分");
		holder.img_.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				 // data_ itself is not changed here, so the deleted row stays visible until
				 // setData and a refresh replace the list.
				 DbTools.deleteSavedName(context_, data_.get(position));
				 
				 Toast.makeText(context_, "删除成功", Toast.LENGTH_SHORT).show();
				 
				 // handler_ is used without a null check, so this tap needs
				 // RecommendNamelistActivity to have set it first.
				 Message msg = RecommendNamelistActivity.handler_.obtainMessage(2324662);
				 msg.sendToTarget();
				
			}
		});

		 // Passes the same five extras as the result list so ChNameDetailsActivity rebuilds an
		 // identical analysis.
		 holder.item_linear.setOnClickListener(new View.OnClickListener() {
		 
		 @Override
		 public void onClick(View v) {
		 Intent intent = new Intent();
		 intent.setClass(context_, ChNameDetailsActivity.class);
		 intent.putExtra("xingshi", data_.get(position).xingshi);
		 intent.putExtra("mingzi", data_.get(position).name_);
		 intent.putExtra("birth_type", data_.get(position).birth_type);
		 intent.putExtra("sex", data_.get(position).gender_);
		 intent.putExtra("birthday", data_.get(position).birthday_);
		 context_.startActivity(intent);
		 }
		
		 });

		return convertView;

	}

	/**
	 * Caches the five child views of one row so rebinding skips repeated findViewById calls.
	 */
	final class ViewHolder {
		TextView title = null;
		TextView gender_text = null;
		TextView score_text = null;
		TextView img_ = null;
		LinearLayout item_linear = null;
	}

	/**
	 * Only replaces the reference; no notifyDataSetChanged follows.
	 */
	public void setData(List<nameBean> data) {
		data_ = data;
	}

}
