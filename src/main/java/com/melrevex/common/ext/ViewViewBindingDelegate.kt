package com.melrevex.common.ext

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 使用示例：
 * ```
 * class MyComponent @JvmOverloads constructor(
 *     context: Context,
 *     attrs: AttributeSet? = null,
 *     defStyleAttr: Int = 0
 * ) : ConstraintLayout(context, attrs, defStyleAttr) {
 *    private val binding by viewBindingDelegate<MyComponentBinding>()
 *
 *    private fun test() {
 *        binding.apply {
 *            // 使用binding访问布局中的视图
 *            MyComponentBinding
 *        }
 *    }
 * }
 * ```
 *
 * 详细说明如下：
 * 创建ViewGroup的ViewBinding委托实例
 *
 * @param B 继承自[ViewBinding]的类型
 * @return 配置好的[ViewBindingDelegate]实例
 *
 * 功能说明：
 * 1.  type参数推断：通过reified型变量自动获取泛型参数[B]的Class对象
 *    - 允许在类型擦除后仍能访问ViewBinding的具体类信息
 * 2.  委托实例化：返回配置了ViewBinding类的代理实例
 *    - 代理会在首次属性访问时通过反射调用inflate方法初始化ViewBinding
 * 3.  自动添加机制：
 *    - 生成的ViewBinding会自动添加到父ViewGroup中(attachToParent=true)
 *    - 无需手动调用addView()方法
 *
 * 设计优势：
 * - 类型安全：编译时类型检查避免类型转换异常
 * - 代码简洁：消除样板代码，保持属性声明的简洁性
 *
 * 注意：
 * 1. 需要配合自定义ViewGroup的初始化流程使用
 * 2. 内部inflate操作会直接修改父ViewGroup的视图树
 * 3. 不适用于多次添加场景(会重复创建视图)
 *
 * 依赖：
 * - [ViewBindingDelegate] 具体委托实现类
 * - [ViewGroup] 扩展目标类型
 *
 * @see ViewBindingDelegate 委托实现细节
 *
 * @sample
 * class MyViewGroup(context: Context) : LinearLayout(context) {
 *     private val binding by viewBindingDelegate<MyViewGroupBinding>()
 *
 *     init {
 *         // 直接访问binding属性即可触发inflate
 *         binding.root.setOnClickListener { ... }
 *     }
 * }
 */
inline fun <reified B : ViewBinding> ViewGroup.viewBindingDelegate(): ViewBindingDelegate<B> =
    ViewBindingDelegate(B::class.java)
