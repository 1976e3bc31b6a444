package ad;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the runnable finishes before this call returns; from elsewhere it
            // runs later.
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
