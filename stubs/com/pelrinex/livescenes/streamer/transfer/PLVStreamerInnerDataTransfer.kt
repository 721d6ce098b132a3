// Stand-in for the live SDK's streamer data holder: the highest push bit rate a channel allows.
package com.pelrinex.livescenes.streamer.transfer

class PLVStreamerInnerDataTransfer private constructor() {
    var supportedMaxBitrate: Int? = null
        private set

    fun setSupportedMaxBitrate(bitrate: Int?) {
        supportedMaxBitrate = bitrate
    }

    companion object {
        private val instance = PLVStreamerInnerDataTransfer()

        @JvmStatic
        fun getInstance(): PLVStreamerInnerDataTransfer = instance
    }
}
