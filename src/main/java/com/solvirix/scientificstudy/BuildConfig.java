package com.solvirix.scientificstudy;

/**
 * The build's constants, as the Android build would generate them from the app's build settings.
 * SUBDOMAIN names the flavour of the app; PracticeQuestionFragment hides its help card for the
 * "qul_beans" flavour only.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.solvirix.scientificstudy";
    public static final String SUBDOMAIN = "scientificstudy";
}
