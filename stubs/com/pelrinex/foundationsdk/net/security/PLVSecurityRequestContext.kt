// Stand-in for the SDK foundation's security request context: what one request's signing and
// response decryption work on (its annotations, handlers, parameters and extra headers).
package com.pelrinex.foundationsdk.net.security

class PLVSecurityRequestContext(
    var requestSignature: RequestSignature? = null,
    var requestSignatureHandler: RequestSignatureHandler? = null,
    var requestMethodHandler: RequestMethodHandler? = null,
    var responseEncryption: ResponseEncryption? = null,
) {
    val urlRequestParamMap: MutableMap<String, String> = linkedMapOf()
    val formRequestParamMap: MutableMap<String, String> = linkedMapOf()
    val securityExtraHeaderMap: MutableMap<String, String> = linkedMapOf()
    val signExcludeParamKeySet: MutableSet<String> = linkedSetOf()
}
