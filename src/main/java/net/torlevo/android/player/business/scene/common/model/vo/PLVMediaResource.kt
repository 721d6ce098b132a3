package net.torlevo.android.player.business.scene.common.model.vo

import android.net.Uri
import android.os.Parcelable

/**
 * <p>
 * 媒体资源基类，不允许外部直接实例化
 */
sealed class PLVMediaResource : Parcelable {

    /**
     * Returns 0 because no file descriptors are written; every subclass inherits this unless it
     * overrides it.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The class is sealed, so only subclasses declared in its package and module extend it; these
     * factories are the public entry points.
     */
    companion object {

        /**
         * 根据传入的普通播放地址构建媒体资源
         *
         * @param uri     播放的 uri，不能为 `null`，`{@link android.net.Uri}`
         * @param headers 播放uri的请求头
         * @return 返回播放普通 uri 的媒体资源
         */
        @JvmStatic
        @JvmOverloads
        fun uri(
            uri: Uri,
            headers: Map<String, String>? = null
        ): PLVUriMediaResource {
            return PLVUriMediaResource(uri, headers)
        }

        /**
         * 根据普通播放地址，或者保利威的M3U8播放地址来构造播放URL资源
         *
         * @param url     播放地址，不能为 `null`,  [String]
         * @param headers 播放 url 的请求头
         * @return 返回播放普通播放地址的媒体资源
         */
        @JvmStatic
        @JvmOverloads
        fun url(
            url: String,
            headers: Map<String, String>? = null
        ): PLVUrlMediaResource {
            return PLVUrlMediaResource(url, headers)
        }

        /**
         * 构建创建一个点播视频播放的相关资源信息构造对象，需要外部自己确保传入对象的合法和正确性，
         * 这里推荐使用dsl方式来构建对象，你可以在这个对象中找到字段相关的详细文档说明
         *
         * @param block 对象构建回调
         * @return 返回一个可用的媒体资源对象
         */
        fun vod(block: PLVVodMediaResource.Builder.() -> Unit): PLVVodMediaResource {
            // Without @JvmStatic, Java callers reach this through PLVMediaResource.Companion.
            return PLVVodMediaResource.build(block)
        }

        /**
         * 构建创建一个点播视频播放的相关资源信息构造对象，需要外部自己确保传入对象的合法和正确性，
         * 这里常规方式来构建对象，你可以在这个对象中找到字段相关的详细文档说明
         *
         * @param videoId               视频ID
         * @param authentication        视频点播相关的验证参数
         * @param viewerParam           视频播放时最终组成的参数集合
         * @param localVideoSearchPaths 本地播放时，本地视频文件的搜索路径
         * @return 返回一个可用的媒体资源对象
         */
        @JvmStatic
        @JvmOverloads
        fun vod(
            videoId: String,
            authentication: PLVVodAuthentication,
            viewerParam: PLVViewerParam,
            localVideoSearchPaths: List<String> = listOf()
        ): PLVVodMediaResource {
            // @JvmOverloads adds a three-argument overload that passes an empty search-path list.
            return PLVVodMediaResource(videoId, authentication, viewerParam, localVideoSearchPaths)
        }

    }

}
