/*
 * Keeps SMS texts in a single SQLite table and maps each row to an Sms object. The constructor
 * only builds the open helper. open() must run before any query or update, because db stays null
 * until then, and close() releases the helper's connection. Each query passes its cursor to
 * cursorToList, which reads all five columns by name and closes the cursor.
 */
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
	/**
	 * Projection used by every query; cursorToList looks columns up by name, so their order here
	 * does not matter.
	 */
	String[] columns = { KEY_ID, KEY_SMS, KEY_SUB, KEY_FAV, KEY_EXTRA };
	DatabaseHelper DBHelper;
	final Context context;
	SQLiteDatabase db;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// Schema version 1; raising it makes the helper call onUpgrade, which drops every
			// stored row.
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// A failed CREATE is only printed, so the helper still counts the database as created
			// and later queries fail on the missing table.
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

			// Drop first so onCreate can recreate the table under the same name.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);

		}
	}

	public DBAdapter(Context ctx) {
		this.context = ctx;
		this.DBHelper = new DatabaseHelper(context);

	}

	public DBAdapter open() throws SQLException {
		// On the first call this may create the database file and run onCreate.
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}



	public List<Sms> getAllContacts() {
		Cursor cursor = db.query(DATABASE_TABLE, columns, null, null, null,
				null, null);
		return cursorToList(cursor);
	}
	

	private List<Sms> cursorToList(Cursor cursor) {
		List<Sms> smss = new ArrayList<Sms>();
		// An empty result gives an empty list, never null. The cursor is closed either way.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Sms sms = new Sms();
				sms.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				sms.setSms(cursor.getString(cursor
						.getColumnIndex(KEY_SMS)));
				sms.setSub(cursor.getString(cursor
						.getColumnIndex(KEY_SUB)));
				sms.setFav(cursor.getInt(cursor
						.getColumnIndex(KEY_FAV)));
				sms.setExtera(cursor.getString(cursor
						.getColumnIndex(KEY_EXTRA)));
				smss.add(sms);
			}	
			
			
			cursor.close();
			return smss;
		} else {
			cursor.close();
			return smss;
		}
	}

	/**
	 * Returns the first matching row; when no row has this id the list is empty and get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public Sms getContact(int id) throws SQLException {
		List<Sms> smss = new ArrayList<Sms>();
		Cursor cursor = db.query(true, DATABASE_TABLE, columns, KEY_ID
				+ " == '" + id + "'", null, null, null, null, null);
		Sms sms = new Sms();
		if (cursor != null) {
			smss = cursorToList(cursor);
		}
		Log.i(TAG, sms.getSms() + ",database");
		return smss.get(0);
	}

	public List<Sms> findContacts(String value, String column) throws SQLException {

		// Only value is bound; column goes into the SQL as-is and must be a column name. Without %
		// or _ in value, LIKE matches whole values only.
		Cursor cursor = db.query(true, DATABASE_TABLE, columns, column
				+ " LIKE ?", new String[] { value }, null, null, null, null);
		return cursorToList(cursor);
	}

	/**
	 * Matches only rows whose fav is exactly 1; other nonzero values are not returned.
	 */
	public List<Sms> findFAVContacts() throws SQLException {

		Cursor cursor = db.query(true, DATABASE_TABLE, columns, KEY_FAV
				+ " == 1", null, null, null, null, null);
		return cursorToList(cursor);
	}

	
	/**
	 * Rows are matched by id, and nothing is inserted when none matches. The result is true only
	 * if at least one row changed; for example, an unknown id gives false.
	 */
	public boolean updateContact(Sms sms) {
		ContentValues args = new ContentValues();

		args.put(KEY_ID, sms.getId());
		args.put(KEY_SMS, sms.getSms());
		args.put(KEY_SUB, sms.getSub());
		args.put(KEY_FAV, sms.getFav());
		args.put(KEY_EXTRA, sms.getExtera());

		return db.update(DATABASE_TABLE, args, KEY_ID + "=" + sms.getId(),
				null) > 0;
	}

	

}
