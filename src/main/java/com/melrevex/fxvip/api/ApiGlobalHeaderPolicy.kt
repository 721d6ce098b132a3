/*
 * Lets every global header through except "token" when the request already has a token header,
 * comparing names case-insensitively.
 */
package com.melrevex.fxvip.api

object ApiGlobalHeaderPolicy {

    fun shouldApplyHeader(headerName: String, explicitHeaderNames: Set<String>): Boolean {
        return !(headerName.equals("token", ignoreCase = true) &&
            explicitHeaderNames.any { explicitHeaderName ->
                explicitHeaderName.equals("token", ignoreCase = true)
            })
    }
}
