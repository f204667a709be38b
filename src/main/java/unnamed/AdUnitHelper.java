/*
 * Resolves ad-related strings for the app package that the given Context belongs to. Each
 * package-based getter reads appContext.getPackageName() and walks an if/else-if chain of
 * case-insensitive comparisons against PackageNames constants. The first matching constant decides
 * the value, and a name that matches none keeps the method's starting default. Most getters first
 * check a field on the shared RemoteAdConfig.getInstance() object and return it ahead of any
 * built-in string when isNullOrEmpty reports it has text. getNativeAdUnitId, getPackageValues,
 * getAppKey and getAdMobAppId never look at that object. Results therefore depend on what
 * RemoteAdConfig holds at call time, and a getter called while the relevant field is null or empty
 * falls back to its built-in value.
 */
package unnamed;

import android.content.Context;

/**
 * Holds only static methods and no fields, so nothing needs an instance. Every method except
 * isNullOrEmpty dereferences appContext at once, so a null Context fails with a
 * NullPointerException before any branch runs.
 */
public class AdUnitHelper {

    /**
     * Treats only null and the zero-length string as empty. A whitespace-only value such as " "
     * has length 1 and returns false, so a remote field holding just a space still wins over the
     * built-in ids in every getter that calls this.
     */
    public static boolean isNullOrEmpty(String testValue) {
        // The null test must come first: || short-circuits, so length() is never called on a null
        // reference.
        if (testValue == null || testValue.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns a three-element array only for a package matching PACKAGE_N, giving {"12", "12",
     * "12"}. Every other branch in the chain has no body, so those packages and any unmatched name
     * all get the zero-length array created below.
     */
    public static String[] getPackageValues(Context appContext) {
        // Starting from an empty array rather than null means callers can always read .length
        // without a null check; this array is what comes back for every package except PACKAGE_N.
        String[] returnValue = new String[]{};
        String packageName = appContext.getPackageName();
        // Comparisons use equalsIgnoreCase, so a package name that differs from a constant only in
        // letter case still matches, and the chain stops at the first hit.
        if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            // These three entries are the only non-empty contents this method can return.
            returnValue = new String[]{"12", "12", "12"};
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_R)) {

        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_T)) {

        }
        return returnValue;
    }

    /**
     * Resolves the banner id from the appKey field of RemoteAdConfig, not from a banner-named
     * field. Unlike the other remote-aware getters, it assigns the value instead of returning
     * early; the result is the same because the else-if chain is then skipped.
     */
    public static String getBannerAdUnitId(Context appContext) {
        // The empty string is the result for any package matching none of the constants below.
        String returnValue = "";
        String packageName = appContext.getPackageName();
        // A remotely configured id takes precedence over the built-in ones
        if (!AdUnitHelper.isNullOrEmpty(RemoteAdConfig.getInstance().appKey)) {
            returnValue = RemoteAdConfig.getInstance().appKey;
        }
        else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {
            // Every branch in this chain assigns the same YOUR_AD_UNIT_ID_1 literal except
            // PACKAGE_K. In effect the chain only separates listed packages from PACKAGE_K and
            // from unlisted names.
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_H)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_F)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_K)) {
            // PACKAGE_K is the one listed package that receives an empty banner id, the same
            // outcome as an unmatched name.
            returnValue = "";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_C)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_B)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_M)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_Q)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_R)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_S)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_T)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        }
        // Example: with an empty remote appKey and a package matching PACKAGE_M but none of the
        // earlier constants, the chain lands on the PACKAGE_M branch and this returns
        // YOUR_AD_UNIT_ID_1.
        return returnValue;
    }

    /**
     * Unlike the other getters, the result depends only on the ADMOB_APP_ID string resource, not
     * on the package name or on RemoteAdConfig.
     */
    public static String getAdMobAppId(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        // Resources.getString throws instead of returning null when a resource is missing, so the
        // comparisons below can call equalsIgnoreCase on returnValue directly.
        returnValue = appContext.getResources().getString(R.string.ADMOB_APP_ID);
        // "A" marks an unset resource value
        if(returnValue.equalsIgnoreCase("")||returnValue.equalsIgnoreCase("A"))
        {
            // Because the check is case-insensitive, a lowercase "a" in the resource is also
            // treated as unset and yields the empty string.
            return "";
        }
        return returnValue;

    }

    /**
     * Prefers the remote interstitial field. Otherwise every listed PACKAGE_ constant maps to the
     * same YOUR_AD_UNIT_ID_2 string, so the chain only separates listed packages from unlisted
     * ones, which get the empty string.
     */
    public static String getInterstitialAdUnitId(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        // isNullOrEmpty guards the early return, so a null or zero-length remote value falls
        // through to the package lookup instead of being handed back.
        if (!AdUnitHelper.isNullOrEmpty(RemoteAdConfig.getInstance().interstitial))
        {
            // The remote value is returned as stored, with no trimming or validation.
            return RemoteAdConfig.getInstance().interstitial;
        }else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_H)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_F)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_K)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_C)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_B)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_M)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_Q)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_R)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_S)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_T)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        }
        // Example: with the remote interstitial null and a package matching PACKAGE_Q, this
        // returns YOUR_AD_UNIT_ID_2; a package outside the list gets "".
        return returnValue;

    }

    /**
     * Never consults RemoteAdConfig, so the native id comes only from this list. The list covers
     * fewer constants than the banner lookup; for instance PACKAGE_B, PACKAGE_C and PACKAGE_K are
     * absent, and those packages get the empty string.
     */
    public static String getNativeAdUnitId(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_R)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_T)) {
            returnValue = "YOUR_AD_UNIT_ID_1";
        }
        return returnValue;
    }

    /**
     * Has the same shape as the interstitial lookup but is keyed on the remote reward field. Every
     * listed package maps to YOUR_AD_UNIT_ID_3, and unlisted ones get the empty string.
     */
    public static String getRewardAdUnitId(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        if (!AdUnitHelper.isNullOrEmpty(RemoteAdConfig.getInstance().reward)) {
            // Like the other early returns, this hands back the remote string unchanged and skips
            // the package chain entirely.
            return RemoteAdConfig.getInstance().reward;
        }
        else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_F)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_K)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_H)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_C)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_B)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_M)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_Q)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_R)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_S)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_T)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        }
        return returnValue;
    }

    /**
     * Both the PACKAGE_P branch and the final else assign YOUR_AD_UNIT_ID_1. Without a non-empty
     * remote appOpen value, every package, listed or not, receives that string, so the result is
     * never empty.
     */
    public static String getAppOpenAdUnitId(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        // Only a non-empty remote appOpen value can change the outcome; an empty string there is
        // ignored rather than returned.
        if (!AdUnitHelper.isNullOrEmpty(RemoteAdConfig.getInstance().appOpen))
        {
            return RemoteAdConfig.getInstance().appOpen;
        }else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)){
            returnValue = "YOUR_AD_UNIT_ID_1";
        }

        else {
            returnValue = "YOUR_AD_UNIT_ID_1";
        }
        return returnValue;
    }

    /**
     * Ends in a plain else, so unlike the interstitial and reward lookups this never returns an
     * empty string. A non-empty remote fallback field wins; any other package, matched or not,
     * gets YOUR_AD_UNIT_ID_2.
     */
    public static String getFallbackAdUnitId(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        if (!AdUnitHelper.isNullOrEmpty(RemoteAdConfig.getInstance().fallback)) {
            return RemoteAdConfig.getInstance().fallback;
        }
        else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_H)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_F)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_K)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_C)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_B)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_M)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_Q)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_R)) {
            returnValue = "YOUR_AD_UNIT_ID_2";
        } else {
            // This catch-all covers PACKAGE_S, PACKAGE_T and any unknown name, and gives them the
            // same string as the listed packages.
            returnValue = "YOUR_AD_UNIT_ID_2";
        }
        return returnValue;
    }

    /**
     * Mirrors the fallback lookup, using the remote secondary field and YOUR_AD_UNIT_ID_3. The
     * closing else means a non-empty string always comes back.
     */
    public static String getSecondaryAdUnitId(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        if (!AdUnitHelper.isNullOrEmpty(RemoteAdConfig.getInstance().secondary)) {
            return RemoteAdConfig.getInstance().secondary;
        }
        else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_H)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_F)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_K)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_C)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_B)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_M)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_Q)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_R)) {
            returnValue = "YOUR_AD_UNIT_ID_3";
        } else {
            // Reached for PACKAGE_S, PACKAGE_T and any name not tested in the chain above.
            returnValue = "YOUR_AD_UNIT_ID_3";
        }

        return returnValue;
    }

    /**
     * Returns the remote test field when it has text. Otherwise it returns a short numeric string
     * chosen by package: PACKAGE_N gets "123", the other listed packages get "12", and PACKAGE_G
     * plus any unlisted package get the empty string.
     */
    public static String getTestValue(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        if (!AdUnitHelper.isNullOrEmpty(RemoteAdConfig.getInstance().test)) {
            return RemoteAdConfig.getInstance().test;
        }
        else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {
            returnValue = "12";

        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {
            returnValue = "12";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {
            returnValue = "12";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {
            returnValue = "12";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {
            // The PACKAGE_G branch just above has no body. A package matching it stops there with
            // returnValue still empty and never reaches the later branches.
            returnValue = "12";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {
            returnValue = "12";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            // Example: with the remote test value empty and a package matching PACKAGE_N but none
            // of the earlier constants, the result is "123" rather than the "12" the neighbouring
            // branches give.
            returnValue = "123";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {
            returnValue = "12";
        }  else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {
            returnValue = "12";
        }else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_R)) {
            returnValue = "12";
        }
        // For unmatched packages this returns the initial empty string, so callers must handle ""
        // as well as the numeric strings.
        return returnValue;
    }

    /**
     * Ignores RemoteAdConfig. It returns YOUR_APP_KEY only for a package matching PACKAGE_N and
     * none of the constants tested before it; every other branch has no body, so all remaining
     * packages get the empty string.
     */
    public static String getAppKey(Context appContext) {
        String returnValue = "";
        String packageName = appContext.getPackageName();
        if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_A)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_O)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_J)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_I)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_G)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_N)) {
            returnValue = "YOUR_APP_KEY";
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_D)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_P)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_L)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_E)) {
        } else if (packageName.equalsIgnoreCase(PackageNames.PACKAGE_R)) {
        } else if (appContext.getPackageName().equalsIgnoreCase(PackageNames.PACKAGE_T)) {
        }
        // Unlike getBannerAdUnitId, which returns a non-empty remote appKey, this method never
        // reads the remote appKey field, so the two can disagree for the same package.
        return returnValue;
    }




}
