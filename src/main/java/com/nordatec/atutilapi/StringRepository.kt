package com.nordatec.atutilapi

import java.text.SimpleDateFormat
import java.util.Locale

class StringRepository {

    /** "2023-05-01T14:30:00" (the servers' format) -> "01.05.2023 14:30"; other text is returned as it is. */
    fun dateString(date: String): String {
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(date)
            SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(parsed!!)
        } catch (e: Exception) {
            date
        }
    }

    /** "41.06,28.90" -> ["41.06", "28.90"], each part trimmed. */
    fun splitComma(string: String): List<String> {
        return string.split(",").map { it.trim() }
    }
}
