// Stand-in for the player SDK's bridge that binds an auxiliary player to the main one.
package net.torlevo.android.player.business.scene.auxiliary.viewmodel.api

interface IPLVAuxiliaryBindingBridge
