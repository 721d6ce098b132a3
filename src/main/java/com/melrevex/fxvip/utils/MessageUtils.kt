/*
 * Builds display strings for validity periods by filling MessageFormat patterns. Each pattern uses
 * either literal Chinese text or the validity_message string resource, followed by the caller's
 * value. A null value becomes an empty string, so the result still carries its prefix, with
 * nothing after it.
 */
package com.melrevex.fxvip.utils

import android.content.Context
import com.melrevex.fxvip.R
import java.text.MessageFormat

class MessageUtils {
    companion object {

        /**
         * 有效至xxxxxxxx
         */
        @JvmStatic
        fun validUntil(date: String?): String {
           // The date is appended unchanged, right after the prefix with no separator.
           return MessageFormat.format("{0}{1}", "有效至",date ?: "" )
        }

        /**
         * 有效至xxxx.xx.xx
         */
        @JvmStatic
        fun validUntilDotted(date: String?): String {
            // Every hyphen becomes a dot, so "a-b-c" turns into "a.b.c". Other characters are left
            // as they are.
            return MessageFormat.format("{0}{1}", "有效至",date?.replace("-", ".") ?: "" )
        }

        /**
         * 自购买日XXX天有效
         */
        @JvmStatic
        fun purchaseValidDays(context: Context, days: String?): String {
            return MessageFormat.format("自购买日{0}天有效",days ?: "" )
        }

        /**
         * 有效期至 xxxx
         */
        @JvmStatic
        fun validityRange(context: Context, range: String?): String {
            // The resource text is read through the given Context, so each call needs a Context
            // whose resources define validity_message.
            return MessageFormat.format("{0}至 {1}", context.getString(R.string.validity_message), range ?: "")
        }

        /**
         * 有效期：xxxx
         */
        @JvmStatic
        fun validityLabel(context: Context, content: String?): String {
            return MessageFormat.format("{0}：{1}", context.getString(R.string.validity_message), content ?: "")
        }

        /**
         * 有效期至：xxxx
         */
        @JvmStatic
        fun validityEndLabel(context: Context, content: String?): String {
            return MessageFormat.format("{0}至：{1}", context.getString(R.string.validity_message), content ?: "")
        }

        /**
         * 有效期： 购买之日起XXX天有效
         */
        @JvmStatic
        fun purchaseStartValidity(context: Context, days: String?): String {
            return MessageFormat.format("{0}： 购买之日起{1}天有效", context.getString(R.string.validity_message), days ?: "")
        }
    }
}
