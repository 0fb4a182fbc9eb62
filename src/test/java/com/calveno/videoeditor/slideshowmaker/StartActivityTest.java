/*
 * Robolectric tests of the album flow from naming to saving, and of AlbumDatabaseHelper's lookup
 * and upgrade. The first test walks StartActivity, CustomGalleryActivity and MasterActivity in
 * turn, building each from the intent the previous one started, then checks the saved row and that
 * the same name is refused afterwards.
 */
package com.calveno.videoeditor.slideshowmaker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.GridView;

import com.calveno.videoeditor.slideshowmaker.multipleimage.CustomGalleryActivity;
import com.lommogonohak.videoeditor.slideshowmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void aNamedAlbumIsPickedSavedAndItsNameThenRefused() throws Exception {
		// MasterActivity clears this only in onDestroy, which these tests never reach, so it is
		// reset here for the gallery's OK to start a new editor.
		MasterActivity.isActive = false;
		MediaRows.install(1, 2);
		// Granted up front so StartActivity makes no permission request where this permission is
		// the one it checks.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		((EditText) start.findViewById(R.id.edtAlbumName)).setText("Trip");
		start.findViewById(R.id.btnCreate).performClick();

		Activity gallery = Robolectric.buildActivity(CustomGalleryActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		GridView grid = gallery.findViewById(R.id.gridGallery);
		// Two rows, for ids 1 and 2; the gallery fills its grid from a background thread, hence
		// the wait.
		assertTrue(MediaRows.waitFor(() -> grid.getChildCount() == 2));
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		gallery.findViewById(R.id.btnGalleryOk).performClick();

		MasterActivity editor = Robolectric.buildActivity(MasterActivity.class,
				shadowOf(gallery).getNextStartedActivity()).setup().get();
		// Set directly rather than by tapping, so the saved row must carry 5 and the third
		// musicArray entry.
		editor.transitionPosition = 5;
		MasterActivity.selectedMusicPosition = 2;
		editor.findViewById(R.id.btnSave).performClick();
		assertTrue(editor.isFinishing());
		// The InterstitialAd tag's second log entry must be the show call, as each message starts
		// with the method name.
		assertEquals("show", ShadowLog.getLogsForTag("InterstitialAd").get(1).msg.split(" ")[0]);
		Cursor row = new AlbumDatabaseHelper(editor).getReadableDatabase().rawQuery(
				"SELECT albumName, translatorName, audioPath, isBrowsedAudio FROM table_album", null);
		assertTrue(row.moveToFirst());
		assertEquals("Trip", row.getString(0));
		assertEquals(5, row.getInt(1));
		assertEquals(editor.getResources().getStringArray(R.array.musicArray)[2], row.getString(2));
		assertEquals(0, row.getInt(3));
		// No second row, so one save writes exactly one album.
		assertFalse(row.moveToNext());

		start.findViewById(R.id.btnCreate).performClick();
		// The earlier start was already taken at the gallery step, so null means this tap started
		// nothing.
		assertNull(shadowOf(start).getNextStartedActivity());
		assertEquals(start.getString(R.string.album_exists), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hasAlbumMatchesTheWholeNameAndUpgradeEmptiesTheTable() {
		AlbumDatabaseHelper helper = new AlbumDatabaseHelper(RuntimeEnvironment.getApplication());
		ContentValues values = new ContentValues();
		// The name holds an apostrophe and must still be found, while its prefix Bob's must not
		// be.
		values.put("albumName", "Bob's trip");
		helper.getWritableDatabase().insert("table_album", null, values);
		assertTrue(helper.hasAlbum("Bob's trip"));
		assertFalse(helper.hasAlbum("Bob's"));

		// Upgrading from version 1 to 2 leaves the row gone.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		assertFalse(helper.hasAlbum("Bob's trip"));
	}
}
