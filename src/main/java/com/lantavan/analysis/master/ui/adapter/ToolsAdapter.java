/*
 * Shows ToolsItem entries as rows of a recycler list, each with an image, a title and a commentary
 * line. onCreateItemHolder inflates a row and wraps it in a ViewHolder, whose views ButterKnife
 * binds. onBindItemHolder then copies one item's fields into those views.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.ToolsItem;
import com.xiaoxiaoyin.recycler.adapter.BaseRecyclerAdapter;

public class ToolsAdapter extends BaseRecyclerAdapter<ToolsItem> {

	private LayoutInflater inflater;

	public ToolsAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}


	@Override
	public void onBindItemHolder(RecyclerView.ViewHolder holder, int position, ToolsItem data) {
		// A null holder or item leaves the row showing whatever it displayed before.
		if (holder != null && data != null) {
			ViewHolder vh = (ViewHolder) holder;
			// data.ids is used as a drawable resource id, so it must name an existing resource.
			vh.img.setImageResource(data.ids);
			vh.title.setText(data.title);
			vh.titleCommentary.setText(data.title_commentary);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
		// Passing false lets the RecyclerView attach the row later, while the parent still
		// supplies its layout params.
		View view = inflater.inflate(R.layout.tools_item, viewGroup, false);
		return new ViewHolder(view);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.img)
		ImageView img;
		@BindView(R.id.title)
		TextView title;
		@BindView(R.id.title_commentary)
		TextView titleCommentary;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
