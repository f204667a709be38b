package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens the data of a content uri through a ContentResolver. Subclasses say how to open and close it.
 */
public abstract class ResourceFetcher<T> {
    public final ContentResolver contentResolver;
    public final Uri uri;

    public ResourceFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    public abstract T loadData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeData(T data) throws IOException;

    public abstract Class<T> getDataClass();

    /**
     * Opens the data, hands it to the callback, then closes it; a failure to open goes to the
     * callback instead.
     */
    public void fetch(DataLoader.DataCallback callback) {
        T data;
        try {
            data = loadData(uri, contentResolver);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        try {
            callback.onDataReady(data);
        } finally {
            try {
                closeData(data);
            } catch (IOException ignored) {
                // Nothing is left to do with data that cannot be closed.
            }
        }
    }
}
