/*
 * Stores a patient's evaluation of one treatment order, with an upload status flag.
 */
package com.fennolor.am300.data.db

import java.io.Serializable

class TreatEvaluation : Serializable {
    var uploadStatus = 0//0：未上传 1：上传成功
    var userId = ""
    var orderId = ""

    var patientEvaluationType = ""
    var patientEvaluation = ""

    var treatTime = ""
}
