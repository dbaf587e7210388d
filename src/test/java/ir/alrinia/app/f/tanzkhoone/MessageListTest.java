/*
 * Checks the message list built on the bundled database: six messages, two per subject, with
 * subject and favourite icons, filter buttons, the favourites view, sharing, double back to close
 * and lookup by id. Rows are built fresh through the adapter and their drawables are read back as
 * resource ids. stored reads through a second DBAdapter, so a favourite counts only once it is
 * written. Every test reaches the list through StartTest.openList, so each one begins at Splash.
 */
package ir.alrinia.app.f.tanzkhoone;

import static ir.alrinia.app.f.tanzkhoone.StartTest.follow;
import static ir.alrinia.app.f.tanzkhoone.StartTest.next;
import static ir.alrinia.app.f.tanzkhoone.StartTest.openDialog;
import static ir.alrinia.app.f.tanzkhoone.StartTest.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import ir.alrinia.app.f.tanzkhoone.database.DBAdapter;
import ir.alrinia.app.f.tanzkhoone.database.Sms;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 to 10, 13 and 14: the list on the bundled database, and its queries' cursors. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

	/**
	 * Expected icon for each subject value; any other subject makes the unboxing in the first-run
	 * test throw.
	 */
	static final Map<String, Integer> SUBJECT_ICONS =
			Map.of("love", R.drawable.khande, "can", R.drawable.falsafi, "akh", R.drawable.other);

	static View row(MainActivity list, int position) {
		// A null convertView makes the adapter build a new row on each call, so the like tests
		// click and read the same row object they were given.
		return list.getListAdapter().getView(position, null, list.getListView());
	}

	static int icon(View row, int id) {
		// Robolectric records which resource a drawable was made from, so icons are compared by
		// that id rather than by pixels.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static Sms stored(int id) {
		// Opens its own DBAdapter and reads by id, so the value comes from the database file
		// rather than from the adapter's Sms objects.
		return new DBAdapter(RuntimeEnvironment.getApplication()).open().getContact(id);
	}

	static void assertSubjects(MainActivity list, int filter, String sub) {
		list.findViewById(filter).performClick();
		ListAdapter adapter = list.getListAdapter();
		// The bundled data has exactly two messages per subject, so each filter must yield two
		// rows and nothing else.
		assertEquals(2, adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			assertEquals(sub, ((Sms) adapter.getItem(i)).getSub());
		}
	}

	@Test
	public void firstRunCopiesBundledDatabaseAndListsEveryMessage() throws Exception {
		MainActivity list = openList();
		assertTrue(list.getDatabasePath(DBAdapter.DATABASE_NAME).isFile());
		ListAdapter adapter = list.getListAdapter();
		assertEquals(6, adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			Sms sms = (Sms) adapter.getItem(i);
			View row = row(list, i);
			assertEquals(sms.getSms(), ((TextView) row.findViewById(R.id.itm_sms)).getText().toString());
			assertEquals((int) SUBJECT_ICONS.get(sms.getSub()), icon(row, R.id.itm_img_sub));
			// No bundled message starts as a favourite, so every row shows un_like.
			assertEquals(R.drawable.un_like, icon(row, R.id.itm_img_like));
		}
	}

	@Test
	public void laterRunListsStoredMessagesWithFavourites() throws Exception {
		Dialog dialog = openDialog();
		dialog.findViewById(R.id.imageView1).performClick();
		MainActivity first = follow(next(dialog, MainActivity.class));
		row(first, 0).findViewById(R.id.itm_img_like).performClick();

		// Reopening from the same Dialog finds the database file already there, so the list must
		// come from stored rows that keep the favourite set above.
		dialog.findViewById(R.id.imageView1).performClick();
		MainActivity later = follow(next(dialog, MainActivity.class));
		assertEquals(6, later.getListAdapter().getCount());
		assertEquals(R.drawable.like, icon(row(later, 0), R.id.itm_img_like));
	}

	@Test
	public void subjectButtonsFilterAndAllListsEverything() throws Exception {
		MainActivity list = openList();
		assertSubjects(list, R.id.lv_tanz, "love");
		assertSubjects(list, R.id.lv_falsafi, "can");
		assertSubjects(list, R.id.lv_digar, "akh");
		list.findViewById(R.id.lv_all).performClick();
		assertEquals(6, list.getListAdapter().getCount());
	}

	@Test
	public void listQueriesCloseTheirCursors() throws Exception {
		MainActivity list = openList();
		List<Cursor> made = new ArrayList<>();
		// Records every cursor the swapped-in database creates, so the test can check cursors the
		// activity never hands back.
		SQLiteDatabase.CursorFactory keep = (database, driver, table, query) -> {
			Cursor cursor = new SQLiteCursor(driver, table, query);
			made.add(cursor);
			return cursor;
		};
		// db is private in DBAdapter; replacing it on the activity's adapter routes the next
		// queries through the recording factory.
		Field db = DBAdapter.class.getDeclaredField("db");
		db.setAccessible(true);
		db.set(list.db, SQLiteDatabase.openDatabase(list.getDatabasePath(DBAdapter.DATABASE_NAME).getPath(),
				keep, SQLiteDatabase.OPEN_READWRITE));

		list.findViewById(R.id.lv_tanz).performClick();
		list.findViewById(R.id.lv_all).performClick();
		list.findViewById(R.id.button1).performClick();
		// One query per click: subject filter, all, favourites.
		assertEquals(3, made.size());
		for (Cursor cursor : made) {
			assertTrue(cursor.isClosed());
		}
	}

	@Test
	public void likeImageFlipsFavouriteAndStoresIt() throws Exception {
		MainActivity list = openList();
		View row = row(list, 2);
		int id = ((Sms) list.getListAdapter().getItem(2)).getId();

		row.findViewById(R.id.itm_img_like).performClick();
		assertEquals(R.drawable.like, icon(row, R.id.itm_img_like));
		// Reading back through stored shows the flag was written, not just that the image changed.
		assertEquals(1, stored(id).getFav());

		row.findViewById(R.id.itm_img_like).performClick();
		assertEquals(R.drawable.un_like, icon(row, R.id.itm_img_like));
		assertEquals(0, stored(id).getFav());
	}

	@Test
	public void favouritesButtonListsOnlyFavourites() throws Exception {
		MainActivity list = openList();
		list.findViewById(R.id.button1).performClick();
		assertEquals(0, list.getListAdapter().getCount());

		// The favourites view replaced the list, so all is clicked to bring the six rows back
		// before row 4 is picked.
		list.findViewById(R.id.lv_all).performClick();
		int id = ((Sms) list.getListAdapter().getItem(4)).getId();
		row(list, 4).findViewById(R.id.itm_img_like).performClick();
		list.findViewById(R.id.button1).performClick();
		assertEquals(1, list.getListAdapter().getCount());
		assertEquals(id, ((Sms) list.getListAdapter().getItem(0)).getId());
	}

	@Test
	public void sendImageSharesMessageThroughChooser() throws Exception {
		MainActivity list = openList();
		Sms sms = (Sms) list.getListAdapter().getItem(0);
		row(list, 0).findViewById(R.id.itm_img_send).performClick();

		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text is the message followed by a fixed suffix line, and the subject extra
		// carries the raw subject value.
		assertEquals(sms.getSms() + "\n smsbook.example", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(sms.getSub(), share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void backTwiceWithinTwoSecondsCloses() throws Exception {
		MainActivity list = openList();
		list.onBackPressed();
		assertFalse(list.isFinishing());
		// The first press only warns with a toast; a second press inside the window finishes the
		// activity.
		assertEquals(1, ShadowToast.shownToastCount());
		list.onBackPressed();
		assertTrue(list.isFinishing());

		MainActivity again = openList();
		// Sleeps in real time past the two-second window, so the next press counts as a first
		// press again and shows a second toast; the toast count adds up over the whole test.
		Thread.sleep(2100);
		again.onBackPressed();
		assertFalse(again.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void getContactReturnsThatRowAndThrowsForNone() throws Exception {
		MainActivity list = openList();
		Sms listed = (Sms) list.getListAdapter().getItem(3);
		Sms sms = stored(listed.getId());
		assertEquals(listed.getId(), sms.getId());
		assertEquals(listed.getSms(), sms.getSms());
		assertEquals(listed.getSub(), sms.getSub());
		// The bundled database holds no row with id 99, and getContact reports that as
		// IndexOutOfBoundsException rather than returning null.
		assertThrows(IndexOutOfBoundsException.class, () -> stored(99));
	}
}
