package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Small values kept across restarts, in a properties file. Every call reads the file, so nothing
 * is held in memory. The folder is java.io.tmpdir, which Android sets to the app's cache folder.
 */
public final class Storage {
    public static File file = new File(System.getProperty("java.io.tmpdir"), "unnamed_storage.properties");

    private Storage() {
    }

    public static synchronized void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public static synchronized void put(String key, String value) {
        Properties properties = load();
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * The stored number, or defaultValue when none (or no number) is stored.
     */
    public static synchronized long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(load().getProperty(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static Properties load() {
        Properties properties = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                ErrorLogger.log(e);
            }
        }
        return properties;
    }
}
