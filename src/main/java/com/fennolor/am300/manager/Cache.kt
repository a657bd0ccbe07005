/*
 * Gives the app one place to read and write its locally stored data: course groups, daily checks
 * and their totals, treatment and assessment records, treatment details, prescriptions, last
 * results, recommendation states and treatment evaluations. Each method calls
 * AppDatabase.getInstance() on every call, picks the matching DAO and forwards its arguments
 * unchanged. The class holds no fields, so separate Cache() instances behave alike. Several list
 * reads turn a null DAO result into a new empty mutable list, so callers can check size or isEmpty
 * without a null check.
 */
package com.fennolor.am300.manager

import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.db.DailyCheckTotal
import com.fennolor.am300.data.db.LastResult
import com.fennolor.am300.data.db.Prescription
import com.fennolor.am300.data.db.RecommendState
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatEvaluation
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.source.local.AppDatabase

/**
 * Has no state. CourseHelper creates one with Cache() where it needs it and calls it from the IO
 * dispatcher.
 */
class Cache {
    fun insertCourseGroupList(list: List<CourseGroup>) {
        AppDatabase.getInstance().courseGroupDao().insert(list)
    }

    /**
     * A call with only userId, code and type resolves to this non-vararg overload. The vararg
     * overload below is reached only when at least one status is passed or an array is spread in.
     */
    fun getCourseGroupList(userId: String, code: String, type: Int): List<CourseGroup> {
        return AppDatabase.getInstance().courseGroupDao().queryAll(userId, code, type)
    }

    fun getCourseGroupList(
        userId: String,
        code: String,
        type: Int,
        vararg status: Int
    ): List<CourseGroup> {
        // The spread operator hands the status values to the DAO as a vararg. For example, passing
        // 1 and 2 forwards both values.
        return AppDatabase.getInstance().courseGroupDao()
            .queryAll(userId, code, type, *status)
    }

    /**
     * Deletes only the rows that match the given status. clearAllCourseGroup below passes no
     * status to the DAO.
     */
    fun clearCourseGroup(userId: String, code: String, type: Int, status: Int) {
        AppDatabase.getInstance().courseGroupDao().deleteAll(userId, code, type, status)
    }

    fun clearAllCourseGroup(userId: String, code: String, type: Int) {
        AppDatabase.getInstance().courseGroupDao().deleteAll(userId, code, type)
    }

    fun updateCourseGroup(courseGroup: CourseGroup) {
        AppDatabase.getInstance().courseGroupDao().update(courseGroup)
    }

    /**
     * Takes only an order id, not a whole CourseGroup.
     */
    fun updateCourseGroupComplete(orderId: String) {
        AppDatabase.getInstance().courseGroupDao().updateCourseGroupComplete(orderId)
    }

    fun insertDailyTotal(total: DailyCheckTotal) {
        AppDatabase.getInstance().dailyCheckDao().insertTotal(total)
    }

    /**
     * Declared non-null, so no empty fallback is applied here, unlike the nullable reads further
     * down.
     */
    fun getDailyTotal(userId: String): DailyCheckTotal {
        return AppDatabase.getInstance().dailyCheckDao().queryTotal(userId)
    }

    fun insertDailyCheckList(list: List<DailyCheck>) {
        AppDatabase.getInstance().dailyCheckDao().insert(list)
    }

    fun insertDailyCheck(dailyCheck: DailyCheck) {
        AppDatabase.getInstance().dailyCheckDao().insert(dailyCheck)
    }

    fun getDailyCheckByNum(userId: String, num: Int): List<DailyCheck> {
        return AppDatabase.getInstance().dailyCheckDao().queryByNum(userId, num)
    }

    fun getDailyCheckByTime(
        userId: String,
        startTime: String,
        endTime: String
    ): List<DailyCheck> {
        return AppDatabase.getInstance().dailyCheckDao().queryByTime(userId, startTime, endTime)
    }

    /**
     * Like getUploadPrescription, this returns the DAO list directly, without a null fallback.
     */
    fun getUploadDailyCheck(userId: String): List<DailyCheck> {
        return AppDatabase.getInstance().dailyCheckDao().queryUploadDailyCheck(userId)
    }

    fun getUploadDailyCheckCount(userId: String): Int {
        return AppDatabase.getInstance().dailyCheckDao().queryUploadDailyCheckCount(userId)
    }

    /**
     * Takes no userId, so this method does not limit the reset to one user. The same holds for
     * every reset…UploadStatus method in this class.
     */
    fun resetDailyCheckUploadStatus() {
        AppDatabase.getInstance().dailyCheckDao().resetDailyCheckUploadStatus()
    }

    fun updateDailyCheck(dailyCheck: DailyCheck) {
        AppDatabase.getInstance().dailyCheckDao().update(dailyCheck)
    }

    /**
     * Overloaded with the single-record insert below. Kotlin picks one by whether a List or a
     * single TreatRecord is passed.
     */
    fun insertTreatRecord(list: List<TreatRecord>) {
        AppDatabase.getInstance().recordDao().insertTreatRecord(list)
    }

    fun insertTreatRecord(treatRecord: TreatRecord) {
        AppDatabase.getInstance().recordDao().insertTreatRecord(treatRecord)
    }

    fun getTreatRecord(userId: String, type: Int): MutableList<TreatRecord> {
        // The Elvis fallback means a null from the DAO reaches callers as an empty list of size 0.
        return AppDatabase.getInstance().recordDao().queryTreatRecord(userId, type) ?: mutableListOf()
    }

    fun getTreatRecordPostpartum(userId: String): List<TreatRecord> {
        return AppDatabase.getInstance().recordDao().queryTreatRecordPostpartum(userId) ?: mutableListOf()
    }

    /**
     * The second argument's type picks the overload: a String time selects this one, and an Int
     * type selects the one above. CourseHelper.checkTodayCureNum passes today's date string here
     * and counts the result.
     */
    fun getTreatRecord(userId: String, time: String): List<TreatRecord> {
        return AppDatabase.getInstance().recordDao().queryTreatRecord(userId, time) ?: mutableListOf()
    }

    fun getOldTreatRecord(userId: String): MutableList<TreatRecord> {
        return AppDatabase.getInstance().recordDao().queryOldTreatRecord(userId) ?: mutableListOf()
    }

    fun clearTreatRecord(userId: String, type: Int) {
        return AppDatabase.getInstance().recordDao().deleteAllTreatRecord(userId, type)
    }

    fun clearTreatRecordPostpartum(userId: String) {
        return AppDatabase.getInstance().recordDao().deleteAllTreatRecordPostpartum(userId)
    }

    fun insertTreatDetail(item: TreatDetail) {
        AppDatabase.getInstance().recordDao().insertTreatDetail(item)
    }

    /**
     * Passes the DAO's nullable result through as is, so callers must handle null.
     */
    fun getTreatDetail(recordId: String): TreatDetail? {
        return AppDatabase.getInstance().recordDao().queryTreatDetail(recordId)
    }

    /**
     * Returns a MutableList, so callers can change the list they get, whether it came from the DAO
     * or is the empty fallback.
     */
    fun getUploadTreatRecord(userId: String): MutableList<TreatRecord> {
        return AppDatabase.getInstance().recordDao().queryUploadTreatRecord(userId) ?: mutableListOf()
    }

    fun getUploadTreatRecordCount(userId: String): Int {
        return AppDatabase.getInstance().recordDao().queryUploadTreatRecordCount(userId)
    }

    fun updateTreatRecord(record: TreatRecord) {
        AppDatabase.getInstance().recordDao().updateTreatRecord(record)
    }

    fun resetTreatRecordUploadStatus() {
        AppDatabase.getInstance().recordDao().resetTreatRecordUploadStatus()
    }

    fun insertAssessRecord(list: List<AssessRecord>) {
        AppDatabase.getInstance().recordDao().insertAssessRecord(list)
    }

    fun insertAssessRecord(assessRecord: AssessRecord) {
        AppDatabase.getInstance().recordDao().insertAssessRecord(assessRecord)
    }

    fun getAssessRecord(userId: String): List<AssessRecord> {
        // Same null-to-empty rule as the treatment-record reads, but typed as a read-only List.
        return AppDatabase.getInstance().recordDao().queryAssessRecord(userId) ?: mutableListOf()
    }

    fun getOldAssessRecord(userId: String): List<AssessRecord> {
        return AppDatabase.getInstance().recordDao().queryOldAssessRecord(userId) ?: mutableListOf()
    }

    fun clearAssessRecord(userId: String) {
        return AppDatabase.getInstance().recordDao().deleteAllAssessRecord(userId)
    }

    fun getUploadAssessRecord(userId: String): List<AssessRecord> {
        return AppDatabase.getInstance().recordDao().queryUploadAssessRecord(userId) ?: mutableListOf()
    }

    fun resetAssessRecordUploadStatus() {
        AppDatabase.getInstance().recordDao().resetAssessRecordUploadStatus()
    }

    fun getUploadAssessRecordCount(userId: String): Int {
        return AppDatabase.getInstance().recordDao().queryUploadAssessRecordCount(userId)
    }

    fun updateAssessRecord(record: AssessRecord) {
        AppDatabase.getInstance().recordDao().updateAssessRecord(record)
    }

    fun insertPrescription(prescription: Prescription) {
        AppDatabase.getInstance().prescriptionDao().insert(prescription)
    }

    fun getPrescription(userId: String): Prescription? {
        return AppDatabase.getInstance().prescriptionDao().queryPrescription(userId)
    }

    /**
     * No null fallback here. The DAO's list is returned as it comes.
     */
    fun getUploadPrescription(userId: String): List<Prescription> {
        return AppDatabase.getInstance().prescriptionDao().queryUploadPrescription(userId)
    }

    fun getUploadPrescriptionCount(userId: String): Int {
        return AppDatabase.getInstance().prescriptionDao().queryUploadPrescriptionCount(userId)
    }

    fun updatePrescription(prescription: Prescription) {
        AppDatabase.getInstance().prescriptionDao().update(prescription)
    }

    /**
     * With an expression body, the return type is inferred from the DAO method instead of being
     * declared.
     */
    fun resetPrescriptionUploadStatus() =
        AppDatabase.getInstance().prescriptionDao().resetPrescriptionUploadStatus()

    fun insertLastResult(lastResult: LastResult) {
        AppDatabase.getInstance().recordDao().insertLastResult(lastResult)
    }

    /**
     * Nullable: a null from the DAO is returned unchanged.
     */
    fun getLastResult(userId: String): LastResult? {
        return AppDatabase.getInstance().recordDao().queryLastResult(userId)
    }

    fun insertRecommendState(recommendState: RecommendState) {
        AppDatabase.getInstance().recommendStateDao().insert(recommendState)
    }

    /**
     * Looked up by uuid, not by userId like most reads in this class.
     */
    fun getRecommendState(uuid: String): RecommendState? {
        return AppDatabase.getInstance().recommendStateDao().queryRecommendState(uuid)
    }

    fun insertTreatEvaluation(treatEvaluation: TreatEvaluation) {
        AppDatabase.getInstance().recordDao().insertTreatEvaluation(treatEvaluation)
    }

    fun updateTreatEvaluation(treatEvaluation: TreatEvaluation) {
        AppDatabase.getInstance().recordDao().updateTreatEvaluation(treatEvaluation)
    }

    /**
     * Takes the whole TreatEvaluation object, not an id.
     */
    fun deleteTreatEvaluation(treatEvaluation: TreatEvaluation) {
        AppDatabase.getInstance().recordDao().deleteTreatEvaluation(treatEvaluation)
    }

    fun getUploadTreatEvaluation(userId: String): List<TreatEvaluation> {
        // Falls back to an empty list on null, like the other record reads.
        return AppDatabase.getInstance().recordDao().queryUploadTreatEvaluation(userId) ?: mutableListOf()
    }

    /**
     * Paired with getUploadTreatEvaluation above. This class has no reset method for evaluations.
     */
    fun getUploadTreatEvaluationCount(userId: String): Int {
        return AppDatabase.getInstance().recordDao().getUploadTreatEvaluationCount(userId)
    }
}
