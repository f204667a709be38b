/*
 * Receives progress updates as values of the caller-chosen type T.
 */
package unnamed;

public interface ProgressCallback<T> {
    void onProgress(T t);
}
