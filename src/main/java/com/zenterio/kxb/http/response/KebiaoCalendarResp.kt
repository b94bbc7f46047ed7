/*
 * Holds a calendar reply: a total count plus an optional mutable list of lesson entries whose
 * fields default to zero or empty strings.
 */
package com.zenterio.kxb.http.response

data class KebiaoCalendarResp(
    val total: Int = 0,
    val item: MutableList<Item>? = null
) {

    data class Item(
        val workid: Int = 0,
        val sectionid: Int = 0,
        val sectionname: String = "",
        val lessontime: String = "",
        val timezonestart: String = "",
        val timezoneend: String = "",
        val lessonname: String = "",
        val SchoolName: String = "",
        val roomname: String = ""
    ) {
    }
}
