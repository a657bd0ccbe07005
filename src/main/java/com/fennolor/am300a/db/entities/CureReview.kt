/*
 * Room entity for one treatment review row, linked to a Patient through patientUUID. Deleting a
 * patient or changing its UUID cascades to these rows, and patientUUID is indexed for lookups.
 * Fields marked @Ignore are not table columns.
 */
package com.fennolor.am300a.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.CASCADE
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 *  治疗复查(Cure Review)
 */
@Entity(
    tableName = "CureReview",
    foreignKeys = [
        ForeignKey(
            entity = Patient::class,
            parentColumns = ["PatientUUID"],
            childColumns = ["patientUUID"],
            onUpdate = CASCADE,
            onDelete = CASCADE
        )
    ], indices = [Index(
        "patientUUID",
        name = "re_puuid_idx"
    )]
)
class CureReview(
    @PrimaryKey
    var cureReviewUUID: String,
    var patientUUID: String,
    //设备信息
    var devInfo: String,
    //设备的SN
    var devSn: String,
    // 治疗图片UUId集合字符串
    var courseImageUUIDList: List<String>,
    //治疗时间
    var courseTotalLength: Int,
    // 创建时间
    var createDate: String,
    // 更新时间
    var updateTime: String?,
    // 治疗结束的时间
    var finishedTime: String?,
    // 治疗分类
    var courseType: String?,
    // 治疗名称
    var courseName: String?,
    // A路治疗刺激量
    var stimulus_A: Int?,
    // B路治疗刺激量
    var stimulus_B: Int?,
    @Ignore
    var courseImgList: List<CourseImage>? = null,
    @Ignore
    var uploadStatus: Int
) :
    Serializable {
    /**
     * No-argument constructor that fills every field with an empty string, an empty list, zero or
     * null.
     */
    constructor() : this(
        "", "", "", "", listOf(),
        0, "", "", "","", "", 0, 0, null, 0
    )

    /**
     * Returns finishedTime unless it is null or empty, otherwise updateTime; for example,
     * finishedTime "" with updateTime "x" gives "x".
     */
    fun getFinishedTimeSafety(): String? {
        return if (finishedTime.isNullOrEmpty()) {
            updateTime
        } else {
            finishedTime
        }
    }

    @Ignore
    var recordId: String = "" // 设备存储的数据id

    @Ignore
    var totalSize: Int = 0 // 总的大小 B

}
