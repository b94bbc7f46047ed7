/*
 * Generic reply envelope. Subclasses here extend the raw type, so their own fields sit beside
 * responseStatus in the same object, and their getData returns Object.
 */
package com.zenterio.kxb.http.response;

/**
 * Reply envelope: the server's status and, for wrapped replies, the payload in data.
 */
public class RESTResult<T> {
    private ResponseStatus responseStatus;
    private T data;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Result code and message of a reply.
     */
    public static class ResponseStatus {
        /**
         * code stays 0 when the reply omits it, so a missing code can't be told apart from an
         * explicit 0.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
