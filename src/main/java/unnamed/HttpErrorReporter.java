/*
 * Reports HTTP errors in one of two ways. When the streaming setting is on, it reports through the
 * error reporter; otherwise it saves the code, message and identifier in storage for later use.
 */
package unnamed;

public final class HttpErrorReporter extends HttpReporter {

    public HttpErrorReporter() {
        super("Analytics", "FlurryStreamingUpdateDataSender");
    }

    @Override
    public final void sendErrorReport(int code, String message, String phoneId) {
        if (AnalyticsCore.getInstance().settings.streamingEnabled.get()) {
            ErrorReporter.report(code, message, phoneId, false, true);
            return;
        }
        Storage.put("last_legacy_http_error_code", code);
        Storage.put("last_legacy_http_error_message", message);
        Storage.put("last_legacy_http_report_identifier", phoneId);
    }

    @Override
    public final String getUrl() {
        return "https://data.flurry.com/aap.do";
    }
}
