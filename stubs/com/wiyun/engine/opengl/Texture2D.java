/* Stand-in for the game engine (com.wiyun.engine): a drawable resource, with the pixel size of the packaged image. */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the engine's Texture2D, which loads pixels into a GL texture, make only reads the image's
 * bounds, cached per resource id.
 */
public class Texture2D {
	private static final Map<Integer, int[]> sizes = new HashMap<Integer, int[]>();
	private final int resId;
	private final int width, height;

	private Texture2D(int resId, int width, int height) {
		this.resId = resId;
		this.width = width;
		this.height = height;
	}

	public static Texture2D make(int resId) {
		int[] size = sizes.get(resId);
		if (size == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(), resId, options);
			size = new int[] { options.outWidth, options.outHeight };
			sizes.put(resId, size);
		}
		return new Texture2D(resId, size[0], size[1]);
	}

	public Texture2D autoRelease() {
		return this;
	}

	public int getResId() {
		return resId;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
