/*
 * Shows the device's media-store images in a grid and hands back the chosen file paths. The intent
 * action picks the mode: multi-pick shows the bottom bar and toggles selections until OK,
 * single-pick returns the tapped path at once, and a null action finishes immediately. Images are
 * loaded after the layout is built by posting a media-store query to the activity's handler and
 * passing the result to GalleryAdapter. On OK, the paths return through setResult when
 * MasterActivity is active; otherwise MasterActivity is started with the paths and the album
 * title.
 */
package com.calveno.videoeditor.slideshowmaker.multipleimage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.calveno.videoeditor.slideshowmaker.MasterActivity;
import com.lommogonohak.videoeditor.slideshowmaker.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public class CustomGalleryActivity extends Activity {

	String action;
	Button okButton;
	ImageView noMediaView;

	GalleryAdapter adapter;

	private ImageLoader imageLoader;
	GridView gridView;

	Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.gallery);

		action = getIntent().getAction();
		// Without an action no mode can be chosen, so the activity closes before any view or
		// loader is set up.
		if (action == null) {
			finish();
			return;
		}

		imageLoader = ImageLoader.getInstance();

		handler = new Handler();

		gridView = findViewById(R.id.gridGallery);
		gridView.setFastScrollEnabled(true);
		adapter = new GalleryAdapter(getApplicationContext(), imageLoader);

		albumTitle = getIntent().getStringExtra("Album_title");
		// Actions are compared case-insensitively. Any other non-null action leaves the grid with
		// no item click listener and the bottom bar as the layout defines it.
		if (action.equalsIgnoreCase("luminous.ACTION_MULTIPLE_PICK")) {
			findViewById(R.id.llBottomContainer).setVisibility(View.VISIBLE);
			gridView.setOnItemClickListener(multiSelectListener);
			// This is set before the images arrive because GalleryAdapter reads multiSelect when
			// it inflates each cell to decide whether to show the check mark.
			adapter.setMultiSelect(true);
		} else if (action.equalsIgnoreCase("luminous.ACTION_PICK")) {
			findViewById(R.id.llBottomContainer).setVisibility(View.GONE);
			gridView.setOnItemClickListener(singleSelectListener);
			adapter.setMultiSelect(false);
		}

		gridView.setAdapter(adapter);
		noMediaView = findViewById(R.id.imgNoMedia);
		okButton = findViewById(R.id.btnGalleryOk);
		okButton.setOnClickListener(doneClickListener);

		// The handler was created on the main thread, so the query and setImages run there, not on
		// this thread. Looper.loop keeps this thread running until the posted work quits its looper.
		new Thread() {

		

			@Override
			public final void run() {
				Looper.prepare();
				final Looper looper = Looper.myLooper();
				handler.post(new Runnable() {

					@Override
					public void run() {
						// isEmpty is checked after setImages, so the no-media view reflects the
						// query result, including the empty list that a failed query returns.
						adapter.setImages(queryImages());
						if (adapter.isEmpty())
							noMediaView.setVisibility(View.VISIBLE);
						else
							noMediaView.setVisibility(View.GONE);
						looper.quit();

					}
				});
				Looper.loop();
			}

		}.start();
	}

	private String albumTitle;

	/**
	 * Collects the selected paths in grid order, which is newest first. If nothing is selected, an
	 * empty array is still sent.
	 */
	View.OnClickListener doneClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			ArrayList<GalleryImage> selectedImages = adapter
					.getSelectedImages();

			String selectedImagePaths[] = new String[selectedImages.size()];

			for (int i = 0; i < selectedImagePaths.length; i++) {
				selectedImagePaths[i] = selectedImages.get(i).path;
			}

			if (MasterActivity.isActive) {
				Intent data = new Intent().putExtra("all_path",
						selectedImagePaths);
				setResult(RESULT_OK, data);
			} else {
				Intent data = new Intent(CustomGalleryActivity.this,
						MasterActivity.class).putExtra("all_path",
						selectedImagePaths);
				// albumTitle is whatever "Album_title" extra arrived with the launching intent,
				// and it may be null.
				data.putExtra("Album_title", albumTitle);
				startActivity(data);
			}

			finish();

		}
	};
 
	OnItemClickListener multiSelectListener =new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			adapter.toggleSelection(v, position);
		}
	};
 
	OnItemClickListener singleSelectListener =new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Single-pick returns one path under "single_path" rather than the "all_path" array
			// used by the OK button.
			GalleryImage image = adapter.getImage(position);
			Intent data = new Intent().putExtra("single_path", image.path);
			setResult(RESULT_OK, data);
			finish();
		}
	};
 
	/**
	 * Reads the DATA column of all external images sorted by ascending _ID, then reverses the list
	 * so the highest IDs come first; IDs 3, 7, 9 are shown as 9, 7, 3. An exception is printed,
	 * and whatever was collected so far is still returned.
	 */
	final ArrayList<GalleryImage> queryImages() {
		ArrayList<GalleryImage> tempImages = new ArrayList<GalleryImage>();
		try {
			String projection[] = new String[] { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID };
			Cursor cursor = getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
					null, null, MediaStore.Images.Media._ID);

			// A null or empty cursor leaves the list empty.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					GalleryImage galleryImage = new GalleryImage();
					galleryImage.path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					tempImages.add(galleryImage);
				}
			}
			if (cursor != null)
				cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		Collections.reverse(tempImages);
		return tempImages;

	}

}
