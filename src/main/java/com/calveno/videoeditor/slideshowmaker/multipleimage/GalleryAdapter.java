/*
 * Grid adapter over a private list of GalleryImage entries that setImages replaces as a whole.
 * Selection lives in each entry's selected flag: toggleSelection flips it and updates the tapped
 * cell, getView reapplies it to recycled cells, and getSelectedImages collects flagged entries in
 * list order. multiSelect decides whether a cell's check mark is visible at all.
 */
package com.calveno.videoeditor.slideshowmaker.multipleimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lommogonohak.videoeditor.slideshowmaker.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public final  class GalleryAdapter extends BaseAdapter {

	private ArrayList<GalleryImage> images = new ArrayList<GalleryImage>();

	private LayoutInflater inflater;
	ImageLoader imageLoader;
	private Context context;

	/**
	 * Stored in each cell's tag; toggleSelection depends on the tapped view carrying it.
	 */
	public final  class ViewHolder {
		ImageView thumbnail;
		ImageView selectedMark;
	}

	@Override
	public final Object getItem(int position) {
		return getImage(position);
	}

	public GalleryAdapter(Context ctx, ImageLoader imgLoader) {
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = ctx;
		this.imageLoader = imgLoader;
	}

	@Override
	public final int getCount() {
		return images.size();
	}

	public final GalleryImage getImage(int position) {
		return images.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * The mark's visibility follows this flag only when a cell is inflated, so cells that already
	 * exist keep their visibility after a change. The selected state is still applied on each bind
	 * while the flag is true.
	 */
	private boolean multiSelect;

	public final void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public final ArrayList<GalleryImage> getSelectedImages() {
		ArrayList<GalleryImage> selected = new ArrayList<GalleryImage>();
		for (int i = 0; i < images.size(); i++) {
			if (images.get(i).selected)
				selected.add(images.get(i));
		}
		return selected;
	}

	/**
	 * Entries are copied into the adapter's own list, so later additions to or removals from the
	 * caller's list do not appear here. A null argument throws after the clear and is caught,
	 * leaving the list empty before the notify.
	 */
	public final void setImages(final ArrayList<GalleryImage> images) {
		try {
			this.images.clear();
			this.images.addAll(images);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.notifyDataSetChanged();
	}

	/**
	 * v must be a cell view returned by getView, because its tag is cast to ViewHolder. The mark
	 * is updated directly, so the cell changes without a full refresh.
	 */
	public final void toggleSelection(View v, int position) {

		if (images.get(position).selected) {
			images.get(position).selected = false;
		} else {
			images.get(position).selected = true;
		}

		ViewHolder viewHolder = (ViewHolder) v.getTag();

		viewHolder.selectedMark.setSelected(images.get(position).selected);

	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gallery_item, null);
			holder = new ViewHolder();
			holder.thumbnail = convertView
					.findViewById(R.id.imgQueue);
			holder.selectedMark = convertView
					.findViewById(R.id.imgQueueMultiSelected);
			if (multiSelect) {
				holder.selectedMark.setVisibility(View.VISIBLE);
			} else {
				holder.selectedMark.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.thumbnail.setTag(position);

		try {

			// Loading is asynchronous. The listener sets the launcher icon as a placeholder when
			// each load starts, so a recycled cell does not keep showing its old picture.
			imageLoader.displayImage("file://" + images.get(position).path,
					new ImageViewAware(holder.thumbnail),
					new SimpleImageLoadingListener() {

						@Override
						public final void onLoadingStarted(
								String imageUri, View view) {
							holder.thumbnail
									.setImageResource(R.drawable.ic_launcher);
							super.onLoadingStarted(imageUri, view);
						}
					});

			// This is reapplied on every bind because a recycled cell would otherwise show the
			// previous item's selection.
			if (multiSelect) {
				holder.selectedMark.setSelected(images.get(position).selected);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

}
