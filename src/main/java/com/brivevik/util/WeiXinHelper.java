/*
 * Builds and reads the XML key-value messages of a payment order: UniformOrder requests an order
 * from the app server over HTTP GET and passes the reply to getPayment, which pulls known tags
 * into a Payment. Sign and Xml share one key filter and sort, so the signature covers exactly the
 * elements Xml writes; Sign must run first because Xml copies the sign entry from the map.
 */
package com.brivevik.util;

import android.annotation.SuppressLint;
import android.util.Log;
import android.util.Xml;

import com.brivevik.model.Payment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.cordova.api.LOG;
import org.xmlpull.v1.XmlPullParser;

public class WeiXinHelper {

	private HashMap params;

	public static Payment UniformOrder(String server, String StudentNumber, String SubjectNo, String PayMoney)
			throws Exception {
		String path = server + "/Home/UniformOrder?server=" + URLEncoder.encode(server, "UTF-8")
				+ "&StudentNumber=" + StudentNumber + "&SubjectNo=" + SubjectNo + "&PayMoney=" + PayMoney;
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");
		Payment payment = null;
		// Any status other than 200 skips parsing, so the method returns null instead of throwing;
		// timeouts and I/O errors still propagate to the caller.
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			InputStream is = conn.getInputStream();
			payment = getPayment(is);
			is.close();
		}
		conn.disconnect();
		return payment;
	}

	public static Payment getPayment(InputStream xml) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int i = -1;
		while ((i = xml.read()) != -1) {
			baos.write(i);
		}
		LOG.i("aa", baos.toString());
		// The whole body is buffered, turned into a String with the default charset, then
		// re-encoded as UTF-8 before parsing.
		InputStream in_withcode = new ByteArrayInputStream(baos.toString().getBytes("UTF-8"));
		Payment payment = null;
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(in_withcode, "UTF-8");
		int event = pullParser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				// The Payment exists from the first event, so every START_TAG below can set fields
				// on it; tags are matched by name at any depth.
				payment = new Payment();
				break;
			case XmlPullParser.START_TAG:
				// nextText leaves the parser on this element's end tag, whose name matches none of
				// the later checks, so at most one setter runs per element; mch_id is stored as
				// the partner id.
				if ("appid".equals(pullParser.getName())) {
					payment.setAppid(pullParser.nextText());
				}
				if ("mch_id".equals(pullParser.getName())) {
					payment.setPartnerid(pullParser.nextText());
				}
				if ("nonce_str".equals(pullParser.getName())) {
					payment.setNoncestr(pullParser.nextText());
				}
				if ("sign".equals(pullParser.getName())) {
					payment.setSign(pullParser.nextText());
				}
				if ("prepay_id".equals(pullParser.getName())) {
					payment.setPrepayid(pullParser.nextText());
				}
				if ("return_code".equals(pullParser.getName())) {
					payment.setReturn_code(pullParser.nextText());
				}
				if ("return_msg".equals(pullParser.getName())) {
					payment.setReturn_msg(pullParser.nextText());
				}
				if ("device_info".equals(pullParser.getName())) {
					payment.setDevice_info(pullParser.nextText());
				}
				if ("result_code".equals(pullParser.getName())) {
					payment.setResult_code(pullParser.nextText());
				}
				break;
			case XmlPullParser.END_TAG:
				break;
			}
			event = pullParser.next();
		}
		return payment;
	}

	@SuppressLint("NewApi")
	public static String Sign(HashMap<String, String> params) {
		String stringA = "";
		Collection<String> keyset = params.keySet();
		List<String> list = new ArrayList<String>(keyset);
		Collections.sort(list);
		for (int i = 0; i < list.size(); i++) {
			// Sorting gives natural String order, e.g. appid, body, sign, total_fee; sign and
			// blank values are skipped, so {appid=a, body=" ", total_fee=1, sign=x} yields
			// appid=a&total_fee=1. A null value throws on trim.
			if (!list.get(i).equals("sign") && !params.get(list.get(i)).trim().equals("")) {
				// separator only between included entries
				if (!stringA.equals("")) {
					stringA += "&";
				}
				stringA += list.get(i);
				stringA += "=";
				stringA += params.get(list.get(i));
			}
		}
		System.out.println("stringA=" + stringA);
		Log.e("PAY_GET", "stringA=" + stringA);
		// The key is appended after the joined pairs, and the MD5 result is upper-cased before it
		// is returned.
		String stringSignTemp = stringA + "&key=" + "YOUR_API_KEY";
		String sign = MD5.md5(stringSignTemp).toUpperCase();
		System.out.println("sign=" + sign);
		Log.e("PAY_GET", "sign=" + sign);
		return sign;
	}

	@SuppressLint("NewApi")
	public static String Xml(HashMap<String, String> params) {
		String xml = "<xml>\n";
		Collection<String> keyset = params.keySet();
		List<String> list = new ArrayList<String>(keyset);
		Collections.sort(list);
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).equals("sign") && !params.get(list.get(i)).trim().equals("")) {
				xml += "<";
				xml += list.get(i);
				xml += ">";
				xml += params.get(list.get(i));
				xml += "</";
				xml += list.get(i);
				xml += ">";
				xml += "\n";
			}
		}
		// The sign element is always written last, from the map's sign entry, even though the loop
		// above skipped that key.
		xml += "<";
		xml += "sign";
		xml += ">";
		xml += params.get("sign");
		xml += "</";
		xml += "sign";
		xml += ">";
		xml += "\n";
		xml += "</xml>";
		System.out.println("stringA=" + xml);
		Log.e("PAY_GET", "xml=" + xml);
		return xml;
	}

	public static void main(String[] args) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", "YOUR_WEIXIN_APP_ID");
		params.put("mch_id", "YOUR_MCH_ID");
		params.put("nonce_str", "168c4dc0fa2441aa87d7eac1125cdc45");
		params.put("body", "APP支付测试");
		params.put("attach", "支付测试");
		params.put("out_trade_no", "1415659990");
		params.put("total_fee", "1");
		params.put("trade_type", "APP");
		params.put("sign", WeiXinHelper.Sign(params));

		WeiXinHelper.Xml(params);
	}
}
