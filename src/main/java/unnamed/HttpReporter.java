package unnamed;

/**
 * Sends error reports of HTTP calls. Each subclass says where to and how.
 */
public abstract class HttpReporter {
    public final String tag;
    public final String name;

    public HttpReporter(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public abstract void sendErrorReport(int code, String message, String phoneId);

    public abstract String getUrl();
}
