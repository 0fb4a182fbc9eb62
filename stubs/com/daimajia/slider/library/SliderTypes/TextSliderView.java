// Stand-in for the slider library's slide: an image view that the image loader fills from the given URI.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.e.b;

public class TextSliderView extends ImageView {

	public TextSliderView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public TextSliderView image(String url) {
		d_2.a().a(url, new b(this), null);
		return this;
	}
}
