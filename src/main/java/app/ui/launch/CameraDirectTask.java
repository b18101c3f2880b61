/*
 * Holds an argument array from the constructor. g disregards its parameter, casts the four stored
 * entries by index, passes entry 1 through e_2.b, and calls CameraActivity.startDirectAroundBody,
 * returning null.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.CameraActivity;

import e.l.b.d_2;

import n.b.b.c_2;
import n.b.c.b.a_2;
import n.b.c.b.e_2;

public class CameraDirectTask extends a_2 {

    /**
     * 构造函数初始化参数
     *
     * @param args 注解函数中的所有参数
     */
    public CameraDirectTask(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        Object[] array = this.a;
        CameraActivity.startDirectAroundBody((d_2) array[0], e_2.b(array[1]), (CameraActivity.OnCameraListener) array[2], (c_2) array[3]);
        return null;
    }
}
