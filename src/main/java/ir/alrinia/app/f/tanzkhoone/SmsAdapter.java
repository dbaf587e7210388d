/*
 * Builds one list row per Sms with the message text, a like icon that toggles the favourite flag
 * in the database, a subject icon and a share button. getView inflates R.layout.item anew on every
 * call and binds click listeners that capture that row's Sms.
 */
package ir.alrinia.app.f.tanzkhoone;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.alrinia.app.f.tanzkhoone.database.DBAdapter;
import ir.alrinia.app.f.tanzkhoone.database.Sms;

import java.util.List;

public class SmsAdapter extends ArrayAdapter<Sms> {
	Context context;
	List<Sms> smsha;

	public SmsAdapter(Context context, List<Sms> objects) {
		// The resource id given to super is not used for rows, because getView inflates its own
		// layout.
		super(context, android.R.id.content, objects);
		this.context = context;
		this.smsha = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = layoutInflater.inflate(R.layout.item, null);
		final Sms sms = smsha.get(position);

		TextView tvSms = (TextView) view.findViewById(R.id.itm_sms);
		tvSms.setText(sms.getSms());

		final ImageView img_like = (ImageView) view.findViewById(R.id.itm_img_like);

		// Only favourites change the icon here, looked up by name; other rows keep the layout's
		// default image.
		if (sms.getFav() == 1) {
			int imageResource = context.getResources().getIdentifier("like", "drawable", context.getPackageName());
			img_like.setImageResource(imageResource);
			
		}

		img_like.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each click opens its own DBAdapter and closes it after the update, with the flag
				// first flipped in the shared Sms object so a redraw agrees.
				DBAdapter db = new DBAdapter(context);
				db.open();
				if (sms.getFav() == 1) {
					sms.setFav(0);

					img_like.setImageResource(R.drawable.un_like);

				} else {
					sms.setFav(1);

					img_like.setImageResource(R.drawable.like);
				}
				db.updateContact(sms);
				db.close();

			}
		});

		ImageView img = (ImageView) view.findViewById(R.id.itm_img_sub);

		// Case-insensitive match: love and can get their own icons, and any other subject gets the
		// generic one.
		if (sms.getSub().equalsIgnoreCase("love")) {
			img.setImageResource(R.drawable.khande);
		} else if (sms.getSub().equalsIgnoreCase("can")) {
			img.setImageResource(R.drawable.falsafi);
		} else {
			img.setImageResource(R.drawable.other);
		}

		ImageView send = (ImageView) view.findViewById(R.id.itm_img_send);

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");

				shareIntent.putExtra(Intent.EXTRA_TEXT, sms.getSms()
						+ "\n smsbook.example");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, sms.getSub());
				context.startActivity(Intent.createChooser(shareIntent,
						"اشتراک ..."));

			}
		});

		return view;
	}
}
