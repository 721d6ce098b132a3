/*
 * Describes one floor of a page layout: its number, order, names, a style code with its style
 * name, a title flag, a list of template tool entries and one H5 tool entry. All three classes are
 * plain holders with accessors and no logic, so codes and their display names are stored side by
 * side and nothing keeps them matched. The order fields are stored as given, with no sorting here.
 * Lists and nested objects stay null until set, so readers must check them before iterating or
 * dereferencing.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class FloorBean {

    /**
     * number and order are separate ints; neither is computed from the other or from a position in
     * a list.
     */
    private int number;
    private String template_tool;
    private String template_tool_name;
    private int order;
    private String floor_name;
    /**
     * floor_style is a code and floor_style_name its text; changing one through its setter leaves
     * the other unchanged.
     */
    private int floor_style;
    private String floor_style_name;
    private String floor_sub_name;
    /**
     * Defaults to false, so a floor whose flag is never set reads as not showing its title.
     */
    private boolean is_show_title;

    /**
     * The getter hands back this very list, not a copy, so edits made through it change the floor.
     */
    private List<TemplateToolInfo> template_tool_info;
    private H5ToolInfo h5_tool_info;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTemplate_tool() {
        return template_tool;
    }

    public void setTemplate_tool(String template_tool) {
        this.template_tool = template_tool;
    }

    public String getTemplate_tool_name() {
        return template_tool_name;
    }

    public void setTemplate_tool_name(String template_tool_name) {
        this.template_tool_name = template_tool_name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public int getFloor_style() {
        return floor_style;
    }

    public void setFloor_style(int floor_style) {
        this.floor_style = floor_style;
    }

    public String getFloor_style_name() {
        return floor_style_name;
    }

    public void setFloor_style_name(String floor_style_name) {
        this.floor_style_name = floor_style_name;
    }

    public boolean isIs_show_title() {
        return is_show_title;
    }

    public void setIs_show_title(boolean is_show_title) {
        this.is_show_title = is_show_title;
    }

    public List<TemplateToolInfo> getTemplate_tool_info() {
        return template_tool_info;
    }

    public void setTemplate_tool_info(List<TemplateToolInfo> template_tool_info) {
        this.template_tool_info = template_tool_info;
    }

    public H5ToolInfo getH5_tool_info() {
        return h5_tool_info;
    }

    public void setH5_tool_info(H5ToolInfo h5_tool_info) {
        this.h5_tool_info = h5_tool_info;
    }

    public String getFloor_sub_name() {
        return floor_sub_name;
    }

    public void setFloor_sub_name(String floor_sub_name) {
        this.floor_sub_name = floor_sub_name;
    }

    /**
     * One entry of a floor's template tool list. It carries an image, its own order and redirect
     * data: redirect_tp with redirect_tp_name, a redirect_args string, and rd_living_tp with
     * rd_living_tp_name.
     */
    public static class TemplateToolInfo {
        private String template_name;
        private String image;
        private int order;

        private int redirect_tp;
        private String redirect_tp_name;

        public String getTemplate_name() {
            return template_name;
        }

        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getRedirect_tp() {
            return redirect_tp;
        }

        public void setRedirect_tp(int redirect_tp) {
            this.redirect_tp = redirect_tp;
        }


        public String getRedirect_tp_name() {
            return redirect_tp_name;
        }

        public void setRedirect_tp_name(String redirect_tp_name) {
            this.redirect_tp_name = redirect_tp_name;
        }


        /**
         * redirect_args is kept as one opaque string; this class does not parse or split it.
         */
        private String redirect_args;

        public String getRedirect_args() {
            return redirect_args;
        }

        public void setRedirect_args(String redirect_args) {
            this.redirect_args = redirect_args;
        }

        public int getRd_living_tp() {
            return rd_living_tp;
        }

        public void setRd_living_tp(int rd_living_tp) {
            this.rd_living_tp = rd_living_tp;
        }

        /**
         * Declared after its accessors, which Java allows; defaults to 0 until set.
         */
        private int rd_living_tp;

        public String getRd_living_tp_name() {
            return rd_living_tp_name;
        }

        public void setRd_living_tp_name(String rd_living_tp_name) {
            this.rd_living_tp_name = rd_living_tp_name;
        }

        private String rd_living_tp_name;
    }

    /**
     * Holds the settings of a floor's single H5 tool: appid, path_args, h5_url, course_id and two
     * code-with-name pairs, math with math_name and h5_tool with h5_tool_name.
     */
    public static class H5ToolInfo {
        private String appid;
        private String path_args;
        private String h5_url;
        private String course_id;
        private String math_name;
        private String h5_tool_name;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPath_args() {
            return path_args;
        }

        public void setPath_args(String path_args) {
            this.path_args = path_args;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getMath_name() {
            return math_name;
        }

        public void setMath_name(String math_name) {
            this.math_name = math_name;
        }

        public String getH5_tool_name() {
            return h5_tool_name;
        }

        public void setH5_tool_name(String h5_tool_name) {
            this.h5_tool_name = h5_tool_name;
        }

        public int getMath() {
            return math;
        }

        public void setMath(int math) {
            this.math = math;
        }

        /**
         * math and math_name are stored independently; math reads 0 when no value was set.
         */
        private int math;


        public int getH5_tool() {
            return h5_tool;
        }

        public void setH5_tool(int h5_tool) {
            this.h5_tool = h5_tool;
        }

        /**
         * Like math, h5_tool is an int code whose name lives in h5_tool_name, with no check that
         * the two match.
         */
        private int h5_tool;
    }
}
