package com.elsanix.myframe.utils.cmb;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 招行一网通：请求时间与签名
 */
public class CMBUtil {

	/** 请求时间 yyyyMMddHHmmss */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	/** 订单日期 yyyyMMdd */
	public static String getYWTOrderTime() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/**
	 * 签名：业务数据各字段按名称排序，以 a=1&b=2 连接，再接 &密钥，取 SHA-256 的十六进制
	 */
	public static String getSign(CMBPayReqData reqData, String key) {
		JsonObject json = new Gson().toJsonTree(reqData).getAsJsonObject();
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, JsonElement> e : new TreeMap<String, JsonElement>(json.asMap()).entrySet()) {
			if (!e.getValue().isJsonNull() && !e.getValue().getAsString().isEmpty())
				text.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
		}
		text.append(key);
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
