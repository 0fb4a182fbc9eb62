/*
 * Backs a strip of selected-image thumbnails with the imagePaths list held by the MasterActivity
 * singleton, so count, items and rows follow that shared list directly. Each row loads its
 * thumbnail asynchronously from a file URI through the shared image loader. Each row's close
 * button removes that path from the list, rebuilds every slide in the activity's slider from the
 * paths that remain, and then refreshes this adapter.
 */
package com.calveno.videoeditor.slideshowmaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.lommogonohak.videoeditor.slideshowmaker.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

@SuppressLint("NewApi")
public final class ImageRowAdapter extends BaseAdapter {
 
	Context context;
	Animation zoomOut;
	LayoutInflater inflater;
	ImageLoader loader;
 
	/**
	 * Cached in each row's tag so recycled rows skip the findViewById lookups.
	 */
	static final class ViewHolder {
		ImageView thumbnail;
		ImageButton closeButton;
	}
 
	public ImageRowAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		zoomOut = AnimationUtils.loadAnimation(this.context, R.anim.zoom_out);
		loader = ImageLoader.getInstance();
	}
 
	@Override
	public final int getCount() {
		return  MasterActivity.getInstance().imagePaths.size();
	}
 
	@Override
	public final Object getItem(int position) {
		return  MasterActivity.getInstance().imagePaths.get(position);
	}
 
	@Override
	public final long getItemId(int position) {
		return position;
	}
 
	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.image_row, null);
			viewHolder.thumbnail = convertView
					.findViewById(R.id.image1);
			viewHolder.closeButton = convertView
					.findViewById(R.id.btn_close);
 
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The listener is reattached on every bind so that a recycled row removes the position it
		// shows now, not the position it was first created for.
		viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
 
			@Override
			public void onClick(View v) {
				// With one image left, a click does nothing, so the list can never become empty
				// this way.
				if (MasterActivity.getInstance().imagePaths.size() > 1) { // at least 1 image must stay
											// selected
					MasterActivity.getInstance().imagePaths.remove(position);
					Log.i("tag", MasterActivity.getInstance().imagePaths.size() + "");
					// Slides are rebuilt from scratch in list order, so the slider always matches
					// imagePaths after a removal; removing index 1 from [a, b, c] leaves slides a
					// and c.
					MasterActivity.getInstance().sliderLayout.removeAllSliders();
					MasterActivity.getInstance().sliderLayout.destroyDrawingCache();
					for (String file : MasterActivity.getInstance().imagePaths) {
						MasterActivity.getInstance().textSliderView = new TextSliderView(ImageRowAdapter.this.context);
						MasterActivity.getInstance().textSliderView.image("file://" + file);
						
						MasterActivity.getInstance().sliderLayout.addSlider(MasterActivity.getInstance().textSliderView);
					}
					// Rebinding after the removal lets each close button capture its shifted
					// position.
					ImageRowAdapter.this.notifyDataSetChanged();
				}
			}
		});
 
		// Load failures are only printed, and the row is still returned to the list.
		try {
			loader
					.displayImage(
							buildFileUri(MasterActivity.getInstance().imagePaths.get(position)).toString(),
							new ImageViewAware(viewHolder.thumbnail));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
 
	}
 
	/**
	 * Prefixes the raw filesystem path with the file scheme. If parsing throws it returns null,
	 * and the caller's toString then throws inside its own catch.
	 */
	private static Uri buildFileUri(String path) {
		try {
			return Uri.parse("file://" + path);
		} catch (Exception e) {
			return null;
		}
	}
 
}
