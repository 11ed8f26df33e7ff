package com.dalvalin.kg.enhance.openapi.invoker;

import java.util.List;
import java.util.Map;

/**
 * Thrown when an API call fails: an answer with an error status, carrying its status code, headers
 * and body, or a request that got no answer or an answer that could not be read (code 0).
 */
public class ApiException extends Exception {
    private final int code;
    private final Map<String, List<String>> responseHeaders;
    private final String responseBody;

    public ApiException(Throwable throwable) {
        super(throwable);
        this.code = 0;
        this.responseHeaders = null;
        this.responseBody = null;
    }

    public ApiException(String message, int code, Map<String, List<String>> responseHeaders, String responseBody) {
        super(message);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    /**
     * @return HTTP status code, 0 when no answer came
     */
    public int getCode() {
        return code;
    }

    /**
     * @return the response headers, or null when no answer came
     */
    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * @return the response body as a string, or null when no answer came
     */
    public String getResponseBody() {
        return responseBody;
    }
}
