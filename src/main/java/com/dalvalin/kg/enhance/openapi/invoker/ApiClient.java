package com.dalvalin.kg.enhance.openapi.invoker;

import com.dalvalin.kg.enhance.openapi.invoker.auth.Authentication;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds and runs the HTTP calls of the API classes against one base path, with one OkHttpClient
 * and one Gson.
 */
public class ApiClient {
    private String basePath = "https://kg.dalvalin.com";
    // The API declares no auth scheme, so no entry is held here.
    private final Map<String, Authentication> authentications = new HashMap<String, Authentication>();
    private final Gson gson = new Gson();
    // A request tagged with an ApiCallback has its answer's body read through a
    // ProgressResponseBody that reports to that callback.
    private final OkHttpClient httpClient = new OkHttpClient.Builder().addNetworkInterceptor(chain -> {
        Response response = chain.proceed(chain.request());
        Object tag = chain.request().tag();
        if (tag instanceof ApiCallback) {
            return response.newBuilder().body(new ProgressResponseBody(response.body(), (ApiCallback<?>) tag)).build();
        }
        return response;
    }).build();

    /**
     * Set the base path every call is built against, e.g. http://127.0.0.1:8080
     *
     * @param basePath Base path of the URL, without a trailing slash
     * @return this client
     */
    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * Format the given parameter object into a string: "" for null.
     *
     * @param param Parameter
     * @return String representation of the parameter
     */
    public String parameterToString(Object param) {
        return param == null ? "" : String.valueOf(param);
    }

    /**
     * Formats a query parameter into a list of one Pair, or none for a null value. An empty
     * string is kept.
     *
     * @param name The name of the parameter
     * @param value The value of the parameter
     * @return A list of Pair objects
     */
    public List<Pair> parameterToPair(String name, Object value) {
        if (name == null || name.isEmpty() || value == null) {
            return Collections.<Pair>emptyList();
        }
        return Collections.singletonList(new Pair(name, parameterToString(value)));
    }

    /**
     * Select the Accept header's value from the given accepts array.
     *
     * @param accepts The accepts array to select from
     * @return The Accept header to use, null when the array is empty
     */
    public String selectHeaderAccept(String[] accepts) {
        return accepts.length == 0 ? null : String.join(",", accepts);
    }

    /**
     * Select the Content-Type header's value from the given array.
     *
     * @param contentTypes The Content-Type array to select from
     * @return The first Content-Type, null when the array is empty
     */
    public String selectHeaderContentType(String[] contentTypes) {
        return contentTypes.length == 0 ? null : contentTypes[0];
    }

    /**
     * Build an HTTP call with the given options. The request body and the form parameters are not
     * sent: the API's only operation is a GET with none.
     *
     * @param path The sub-path of the HTTP URL
     * @param method The request method
     * @param queryParams The query parameters
     * @param collectionQueryParams The collection query parameters
     * @param body The request body object, unused
     * @param headerParams The header parameters; a null value sends no header
     * @param cookieParams The cookie parameters
     * @param formParams The form parameters, unused
     * @param authNames The authentications to apply
     * @param callback Callback for download progress, or null
     * @return The HTTP call
     * @throws ApiException If fail to build the call
     */
    public Call buildCall(String path, String method, List<Pair> queryParams, List<Pair> collectionQueryParams, Object body, Map<String, String> headerParams, Map<String, String> cookieParams, Map<String, Object> formParams, String[] authNames, ApiCallback<?> callback) throws ApiException {
        for (String authName : authNames) {
            Authentication auth = authentications.get(authName);
            if (auth != null) {
                auth.applyToParams(queryParams, headerParams, cookieParams);
            }
        }

        HttpUrl.Builder url = HttpUrl.get(basePath + path).newBuilder();
        List<Pair> allQueryParams = new ArrayList<Pair>(queryParams);
        allQueryParams.addAll(collectionQueryParams);
        for (Pair param : allQueryParams) {
            url.addQueryParameter(param.getName(), param.getValue());
        }

        Request.Builder request = new Request.Builder().url(url.build()).method(method, null).tag(callback);
        for (Map.Entry<String, String> header : headerParams.entrySet()) {
            if (header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
        List<String> cookies = new ArrayList<String>();
        for (Map.Entry<String, String> cookie : cookieParams.entrySet()) {
            cookies.add(cookie.getKey() + "=" + cookie.getValue());
        }
        if (!cookies.isEmpty()) {
            request.header("Cookie", String.join("; ", cookies));
        }
        return httpClient.newCall(request.build());
    }

    /**
     * Execute HTTP call and deserialize the HTTP response body into the given return type.
     *
     * @param <T> The return type corresponding to (same with) returnType
     * @param call The call to execute
     * @param returnType The return type used to deserialize HTTP response body
     * @return ApiResponse object containing response status, headers and data
     * @throws ApiException If fail to execute the call or the answer has an error status
     */
    public <T> ApiResponse<T> execute(Call call, Type returnType) throws ApiException {
        try (Response response = call.execute()) {
            T data = handleResponse(response, returnType);
            return new ApiResponse<T>(response.code(), response.headers().toMultimap(), data);
        } catch (IOException e) {
            throw new ApiException(e);
        }
    }

    /**
     * Execute HTTP call asynchronously; the result or the failure reaches the callback.
     *
     * @param <T> Type
     * @param call The call to execute
     * @param returnType Return type
     * @param callback ApiCallback
     */
    public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new ApiException(e), 0, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    result = handleResponse(response, returnType);
                } catch (ApiException e) {
                    callback.onFailure(e, response.code(), response.headers().toMultimap());
                    return;
                }
                callback.onSuccess(result, response.code(), response.headers().toMultimap());
            }
        });
    }

    /**
     * Reads the answer: a 2xx body is deserialized into returnType; any other status throws.
     */
    private <T> T handleResponse(Response response, Type returnType) throws ApiException {
        String body;
        try {
            body = response.body().string();
        } catch (IOException e) {
            throw new ApiException(e);
        }
        if (!response.isSuccessful()) {
            throw new ApiException(response.message(), response.code(), response.headers().toMultimap(), body);
        }
        try {
            return gson.fromJson(body, returnType);
        } catch (JsonParseException e) {
            throw new ApiException(e);
        }
    }
}
