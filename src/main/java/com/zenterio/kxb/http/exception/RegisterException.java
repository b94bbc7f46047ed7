/*
 * Unchecked exception that forwards only a message, no cause, to RuntimeException.
 */
package com.zenterio.kxb.http.exception;

public class RegisterException extends RuntimeException{

    public RegisterException(String message) {
        super(message);
    }
}
