package com.zenterio.kxb.http.exception;

/**
 * TOKEN失效
 *
 */
public class TokenInvalidException extends RuntimeException{
	

}
