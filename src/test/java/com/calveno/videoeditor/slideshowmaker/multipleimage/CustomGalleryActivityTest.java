/*
 * Robolectric tests of CustomGalleryActivity over images served by MediaRows: multiple pick lists
 * newest first, toggles selections and on OK starts MasterActivity with the chosen paths; single
 * pick returns one path as a result; an empty store shows noMediaView; and the loading thread
 * ends. The tests read the gallery's adapter, gridView and noMediaView fields directly.
 */
package com.calveno.videoeditor.slideshowmaker.multipleimage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calveno.videoeditor.slideshowmaker.MasterActivity;
import com.lommogonohak.videoeditor.slideshowmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.calveno.videoeditor.slideshowmaker.MediaRows.install;
import static com.calveno.videoeditor.slideshowmaker.MediaRows.path;
import static com.calveno.videoeditor.slideshowmaker.MediaRows.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomGalleryActivityTest {

	@Before
	public void noEditorOpen() {
		// An editor left undestroyed by another test would leave this true and make OK return a
		// result instead of starting a new editor.
		MasterActivity.isActive = false;
	}

	static CustomGalleryActivity open(Intent intent) throws InterruptedException {
		CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, intent)
				.setup().get();
		// Waits for either outcome of the background load, so one helper serves full and empty
		// stores; after about five seconds it returns anyway and later assertions fail.
		waitFor(() -> !gallery.adapter.isEmpty() || gallery.noMediaView.getVisibility() == View.VISIBLE);
		return gallery;
	}

	static View tap(CustomGalleryActivity gallery, int position) {
		View row = gallery.gridView.getChildAt(position);
		gallery.gridView.performItemClick(row, position, position);
		// The tapped row's selection overlay, whose isSelected shows the toggle.
		return row.findViewById(R.id.imgQueueMultiSelected);
	}

	@Test
	public void multiplePickListsNewestFirstTogglesAndStartsTheEditorWithTheTappedPaths() throws Exception {
		install(3, 7, 9);
		CustomGalleryActivity gallery = open(new Intent("luminous.ACTION_MULTIPLE_PICK")
				.putExtra("Album_title", "Trip"));
		// Ids 3, 7, 9 show as 9, 7, 3, the reverse of the provider's row order.
		assertEquals(path(9), gallery.adapter.getImage(0).path);
		assertEquals(path(3), gallery.adapter.getImage(2).path);

		View first = tap(gallery, 0);
		View second = tap(gallery, 1);
		tap(gallery, 2);
		assertTrue(first.isSelected() && second.isSelected());
		// Tapping position 1 again unselects it, leaving 9 and 3, which OK sends in grid order.
		tap(gallery, 1);
		assertFalse(second.isSelected());

		gallery.findViewById(R.id.btnGalleryOk).performClick();
		assertTrue(gallery.isFinishing());
		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals("Trip", started.getStringExtra("Album_title"));
		assertArrayEquals(new String[] { path(9), path(3) }, started.getStringArrayExtra("all_path"));

		MasterActivity editor = Robolectric.buildActivity(MasterActivity.class, started).setup().get();
		assertEquals("Trip", editor.getTitle());
		assertEquals(Arrays.asList(path(9), path(3)), editor.imagePaths);
		assertEquals(2, editor.sliderLayout.getChildCount());
		ImageView lastSlide = (ImageView) editor.sliderLayout.getChildAt(1);
		// The image loader fills the slide asynchronously from the PNG that install wrote, so the
		// wait ends once a drawable is set.
		assertTrue(waitFor(() -> lastSlide.getDrawable() != null));
	}

	@Test
	public void singlePickHasNoOkBarAndReturnsTheTappedPath() throws Exception {
		install(3, 7, 9);
		CustomGalleryActivity gallery = open(new Intent("luminous.ACTION_PICK"));
		assertEquals(CustomGalleryActivity.class.getName(), new Intent("luminous.ACTION_PICK")
				.resolveActivity(gallery.getPackageManager()).getClassName());
		assertEquals(View.GONE, gallery.findViewById(R.id.llBottomContainer).getVisibility());

		// Position 1 is id 7, returned under single_path, and the gallery finishes at once.
		tap(gallery, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		assertEquals(path(7), shadowOf(gallery).getResultIntent().getStringExtra("single_path"));
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void noImagesShowsTheNoMediaImage() throws Exception {
		install();
		CustomGalleryActivity gallery = open(new Intent("luminous.ACTION_MULTIPLE_PICK"));
		assertEquals(View.VISIBLE, gallery.noMediaView.getVisibility());
	}

	@Test
	public void eachOpeningsQueryThreadEnds() throws Exception {
		install(1);
		open(new Intent("luminous.ACTION_PICK"));
		// Passes once no live thread has a frame from any of the gallery's nested or anonymous
		// classes, whose names start with its name plus $.
		assertTrue(waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().startsWith(CustomGalleryActivity.class.getName() + "$")))));
	}
}
