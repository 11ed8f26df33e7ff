package com.dalvalin.kg.enhance.openapi.api;

import com.dalvalin.kg.enhance.openapi.invoker.ApiCallback;
import com.dalvalin.kg.enhance.openapi.invoker.ApiClient;
import com.dalvalin.kg.enhance.openapi.invoker.ApiException;
import com.dalvalin.kg.enhance.openapi.invoker.ApiResponse;
import com.dalvalin.kg.enhance.openapi.invoker.Configuration;
import com.dalvalin.kg.enhance.openapi.invoker.Pair;
import com.dalvalin.kg.enhance.openapi.model.EnhanceResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Client for the live enhance endpoint. Every call is built against the ApiClient held here, so
 * swapping it with setApiClient affects only calls built after the swap.
 */
public class EnhanceLiveEndpointApi {
    private ApiClient localVarApiClient;

    public EnhanceLiveEndpointApi() {
        // Falls back to the process-wide default client from Configuration, so settings made on
        // that default client apply to instances built with this constructor.
        this(Configuration.getDefaultApiClient());
    }

    public EnhanceLiveEndpointApi(ApiClient apiClient) {
        localVarApiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return localVarApiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        localVarApiClient = apiClient;
    }
    /**
     * Build call for enhance
     * @param token API token (optional)
     * @param type Entity type (optional)
     * @param id Entity id (optional)
     * @param name Enhance by entity name. (optional)
     * @param url Enhance by entity page. (optional)
     * @param phone Enhance by phone number. (optional)
     * @param email Enhance by email. (optional)
     * @param description Enhance by description. (optional)
     * @param employer Current employer name. (optional)
     * @param title Current title. (optional)
     * @param school School name. (optional)
     * @param location Location. (optional)
     * @param mode Mode (optional)
     * @param nonCanonicalFacts Whether to query non-canonical facts (optional)
     * @param jsonmode JSON mode (optional)
     * @param leadIQToken LeadIQ token (optional)
     * @param rocketReachToken RocketReach token (optional)
     * @param xDalvalinRequestId X-Dalvalin-RequestId HTTP header (optional)
     * @param _callback Callback for upload/download progress
     * @return Call to execute
     * @throws ApiException If fail to serialize the request body object
     */
    public Call enhanceCall(String token, String type, String id, String name, String url, String phone, String email, String description, String employer, String title, String school, String location, String mode, String nonCanonicalFacts, String jsonmode, String leadIQToken, String rocketReachToken, String xDalvalinRequestId, final ApiCallback _callback) throws ApiException {
        // The enhance request is a GET with no body, so the body stays null and no form parameters
        // are ever added.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/kg/enhance_endpoint";

        // Each non-null argument becomes one query parameter named after the argument. A null
        // argument is left out of the query, while an empty string is still passed to
        // parameterToPair.
        List<Pair> localVarQueryParams = new ArrayList<Pair>();
        // No parameter of this operation is a collection, so this list is handed to buildCall
        // empty.
        List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
        if (token != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("token", token));
        }

        if (type != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("type", type));
        }

        if (id != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("id", id));
        }

        if (name != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("name", name));
        }

        if (url != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("url", url));
        }

        if (phone != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("phone", phone));
        }

        if (email != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("email", email));
        }

        if (description != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("description", description));
        }

        if (employer != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("employer", employer));
        }

        if (title != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("title", title));
        }

        if (school != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("school", school));
        }

        if (location != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("location", location));
        }

        if (mode != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("mode", mode));
        }

        if (nonCanonicalFacts != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("nonCanonicalFacts", nonCanonicalFacts));
        }

        if (jsonmode != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("jsonmode", jsonmode));
        }

        if (leadIQToken != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("leadIQToken", leadIQToken));
        }

        if (rocketReachToken != null) {
            localVarQueryParams.addAll(localVarApiClient.parameterToPair("rocketReachToken", rocketReachToken));
        }

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // The request id travels as an HTTP header, not a query parameter, and is only set when
        // the caller supplies one.
        if (xDalvalinRequestId != null) {
            localVarHeaderParams.put("X-Dalvalin-RequestId", localVarApiClient.parameterToString(xDalvalinRequestId));
        }

        Map<String, String> localVarCookieParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        // The selected Accept value is only put into the headers when the client returns one for
        // the given list.
        final String localVarAccept = localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        // The operation declares no request content types, so selectHeaderContentType gets an
        // empty array. Its result is put into the headers even if it is null.
        final String[] localVarContentTypes = {
        };
        final String localVarContentType = localVarApiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // No auth scheme names are listed, so buildCall applies no Authentication entries. The API
        // token reaches the server only through the token query parameter.
        String[] localVarAuthNames = new String[] {  };
        // Every request goes to the fixed path with method GET. The callback is passed through so
        // the client can report progress to it.
        return localVarApiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * This only builds the call. No argument is checked here, so every combination of nulls,
     * including all of them, produces a request.
     */
    @SuppressWarnings("rawtypes")
    private Call enhanceValidateBeforeCall(String token, String type, String id, String name, String url, String phone, String email, String description, String employer, String title, String school, String location, String mode, String nonCanonicalFacts, String jsonmode, String leadIQToken, String rocketReachToken, String xDalvalinRequestId, final ApiCallback _callback) throws ApiException {
        
        return enhanceCall(token, type, id, name, url, phone, email, description, employer, title, school, location, mode, nonCanonicalFacts, jsonmode, leadIQToken, rocketReachToken, xDalvalinRequestId, _callback);

    }

    /**
     * Enhance API
     * @param token API token (optional)
     * @param type Entity type (optional)
     * @param id Entity id (optional)
     * @param name Enhance by entity name. (optional)
     * @param url Enhance by entity page. (optional)
     * @param phone Enhance by phone number. (optional)
     * @param email Enhance by email. (optional)
     * @param description Enhance by description. (optional)
     * @param employer Current employer name. (optional)
     * @param title Current title. (optional)
     * @param school School name. (optional)
     * @param location Location. (optional)
     * @param mode Mode (optional)
     * @param nonCanonicalFacts Whether to query non-canonical facts (optional)
     * @param jsonmode JSON mode (optional)
     * @param leadIQToken LeadIQ token (optional)
     * @param rocketReachToken RocketReach token (optional)
     * @param xDalvalinRequestId X-Dalvalin-RequestId HTTP header (optional)
     * @return EnhanceResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public EnhanceResponse enhance(String token, String type, String id, String name, String url, String phone, String email, String description, String employer, String title, String school, String location, String mode, String nonCanonicalFacts, String jsonmode, String leadIQToken, String rocketReachToken, String xDalvalinRequestId) throws ApiException {
        // Blocks until the response arrives and returns only the deserialized body. Status code
        // and headers are dropped; use enhanceWithHttpInfo to get them.
        ApiResponse<EnhanceResponse> localVarResp = enhanceWithHttpInfo(token, type, id, name, url, phone, email, description, employer, title, school, location, mode, nonCanonicalFacts, jsonmode, leadIQToken, rocketReachToken, xDalvalinRequestId);
        return localVarResp.getData();
    }

    /**
     * Enhance API
     * @param token API token (optional)
     * @param type Entity type (optional)
     * @param id Entity id (optional)
     * @param name Enhance by entity name. (optional)
     * @param url Enhance by entity page. (optional)
     * @param phone Enhance by phone number. (optional)
     * @param email Enhance by email. (optional)
     * @param description Enhance by description. (optional)
     * @param employer Current employer name. (optional)
     * @param title Current title. (optional)
     * @param school School name. (optional)
     * @param location Location. (optional)
     * @param mode Mode (optional)
     * @param nonCanonicalFacts Whether to query non-canonical facts (optional)
     * @param jsonmode JSON mode (optional)
     * @param leadIQToken LeadIQ token (optional)
     * @param rocketReachToken RocketReach token (optional)
     * @param xDalvalinRequestId X-Dalvalin-RequestId HTTP header (optional)
     * @return ApiResponse&lt;EnhanceResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<EnhanceResponse> enhanceWithHttpInfo(String token, String type, String id, String name, String url, String phone, String email, String description, String employer, String title, String school, String location, String mode, String nonCanonicalFacts, String jsonmode, String leadIQToken, String rocketReachToken, String xDalvalinRequestId) throws ApiException {
        // The callback is null here because the synchronous path reports nothing through
        // callbacks.
        Call localVarCall = enhanceValidateBeforeCall(token, type, id, name, url, phone, email, description, employer, title, school, location, mode, nonCanonicalFacts, jsonmode, leadIQToken, rocketReachToken, xDalvalinRequestId, null);
        // The anonymous TypeToken subclass captures EnhanceResponse as the type the client
        // deserializes the body into.
        Type localVarReturnType = new TypeToken<EnhanceResponse>(){}.getType();
        return localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    /**
     * Enhance API (asynchronously)
     * @param token API token (optional)
     * @param type Entity type (optional)
     * @param id Entity id (optional)
     * @param name Enhance by entity name. (optional)
     * @param url Enhance by entity page. (optional)
     * @param phone Enhance by phone number. (optional)
     * @param email Enhance by email. (optional)
     * @param description Enhance by description. (optional)
     * @param employer Current employer name. (optional)
     * @param title Current title. (optional)
     * @param school School name. (optional)
     * @param location Location. (optional)
     * @param mode Mode (optional)
     * @param nonCanonicalFacts Whether to query non-canonical facts (optional)
     * @param jsonmode JSON mode (optional)
     * @param leadIQToken LeadIQ token (optional)
     * @param rocketReachToken RocketReach token (optional)
     * @param xDalvalinRequestId X-Dalvalin-RequestId HTTP header (optional)
     * @param _callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call enhanceAsync(String token, String type, String id, String name, String url, String phone, String email, String description, String employer, String title, String school, String location, String mode, String nonCanonicalFacts, String jsonmode, String leadIQToken, String rocketReachToken, String xDalvalinRequestId, final ApiCallback<EnhanceResponse> _callback) throws ApiException {

        // The same callback is used both when building the call and when executing it, so one
        // object receives both the progress events and the final result.
        Call localVarCall = enhanceValidateBeforeCall(token, type, id, name, url, phone, email, description, employer, title, school, location, mode, nonCanonicalFacts, jsonmode, leadIQToken, rocketReachToken, xDalvalinRequestId, _callback);
        Type localVarReturnType = new TypeToken<EnhanceResponse>(){}.getType();
        // Queues the call and returns without waiting. The result or failure is delivered only
        // through the callback's onSuccess or onFailure.
        localVarApiClient.executeAsync(localVarCall, localVarReturnType, _callback);
        // The returned Call is the one being executed, so the caller can use it to cancel the
        // request.
        return localVarCall;
    }
}
