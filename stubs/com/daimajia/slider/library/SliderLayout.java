// Stand-in for the slider library's SliderLayout: a ViewFlipper that shows the added slides one after
// another; every preset transformer other than Default fades between them.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.daimajia.slider.library.SliderTypes.TextSliderView;

public class SliderLayout extends ViewFlipper {

	public enum Transformer {
		Default, Accordion, Background2Foreground, CubeIn, DepthPage, Fade, FlipHorizontal, FlipPage,
		Foreground2Background, RotateDown, RotateUp, Stack, Tablet, ZoomIn, ZoomOutSlide, ZoomOut
	}

	public SliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(3000);
		setAutoStart(true);
		setPresetTransformer(0);
	}

	public void addSlider(TextSliderView slide) {
		addView(slide);
	}

	public void removeAllSliders() {
		removeAllViews();
	}

	public void setPresetTransformer(int transformerId) {
		// Only Default slides here; the library applies each transformer's own animation.
		boolean slide = Transformer.values()[transformerId] == Transformer.Default;
		setInAnimation(getContext(), slide ? android.R.anim.slide_in_left : android.R.anim.fade_in);
		setOutAnimation(getContext(), slide ? android.R.anim.slide_out_right : android.R.anim.fade_out);
	}
}
