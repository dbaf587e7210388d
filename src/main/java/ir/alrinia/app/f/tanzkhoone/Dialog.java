/*
 * Shows a three-choice screen after the splash. One image opens the market listing, falling back
 * to a web page when no app takes the market scheme; one starts MainActivity; one closes this
 * screen with finish().
 */
package ir.alrinia.app.f.tanzkhoone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Dialog extends Activity {

	public void show() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);

		ImageView img_sayer = (ImageView) findViewById(R.id.imageView2);

		img_sayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String marketDirectLink = "bazaar://details?id=ir.alrinia.app.dehkadesargarmi";
				Intent i = new Intent(Intent.ACTION_VIEW);
				try
				{
				i.setData(Uri.parse(marketDirectLink));
				startActivity(i);
				}
				catch(Exception e)
				{
				i.setData(Uri.parse("http://cafebazaar.ir/app/ir.alrinia.app.dehkadesargarmi"));
				startActivity(i);
				}

			}
		});

		ImageView img_list = (ImageView) findViewById(R.id.imageView1);

		img_list.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The list opens on top of this activity, which stays beneath it on the back
				// stack, so leaving the list returns here.
				Intent myItem = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(myItem);

			}
		});

		ImageView img_se = (ImageView) findViewById(R.id.imageView3);

		img_se.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});
	}
}
