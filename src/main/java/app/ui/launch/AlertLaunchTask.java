/*
 * Wraps the arguments of an advised call in an AspectJ closure. run ignores its own parameter and
 * forwards the stored context, string and join point to CopyActivity.startBody.
 */
package app.ui.launch;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlertLaunchTask extends AroundClosure {

    /**
     * 构造函数初始化参数
     *
     * @param args 注解函数中的所有参数
     */
    public AlertLaunchTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] array = this.state;
        CopyActivity.startBody((Context) array[0], (String) array[1], (JoinPoint) array[2]);
        return null;
    }
}
