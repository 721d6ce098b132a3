// Stand-ins for the player SDK's auxiliary (teaser/ad) player interfaces.
package net.torlevo.android.player.business.scene.auxiliary.player

interface IPLVAuxiliaryMediaPlayer
