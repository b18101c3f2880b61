/*
 * Sorts three sparring filter beans given out of order with DataBeanComparator and checks that
 * they come out in ascending position.
 */
package app.sdk.util;

import static org.junit.Assert.assertEquals;

import app.zenrenia.com.ui.entity.SparringScreenBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The order the sparring screen's chosen filters are shown in.
 */
public class SdkUtilsTest {

    @Test
    public void chosenFiltersAreSortedByTheirPosition() {
        List<SparringScreenBean.DataBean> chosen = new ArrayList<>();
        for (int position : new int[]{3, 1, 2}) {
            SparringScreenBean.DataBean bean = new SparringScreenBean.DataBean();
            bean.setPosition(position);
            chosen.add(bean);
        }
        Collections.sort(chosen, new SdkUtils.DataBeanComparator());
        // The input 3, 1, 2 must end as 1, 2, 3; with three items, checking both ends is enough,
        // since the middle is the only one left.
        assertEquals(1, chosen.get(0).getPosition());
        assertEquals(3, chosen.get(2).getPosition());
    }
}
