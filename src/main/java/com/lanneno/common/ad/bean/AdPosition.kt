package com.lanneno.common.ad.bean

/**
 * Each value is a string key that differs from the constant name in form. For example, READ_TTS_AD
 * maps to "ReadTTSAd".
 */
enum class AdPosition(val value: String) {

    //开屏页广告
    SPLASH_AD("SplashAd"),

    //切屏广告
    SWITCH_SPLASH_AD("SwitchSplashAd"),

    //小说详情-资源列表内嵌广告
    BOOK_DETAIL_AD("BookDetailAd"),

    //小说详情-底部打开(关闭)全部按钮及发表评论按钮之上广告
    BOOK_DETAIL_DOWN_AD("BookDetailDownAd"),

    BOOK_SEARCH_AD("BookSearchAd"),

    BOOKSHELF_AD("BookshelfAd"),

    //阅读页面底部广告
    READ_BOTTOM_AD("ReadBottomAd"),

    //底部视频锚点广告
    READ_DOWN_VIDEO_AD("ReadDownVideoAd"),

    //阅读中内嵌广告
    READ_INNER_AD("ReadInnerAd"),

    //阅读时视频广告(上一章-下一章)
    READ_PAGE_AD("ReadPageAd"),

    READ_TIME_AD("ReadTimeAd"),

    //阅读tts语音广告
    READ_TTS_AD("ReadTTSAd"),

    //发现页底部插页广告: 跳转阅读页插页广告
    EXPLORE_INSERT_AD("ExploreInsertAd"),

    //发现页视频广告
    EXPLORE_VIDEO_AD("ExploreVideoAd"),

    //阅读界面跳转阅币界面广告
    BOOK_COIN_AD("BookCoinAd"),
}
