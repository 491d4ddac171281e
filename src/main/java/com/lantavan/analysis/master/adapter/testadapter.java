/*
 * Minimal adapter that shows only surname plus given name for each nameBean, reusing the item_name
 * row layout and filling just its name_ text view. setData swaps the list without notifying the
 * view.
 */
package com.lantavan.analysis.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.nameBean;

import java.util.List;

public class testadapter extends BaseAdapter {
	
	
	
	private Context mcontext;
	private LayoutInflater inflater_;
	private List<nameBean> data_;
	
	public testadapter(Context context,List<nameBean> bean_){
		
		this.mcontext = context;
		this.data_ = bean_;
		this.inflater_ = LayoutInflater.from(mcontext);
		
	}

	@Override
	public int getCount() {
		
		// Both branches yield size(), so an empty list gives 0 and a null list throws; the list
		// must always be set.
		return (data_.size() == 0 )?0:data_.size();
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
		
		viewholder viewholder_;
		// Recycled rows reuse the viewholder in the tag; only the name view is looked up, so the
		// other views in item_name keep their layout defaults.
		if(convertView == null ){
			
			viewholder_ = new viewholder();
			convertView = inflater_.inflate(R.layout.item_name, null);
			
			viewholder_.text_ = (TextView) convertView.findViewById(R.id.name_);
			
			convertView.setTag(viewholder_);			
			
		}else{  
			viewholder_ = (viewholder) convertView.getTag();
		}
		// Plain concatenation without toString, so a null surname or name prints as "null" instead
		// of throwing.
		viewholder_.text_.setText(data_.get(position).xingshi + data_.get(position).name_);
		
		
		return convertView;
	}
	
	
	private class viewholder{
		
		TextView text_ = null;
		
		
		
	}

	public void setData(List<nameBean> list_) {
		this.data_ = list_;
		
	}

}
