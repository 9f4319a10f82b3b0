package com.ym.modulecommon.net

object NetConfig {
    /** Server root (ends with "/"); the system property answer.base.url overrides the default. */
    val BASE_FEED_URL: String
        get() = System.getProperty("answer.base.url") ?: "http://127.0.0.1:8631/"
}
