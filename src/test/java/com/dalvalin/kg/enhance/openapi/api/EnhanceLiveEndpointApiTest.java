package com.dalvalin.kg.enhance.openapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalvalin.kg.enhance.openapi.invoker.ApiCallback;
import com.dalvalin.kg.enhance.openapi.invoker.ApiClient;
import com.dalvalin.kg.enhance.openapi.invoker.ApiException;
import com.dalvalin.kg.enhance.openapi.invoker.ApiResponse;
import com.dalvalin.kg.enhance.openapi.invoker.Configuration;
import com.dalvalin.kg.enhance.openapi.model.EnhanceResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EnhanceLiveEndpointApiTest {
    private MockWebServer server;
    private EnhanceLiveEndpointApi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        api = new EnhanceLiveEndpointApi(new ApiClient().setBasePath(basePath(server)));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String basePath(MockWebServer server) {
        return server.url("/").toString().replaceAll("/$", "");
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    private EnhanceResponse enhanceByName(EnhanceLiveEndpointApi api, String token) throws ApiException {
        return api.enhance(token, null, null, "Ada", null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /** Records what reaches an ApiCallback; the future completes on onSuccess or onFailure. */
    private static class RecordingCallback implements ApiCallback<EnhanceResponse> {
        final CompletableFuture<Object> outcome = new CompletableFuture<Object>();
        volatile int statusCode;
        volatile boolean lastProgressDone;
        volatile long lastBytesRead;

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
            this.statusCode = statusCode;
            outcome.complete(e);
        }

        @Override
        public void onSuccess(EnhanceResponse result, int statusCode, Map<String, List<String>> responseHeaders) {
            this.statusCode = statusCode;
            outcome.complete(result);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        }

        @Override
        public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
            lastBytesRead = bytesRead;
            lastProgressDone = done;
        }
    }

    @Test
    public void enhanceSendsEachNonNullArgumentAndReturnsTheAnswer() throws Exception {
        server.enqueue(json(200, "{\"name\":\"Ada Lovelace\",\"facts\":{\"born\":1815}}"));

        EnhanceResponse response = api.enhance("tok", null, null, "Ada Lovelace", "", null, "ada@example.org", null, null, null, null, null, null, "true", null, null, null, "req-1");

        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("GET", request.getMethod());
        assertEquals("/kg/enhance_endpoint", url.encodedPath());
        assertEquals("token=tok&name=Ada%20Lovelace&url=&email=ada%40example.org&nonCanonicalFacts=true", url.encodedQuery());
        assertEquals("req-1", request.getHeader("X-Dalvalin-RequestId"));
        assertEquals("application/json", request.getHeader("Accept"));
        assertNull(request.getHeader("Content-Type"));
        assertEquals("Ada Lovelace", response.get("name"));
        assertEquals(1815.0, ((Map<?, ?>) response.get("facts")).get("born"));
    }

    @Test
    public void enhanceWithHttpInfoReturnsStatusAndHeaders() throws Exception {
        server.enqueue(json(203, "{\"id\":\"e1\"}").setHeader("X-Trace", "t-9"));

        ApiResponse<EnhanceResponse> response = api.enhanceWithHttpInfo(null, "person", "e1", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

        assertEquals("type=person&id=e1", server.takeRequest().getRequestUrl().encodedQuery());
        assertEquals(203, response.getStatusCode());
        assertEquals(List.of("t-9"), response.getHeaders().get("x-trace"));
        assertEquals("e1", response.getData().get("id"));
    }

    @Test
    public void errorsEndInApiException() throws Exception {
        server.enqueue(json(401, "{\"error\":\"missing token\"}").setHeader("X-Trace", "t-1"));
        try {
            enhanceByName(api, null);
            fail("401 must throw");
        } catch (ApiException e) {
            assertEquals(401, e.getCode());
            assertEquals("{\"error\":\"missing token\"}", e.getResponseBody());
            assertEquals(List.of("t-1"), e.getResponseHeaders().get("x-trace"));
        }

        server.enqueue(json(200, "not json {"));
        try {
            enhanceByName(api, "tok");
            fail("an unreadable answer must throw");
        } catch (ApiException e) {
            assertEquals(0, e.getCode());
        }

        MockWebServer closed = new MockWebServer();
        closed.start();
        String unreachable = basePath(closed);
        closed.shutdown();
        try {
            enhanceByName(new EnhanceLiveEndpointApi(new ApiClient().setBasePath(unreachable)), "tok");
            fail("an unreachable server must throw");
        } catch (ApiException e) {
            assertEquals(0, e.getCode());
            assertTrue(e.getCause() instanceof java.io.IOException);
        }
    }

    @Test
    public void enhanceAsyncReportsProgressThenResultOrFailure() throws Exception {
        String body = "{\"name\":\"Ada\"}";
        server.enqueue(json(200, body));
        RecordingCallback callback = new RecordingCallback();

        api.enhanceAsync("tok", null, null, "Ada", null, null, null, null, null, null, null, null, null, null, null, null, null, null, callback);

        EnhanceResponse result = (EnhanceResponse) callback.outcome.get(5, TimeUnit.SECONDS);
        assertEquals("Ada", result.get("name"));
        assertEquals(200, callback.statusCode);
        assertEquals(body.length(), callback.lastBytesRead);
        assertTrue(callback.lastProgressDone);

        server.enqueue(json(500, "{\"error\":\"down\"}"));
        RecordingCallback failing = new RecordingCallback();
        api.enhanceAsync("tok", null, null, "Ada", null, null, null, null, null, null, null, null, null, null, null, null, null, null, failing);
        ApiException e = (ApiException) failing.outcome.get(5, TimeUnit.SECONDS);
        assertEquals(500, failing.statusCode);
        assertEquals("{\"error\":\"down\"}", e.getResponseBody());

        server.enqueue(json(200, body).setHeadersDelay(5, TimeUnit.SECONDS));
        RecordingCallback cancelled = new RecordingCallback();
        Call call = api.enhanceAsync("tok", null, null, "Ada", null, null, null, null, null, null, null, null, null, null, null, null, null, null, cancelled);
        call.cancel();
        assertTrue(cancelled.outcome.get(5, TimeUnit.SECONDS) instanceof ApiException);
        assertEquals(0, cancelled.statusCode);
    }

    @Test
    public void enhanceCallBuildsTheRequestAndReportsProgressToItsCallback() throws Exception {
        server.enqueue(json(200, "{\"name\":\"Ada\"}"));
        RecordingCallback callback = new RecordingCallback();

        Call call = api.enhanceCall("tok", null, null, "Ada", null, null, null, null, null, null, null, null, null, null, null, null, null, "req-2", callback);
        assertEquals("/kg/enhance_endpoint?token=tok&name=Ada", call.request().url().encodedPath() + "?" + call.request().url().encodedQuery());
        assertEquals(0, server.getRequestCount());

        assertEquals("{\"name\":\"Ada\"}", call.execute().body().string());
        assertEquals("req-2", server.takeRequest().getHeader("X-Dalvalin-RequestId"));
        assertTrue(callback.lastProgressDone);
        assertTrue(!callback.outcome.isDone());
    }

    @Test
    public void eachApiUsesItsOwnClientAndTheNoArgOneTheDefault() throws Exception {
        MockWebServer other = new MockWebServer();
        other.start();
        try {
            Configuration.getDefaultApiClient().setBasePath(basePath(server));
            EnhanceLiveEndpointApi defaultApi = new EnhanceLiveEndpointApi();
            server.enqueue(json(200, "{\"from\":\"default\"}"));
            assertEquals("default", enhanceByName(defaultApi, "tok").get("from"));

            defaultApi.setApiClient(new ApiClient().setBasePath(basePath(other)));
            other.enqueue(json(200, "{\"from\":\"other\"}"));
            assertEquals("other", enhanceByName(defaultApi, "tok").get("from"));
            assertEquals(1, server.getRequestCount());
        } finally {
            other.shutdown();
        }
    }
}
