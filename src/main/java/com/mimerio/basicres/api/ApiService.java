/*
 * Declares an empty interface with no methods or constants.
 */
package com.mimerio.basicres.api;

public interface ApiService {
}
