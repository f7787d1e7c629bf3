/*
 * Room entity for one logged request in the log table, also Parcelable so a row can be passed
 * whole in a Bundle or Intent.
 */
package com.md.playlet.core.database.table

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "log")
data class LogEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var userId: Long = 0,                   //用户ID
    var logId: String = "",                 //日志ID
    var type: Int = 0,                      //日志类型
    var url: String? = null,                //链接地址
    var method: String? = null,             //请求方法
    var reqBody: String? = null,            //提交的body
    var reqHeader: String? = null,          //提交的头部信息
    var rspBody: String? = null,            //返回的body
    var rspHeader: String? = null,          //返回的头部信息
    var createTime: Long = 0,               //创建时间
    var deviceId: String? = null,           //设备ID
    var duration: Int = 0,                  //耗时
    var httpCode: Int = 0,                  //接口请求的code码
    var level: Int = 0                      //日志级别
) : Parcelable
