package unnamed;

/**
 * Fetches the data for a model.
 */
public interface DataFetcher {
    Object fetch(Object model) throws Exception;

    /**
     * Fetches the model's data on the calling thread and hands it, or the failure, to the callback.
     */
    static void runFetch(DataFetcher fetcher, Object model, DataLoader.DataCallback callback) {
        Object data;
        try {
            data = fetcher.fetch(model);
        } catch (Exception e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }
}
