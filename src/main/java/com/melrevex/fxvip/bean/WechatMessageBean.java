/*
 * Pairs an int scene with a template id string. Both are read-write fields with no validation, and
 * scene defaults to 0.
 */
package com.melrevex.fxvip.bean;

public class WechatMessageBean {
    private int scene;
    private String template_id;

    public int getScene() {
        return scene;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }
}
