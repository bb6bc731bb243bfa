/*
 * Gives each bindable name used in this module's layouts a fixed integer id. A binding's
 * setVariable receives one of these ids in place of a string name. The ids are dense, starting at
 * 1 after _all, and follow character-code order of the names. Because of that order, a name added
 * in the middle moves every id after it. Code should therefore compare with the constants, never
 * with literal numbers.
 */
package com.elterio.module_mine;

public class BR {
  /**
   * 0 is kept for _all, which stands for every property at once rather than one named property.
   */
  public static final int _all = 0;
  /**
   * Capitalized names sort first by character code, so AboutVM through UserHelper take 1 to 4,
   * ahead of avatar at 5.
   */
  public static final int AboutVM = 1;
  public static final int PrivacySettingVM = 2;
  public static final int ReadSettingVM = 3;
  public static final int UserHelper = 4;
  public static final int avatar = 5;
  public static final int bean = 6;
  public static final int bookCoinSwitch = 7;
  public static final int bookHelpList = 8;
  public static final int bookHelpSwitch = 9;
  public static final int bookList = 10;
  public static final int bookListSwitch = 11;
  /**
   * callback and callback1 are separate names with ids 12 and 13; setting one never sets the
   * other.
   */
  public static final int callback = 12;
  public static final int callback1 = 13;
  public static final int canScore = 14;
  public static final int chapter = 15;
  public static final int checked = 16;
  public static final int closeTime = 17;
  public static final int coin = 18;
  public static final int comment = 19;
  public static final int commentStar = 20;
  public static final int commentSwitch = 21;
  public static final int config = 22;
  public static final int controller = 23;
  public static final int data = 24;
  public static final int edt = 25;
  public static final int error = 26;
  public static final int fullADDays = 27;
  public static final int inputVal = 28;
  public static final int isChecked = 29;
  public static final int isDownload = 30;
  public static final int isGrid = 31;
  public static final int isNight = 32;
  public static final int isRead = 33;
  public static final int isReply = 34;
  public static final int isSelect = 35;
  public static final int isShow = 36;
  public static final int isVote = 37;
  public static final int item = 38;
  public static final int list = 39;
  public static final int moreController = 40;
  public static final int newBooks = 41;
  public static final int notWebBook = 42;
  public static final int novel = 43;
  public static final int novelDetail = 44;
  public static final int readtimeAdConfirmContent = 45;
  public static final int readtimeAdContent = 46;
  public static final int replyName = 47;
  public static final int resource = 48;
  public static final int resource1 = 49;
  public static final int scoreStoreSwitch = 50;
  public static final int scoreSystemSwitch = 51;
  public static final int setting = 52;
  public static final int showQuickLogin = 53;
  public static final int ticket = 54;
  public static final int titleName = 55;
  public static final int type = 56;
  public static final int user = 57;
  public static final int view = 58;
  public static final int vipSwitch = 59;
  public static final int vm = 60;
  /**
   * The highest id is 61, which gives 62 ids in all, counting _all.
   */
  public static final int webResourceError = 61;
}
