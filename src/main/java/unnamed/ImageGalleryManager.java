package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * The gallery's store: the app's own photo folder and the list of saved sessions, newest first,
 * kept in the preferences so it survives a restart.
 */
public class ImageGalleryManager {
    public static final String KEY_ITEMS = "gallery_items";
    public static ImageGalleryManager manager;

    public final Context context;
    public final ArrayList<ListItem> items = new ArrayList<>();

    public ImageGalleryManager(Context context) {
        this.context = context.getApplicationContext();
        String json = PrefsHelper.getString(this.context, KEY_ITEMS, null);
        if (json != null) {
            List<ImageItem> saved = new Gson().fromJson(json, new TypeToken<ArrayList<ImageItem>>() {
            }.getType());
            items.addAll(saved);
        }
    }

    /**
     * Made on first use from the screen in front.
     */
    public static synchronized ImageGalleryManager instance() {
        if (manager == null) {
            manager = new ImageGalleryManager(BaseActivity.currentActivity);
        }
        return manager;
    }

    public File getFolder() {
        File folder = new File(context.getFilesDir(), "gallery");
        folder.mkdirs();
        return folder;
    }

    /**
     * Updates the entry of this session, found as the same record or by its saved file, or adds
     * it at the front.
     */
    public void saveSession(Context context, ImageItem session) {
        int index = items.indexOf(session);
        for (int i = 0; index < 0 && session.savedPath != null && i < items.size(); i++) {
            if (session.savedPath.equals(((ImageItem) items.get(i)).savedPath)) {
                index = i;
            }
        }
        if (index >= 0) {
            items.set(index, session);
        } else {
            items.add(0, session);
        }
        store(context);
    }

    public void remove(Context context, ImageItem item) {
        items.remove(item);
        store(context);
    }

    public void store(Context context) {
        PrefsHelper.putString(context, KEY_ITEMS, new Gson().toJson(items));
    }
}
