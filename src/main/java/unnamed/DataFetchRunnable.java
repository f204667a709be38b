/*
 * Packages a fetcher, model and callback into a Runnable whose run passes all three to the static
 * DataFetcher.runFetch, so the fetch can be handed to any code that runs Runnables.
 */
package unnamed;

public final class DataFetchRunnable implements Runnable {
    public final DataFetcher target;
    public final Object model;
    public final DataLoader.DataCallback callback;

    public DataFetchRunnable(DataFetcher fetcher, Object model, DataLoader.DataCallback callback) {
        this.target = fetcher;
        this.model = model;
        this.callback = callback;
    }

    public static Runnable create(DataFetcher fetcher, Object model, DataLoader.DataCallback callback) {
        return new DataFetchRunnable(fetcher, model, callback);
    }

    @Override
    public void run() {
        DataFetcher.runFetch(this.target, this.model, this.callback);
    }
}
