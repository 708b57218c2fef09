/*
 * Gson-mapped search history record; @Keep holds the fields so that the serialized names map to
 * them.
 */
package com.github.weltebex.homework.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HistoryEntity(
    @SerializedName("id")
    var id: Long,
    @SerializedName("cover")
    var cover: String?,
    @SerializedName("result")
    var result: String? = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("create_time")
    var createTime: Long = 0
)
