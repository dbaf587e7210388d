/*
 * Lists text messages from a local SQLite database and lets the user filter them. onCreate opens
 * the DBAdapter and loads every row; when the table comes back empty, it writes a bundled asset
 * over the database file and queries again. Each filter button replaces the shared smss list and
 * calls refreshDisplay, which builds a fresh SmsAdapter over it. The database stays open until
 * onDestroy closes it.
 */
package ir.alrinia.app.f.tanzkhoone;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import ir.alrinia.app.f.tanzkhoone.database.DBAdapter;
import ir.alrinia.app.f.tanzkhoone.database.Sms;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends ListActivity {

	DBAdapter db;
	List<Sms> smss;
	ListView lv;
	/**
	 * Static, so the last back-press time outlives this instance; at 0 the first press can only
	 * show the toast.
	 */
	private static long back_pressed = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		lv = this.getListView();

		db = new DBAdapter(this.getBaseContext());
		db.open();
		smss = db.getAllContacts();

		if (smss.size() == 0) {
			// Parent directory of the path where Android keeps this database, so the asset is
			// written under the same file name the adapter opened.
			String destPath = getDatabasePath(DBAdapter.DATABASE_NAME).getParent();

			try {
				CopyDB(getBaseContext().getAssets().open("smsdb"),
						new FileOutputStream(destPath + "/" + DBAdapter.DATABASE_NAME));
				Log.i("SMSBook Sample", "db copy shod");
				
				// Re-query after the copy so the list shows the copied rows; a failed copy skips
				// this and sets no adapter at all.
				smss = db.getAllContacts();
				
				refreshDisplay();
				Log.i("SMSBook Sample", smss.size() + "= tedad smss");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			refreshDisplay();
		}
		Button tanz = (Button) findViewById(R.id.lv_tanz);
		Button falsafi = (Button) findViewById(R.id.lv_falsafi);
		Button other = (Button) findViewById(R.id.lv_digar);
		Button all = (Button) findViewById(R.id.lv_all);
		Button fav = (Button) findViewById(R.id.button1);
	
		Button b = (Button) findViewById(R.id.button2);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, About.class));

            }
        });
		
		

		tanz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Buttons filter on the subject column with these keys; SmsAdapter maps love and
				// can to their own icons and everything else to a generic one.
				smss = db.findContacts("love", DBAdapter.KEY_SUB);
				refreshDisplay();

			}
		});

		falsafi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				smss = db.findContacts("can", DBAdapter.KEY_SUB);
				refreshDisplay();
			}
		});

		other.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				smss = db.findContacts("akh", DBAdapter.KEY_SUB);
				refreshDisplay();
			}
		});

		all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				smss = db.getAllContacts();
				refreshDisplay();
			}
		});

		fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				smss = db.findFAVContacts();
				refreshDisplay();
			}
		});

	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}

	private void backButtonHandler() {
		
	}
	public void refreshDisplay() {

		Log.i("SMSBook Sample", smss.size() + "= tedad smss");
		ArrayAdapter<Sms> adapter = new SmsAdapter(MainActivity.this, smss);

		setListAdapter(adapter);

	}

	/**
	 * Copies in 1 KB chunks until read returns -1 at end of stream, then closes both streams; an
	 * IOException mid-copy skips the closes and goes to the caller.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}
	@Override
	public void onBackPressed() {
	// Example: a press at t=10000 shows the toast and stores 10000; a second press at 11500 exits
	// because 12000 > 11500, while one at 12500 only shows the toast again.
	if (back_pressed + 2000 > System.currentTimeMillis()) super.onBackPressed();
	else Toast.makeText(getApplicationContext(), "برای خروج دوباره بازگشت را بزنید", Toast.LENGTH_LONG).show();
	back_pressed = System.currentTimeMillis();
	}
}
