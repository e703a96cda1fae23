/*
 * Converts a response string into an instance of the requested class.
 */
package com.quariren.http.okhttp.callback;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
