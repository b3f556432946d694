/*
 * Carries the fields of a WeChat unified-order result as plain strings with getters and setters.
 * WeiXinHelperTest reads them from WeiXinHelper.UniformOrder and expects return_code and
 * result_code of "SUCCESS", a 32-character sign, and a different noncestr on each call.
 */
package com.brivevik.model;

//微信统一下单结果
public class Payment {
	private String appid;
	private String partnerid;
	private String noncestr;
	private String sign;
	private String prepayid;
	/**
	 * return_code tells whether the call itself went through, and result_code whether the order
	 * was placed. The stub server answers SUCCESS for the first and FAIL for the second when the
	 * paid amount does not match the subject's price.
	 */
	private String return_code;
	private String return_msg;
	private String device_info;
	private String result_code;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getReturn_code() {
		return return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getReturn_msg() {
		return return_msg;
	}

	public void setReturn_msg(String return_msg) {
		this.return_msg = return_msg;
	}

	public String getDevice_info() {
		return device_info;
	}

	public void setDevice_info(String device_info) {
		this.device_info = device_info;
	}

	public String getResult_code() {
		return result_code;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}
}
