package com.taldetia.chatai.enum_

/**
 * 文案模板
 */
enum class TemplateType
