package unnamed;

/**
 * Told how a request ended: the server's answer, or the failure that kept it from answering.
 */
public interface RequestCallback {
    void onResponse(int statusCode, String body);

    void onFailure(Exception e);
}
