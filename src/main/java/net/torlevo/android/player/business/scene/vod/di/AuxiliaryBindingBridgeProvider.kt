package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.auxiliary.viewmodel.api.IPLVAuxiliaryBindingBridge
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodAuxiliaryBindingBridge
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region AuxiliaryBindingBridgeProvider

val AuxiliaryBindingBridgeProvider: (InstanceProvider) -> IPLVAuxiliaryBindingBridge = { provider ->
    provider.get(VodAuxiliaryBindingBridge::class.java)
}

// endregion AuxiliaryBindingBridgeProvider
