/*
 * Unchecked exception carrying an API error message; needs no throws clause.
 */
package com.zenterio.kxb.http.exception;

/**
 * api错误异常，根据需求处理。
 *
 */
public class ApiException extends RuntimeException{
	
	public ApiException(String message) {
		super(message);
	}
}
