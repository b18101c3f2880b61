/*
 * Groups a list of SparringAppointTimeApi.Bean.ListBean entries under one slot_time string.
 */
package app.zenrenia.com.ui.entity;

import app.zenrenia.com.http.api.schedule.SparringAppointTimeApi;

import java.util.List;

public class SparringAppointTimeBean {

    private List<SparringAppointTimeApi.Bean.ListBean> list;

    /**
     * Snake-case field behind the camel-case accessors getSlotTime and setSlotTime; a mapper that
     * binds by field name, such as Gson, uses the slot_time key.
     */
    private String slot_time;

    public List<SparringAppointTimeApi.Bean.ListBean> getList() {
        return list;
    }

    public String getSlotTime() {
        return slot_time;
    }

    public void setList(List<SparringAppointTimeApi.Bean.ListBean> list) {
        this.list = list;
    }

    public void setSlotTime(String slot_time) {
        this.slot_time = slot_time;
    }
}
