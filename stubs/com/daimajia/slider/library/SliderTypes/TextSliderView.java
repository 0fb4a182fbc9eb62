// Stand-in for the slider library's slide: an image view that the image loader fills from the given URI.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class TextSliderView extends ImageView {

	public TextSliderView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public TextSliderView image(String url) {
		ImageLoader.getInstance().displayImage(url, new ImageViewAware(this));
		return this;
	}
}
