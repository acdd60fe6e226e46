/*
 * Holds one device record as plain mutable fields, each with a getter and a setter. Nothing is
 * validated or derived, so every setter stores exactly the value it is given.
 */
package com.dy.brush.ui.phase3.bean;

public class MyDeviceBean {
    /**
     * The id, chip and name fields and createtime are strings and stay null until they are set.
     */
    private String id;
    private String chip_id;
    private String remarks_name;
    private String createtime;
    /**
     * recordCount and state are primitive ints, so a bean that was never filled in reads 0 for
     * both, the same as a real zero.
     */
    private int recordCount;
    private int state;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setChip_id(String chip_id) {
        this.chip_id = chip_id;
    }

    public String getChip_id() {
        return chip_id;
    }

    public void setRemarks_name(String remarks_name) {
        this.remarks_name = remarks_name;
    }

    public String getRemarks_name() {
        return remarks_name;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
