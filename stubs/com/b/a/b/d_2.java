// Stand-in under the image loader's shrunk name: hands on to Universal Image Loader 1.9.5.
package com.b.a.b;

import com.b.a.b.e.b;
import com.b.a.b.f.c;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class d_2 {

	private static final d_2 INSTANCE = new d_2();

	private final ImageLoader loader = ImageLoader.getInstance();

	/** The one loader. */
	public static d_2 a() {
		return INSTANCE;
	}

	/** Displays the image at uri in the view, initialising the loader with its defaults on first use. */
	public void a(String uri, b imageAware, c listener) {
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(
					imageAware.getWrappedView().getContext().getApplicationContext()));
		}
		loader.displayImage(uri, imageAware, listener);
	}
}
