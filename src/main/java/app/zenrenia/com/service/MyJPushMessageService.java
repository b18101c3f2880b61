/*
 * Receives JPush callbacks and turns them into log lines, local broadcasts and activity launches.
 * Alias, tag, tag-check and mobile-number results go to the shared PushOperationHandler singleton
 * before the base class handling runs. Custom messages and the registration id are rebroadcast
 * inside the app under one action string, carried in a "msg" or "rid" extra. For arrived and
 * opened notifications, the login state read through MMKVUtils decides the path. With no token, a
 * zero uid or a register flag of 1, it deletes the alias and stops push. Otherwise it parses the
 * notification extras as JSON to choose which screen to open.
 */
package app.zenrenia.com.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.fragment.mastercourses.CoursesFragment;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.schedule.ScheduledCoursesActivity;
import app.zenrenia.com.ui.entity.NotificationExtrasBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.push.PushOperationHandler;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.blankj.utilcode.util.LogUtils;

import com.google.gson.Gson;

public class MyJPushMessageService extends JPushMessageService {

	private static final String TAG = MyJPushMessageService.class.getSimpleName();

	/**
	 * Creates a high-importance channel inside its own group, so notifications posted to it can
	 * light and vibrate. The ids are fixed strings, so repeated calls reuse the same group and
	 * channel rather than adding new ones.
	 */
	private void initChannel(Context context) {
		// Notification channels and groups exist only from API 26, so on older systems this method
		// does nothing.
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (null != manager) {
				NotificationChannelGroup studyRoomGroup = new NotificationChannelGroup("ROOM_GROUP_ID",
				                                                                       "应用内消息");
				manager.createNotificationChannelGroup(studyRoomGroup);
				NotificationChannel studyRoomChannel = new NotificationChannel("ROOM_CHANNEL_ID",
				                                                               "视频教室",
				                                                               NotificationManager.IMPORTANCE_HIGH);
				// The channel is tied to the group id created just above so that it is listed
				// under that group.
				studyRoomChannel.setGroup("ROOM_GROUP_ID");
				studyRoomChannel.enableLights(true);
				studyRoomChannel.enableVibration(true);
				manager.createNotificationChannel(studyRoomChannel);
			}
		}
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		// The handler sees each result first and the SDK's default handling runs after it. The
		// tag, tag-check and mobile callbacks use the same order.
		PushOperationHandler.getInstance().handleAliasResult(context, jPushMessage);
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushOperationHandler.getInstance().handleTagCheckResult(context, jPushMessage);
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		LogUtils.e(TAG, "[onCommandResult]%s", cmdMessage);
		if (cmdMessage != null) {
			// Only command 10000 is inspected; every other command is only logged above.
			if (cmdMessage.cmd == 10000) {
				String token = "";
				// This label is kept when the platform number matches no case below, so platform 9
				// is logged with it.
				String type = "unkown";
				if (cmdMessage.extra != null) {
					// getString yields null when the bundle has no token key, and the
					// concatenation then logs the text "null". Without any extras, nothing is
					// logged beyond the first line.
					token = cmdMessage.extra.getString("token");
					// 厂商通道编号
					switch (cmdMessage.extra.getInt("platform")) {
						case 2:
							type = "华为";
							break;
						case 1:
							type = "小米";
							break;
						case 5:
							type = "VIVO";
							break;
						case 4:
							type = "OPPO";
							break;
						case 3:
							type = "魅族";
							break;
						case 6:
							type = "ASUS";
							break;
						case 7:
							type = "荣耀";
							break;
						case 8:
							type = "FCM";
							break;
					}
					LogUtils.e(TAG, "获取到" + type + "的 token:" + token);
				}
			}
		}
	}

	@Override
	public void onConnected(Context context, boolean isConnected) {
		LogUtils.e(TAG, "[onConnected] %s", isConnected);
	}

	@Override
	public void onInAppMessageClick(Context context, NotificationMessage notificationMessage) {
		super.onInAppMessageClick(context, notificationMessage);
		LogUtils.e(TAG, "[onInAppMessageClick] %s", new Gson().toJson(notificationMessage));
	}

	@Override
	public void onInAppMessageShow(Context context, NotificationMessage notificationMessage) {
		super.onInAppMessageShow(context, notificationMessage);
		LogUtils.e(TAG, "[onInAppMessageShow] %s", new Gson().toJson(notificationMessage));
	}

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		LogUtils.e(TAG, "[onMessage] %s", customMessage);
		Intent newIntent = new Intent("com.jiguang.demo.message");
		// setPackage limits the broadcast to receivers inside this app that listen for this
		// action.
		newIntent.setPackage(context.getPackageName());
		newIntent.putExtra("msg", customMessage.message);
		context.sendBroadcast(newIntent);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		PushOperationHandler.getInstance().handleMobileResult(context, jPushMessage);
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		LogUtils.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
		// With no extras the click is ignored without a log line.
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
			//开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
			if (nActionExtra == null) {
				LogUtils.e(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
				return;
			}
			// Only three button extras are recognised, and each of them only writes a log line; no
			// button triggers any other action.
			if (nActionExtra.equals("my_extra1")) {
				LogUtils.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
			} else if (nActionExtra.equals("my_extra2")) {
				LogUtils.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
			} else if (nActionExtra.equals("my_extra3")) {
				LogUtils.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
			} else {
				LogUtils.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
			}
		}
	}

	@Override
	public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
		super.onNotificationSettingsCheck(context, isOn, source);
		LogUtils.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
	}

	@SuppressLint ("TimberArgCount")
	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		LogUtils.e(TAG, "[onNotifyMessageArrived] %s", message);
		// Only a result of 1 counts as enabled; any other value is logged as off.
		int stateChanged = JPushInterface.isNotificationEnabled(context);
		LogUtils.e(TAG, "[onNotifyMessageArrived] isOn:%s", 1 != stateChanged ? "关闭":"开启");
		int uid = MMKVUtils.getInstance().getUid();
		String token = MMKVUtils.getInstance().getToken();
		int isRegister = MMKVUtils.getInstance().getRegister();
		// Any one condition is enough. For example, uid 42 with a stored token but a register flag
		// of 1 still stops push.
		if (TextUtils.isEmpty(token) || uid == 0 || 1 == isRegister) {
			// The uid is passed as the deleteAlias argument, and stopPush then halts push delivery
			// on this device.
			JPushInterface.deleteAlias(context, uid);//清除别名登录用户信息
			JPushInterface.stopPush(context);//停止推送服务
		}else{
			try {
				String json = message.notificationExtras;
				// Null or empty extras make Gson return null, so getType throws and the catch
				// below logs the error instead of crashing the service.
				NotificationExtrasBean bean = new Gson().fromJson(json, NotificationExtrasBean.class);
				// Type T opens the course screen as soon as the notification arrives, without
				// waiting for a tap. Every other type is ignored on arrival.
				if(TextUtils.equals(bean.getType(),"T")){
					// This repeats the API check inside initChannel, and the channel is set up
					// again each time such a notification arrives.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
						//初始化通知通道
						initChannel(context);
					}
					Intent intent = new Intent(context, HomeActivity.class);
					intent.putExtra("fragmentClass",CoursesFragment.class);
					intent.putExtra("extra_message",json);
					// NEW_TASK is required because the start comes from a non-activity context.
					// SINGLE_TOP reuses HomeActivity when it is already on top, so it receives the
					// new intent.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			} catch (Throwable throwable) {
				// Catching Throwable covers both parse errors and failed activity starts; only the
				// message is logged, and it may be null.
				String e = throwable.getMessage();
				LogUtils.e(TAG, "[onNotifyMessageArrived] %s", e);
			}
		}
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		LogUtils.e(TAG, "[onNotifyMessageDismiss] %s", message);
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		LogUtils.e(TAG, "[onNotifyMessageOpened] %s", message);
		int uid = MMKVUtils.getInstance().getUid();
		String token = MMKVUtils.getInstance().getToken();
		int isRegister = MMKVUtils.getInstance().getRegister();
		// This is the same login check as on arrival, so opening a notification while logged out
		// also stops push.
		if (TextUtils.isEmpty(token) || uid == 0 || 1 == isRegister) {
			JPushInterface.deleteAlias(context, uid);//清除别名登录用户信息
			JPushInterface.stopPush(context);//停止推送服务
		}else{
			try {
				//打开自定义的Activity
				String json = message.notificationExtras;
				NotificationExtrasBean bean = new Gson().fromJson(json, NotificationExtrasBean.class);
				// Opening routes by type. T goes to HomeActivity with CoursesFragment and the raw
				// JSON, P goes to ScheduledCoursesActivity with no extras, and any other type does
				// nothing.
				if(TextUtils.equals(bean.getType(),"T")){
					Intent intent = new Intent(context, HomeActivity.class);
					intent.putExtra("fragmentClass",CoursesFragment.class);
					intent.putExtra("extra_message",json);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}else if(TextUtils.equals(bean.getType(),"P")){
					//预约上课的通知
					Intent i = new Intent(context, ScheduledCoursesActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}
			} catch (Throwable throwable) {
				String e = throwable.getMessage();
				LogUtils.e(TAG, "[onNotifyMessageOpened] %s", e);
			}
		}
	}

	@Override
	public void onRegister(Context context, String registrationId) {
		LogUtils.e(TAG, "[onRegister] %s", registrationId);
		// This uses the same action as custom messages, so receivers tell the two apart by whether
		// a "rid" or a "msg" extra is present.
		Intent newIntent = new Intent("com.jiguang.demo.message");
		newIntent.setPackage(context.getPackageName());
		newIntent.putExtra("rid", registrationId);
		context.sendBroadcast(newIntent);
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushOperationHandler.getInstance().handleTagResult(context, jPushMessage);
		super.onTagOperatorResult(context, jPushMessage);
	}
}
