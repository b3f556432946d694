/*
 * Fetches each list by GET from the server's /Home/ paths, with every argument URL-encoded as
 * UTF-8, and turns the XML reply into objects of the requested model class by reflection. All four
 * requests share getList. It rejects any status but 200, then walks the pull parser: a tag named
 * like the class starts a new object, and any other tag inside it sets the field of the same name.
 */
package com.brivevik.util;

import android.util.Xml;

import com.brivevik.model.Coach;
import com.brivevik.model.CoachEvaluation;
import com.brivevik.model.PaySubject;
import com.brivevik.model.School;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/*
 * 服务器数据接口：每个列表以XML返回，每个元素以模型类名为标签，子标签为字段名
 */
public class HttpHelper {

	//学校列表
	public List<Object> getSchools(String server, String City_Id, String keyword) throws Exception {
		// A null City_Id or keyword makes URLEncoder throw before any request is sent.
		return getList(server + "/Home/GetSchools?City_Id=" + URLEncoder.encode(City_Id, "UTF-8")
				+ "&keyword=" + URLEncoder.encode(keyword, "UTF-8"), School.class);
	}

	//缴费科目列表
	public List<Object> getPaySubject(String server) throws Exception {
		return getList(server + "/Home/GetPaySubject", PaySubject.class);
	}

	//教练列表
	public List<Object> getCoaches(String server, String StudentNumber, String SubjectCode) throws Exception {
		return getList(server + "/Home/GetCoaches?StudentNumber=" + URLEncoder.encode(StudentNumber, "UTF-8")
				+ "&SubjectCode=" + URLEncoder.encode(SubjectCode, "UTF-8"), Coach.class);
	}

	//教练评价列表
	public List<Object> getCoachEvaluation(String server, String Coach_Id) throws Exception {
		return getList(server + "/Home/GetCoachEvaluation?Coach_Id=" + URLEncoder.encode(Coach_Id, "UTF-8"),
				CoachEvaluation.class);
	}

	private List<Object> getList(String path, Class<?> type) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		// Only the connect wait is capped, at 5 seconds. No read timeout is set here.
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException(path + ": HTTP " + conn.getResponseCode());
		}
		List<Object> list = new ArrayList<Object>();
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(conn.getInputStream(), "UTF-8");
		Object item = null;
		int event = pullParser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_TAG) {
				// Tags that come before the first element of the type, such as the <List> root,
				// are skipped because item is still null.
				if (type.getSimpleName().equals(pullParser.getName())) {
					item = type.newInstance();
					// Every String field starts as an empty string, so a field whose tag is
					// missing from the reply is not left null.
					for (Field field : type.getDeclaredFields()) {
						if (field.getType() == String.class) {
							field.setAccessible(true);
							field.set(item, "");
						}
					}
					list.add(item);
				} else if (item != null) {
					// getDeclaredField sees only the class's own fields. A child tag with no such
					// field throws NoSuchFieldException, which aborts the whole list.
					Field field = type.getDeclaredField(pullParser.getName());
					field.setAccessible(true);
					// nextText moves the parser onto the closing tag, so the next() below carries
					// on after the element.
					String text = pullParser.nextText();
					// int fields are parsed, so <SubjectNo>3</SubjectNo> gives the 3 that
					// PaySubjectActivityTest expects. Any other non-String field gets the raw
					// text, and set then throws.
					field.set(item, field.getType() == int.class ? Integer.parseInt(text) : text);
				}
			}
			event = pullParser.next();
		}
		conn.disconnect();
		return list;
	}
}
