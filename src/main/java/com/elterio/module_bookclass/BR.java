/*
 * Supplies the bindable property IDs for this module, with the same names and numbers as
 * library_web.BR. Properties that also appear in library_web's own name table take their value
 * straight from library_web.BR. The rest repeat the same numbers as literals. All of them are
 * constants, so both groups are fixed when this class is built.
 */
package com.elterio.module_bookclass;

public class BR {
  public static final int AboutVM = 1;

  public static final int PrivacySettingVM = 2;

  public static final int ReadSettingVM = 3;

  public static final int UserHelper = 4;

  /**
   * 0 is kept for all properties together, as in library_web.BR.
   */
  public static final int _all = 0;

  public static final int avatar = 5;

  public static final int bean = 6;

  public static final int bookCoinSwitch = 7;

  public static final int bookHelpList = 8;

  public static final int bookHelpSwitch = 9;

  public static final int bookList = 10;

  public static final int bookListSwitch = 11;

  /**
   * Taken from library_web.BR, so callback is 12 here as well. The names referenced this way stay
   * equal to that class as long as both are built together.
   */
  public static final int callback = com.elterio.library_web.BR.callback;

  /**
   * Written as the literal 13, so it matches library_web.BR.callback1 only while that value stays
   * 13. A renumbering there would not reach this line.
   */
  public static final int callback1 = 13;

  public static final int canScore = com.elterio.library_web.BR.canScore;

  public static final int chapter = 15;

  /**
   * checked is also drawn from library_web.BR (value 16), even though library_web's own name table
   * does not list it.
   */
  public static final int checked = com.elterio.library_web.BR.checked;

  public static final int closeTime = 17;

  public static final int coin = com.elterio.library_web.BR.coin;

  public static final int comment = 19;

  public static final int commentStar = com.elterio.library_web.BR.commentStar;

  public static final int commentSwitch = 21;

  public static final int config = 22;

  public static final int controller = com.elterio.library_web.BR.controller;

  public static final int data = 24;

  public static final int edt = 25;

  public static final int error = 26;

  public static final int fullADDays = 27;

  public static final int inputVal = 28;

  public static final int isChecked = 29;

  public static final int isDownload = 30;

  public static final int isGrid = 31;

  public static final int isNight = com.elterio.library_web.BR.isNight;

  public static final int isRead = 33;

  public static final int isReply = 34;

  public static final int isSelect = 35;

  public static final int isShow = 36;

  public static final int isVote = 37;

  public static final int item = com.elterio.library_web.BR.item;

  public static final int list = 39;

  public static final int moreController = 40;

  public static final int newBooks = 41;

  public static final int notWebBook = 42;

  public static final int novel = 43;

  public static final int novelDetail = 44;

  public static final int readtimeAdConfirmContent = 45;

  public static final int readtimeAdContent = 46;

  public static final int replyName = 47;

  public static final int resource = com.elterio.library_web.BR.resource;

  public static final int resource1 = 49;

  public static final int scoreStoreSwitch = 50;

  public static final int scoreSystemSwitch = 51;

  public static final int setting = 52;

  public static final int showQuickLogin = 53;

  public static final int ticket = 54;

  public static final int titleName = 55;

  public static final int type = 56;

  public static final int user = 57;

  public static final int view = com.elterio.library_web.BR.view;

  public static final int vipSwitch = 59;

  public static final int vm = 60;

  /**
   * This is the last shared reference. Its value is 61, which makes webResourceError the highest
   * ID here too.
   */
  public static final int webResourceError = com.elterio.library_web.BR.webResourceError;
}
