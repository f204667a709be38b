/*
 * Wraps a context so that everything it stores stays inside one namespace. File, cache and
 * database locations gain a subdirectory, and shared preference names gain a prefix. Both database
 * open methods go through the overridden getDatabasePath, so databases land in the namespaced
 * folder.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class NamespacedContext extends ContextWrapper {

    public final String subDirectory;
    public final String prefix;

    public NamespacedContext(Context context, String prefix, String subDirectory) {
        super(context);
        this.prefix = prefix;
        this.subDirectory = subDirectory;
    }

    @Override
    public File getCacheDir() {
        // Only builds the path; unlike getDatabasePath, it does not create the directory.
        return new File(super.getCacheDir(), subDirectory);
    }

    @Override
    public File getDatabasePath(String name) {
        File requested = super.getDatabasePath(name);
        // For example, the name "a.db" with parent directory D and subdirectory "x" gives
        // D/x/a.db.
        File subDirectories = new File(requested.getParentFile(), subDirectory);
        // Creates the folder so that opening the database can create its file there. The boolean
        // result of mkdirs is ignored.
        subDirectories.mkdirs();
        return new File(subDirectories, name);
    }

    @Override
    @TargetApi(8)
    public File getExternalCacheDir() {
        return new File(super.getExternalCacheDir(), subDirectory);
    }

    @Override
    @TargetApi(8)
    public File getExternalFilesDir(String type) {
        return new File(super.getExternalFilesDir(type), subDirectory);
    }

    @Override
    public File getFilesDir() {
        return new File(super.getFilesDir(), subDirectory);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // With the prefix "p" and the name "settings", the underlying preferences name is
        // "p:settings", so different prefixes map to different stores.
        return super.getSharedPreferences(prefix + ":" + name, mode);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory
            factory) {
        // The mode argument is not passed on; the database is opened directly at the namespaced
        // path.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    @TargetApi(11)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory
            factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory,
                errorHandler);
    }
}
