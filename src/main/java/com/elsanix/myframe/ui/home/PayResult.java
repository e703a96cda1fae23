package com.elsanix.myframe.ui.home;

/**
 * 支付宝同步返回结果：resultStatus={..};memo={..};result={..}
 */
public class PayResult {

	private String resultStatus;

	public PayResult(String rawResult) {
		if (rawResult == null)
			return;
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus={") && part.endsWith("}"))
				resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
