/*
 * Static wrappers over Glide that forward each call unchanged. The with() overloads cast the
 * returned request manager to GlideRequests, so callers get the app's typed request builder
 * without casting. The getters expose the shared Glide instance and its photo cache directory. The
 * init and tearDown methods are marked for tests and set up or discard that shared instance.
 */
package com.zaltaren.driver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points to {@link Glide} that return {@link GlideRequests}.
 * @see Glide
 */
public final class GlideApp {
  /**
   * Private constructor, so the class cannot be instantiated and is used only through its static
   * methods.
   */
  private GlideApp() { }

  /**
   * @see Glide#getPhotoCacheDir(Context)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * @see Glide#getPhotoCacheDir(Context, String)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    // May return null, as annotated, so callers must check the File before using it.
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
   * @see Glide#get(Context)
   */
  @SuppressWarnings("deprecation")
  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }


  /**
   * Deprecated test hook that installs a prebuilt Glide as the shared instance;
   * initGlideWithBuilder does the same from a Context and a builder.
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlide(Glide glide) {
    Glide.init(glide);
  }

  /**
   * @see Glide#init(Context, GlideBuilder)
   */
  @SuppressWarnings("deprecation")
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlideWithBuilder(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  /**
   * @see Glide#tearDown()
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * @see Glide#with(android.app.Activity)
   */
  @SuppressWarnings("deprecation")
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // The cast throws ClassCastException if Glide returns a request manager that is not a
    // GlideRequests; the other with() overloads cast the same way.
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(FragmentActivity)
   */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(Fragment)
   */
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(android.app.Fragment)
   */
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    // Takes the platform android.app.Fragment, not the androidx one, which is why the type is
    // fully qualified.
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(Context)
   */
  @SuppressWarnings("deprecation")
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  /**
   * @see Glide#with(View)
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // With a View, Glide looks for the Fragment or Activity that holds the view and ties the
    // requests to its lifecycle.
    return (GlideRequests) Glide.with(view);
  }
}
