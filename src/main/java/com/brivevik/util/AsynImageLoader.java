/*
 * Shows a placeholder resource at once, then downloads the image on a new thread and posts the
 * decoded bitmap to a handler on the main looper. The URL is stored as the view's tag, so a
 * download that finishes after the view has been given another URL is dropped.
 */
package com.brivevik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/*
 * 异步加载图片：先显示占位图，后台下载完成后在UI线程显示
 */
public class AsynImageLoader {
	private Handler handler = new Handler(Looper.getMainLooper());

	public void showImageAsyn(final ImageView imageView, final String url, int resId) {
		imageView.setImageResource(resId);
		imageView.setTag(url);
		new Thread() {
			public void run() {
				try {
					InputStream is = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					handler.post(new Runnable() {
						public void run() {
							//行视图可能已换了教练，只显示仍然需要的图片
							if (bitmap != null && url.equals(imageView.getTag())) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					// A failed download or decode leaves the placeholder in place.
					e.printStackTrace();
				}
			}
		}.start();
	}
}
