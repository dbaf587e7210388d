package ir.alrinia.app.f.tanzkhoone;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
