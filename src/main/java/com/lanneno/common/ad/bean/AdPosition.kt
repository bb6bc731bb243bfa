/*
 * Lists ad placements, each paired with a string value; the comments note where in the app each
 * placement appears.
 */
package com.lanneno.common.ad.bean

/**
 * The value spells the constant in camel case, so SPLASH_AD maps to "SplashAd", though not every
 * value ends in Ad.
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

    /**
     * Unlike most neighbours, this entry, BOOKSHELF_AD and READ_TIME_AD carry no placement note;
     * only their values identify them.
     */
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

    //退出应用广告
    EXIT_AD("ExitAd"),

    //书籍广告
    BOOK_AD("BookAd"),

    //首页顶部横幅广告
    HOME_TOP_BANNER_AD("HomeTopBannerAd"),

    //首页底部广告
    HOME_BOTTOM_AD("HomeBottomAd"),

    //小说详情广告
    BOOK_DETAIL("BookDetail"),

    //小说详情底部广告
    BOOK_DETAIL_BOTTOM("BookDetailBottom"),

    //书单列表广告
    BOOK_LIST_AD("BookListAd"),

    //章节页广告
    CHAPTER_PAGE_AD("ChapterPageAd"),

    //阅读页面板简介广告
    READING_PAGE_PANEL_INTRODUCTION_AD("ReadingPagePanelIntroductionAd"),

    //活动图标广告
    ACTIVITY_ICON_AD("ActivityIconAd"),
}
