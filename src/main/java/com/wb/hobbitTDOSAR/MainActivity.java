/*
 * Landing screen that loads its layout and styles the legal and button text with a font from
 * assets, sized relative to screen width. It then fades in a logo and three character images at
 * staggered offsets. Tapping a character starts HobbitTDOS with an integer "ELF" extra of 1, 2 or
 * 3; the begin button starts it with no extra and finishes this activity. Credits, terms and
 * privacy buttons slide up one shared holder and show one panel in it through togglePopups. The
 * close button slides the holder down, and it is hidden when that animation ends. Flurry sessions
 * bracket onStart and onStop, and each tap logs an event.
 */
package com.wb.hobbitTDOSAR;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class MainActivity extends Activity {
	
	//ELF == LEGOLAS == 1
	//ELF == TAURIEL == 2
	//ELF == THARANDUIL == 3
	
	static  int	LEGOLAS = 1;
	static int TAURIEL = 2;
	static int THARANDUIL = 3;
	
	/**
	 * slide_holder is the single popup container that is animated up and down; the three
	 * LinearLayouts are the panels inside it that togglePopups switches between.
	 */
	FrameLayout slide_holder;	
	LinearLayout credits_holder, terms_holder, privacy_holder;
	
	/**
	 * Kept as fields because the fade-in listeners, which fire after onCreate returns, make these
	 * views visible.
	 */
	ImageView legolas_image, tauriel_image, tharanduil_image, logo;
	Animation bottomUp, bottomDown, legolas_fadeInAnimation, tauriel_fadeInAnimation, tharanduil_fadeInAnimation, logo_fadeInAnimation;
	
	// Logs the runtime's free memory at the given step
	public void getFreeMemory(String layout) {
		// Runtime.freeMemory reports free bytes in the current heap only, so the value can rise as
		// the heap grows; the label names the onCreate step being measured.
		Log.i("Memory", layout + ": " + Runtime.getRuntime().freeMemory() + " bytes free");
	}
	
	@Override
	protected void onStart()
	{
	    super.onStart();
	    // A session opens on every start and is closed in onStop, so sessions match the period the
	    // activity is visible.
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	} 
	@Override
	protected void onStop()
	{
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}  

	// Adjusting text sizes to be readable on all screen sizes
	public void adjustTextSize(TextView tv, float textSizePercentage){
		// The size is a percentage of the display width in pixels.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// The float cast comes before the division, so width / 100 keeps its fraction; 1080 px
		// wide at 3 gives 1080 / 100 * 3 = 32.4 px. Raw px units ignore the user's font scale.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) size.x
				/ 100 * textSizePercentage);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getFreeMemory("start");
		
		// Must run before any findViewById below, which would otherwise find no views.
		setContentView(R.layout.activity_main);
		
		getFreeMemory("loaded activity");
		
		
		// Opening Popups Handles
		slide_holder = (FrameLayout) findViewById(R.id.slide_holder);		
		credits_holder = (LinearLayout) findViewById(R.id.credits_holder);		
		terms_holder = (LinearLayout) findViewById(R.id.terms_holder);	    
		privacy_holder = (LinearLayout) findViewById(R.id.privacy_holder);
		
		// Buttons Open Popup Click
		View credits = findViewById(R.id.credits);	    
		View privacy = findViewById(R.id.privacy_policy);	    
		View terms = findViewById(R.id.terms_of_use);
		
		//Font 
		Typeface tf = Typeface.createFromAsset(getAssets(), "AlbertusMTStd.otf");
		getFreeMemory("loaded font");
		
		// copyright text
		TextView copyright = (TextView)findViewById(R.id.copyright_text);
		copyright.setText(getString(R.string.Legal_Line));
		// One Typeface instance is created once and shared by every text view styled here.
		copyright.setTypeface(tf);
		copyright.setTextColor(getResources().getColor(R.color.text_colour));
		adjustTextSize(copyright, 3);
		
		TextView imax = (TextView)findViewById(R.id.imax_text);
		imax.setText(getString(R.string.IMAX_Legal_Copy));
		imax.setTypeface(tf);
		imax.setTextColor(getResources().getColor(R.color.text_colour));
		adjustTextSize(imax, 3);
		
		TextView copyright_long = (TextView)findViewById(R.id.copyright_long_text);
		copyright_long.setTypeface(tf);
		copyright_long.setTextColor(getResources().getColor(R.color.text_colour));
		
		// credits button
		TextView credits_text = (TextView)findViewById(R.id.credits_text);
		credits_text.setTypeface(tf);
		credits_text.setTextColor(getResources().getColor(R.color.text_colour));
		adjustTextSize(credits_text, 3.5f);
		// privacy button
		TextView privacy_text = (TextView)findViewById(R.id.privacy_policy_text);
		privacy_text.setTypeface(tf);
		privacy_text.setTextColor(getResources().getColor(R.color.text_colour));
		adjustTextSize(privacy_text, 3.5f);
		// terms button
		TextView terms_text = (TextView)findViewById(R.id.terms_text);
		terms_text.setTypeface(tf);
		terms_text.setTextColor(getResources().getColor(R.color.text_colour));
		adjustTextSize(terms_text, 3.5f);
		
		getFreeMemory("setup text");
		
		// privacy policy webview
		WebView privacy_webview = (WebView) findViewById(R.id.privacy_webview);
		// Returning true from shouldOverrideUrlLoading stops link clicks inside the page from
		// loading anything, so the page cannot navigate away; the terms view below does the same.
		privacy_webview.setWebViewClient(new WebViewClient() {
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            return true;
	        }
	    });
		// The page URL comes from a string resource and loads during onCreate, before the popup is
		// ever shown.
		privacy_webview.loadUrl(getString(R.string.Privacy_HTML));
		
		// terms of use webview
				WebView terms_webview = (WebView) findViewById(R.id.terms_webview);
				terms_webview.setWebViewClient(new WebViewClient() {
			        @Override
			        public boolean shouldOverrideUrlLoading(WebView view, String url) {
			            return true;
			        }
			    });
				terms_webview.loadUrl(getString(R.string.Terms_HTML));
		
			getFreeMemory("setup webviews");
			
			// The ids do not follow the name order: elf_2 is the Legolas button and elf_1 is
			// Tauriel.
			RelativeLayout legolas = (RelativeLayout) findViewById(R.id.elf_2);
			legolas.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {					
					FlurryAgent.logEvent("onClickElfButton Legolas");
					// Each character button starts HobbitTDOS on top of this activity, which stays
					// open, unlike the begin button, which finishes it.
					Intent i = new Intent(MainActivity.this, HobbitTDOS.class);
				    i.putExtra("ELF", LEGOLAS);
				    startActivity(i);					
				}
			});
			
			RelativeLayout tauriel = (RelativeLayout) findViewById(R.id.elf_1);
			tauriel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {					
					FlurryAgent.logEvent("onClickElfButton Tauriel");
					Intent i = new Intent(MainActivity.this, HobbitTDOS.class);
				    i.putExtra("ELF", TAURIEL);
				    startActivity(i);
				}
			});
			
			RelativeLayout tharanduil = (RelativeLayout) findViewById(R.id.elf_3);
			tharanduil.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					FlurryAgent.logEvent("onClickElfButton Thranduil");
					Intent i = new Intent(MainActivity.this, HobbitTDOS.class);
				    i.putExtra("ELF", THARANDUIL);
				    startActivity(i);					
				}
			});
			

			getFreeMemory("starting animations");
		
	        // Popup Pop Up
	        bottomUp = AnimationUtils.loadAnimation(getBaseContext(),R.anim.popup_bottom_up);
	        
	        // onAnimationStart makes the holder visible as soon as the slide-up begins; the click
	        // handlers also set it visible right after starting the animation.
	        bottomUp.setAnimationListener(new AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					Log.i("Animation", "Animation started");
					slide_holder.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
				}
			});
	        
	        // Popup Pop Down
	        bottomDown = AnimationUtils.loadAnimation(getBaseContext(),R.anim.bottom_down);
	        // The holder is hidden only when the slide-down ends, so it stays visible while the
	        // animation plays; the close button relies on this listener to hide it.
	        bottomDown.setAnimationListener(new AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					Log.i("Animation", "Animation ended");
					slide_holder.setVisibility(View.GONE);
				}
			});
	        
	        getFreeMemory("finishing animations");
		
		// open popups on button presses
		credits.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {	
				FlurryAgent.logEvent("onClickCreditsButton");
				// The shared holder slides up and togglePopups then chooses the panel. The terms
				// and privacy handlers repeat these three steps with their own panel.
				slide_holder.startAnimation(bottomUp);
				slide_holder.setVisibility(View.VISIBLE);
				togglePopups(credits_holder);
			}
		});
		
		terms.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {	
				FlurryAgent.logEvent("onClickTemrsOfUseButton");
				slide_holder.startAnimation(bottomUp);
				slide_holder.setVisibility(View.VISIBLE);
				togglePopups(terms_holder);
			}
		});
		
		privacy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {	
				FlurryAgent.logEvent("onClickPrivacyPolicyButton");
				slide_holder.startAnimation(bottomUp);
				slide_holder.setVisibility(View.VISIBLE);
				togglePopups(privacy_holder);
			}
		});
			
		
		// close popps on button press
		ImageView closeButton = (ImageView) findViewById(R.id.close_button);
		closeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The event name depends on which panel is visible; anything other than privacy or
				// terms is logged as credits, including when no panel is visible.
				if(privacy_holder.getVisibility() == View.VISIBLE){
					FlurryAgent.logEvent("onClickPrivacyPolicyCloseButton");
				}else if(terms_holder.getVisibility() == View.VISIBLE){
					FlurryAgent.logEvent("onClickTermsCloseButton");
				}else{
					FlurryAgent.logEvent("onClickCreditsCloseButton");
				}
				animateSlideHolder(bottomDown);
			}
		});
		
		
		View beginButton = findViewById(R.id.begin_experience_holder);	
		beginButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("onClickExperienceButton");
				// Starts the experience without an ELF extra, and finish removes this screen, so
				// going back from the new activity does not return here.
				Intent i = new Intent(MainActivity.this, HobbitTDOS.class);
			    startActivity(i);
			    finish();
			}
		});
		
		getFreeMemory("logo fade in");
		
		// All four fades load the same fade_in resource as separate Animation objects, so each can
		// carry its own start offset and listener.
		logo_fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		
		logo_fadeInAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs only when the animation ends, after onCreate has assigned logo, so the
				// field is set by then; the three image listeners below rely on the same timing.
				logo.setVisibility(View.VISIBLE);	
			}
		});
		
		getFreeMemory("elf fade in");
		
		legolas_fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		// Offsets stagger the images at 1500, 1750 and 2000 ms after their start calls, 250 ms
		// apart; the logo gets no extra offset here.
		legolas_fadeInAnimation.setStartOffset(1500);
		legolas_fadeInAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				legolas_image.setVisibility(View.VISIBLE);	
			}
		});
		
		tauriel_fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		tauriel_fadeInAnimation.setStartOffset(1750);
		tauriel_fadeInAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				tauriel_image.setVisibility(View.VISIBLE);
			}
		});
		
		tharanduil_fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		tharanduil_fadeInAnimation.setStartOffset(2000);
		tharanduil_fadeInAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				tharanduil_image.setVisibility(View.VISIBLE);
			}
		});
		
		getFreeMemory("finished elf in");
		
		//start animations
		
		getFreeMemory("start animations");
		
		// The view fields are assigned only here, after their listeners were built; the listeners
		// read them only when an animation ends.
		logo = (ImageView) findViewById(R.id.title_treatment);
		logo.startAnimation(logo_fadeInAnimation);
		legolas_image = (ImageView) findViewById(R.id.legolas_button);
		tauriel_image = (ImageView) findViewById(R.id.tauriel_button);
		tharanduil_image = (ImageView) findViewById(R.id.tharanduil_button);
		legolas_image.startAnimation(legolas_fadeInAnimation);
		tauriel_image.startAnimation(tauriel_fadeInAnimation);
		tharanduil_image.startAnimation(tharanduil_fadeInAnimation);
		
		getFreeMemory("finish animations");
		
	} // onCreate finished


	// Animate Popup Holder accoring to given animation
	public void animateSlideHolder(Animation direction){
		// Only the close button calls this, passing bottomDown; opening starts bottomUp directly
		// on slide_holder.
		slide_holder.startAnimation(direction);		
	}
	
	// toggle content in popups
	public void togglePopups(View popup){
		// close all
		credits_holder.setVisibility(View.GONE);
		// Hiding all three panels first means the result does not depend on which one was open
		// before; the given view is then the only panel shown.
		terms_holder.setVisibility(View.GONE);
		privacy_holder.setVisibility(View.GONE);
		// open only the given popup
		popup.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated, so the options menu stays empty.
		return true;
	}

}
