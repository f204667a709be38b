package unnamed;

/**
 * HTTP methods a Request can send.
 */
public enum HttpMethod {
    PUT
}
