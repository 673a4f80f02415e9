/*
 * Glide request options whose overrides each pass their arguments to RequestOptions and cast the
 * result back, so chained calls keep this type. The cast holds because a clone keeps the runtime
 * class of the object it copies. Most static factories build a new, unlocked GlideOptions on every
 * call. Six no-argument factories instead build one instance on first use, store it in a static
 * field and make it auto-cloning. A caller who chains more settings onto one of those shared
 * instances gets a changed copy, and the cached instance is left as it was.
 */
package com.zaltaren.driver;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed {@link RequestOptions} whose builder methods return {@link GlideOptions}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class GlideOptions extends RequestOptions implements Cloneable {

  // Cache for noAnimation(); it stays null until that method first runs and then holds one shared,
  // auto-cloning instance.
  private static GlideOptions noAnimationOptions;

  // Cache for noTransformation(), filled on its first call.
  private static GlideOptions noTransformOptions;

  // Cache for disableMemoryCache(), filled on its first call.
  private static GlideOptions disableMemoryCacheOptions;

  // Cache for centerCropTransform(), filled on its first call.
  private static GlideOptions centerCropOptions;

  // Cache for fitCenterTransform(), filled on its first call.
  private static GlideOptions fitCenterOptions;

  // Cache for circleCropTransform(), filled on its first call.
  private static GlideOptions circleCropOptions;

  @NonNull
  @CheckResult
  public static GlideOptions noAnimation() {
    // The first call builds and stores the instance, and later calls return that same object.
    if (noAnimationOptions == null) {
      // dontAnimate() runs before autoClone(), so the setting is on the shared object before it
      // becomes auto-cloning.
      noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimationOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions noTransformation() {
    if (noTransformOptions == null) {
      // Same pattern as above: transformations are turned off on the new object before it is
      // cached.
      noTransformOptions = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions disableMemoryCache() {
    if (disableMemoryCacheOptions == null) {
      // skipMemoryCache(true) makes loads that use these options bypass Glide's memory cache.
      disableMemoryCacheOptions = new GlideOptions().skipMemoryCache(true).autoClone();
    }
    return disableMemoryCacheOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions centerCropTransform() {
    if (centerCropOptions == null) {
      // centerCrop() scales the image to fill the target and crops the overflow.
      centerCropOptions = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions fitCenterTransform() {
    if (fitCenterOptions == null) {
      // fitCenter() scales the image to fit inside the target and keeps its aspect ratio.
      fitCenterOptions = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions circleCropTransform() {
    if (circleCropOptions == null) {
      // circleCrop() crops the image to a circle.
      circleCropOptions = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  @NonNull
  @CheckResult
  public static GlideOptions placeholderColor(int i) {
    // Each call builds a new unlocked instance, and i goes to placeholder(int), which reads it as
    // a drawable resource id.
    return new GlideOptions().placeholder(i);
  }

  @NonNull
  @CheckResult
  public static GlideOptions errorResource(@DrawableRes int i) {
    // error(int) takes the drawable resource id that is shown when the load fails.
    return new GlideOptions().error(i);
  }

  @NonNull
  @CheckResult
  public static GlideOptions timeoutMillis(@IntRange(from = 0) int i) {
    // For example, timeoutMillis(2500) sets a 2500 ms timeout; IntRange lets lint flag negative
    // constants.
    return new GlideOptions().timeout(i);
  }

  @NonNull
  @CheckResult
  public static GlideOptions quality(@IntRange(from = 0, to = 100) int i) {
    // The value runs from 0 to 100; for example, 80 is used when a bitmap is compressed in a lossy
    // format.
    return new GlideOptions().encodeQuality(i);
  }

  @NonNull
  @CheckResult
  public static GlideOptions fallbackResource(@DrawableRes int i) {
    // fallback(int) sets the drawable resource that is shown when the model being loaded is null.
    return new GlideOptions().fallback(i);
  }

  // lock() and autoClone() carry no @CheckResult, so lint does not flag calls that drop their
  // result. It does flag this for the other builders.
  @NonNull
  @Override
  public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCenterCrop() {
    // With the optional variant, a resource type that has no matching transformation loads
    // unchanged instead of failing, as it would with centerCrop().
    return (GlideOptions) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  public static GlideOptions placeholderDrawable(@Nullable Drawable drawable) {
    // The drawable may be null, since placeholder(Drawable) accepts null.
    return new GlideOptions().placeholder(drawable);
  }

  @NonNull
  @CheckResult
  public static GlideOptions fallbackDrawable(@Nullable Drawable drawable) {
    return new GlideOptions().fallback(drawable);
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    // Narrows clone() to GlideOptions; the cast holds because the copy keeps this runtime class.
    return (GlideOptions) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @NonNull
  @CheckResult
  public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Wraps a single Bitmap transformation in a new options object.
    return new GlideOptions().transform(transformation);
  }

  @NonNull
  @CheckResult
  public static GlideOptions onlyRetrieveFromCacheOf(boolean onlyRetrieveFromCache) {
    // onlyRetrieveFromCacheOf(true) makes a load fail instead of fetching the source when nothing
    // is cached.
    return new GlideOptions().onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions timeout(@IntRange(from = 0) int value) {
    // This override and the ones below only narrow the return type; the behaviour and the range
    // checks stay in RequestOptions.
    return (GlideOptions) super.timeout(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions placeholder(@DrawableRes int value) {
    return (GlideOptions) super.placeholder(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions fallback(@DrawableRes int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions override(int value) {
    // Sets width and height to the same value; for example, override(100) requests a 100 by 100
    // image.
    return (GlideOptions) super.override(value);
  }

  @NonNull
  @CheckResult
  public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // For example, sizeMultiplierOf(0.5f) loads a 200 by 100 target at 100 by 50.
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions sizeMultiplier(
          @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @NonNull
  @CheckResult
  public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return new GlideOptions().diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  public static GlideOptions priorityOf(@NonNull Priority priority) {
    return new GlideOptions().priority(priority);
  }

  @NonNull
  @CheckResult
  public static GlideOptions overrideOf(int width, int height) {
    // Requests a fixed pixel size that does not depend on the view; for example, overrideOf(300,
    // 200).
    return new GlideOptions().override(width, height);
  }

  @NonNull
  @CheckResult
  public static GlideOptions signatureOf(@NonNull Key signature) {
    // The signature becomes part of the cache key, so changing it makes Glide treat the same model
    // as a new cache entry.
    return new GlideOptions().signature(signature);
  }

  @NonNull
  @CheckResult
  public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
    // The type T ties the value to its Option, so the compiler rejects a value of the wrong type.
    return new GlideOptions().set(option, value);
  }

  @NonNull
  @CheckResult
  public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new GlideOptions().decode(resourceClass);
  }

  @NonNull
  @CheckResult
  public static GlideOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  @NonNull
  @CheckResult
  public static GlideOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
    // The time is in microseconds into a video; for example, 1_000_000 picks the frame at one
    // second.
    return new GlideOptions().frame(frameTimeMicros);
  }

  @NonNull
  @CheckResult
  public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  @NonNull
  @CheckResult
  public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions skipMemoryCache(boolean flag) {
    return (GlideOptions) super.skipMemoryCache(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  // final is required because @SafeVarargs is allowed only on final, static or private methods.
  @NonNull
  @CheckResult
  @Deprecated
  @SafeVarargs
  @Override
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    // Applies the transformation only to resources of resourceClass, for example Bitmap.class.
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions fallback(@Nullable Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions signature(@NonNull Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
    return (GlideOptions) super.encodeQuality(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  // Also final for @SafeVarargs; the given transformations are applied in the order passed.
  @NonNull
  @CheckResult
  @SafeVarargs
  @Override
  public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
    // Copies the options that o has set onto this object, replacing any values already held here.
    return (GlideOptions) super.apply(o);
  }

  @NonNull
  @Override
  public GlideOptions autoClone() {
    // After this call, builder methods on the object return modified copies, which keeps the six
    // cached instances unchanged.
    return (GlideOptions) super.autoClone();
  }
}
