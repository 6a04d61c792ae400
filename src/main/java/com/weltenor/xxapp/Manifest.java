/*
 * Permission name constants, each prefixed with the application id, grouped in a nested class so
 * they read as Manifest.permission.
 */
package com.weltenor.xxapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.weltenor.xxapp.hbzj.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.weltenor.xxapp.hbzj.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.weltenor.xxapp.hbzj.permission.MIPUSH_RECEIVE";
  }
}
