/*
 * Shows one black text row for each value of the slider's Transformer enum, labelled with the
 * constant's string form. The list therefore grows or shrinks with that enum.
 */
package com.calveno.videoeditor.slideshowmaker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.lommogonohak.videoeditor.slideshowmaker.R;

public final class TransformerAdapter extends BaseAdapter {
	private Context context;
 
	public TransformerAdapter(Context ctx) {
		this.context = ctx;
	}
 
	@Override
	public final int getCount() {
		return SliderLayout.Transformer.values().length;
	}
 
	@Override
	public final Object getItem(int position) {
		return SliderLayout.Transformer.values()[position].toString();
	}
 
	@Override
	public final long getItemId(int position) {
		return position;
	}
 
	/**
	 * A new TextView is inflated on every call and convertView is ignored, so rows are never
	 * recycled.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView txt = (TextView) LayoutInflater.from(this.context).inflate(
				R.layout.item, null);
		txt.setText(this.getItem(position).toString());
		txt.setTextColor(Color.BLACK);
		return txt;
	}
}
