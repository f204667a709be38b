/*
 * Wraps another stream serializer so that a null delegate, stream or object leads to no work
 * instead of a delegated call. Writes are skipped, and reads return null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NullSafeSerializer<ObjectType> implements StreamSerializer<ObjectType> {

    public final StreamSerializer<ObjectType> delegate;

    public NullSafeSerializer(StreamSerializer<ObjectType> delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void write(OutputStream output, ObjectType object) throws IOException {
        // If any of the three is null, the write is skipped without an error, so a null object
        // produces no bytes at all.
        if (delegate != null && output != null && object != null) {
            delegate.write(output, object);
        }
    }

    @Override
    public ObjectType read(InputStream input) throws IOException {
        if (delegate != null && input != null) {
            return delegate.read(input);
        }

        return null;
    }
}
