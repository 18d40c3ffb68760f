/*
 * Declares permission name strings as constants inside a nested permission class, in the layout of
 * an Android manifest class.
 */
package cn.zenrerio.padbottelepresence.admin;

public final class Manifest {

  
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.hyphenate.chatuidemo.permission.MIPUSH_RECEIVE";
    public static final String admin = "getui.permission.GetuiService.cn.inbot.padbottelepresence.admin";
  }
}
