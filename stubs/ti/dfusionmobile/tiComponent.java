/*
 * Stand-in for the AR engine's camera and render component, which no registry serves. It reads the
 * device's facts from the platform and shows the renderer type and the loaded scenario in one plain
 * view. No rendering, no camera.
 */
package ti.dfusionmobile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

public class tiComponent {

	private final Context context;
	private String rendererType;
	private TextView view;

	public tiComponent(Context context)
	{
		this.context = context;
	}

	public String getVersion()
	{
		return "tiComponent stand-in";
	}

	public boolean getHasFrontCamera()
	{
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
	}

	public int getAndroidAPIVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	public String getDeviceManufacturer()
	{
		return Build.MANUFACTURER.toUpperCase(Locale.ROOT);
	}

	public String getDeviceModel()
	{
		return Build.MODEL;
	}

	public void setRendererType(String type)
	{
		rendererType = type;
	}

	public void initialize(FrameLayout layout)
	{
		view = new TextView(context);
		view.setText(rendererType);
		layout.addView(view);
	}

	public void loadScenario(String path)
	{
		view.append("\n" + path);
	}
}
