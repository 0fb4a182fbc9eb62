// Stand-in under the image loader's shrunk name: Universal Image Loader's ImageViewAware.
package com.b.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class b extends ImageViewAware {

	public b(ImageView imageView) {
		super(imageView);
	}
}
