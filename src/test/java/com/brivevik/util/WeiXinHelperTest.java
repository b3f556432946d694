/*
 * Checks WeiXinHelper against the stub server and against fixed inputs. UniformOrder must turn the
 * stub's signed reply into a Payment, with a nonce that differs between two calls. Sign must drop
 * the sign key and blank values, sort the rest, append the key and upper-case the MD5. Xml must
 * drop blank values but keep sign. main must print a sample order with a known sign.
 */
package com.brivevik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.brivevik.model.Payment;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeiXinHelperTest {
	@Test
	public void uniformOrderReturnsThePaymentOfTheReply() throws Exception {
		HttpServer http = StubServer.start(0, "stubs");
		String server = "http://127.0.0.1:" + http.getAddress().getPort();
		// The same student, subject and amount are sent twice, so only the random nonce should
		// differ.
		Payment first = WeiXinHelper.UniformOrder(server, "2026001", "2", "3000");
		Payment second = WeiXinHelper.UniformOrder(server, "2026001", "2", "3000");
		http.stop(0);
		assertEquals("SUCCESS", first.getReturn_code());
		assertEquals("SUCCESS", first.getResult_code());
		assertEquals("wx_stub_appid", first.getAppid());
		assertEquals("1900000109", first.getPartnerid());
		assertTrue(first.getPrepayid().startsWith("wx"));
		assertEquals(32, first.getSign().length());
		assertNotEquals(first.getNoncestr(), second.getNoncestr());
	}

	@Test
	public void signAndXmlLeaveOutSignAndBlankValues() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("b", "中文");
		params.put("a", "1");
		// A value that is only a space counts as blank and is left out of both the sign and the
		// XML.
		params.put("c", " ");
		params.put("sign", "OLD");
		// md5sum of "a=1&b=中文&key=YOUR_API_KEY", upper-cased
		assertEquals("212FE42DAB2CAFE84ACD468884EA33AC", WeiXinHelper.Sign(params));
		// The keys come out in order a, b, sign, each on its own line.
		assertEquals("<xml>\n<a>1</a>\n<b>中文</b>\n<sign>OLD</sign>\n</xml>", WeiXinHelper.Xml(params));
	}

	@Test
	public void mainSignsAndPrintsTheSampleOrder() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// main writes to System.out, so the stream is captured here and restored in finally even
		// if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			WeiXinHelper.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("sign=91F181F12E676E54E20137D6DB7816A4"));
		assertTrue(printed.toString().contains("<trade_type>APP</trade_type>\n<sign>91F181F12E676E54E20137D6DB7816A4</sign>\n</xml>"));
	}
}
