package com.lormelix.gin.rummy.card.game;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lormelix.gin.rummy.card.game";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String VERSION_NAME = "2.1.8";
    public static final int VERSION_CODE = 363;
}
