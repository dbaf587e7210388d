/*
 * Shows the splash layout with the logo fading in. After two seconds it finishes itself and starts
 * Dialog, so back from Dialog does not return to the splash.
 */
package ir.alrinia.app.f.tanzkhoone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        
        Animation in = AnimationUtils
				.loadAnimation(getBaseContext(),
						android.R.anim.fade_in);
		Animation sin = AnimationUtils.loadAnimation(getBaseContext(),
				android.R.anim.slide_out_right);
		// The fade-in waits 500 ms and then runs for 500 ms, so the logo is fully visible at one
		// second, well before the 2000 ms hand-off.
		in.setDuration(500);
		sin.setDuration(500);
		in.setStartOffset(500);
		sin.setStartOffset(1000);
		
		ImageView img_logo = (ImageView) findViewById(R.id.main_favwa);
		img_logo.startAnimation(in);

		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Back during the splash finishes it; then Dialog is not started.
				if (isFinishing()) return;
				Splash.this.finish();
				Intent next = new Intent(getBaseContext(),Dialog.class);
				startActivity(next);
			}
		}, 2000);
        
    }
}
