/*
 * Loads images into ImageViews through Glide with different cache, crop and rounding options,
 * clears Glide's disk cache, and saves a remote image as a JPEG on external storage. Each loader
 * hands the request to Glide, which decodes asynchronously; most of them skip a null context and
 * swallow any exception. The save path shares state: saveRemoteImage locks on the class, copies
 * its arguments into three static fields and runs loadRunnable, which downloads the image, writes
 * it via saveBitmapToGallery and reports through the callback. saveBitmapToGallery reads the
 * static context, so it depends on that locked run.
 */
package com.zaltaren.driver.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltaren.driver.GlideApp;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.inter.DialogBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class ImageUtils {

    /**
     * These three fields are set under the class lock in saveRemoteImage and are read by
     * loadRunnable and saveBitmapToGallery, both of which run only inside that lock. Each save
     * overwrites them.
     */
    private static String imageUrl;
    private static Context context;
    private static DialogBack callback;
    /**
     * Runs on its own thread. It reads the URL, context and callback from the static fields that
     * the thread started by saveRemoteImage sets just before running it.
     */
    private static Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            Bitmap bitmap = null;
            try {
                // An empty URL skips the download and leaves bitmap null, which
                // saveBitmapToGallery treats as nothing to write.
                if (!StringUtils.isEmpty(imageUrl)) {
                    URL fileUrl = new URL(imageUrl);
                    InputStream is = fileUrl.openStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
                saveBitmapToGallery(bitmap);
                // 成功後
                callback.onOK();
            } catch (IOException e) {
                callback.onCancel();
            } catch (Exception e) {
                callback.onCancel();
            }
        }
    };

    public static void clearCache() {
        try {
            // When called on the main thread, the work is moved to a background thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide refuses to clear its disk cache on the main thread, which is the
                        // reason for the thread check above.
                        GlideApp.getGlide(MyApp.getContext()).clearDiskCache();
                    }
                }).start();
            } else {
                GlideApp.getGlide(MyApp.getContext()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImage(Context ctx, String imageUrl,
                                 ImageView imageView) {
        try {
            if (ctx != null) {
                // Skipping the memory cache and using DiskCacheStrategy.NONE makes every call
                // fetch the image again, so a changed image at the same URL is shown.
                GlideApp.with(ctx).load(imageUrl)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
        }

    }

    /**
     * The rounded branch passes a fixed 10 to RoundedCorners, the same value loadImageWithRadius
     * passes when its caller gives 10.
     */
    public static void loadImageMaybeRounded(Context ctx, ImageView iv, String imgUrl, boolean isRounded) {
        if (isRounded) {
            GlideApp.with(ctx).load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(iv);
        } else {
            GlideApp.with(ctx).load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(iv);
        }
    }

    public static void loadImageWithRadius(Context ctx, ImageView iv, String imgUrl, int radius) {
        // RoundedCorners rejects a radius that is not positive, so zero or a negative value falls
        // through to an unrounded load with automatic disk caching.
        if (radius > 0) {
            GlideApp.with(ctx).load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                    .into(iv);
        } else {
            GlideApp.with(ctx).load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(iv);
        }
    }

    public static void loadImageFromUrl(Context ctx, String imageUrl,
                                        final ImageView imageView) {
        try {
            if (ctx != null) {
                GlideApp.with(ctx)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
            }
        } catch (Exception e) {
        }


    }

    public static void loadImageForFragment(Fragment fragment, String imageUrl,
                                            final ImageView imageView) {
        try {
            // Glide throws when a load is started for a fragment whose activity is gone or
            // destroyed, so those cases are skipped here instead of being left to the catch.
            if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
                GlideApp.with(fragment)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }

    public static void loadResourceImage(Context ctx, @DrawableRes int imageRes,
                                         final ImageView imageView) {
        try {
            if (ctx != null) {
                // Applies the same rounding as loadResourceRounded, adding DiskCacheStrategy.ALL
                // and no animation.
                GlideApp.with(ctx).load(imageRes)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }

    public static void loadResourceRounded(Context ctx, @DrawableRes int imageRes,
                                           final ImageView imageView) {
        try {
            if (ctx != null) {
                GlideApp.with(ctx).load(imageRes)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(imageView);

            }
        } catch (Exception e) {
        }
    }

    public static void loadImageWithPlaceholder(Context ctx, String imageUrl,
                                                final ImageView imageView, @DrawableRes int placeholderImage) {
        try {
            if (ctx != null) {
                // The placeholder shows until the image arrives, and centerCrop fills the view,
                // which may cut off the image's edges.
                GlideApp.with(ctx).load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .placeholder(placeholderImage)
                        .dontAnimate()
                        .into(imageView);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts a new thread that stores the arguments in static fields read by loadRunnable, one
     * save at a time. It returns at once, and the result arrives only through callback.
     */
    public static void saveRemoteImage(Context ctx, final String imageUrl, final DialogBack callback) {
        final Context saveCtx = ctx;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock is held for the whole download and write, so one slow URL delays every
                // save queued behind it.
                synchronized (ImageUtils.class) {
                    ImageUtils.imageUrl = imageUrl;
                    context = saveCtx;
                    ImageUtils.callback = callback;
                    loadRunnable.run();
                }
            }
        }).start();
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap
     */
    private static void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        if (null == bitmap) {
            return;
        }
        // The directory checked here is the storage root. The file below goes into DCIM/Camera
        // beneath it, and FileOutputStream throws FileNotFoundException, an IOException, if that
        // folder is absent; loadRunnable turns that into onCancel.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A random UUID name means repeated saves of the same URL create separate files instead of
        // overwriting one another.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // The finally block closes the stream even if compress or flush throws, and the exception
        // still propagates to loadRunnable.
        try {
            // 压缩图片，质量为80
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        //使用广播把图片插入到图库
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        scannerIntent.setData(uri);
        // context here is the static field that saveRemoteImage set under the lock, so it belongs
        // to the save currently in progress.
        context.sendBroadcast(scannerIntent);
    }

}
