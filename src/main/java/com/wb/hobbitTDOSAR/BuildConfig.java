package com.wb.hobbitTDOSAR;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
