/*
 * Reads display sizes from a context's resources and converts pixels to dp by dividing by the
 * display density and rounding.
 */
package ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels or dp; the calls without a context read the application's.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * The calls without a context need PocketAds.init to have set the application in ContextHolder
     * first.
     */
    public static int getScreenWidth() {
        return getScreenWidth(ContextHolder.getContext());
    }

    public static int getScreenHeight() {
        return getScreenHeight(ContextHolder.getContext());
    }

    /**
     * The division is done in float, then rounded. For example, 1080 px at density 2.75 gives
     * 392.7, which becomes 393 dp.
     */
    public static int px2dp(int px) {
        return Math.round(px / metrics(ContextHolder.getContext()).density);
    }

    public static int getScreenWidthDp() {
        return px2dp(getScreenWidth());
    }

    public static int getScreenHeightDp() {
        return px2dp(getScreenHeight());
    }
}
