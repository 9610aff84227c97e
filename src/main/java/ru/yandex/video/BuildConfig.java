package ru.yandex.video;

public final class BuildConfig {
    public static final int BUILD_NUMBER = 16319;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "internal";
    public static final String LIBRARY_PACKAGE_NAME = "ru.yandex.video";
    public static final int VERSION_CODE = 2860;
    public static final String VERSION_NAME = "2.86.0";
    public static final String VERSION_SEM_VER = "2.86.0";
}
