/*
 * Declares an interface with no methods, so it offers no calls.
 */
package com.weltenor.xxapp.api;

public interface IMApiService {
}
