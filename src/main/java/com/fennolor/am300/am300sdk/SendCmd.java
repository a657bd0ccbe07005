/*
 * Builds fixed-layout command frames for the device and hands each one to a shared SenderBLE
 * through sendCommand. Query commands reuse static byte arrays. Setters and channel commands build
 * a fresh array on each call and patch fields from their arguments. sendCommand runs
 * CheckCRC.getCRC over the whole buffer, optionally logs it as hex, then sends it. Nothing is sent
 * until a SendCmd has been constructed to set the static sender. Every public command catches
 * IOException and only prints its stack trace, so callers get no failure signal.
 */
package com.fennolor.am300.am300sdk;

import android.util.Log;

import com.fennolor.am300.ble.SenderBLE;

import java.io.IOException;

public class SendCmd {
    private static final String TAG = "";
    /**
     * Static and shared by every command method. Each construction of SendCmd replaces it for all
     * callers, and while it is null every send is silently skipped.
     */
    public static SenderBLE sender;

    // Query the device software version number
    private static byte[] cmd_version = {(byte)0x55, (byte)0xAA, (byte)0xA0, 0x03, (byte)0x00, 0x00, 0x00, (byte)0x2B, (byte)0xF5, (byte)0xE6, (byte)0xE6};
    // Query the SN of device
    private static byte[] cmd_sn = {(byte)0x55, (byte)0xAA, (byte)0xB2, 0x03, (byte)0x00, 0x00, 0x00, (byte)0x2F, (byte)0xC7, (byte)0xA6, (byte)0xA6};
    // Query the device power(Battery level)
    private static byte[] cmd_battery = {(byte)0x55, (byte)0xAA, (byte)0xB0, 0x03, (byte)0x00, 0x00, 0x00, (byte)0x2E, (byte)0x1F, (byte)0x7A, (byte)0x7A};
    //Query Parameters of Muscle Stimulation
    private static byte[] cmd_paramOfMulscleStimulation = {(byte)0x55, (byte)0xAA, (byte)0xC0, 0x03, (byte)0x00, 0x00, 0x00, (byte)0x3E, (byte)0x2F, (byte)0x4A, (byte)0x4A};
    //Query Intensity Of Stimulation
    private static byte[] cmd_queryIntensityOfStimulation = {(byte)0x55, (byte)0xAA, (byte)0x09, 0x03, (byte)0x00, 0x00, 0x00, (byte)0x27, (byte)0x1F, (byte)0x3A, (byte)0x3A};


    /**
     * Gates cmdLog; while false, no hex string is built.
     */
    public static boolean isPrint = false;

    public static void queryVersion() {
        try {
            sendCommand(cmd_version);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void queryDeviceSN() {
        try {
            sendCommand(cmd_sn);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When open is true, index 4 stays 0x00; when false, it becomes 0x82, and the rest of the
     * frame is identical.
     */
    public static void enableEMGWave(boolean open) {
        byte[] cmd_enable_wave = {(byte)0x55, (byte)0xAA, (byte)0x15, 0x04, (byte)0x00, 0x00, 0x00, 0x09, 0x00, 0x00, 0x00};
        if(!open) {
            cmd_enable_wave[4] = (byte)0x82;
        }
        try {
            sendCommand(cmd_enable_wave);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setParamOfMuscleStimulation(int channel,  int level, int speed, int pulseInterval, int pulseWidth, int pulseType) {
        try {

            // Each int is narrowed by a byte cast that keeps only the low 8 bits, so a level of
            // 300 goes out as 44 and -1 as 0xFF. Values must stay within 0..255 to arrive
            // unchanged.
            byte[] cmd_setParamOfMuscleStimulation = {(byte)0x55, (byte)0xAA, (byte)0xC2, 0x0D,
                    (byte)channel, (byte)level, (byte)speed, 0x00, 0x00, 0x00,
                    (byte)pulseInterval, (byte)pulseWidth, (byte)pulseType, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            sendCommand(cmd_setParamOfMuscleStimulation);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setIntensityOfStimulation(int lastChannel, int lastLevel) {
        try {
            // The same low-8-bit narrowing applies to lastChannel and lastLevel.
            byte[] cmd_setIntensity = {(byte)0xAA, (byte)0x55, (byte)0x69, 0x04, (byte)0x92,
                    (byte)lastChannel, (byte)lastLevel, 0x00};
            sendCommand(cmd_setIntensity);
        }catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void queryIntensityOfStimulation() {
        try {
            sendCommand(cmd_queryIntensityOfStimulation);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void stimulate(int channel) {
        try {
            byte[] cmd_stimulate = {(byte)0xAA, (byte)0x55, (byte)0xF4, 0x00, (byte)0x00, 0x00, 0x00, 0x00};
            // Only channels 1 and 2 patch index 4. Any other value sends the frame with index 4
            // left at 0x00.
            if(channel == 1) {
                cmd_stimulate[4] = (byte)0x94;
            }else if(channel == 2) {
                cmd_stimulate[4] = (byte)0x95;
            }
            sendCommand(cmd_stimulate);
        }catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void trigerStimulate(int channel) {
        try {
            byte[] cmd_trigerStimulate = {(byte)0xAA, (byte)0x55, (byte)0xF8, 0x00, (byte)0x00, 0x00, 0x00, 0x00};
            // As in stimulate, channels other than 1 or 2 leave index 4 at 0x00.
            if(channel == 1) {
                cmd_trigerStimulate[4] = (byte)0x98;
            }else if(channel == 2) {
                cmd_trigerStimulate[4] = (byte)0x99;
            }
            sendCommand(cmd_trigerStimulate);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void EMG(int channel) {
        try {
            byte[] cmd_emg = {(byte)0xAA, (byte)0x55, (byte)0xFC, 0x00, (byte)0x00, 0x00, 0x00, 0x00};
            // Only channel 1 patches index 4, to 0x82. Every other channel, including 2, sends
            // 0x00 there.
            if(channel == 1) {
                cmd_emg[4] = (byte)0x82;
            }
            sendCommand(cmd_emg);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void onceTrigerStimulate() {
        try {
            byte[] cmd_set_once_triger = {(byte)0xAA, (byte)0x55, (byte)0x30, 0x01, 0x00, (byte)0xFF, (byte)0xFF, (byte)0xFF};
            sendCommand(cmd_set_once_triger);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void queryIapVersion() {
        try {
            byte[] cmd_iap_ver = {(byte)0x7C, (byte)0x7D, (byte)0xF0, 0x00, (byte)0x00, 0x00, 0x00, (byte)0x35, (byte)0xEF, (byte)0x1F, (byte)0xFE};
            sendCommand(cmd_iap_ver);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void enterIapByHardVer(byte hardVer) {
        try {
            // hardVer is placed at index 5 as given, with no range check.
            byte[] cmd_iap_ver = {(byte)0x7C, (byte)0x7D, (byte)0xF2, 0x01, 0x00, hardVer, 0x00, 0x00, 0x00};
            sendCommand(cmd_iap_ver);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The instance exists only to install the shared static sender, because every command method
     * is static.
     */
    public SendCmd(SenderBLE ble) {
        sender = ble;
    }
    public static void sendCommand(byte[] buffer)  throws IOException {
        // With a null sender the call returns without sending and without throwing, so a command
        // issued before construction is lost.
        if(sender != null) {
        	// getCRC runs over the full length before logging and sending, so the logged bytes are
        	// the same buffer that is transmitted.
        	CheckCRC.getCRC(buffer, buffer.length);
            cmdLog(buffer);
            sender.send(buffer);
        }
    }

    private static void cmdLog(byte[] cmd) {
        if(!isPrint){
            return;
        }

        String log="";
        // Each byte becomes two lowercase hex digits and a space. Formatter prints a negative Byte
        // as unsigned, so (byte)0xAA shows as "aa", and a frame logs as "55 aa ...".
        for(int i=0;i<cmd.length;i++){
            log+=String.format("%02x",cmd[i])+" ";
        }

        Log.i(TAG, "send cmd->" + log);
    }
}
