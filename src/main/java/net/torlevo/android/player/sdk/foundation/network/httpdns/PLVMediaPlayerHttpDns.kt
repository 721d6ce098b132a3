/*
 * Resolves hostnames for OkHttp through PLVHttpDnsManager while enable is true, and falls back to
 * the system resolver otherwise. enable starts as false. The first use of the object runs the init
 * block. That block launches a coroutine that sets up the manager with an account id and a key.
 * The key is Base64-decoded, AES-decrypted, then Base64-decoded again. The encrypted key comes
 * from the persisted value set through setHttpDnsKey, or from a built-in default when none is
 * stored.
 */
package net.torlevo.android.player.sdk.foundation.network.httpdns

import java.net.InetAddress
import java.net.URL
import java.nio.charset.Charset

import kotlinx.coroutines.launch

import net.torlevo.android.player.sdk.foundation.data.PLVAutoSaveKV
import net.torlevo.android.player.sdk.foundation.data.decodeFromBase64
import net.torlevo.android.player.sdk.foundation.data.decryptAES
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.PLVHttpDnsManager
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.AliDnsServiceSetupParam
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.api.PLVDnsServiceType
import net.torlevo.android.player.sdk.foundation.network.httpdns.inter.coroutine.dnsServiceCoroutine

import okhttp3.Dns

object PLVMediaPlayerHttpDns : okhttp3.Dns {

    /**
     * Reads and writes go through PLVAutoSaveKV under the given store and key names. When this
     * reads null, decodeHttpDnsKey uses the built-in value instead.
     */
    private var serverHttpDnsKey: String? by PLVAutoSaveKV("plv_auto_save_kv", "plv_media_player_http_dns_key", String::class.java)

    var enable: Boolean = false

    init {
        // launch returns at once, so setup may still be pending when the first lookup arrives.
        dnsServiceCoroutine.launch {
            PLVHttpDnsManager.setup(
                PLVDnsServiceType.HTTP_DNS_ALI,
                AliDnsServiceSetupParam(
                    accountId = decodeFromBase64("MTIzMDE4"),
                    secretKey = decodeHttpDnsKey()
                )
            )
        }
    }

    private fun decodeHttpDnsKey(): String? {
        val encryptedKey = serverHttpDnsKey
            ?: decodeFromBase64("NDBjZjRmYWMyZjRkMTY3YThkOTU2OGZmZTFjYmVmOTBiMzBjYjVjZmE4YzE3N2ZmYzcwMzBmNjIyYTgzZjBiOWFiMDAyNTYwZWU2OTYzMGVlZWY4Y2E5MjMyMTUzNzdi")
        val seed = decodeFromBase64("cG9seXZsaXZlNzY1NDMyMQ==")
        val iv = decodeFromBase64("MTExMTAwMDAxMTExMDAxMQ==")
        val rawKey = decryptAES(encryptedKey, seed, iv)
        // A failed decryption passes a null secretKey to setup.
        if (rawKey == null) {
            return null
        }
        // The decrypted text is itself Base64, so it is decoded again and read as UTF-8.
        return String(decodeFromBase64(rawKey), Charset.forName("UTF-8"))
    }

    /**
     * 根据域名获取ip地址
     * @param hostname String
     * @return String?
     */
    fun getIp(hostname: String): String? {
        if (!enable) {
            return null
        }
        var host = hostname
        if (hostname.startsWith("http")) {
            host = runCatching { URL(hostname).host }.getOrElse { hostname }
        }
        return PLVHttpDnsManager.getIpSync(host)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        if (!enable) {
            return Dns.SYSTEM.lookup(hostname)
        }
        val ip = getIp(hostname) ?: return Dns.SYSTEM.lookup(hostname)
        // getByName on an IP literal only parses it. The result is a single-address list.
        return listOf(InetAddress.getByName(ip))
    }

    fun setHttpDnsKey(key: String) {
        // This only stores the key. The setup that init already launched is not repeated.
        serverHttpDnsKey = key
    }
}
