package com.melrevex.fxvip.ui.mine.activity

// Intent 中传入常见问题的键
const val QUESTION_EXTRA = "question"
