package app.ui.launch;

import android.content.Context;

import n.b.b.c_2;
import n.b.c.b.a_2;

public class AlertLaunchTask extends a_2 {

    /**
     * 构造函数初始化参数
     *
     * @param args 注解函数中的所有参数
     */
    public AlertLaunchTask(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        Object[] array = this.a;
        CopyActivity.openBrowser((Context) array[0], (String) array[1], (c_2) array[2]);
        return null;
    }
}
