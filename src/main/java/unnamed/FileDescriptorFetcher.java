/*
 * Opens a content URI read-only as a ParcelFileDescriptor, supplying ResourceFetcher with the
 * open, close and type hooks for file descriptor data.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDescriptorFetcher extends ResourceFetcher<ParcelFileDescriptor> {
    public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public ParcelFileDescriptor loadData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor afd = contentResolver.openAssetFileDescriptor(uri, "r");
        // The resolver can return null rather than throw, so that case becomes a
        // FileNotFoundException naming the URI.
        if (afd != null) {
            return afd.getParcelFileDescriptor();
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    @Override
    public void closeData(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
