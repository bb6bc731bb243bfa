/*
 * Holds fixed analytics labels for pages and user actions, grouped by app area. The Chinese string
 * values are the labels themselves, so a constant can be renamed freely, but editing a value
 * changes the label every caller passes.
 */
package com.nornenix.common.analysis

object Page {

    const val VIDEO_FINISH_PLAYING = "视频观看结束" //视频观看结束

    const val REGISTER_SUCCESS = "用户注册成功" //用户注册成功
    const val LOGIN_SUCCESS = "用户登录成功" //用户登录成功
    /**
     * The label mixes Chinese text with the English word Banner and must be kept exactly as
     * written.
     */
    const val STORE_BANNER = "书城_Banner" //书城点击广告

    const val HOT_SEARCH_NOVEL = "搜索_热门搜索_小说"
    const val SEARCH = "搜索"
    const val SEARCH_BUTTON = "搜索_搜索按钮"

    //书架\书单\发现
    const val BOOKSHELF_TOP_RECOMMEND = "书架_顶部_推荐书籍" //书架点击“推荐书籍”
    const val BOOKSHELF_STYLE = "书架_样式"
    const val BOOKSHELF_REMOVE_BOOK = "书架_移除小说"
    const val EXPLORE_CONTINUE = "寻书_继续阅读" //发现继续阅读
    const val EXPLORE_COLLECTION = "书单_收藏" //收藏书单
    const val BOOKLIST_DETAIL_NOVEL = "书单_详情_小说"
    const val EXPLORE_SCROLL_BOTTOM = "寻书_滑动至底部"
    const val PUBLISH_BOOK_LIST = "书单_发布书单"

    const val DETAIL_ADD_BOOKSHELF = "小说详情_添加书架"

    const val BOOK_SHORTAGE_DETAIL_NOVEL = "书荒_详情_小说" //书荒详情界面小说列表
    const val BOOK_SHORTAGE_DETAIL_COLLECTION = "书荒_详情_关注问题"
    const val BOOK_SHORTAGE_ASK = "书荒_去提问"
    const val BOOK_SHORTAGE_REPLY = "书荒_去回答"


    //我的界面
    const val RECHARGE_OPEN = "打开充值页面"
    const val REFLECT_OPEN = "打开提现页面"
    const val BOOK_COIN_OPEN = "打开书币页面"
    const val GOLD_COIN_OPEN = "打开金币页面"
    const val SETTINGS_CLEAR_CACHE = "设置_清理缓存"
    const val DISCOUNT_RECHARGE_DIALOG = "打折收费弹窗显示" //点击打开“打折购买”弹窗

    /**
     * The settings screen and the reader have separate night-mode labels, so the two toggles stay
     * distinguishable.
     */
    const val SETTINGS_NIGHT_MODE = "设置_夜间模式"

    //阅读器
    const val PURCHASE_CHAPTER_SUCCESS = "购买章节成功" //购买章节成功
    const val READER_LOGIN_SUCCESS = "阅读器登录成功" //阅读器用户登录成功
    const val AUDIO_NOVEL = "阅读器听书按钮" //点击阅读器“听书”按钮
    const val READER_TURN_PAGE_STYLE = "阅读器翻页样式"
    const val AUTO_TURN_PAGE = "阅读器自动翻页"
    const val READER_DISCOUNT_PURCHASE_DIALOG = "阅读器打折购买弹窗显示" //阅读器打折购买弹窗显示
    /**
     * This label covers switching both ways, day to night and night to day.
     */
    const val READER_NIGHT_MODE = "阅读器日间夜间模式切换"
    const val READER_LOGIN = "阅读器登录按钮"
    const val ADD_BOOKSHELF_FROM_READER = "阅读器添加书架"

    //app版本更新
    const val APP_UPDATE_DIALOG = "APP更新弹窗显示" //app更新弹出版本更新窗口
    const val APP_UPDATE_SUCCESS = "APP更新成功" //app更新成功打开应用

    //免费下载弹窗
    const val FREE_DOWNLOAD_DIALOG = "免费下载弹窗"
}
