/*
 * Closed set of actions that steps of the tour service flow can trigger. Each one is a stateless
 * singleton, so handlers can compare by identity. A when over TourProcessAction can be exhaustive
 * without an else branch.
 */
package com.melrevex.fxvip.ui.service.helper

/**
 * Also a ServiceAction, so these objects can go anywhere a ServiceAction is accepted.
 */
sealed class TourProcessAction : ServiceAction

// 研学服务流程中每个步骤可触发的动作（单例）
object ActionAddTeacherWechatIntroductionForTour : TourProcessAction()
object ActionCheckContract : TourProcessAction()
object ActionCheckEvaluation : TourProcessAction()
object ActionCheckGainExperience : TourProcessAction()
object ActionCheckPersonalInfo : TourProcessAction()
object ActionCheckQuestionnaire : TourProcessAction()
object ActionCheckSummarize : TourProcessAction()
object ActionCheckTripInfo : TourProcessAction()
object ActionClickFinishedNoDataForTour : TourProcessAction()
object ActionClickLockedForTour : TourProcessAction()
object ActionClickWaitingContractForTour : TourProcessAction()
object ActionDownloadTripBook : TourProcessAction()
object ActionInputContract : TourProcessAction()
object ActionInputGainExperience : TourProcessAction()
object ActionInputPersonalInfo : TourProcessAction()
object ActionInputQuestionnaire : TourProcessAction()
object ActionInputTripInfo : TourProcessAction()
object ActionJumpToCouponList : TourProcessAction()
object ActionStepServiceSatisfactionForTour : TourProcessAction()
object ActionTeacherWechatDownloadForTour : TourProcessAction()
