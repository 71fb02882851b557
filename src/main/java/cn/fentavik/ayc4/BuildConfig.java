package cn.fentavik.ayc4;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
