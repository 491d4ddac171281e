/*
 * Feeds a ViewPager three fixed intro pages. For each position, instantiateItem inflates
 * guide_item, asks createPage for that page's strings and image resources, fills a freshly bound
 * Holder, sizes the image to the screen width and adds the view to the container. destroyItem
 * removes that same view, and because the view itself serves as the page key, isViewFromObject
 * compares by identity.
 */
package com.lantavan.analysis.master.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.config.AppConfig;

public class GuideAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;

    public GuideAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Must match the cases in createPage; a position without a case would get a page with zero
        // resource ids and null texts.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.guide_item, container, false);
        GuidePage page = createPage(position);
        Holder holder = new Holder(view);
        holder.back.setBackgroundResource(page.backgroundRes);
        holder.img.setImageResource(page.imageRes);

        // Scales the image to the full width held in AppConfig.screenWidth while keeping a 750 by
        // 836 aspect ratio. For example, a width of 1080 gives 1080 / 750 * 836 = 1203.84,
        // truncated to 1203 px.
        ViewGroup.LayoutParams params = holder.img.getLayoutParams();
        params.width = AppConfig.screenWidth;
        params.height = (int) (((double) params.width / 750f) * 836);
        holder.img.setLayoutParams(params);

        holder.title.setText(page.title);
        holder.content.setText(page.content);
        // The pager does not attach the page itself, so the view is added here and then returned
        // as the key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Maps a page position to its title, body text, background image and foreground image from app
     * resources.
     */
    private GuidePage createPage(int position) {
        GuidePage page = new GuidePage();
        switch (position) {
            case 0:
                page.title = context.getResources().getString(R.string.first);
                page.content = context.getResources().getString(R.string.first_);
                page.backgroundRes = R.mipmap.first;
                page.imageRes = R.mipmap.first_1;
                break;
            case 1:
                page.title = context.getResources().getString(R.string.second);
                page.content = context.getResources().getString(R.string.second_);
                page.backgroundRes = R.mipmap.second;
                page.imageRes = R.mipmap.second_1;
                break;
            case 2:
                page.title = context.getResources().getString(R.string.third);
                page.content = context.getResources().getString(R.string.third_);
                page.backgroundRes = R.mipmap.third;
                page.imageRes = R.mipmap.third_1;
                break;
        }
        return page;
    }

    class GuidePage {
        public int backgroundRes;
        public int imageRes;
        public String title;
        public String content;
    }

    class Holder {
        @BindView(R.id.back)
        RelativeLayout back;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
