package com.calveno.videoeditor.slideshowmaker;

import android.app.Activity;
import android.os.Bundle;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.lommogonohak.videoeditor.slideshowmaker.R;

import java.util.ArrayList;

/**
 * The album editor: shows the picked images as a slideshow. It is started with the picked paths in
 * "all_path" and the album's name in "Album_title".
 */
public class MasterActivity extends Activity {

	private static MasterActivity instance;

	/** True from onCreate until onDestroy, so the gallery returns its paths here as a result. */
	public static boolean isActive;

	public static int selectedMusicPosition;

	public ArrayList<String> imagePaths = new ArrayList<String>();
	public SliderLayout sliderLayout;
	public TextSliderView textSliderView;

	public static MasterActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		isActive = true;
		setContentView(R.layout.master);
		setTitle(getIntent().getStringExtra("Album_title"));
		sliderLayout = (SliderLayout) findViewById(R.id.slider);
		addImages(getIntent().getStringArrayExtra("all_path"));
	}

	/** Appends the paths to imagePaths and, as slides, to the slider. */
	private void addImages(String[] paths) {
		for (String path : paths) {
			imagePaths.add(path);
			textSliderView = new TextSliderView(this);
			textSliderView.image("file://" + path);
			sliderLayout.addSlider(textSliderView);
		}
	}

	@Override
	protected void onDestroy() {
		isActive = false;
		super.onDestroy();
	}
}
