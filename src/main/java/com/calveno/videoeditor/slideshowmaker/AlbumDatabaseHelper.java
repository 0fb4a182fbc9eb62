/*
 * Opens the "albumManager" SQLite database at schema version 1 and defines its single album table.
 * It also answers whether an album name is already stored. Raising the version drops and recreates
 * the table, so existing rows are lost.
 */
package com.calveno.videoeditor.slideshowmaker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AlbumDatabaseHelper extends SQLiteOpenHelper {
 
	public AlbumDatabaseHelper(Context context) {
		super(context, "albumManager", null, 1);
	}
 
	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Declaring albumId as INTEGER PRIMARY KEY makes it the rowid, so SQLite assigns it when
		// an insert leaves it out.
		db.execSQL("CREATE TABLE table_album("
				+ "albumId INTEGER PRIMARY KEY," + "albumName TEXT,"
				+ "translatorName INTEGER," + "audioPath TEXT,"
				+ "isBrowsedAudio INTEGER" + ")");
	}
 
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS table_album");
		onCreate(db);
	}
 
	public final boolean hasAlbum(String albumName) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT albumName FROM table_album WHERE albumName=?",
				new String[] { albumName });
		// moveToFirst succeeds when at least one row matches, so duplicate names still give true.
		// The cursor and database are closed on both paths before returning.
		if(cursor != null && cursor.moveToFirst()) {
			cursor.close();
			db.close();
			return true;
		} else {
			if (cursor != null)
				cursor.close();
			db.close();
			return false;
		}
	}
 
}
