/*
 * Pages a list of Banner entries in a ViewPager, where each page is an inflated layout holding one
 * image loaded from the banner's URL. The image is sized to the screen width at a 720:450 ratio.
 * Pages removed by destroyItem go into a queue, and instantiateItem takes from that queue before
 * it inflates a new one. Each image gets a BannerClickListener that reports the banner at its
 * position to the listener set through setListener.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.entity.other.Banner;
import com.calravo.www.calravo.utils.ScreenUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BannerAdapter extends PagerAdapter{
    private LayoutInflater inflater;
    /**
     * Id given to the next newly inflated page. It starts at 100 and grows by one per inflation,
     * so a recycled page keeps the id it first got.
     */
    private int nextViewId = 100;
    private Context context;

    /**
     * Views handed back by destroyItem, reused first-in first-out by instantiateItem.
     */
    private Queue<View> recycledViews = new LinkedList<View>();

    List<Banner> banners;

    public BannerAdapter(Context context,List<Banner> banners){
        this.banners=banners;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    /**
     * Read directly by BannerClickListener at click time, so whichever listener is set when the
     * tap happens is the one called.
     */
    OnBannerClickListener listener;

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener{
        void onBannerClick(Banner banner);
    }
    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // poll returns null when no page is waiting, which leads to inflating a fresh one.
        View view = recycledViews.poll();
        if (view == null) {
            view = inflater.inflate(R.layout.news_gallery_page, null);
            view.setId(nextViewId++);
        }
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.mage);

        // Only banners with a URL load an image.
        if(banners.get(position).getUrl() != null){
            imageView.setImageURI(Uri.parse(banners.get(position).getUrl()));
        }
        //首页banner页比例720c450，现默认window宽度
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Example: a screen 1080 px wide gives 1080*450/720 = 675 px. The division is on ints
        // before the double conversion, so any fraction is dropped.
        double height = (screenWidth*450)/720;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,(int)height));
        // A new listener is set on every bind, so a recycled view reports its current position and
        // not its old one.
        imageView.setOnClickListener(new BannerClickListener(this,position));

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View pageView = (View)object;
        // Queued before removal so the next instantiateItem can reuse this view.
        recycledViews.add(pageView);
        container.removeView(pageView);
    }
}
