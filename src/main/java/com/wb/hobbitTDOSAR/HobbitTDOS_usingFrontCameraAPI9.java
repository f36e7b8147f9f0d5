/*
 * Abstract activity layer that creates the tiComponent and fully initializes it only when the
 * device reports a front camera and Android API 9 or later. In that case it uses the renderer type
 * chosen by the subclass and a new FrameLayout. On two named Samsung models at API 8, and on every
 * other device, it logs and toasts an explanation instead. It then drops the component reference
 * and leaves _isInitializedCorrectly false. Subclasses provide the log tag and renderer name
 * through getSampleLogTag and getUsedTIRenderer.
 */
package com.wb.hobbitTDOSAR;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import ti.dfusionmobile.tiComponent;

abstract public class HobbitTDOS_usingFrontCameraAPI9 extends HobbitTDOS_base {

	// ****************************************************************************
	// STATIC
	// ****************************************************************************

	private static final String THIS_CLASS_SHORT_NAME = HobbitTDOS_usingFrontCameraAPI9.class.getName().replace(
			"com.totalimmersion.sampleactivity.", "");
	/**
	 * The replace strips the given package prefix only when the class name contains it; the result
	 * is used as a second log tag beside getSampleLogTag().
	 */
	private static final String THIS_LOGTAG = THIS_CLASS_SHORT_NAME;


	// ****************************************************************************
	// UTILITIES
	// ****************************************************************************

	// Shows the text as a toast for the given duration
	public void showToast(String in_text_to_be_displayed, int in_duration)
	{
		// in_duration goes straight to Toast.makeText, so callers pass Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG, as initComponent does.
		Toast.makeText(getApplicationContext(), in_text_to_be_displayed, in_duration).show();
	}

	// ****************************************************************************
	// initComponent()
	// ****************************************************************************

	@Override
	public void initComponent()
	{
		Log.i(getSampleLogTag(), "initComponent (" + THIS_CLASS_SHORT_NAME + ")");
		Log.i(THIS_LOGTAG, "initComponent");

		// Cleared first so that only the supported branch below can set it true; every other path
		// leaves it false.
		_isInitializedCorrectly = false;

		// The component is built before the checks because the facts they test (front camera, API
		// level, manufacturer, model) are all read from it.
		_tiComponent = new tiComponent(this);

		Log.i(getSampleLogTag(), _tiComponent.getVersion());

		// **************************************************************************************************************
		if ((_tiComponent.getHasFrontCamera() == true) && (_tiComponent.getAndroidAPIVersion() >= 9))
		{
			final String message_to_display = "INFO: Used mode: Front camera for API9 and later (OS2.3+) with official API support for front camera";
			Log.i(getSampleLogTag(), message_to_display);
			showToast(message_to_display, Toast.LENGTH_SHORT);
			// The renderer type comes from the subclass hook (TI_RENDERER_GLES2 for HobbitTDOS)
			// and is set before initialize is called.
			_tiComponent.setRendererType(getUsedTIRenderer());
			// A fresh FrameLayout is stored in _frameLayout and then handed to initialize.
			_frameLayout = new FrameLayout(this);
			_tiComponent.initialize(_frameLayout);
			_isInitializedCorrectly = true;
		}
		// **************************************************************************************************************
		else if ((_tiComponent.getHasFrontCamera() == true) && (_tiComponent.getAndroidAPIVersion() == 8) && (_tiComponent.getDeviceManufacturer().equals("SAMSUNG")
				&& _tiComponent.getDeviceModel().equals("GT-I9000"))) // Galaxy S
		{
			// The Samsung branches are reached only when the first test failed, so the API level
			// here is exactly 8. Manufacturer and model are compared with String.equals, so case
			// must match exactly.
			final String message_to_display = "INFO: API8 / OS2.2 Samsung Galaxy S: front camera for this device needs a specific Java-side pre-configuration and special videocapture .xml. For more, please have a look also on the sample 'testCameraRuntimeSelector'";
			Log.i(getSampleLogTag(), message_to_display);
			showToast(message_to_display, Toast.LENGTH_SHORT);
			_isInitializedCorrectly = false;
		}
		// **************************************************************************************************************
		else if ((_tiComponent.getHasFrontCamera() == true) && (_tiComponent.getAndroidAPIVersion() == 8) && (_tiComponent.getDeviceManufacturer().equals("SAMSUNG")
				&& _tiComponent.getDeviceModel().equals("GT-P1000"))) // Galaxy Tab
		{
			final String message_to_display = "INFO: API8 / OS2.2 Samsung Galaxy Tab: front camera for this device needs a specific Java-side pre-configuration and special videocapture .xml. For more, please have a look also on the sample 'testCameraRuntimeSelector'";
			Log.i(getSampleLogTag(), message_to_display);
			showToast(message_to_display, Toast.LENGTH_SHORT);
			_isInitializedCorrectly = false;
		}
		// **************************************************************************************************************
		else
		{
			// Reached for any device without a front camera, for API levels below 8, and for API 8
			// devices other than the two models above; the long toast duration is used here.
			final String message_to_display = "ERROR: Front camera for this device is not supported";
			Log.e(getSampleLogTag(), message_to_display);
			showToast(message_to_display, Toast.LENGTH_LONG);
			_isInitializedCorrectly = false;
		}

		// On every unsupported path the component reference is dropped, leaving _tiComponent null
		// rather than holding an uninitialized component.
		if (_isInitializedCorrectly == false)
		{
			_tiComponent = null;
		}
	}
}
