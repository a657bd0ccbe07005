/*
 * Plain holder for upgrade package data; all fields are public, start as null, and are never
 * validated.
 */
package com.welsanex.user.entity;

public class IapInfo {
    // 最新硬件版本号
    public String hardwareV;
    // 最新软件版本号
    public String softwareV;
    // 升级包软件最低硬件版本号
    public String lowHardwareV;
    // 升级包文件最低软件版本号
    public String lowSoftV;
    // 升级包文件URL
    public String fileUrl;
    // 升级说明
    public String updateInfo;

}
