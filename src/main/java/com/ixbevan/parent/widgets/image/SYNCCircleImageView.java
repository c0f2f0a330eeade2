/*
 * Displays network images in a circular view by passing URLs to the shared Universal Image Loader
 * instance, which caches them in memory and on disk. initImageLoader must configure that singleton
 * once before any load call. Every URL overload ends in one of two methods. One reuses the
 * per-view options built in the constructors. The other builds options that show a given resource
 * while loading and on failure. The name-based variant paints a generated placeholder bitmap
 * first, then starts the URL load over it.
 */
package com.ixbevan.parent.widgets.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 使用ImageLoader为CircleImage加载网络图片
 */
public class SYNCCircleImageView extends CircleImage {

	private String imageURL = null;
	private ImageLoader imgLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public SYNCCircleImageView(Context context) {
		super(context);
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	public SYNCCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	public SYNCCircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	/**
	 * Downloads run below normal thread priority. LIFO order lets the newest request go first.
	 * Only one size of each image is kept in memory, and disk cache files are named by an MD5 hash
	 * of the URI.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 设置ImageView的路径并加载图片
	 * 
	 * @param imagePath
	 */
	public void loadImageFromURL(String imagePath) {
		loadImageFromURL(imagePath, null);
	}

	/**
	 * 
	 * 设置默认图片
	 * 
	 * @param imagePath
	 * @param defaultResourceId
	 */
	public void loadImageFromURL(String imagePath, int defaultResourceId) {
		loadImageFromURL(imagePath, null, defaultResourceId);
	}

	/**
	 * 设置ImageView路径
	 * 
	 * @param imagePath
	 * @param listener
	 */
	public void loadImageFromURL(String imagePath, ImageLoadingListener listener) {
		imageURL = imagePath;
		// 路径为空时不加载
		if (imageURL == null || imageURL.equals("")) {
			// Cancels any pending load for this view, so a late download cannot replace the image
			// after the URL is cleared.
			imgLoader.cancelDisplayTask(this);
			return;
		}
		imgLoader.displayImage(imageURL, this, options, listener);
	}

	/**
	 * 
	 * 设置默认图片
	 * 
	 * @param imagePath
	 * @param listener
	 * @param defaultResourceId
	 */
	public void loadImageFromURL(String imagePath, ImageLoadingListener listener, int defaultResourceId) {
		imageURL = imagePath;
		// 路径为空时不加载
		if (imageURL == null || imageURL.equals("")) {
			return;
		}
		// These options are built on each call because the placeholder resource varies. They keep
		// the same memory and disk caching as the shared options.
		DisplayImageOptions opt = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).showImageOnLoading(defaultResourceId).showImageOnFail(defaultResourceId).build();
		
		imgLoader.displayImage(imageURL, this, opt, listener);
	}

	/**
	 * Same as loadImageFromURL(imagePath).
	 */
	public void setImageUrl(String imagePath) {
		loadImageFromURL(imagePath);
	}

	/**
	 * Shows a default portrait made of userName (white text on a colour picked by the name), then
	 * loads imagePath over it when one is given.
	 */
	public void loadImageFromURLWithUserName(Context context, String imagePath, ImageLoadingListener listener, String userName) {
		setImageBitmap(createNameBitmap(context, userName));
		loadImageFromURL(imagePath, listener);
	}

	private static final int[] NAME_COLORS = {0xFF5DADE2, 0xFF58D68D, 0xFFF5B041, 0xFFEC7063, 0xFFAF7AC5, 0xFF45B39D};

	private static Bitmap createNameBitmap(Context context, String userName) {
		String name = userName == null ? "" : userName;
		int size = (int) (48 * context.getResources().getDisplayMetrics().density);
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Masking the sign bit keeps the index non-negative. For "ab", hashCode is 3105, and 3105
		// % 6 = 3 picks the fourth colour. A null or empty name hashes to 0 and gets the first
		// colour.
		canvas.drawColor(NAME_COLORS[(name.hashCode() & 0x7fffffff) % NAME_COLORS.length]);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(size / 3f);
		paint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
		// vertically. At density 2 the bitmap is 96 px square with 32 px text.
		canvas.drawText(name, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2f, paint);
		return bitmap;
	}

}
