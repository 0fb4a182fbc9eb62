/*
 * Asks at creation for the permission to read images, then on each tap of the create button looks
 * up the typed name in the album database and either shows the album_exists toast or opens
 * CustomGalleryActivity in multiple-pick mode with the name as Album_title, which the gallery then
 * hands on to MasterActivity.
 */
package com.calveno.videoeditor.slideshowmaker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calveno.videoeditor.slideshowmaker.multipleimage.CustomGalleryActivity;
import com.lommogonohak.videoeditor.slideshowmaker.R;

/**
 * The launcher: takes a new album's name and opens the gallery to pick its images. A name that the
 * album store already holds is refused.
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		// The gallery's MediaStore query needs it.
		String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
				: Manifest.permission.READ_EXTERNAL_STORAGE;
		// Asked only when not yet granted, and creation goes on without waiting for the user's
		// answer.
		if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { permission }, 0);
		}

		final EditText albumName = findViewById(R.id.edtAlbumName);
		findViewById(R.id.btnCreate).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = albumName.getText().toString();
				// The database is checked on every tap, so a name the editor saved after this
				// screen opened is refused on the next tap.
				if (new AlbumDatabaseHelper(StartActivity.this).hasAlbum(name)) {
					Toast.makeText(StartActivity.this, R.string.album_exists, Toast.LENGTH_SHORT).show();
				} else {
					startActivity(new Intent(StartActivity.this, CustomGalleryActivity.class)
							.setAction("luminous.ACTION_MULTIPLE_PICK").putExtra("Album_title", name));
				}
			}
		});
	}
}
