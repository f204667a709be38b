/*
 * Unlock modes that Gson reads and writes as the strings "0", "1" and "2" rather than as the
 * constant names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum UnlockType {
    @SerializedName("0") USE,
    @SerializedName("1") LOCK_PRO,
    @SerializedName("2") LOCK_WATCHADVIDEO
}
