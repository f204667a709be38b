package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes objects to a stream and reads them back.
 */
public interface StreamSerializer<T> {
    void write(OutputStream output, T object) throws IOException;

    T read(InputStream input) throws IOException;
}
