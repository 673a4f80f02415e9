package com.zaltaren.driver;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Every override here only calls the superclass and casts the result, so chained calls keep the
 * GlideRequest type and callers need no cast of their own. The class part of each cast is checked
 * at run time, so a builder of another class would throw ClassCastException here. The type
 * argument is not checked.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * This constructor starts from another builder and a new transcode class. R() uses it to turn
   * this request into a File request.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * This constructor builds a fresh request from a Glide instance, a request manager, the wanted
   * resource class and a context. GlideRequests.as() calls it.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> N() {
    return (GlideRequest<TranscodeType>) super.N();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> O() {
    return (GlideRequest<TranscodeType>) super.O();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> P() {
    return (GlideRequest<TranscodeType>) super.P();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> Q() {
    return (GlideRequest<TranscodeType>) super.Q();
  }

  @NonNull
  @CheckResult
  @Override
  protected GlideRequest<File> R() {
    // Passing this as the starting builder carries this request's state over while the result
    // decodes to File. m0 is applied after the copy, and apply already returns a GlideRequest, so
    // no further cast is needed.
    return new GlideRequest<>(File.class, this).apply(m0);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> g() {
    return (GlideRequest<TranscodeType>) super.g();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> h() {
    return (GlideRequest<TranscodeType>) super.h();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> e(@DrawableRes int sizeReductionFactor) {
    return (GlideRequest<TranscodeType>) super.e(sizeReductionFactor);
  }

  /**
   * The timeout must be zero or more. The annotation is only checked by lint, not at run time.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> f(@IntRange(from = 0) int timeout) {
    return (GlideRequest<TranscodeType>) super.f(timeout);
  }

  /**
   * This only narrows the return type of clone from Cloneable, so a copy can be chained without a
   * cast at the call site.
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> e() {
    return (GlideRequest<TranscodeType>) super.e();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> f() {
    return (GlideRequest<TranscodeType>) super.f();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> d(boolean flag) {
    return (GlideRequest<TranscodeType>) super.d(flag);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> c(boolean flag) {
    return (GlideRequest<TranscodeType>) super.c(flag);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> d(@Nullable Drawable placeholderDrawable) {
    return (GlideRequest<TranscodeType>) super.d(placeholderDrawable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> c(@DrawableRes int errorId) {
    return (GlideRequest<TranscodeType>) super.c(errorId);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> d(int resourceId) {
    return (GlideRequest<TranscodeType>) super.d(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> c() {
    return (GlideRequest<TranscodeType>) super.c();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> d() {
    return (GlideRequest<TranscodeType>) super.d();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> c(@Nullable Drawable errorDrawable) {
    return (GlideRequest<TranscodeType>) super.c(errorDrawable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.b(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.b(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b(boolean flag) {
    return (GlideRequest<TranscodeType>) super.b(flag);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b() {
    return (GlideRequest<TranscodeType>) super.b();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.b(transformation);
  }

  /**
   * This form is deprecated. a(Transformation<Bitmap>...) takes the same arguments without the
   * deprecation.
   */
  @Override
  @Deprecated
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.b(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> b(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.b(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b(@Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.b(requestListener);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.b(thumbnailRequest);
  }

  /**
   * This overload has no range annotation, unlike a(float), which is limited to 0.0 to 1.0.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> b(float thumbSizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.b(thumbSizeMultiplier);
  }

  /**
   * The allowed range is 0.0 to 1.0 inclusive. Lint flags a value such as 1.5, but nothing here
   * rejects it at run time.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> a(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> a(boolean isScaleOnly) {
    return (GlideRequest<TranscodeType>) super.a(isScaleOnly);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> a(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.a(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
      @NonNull Y value) {
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeFormat(
      @NonNull Bitmap.CompressFormat compressFormat) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(compressFormat);
  }

  /**
   * Quality must be 0 to 100 inclusive. As with the other range annotations, this is a lint check
   * only.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> a(
      @IntRange(from = 0, to = 100) int quality) {
    return (GlideRequest<TranscodeType>) super.a(quality);
  }

  /**
   * The time is in microseconds, so a frame at 2 seconds is 2_000_000. Negative values fall
   * outside the annotated range.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> frame(
      @IntRange(from = 0) long frameTimeMicros) {
    return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> downsample(
      @NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.a(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.a(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> a(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.a(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> a(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.a(requestListener);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.a(thumbnailRequest);
  }

  @Override
  @SafeVarargs
  @NonNull
  @CheckResult
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  /**
   * Java picks the overload by the argument's compile-time type, so a String variable goes to
   * load(String), not here. A bare null argument does not compile because several overloads match;
   * cast it to choose one.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(
      @Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable
      Bitmap model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(
      @Nullable String model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Uri model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable File model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * The parameter is Integer rather than int, so null can be passed. Any non-null value must be a
   * raw or drawable resource id.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(
      @Nullable @RawRes @DrawableRes Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @Override
  @Deprecated
  @CheckResult
  public GlideRequest<TranscodeType> load(
      @Nullable URL model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }
}
