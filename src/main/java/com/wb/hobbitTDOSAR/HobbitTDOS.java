/*
 * Concrete activity that supplies the three hooks its front-camera parent reads in initComponent:
 * the scenario asset path, a log tag built from the class name, and the GLES2 renderer type.
 */
package com.wb.hobbitTDOSAR;

public class HobbitTDOS extends HobbitTDOS_usingFrontCameraAPI9 {
	
	private static final String SCENARIO_NAME = "/assets/AndroidScenario/TDOS.dpd";
	private static final String THIS_CLASS_SHORT_NAME = HobbitTDOS.class.getName().replace("com.totalimmersion.sampletests.", "");
	private static final String THIS_LOGTAG = THIS_CLASS_SHORT_NAME;

	
	@Override
	protected String getSampleScenarioName()
	{
		return SCENARIO_NAME;
	}

	@Override
	protected String getSampleLogTag()
	{
		return THIS_LOGTAG;
	}

	@Override
	protected String getUsedTIRenderer()
	{
		return "TI_RENDERER_GLES2";
	}

}
