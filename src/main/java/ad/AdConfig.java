/*
 * Fixed build constants: build type, debug flag and package name.
 */
package ad;

// 常量
public final class AdConfig {

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.zh.pocket";
}
