package com.quariren.http.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies are kept per request URL. remove deletes one cookie for a URL, and removeAll clears
 * every cookie.
 */
public interface CookieStore {
	/**
	 * 添加一组cookie
	 * @param url
	 * @param cookie
	 */
	void add(HttpUrl url,List<Cookie> cookie);
	/**
	 * 获取请求地址cookie
	 * @param url
	 * @return
	 */
	 List<Cookie> get(HttpUrl url);
	/**
	 * 获取所有的cookie
	 * @return
	 */
	 List<Cookie> getCookies();
	/**
	 *移除请求地址的cookie
	 * @param url
	 * @param cookie
	 * @return
	 */
	 boolean remove(HttpUrl url,Cookie cookie);
	/**
	 * 移除所有的cookie
	 * @return
	 */
	 boolean removeAll();
}
