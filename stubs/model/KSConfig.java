// Stand-in for the customer-service SDK's conversation config bean: the dialog's mode and height.
package model;

public class KSConfig {
    private String mode;
    private String heightPercent;

    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public String getHeightPercent() { return heightPercent; }
    public void setHeightPercent(String heightPercent) { this.heightPercent = heightPercent; }
}
