/*
 * Robolectric tests that open MasterActivity with three paths and the title Trip, then drive it
 * through its own views: closing image rows, choosing a transition and a music row, and adding
 * images through the gallery's result. Row lookups go through list, which idles the main looper
 * first so rows match the latest adapter data. selectedMusicPosition is static and outlives each
 * test.
 */
package com.calveno.videoeditor.slideshowmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.lommogonohak.videoeditor.slideshowmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {

	private MasterActivity editor;

	/** Opens the editor with the intent the gallery's OK sends when no editor is active. */
	@Before
	public void openFromTheGallery() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterActivity.class)
				.putExtra("all_path", new String[] { "/a.png", "/b.png", "/c.png" })
				.putExtra("Album_title", "Trip");
		editor = Robolectric.buildActivity(MasterActivity.class, intent).setup().get();
	}

	/**
	 * Idling first runs the layout and rebinding that adapter changes posted, so getChildAt
	 * returns current rows.
	 */
	private ListView list(int id) {
		shadowOf(Looper.getMainLooper()).idle();
		return editor.findViewById(id);
	}

	/**
	 * The position is a child index, which equals the adapter position while the list is
	 * unscrolled, as it is here.
	 */
	private void closeRow(int position) {
		list(R.id.imageList).getChildAt(position).findViewById(R.id.btn_close).performClick();
	}

	private static void tapOn(View parent, View child) {
		int[] parentXy = new int[2];
		int[] xy = new int[2];
		parent.getLocationOnScreen(parentXy);
		child.getLocationOnScreen(xy);
		// The child's center relative to the parent: a child at screen x 30, 40 wide, inside a
		// parent at x 10 gives x = 30 - 10 + 20 = 40.
		float x = xy[0] - parentXy[0] + child.getWidth() / 2f;
		float y = xy[1] - parentXy[1] + child.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Advances the main looper one second so the item click the list posts after the up event
		// runs before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void closeRemovesTheRowsImageAndSlideButKeepsTheLast() {
		// Closing row 1 drops /b.png and its slide; the next two closes at row 0 remove /a.png and
		// then try /c.png, the only one left, which stays, so one path, one slide and one row
		// remain.
		closeRow(1);
		assertEquals(Arrays.asList("/a.png", "/c.png"), editor.imagePaths);
		assertEquals(2, editor.sliderLayout.getChildCount());

		closeRow(0);
		closeRow(0);
		assertEquals(Arrays.asList("/c.png"), editor.imagePaths);
		assertEquals(1, editor.sliderLayout.getChildCount());
		assertEquals(1, list(R.id.imageList).getCount());
	}

	@Test
	public void transitionAndMusicTapsChooseThem() {
		ListView transitions = list(R.id.transitionList);
		transitions.performItemClick(transitions.getChildAt(3), 3, 3);
		assertEquals(3, editor.transitionPosition);

		// Reset because the static field keeps whatever an earlier test, possibly in another
		// class, left in it.
		MasterActivity.selectedMusicPosition = 0;
		// A tap on the radio itself reaches the list's row.
		ListView music = list(R.id.musicList);
		RadioButton third = music.getChildAt(2).findViewById(R.id.audioRadio);
		tapOn(music, third);
		assertEquals(2, MasterActivity.selectedMusicPosition);
		music = list(R.id.musicList);
		assertTrue(((RadioButton) music.getChildAt(2).findViewById(R.id.audioRadio)).isChecked());
		assertFalse(((RadioButton) music.getChildAt(0).findViewById(R.id.audioRadio)).isChecked());
	}

	@Test
	public void addImagesAppendsTheGallerysPaths() {
		editor.findViewById(R.id.btnAddImages).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals("luminous.ACTION_MULTIPLE_PICK", pick.getAction());

		// Delivers the gallery's OK for the pick request; onActivityResult appends /d.png, giving
		// four paths, four slides and four rows.
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("all_path", new String[] { "/d.png" }));
		assertEquals(Arrays.asList("/a.png", "/b.png", "/c.png", "/d.png"), editor.imagePaths);
		assertEquals(4, editor.sliderLayout.getChildCount());
		assertEquals(4, list(R.id.imageList).getCount());
	}
}
