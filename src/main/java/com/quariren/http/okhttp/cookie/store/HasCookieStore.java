/*
 * Marks an object that can supply its CookieStore for cookie access.
 */
package com.quariren.http.okhttp.cookie.store;

public interface HasCookieStore {
    CookieStore getCookieStore();
}
