/*
 * Gives the package name of the app the context belongs to.
 */
package ad;

import android.content.Context;

public class AppInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
