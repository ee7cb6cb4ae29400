/*
 * Unchecked exception that carries a message, a cause or both, so callers can rethrow checked
 * reflection failures without declaring them.
 */
package com.mimerio.basicres.utils.aoputil;

/**
 * Simple runtime exception to wrap checked reflection exceptions
 * 反射异常
 */
public class ReflectException extends RuntimeException {

	private static final long serialVersionUID = -6654702552823551870L;

	public ReflectException(String message) {
		super(message);
	}

	public ReflectException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReflectException() {
	}

	public ReflectException(Throwable cause) {
		super(cause);
	}
}
