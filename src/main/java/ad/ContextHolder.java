package ad;

import android.app.Application;

/**
 * The application that the library works in, set once by {@link PocketAds#init}.
 */
public class ContextHolder {

    private static Application application;

    public static void setContext(Application application) {
        ContextHolder.application = application;
    }

    public static Application getContext() {
        // Null until PocketAds.init has run.
        return application;
    }
}
