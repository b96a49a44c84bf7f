package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row shows in cvPersonalInfo only with type 'cv' and in resumePersonalInfo only with 'resume'.
 * Passing userId 0 on insert gets a generated key. Each defaultValue sets only the column default,
 * so callers still pass every field.
 */
@Entity(tableName = "cvData")
data class PersonalInfoEntity(
	@PrimaryKey(autoGenerate = true) val userId: Long,
	@ColumnInfo(name = "profile_picture", defaultValue = "") var userProfilePicture: String,
	@ColumnInfo(name = "fullname", defaultValue = "") var fullname: String,
	@ColumnInfo(
		name = "profession",
		defaultValue = ""
	) var profession: String,
	@ColumnInfo(name = "gender", defaultValue = "") var gender: String,
	@ColumnInfo(
		name = "marital_status",
		defaultValue = ""
	) var maritalStatus: String,
	@ColumnInfo(name = "country_code", defaultValue = "") var countryCode: String,
	@ColumnInfo(name = "phone_number", defaultValue = "") var phoneNumber: String,
	@ColumnInfo(name = "email", defaultValue = "") var email: String,
	@ColumnInfo(
		name = "date_of_birth",
		defaultValue = ""
	) var dateOfBirth: String,
	@ColumnInfo(
		name = "id_card_no",
		defaultValue = ""
	) var idCardNo: String,
	@ColumnInfo(name = "nationality", defaultValue = "") var nationality: String,
	@ColumnInfo(name = "address", defaultValue = "") var address: String,
	@ColumnInfo(name = "objective", defaultValue = "") var objective: String,
	var type: String
)
