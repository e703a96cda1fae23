package com.elsanix.myframe.utils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络文件的大小（字节），取不到时为 -1；在子线程调用
 */
public class NetFileLengthUtils {

	public static Integer getNetFileLength(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestProperty("Accept-Encoding", "identity");
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK ? connection.getContentLength() : -1;
		} catch (Exception e) {
			return -1;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
