/*
 * Shows a layout whose bar starts pushed down by half its height and, when tapped, plays a loaded
 * animation and then clears that offset. onCreate wires three listeners on the bar: a one-shot
 * layout listener that applies the offset once the bar's height is known, a click listener that
 * starts the animation, and an animation listener whose end callback removes the offset.
 * setOffScreen moves the bar through its margins, so it needs a measured height.
 */
package com.wb.hobbitTDOSAR;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

public class TestActivity extends Activity {
	Animation ARBottomUp;
	RelativeLayout rl;
	RelativeLayout root;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_test);
		
		rl = (RelativeLayout) findViewById(R.id.bottom_bar_holder);
		root = (RelativeLayout) findViewById(R.id.root);

        ARBottomUp = AnimationUtils.loadAnimation(getBaseContext(), R.anim.ar_bottom_up);
        ARBottomUp.setAnimationListener(new Animation.AnimationListener(){
        	@Override
        	public void onAnimationEnd(Animation animation) {
        		Log.i("TEST", "animation end "+ rl.getTop());
        		// Clears the margin offset only after the animation finishes.
        		setOffScreen(false);
        	}
        	@Override
        	public void onAnimationRepeat(Animation animation) {
        		Log.i("TEST", "animation repeat");
        	}
        	@Override
        	public void onAnimationStart(Animation animation) {
        		Log.i("TEST", "animation start "+ rl.getTop());
        	}
        });
        
        rl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right,
					int bottom, int oldLeft, int oldTop, int oldRight,
					int oldBottom) {
				// Once, after the first layout gives the bar its height; posted, as a layout asked for
				// during this pass is dropped.
				v.removeOnLayoutChangeListener(this);
				v.post(new Runnable() {
					@Override
					public void run() {
						setOffScreen(true);
					}
				});
			}
		});
        
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl.startAnimation(ARBottomUp);
			}
			
		});
	}
	
	
	public void setOffScreen(boolean offscreen){
		// Example: a 120-pixel bar gives 60; before the first layout getHeight is 0, which would
		// give no offset.
		int amountOffscreen = (int) (rl.getHeight() * .5);
		if(!offscreen) amountOffscreen = 0;
		
		Log.e("TEST", "offscreen by "+amountOffscreen);
		RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams)rl.getLayoutParams();
		// The negative bottom margin matches the top margin, so the bar moves down while its
		// vertical margins still sum to zero.
		rlParams.setMargins(0, amountOffscreen, 0, amountOffscreen * -1);
		// Setting the params again requests a new layout so the new margins take effect.
		rl.setLayoutParams(rlParams);
	}

}
