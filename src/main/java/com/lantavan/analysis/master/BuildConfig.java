package com.lantavan.analysis.master;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
