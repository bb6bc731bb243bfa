package com.elterio.module_detail;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "elterio";

  public static final String LIBRARY_PACKAGE_NAME = "com.elterio.module_detail";

  /**
   * Configuration key
   */
  public static final String ConfigKey = "YOUR_CONFIG_KEY";

  /**
   * OSS key
   */
  public static final String OSSKey = "YOUR_OSS_KEY";

  /**
   * OSS file suffix
   */
  public static final String OSSFileSuffix = "list.txt";

  /**
   * OSS
   */
  public static final String OSS = "RMpLxYXUiS48WRKwKO4ms1W6Jf0DJ0OHsUj/lS6ENyg=]BD5OftKl8Q6xf3dMkuN1ng==]iCNI//mmxgTG5+fWXdmvNclIDrGtXQQ6dcjYt7EVd6BSwZ8Q3o+E4IWucJACr/UYxKR9sv/pAfL4CRFcUqmP2e+35qDWKNVQUREf1NJ1ipmKg9JqgE6795aQcV37eoMm";

  /**
   * umeng key
   */
  public static final String umengKey = "YOUR_UMENG_KEY";

  /**
   * Title
   */
  public static final String title = "猫眼看书";

  /**
   * Simple title
   */
  public static final String titleShort = "猫眼看书";

  /**
   * LOGO
   */
  public static final String LOGO = "logo";

  /**
   * user agreement
   */
  public static final String AGREEMENT = "/h5/index.html#/pages/user/user";

  /**
   * privacy policy
   */
  public static final String PRIVACY = "/h5/index.html#/pages/privacy/privacy";

  /**
   * Exchange center
   */
  public static final String exchangeCenterUrl = "/h5/index.html#/pages/exchangeCenter/exchangeCenter";

  /**
   * share link
   */
  public static final String shareUrl = "/h5/index.html#/pages/adaptReader/adaptReader";

  /**
   * Invitation URL
   */
  public static final String welfareUrl = "/h5/index.html#/pages/share/share";

  /**
   * Withdrawal Rules URL
   */
  public static final String withdrawRuleUrl = "/h5/index.html#/pages/withdrawalRules/withdrawalRules";

  /**
   * Wechat  id
   */
  public static final String wxAppId = "";

  /**
   * WeChat share appId
   */
  public static final String shareWxAppId = "";

  /**
   * WeChat share secret
   */
  public static final String shareWxSecret = "";

  /**
   * QZone share appId
   */
  public static final String shareQZAppId = "";

  /**
   * QZone share secret
   */
  public static final String shareQZSecret = "";

  /**
   * Mob appKey
   */
  public static final String mobAppKey = "YOUR_MOB_APP_KEY";

  /**
   * Mob secret
   */
  public static final String mobAppSecret = "YOUR_MOB_APP_SECRET";

  /**
   * Mob verification code template id
   */
  public static final String mobSMSMould = "YOUR_MOB_SMS_TEMPLATE_ID";

  /**
   * Ali keys
   */
  public static final String aliAuthSecret = "";

  /**
   * Path of local storage MMKV
   */
  public static final String MMKVPath = "/elterio";

  /**
   * Hot patch component package name  used for upgrading the package name of hot patch components
   */
  public static final String patchPackage = "com.elterio.library_patch";

  /**
   * Minimum number of API domains
   */
  public static final int APIDomainNumMin = 3;

  /**
   * Hot patch version
   */
  public static final int patchVersion = 1;

  /**
   * CMCC Shield certificate contract
   */
  public static final String CMCCCertificateContractUrl = "https://wap.cmpassport.com/resources/html/contract.html";

  /**
   * China Unicom shield certificate contract
   */
  public static final String CUCCCertificateContractUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";

  /**
   * Telecom Shield certificate contract
   */
  public static final String CTCCCertificateContractUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";

  /**
   * Placeholder chapter content
   */
  public static final String chapterTempIntro = "章节内容正在处理中，请耐心等候......";

  /**
   * Content length of chapter copy
   */
  public static final int chapterTempIntroLen = 1000;
}
