package com.melrevex.fxvip.api

/**
 * Function forms of the services of ApiProperty.kt, for the callers that fetch them by call.
 */
fun getApiService(): ApiServiceKT = apiService

fun getOpenService(): OpenServiceKT = openService

fun getAuthService(): AuthServiceKT = authService

fun getTourService(): TourServiceKT = tourService
