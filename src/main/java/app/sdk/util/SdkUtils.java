/*
 * Unrelated static helpers for an Android app: keyboard visibility detection, bitmap thumbnails
 * and PNG encoding, reading bytes from streams, files and HTTP, grouping appointment slots by
 * period, map sorting, calendar date comparison, integer parsing and multipart image parts. The
 * only shared state is lastVisibleHeight, which every global-layout listener installed by
 * addKeyboardListener reads and writes, so all such listeners track one common baseline.
 * downloadBytes passes its stream to readStreamBytes, which turns any failure into a null result.
 */
package app.sdk.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import app.zenrenia.com.http.api.schedule.SparringAppointTimeApi;
import app.zenrenia.com.ui.entity.SparringAppointTimeBean;
import app.zenrenia.com.ui.entity.SparringScreenBean;

import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 说明: SDK相关工具类
 */
public class SdkUtils {

    private static final String TAG = "SDK_Sample.Util";

    public static int getLastVisibleHeight() {
        return lastVisibleHeight;
    }

    public static int setLastVisibleHeight(int height) {
        return lastVisibleHeight = height;
    }

    /**
     * Orders integers ascending by subtraction; sortMapByKey uses it as the TreeMap order.
     */
    public static class IntegerAscComparator implements Comparator<Integer> {
        public int compare(Integer integer0, Integer integer1) {
            return integer0 - integer1;
        }
    }

    /**
     * Orders DataBean items by ascending getPosition().
     */
    public static class DataBeanComparator implements Comparator<SparringScreenBean.DataBean> {
        @Override
        public int compare(SparringScreenBean.DataBean dataBean, SparringScreenBean.DataBean t1) {
            int pos1 = dataBean.getPosition();
            int pos2 = t1.getPosition();
            return pos1 - pos2;
        }
    }

    public static interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    /**
     * Compares the decor view's visible display height on every layout with the stored
     * lastVisibleHeight. The first layout only records a baseline, and an unchanged height does
     * nothing. A drop of more than a third of the screen height counts as the keyboard opening;
     * any other change, whether growth or a smaller drop, counts as it closing. Either way the new
     * height becomes the baseline. With a 2400-pixel screen the threshold is 800: 2300 to 1300
     * fires onKeyboardShown, 1300 to 2300 fires onKeyboardHidden, and 2300 to 2000 also fires
     * onKeyboardHidden.
     */
    public static void addKeyboardListener(Activity activity, final KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        int screenHeight = ScreenUtils.getScreenHeight();
        final int keybHeightMax = screenHeight / 3; //键盘弹出时的最大可能高度
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visiblHeight = rect.height();
                if (getLastVisibleHeight() == 0) {
                    setLastVisibleHeight(visiblHeight);
                    return;
                }
                if (getLastVisibleHeight() == visiblHeight) {
                    return;
                }

                if (getLastVisibleHeight() - visiblHeight > keybHeightMax) {
                    listener.onKeyboardShown();
                    setLastVisibleHeight(visiblHeight);
                    return;
                }

                listener.onKeyboardHidden();
                setLastVisibleHeight(visiblHeight);
            }
        });
    }

    /**
     * 获取控件在屏幕中的绝对Y坐标
     */
    public static int getScreenY(View view) {
        int[] location = new int[2];
        // getLocationOnScreen fills x and then y, so index 1 is the view's top edge in screen
        // pixels.
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 读取InputStream,并返回byte[]
     */
    public static byte[] readStreamBytes(InputStream inStream) {
        // Reads one byte per call until end of stream and collects the bytes in memory. Any
        // exception, including the NullPointerException a null inStream causes, returns null.
        // inStream is not closed by this method.
        try {
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            int data;
            while ((data = inStream.read()) != -1) { //如果为-1表示已经读完
                outSteam.write(data); //将字节写入内存
            }
            byte[] bytes = outSteam.toByteArray(); //转成byte
            outSteam.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Upper bound for outWidth * outHeight / inSampleSize in extractThumbnail; the sample size
     * grows until the quotient no longer exceeds it.
     */
    private static final int MAX_PIXELS = 2764800;

    // 将指定路径的图片解码，并进行等比例缩放，缩放到指定的宽高尺寸
    public static Bitmap extractThumbnail(final String path, final int height, final int width, final boolean crop) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // This pass only reads the image dimensions into options.outWidth and outHeight and
            // allocates no pixels; if a bitmap does come back, it is recycled.
            options.inJustDecodeBounds = true;
            Bitmap tmp = BitmapFactory.decodeFile(path, options);
            if (tmp != null) {
                tmp.recycle();
            }

            LogUtils.d(TAG, "extractThumbNail: round=" + width + "x" + height + ", crop=" + crop);
            // beX and beY give how many times the source exceeds the target on each axis; note
            // that the parameters are height and then width. With crop the smaller ratio is used,
            // so the decoded image still covers the target before trimming; without crop the
            // larger ratio is used, so it fits inside. A 3000x4000 source for width 400 and height
            // 300 gives beX 7.5 and beY about 13.3, so crop samples by 7 and no crop by 13.
            final double beX = options.outWidth * 1.0 / width;
            final double beY = options.outHeight * 1.0 / height;
            LogUtils.d(TAG, "extractThumbNail: extract beX = " + beX
                    + ", beY = " + beY);
            //缩放刻度
            options.inSampleSize = (int) (crop ? (beY > beX ? beX : beY) : (beY < beX ? beX : beY));
            // A source smaller than the target gives a ratio below 1, which is raised to 1,
            // meaning no subsampling.
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // NOTE: out of memory error
            int requiredWidth = 0, requiredHeight = 0;
            // The divisor is inSampleSize itself, not its square. For 3000x4000 sampled by 7,
            // 12,000,000 / 7 is 1,714,285, so the size stays at 7.
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_PIXELS) {
                options.inSampleSize++;
            }

            // The final size keeps the source aspect ratio and pins one side to the target. With
            // crop that is the side with the smaller ratio, so the other side overshoots and is
            // trimmed below; without crop it is the side with the larger ratio, so the other side
            // falls short. For 3000x4000 to 400x300 with crop, beY > beX pins the width at 400,
            // and the height becomes 4000*400/3000 = 533.
            if (crop) {
                if (!(beY > beX)) {
                    requiredHeight = height;
                    requiredWidth = (int) (options.outWidth * 1.0 * requiredHeight / options.outHeight);
                } else {
                    requiredWidth = width;
                    requiredHeight = (int) (options.outHeight * 1.0 * requiredWidth / options.outWidth);
                }
            } else {
                if (!(beY < beX)) {
                    requiredHeight = height;//最依赖高度
                    requiredWidth = (int) (options.outWidth * 1.0 * requiredHeight / options.outHeight);
                } else {
                    requiredWidth = width;
                    requiredHeight = (int) (options.outHeight * 1.0 * requiredWidth / options.outWidth);
                }
            }

            // The second pass decodes the real pixels at the chosen sample size, and
            // createScaledBitmap then brings them to exactly the required size.
            options.inJustDecodeBounds = false;
            LogUtils.i(TAG, "bitmap required size=" + requiredWidth + "x" + requiredHeight
                    + ", orig=" + options.outWidth + "x" + options.outHeight
                    + ", sample=" + options.inSampleSize);
            Bitmap bmp = BitmapFactory.decodeFile(path, options);
            if (bmp == null) {
                LogUtils.e(TAG, "bitmap decode failed");
                return null;
            }

            LogUtils.i(TAG, "bitmap decoded size=" + bmp.getWidth() + "x" + bmp.getHeight());
            bitmap = Bitmap.createScaledBitmap(bmp, requiredWidth, requiredHeight, true);
            // If the scaled copy is the same object as the source, the source is kept and not
            // recycled.
            if (bitmap != null && bitmap != bmp) {
                bmp.recycle();
                bmp = bitmap;
            } else {
                bitmap = bmp;
            }

            // Cuts a width x height window from the centre, where >>1 halves the overshoot;
            // (533-300)>>1 = 116 rows are skipped at the top. The intermediate bitmap is recycled
            // only when a distinct new bitmap was returned.
            if (crop) {
                bitmap = Bitmap.createBitmap(bmp,
                        (bmp.getWidth() - width) >> 1,
                        (bmp.getHeight() - height) >> 1,
                        width, height);
                if (bitmap == null || bitmap == bmp) {
                    bitmap = bmp;
                } else {
                    bmp.recycle();
                    LogUtils.i(TAG, "bitmap croped size=" + bitmap.getWidth()
                            + "x" + bitmap.getHeight());
                }
            }
        } catch (OutOfMemoryError ex) {
            LogUtils.e(TAG, "decode bitmap failed: " + ex.getMessage());
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * bitmap转换成 png byte数组
     */
    public static byte[] bitmapToPngBytes(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression runs before the optional recycle because a recycled bitmap can no longer be
        // read. PNG is lossless, so the quality value 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        //最后是否需要回收原Bitmap
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<SparringAppointTimeBean> groupByPeriod(List<SparringAppointTimeApi.Bean.ListBean> list) {
        // Always returns three entries in the fixed order of the three period labels, each with a
        // list that may be empty. Each matching bean is copied field by field into a new ListBean,
        // so no objects are shared with the input. The period itself is not copied, and beans
        // whose period matches no label are dropped.
        List<SparringAppointTimeBean> res = new ArrayList<>();
        SparringAppointTimeBean am = new SparringAppointTimeBean();
        SparringAppointTimeBean pm = new SparringAppointTimeBean();
        SparringAppointTimeBean night = new SparringAppointTimeBean();
        List<SparringAppointTimeApi.Bean.ListBean> amList = new ArrayList<>();
        List<SparringAppointTimeApi.Bean.ListBean> pmList = new ArrayList<>();
        List<SparringAppointTimeApi.Bean.ListBean> nightList = new ArrayList<>();
        for (SparringAppointTimeApi.Bean.ListBean bean : list) {
            String periodName = bean.getPeriod();
            if (TextUtils.equals(periodName, "上午")) {
                SparringAppointTimeApi.Bean.ListBean listBean = new SparringAppointTimeApi.Bean.ListBean();
                listBean.setId(bean.getId());
                listBean.setType(bean.getType());
                listBean.setWeek(bean.getWeek());
                listBean.setDate(bean.getDate());
                listBean.setEndTime(bean.getEndTime());
                listBean.setStatus(bean.getStatus());
                listBean.setTime(bean.getTime());
                listBean.setStartTime(bean.getStartTime());
                amList.add(listBean);
            } else if (TextUtils.equals(periodName, "下午")) {
                SparringAppointTimeApi.Bean.ListBean listBean = new SparringAppointTimeApi.Bean.ListBean();
                listBean.setId(bean.getId());
                listBean.setType(bean.getType());
                listBean.setWeek(bean.getWeek());
                listBean.setDate(bean.getDate());
                listBean.setEndTime(bean.getEndTime());
                listBean.setStatus(bean.getStatus());
                listBean.setTime(bean.getTime());
                listBean.setStartTime(bean.getStartTime());
                pmList.add(listBean);
            } else if (TextUtils.equals(periodName, "晚上")) {
                SparringAppointTimeApi.Bean.ListBean listBean = new SparringAppointTimeApi.Bean.ListBean();
                listBean.setId(bean.getId());
                listBean.setType(bean.getType());
                listBean.setWeek(bean.getWeek());
                listBean.setDate(bean.getDate());
                listBean.setEndTime(bean.getEndTime());
                listBean.setStatus(bean.getStatus());
                listBean.setTime(bean.getTime());
                listBean.setStartTime(bean.getStartTime());
                nightList.add(listBean);
            }
        }

        am.setSlotTime("上午");
        am.setList(amList);
        res.add(am);

        pm.setSlotTime("下午");
        pm.setList(pmList);
        res.add(pm);

        night.setSlotTime("晚上");
        night.setList(nightList);
        res.add(night);

        return res;
    }

    /**
     * 把键为整型的map按照key从小到大排成一个新的map
     */
    public static Map<Integer, SparringScreenBean.DataBean> sortMapByKey(Map<Integer, SparringScreenBean.DataBean> data) {
        // Returns null, not an empty map, for null or empty input. The TreeMap keeps its keys in
        // ascending order for later insertions as well.
        if (data == null || data.isEmpty()) {
            return null;
        }

        Map<Integer, SparringScreenBean.DataBean> sortMap = new TreeMap<>(new IntegerAscComparator());
        sortMap.putAll(data);
        return sortMap;
    }

    /**
     * URLencode
     */
    public static String encodeUrl(String url) {
        // Characters in the allowed set, including '%', '/', '?', '&' and '=', are left as they
        // are, so existing percent escapes and query separators survive. Everything else, such as
        // spaces or non-ASCII text, is percent-encoded as UTF-8.
        return Uri.encode(url, "-![.:/,%?&=]");
    }

    /**
     * 获取当前时间，单位：秒
     */
    public static String currentTimeSeconds() {
        // Integer division truncates the millisecond clock to whole epoch seconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 从网络获取数据，url绝对路径
     */
    public static byte[] downloadBytes(final String url) {
        // Only an HTTP 200 response supplies a stream. Any other status, or an exception, leaves
        // inputStream null, and readStreamBytes then returns null.
        InputStream inputStream = null;
        try {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return readStreamBytes(inputStream);
    }

    /**
     * 判断date 是不是被选
     */
    public static boolean isDateSelected(Calendar date) {
        // Builds y-MM-dd from the calendar cell, with month and day passed through
        // DateUtils.padZero, and returns true only when that string equals
        // DateUtils.getDateOfMonth(y, m).
        int y = date.getYear();
        int m = date.getMonth();
        int day = date.getDay();
        String mDay = DateUtils.padZero(day);
        String mMouth = DateUtils.padZero(m);
        return TextUtils.equals(y + "-" + mMouth + "-" + mDay, DateUtils.getDateOfMonth(y, m));
    }

    /**
     * 判断date 是不是被标记
     */
    public static boolean isDateMarked(Calendar date) {
        // Uses the same comparison as isDateSelected, so the two return the same answer for any
        // date.
        int y = date.getYear();
        int m = date.getMonth();
        int day = date.getDay();
        String mDay = DateUtils.padZero(day);
        String mMouth = DateUtils.padZero(m);
        return TextUtils.equals(y + "-" + mMouth + "-" + mDay, DateUtils.getDateOfMonth(y, m));
    }

    /**
     * 转换整型
     */
    public static int parseIntOrDefault(final String str, final int defaultVal) {
        // Null or empty text returns the default without parsing. Non-numeric or out-of-range text
        // such as "12a" makes parseInt throw, and the default is kept.
        int value = defaultVal;

        try {
            if(str != null && str.length() > 0) {
                value = Integer.parseInt(str);
            }
        } catch (Exception e) {
        }

        return value;
    }

    // file无效，则返回null
    public static MultipartBody.Part createImagePart(String name, File file) {
        MultipartBody.Part part = null;
        RequestBody requestBody = null;
        if (file != null) {
            try {
                requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                part = MultipartBody.Part.createFormData(name, URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return part;
    }

    /**
     * Reads len bytes starting at offset, where len -1 means up to the end of the file; a 100-byte
     * file with offset 30 and len -1 reads 70 bytes. A null path, a missing file, a negative
     * offset, a non-positive len or a range past the end each return null.
     */
    public static byte[] readFileBytes(String path, int offset, int len) {
        if (path == null) {
            return null;
        }

        final File file = new File(path);
        if (!file.exists()) {
            LogUtils.i(TAG, "readFromFile: file not found");
            return null;
        }

        byte[] data = null;

        if (len == -1) {
            // 如果 len 为 -1，则读取文件长度
            len = (int) file.length() - offset;
        }

        LogUtils.d(TAG, "readFromFile : offset = " + offset
                + " len = " + len + " offset + len = " + (offset + len));

        if (offset < 0) {
            LogUtils.e(TAG, "readFromFile invalid offset:" + offset);
            return null;
        }
        if (len <= 0) {
            LogUtils.e(TAG, "readFromFile invalid len:" + len);
            return null;
        }
        if (offset + len > (int) file.length()) {
            LogUtils.e(TAG, "readFromFile invalid file len:" + file.length());
            return null;
        }

        try {
            RandomAccessFile rf = new RandomAccessFile(path, "r");
            data = new byte[len];
            rf.seek(offset);
            rf.readFully(data);
            rf.close();
        } catch (Exception e) {
            LogUtils.e(TAG, "readFromFile : errMsg = " + e.getMessage());
            e.printStackTrace();
        }

        return data;
    }


    /**
     * Visible-frame height from the previous layout pass, where 0 means no baseline has been taken
     * yet. It is shared by every keyboard listener.
     */
    private static int lastVisibleHeight;
}
