package ir.alrinia.app.f.tanzkhoone.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter {

	public static final String DATABASE_TABLE = "data";
	public static final String KEY_ID = "id";
	public static final String KEY_SMS = "sms";
	public static final String KEY_SUB = "sub";
	public static final String KEY_FAV = "fav";
	public static final String KEY_EXTRA = "extera";
	public static final String TAG = "SMSBook AlriNia";
	public static final String DATABASE_NAME = "smsdb";

	/**
	 * Database creation sql statement
	 */
	static final String CREATE_TABLE = "CREATE  TABLE "
			+ DATABASE_TABLE
			+ " (id INTEGER PRIMARY KEY  NOT NULL , sms TEXT, sub TEXT NOT NULL  DEFAULT l, fav INTEGER NOT NULL  DEFAULT 0, extera TEXT)";
	String[] yek_name = { KEY_ID, KEY_SMS, KEY_SUB, KEY_FAV, KEY_EXTRA };
	DatabaseHelper DBHelper;
	final Context context;
	SQLiteDatabase db;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			try {
				db.execSQL(CREATE_TABLE);
			} catch (SQLException e) {

				e.printStackTrace();
			}

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");

			// Raising the version discards every stored row before the table is rebuilt.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);

		}
	}

	public DBAdapter(Context ctx) {
		this.context = ctx;
		this.DBHelper = new DatabaseHelper(context);

	}

	/**
	 * Call this before any query or update, or db is still null.
	 */
	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}



	public List<Sms> getAllContacts() {
		Cursor cursor = db.query(DATABASE_TABLE, yek_name, null, null, null,
				null, null);
		List<Sms> nams = cursorToList(cursor);
		return nams;
	}
	

	private List<Sms> cursorToList(Cursor cursor) {
		List<Sms> nams = new ArrayList<Sms>();
		// An empty result gives an empty list, never null. The cursor is closed either way.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Sms nam = new Sms();
				nam.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				nam.setSms(cursor.getString(cursor
						.getColumnIndex(KEY_SMS)));
				nam.setSub(cursor.getString(cursor
						.getColumnIndex(KEY_SUB)));
				nam.setFav(cursor.getInt(cursor
						.getColumnIndex(KEY_FAV)));
				nam.setExtera(cursor.getString(cursor
						.getColumnIndex(KEY_EXTRA)));
				nams.add(nam);
			}	
			
			
			cursor.close();
			return nams;
		} else {
			cursor.close();
			return nams;
		}
	}

	public Sms getContact(int new_id) throws SQLException {
		List<Sms> nams = new ArrayList<Sms>();
		// The id is quoted as text, but SQLite applies the column's integer affinity before
		// comparing, so '5' still matches row 5.
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name, KEY_ID
				+ " == '" + new_id + "'", null, null, null, null, null);
		Sms nam = new Sms();
		if (cursor != null) {
			nams = cursorToList(cursor);
		}
		Log.i(TAG, nam.getSms() + ",database");
		// Throws IndexOutOfBoundsException when no row has this id, so callers must pass an
		// existing id.
		return nams.get(0);
	}

	public List<Sms> findContacts(String nam, String row) throws SQLException {

		// Only nam is bound; row goes into the SQL as-is and must be a column name. Without % or _
		// in nam, LIKE matches whole values only.
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name, row
				+ " LIKE ?", new String[] { nam }, null, null, null, null);
		List<Sms> nams = cursorToList(cursor);
		return nams;
	}

	public List<Sms> findFAVContacts() throws SQLException {

		// A row counts as favourite only when fav is exactly 1.
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name, KEY_FAV
				+ " == 1", null, null, null, null, null);
		List<Sms> nams = cursorToList(cursor);
		return nams;
	}

	
	public boolean updateContact(Sms up_nam) {
		ContentValues args = new ContentValues();

		args.put(KEY_ID, up_nam.getId());
		args.put(KEY_SMS, up_nam.getSms());
		args.put(KEY_SUB, up_nam.getSub());
		args.put(KEY_FAV, up_nam.getFav());
		args.put(KEY_EXTRA, up_nam.getExtera());

		// Updates only; returns false and inserts nothing when no row has this id.
		return db.update(DATABASE_TABLE, args, KEY_ID + "=" + up_nam.getId(),
				null) > 0;
	}

	

}
