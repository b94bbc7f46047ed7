/*
 * Unchecked exception passing only its message to RuntimeException; needs no throws clause.
 */
package com.zenterio.kxb.http.exception;

public class BindException extends RuntimeException{

    public BindException(String message) {
        super(message);
    }
}
