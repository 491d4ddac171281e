// Stand-in for the xiaoxiaoyin recycler library (not served by any registry): written from its callers.
package com.xiaoxiaoyin.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.xiaoxiaoyin.recycler.listener.OnLoadNextListener;
import com.xiaoxiaoyin.recycler.widget.LoadingFooter;

/**
 * A RecyclerView with a footer row. When the footer comes into view below at least one row in state
 * Idle, the state turns to Loading and the listener is asked for the next page; the caller sets the state it ends in. With
 * setLoadNextClick(true) the footer shows the next-text and a tap on it asks for the next page. At
 * the end it shows the next-text the caller set, or else that nothing more is to come.
 */
public class PageRecyclerView extends RecyclerView {
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;
    private static final String DEFAULT_NEXT_TEXT = "加载更多";
    private OnLoadNextListener loadNextListener;
    private LoadingFooter.State state = LoadingFooter.State.Idle;
    private LoadingFooter footer;
    private String nextText = DEFAULT_NEXT_TEXT;
    private int nextTextColor = 0xff666666;
    private boolean loadNextClick;

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new LoadingFooter(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadNextClick && loadNextListener != null) {
                    loadNextListener.onLoadNext();
                }
            }
        });
        updateFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    public void setLoadNextListener(OnLoadNextListener listener) {
        loadNextListener = listener;
    }

    public void setState(LoadingFooter.State state) {
        this.state = state;
        updateFooter();
    }

    public LoadingFooter.State getState() {
        return state;
    }

    public void setNextText(String text) {
        nextText = text;
        updateFooter();
    }

    public void setNextTextColor(int color) {
        nextTextColor = color;
        updateFooter();
    }

    public void setLoadNextClick(boolean clickable) {
        loadNextClick = clickable;
        updateFooter();
    }

    /** The page asked for has arrived: look again whether the footer is in view. */
    public void loadComplete() {
        post(new Runnable() {
            @Override
            public void run() {
                checkLoadNext();
            }
        });
    }

    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadNext();
    }

    private void checkLoadNext() {
        if (state == LoadingFooter.State.Idle && loadNextListener != null && getAdapter() != null
                && getAdapter().getItemCount() > 1 && footer.getParent() == this && footer.getTop() < getHeight()) {
            setState(LoadingFooter.State.Loading);
            loadNextListener.onLoadNext();
        }
    }

    private void updateFooter() {
        footer.setTextColor(nextTextColor);
        footer.setClickable(loadNextClick);
        if (loadNextClick || state == LoadingFooter.State.Idle
                || state == LoadingFooter.State.TheEnd && !DEFAULT_NEXT_TEXT.equals(nextText)) {
            footer.setText(nextText);
        } else {
            footer.setText(state == LoadingFooter.State.Loading ? "正在加载···" : "没有更多了");
        }
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        FooterAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == inner.getItemCount() ? FOOTER_TYPE : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER_TYPE) {
                if (footer.getParent() != null) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                return new ViewHolder(footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
