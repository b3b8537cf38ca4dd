/*
 * Defines string codes for chat sessions and writing templates, plus four fixed lists of
 * TemplateBean entries. Each entry pairs a TEMP_TYPE code with a mipmap icon, a Chinese title and
 * its TemplateParamBean parameters. Each list is built once, when the object is first accessed,
 * and exposed as a read-only List even though it is backed by an ArrayList. Every TEMP_TYPE code
 * appears in exactly one entry across the four lists.
 */
package com.taldetia.chatai.constants

import com.taldetia.chatai.R
import com.taldetia.chatai.bean.TemplateBean
import com.taldetia.chatai.bean.TemplateParamBean

object TemplateConstants {

    const val TEST_USER_ID = ""

    // 正常会话
    const val CHAT_TYPE_CHAT = "1"

    // 客服会话
    const val CHAT_TYPE_KE_FU = "1999"

    /**
     * Template codes are strings, not ints, and each is distinct from every other code here,
     * including the two chat type codes.
     */
    const val TEMP_TYPE_WENAN = "2"
    const val TEMP_TYPE_WENZHANG = "3"
    const val TEMP_TYPE_DAGANG = "4"

    const val TEMP_TYPE_ZONGJIE = "5"

    /**
     * Codes are not contiguous in declaration order: this one is "24", and "6" goes to
     * TEMP_TYPE_DUANSHIPIN at the end, so never derive a code from its position.
     */
    const val TEMP_TYPE_WENSHENGTUTISHICI = "24"

    const val TEMP_TYPE_DAYIJIEHUO = "7"
    const val TEMP_TYPE_YUFAJIESHI = "8"

    const val TEMP_TYPE_EMOJI = "9"

    const val TEMP_TYPE_ZHINENGFENYI = "10"

    const val TEMP_TYPE_BAOGAO = "11"

    const val TEMP_TYPE_XIUGAI = "12"

    const val TEMP_TYPE_YOUHUARUNSE = "13"

    const val TEMP_TYPE_FAYANGAO = "14"

    const val TEMP_TYPE_GEXINGQINMING = "15"

    const val TEMP_TYPE_GUANGGAOBIAOYU = "16"

    const val TEMP_TYPE_GEQU = "17"
    const val TEMP_TYPE_SHICI = "18"

    const val TEMP_TYPE_ZHINENGQIMING = "19"
    const val TEMP_TYPE_XIEJIANTAO = "20"

    const val TEMP_TYPE_XIEQINGSHU = "21"
    const val TEMP_TYPE_SHEJIAODONGTAI = "22"

    const val TEMP_TYPE_BIANCHENGQUANNENG = "23"

    const val TEMP_TYPE_DUANSHIPIN = "6"


    /**
     * Nine entries. In every TemplateParamBean the first argument is an identifier such as "scene"
     * or "len" and the second is a Chinese label. The third is either a single value or choices
     * joined by "|". The fourth equals that single value or is empty, and it is always empty when
     * the third holds choices. For example, scene here passes "微博动态" twice.
     */
    val topDataList: List<TemplateBean> = arrayListOf(
        TemplateBean(
            TEMP_TYPE_WENAN,
            R.mipmap.ic_template_top_1,
            "文案创作",
            arrayListOf(
                TemplateParamBean("scene" , "场景", "微博动态", "微博动态"),
                TemplateParamBean("language", "语言", "中文", "中文")

            )
        ),
        TemplateBean(
            TEMP_TYPE_WENZHANG, R.mipmap.ic_template_top_2, "文章创作", arrayListOf(
                TemplateParamBean("scene" , "场景", "", ""),
                TemplateParamBean("len" , "长度", "较短|中等|较长", "")
            )
        ),
        TemplateBean(TEMP_TYPE_DAGANG, R.mipmap.ic_template_top_3, "生成大纲", arrayListOf()),
        TemplateBean(TEMP_TYPE_ZONGJIE, R.mipmap.ic_template_top_4, "总结摘要", arrayListOf()),
        TemplateBean(TEMP_TYPE_WENSHENGTUTISHICI, R.mipmap.ic_template_top_5, "文生图提示词", arrayListOf()),
        TemplateBean(TEMP_TYPE_DAYIJIEHUO, R.mipmap.ic_template_top_6, "答疑解惑", arrayListOf()),
        TemplateBean(TEMP_TYPE_YUFAJIESHI, R.mipmap.ic_template_top_7, "语法解释", arrayListOf()),
        TemplateBean(TEMP_TYPE_EMOJI, R.mipmap.ic_template_top_8, "Emoji", arrayListOf()),
        TemplateBean(TEMP_TYPE_ZHINENGFENYI, R.mipmap.ic_template_top_9, "智能翻译", arrayListOf(
            TemplateParamBean("language" , "语言", "中文", "中文"),
        )),
    )

    /**
     * Six entries. TEMP_TYPE_BAOGAO reuses the scene and len params of TEMP_TYPE_WENZHANG, with
     * len offering the three "|"-separated choices.
     */
    val fontDataList: List<TemplateBean> = arrayListOf(
        TemplateBean(TEMP_TYPE_BAOGAO, R.mipmap.ic_font_1, "报告", arrayListOf(
            TemplateParamBean("scene" , "场景", "", ""),
            TemplateParamBean("len" , "长度", "较短|中等|较长", "")
        )),
        TemplateBean(TEMP_TYPE_XIUGAI, R.mipmap.ic_font_2, "修改", arrayListOf()),
        TemplateBean(TEMP_TYPE_YOUHUARUNSE, R.mipmap.ic_font_3, "优化润色", arrayListOf()),
        TemplateBean(TEMP_TYPE_FAYANGAO, R.mipmap.ic_font_4, "发言稿", arrayListOf(
            TemplateParamBean("scene" , "场景", "", ""),
        )),
        TemplateBean(TEMP_TYPE_GEXINGQINMING, R.mipmap.ic_font_5, "个性签名", arrayListOf()),
        TemplateBean(TEMP_TYPE_GUANGGAOBIAOYU, R.mipmap.ic_font_6, "广告标语", arrayListOf())
    )


    /**
     * Two entries whose params share identifiers in the same order. Only the first fills its
     * single-value params; the second leaves them empty.
     */
    val musicDataList: List<TemplateBean> = arrayListOf(
        TemplateBean(TEMP_TYPE_GEQU, R.mipmap.ic_music_1, "歌曲", arrayListOf(
            TemplateParamBean("style" , "风格", "悲伤", "悲伤"),
            TemplateParamBean("len" , "长度", "较短|中等|较长", ""),
            TemplateParamBean("refer " , "参考歌手", "陈奕迅", "陈奕迅"),
        )),
        TemplateBean(TEMP_TYPE_SHICI, R.mipmap.ic_music_2, "诗词", arrayListOf(
            TemplateParamBean("style" , "风格", "", ""),
            TemplateParamBean("len" , "长度", "较短|中等|较长", ""),
            TemplateParamBean("refer " , "参考诗人", "", ""),
        )),

    )

    /**
     * Six entries. TEMP_TYPE_ZHINENGQIMING has three params: an empty free-text one, then choice
     * lists of two and five options. TEMP_TYPE_DUANSHIPIN ("6") comes last.
     */
    val otherDataList: List<TemplateBean> = arrayListOf(
        TemplateBean(TEMP_TYPE_ZHINENGQIMING, R.mipmap.ic_other_1, "智能起名", arrayListOf(
            TemplateParamBean("familyName" , "姓氏", "", ""),
            TemplateParamBean("len" , "性别", "男|女", ""),
            TemplateParamBean("wx " , "五行", "金|木|水|火|土", ""),
        )),
        TemplateBean(TEMP_TYPE_XIEJIANTAO, R.mipmap.ic_other_2, "写检讨", arrayListOf(
            TemplateParamBean("scene" , "场景", "", ""),
            TemplateParamBean("len" , "长度", "较短|中等|较长", ""),
        )),
        TemplateBean(TEMP_TYPE_XIEQINGSHU, R.mipmap.ic_other_3, "写情书", arrayListOf(
            TemplateParamBean("style" , "风格", "", ""),
            TemplateParamBean("len" , "长度", "较短|中等|较长", ""),
        )),
        TemplateBean(TEMP_TYPE_SHEJIAODONGTAI, R.mipmap.ic_other_5, "社交动态", arrayListOf(
            TemplateParamBean("style" , "风格", "", ""),
            TemplateParamBean("len" , "长度", "较短|中等|较长", ""),
        )),
        TemplateBean(TEMP_TYPE_BIANCHENGQUANNENG, R.mipmap.ic_other_4, "编程全能", arrayListOf(
            TemplateParamBean("language" , "语言", "Java", "Java"),
            TemplateParamBean("len" , "长度", "较短|中等|较长", ""),
        )),
        TemplateBean(TEMP_TYPE_DUANSHIPIN, R.mipmap.ic_font_2, "短视频", arrayListOf()),
    )
}
