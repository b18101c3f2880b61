package app.zenrenia.com.service;

import cn.jpush.android.service.JCommonService;

/**
 * 类描述： 极光服务
 */
public class MyJCommonService extends JCommonService {
}
