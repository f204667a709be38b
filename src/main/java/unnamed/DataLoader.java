package unnamed;

/**
 * Loading of data for models.
 */
public final class DataLoader {
    private DataLoader() {
    }

    /**
     * Told the result of one load: its data, or why it failed.
     */
    public interface DataCallback {
        void onDataReady(Object data);

        void onLoadFailed(Exception e);
    }
}
