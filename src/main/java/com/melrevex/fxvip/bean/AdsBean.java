/*
 * Mutable holder for one advertisement record, with a plain getter and setter per field and no
 * validation or logic. Field names use snake_case that matches the keys in the sample record above
 * the fields. The two int codes, display_strategy and redirect_tp, each have a separate *_display
 * string that carries their text label.
 */
package com.melrevex.fxvip.bean;

public class AdsBean {

    /**
     * uuid : 5b81f2a2-7f29-4faf-825b-4c1c3631879c
     * name : 666
     * image : admin/business/img20180611152252sfsAw.jpg
     * display_strategy : 1
     * display_strategy_display : 启动
     * redirect_tp : 1
     * redirect_tp_display : 应用课程页面
     * redirect_args : 555
     * specific_group :
     * start_time : None
     * end_time : None
     */

    private String uuid;
    /**
     * Every String field stays null until its setter is called; nothing checks for empty or
     * missing values.
     */
    private String name;
    private String image;
    /**
     * Numeric strategy code; its label is held separately in display_strategy_display, and nothing
     * here keeps the two consistent.
     */
    private int display_strategy;
    private String display_strategy_display;
    /**
     * Numeric redirect kind, paired with redirect_tp_display; changing one leaves the other
     * untouched.
     */
    private int redirect_tp;
    private String redirect_tp_display;
    /**
     * Kept as a String even when it holds digits, as the sample value 555 shows, so callers must
     * parse it themselves.
     */
    private String redirect_args;
    /**
     * Can be an empty string, as in the sample record, which is not the same as null.
     */
    private String specific_group;
    /**
     * Start and end times are unparsed Strings; the sample holds the text None, so callers cannot
     * assume a date format.
     */
    private String start_time;
    private String end_time;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * A primitive int, so it returns 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    public int getDisplay_strategy() {
        return display_strategy;
    }

    public String getDisplay_strategy_display() {
        return display_strategy_display;
    }

    public int getRedirect_tp() {
        return redirect_tp;
    }

    public String getRedirect_tp_display() {
        return redirect_tp_display;
    }

    public String getRedirect_args() {
        return redirect_args;
    }

    public String getSpecific_group() {
        return specific_group;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDisplay_strategy(int display_strategy) {
        this.display_strategy = display_strategy;
    }

    public void setDisplay_strategy_display(String display_strategy_display) {
        this.display_strategy_display = display_strategy_display;
    }

    public void setRedirect_tp(int redirect_tp) {
        this.redirect_tp = redirect_tp;
    }

    public void setRedirect_tp_display(String redirect_tp_display) {
        this.redirect_tp_display = redirect_tp_display;
    }

    public void setRedirect_args(String redirect_args) {
        this.redirect_args = redirect_args;
    }

    public void setSpecific_group(String specific_group) {
        this.specific_group = specific_group;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
