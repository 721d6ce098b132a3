package com.melrevex.fxvip.ui.service.compose.tabs.strength

// Items share no content type; the lookup only checks that the index exists.
internal fun <T> indexedContentType(items: List<T>): (Int) -> Any? = { index ->
    items[index]
    null
}
