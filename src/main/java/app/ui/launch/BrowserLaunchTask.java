/*
 * Keeps the arguments of an advised call in an AspectJ closure. run ignores its parameter and
 * passes the stored context, string and join point, in that index order, to
 * BrowserActivity.startAroundBody.
 */
package app.ui.launch;

import android.content.Context;

import app.zenrenia.com.ui.activity.BrowserActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserLaunchTask extends AroundClosure {

    /**
     * 构造函数初始化参数
     *
     * @param args 注解函数中的所有参数
     */
    public BrowserLaunchTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] array = this.state;
        BrowserActivity.startAroundBody((Context) array[0], (String) array[1], (JoinPoint) array[2]);
        return null;
    }
}
