/*
 * The constructor starts an asynchronous GET, and only a 200 reply changes the image. Decoding and
 * texture creation are posted to the render thread with postRunnable, because textures need the GL
 * context there. Failure and cancellation do nothing.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.component.Image;

/** Downloads a PNG over HTTP and shows it in the image; on a failure the image keeps what it had. */
public class HttpImage {
	public HttpImage(final Image image, String url) {
		Gdx.net.sendHttpRequest(new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).build(), new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				// Any other status, redirects included, leaves the image unchanged.
				if (httpResponse.getStatus().getStatusCode() != 200) return;
				final byte[] bytes = httpResponse.getResult();
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						// The pixmap is disposed once the Texture has been built from it; the
						// texture itself stays owned by the new drawable.
						Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
						image.setDrawable(new TextureRegionDrawable(new Texture(pixmap)));
						pixmap.dispose();
					}
				});
			}

			@Override
			public void failed(Throwable t) {
			}

			@Override
			public void cancelled() {
			}
		});
	}
}
