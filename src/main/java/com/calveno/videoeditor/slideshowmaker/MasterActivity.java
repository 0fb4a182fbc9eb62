package com.calveno.videoeditor.slideshowmaker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.calveno.videoeditor.slideshowmaker.multipleimage.CustomGalleryActivity;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.lommogonohak.videoeditor.slideshowmaker.R;

import java.util.ArrayList;

/**
 * The album editor: shows the picked images as a slideshow, lists them, and lets the user choose the
 * transition and the music, add more images, and save the album. It is started with the picked paths
 * in "all_path" and the album's name in "Album_title".
 */
public class MasterActivity extends Activity {

	/**
	 * Set in onCreate and not cleared in onDestroy, so getInstance returns the most recently
	 * created editor.
	 */
	private static MasterActivity instance;

	/** True from onCreate until onDestroy, so the gallery returns its paths here as a result. */
	public static boolean isActive;

	/**
	 * Static, so the choice outlives the editor and is shared by every editor. It indexes
	 * musicAdapter's items and is read again on save.
	 */
	public static int selectedMusicPosition;

	public ArrayList<String> imagePaths = new ArrayList<String>();
	public SliderLayout sliderLayout;
	public TextSliderView textSliderView;

	/** The chosen SliderLayout.Transformer's position, which is its ordinal. */
	int transitionPosition;

	InterstitialAdManager adManager;
	ImageRowAdapter imageRowAdapter;
	MusicAdapter musicAdapter;

	public static MasterActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		isActive = true;
		setContentView(R.layout.master);
		final String albumTitle = getIntent().getStringExtra("Album_title");
		setTitle(albumTitle);
		adManager = new InterstitialAdManager(this);
		sliderLayout = findViewById(R.id.slider);
		addImages(getIntent().getStringArrayExtra("all_path"));

		imageRowAdapter = new ImageRowAdapter(this);
		((ListView) findViewById(R.id.imageList)).setAdapter(imageRowAdapter);

		ListView transitionList = findViewById(R.id.transitionList);
		transitionList.setAdapter(new TransformerAdapter(this));
		transitionList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's position is used as the Transformer ordinal, so TransformerAdapter's
				// rows must follow the enum's order.
				sliderLayout.setPresetTransformer(position);
				transitionPosition = position;
			}
		});

		musicAdapter = new MusicAdapter(this);
		ListView musicList = findViewById(R.id.musicList);
		musicList.setAdapter(musicAdapter);
		musicList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedMusicPosition = position;
				// Redraws the rows so that only the newly chosen row's radio is checked.
				musicAdapter.notifyDataSetChanged();
			}
		});

		findViewById(R.id.btnAddImages).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// onActivityResult does not check this request code, so any result with RESULT_OK
				// is treated as picked paths.
				startActivityForResult(new Intent(MasterActivity.this, CustomGalleryActivity.class)
						.setAction("luminous.ACTION_MULTIPLE_PICK"), 1);
			}
		});

		// Keeps the album in table_album, shows the interstitial and closes the editor.
		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ContentValues values = new ContentValues();
				values.put("albumName", albumTitle);
				// Stores the transition's ordinal as an int, not a name. For example, FlipPage is
				// stored as 7.
				values.put("translatorName", transitionPosition);
				// Stores the chosen music item's string, which is an entry of the music array.
				values.put("audioPath", musicAdapter.getItem(selectedMusicPosition).toString());
				values.put("isBrowsedAudio", 0);
				SQLiteDatabase db = new AlbumDatabaseHelper(MasterActivity.this).getWritableDatabase();
				db.insert("table_album", null, values);
				db.close();
				// The ad is shown before finish, while this activity is still the context.
				adManager.showAd();
				finish();
			}
		});
	}

	/** The gallery's picked paths are appended to the album. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick may carry no data, so the paths are read only on RESULT_OK.
		if (resultCode == RESULT_OK) {
			addImages(data.getStringArrayExtra("all_path"));
			// addImages already adds the slides; only the list needs telling.
			imageRowAdapter.notifyDataSetChanged();
		}
	}

	/** Appends the paths to imagePaths and, as slides, to the slider, as ImageRowAdapter rebuilds them. */
	private void addImages(String[] paths) {
		// A missing "all_path" extra gives null here and the loop throws, so every caller must
		// send it.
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
