package com.yandex.cloud.video.player.mediasession;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.yandex.cloud.video.player.mediasession";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "public";
    public static final int VERSION_CODE = 2860;
    public static final String VERSION_NAME = "2.86.0";
    public static final int BUILD_NUMBER = 16342;
    public static final String VERSION_SEM_VER = "2.86.0";
}
