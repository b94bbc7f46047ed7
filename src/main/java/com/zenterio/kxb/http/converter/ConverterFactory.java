/*
 * Retrofit converter factory. Outgoing bodies are serialised by their fields with fastjson.
 * Incoming bodies are read once, their status is checked, and they are then bound to the method's
 * declared type. A reply that fails the check becomes an ApiException before any binding, so the
 * caller's onError receives it.
 */
package com.zenterio.kxb.http.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.zenterio.kxb.http.exception.ApiException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON (fastjson) for request and reply bodies; a reply whose responseStatus code is a failure becomes an ApiException.
 */
public class ConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Request keys are the request classes' field names (e.g. accId, gId, OperateStatus, notify_url).
     */
    private static final SerializeConfig FIELD_NAMES = new SerializeConfig(true);
    private static final String STATUS_KEY = "responseStatus";
    private static final String CODE_KEY = "code";
    private static final String MESSAGE_KEY = "message";
    private static final int CODE_OK = 0;
    /**
     * Scan-check outcomes (ScavengingverificationRequest) that ScanResultActivity handles in onNext.
     */
    private static final int CODE_SCAN_PASS = 343000;
    private static final int CODE_SCAN_PASS_ERROR = 343001;

    public static ConverterFactory create() {
        return new ConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // Any body object is accepted; its fields, not its getters, decide the JSON keys.
                return RequestBody.create(MEDIA_TYPE, JSON.toJSONString(value, FIELD_NAMES));
            }
        };
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    // The text is kept because it is parsed twice: once loosely to look at the
                    // status, then into the target type.
                    String text = body.string();
                    // A reply without responseStatus skips the check entirely; the reply is
                    // assumed to be a JSON object.
                    JSONObject status = JSON.parseObject(text).getJSONObject(STATUS_KEY);
                    if (status != null) {
                        // getIntValue gives 0 for a missing code, so a status without a code
                        // counts as success.
                        int code = status.getIntValue(CODE_KEY);
                        // The two scan codes pass like success, so the caller gets the parsed
                        // reply and reads the code itself. Any other non-zero code aborts, for
                        // example a reply with code 1 and message "x" throws ApiException("x").
                        if (code != CODE_OK && code != CODE_SCAN_PASS && code != CODE_SCAN_PASS_ERROR) {
                            throw new ApiException(status.getString(MESSAGE_KEY));
                        }
                    }
                    // SupportNonPublicField lets fastjson fill private fields that have no setter.
                    return JSON.parseObject(text, type, Feature.SupportNonPublicField);
                } finally {
                    // Closing in finally releases the body even when the status check or parsing
                    // throws.
                    body.close();
                }
            }
        };
    }
}
