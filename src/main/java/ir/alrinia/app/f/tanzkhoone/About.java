/*
 * Shows the about screen, where each of two images opens an app listing in the installed market
 * app through a custom-scheme link. When no activity can handle that scheme, startActivity throws
 * and the same Intent is retried with a web address instead. The two images differ only in that
 * fallback address.
 */
package ir.alrinia.app.f.tanzkhoone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class About extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		 ImageView img_abt = (ImageView) findViewById(R.id.abt_about);
		    
	        img_abt.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	            	
	        		String marketDirectLink = "bazaar://details?id=ir.alrinia.app.dehkadesargarmi";
	        		Intent i = new Intent(Intent.ACTION_VIEW);
	        		try
	        		{
	        		// Android throws ActivityNotFoundException here when nothing handles the
	        		// scheme, and that exception lands in the catch below.
	        		i.setData(Uri.parse(marketDirectLink));
	        		startActivity(i);
	        		}
	        		catch(Exception e)
	        		{
	        		i.setData(Uri.parse("http://cafebazaar.ir/app/ir.alrinia.app.dehkadesargarmi?l=fa"));
	        		startActivity(i);
	        		
	        		}
	            	
	            }
	        });
	        
		
	        ImageView img_abtb = (ImageView) findViewById(R.id.ImageView01);
		    
	        img_abtb.setOnClickListener(new View.OnClickListener() {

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
	        		// The primary link is the same as for the first image, but this fallback opens
	        		// a search page with a percent-encoded query rather than the app page.
	        		i.setData(Uri.parse("http://cafebazaar.ir/search/?l=&q=%D8%AF%D9%86%D8%A7%D9%84%D8%A7%DB%8C%D9%88"));
	        		startActivity(i);
	        		
	        		}
	            	
	            }
	        });
	       
	}
	
}
