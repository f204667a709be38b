package unnamed;

/**
 * Wraps one runFetch call so the fetch can be handed to an executor or thread.
 */
public final class DataFetchRunnable implements Runnable {
    public final DataFetcher target;
    public final Object model;
    public final DataLoader.DataCallback callback;

    public DataFetchRunnable(DataFetcher r, Object obj, DataLoader.DataCallback cb) {
        this.target = r;
        this.model = obj;
        this.callback = cb;
    }

    public static Runnable create(DataFetcher r, Object obj, DataLoader.DataCallback cb) {
        return new DataFetchRunnable(r, obj, cb);
    }

    @Override
    public void run() {
        DataFetcher.runFetch(this.target, this.model, this.callback);
    }
}
