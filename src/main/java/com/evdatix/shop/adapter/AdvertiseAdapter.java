/*
 * Shows one ViewPager page per Advertise in the list: each page is an inflated layout whose image
 * view Picasso fills from the advertise's photo URL, after ServerHostUtil turns it into a full
 * image URL, with a default drawable shown while loading or on failure.
 */
package com.evdatix.shop.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.Advertise;
import com.evdatix.shop.http.ServerHostUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 *广告页ViewPager适配器
 * 
 */
public class AdvertiseAdapter extends PagerAdapter {

	private Context mContext;
	/**
	 * Kept by reference, so getCount follows this list's current size, and it must not be null.
	 */
	private List<Advertise> data;
	
	public AdvertiseAdapter(Context context,List<Advertise> adsImgs) {
		this.mContext = context;
		this.data = adsImgs;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_ads, null);
		final Advertise  advertise = data.get(position);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		Picasso.with(mContext).load(ServerHostUtil.getRealImageUrl(advertise.getStrPhotoUrl()))
		.placeholder(R.drawable.icon_product_default)
		.error(R.drawable.icon_product_default)
		.into(img);
		
		((ViewPager) container).addView(view, 0);
		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
								
			}
		});

		return view;
	}
	
    @Override  
    public int getItemPosition(Object object) {  
        // Makes ViewPager rebuild every page after notifyDataSetChanged, so edits to the list show
        // up.
        return POSITION_NONE;  
    }
	
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// The key object for each page is the view itself, as returned by instantiateItem.
		return view == obj;
	}

}
