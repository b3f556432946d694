/*
 * Shared by the activity tests. server keeps one stub server for the whole JVM and writes its
 * address into the "userInfo" preference that the activities read. texts renders every row of a
 * list and collects one view's text from each.
 */
package com.brivevik.htcdriving;

import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/* Starts the stand-in server of stubs/ once and points the app at it by its settings. */
class Stub {
	private static HttpServer http;

	static String server() throws Exception {
		if (http == null) {
			http = StubServer.start(0, "stubs");
			// Routing all HTTP through the stub also sends requests for other hosts, such as the
			// central school list, to it. The stub answers by path alone.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
		}
		String server = "http://127.0.0.1:" + http.getAddress().getPort();
		// commit writes synchronously, so the activity built next reads the new address.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("server", server).commit();
		return server;
	}

	// the text that each row of the list shows in the view with this id
	static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}
}
