package com.callevex.Jewels3;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
