package unnamed;

import android.content.Context;

/**
 * Texts shown about the app's permissions.
 */
public final class NotificationSettings {
    private NotificationSettings() {
    }

    /** The banner shown when a permission the app needs is refused. */
    public static String getPermissionMessage(Context context) {
        return context.getString(R.string.permission_message);
    }
}
