/*
 * Immutable record that links a patient case to an organize, department and doctor, with the times
 * kept as strings. Data-class equality compares all ten fields.
 */
package com.welsanex.user.entity

data class LinkService(val patientCaseId: String,
                       val patientName: String,
                       val organizeId: String,
                       val organizeName: String,
                       val departmentsId: String,
                       val departmentsName: String,
                       val doctorId: String,
                       val doctorName: String,
                       val serviceEndTime: String,
                       val serverTime: String
)
