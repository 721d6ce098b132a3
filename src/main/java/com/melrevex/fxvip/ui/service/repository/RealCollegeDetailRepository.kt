/*
 * Fetches college detail data through the shared apiService and returns BaseBean results for the
 * CollegeDetailRepository interface. School info, college info, score lines and admission plans
 * pass through unchanged. Option lists and filter years arrive as loose JSON and are rebuilt into
 * typed beans. A null API response stays null, because each mapping runs only inside let. Parsing
 * accepts arrays, objects with varying key names and nulls, and falls back to empty results rather
 * than throwing.
 */
package com.melrevex.fxvip.ui.service.repository

import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.vip.AdmissionPlanBean
import com.melrevex.fxvip.bean.vip.AdmissionPlanQuery
import com.melrevex.fxvip.bean.vip.CollegeFilterYears
import com.melrevex.fxvip.bean.vip.MajorScoreLineBean
import com.melrevex.fxvip.bean.vip.MajorScoreLineQuery
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SchoolScoreLineBean
import com.melrevex.fxvip.bean.vip.SchoolScoreLineQuery
import com.melrevex.fxvip.bean.vip.ServiceCollegeInfoBean
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Holds no state, so each call goes straight to apiService.
 */
class RealCollegeDetailRepository @Inject constructor() : CollegeDetailRepository {

    override suspend fun getSchoolInfo(collegeId: String): BaseBean<SchoolInfo>? = apiService.getSchoolDetail(collegeId)

    /**
     * The page passes the service step id and course id; the API looks the college up by them.
     */
    override suspend fun getCollegeInfo(stepId: String, courseId: String): BaseBean<ServiceCollegeInfoBean>? =
        apiService.getAdmissionCollegeInfo(stepId, courseId)

    /**
     * Keys are tried in list order, and the first one whose value is an array wins.
     */
    override suspend fun getProvinceOptions(): BaseBean<List<String>>? =
        apiService.getVolunteerProvinces()?.let { mapStringList(it, listOf("province", "provinces", "list")) }

    override suspend fun getBatchOptions(year: String, province: String): BaseBean<List<String>>? =
        apiService.getEnrollmentBatches(year, province)?.let { mapStringList(it, listOf("batches", "batch", "list")) }

    /**
     * The API takes province first, then the school id, which is the reverse of this method's
     * parameters.
     */
    override suspend fun getCollegeFilterYears(schoolId: Long, province: String): BaseBean<CollegeFilterYears>? =
        apiService.getGaokaoYears(province, schoolId)?.let { mapFilterYears(it) }

    /**
     * Subject lists may come under snake_case or camelCase keys, so both are listed.
     */
    override suspend fun getSubjectOptions(year: String, province: String): BaseBean<List<String>>? =
        apiService.getOptionalClassList(year, province)?.let {
            mapStringList(it, listOf("optional_class", "optionalClass", "subjects", "list"))
        }

    /**
     * The query object is turned into a request map, and the response bean is returned as is.
     */
    override suspend fun getSchoolScoreLines(query: SchoolScoreLineQuery): BaseBean<List<SchoolScoreLineBean>>? =
        apiService.getSchoolScoreLines(query.toQueryMap())

    override suspend fun getMajorScoreLines(query: MajorScoreLineQuery): BaseBean<List<MajorScoreLineBean>>? =
        apiService.getMajorScoreLines(query.toQueryMap())

    override suspend fun getAdmissionPlans(query: AdmissionPlanQuery): BaseBean<List<AdmissionPlanBean>>? =
        apiService.getAdmissionPlans(query.toQueryMap())

    /**
     * Copies code and msg so callers still see server errors, while data is replaced by the parsed
     * list.
     */
    private fun mapStringList(
        bean: BaseBean<JsonElement>,
        keys: List<String>
    ): BaseBean<List<String>> {
        return BaseBean<List<String>>().apply {
            code = bean.code
            msg = bean.msg
            data = parseStringList(bean.data, keys)
        }
    }

    private fun mapFilterYears(bean: BaseBean<JsonElement>): BaseBean<CollegeFilterYears> {
        return BaseBean<CollegeFilterYears>().apply {
            code = bean.code
            msg = bean.msg
            data = parseFilterYears(bean.data)
        }
    }

    private fun parseStringList(element: JsonElement?, keys: List<String>): List<String> {
        val result = when {
            element == null || element.isJsonNull -> emptyList()
            element.isJsonArray -> element.asJsonArray.toStringList()
            element.isJsonObject -> {
                val obj = element.asJsonObject
                // Preferred keys first, then the first array-valued entry of the object
                keys.firstNotNullOfOrNull { key ->
                    obj.findArray(key)?.toStringList()
                } ?: obj.entrySet().firstNotNullOfOrNull { (_, value) ->
                    value.takeIf { it.isJsonArray }?.asJsonArray?.toStringList()
                } ?: emptyList()
            }
            else -> emptyList()
        }
        // Trimming happens before distinct, so " A" and "A" collapse into one entry, and
        // first-seen order is kept.
        return result.map { it.trim() }.filter { it.isNotBlank() }.distinct()
    }

    /**
     * A bare array fills only years and leaves enrollmentYear unset. An object supplies both
     * fields.
     */
    private fun parseFilterYears(element: JsonElement?): CollegeFilterYears {
        if (element == null || element.isJsonNull) return CollegeFilterYears()

        if (element.isJsonArray) {
            return CollegeFilterYears(years = element.asJsonArray.toStringList())
        }

        // Any other primitive, such as a lone number or string, gives the default bean.
        if (!element.isJsonObject) return CollegeFilterYears()
        val obj = element.asJsonObject
        return CollegeFilterYears(
            enrollmentYear = obj.get("enrollment_year")
                ?.takeIf { it.isJsonPrimitive }
                ?.asString
                ?.trim()
                ?.takeIf { it.isNotBlank() },
            years = obj.findArray("years")?.toStringList().orEmpty()
        )
    }

    /**
     * Returns null both when the key is absent and when its value is not an array.
     */
    private fun JsonObject.findArray(key: String): JsonArray? {
        return get(key)?.takeIf { it.isJsonArray }?.asJsonArray
    }

    /**
     * Primitives become strings through asString, so numbers are kept. Objects are reduced to one
     * string, while nested arrays and objects without a known key are dropped.
     */
    private fun JsonArray.toStringList(): List<String> {
        return mapNotNull { element ->
            when {
                element.isJsonNull -> null
                element.isJsonPrimitive -> element.asString
                element.isJsonObject -> element.asJsonObject.firstStringValue()
                else -> null
            }
        }
    }

    /**
     * The first key in this list that holds a primitive wins, so {"value":"x","name":"y"} yields
     * "y". A JsonNull value is not a primitive and is skipped.
     */
    private fun JsonObject.firstStringValue(): String? {
        val keys = listOf(
            "province",
            "name",
            "label",
            "title",
            "value",
            "year",
            "batch",
            "optional_class",
            "optionalClass"
        )
        keys.forEach { key ->
            val value = get(key)
            if (value != null && value.isJsonPrimitive) {
                return value.asString
            }
        }
        return null
    }

}
