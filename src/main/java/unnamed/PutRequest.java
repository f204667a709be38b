package unnamed;

/**
 * {@link Request} object to handle PUT requests.
 */
public class PutRequest extends Request {

    /**
     * The method is always PUT; the other arguments pass through unchanged.
     */
    public PutRequest(RequestConfig config, String baseUrl, String className, RequestCallback callback) {
        super(config, baseUrl, className, callback, HttpMethod.PUT);
    }
}
