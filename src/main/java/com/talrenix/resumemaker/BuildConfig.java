package com.talrenix.resumemaker;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 56;
    public static final String VERSION_NAME = "21.17";
}
