/*
 * Holds one playback progress record identified by a report key. fromUploadVideo builds the record
 * from an upload's video body, using PlaybackProgressReportKey for the key, and keeps it only if
 * isValid passes. toVideoBody turns the record back into a VideoBody, filling nullable fields with
 * 0 or empty defaults. Gson field names come from the SerializedName annotations, and the class
 * can travel as either Parcelable or Serializable.
 */
package com.melrevex.fxvip.player.progress

import android.os.Parcelable
import com.melrevex.fxvip.bean.UploadVideoBean
import com.melrevex.fxvip.bean.body.VideoBody
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaybackProgressSnapshotBean(
    @SerializedName("report_key") @JvmField var reportKey: String? = null,
    @SerializedName("user_id") @JvmField var userId: String? = null,
    @SerializedName("course_id") @JvmField var courseId: String? = null,
    @SerializedName("subject_id") @JvmField var subjectId: String? = null,
    @SerializedName("course_section_id") @JvmField var courseSectionId: String? = null,
    @SerializedName("mold") @JvmField var mold: Int? = null,
    @SerializedName("source_id") @JvmField var sourceId: String? = null,
    @SerializedName("classroom") @JvmField var classroom: String? = null,
    @SerializedName("time") @JvmField var time: Long? = null,
    @SerializedName("max_time") @JvmField var maxTime: Long? = null,
    @SerializedName("is_complete") @JvmField var isComplete: Boolean? = null
) : Parcelable, Serializable {

    /**
     * Blank strings fail just like null ones. Classroom, userId and isComplete are never checked,
     * so a snapshot with an empty classroom still counts as valid.
     */
    fun isValid(): Boolean =
        !reportKey.isNullOrBlank() &&
                !courseId.isNullOrBlank() &&
                !subjectId.isNullOrBlank() &&
                !courseSectionId.isNullOrBlank() &&
                mold != null &&
                !sourceId.isNullOrBlank() &&
                time != null &&
                maxTime != null

    /**
     * This is a shallow data class copy, but every field holds an immutable value, so assigning to
     * the duplicate's var fields leaves the original unchanged.
     */
    fun duplicate(): PlaybackProgressSnapshotBean = copy()

    /**
     * A null mold, time or maxTime becomes 0, and a null sourceId or classroom becomes an empty
     * string, so a body is produced even for a snapshot that isValid would reject.
     */
    fun toVideoBody(): VideoBody = VideoBody().apply {
        mold = this@PlaybackProgressSnapshotBean.mold ?: 0
        source_id = this@PlaybackProgressSnapshotBean.sourceId.orEmpty()
        classroom = this@PlaybackProgressSnapshotBean.classroom.orEmpty()
        time = this@PlaybackProgressSnapshotBean.time ?: 0L
        max_time = this@PlaybackProgressSnapshotBean.maxTime ?: 0L
    }

    companion object {
        @JvmStatic
        fun fromUploadVideo(
            userId: String?,
            upload: UploadVideoBean?
        ): PlaybackProgressSnapshotBean? {
            // A missing upload or a missing video body gives null rather than a partial snapshot.
            val current = upload ?: return null
            val videoBody = current.videoBody ?: return null
            // Argument order as every caller of the key builder passes it: user, mold, course,
            // subject, course section, source, classroom.
            val reportKey = PlaybackProgressReportKey.buildRecordKey(
                userId,
                videoBody.mold,
                current.courseId,
                current.subjectId,
                current.courseSectionId,
                videoBody.source_id,
                videoBody.classroom
            ) ?: return null

            // Classroom is stored as empty rather than null, matching what toVideoBody sends, and
            // isComplete always starts false here.
            val snapshot = PlaybackProgressSnapshotBean(
                reportKey = reportKey,
                userId = userId,
                courseId = current.courseId,
                subjectId = current.subjectId,
                courseSectionId = current.courseSectionId,
                mold = videoBody.mold,
                sourceId = videoBody.source_id,
                classroom = videoBody.classroom.orEmpty(),
                time = videoBody.time,
                maxTime = videoBody.max_time,
                isComplete = false
            )
            // A key alone is not enough: a missing course, subject, section, mold, source, time or
            // maxTime drops the snapshot. For example, a video body whose time is null yields
            // null.
            return snapshot.takeIf { it.isValid() }
        }
    }
}
