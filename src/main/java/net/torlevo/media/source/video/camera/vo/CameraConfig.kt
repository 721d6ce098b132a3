/*
 * Holds the settings used to open a camera: context, requested preview size, facing, an optional
 * render view, and whether to open on request. The Builder starts from 1280x720, front-facing, no
 * view, not opening. Each setter returns the builder for chaining. build() needs setContext to
 * have been called first.
 */
package net.torlevo.media.source.video.camera.vo

import android.content.Context
import android.view.View

/**
 * 摄像头配置
 */
data class CameraConfig(
    val context: Context,
    val width: Int,
    val height: Int,
    val facing: CameraFacing,
    val renderView: View?,
    val requestOpen: Boolean,
) {
    companion object {
        /**
         * Private so callers read the default only through defaultFacing().
         */
        private val DEFAULT_FACING = CameraFacing.FRONT
        
        const val DEFAULT_WIDTH = 1280
        const val DEFAULT_HEIGHT = 720
        
        fun defaultFacing() = DEFAULT_FACING
    }
    
    class Builder {
        
        /**
         * setContext stores the application context rather than the one passed in, so the builder
         * holds no Activity-scoped context.
         */
        private var context: Context? = null
        
        private var renderView: View? = null
        
        private var requestOpen = false
        
        /**
         * Used unless setSize is called; setSize accepts any values without checking them.
         */
        private var width: Int = DEFAULT_WIDTH
        private var height: Int = DEFAULT_HEIGHT
        
        private var facing: CameraFacing = defaultFacing()
        
        /**
         * 设置函数调用时的上下文环境
         *
         * @param context 上下文
         * @return 更新后的配置对象
         */
        fun setContext(context: Context) = apply { this.context = context.applicationContext }
        
        /**
         * 设置预览画面大小
         *
         * @param width 画面宽度
         * @param height 画面高度
         * @return 更新后的配置对象
         */
        fun setSize(
            width: Int,
            height: Int,
        ) = apply {
            this.width = width
            this.height = height
        }
        
        /**
         * 设置摄像头朝向
         *
         * @param facing 摄像头朝向
         * @return 设置后的配置对象
         */
        fun setFacing(facing: CameraFacing) = apply { this.facing = facing }
        
        /**
         * 设置渲染视图
         *
         * @param renderView 绑定的渲染视图
         * @return 设置后的配置对象
         */
        fun setRenderView(renderView: View?) = apply { this.renderView = renderView }
        
        /**
         * 设置是否自动开启摄像头
         *
         * @param open 是否打开
         * @return 设置后的配置对象
         */
        fun setRequestOpen(open: Boolean) = apply { requestOpen = open }
        
        /**
         * requireNotNull throws IllegalArgumentException when setContext was never called; no
         * other field is checked.
         */
        fun build(): CameraConfig {
            return CameraConfig(
                context = requireNotNull(context),
                width = width,
                height = height,
                facing = facing,
                renderView = renderView,
                requestOpen = requestOpen
            )
        }
    }
}
