/*
 * Sends one blocking HTTP request through HttpURLConnection to a URL joined from a base and a
 * path, using the timeouts and headers of a shared RequestConfig. send passes any status code with
 * its body to the callback's onResponse, and passes an IOException to onFailure. readAll drains a
 * stream into a UTF-8 string. All fields are fixed at construction, so the same Request can be
 * sent more than once.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * An HTTP request with its method, sent to baseUrl/className; the outcome goes to the callback.
 */
public class Request {
    public final RequestConfig config;
    public final String baseUrl;
    public final String className;
    public final RequestCallback callback;
    public final HttpMethod method;

    public Request(RequestConfig config, String baseUrl, String className, RequestCallback callback, HttpMethod method) {
        this.config = config;
        this.baseUrl = baseUrl;
        this.className = className;
        this.callback = callback;
        this.method = method;
    }

    public String getUrl() {
        // Strips trailing slashes from the base and leading slashes from the path so exactly one
        // slash joins them: "a/b/" and "//c" give "a/b/c".
        return baseUrl.replaceAll("/+$", "") + "/" + className.replaceAll("^/+", "");
    }

    /**
     * Sends the body (UTF-8; null sends none) and blocks until the answer: call it off the main
     * thread. Any status reaches onResponse with the response body; an I/O failure reaches onFailure.
     */
    public void send(String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(config.connectTimeoutMs);
            connection.setReadTimeout(config.readTimeoutMs);
            for (Map.Entry<String, String> header : config.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                // With the byte count known, the body is streamed with that length as
                // Content-Length instead of being buffered first.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int status = connection.getResponseCode();
            // Codes of 400 and above carry their body in the error stream, which can be null, and
            // an empty string is passed then.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            callback.onResponse(status, in == null ? "" : readAll(in));
        } catch (IOException e) {
            callback.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are collected first and decoded once, so a multi-byte character split across
            // two 4096-byte reads still decodes whole.
            return out.toString("UTF-8");
        }
    }
}
