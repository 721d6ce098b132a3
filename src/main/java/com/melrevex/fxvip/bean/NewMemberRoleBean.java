package com.melrevex.fxvip.bean;

import com.google.common.collect.Range;

/**
 * A choice of the member-info pickers (a grade or a subject) and whether it is checked. range is
 * how many subjects of its group must be checked; extra1 and stringExtra1 carry the grade's group
 * code and year.
 */
public class NewMemberRoleBean {
    private String id;
    private String name;
    private int type;
    private boolean checked;
    private int extra1;
    private String stringExtra1;
    private Range<Integer> range;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getExtra1() {
        return extra1;
    }

    public void setExtra1(int extra1) {
        this.extra1 = extra1;
    }

    public String getStringExtra1() {
        return stringExtra1;
    }

    public void setStringExtra1(String stringExtra1) {
        this.stringExtra1 = stringExtra1;
    }

    public Range<Integer> getRange() {
        return range;
    }

    public void setRange(Range<Integer> range) {
        this.range = range;
    }

    /**
     * A fixed count (both ends equal, e.g. exactly one subject): picking another one swaps it for
     * a checked one instead of being refused at the bound.
     */
    public boolean isDefaultRange() {
        return range != null && range.hasLowerBound() && range.hasUpperBound()
                && range.lowerEndpoint().equals(range.upperEndpoint());
    }
}
