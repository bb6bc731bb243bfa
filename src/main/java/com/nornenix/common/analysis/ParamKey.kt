package com.nornenix.common.analysis

/**
 * Keys are mostly snake_case, but NOVEL_ID is novel_Id and BOOKSHELF_STYLE is showStyle. Values
 * must match exactly, case included.
 */
object ParamKey {
    const val IS_DISCOUNT = "is_discount" //是否为打折阅读

    const val BANNER_ID = "banner_id" //广告id
    const val BOOKLIST_ID = "booklist_id" //书单id
    const val NOVEL_ID = "novel_Id" //小说id
    const val BOOK_SHORTAGE_ID = "book_shortage_id" //书荒存档id

    const val BOOKSHELF_STYLE = "showStyle" //书架样式

    const val NIGHT_OR_LIGHT = "night_or_light" //夜间或日间模式
    const val EVENT_TYPE = "event_type" //事件类型

    const val COMBO_ID = "combo_id" //套餐id
    const val READER_TURN_PAGE_STYLE = "page_style" //阅读器翻页样式
    const val AD_POSITION = "ad_position" //广告位置

    const val FONT_ID = "font_id" //字体id

    const val PAGE = "page" //页面
    const val EVENT = "event" //事件
    const val UID = "uid" //用户id
}
