package com.melrevex.fxvip.ui.main.fragment

/**
 * Argument keys; the writer and reader of each value must use the same name.
 */
const val stageIdKey = "stageId"
const val courseIdKey = "courseId"
const val stepIdKey = "stepId"
const val stageEnabledKey = "stageEnabled"
const val downloadFormKey = "downloadForm"
