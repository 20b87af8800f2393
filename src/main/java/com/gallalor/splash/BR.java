/*
 * Integer ids of the bindable properties named in the data binding layouts, used to tell a binding
 * which property changed.
 */
package com.gallalor.splash;

public class BR {
  /**
   * Id 0 means every property at once, so a change reported with it refreshes all bindings.
   */
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int click = 2;

  public static final int controller = 3;

  public static final int errorDes = 4;

  public static final int errorDescription = 5;

  public static final int fragment = 6;

  public static final int isTransparent = 7;

  public static final int mIsTransparent = 8;

  public static final int resource = 9;

  public static final int vm = 10;
}
