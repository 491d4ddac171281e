/*
 * Backs a list of name results in which each row shows surname plus given name, a gender label and
 * a score, taken from a nameBean list held by reference. getView recycles rows through a
 * ViewHolder stored as the view tag, then rebinds the texts and both click listeners for the given
 * position on every call. Tapping the heart view saves the bean through DbTools. Tapping the row
 * opens ChNameDetailsActivity when the shared_user preference is true, and otherwise shows a
 * dialog whose button posts a message to NamelistActivity.handler_.
 */
package com.lantavan.analysis.master.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantavan.analysis.master.PreferencesManager;
import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.ui.activity.ChNameDetailsActivity;
import com.lantavan.analysis.master.activity.NamelistActivity;
import com.lantavan.analysis.master.bean.nameBean;
import com.lantavan.analysis.master.util.DbTools;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class NameListAdapter extends BaseAdapter{
	 
	private Context context_ = null;
    private List<nameBean> data_ = null;	
	private LayoutInflater inflater = null; 
    FinalBitmap fb ;
	
	public NameListAdapter(Context context,List<nameBean> data) {
        this.context_ = context;
        this.data_ = data;	
        this.inflater = LayoutInflater.from(context_);
        fb=FinalBitmap.create(context_);         
    }
	
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view draws nothing instead of reaching
		// getView.
		return (data_!=null)?data_.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as a boxed Integer, not the nameBean; the listeners below index
		// data_ directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;		
		
		// Inflation and findViewById run only for a new row; a recycled row reuses the holder
		// saved in its tag, so setTag here must stay paired with getTag below.
		if ( convertView == null ) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_name, null);   
            holder.item_linear = (LinearLayout) convertView.findViewById(R.id.item_linear);
            holder.title = (TextView) convertView.findViewById(R.id.name_);
            holder.img_ = (TextView) convertView.findViewById(R.id.love_);
            holder.gender_text = (TextView) convertView.findViewById(R.id.gender_per);
            holder.score_text = (TextView) convertView.findViewById(R.id.score_);
            
            convertView.setTag(holder);       
           
        } else {
            holder = (ViewHolder)convertView.getTag();
            
        }
		
		if(data_ == null){
			System.out.println("data wei null");
		}
		holder.title.setText(data_.get(position).xingshi.toString() + data_.get(position).name_.toString());
		String gender_tem = "男";
		// Only an exact "girl" gives the female label; any other value shows the male one, and a
		// null gender_ throws on equals.
		if(data_.get(position).gender_.equals("girl"))gender_tem = "女";
		holder.gender_text.setText(gender_tem);
		// The score gets the points suffix appended, so a score of 92 shows as "92分".
		holder.score_text.setText(data_.get(position).score_ + "分");
		// A new listener is attached on every bind, replacing whichever one a recycled row carried
		// for its previous position.
		holder.img_.setOnClickListener(new View.OnClickListener() {
			
			//控制重复收藏
			boolean clickable = true;
			
			@Override
			public void onClick(View v) {
				
				// clickable belongs to this listener instance, so a second tap on the same bound
				// row only shows the already-saved toast; a rebind creates a fresh listener with
				// the flag back at true.
				if(clickable){
					Toast.makeText(context_, "已成功将该名字添加到备选名称列表！", Toast.LENGTH_SHORT).show();
					// position is the final parameter captured at bind time, so the bean saved is
					// the one this row showed when bound.
					DbTools.insertSavedName(data_.get(position), context_);
					Log.i("DATA", "data_.get(position)" + position);
					clickable = false;
				}else{
					Toast.makeText(context_, "已经收藏过了", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
        
		holder.item_linear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// shared_user defaults to true, so when the preference was never written the tap
				// goes straight to the details screen.
				Boolean if_share = PreferencesManager.getInstance(context_).getBoolean(
						"shared_user", true);
			if (if_share) {

				Intent intent = new Intent();
				intent.setClass(context_, ChNameDetailsActivity.class);
				// The extra keys differ from the bean fields: the given name travels as mingzi and
				// the gender as sex.
				intent.putExtra("xingshi", data_.get(position).xingshi);
				intent.putExtra("mingzi", data_.get(position).name_);
				intent.putExtra("birth_type", data_.get(position).birth_type);
				intent.putExtra("sex", data_.get(position).gender_);
				intent.putExtra("birthday", data_.get(position).birthday_);

				context_.startActivity(intent);

			} else {

				AlertDialog.Builder dialog = new AlertDialog.Builder(context_);

				dialog.setTitle("提示");
				dialog.setMessage(R.string.share_dialog_before);
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// handler_ is static and may be null, so the message is only sent
								// when it is set; the dialog is cancelled either way.
								if (NamelistActivity.handler_ != null) {
									Message msg = new Message();
									// obtainMessage binds the message to this handler, so
									// sendToTarget delivers what code 54345432 to it.
									msg = NamelistActivity.handler_
											.obtainMessage(54345432);
									msg.sendToTarget();
								}

								dialog.cancel();
							}
						});
				dialog.show();
			}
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
	 * Only replaces the reference; the view keeps the old rows until notifyDataSetChanged is
	 * called.
	 */
	public void setData(List<nameBean> data) {
		data_ = data;
	}
	 

 
    
}
