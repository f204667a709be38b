package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.prinevia.pluscamera.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * The app's shared state: the image being worked on, the editor's cached bitmap and the settings
 * values.
 */
public final class AppPrefs {
    public static final String KEY_FRONT_ORIENTATION = "front_orientation";
    public static final String KEY_BACK_ORIENTATION = "back_orientation";
    public static final String KEY_PICTURE_SIZE = "picture_size";
    public static final String KEY_IMAGE_SIZE = "image_size";
    public static final String KEY_DELAY_SECONDS = "delay_seconds";
    public static final String KEY_SAVE_COPY = "save_copy";
    public static final String KEY_LIGHT_LEAK = "random_light_leak";
    public static final String KEY_DUST = "random_dust";
    public static final String KEY_MASK = "random_mask";
    public static final String KEY_VIGNETTE = "random_vignette";

    /** The current image: set by the camera and the gallery, read by the editor. */
    public static ImageItem session;
    /** The editor's bitmap of the current image. */
    public static Bitmap previewBitmap;
    /** The item in use that is still locked, or null. */
    public static FilterInfo lockedFilter;

    private AppPrefs() {
    }

    public static int getFrontOrientation(Context context) {
        return getInt(context, KEY_FRONT_ORIENTATION, 0);
    }

    public static int getBackOrientation(Context context) {
        return getInt(context, KEY_BACK_ORIENTATION, 0);
    }

    public static int getPictureSize(Context context) {
        return getInt(context, KEY_PICTURE_SIZE, 1600);
    }

    public static int getImageSize(Context context) {
        return getInt(context, KEY_IMAGE_SIZE, 1440);
    }

    public static int getDelaySeconds(Context context) {
        return getInt(context, KEY_DELAY_SECONDS, 0);
    }

    public static boolean isSaveCopy(Context context) {
        return PrefsHelper.getBoolean(context, KEY_SAVE_COPY, false);
    }

    public static boolean isLightLeakEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_LIGHT_LEAK, true);
    }

    public static boolean isDustEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_DUST, true);
    }

    public static boolean isMaskEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_MASK, true);
    }

    public static boolean isVignetteEnabled(Context context) {
        return PrefsHelper.getBoolean(context, KEY_VIGNETTE, true);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PrefsHelper.prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        PrefsHelper.prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Keeps the bitmap in the app's cache folder under its slot; clearCache removes it.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, int slot) {
        BitmapFileWriter.write(bitmap, cacheFile(context, slot));
    }

    public static File cacheFile(Context context, int slot) {
        return new File(context.getCacheDir(), "bitmap_" + slot + ".jpg");
    }

    public static void clearCache(Context context) {
        previewBitmap = null;
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("bitmap_")) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Patterns write mm for the month, dd for the day and yyyy for the year; a quote stands for
     * itself, so "mm dd 'yyyy" gives "12 16 '2026".
     */
    public static String formatDate(Date date, String pattern) {
        String javaPattern = pattern.replace("'", "''").replace("mm", "MM");
        return new SimpleDateFormat(javaPattern, Locale.US).format(date);
    }

    public static String getTodayDateTime(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * The date of the current image's file: the picture to edit, else the saved one, else today.
     */
    public static String getCurrentPhotoDateStr(Context context, String pattern) {
        long time = System.currentTimeMillis();
        if (session != null) {
            String path = session.sourcePath != null && new File(session.sourcePath).exists()
                    ? session.sourcePath : session.savedPath;
            if (path != null && new File(path).exists()) {
                time = new File(path).lastModified();
            }
        }
        return formatDate(new Date(time), pattern);
    }

    /**
     * Marks the item in use as locked, or clears the mark.
     */
    public static void markFilter(FilterInfo info, boolean locked) {
        lockedFilter = locked ? info : null;
    }

    /**
     * True while the item in use is locked: the purchase banner then says how to unlock it.
     */
    public static boolean mSampleProNew() {
        return lockedFilter != null;
    }

    public static String InosPro() {
        return BaseActivity.currentActivity.getString(R.string.purchase_banner_text);
    }
}
