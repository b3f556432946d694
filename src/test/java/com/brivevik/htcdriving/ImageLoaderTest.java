/*
 * Serves one PNG from a throwaway local HTTP server and loads it through the image loader that
 * SelectCoachActivity builds. It checks that the request carried an X-HEADER of "VAL" and that the
 * bitmap is 60 pixels wide.
 */
package com.brivevik.htcdriving;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	@Test
	public void downloadsCarryTheHeader() throws Exception {
		final String[] header = new String[1];
		final byte[] png = Files.readAllBytes(Paths.get("stubs/up/coach1.png"));
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			// header is a one-element array so that the lambda can write to it. It keeps the
			// header of the last request received.
			header[0] = exchange.getRequestHeaders().getFirst("X-HEADER");
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		http.start();
		final String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/coach1.png";
		// Picasso refuses a synchronous get() on the main thread
		Bitmap bitmap = Executors.newSingleThreadExecutor()
				.submit(() -> SelectCoachActivity.getImageLoader(RuntimeEnvironment.getApplication()).load(url).get()).get();
		// stop(0) closes the server at once. The bitmap is already in hand because get() blocked
		// until the load finished.
		http.stop(0);
		assertEquals("VAL", header[0]);
		assertEquals(60, bitmap.getWidth());
	}
}
