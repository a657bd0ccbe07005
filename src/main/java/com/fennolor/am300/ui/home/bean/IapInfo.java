/*
 * Holds update details: current and lowest hardware and software versions, a file URL and update
 * text.
 */
package com.fennolor.am300.ui.home.bean;

public class IapInfo {
    public String hardwareV;
    public String softwareV;
    public String lowHardwareV;
    public String lowSoftV;
    public String fileUrl;
    public String updateInfo;
}
