package com.fennolor.am300a.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The patient row that CureReview.patientUUID points at.
 */
@Entity(tableName = "Patient")
class Patient(@PrimaryKey var PatientUUID: String)
