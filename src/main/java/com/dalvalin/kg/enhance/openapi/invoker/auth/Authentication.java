package com.dalvalin.kg.enhance.openapi.invoker.auth;

import com.dalvalin.kg.enhance.openapi.invoker.Pair;

import java.util.List;
import java.util.Map;

/**
 * Implementations add credentials by changing the collections they are given in place. The return
 * type is void, so nothing is returned to merge.
 */
public interface Authentication {
    /**
     * Apply authentication settings to header and query params.
     *
     * @param queryParams List of query parameters
     * @param headerParams Map of header parameters
     * @param cookieParams Map of cookie parameters
     */
    void applyToParams(List<Pair> queryParams, Map<String, String> headerParams, Map<String, String> cookieParams);
}
