/*
 * Registered under the MediaStore authority, it answers every query there with a MatrixCursor of
 * one row per installed id, in install order, each row being the file path then the id, so the
 * caller's projection must list exactly those two columns in that order. install must run before
 * the gallery queries; it writes a real PNG per id so loaded images get a drawable.
 */
package com.calveno.videoeditor.slideshowmaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test-only MediaStore: answers the gallery's image query with a row per given id, in that order. */
public final class MediaRows extends ContentProvider {

	/**
	 * Static because Robolectric builds the provider instance itself; install stores the ids that
	 * query later reads.
	 */
	private static long[] ids;

	/** Also writes a small PNG at each row's path. */
	public static void install(long... imageIds) throws IOException {
		ids = imageIds;
		for (long id : ids) {
			try (FileOutputStream out = new FileOutputStream(path(id))) {
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
	}

	public static String path(long id) {
		return RuntimeEnvironment.getApplication().getCacheDir() + "/" + id + ".png";
	}

	/** Idles the main looper until the condition holds, as the gallery's query thread posts to it. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 250 rounds of 20 ms, about five seconds; no sleep happens if the condition
		// already holds, and the last check is returned so callers can assert on it.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		// The uri, selection and sort order are ignored; addRow throws if the projection does not
		// have exactly two columns.
		MatrixCursor cursor = new MatrixCursor(projection);
		for (long id : ids) {
			cursor.addRow(new Object[] { path(id), id });
		}
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
