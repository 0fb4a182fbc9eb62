// Stand-in under the image loader's shrunk name: Universal Image Loader's SimpleImageLoadingListener,
// whose loading-started call is a(uri, view).
package com.b.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class c extends SimpleImageLoadingListener {

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		a(imageUri, view);
	}

	public void a(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}
}
