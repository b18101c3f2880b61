/*
 * Turns text into styled, clickable TextView content. fromHtml parses an HTML string and covers
 * each link with a span that hands its URL to the OnLinkClickListener set through setCallback.
 * setLinkText finds the first two 《…》 titles in a plain string and attaches protocol click spans
 * keyed "1" and "2" to them. extractDigits is a standalone helper that pulls single digits out of
 * path-like strings.
 */
package app.zenrenia.com.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.sdk.util.ProtocolClickSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one shared instance. The first getInstance call creates it; each later Activity argument
 * replaces the kept Activity, and later Context arguments are ignored.
 */
public class HtmlUtils {
    private static final String TAG = "HtmlUtils";
    @SuppressLint("StaticFieldLeak")
    private static volatile HtmlUtils instance;
    // 定义自定义的匿名接口，用于回调点击事件
    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }
    private Context context;
    private Activity activity;
    /**
     * Kept on the shared instance between setLinkText calls, so a string with fewer titles reuses
     * the titles found by an earlier call.
     */
    private String firstBookTitle;
    private String secondBookTitle;
    private String id;
    private OnLinkClickListener callback;

    // 设置点击事件回调
    public void setCallback(OnLinkClickListener callback) {
        this.callback = callback;
    }

    /**
     * Static accessor that the span click handler uses to read the callback at click time, so a
     * callback set after fromHtml still receives clicks.
     */
    public static OnLinkClickListener getCallback(HtmlUtils htmlUtils) {
        return htmlUtils.callback;
    }

    private List<String> extractBookTitles(String text) {
        // 使用正则表达式从文本中提取书名号中的所有文本
        List<String> titles = new ArrayList<>();
        // The lazy match keeps each title short, and group 1 includes the 《 and 》 marks; for
        // example, "read 《A》 and 《B》" gives ["《A》", "《B》"].
        String regex = "((《(.*?)》))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            titles.add(matcher.group(1));
        }
        return titles;
    }


    public HtmlUtils(Context context){
        this.context = context;
    }

    public HtmlUtils(Activity activity){
        this.activity = activity;
    }
    public static synchronized HtmlUtils getInstance(Activity activity) {
        // 懒汉式初始化
        if (instance == null){
            instance = new HtmlUtils(activity);
        }
        // Each Activity call swaps in the newest Activity, which setLinkText passes to its click
        // spans.
        instance.activity = activity;
        return instance;
    }
    public static synchronized HtmlUtils getInstance(Context context) {
        // 懒汉式初始化
        if (instance == null){
            instance = new HtmlUtils(context);
        }
        return instance;
    }

    public static List<String> extractDigits(String str) {
        // 使用正则表达式从文本中提取
        List<String> digits = new ArrayList<>();
        // Matches a single digit that directly follows a slash and directly precedes a dot. For
        // example, "img/3.png" yields ["3"], while "img/12.png" yields nothing because neither
        // digit has both neighbours.
        String regex = "(?<=/)+\\d(?=\\.)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            digits.add(matcher.group());
        }
        return digits;
    }

    private void makeSpanClickable(SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // 获取urlSpan在SpannableStringBuilder中的位置
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);

        // 获取urlSpan的属性
        int sapnPriority = clickableHtmlBuilder.getSpanFlags(urlSpan);

        ClickableSpan linkSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // 处理点击事件
                String url = urlSpan.getURL();
                // The callback is looked up at click time; without a callback the click does
                // nothing.
                if (getCallback(HtmlUtils.this) != null) {
                    getCallback(HtmlUtils.this).onLinkClick(url);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置点击文字的样式
                // 设置文本颜色
                ds.setColor(Color.parseColor("#E87E34"));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.setSpan(linkSpan, start, end, sapnPriority);
    }

    public CharSequence fromHtml(String html) {
        Spanned sequence;
        // 把html字符串进行解析当成图片,文字,链接等
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }else {
            sequence = Html.fromHtml(html);
        }
        // 把前面富文本解析的字符串,继续进行span
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(sequence);

        // 拿到富文本的url
        URLSpan[] urlSpans = clickableHtmlBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan urlSpan : urlSpans) {
            // 对URLSpan进行处理，这里简单地将其转换为ClickableSpan
            makeSpanClickable(clickableHtmlBuilder,urlSpan);
        }
        return clickableHtmlBuilder;
    }

    public void setLinkText(String title, TextView tvResult) {
        if (extractBookTitles(title).size()>0){
            firstBookTitle = extractBookTitles(title).get(0);
        }
        if (extractBookTitles(title).size()>1){
            secondBookTitle = extractBookTitles(title).get(1);
        }

        SpannableString spannableString = new SpannableString(title);
        // Each span covers the first occurrence of its title, brackets included; for example, in
        // "x《A》y" the first span runs from 1 to 4.
        spannableString.setSpan(new ProtocolClickSpan(activity,"1"),
                title.indexOf(firstBookTitle),
                title.indexOf(firstBookTitle)+firstBookTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ProtocolClickSpan(activity,"2"),
                title.indexOf(secondBookTitle),
                title.indexOf(secondBookTitle)+secondBookTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the click spans, and the transparent
        // highlight hides the press tint.
        tvResult.setMovementMethod(LinkMovementMethod.getInstance());
        tvResult.setText(spannableString);
        tvResult.setHighlightColor(Color.TRANSPARENT);
    }
}
