package com.dalvalin.kg.enhance.openapi.model;

import java.util.HashMap;

/**
 * The enhance endpoint's answer: a free-form JSON object, each member of the body under its name.
 */
public class EnhanceResponse extends HashMap<String, Object> {
}
