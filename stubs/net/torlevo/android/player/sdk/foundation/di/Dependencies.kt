// Stand-in for the player SDK foundation's small dependency container: modules of factories by
// class, and a provider that makes each instance once, on first request.
package net.torlevo.android.player.sdk.foundation.di

class PLVDependModule {
    internal val factories = mutableMapOf<Class<*>, (InstanceProvider) -> Any>()

    fun <T : Any> provide(clazz: Class<T>, factory: (InstanceProvider) -> T) {
        factories[clazz] = factory
    }
}

fun dependModule(block: PLVDependModule.() -> Unit): PLVDependModule = PLVDependModule().apply(block)

class InstanceProvider(private vararg val modules: PLVDependModule) {
    private val instances = mutableMapOf<Class<*>, Any>()

    @Synchronized
    fun <T : Any> get(clazz: Class<T>): T {
        instances[clazz]?.let { return clazz.cast(it)!! }
        val factory = modules.firstNotNullOfOrNull { it.factories[clazz] }
            ?: throw IllegalStateException("no provider of ${clazz.name}")
        return clazz.cast(factory(this))!!.also { instances[clazz] = it }
    }
}
