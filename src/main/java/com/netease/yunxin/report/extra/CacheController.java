package com.netease.yunxin.report.extra;

import android.os.Handler;

import com.netease.yunxin.report.sdk.ReportComponent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controller for failed request service. When open this function will read failed reports cache and
 * re upload to the server.
 */
public class CacheController {

  private static final String TAG = "CacheController";

  /** pop event data interval by ms. */
  private static final int POP_DELAY = 2 * 1000;

  /**
   * Pop tasks run on this handler; it must be set before enablePop(true) or no upload starts.
   */
  private Handler handler;
  private ReportComponent.CacheCallback callback;
  private ReportComponent component;
  private AtomicInteger popState = new AtomicInteger(PopState.NOT_INIT.value);

  public CacheController(ReportComponent.CacheCallback callback, ReportComponent component) {
    this.callback = callback;
    this.component = component;
  }

  public void setupHandler(Handler handler) {
    this.handler = handler;
  }

  /**
   * enable pop. pop attempt to reporter event logs to server.
   *
   * @param enable
   */
  public void enablePop(boolean enable) {
    printlnInfo("enable pop : " + enable);
    if (enable) {
      popState.set(PopState.STARTING.value);
      readEventToReport();
    } else {
      // Only moves STARTING to END; a controller that was never started stays NOT_INIT.
      popState.compareAndSet(PopState.STARTING.value, PopState.END.value);
    }
  }

  /**
   * save failed event data.
   *
   * @param data event data.
   * @param timestamp
   */
  public void saveRequestFailEvent(String data, long timestamp) {
    if (callback != null) {
      callback.saveData(data, timestamp);
    }
  }

  /** read cache event data and report to the server. */
  private void readEventToReport() {
    if (handler == null) {
      printlnInfo("handler is null.");
      return;
    }
    // must remove all.
    printlnInfo("remove all handleFailed task ...");
    // Clears pending copies so that repeated enable calls keep a single polling loop.
    handler.removeCallbacks(handleFailedTask, null);
    handler.post(handleFailedTask);
  }

  // task for handle failed event cache.
  private final Runnable handleFailedTask =
      new Runnable() {

        @Override
        public void run() {
          printlnInfo("handle failed task runnable.");

          // Keeps polling every POP_DELAY until the state leaves NOT_INIT.
          if (popState.get() == PopState.NOT_INIT.value) {
            handler.postDelayed(this, POP_DELAY);
            return;
          }

          if (popState.get() == PopState.END.value) {
            printlnInfo("Pop end, upload process over.");
            return;
          }

          // pop.
          ReportEventData eventData = callback.popData();
          // No data yet is not the end; retry after the delay.
          if (eventData == null) {
            handler.postDelayed(this, POP_DELAY);
            return;
          }

          // True means keep draining, one event every 2 s; false stops the loop until pop is
          // enabled again.
          if (handleFailedEventData(eventData)) {
            ReportLog.i(component.uniqueKey(), TAG, eventData.toString());
            handler.postDelayed(this, POP_DELAY);
          } else {
            printlnInfo("Failed event upload process over.");
          }
        }
      };

  /**
   * handle failed event data.
   *
   * @param eventData
   * @return true will process next event data.
   */
  private boolean handleFailedEventData(ReportEventData eventData) {
    boolean needReport = false; // whether need reporter.

    // Types 0–2 end the loop, 3 waits a period, 4 carries an event to upload; unknown types also
    // end it.
    switch (eventData.getPopType()) {
      case 0:
        // error
        needReport = false;
        printlnInfo("file not support write/read.");
        break;
      case 1:
        // error
        needReport = false;
        printlnInfo("file open failed.");
        break;
      case 2:
        // end of cache read.
        needReport = false;
        printlnInfo("file read over, no cache.");
        break;
      case 3:
        // pop control, wait.
        needReport = true;
        printlnInfo("pop control, wait next period.");
        break;
      case 4:
        needReport = true;
        postFailedEventData(eventData);
        break;
      default:
        printlnInfo("unknow failed.");
        break;
    }
    return needReport;
  }

  /** post failed event data to server. */
  private void postFailedEventData(ReportEventData eventData) {
    String eventStr = eventData.getData();
    long timestamp = eventData.getTimestamp();

    try {
      JSONObject obj = new JSONObject(eventStr);
      String http_header = obj.optString("http_header");
      // The stored headers are removed so that only the event body is posted.
      obj.remove("http_header");

      Map<String, String> http_map = parseHttpHeader(http_header);
      String event_data = obj.toString();

      // handle event.
      ReportHttpStack.HttpStackResponse response =
          ReportHttpStack.doPost(
              component.getServer(), http_map, event_data.getBytes("UTF-8"), 10 * 1000);
      // failed again.
      if (isResponseFailed(response)) {
        // The original string, headers included, is saved again so a later pass can resend it.
        if (callback != null) {
          callback.saveData(eventStr, timestamp);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  /**
   * parse http header string.
   *
   * @param httpHeader
   * @return map header.
   * @throws JSONException
   */
  private Map<String, String> parseHttpHeader(String httpHeader) throws JSONException {
    // Every header value must be a string, or the cast throws ClassCastException, which is not
    // caught here.
    JSONObject headerObj = new JSONObject(httpHeader);
    Map<String, String> headers = new HashMap<>();

    Iterator<String> iterator = headerObj.keys();
    while (iterator.hasNext()) {
      String key = iterator.next();
      String value = (String) headerObj.get(key);
      headers.put(key, value);
    }
    return headers;
  }

  // check response is failed or not, only check response code.
  public boolean isResponseFailed(ReportHttpStack.HttpStackResponse response) {
    // Failure is the default: a null response, a non-JSON body or a missing code (optInt gives 0)
    // all count as failed.
    boolean failed = true;
    if (response == null || response.result == null) {
      return failed;
    }

    try {
      final JSONObject ret = new JSONObject(response.result);
      final int code = ret.optInt("code");
      // Success is only a JSON body whose code is 200, not the HTTP status.
      failed = code != 200;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return failed;
  }

  /** Pop state. */
  public enum PopState {
    NOT_INIT(-1),
    STARTING(0),
    END(1);

    private int value;

    PopState(int value) {
      this.value = value;
    }
  }

  private void printlnInfo(String message) {
    ReportLog.i(component.uniqueKey(), TAG, message);
  }
}
