// Stand-in for the live SDK's online viewer list bean.
package com.pelrinex.livescenes.model

data class PLVLiveViewerListVO(val count: Int = 0, val list: List<Map<String, Any?>> = emptyList())
