/*
 * Maps server module keys to enum constants, falling back to UNKNOWN.
 */
package com.melrevex.fxvip.ui.order.template

/**
 * 模板模块类型，与服务端约定的 key 对齐。
 */
enum class TemplateModuleType(val value: String) {
    ADDRESS("address"),
    PRODUCT_INFO("product_info"),
    REAL_NAME("real_name"),
    GAOKAO_INFO("gaokao_info"),
    SUBJECT_INFO("subject_info"),
    STUDENT_INFO_GROUP("student_info_group"),
    STUDENT_CONNECTION("student_connection"),
    PRODUCT_AMOUNT("product_amount"),
    UPGRADE_INFO("upgrade_info"),
    USER_RIGHTS("user_rights"),
    PAY_TYPE("pay_type"),
    VIRTUAL_TIP("virtual_tip"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(raw: String?): TemplateModuleType {
            // Null, empty or whitespace keys map to UNKNOWN without scanning.
            if (raw.isNullOrBlank()) return UNKNOWN
            // Matching is exact and case-sensitive, so "Address" yields UNKNOWN, and the key
            // "unknown" also resolves to UNKNOWN.
            return entries.firstOrNull { it.value == raw } ?: UNKNOWN
        }
    }
}
