/*
 * Serves as the app's Glide RequestManager and hands out GlideRequest builders instead of plain
 * RequestBuilder objects. Its as(Class) override creates those builders. The superclass builds
 * asDrawable, asBitmap, asFile, asGif, downloadOnly and the load methods through as(Class), which
 * is why their casts to GlideRequest hold. Default options passed to setRequestOptions are stored
 * as GlideOptions, with any plain RequestOptions wrapped first. The two synchronized methods share
 * this instance's lock.
 */
package com.zaltaren.driver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
  /**
   * The Lifecycle and tree node are passed unchanged to RequestManager.
   */
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * Only GIF decoding is allowed for this builder, so a load whose data is not a GIF fails.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
  }

  /**
   * The result is the cached file of the source data rather than a decoded image.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * This method is synchronized on this manager, so it never runs at the same time as
   * setDefaultRequestOptions(RequestOptions) on the same instance.
   */
  @Override
  @NonNull
  public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  /**
   * Drawable is the default type, which is why the load overloads below return Drawable builders.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * The request decodes to a Bitmap, so an animated GIF yields only its first frame.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * Works as downloadOnly() followed by load(model), setting up the File request and its model in
   * one call.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  // Plain options are wrapped so the app's generated option type is always stored.
  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // An instance that is already GlideOptions is stored as given, without being wrapped.
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Every typed builder starts here, and each call returns a new GlideRequest tied to this
    // manager.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  /**
   * Unlike setDefaultRequestOptions, which replaces the defaults, this merges the given options
   * into them; both methods hold the manager's lock.
   */
  @Override
  @NonNull
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  /**
   * The listener applies to requests started from this manager, alongside any listener set on a
   * single request.
   */
  @Override
  @NonNull
  public GlideRequests addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> listener) {
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  /**
   * The string is usually a URL, file path or content URI, and the loader is chosen from its form.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Override
  @Deprecated
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * Covers model types that have no typed overload here; the returned builder still yields a
   * Drawable.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }
}
