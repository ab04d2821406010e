/*
 * Holds custom permission names as string constants in the nested permission class, so code can
 * refer to each one by field instead of repeating the literal.
 */
package com.landalix.mobile;

public final class Manifest {
  /**
   * The fields are compile-time constants, so Java inlines their values at each place they are
   * used.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.landalix.mobile.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.landalix.mobile.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.landalix.mobile.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.asdfghjjkk.superiordiaryokdsakd.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.asdfghjjkk.superiordiaryokdsakd.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.asdfghjjkk.superiordiaryokdsakd.permission.PUSH_WRITE_PROVIDER";
    public static final String RECEIVE_MSG = "com.landalix.mobile.permission.RECEIVE_MSG";
  }
}
