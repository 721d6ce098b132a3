package com.melrevex.fxvip.utils.extensions

import com.melrevex.fxvip.bean.MineInfoBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.home.UserNCEEProgressUIBean

/**
 * realName stays null without mineInfo, and two subjects "A" and "B" give "A/B".
 */
fun toProgressUIBean(bean: UserNCEEInfoBean, mineInfo: MineInfoBean?): UserNCEEProgressUIBean {
    return UserNCEEProgressUIBean(
        realName = mineInfo?.studentName,
        year = bean.year,
        province = bean.province,
        subject = bean.getAllSubjects().joinToString("/")
    )
}
