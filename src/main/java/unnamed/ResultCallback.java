package unnamed;

/**
 * Receives the outcome of an asynchronous request.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
