/*
 * Holds the string keys used for fields of report payloads: the common, event and heartbeat
 * sections plus version, session, user, time, file, app, device and request fields.
 */
package com.netease.yunxin.report.extra;

public interface RTCStatsType {
  String TYPE_COMMON = "common";
  String TYPE_EVENT = "event";
  String TYPE_HEARTBEAT = "heartbeat";
  String TYPE_TIME_NS = "time_ns";
  String TYPE_VER = "ver";
  String TYPE_SESSION_ID = "session_id";
  String TYPE_UID = "uid";
  String TYPE_TIME = "time";
  String TYPE_CID = "cid";
  String TYPE_FILE_NAME = "filename";
  String TYPE_APP_KEY = "app_key";
  String TYPE_DEVICE_ID = "device_id";
  String TYPE_SDK_TYPE = "sdk_type";
  String TYPE_REQUEST_ID = "request_id";
}
