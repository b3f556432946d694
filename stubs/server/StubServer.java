/*
 * Stand-in for the app's servers, which can't be had here: the central school list
 * (http://www.drivingapp.example:8086, reached by pointing http.proxyHost/http.proxyPort here)
 * and a school's own server (the "server" preference). It answers from data.xml in its folder
 * and the request, and serves the coach photos under /up/. Its UniformOrder only stands in for
 * the WeChat order that a school server places: it never reports a payment as made.
 * Run: java -cp target/classes server.StubServer [port] [folder]
 */
package server;

import com.brivevik.util.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StubServer {
	private final File folder;
	private final Document data;

	private StubServer(File folder) throws Exception {
		this.folder = folder;
		data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(folder, "data.xml"));
	}

	public static void main(String[] args) throws Exception {
		HttpServer http = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086, args.length > 1 ? args[1] : "stubs");
		System.out.println("stub server on http://127.0.0.1:" + http.getAddress().getPort());
	}

	public static HttpServer start(int port, String folder) throws Exception {
		StubServer stub = new StubServer(new File(folder));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", stub::handle);
		http.start();
		return http;
	}

	private void handle(HttpExchange exchange) {
		try {
			// absolute-form requests through the proxy setting keep the path here as well
			String path = exchange.getRequestURI().getPath();
			Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			byte[] body = null;
			String type = "text/xml; charset=utf-8";
			if (path.equals("/Home/GetSchools")) {
				body = list("School", e -> e.getAttribute("City_Id").equals(q.get("City_Id"))
						&& text(e, "School_Name").contains(q.getOrDefault("keyword", "")));
			} else if (path.equals("/Home/GetPaySubject")) {
				body = list("PaySubject", e -> true);
			} else if (path.equals("/Home/GetCoaches")) {
				body = list("Coach", e -> Arrays.asList(e.getAttribute("SubjectCode").split(",")).contains(q.get("SubjectCode")));
			} else if (path.equals("/Home/GetCoachEvaluation")) {
				body = list("CoachEvaluation", e -> e.getAttribute("Coach_Id").equals(q.get("Coach_Id")));
			} else if (path.equals("/Home/UniformOrder")) {
				body = order(q);
			} else if (path.startsWith("/up/") && new File(folder, path).isFile()) {
				body = Files.readAllBytes(new File(folder, path).toPath());
				type = "image/png";
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	private static String text(Element e, String tag) {
		NodeList nodes = e.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}

	// the matching elements of data.xml, each under its own tag, inside <List>
	private byte[] list(String tag, Predicate<Element> match) throws Exception {
		Document reply = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = reply.createElement("List");
		reply.appendChild(root);
		NodeList nodes = data.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			if (match.test((Element) nodes.item(i))) {
				root.appendChild(reply.importNode(nodes.item(i), true));
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(reply), new StreamResult(out));
		return out.toByteArray();
	}

	// a prepay reply for the fee subject and amount asked for, signed with the merchant's key;
	// WeiXinHelper.Sign/Xml log through android.util.Log, which a plain JVM run of this server lacks
	private byte[] order(Map<String, String> q) {
		Element merchant = (Element) data.getElementsByTagName("Merchant").item(0);
		TreeMap<String, String> reply = new TreeMap<>();
		reply.put("return_code", "SUCCESS");
		reply.put("return_msg", "OK");
		reply.put("appid", merchant.getAttribute("appid"));
		reply.put("mch_id", merchant.getAttribute("mch_id"));
		reply.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
		String price = null;
		NodeList subjects = data.getElementsByTagName("PaySubject");
		for (int i = 0; i < subjects.getLength(); i++) {
			if (text((Element) subjects.item(i), "SubjectNo").equals(q.get("SubjectNo"))) {
				price = text((Element) subjects.item(i), "SubjectPrice");
			}
		}
		// Only the subject's price is compared with PayMoney. WeChat itself also rejects an order
		// whose signature or required fields don't check out.
		if (price != null && q.get("PayMoney") != null && new BigDecimal(price).compareTo(new BigDecimal(q.get("PayMoney"))) == 0) {
			reply.put("result_code", "SUCCESS");
			reply.put("trade_type", "APP");
			// The prepay_id is made from the clock and the nonce, not issued by WeChat, so WeChat
			// would not accept it for payment.
			reply.put("prepay_id", "wx" + System.currentTimeMillis() + reply.get("nonce_str").substring(0, 8));
		} else {
			reply.put("result_code", "FAIL");
			reply.put("err_code", "PARAM_ERROR");
		}
		StringBuilder signed = new StringBuilder();
		for (Map.Entry<String, String> entry : reply.entrySet()) {
			signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		// Signs the way WeChat does: keys in ASCII order as key=value&, then key=, with the MD5
		// upper-cased. WeChat also drops empty values, which this loop keeps.
		reply.put("sign", MD5.md5(signed + "key=" + merchant.getAttribute("key")).toUpperCase());
		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, String> entry : reply.entrySet()) {
			xml.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue()).append("]]></").append(entry.getKey()).append('>');
		}
		return xml.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
	}
}
