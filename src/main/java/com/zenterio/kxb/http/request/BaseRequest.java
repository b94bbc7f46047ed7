package com.zenterio.kxb.http.request;

/**
 * Base of every request body; posted as JSON by ConverterFactory.
 */
public class BaseRequest {
}
