/*
 * Public string constants of package names, each field a distinct value, with a private
 * constructor so the class serves only as a namespace.
 */
package unnamed;

/**
 * Package names the ad ids are keyed by. PRIMARY is this app; the others are placeholders of
 * sibling builds, each distinct.
 */
public final class PackageNames {
    /**
     * PRIMARY equals the package of the R class that ImageAdapter and LayoutIds import.
     */
    public static final String PRIMARY = "com.prinevia.pluscamera";
    public static final String SECONDARY = "com.example.pluscamera.secondary";
    /**
     * PACKAGE_A to PACKAGE_T are twenty names that differ only in their last segment. As
     * compile-time constants their literals are inlined into the code that uses them, so changing
     * one needs that code recompiled.
     */
    public static final String PACKAGE_A = "com.example.appa";
    public static final String PACKAGE_B = "com.example.appb";
    public static final String PACKAGE_C = "com.example.appc";
    public static final String PACKAGE_D = "com.example.appd";
    public static final String PACKAGE_E = "com.example.appe";
    public static final String PACKAGE_F = "com.example.appf";
    public static final String PACKAGE_G = "com.example.appg";
    public static final String PACKAGE_H = "com.example.apph";
    public static final String PACKAGE_I = "com.example.appi";
    public static final String PACKAGE_J = "com.example.appj";
    public static final String PACKAGE_K = "com.example.appk";
    public static final String PACKAGE_L = "com.example.appl";
    public static final String PACKAGE_M = "com.example.appm";
    public static final String PACKAGE_N = "com.example.appn";
    public static final String PACKAGE_O = "com.example.appo";
    public static final String PACKAGE_P = "com.example.appp";
    public static final String PACKAGE_Q = "com.example.appq";
    public static final String PACKAGE_R = "com.example.appr";
    public static final String PACKAGE_S = "com.example.apps";
    public static final String PACKAGE_T = "com.example.appt";

    /**
     * Private, so no instance can be made.
     */
    private PackageNames() {
    }
}
