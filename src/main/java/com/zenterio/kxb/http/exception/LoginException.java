/*
 * Unchecked exception; the no-argument constructor leaves its message null.
 */
package com.zenterio.kxb.http.exception;

public class LoginException extends RuntimeException{

    public LoginException(){
        super();
    }
    public LoginException(String message){
        super(message);
    }
}
