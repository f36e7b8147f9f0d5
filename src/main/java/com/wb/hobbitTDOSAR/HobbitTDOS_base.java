/*
 * Fixes the start-up order of every AR screen: the subclass's initComponent() runs inside onCreate
 * before anything is shown, and it must fill _tiComponent and _frameLayout and set
 * _isInitializedCorrectly.
 */
package com.wb.hobbitTDOSAR;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import ti.dfusionmobile.tiComponent;

/**
 * Base of the AR activities: the subclass sets up the tiComponent in initComponent(); when it came
 * up, its FrameLayout becomes the content and the subclass's scenario is loaded.
 */
abstract public class HobbitTDOS_base extends Activity {

	protected tiComponent _tiComponent;
	protected FrameLayout _frameLayout;
	protected boolean _isInitializedCorrectly;

	abstract protected String getSampleScenarioName();

	abstract protected String getSampleLogTag();

	abstract protected String getUsedTIRenderer();

	abstract public void initComponent();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initComponent();
		// With the flag false, no content view is set and no scenario is loaded, so a failed
		// set-up leaves the window without content.
		if (_isInitializedCorrectly)
		{
			setContentView(_frameLayout);
			_tiComponent.loadScenario(getSampleScenarioName());
		}
	}
}
