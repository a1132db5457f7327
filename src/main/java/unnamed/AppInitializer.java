/*
 * Wires up the app at start-up. `initialize` installs a crash handler and an RxJava error handler,
 * plants a logging tree, logs the app version off the main thread, turns Analytics on, and sets
 * the level, tag and writer factory of `LoggerConfig`. Both `setupLogger` and `setupAnalytics` get
 * their build type by parsing the literal "release".
 */
package unnamed;

import android.app.Application;
import android.os.AsyncTask;

import io.reactivex.plugins.RxJavaPlugins;

public class AppInitializer {

    public void initialize(Application application) {
        // Running this first means uncaught failures in the later set-up steps already reach the
        // crash handler.
        setupExceptionHandling();
        setupLogger();
        // `AsyncTask.execute` runs `logAppVersion` on a background executor, so `initialize` does
        // not wait for the version lookup.
        logAppVersionAsync();
        enableLogging();
        setupAnalytics();
    }

    public final void enableLogging() {
        Analytics.setEnabled(true);
    }

    public final void logAppVersionAsync() {
        AsyncTask.execute(AppInitializer::logAppVersion);
    }

    public static void logAppVersion() {
        AppLogger.log(AppVersion.getVersion().toString());
    }

    public final void setupLogger() {
        BuildType buildType = BuildType.fromString("release");
        AppLogger.Tree tree = null;

        // Only DEBUG and RELEASE pick a tree; any other build type leaves `tree` null, and then
        // nothing is planted.
        switch (buildType) {
            case DEBUG:
                tree = new AppLogger.DebugTree();
                break;

            case RELEASE:
                tree = new ReleaseTree();
                break;
        }

        if (tree != null) {
            AppLogger.plant(tree);
        }
    }

    public final void setupAnalytics() {
        BuildType buildType = BuildType.fromString("release");
        LoggerConfig config = LoggerConfig.INSTANCE;
        config.setLevel(buildType.getLevel());
        config.setTag(buildType.name());
        config.setFactory(LogWriter::new);
    }

    public final void setupExceptionHandling() {
        installCrashHandler();
        RxJavaPlugins.setErrorHandler(AppLogger::logError);
    }

    public final void installCrashHandler() {
        // The previous default handler is handed to `CrashHandler`, so it stays reachable after
        // the new handler replaces it.
        Thread.UncaughtExceptionHandler currentExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(currentExceptionHandler));
    }
}
