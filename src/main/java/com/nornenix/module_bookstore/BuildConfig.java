package com.nornenix.module_bookstore;

public final class BuildConfig {

    public static final String OSS = "LO351C5PSjwi8l4kalocL6iFKyBIbeXJo8T8gJhXg10=]pejSzGSDEqBOJj21M0ydOw==]A28oOWPKGPyVtpTLh8bDx1K2WGz3ew3ScAqyW8h53uT8BsfWo8FkF/vs7k3ik9RyNZwif8JhaKWhAMn+07Cds8omN431akhmKdpUc0yvzipraXXoszW+SLVPcOke6sb4";
    public static final String OSSKey = "YOUR_OSS_KEY";//OSS密钥
    public static final String OSSFileSuffix = "list.txt";//OSS文件后缀
    public static final String ConfigKey = "YOUR_CONFIG_KEY";//配置文件加密密钥
    public static final Boolean protocolDialogShow = true; //是否弹出协议弹窗
    public static final Boolean startAppLog = protocolDialogShow;

    public static final String aliAuthSecret = "";

    public static final String mobAppKey = "YOUR_MOB_APP_KEY";
    public static final String mobAppSecret = "YOUR_MOB_APP_SECRET";
    public static final String mobSMSMould = "YOUR_MOB_SMS_TEMPLATE_ID";
    public static final String umengKey = "YOUR_UMENG_KEY";

    public static final String wxAppId = "";
    public static final String shareWxAppId = "";
    public static final String shareWxSecret = "";
    public static final String shareQZAppId = "";
    public static final String shareQZSecret = "";

    public static final String title = "笔趣阁";
    public static final String titleShort = "笔趣阁";

    public static final String LOGO = "logo";
    public static final String PRIVACY = "/about/privacy.html";
    public static final String AGREEMENT = "/about/user.html";
    public static final String patchPackage = "com.nornenix.library_patch";                      //patchPackage
    public static final int APIDomainNumMin = 3;                                               //API最少域名数量
    public static final String chapterTempIntro = "章节内容正在处理中，请耐心等候......";
    public static final int chapterTempIntroLen = 1000;
    public static final String shareUrl = "/h5/index.html#/pages/adaptReader/adaptReader";    //分享用的链接
    public static final String exchangeCenterUrl = "/h5/index.html#/pages/exchangeCenter/exchangeCenter";        //兑换中心地址
    public static final String welfareUrl = "/h5/index.html#/pages/share/share";               //福利页面地址
    public static final String withdrawRuleUrl = "/h5/index.html#/pages/withdrawalRules/withdrawalRules";                 //提现规则地址
    public static final String MMKVPath = "/biquge";                //mmkv根目录
    public static final String CMCCCertificateContractUrl = "https://wap.cmpassport.com/resources/html/contract.html";  //CMCC移动一键登录链接
    public static final String CUCCCertificateContractUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";  //CUCC联通一键登录链接
    public static final String CTCCCertificateContractUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";  //CTCC电信一键登录链接
    public static final String aliasName = "elterio";   //手机号别名key
    public static final String LIBRARY_PACKAGE_NAME = "com.nornenix.module_bookstore";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "biquge";
    public static final int patchVersion = 1;
}
