/*
 * Picks one route from the list at random, using each route's probability as its weight; an empty
 * list yields null and a non-positive total falls back to a uniform pick.
 */
@file:JvmName("PLVMediaRouteKt")

package net.torlevo.android.player.business.scene.common.model.vo

import kotlin.random.Random

/**
 * 随机选择一个播放线路，按照传入线路的概率进行随机
 *
 * @return 返回一个可选择的线路选项
 */
fun List<PLVMediaRoute>.probabilityRandom(): PLVMediaRoute? {
    if (isEmpty()) {
        return null
    }

    // 以各线路概率之和作为随机上限
    val total = sumOf { it.probability }
    if (total <= 0.0) {
        return random()
    }
    var r = Random.nextDouble(0.0, total)

    var i = 0
    if (size > 0) {
        do {
            val next = i + 1

            // Example: probabilities 1 and 3 give total 4, and r = 2.5 drops to 1.5 and then -1.5,
            // so the second route is chosen.
            r -= get(i).probability
            if (r < 0) {
                return get(i)
            }
            i = next
        } while (next < size)
    }

    return last()
}
