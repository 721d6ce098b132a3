package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodAuxiliaryBindingBridge
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region VodAuxiliaryBindingBridgeFactory

val VodAuxiliaryBindingBridgeFactory: (InstanceProvider) -> VodAuxiliaryBindingBridge = { _ ->
    VodAuxiliaryBindingBridge()
}

// endregion VodAuxiliaryBindingBridgeFactory
