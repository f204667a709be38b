/*
 * Shows a horizontally scrolling row of eight share buttons, whose icons, labels and tag strings
 * depend on whether the default locale language is "zh". The constructors build the row through
 * initLayout, which calls addShareItems once. Every button shares one click handler pattern: it
 * moves the selected state to the tapped button, tracked in selectedView, then passes the button's
 * tag to the ShareListener. The button tagged sync_instagram also exposes a badge view in
 * instagramNewView, which setInstagramNewViewVisibility shows or hides later.
 */
package com.lorsatec.savepagescrollview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.ShareListener;
import unnamed.DrawableLoader;
import unnamed.DrawableIds;

public class ShareHorizentalScrollView extends HorizontalScrollView {

	/**
	 * The single direct child of this scroll view; every share row is added here.
	 */
	public LinearLayout container;
	public ShareListener callback;
	/**
	 * Stays null until a slot tagged sync_instagram is built; if several slots match, the last one
	 * assigned wins.
	 */
	public View instagramNewView;
	/**
	 * Shared by all eight click listeners, so at most one button is in the selected state at a
	 * time.
	 */
	public View selectedView;
	
	/**
	 * Does nothing before a badge view exists. INVISIBLE rather than GONE keeps the badge's space,
	 * so the row does not shift when it toggles.
	 */
	public void setInstagramNewViewVisibility(boolean newsync_show){
		if(instagramNewView != null){
            instagramNewView.setBackgroundResource(DrawableIds.gr_newupdate);
	        instagramNewView.setVisibility(newsync_show ? View.VISIBLE : View.INVISIBLE);
		}
    }
	
	/**
	 * May be left null; taps then still update the selection but report nothing.
	 */
	public void setmCallback(ShareListener callback) {
		this.callback = callback;
	}

	public ShareHorizentalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initLayout();
	}

	public ShareHorizentalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initLayout();
	}

	/**
	 * A HorizontalScrollView accepts only one direct child, so the buttons go into container
	 * instead. Running this a second time would try to add a second child, which the platform
	 * rejects.
	 */
	public final void initLayout() {	
		container = new LinearLayout(this.getContext());
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(param);
		container.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(container);
		// An exact match on the language code "zh" selects the first set of eight; any other
		// language, including an empty one, selects the second.
		if(Locale.getDefault().getLanguage().compareTo("zh") == 0){			
			addShareItems(DrawableIds.sync_more,"sync_more", "\u66f4\u591a",
					DrawableIds.sync_moments,"sync_moment","\u670b\u53cb\u5708",
					DrawableIds.sync_wechat,"sync_wechat","\u5fae\u4fe1\u597d\u53cb",
					DrawableIds.sync_qqzone,"sync_qqzone","QQ\u7a7a\u95f4",
					DrawableIds.sync_qq,"sync_qq","QQ",  
					DrawableIds.sync_sina,"sync_sina","\u65b0\u6d6a\u5fae\u535a",
				    DrawableIds.sync_fb,"sync_facebook","Facebook",
				    DrawableIds.sync_instagram,"sync_instagram","Instagram");
		}else{
			addShareItems(DrawableIds.sync_more,"sync_more", "More",
					DrawableIds.sync_messenger,"sync_messenger", "Messenger",
					DrawableIds.sync_fb,"sync_facebook","Facebook",
					DrawableIds.sync_instagram,"sync_instagram","Instagram", 
					DrawableIds.sync_twitter,"sync_twitter","Twitter", 
					DrawableIds.sync_whatsapp,"sync_line","Line", 					
				    DrawableIds.sync_moments,"sync_moment", "Moments",
				    DrawableIds.sync_sina,"sync_sina","Weibo");
		}
	}
	
	// Inflates one row of eight share buttons; each button's tag is passed to the callback on click
	public  void addShareItems(int shareImageId1, final String shareImageTag1, String shareText1,
			int shareImageId2, final String shareImageTag2, String shareText2,
			int shareImageId3, final String shareImageTag3, String shareText3,
			int shareImageId4, final String shareImageTag4, String shareText4,
			int shareImageId5, final String shareImageTag5, String shareText5,
			int shareImageId6, final String shareImageTag6, String shareText6,
			int shareImageId7, final String shareImageTag7, String shareText7,
			int shareImageId8, final String shareImageTag8, String shareText8 ){
		try {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// With a null parent, the root element's layout_* attributes are not applied; the row
			// gets its layout params from container when it is added.
			View row = inflater.inflate(LayoutIds.share_horizental_scrollview, null);
			View shareImage1 = row.findViewById(ViewIds.shareImage1);
			final  TextView shareTextView1 = row.findViewById(ViewIds.shareText1);
			// The badge lookup uses the slot's own flag_new id, so the badge matches whichever
			// slot position holds the sync_instagram tag.
			if(shareImageTag1.equalsIgnoreCase("sync_instagram")){
				instagramNewView = row.findViewById(ViewIds.flag_new1);
			}
			View lineHorizLayout1 = row.findViewById(ViewIds.lineHorizLayout1);
			shareTextView1.setText(shareText1);
			shareImage1.setTag(shareImageTag1);
			shareImage1.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Example: tap slot 2, then slot 5; slot 2 is deselected, slot 5 becomes
					// selectedView and is selected, and the callback receives tag 5. Tapping slot
					// 5 again keeps it selected and calls the callback again.
					if(selectedView !=  v){
						if(selectedView != null)
							selectedView.setSelected(false);
						selectedView = v;
					}
					v.setSelected(true);
					
					if(callback != null){
						// The tag read back here is the string set on this view just above, so the
						// cast to String holds.
						callback.onShare((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			
			// When no drawable is returned, the background from the row layout is kept.
			Drawable shareImageDrawable1 = DrawableLoader.load(getContext(), shareImageId1);
			if (shareImageDrawable1 != null) {
				shareImage1.setBackgroundDrawable(shareImageDrawable1);
			}

			// Slots 2 to 8 repeat slot 1's steps, each with its own numbered view ids and its own
			// argument triple.
			if(shareImageTag2.equalsIgnoreCase("sync_instagram")){
				instagramNewView = row.findViewById(ViewIds.flag_new2);
			}
			View shareImage2 = row.findViewById(ViewIds.shareImage2);
			 final TextView shareTextView2 = row.findViewById(ViewIds.shareText2);
			View lineHorizLayout2 = row.findViewById(ViewIds.lineHorizLayout2);
			shareTextView2.setText(shareText2);
			shareImage2.setTag(shareImageTag2);
			shareImage2.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(selectedView !=  v){
						if(selectedView != null)
							selectedView.setSelected(false);
						selectedView = v;
					}
					v.setSelected(true);
					
					if(callback != null){
						callback.onShare((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable shareImageDrawable2 = DrawableLoader.load(getContext(), shareImageId2);
			if (shareImageDrawable2 != null) {
				shareImage2.setBackgroundDrawable(shareImageDrawable2);
			}
			if(shareImageTag3.equalsIgnoreCase("sync_instagram")){
				instagramNewView = row.findViewById(ViewIds.flag_new3);
			}
			
			View shareImage3 =  row.findViewById(ViewIds.shareImage3);
			 final TextView shareTextView3 = row.findViewById(ViewIds.shareText3);
			View lineHorizLayout3 = row.findViewById(ViewIds.lineHorizLayout3);
			shareTextView3.setText(shareText3);
			shareImage3.setTag(shareImageTag3);
			// Same selection and callback logic as slot 1; selectedView is shared, so tapping here
			// deselects whichever slot was selected before.
			shareImage3.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(selectedView !=  v){
						if(selectedView != null)
							selectedView.setSelected(false);
						selectedView = v;
					}
					v.setSelected(true);
			
					if(callback != null){
						callback.onShare((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable shareImageDrawable3 = DrawableLoader.load(getContext(), shareImageId3);
			if (shareImageDrawable3 != null) {
				shareImage3.setBackgroundDrawable(shareImageDrawable3);
			}
			if(shareImageTag4.equalsIgnoreCase("sync_instagram")){
				instagramNewView = row.findViewById(ViewIds.flag_new4);
			}
			
			View shareImage4 =  row.findViewById(ViewIds.shareImage4);
			 final TextView shareTextView4 = row.findViewById(ViewIds.shareText4);
			View lineHorizLayout4 = row.findViewById(ViewIds.lineHorizLayout4);
			shareTextView4.setText(shareText4);
			shareImage4.setTag(shareImageTag4);
			shareImage4.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(selectedView !=  v){
						if(selectedView != null)
							selectedView.setSelected(false);
						selectedView = v;
					}
					v.setSelected(true);
				
					if(callback != null){
						callback.onShare((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable shareImageDrawable4 = DrawableLoader.load(getContext(), shareImageId4);
			if (shareImageDrawable4 != null) {
				shareImage4.setBackgroundDrawable(shareImageDrawable4);
			}
			// Slot 5 follows the same pattern; in the "zh" list it carries the tag sync_qq and no
			// badge is looked up.
			if(shareImageTag5.equalsIgnoreCase("sync_instagram")){
				instagramNewView = row.findViewById(ViewIds.flag_new5);
			}
			
			View shareImage5 =  row.findViewById(ViewIds.shareImage5);
			 final TextView shareTextView5 = row.findViewById(ViewIds.shareText5);
			View lineHorizLayout5 = row.findViewById(ViewIds.lineHorizLayout5);
			shareTextView5.setText(shareText5);
			shareImage5.setTag(shareImageTag5);
			shareImage5.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(selectedView !=  v){
						if(selectedView != null)
							selectedView.setSelected(false);
						selectedView = v;
					}
					v.setSelected(true);
			
					if(callback != null){
						callback.onShare((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable shareImageDrawable5 = DrawableLoader.load(getContext(), shareImageId5);
			if (shareImageDrawable5 != null) {
				shareImage5.setBackgroundDrawable(shareImageDrawable5);
			}
			if(shareImageTag6.equalsIgnoreCase("sync_instagram")){
				instagramNewView = row.findViewById(ViewIds.flag_new6);
			}
			View shareImage6 =  row.findViewById(ViewIds.shareImage6);
			 final TextView shareTextView6 = row.findViewById(ViewIds.shareText6);
			View lineHorizLayout6 = row.findViewById(ViewIds.lineHorizLayout6);
			shareTextView6.setText(shareText6);
			shareImage6.setTag(shareImageTag6);
			shareImage6.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(selectedView !=  v){
						if(selectedView != null)
							selectedView.setSelected(false);
						selectedView = v;
					}
					v.setSelected(true);
					
					if(callback != null){
						callback.onShare((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable shareImageDrawable6 = DrawableLoader.load(getContext(), shareImageId6);
			if (shareImageDrawable6 != null) {
				shareImage6.setBackgroundDrawable(shareImageDrawable6);
			}
			if(shareImageTag7.equalsIgnoreCase("sync_instagram")){
				// In the non-"zh" list no slot 7 tag matches, so only the slot holding
				// sync_instagram sets the badge.
				instagramNewView = row.findViewById(ViewIds.flag_new7);
			}
			View shareImage7 =  row.findViewById(ViewIds.shareImage7);
			 final TextView shareTextView7 = row.findViewById(ViewIds.shareText7);
			View lineHorizLayout7 = row.findViewById(ViewIds.lineHorizLayout7);
			shareTextView7.setText(shareText7);
			shareImage7.setTag(shareImageTag7);
			shareImage7.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(selectedView !=  v){
						if(selectedView != null)
							selectedView.setSelected(false);
						selectedView = v;
					}
					v.setSelected(true);
			
					if(callback != null){
						callback.onShare((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable shareImageDrawable7 = DrawableLoader.load(getContext(), shareImageId7);
			if (shareImageDrawable7 != null) {
				shareImage7.setBackgroundDrawable(shareImageDrawable7);
			}
			if(shareImageTag8.equalsIgnoreCase("sync_instagram")){
				instagramNewView = row.findViewById(ViewIds.flag_new8);
			}
			// Slot 8 holds sync_instagram in the "zh" list, so there the badge comes from
			// flag_new8.
			View shareImage8 =  row.findViewById(ViewIds.shareImage8);
			 final TextView shareTextView8 = row.findViewById(ViewIds.shareText8);
			View lineHorizLayout8 = row.findViewById(ViewIds.lineHorizLayout8);
			shareTextView8.setText(shareText8);
			shareImage8.setTag(shareImageTag8);
			shareImage8.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(selectedView !=  v){
						if(selectedView != null)
							selectedView.setSelected(false);
						selectedView = v;
					}
					v.setSelected(true);
					
					if(callback != null){
						callback.onShare((String)v.getTag(), ShareHorizentalScrollView.this);
					}
				}
			});
			Drawable shareImageDrawable8 = DrawableLoader.load(getContext(), shareImageId8);
			if (shareImageDrawable8 != null) {
				shareImage8.setBackgroundDrawable(shareImageDrawable8);
			}
			// The row is attached only after all eight slots are configured. If a resource lookup
			// throws first, the catch below skips this call and no row is shown.
			container.addView(row);
		} catch (Resources.NotFoundException e) {
			Log.e("ShareHorizentalScrollVi", e.getMessage());
		}
	}
}
