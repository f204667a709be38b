package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Connection settings and headers shared by requests.
 */
public class RequestConfig {
    public int connectTimeoutMs = 15000;
    public int readTimeoutMs = 15000;
    public final Map<String, String> headers = new LinkedHashMap<>();
}
