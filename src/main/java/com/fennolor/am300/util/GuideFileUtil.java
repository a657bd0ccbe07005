/*
 * Parses and writes a binary guide file, and scores a fixed-layout EMG recording into an
 * assessment report. The file has a 128-byte header of little-endian fields with one 9-byte
 * descriptor per block: a flag, a 4-byte absolute offset and a 4-byte length. readFile loads the
 * whole stream with readByteFromInputstream, reads the descriptors, and decodes each flagged block
 * into a GuideFile, calling checkRange before every variable-position read. writeFile builds the
 * byte image for one of three modes and passes it to exportFile, which calls createDir and then
 * replaces the target file. countParam fills an EstimateReport from fixed sample windows, and
 * countQuestion can then set questionnaire checkboxes on the same report.
 */
package com.fennolor.am300.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GuideFileUtil {

    private final static String TAG = "am300";

    /**
     * 读取引导文件
     * @param inputStream
     * @return 解析后的引导文件
     * @throws IOException
     */
    public GuideFile readFile(InputStream inputStream) throws IOException{

        // The stream is read fully into memory and closed; every offset below indexes this array
        // from the start of the file.
        byte[] totalByte = readByteFromInputstream(inputStream);

        // Input shorter than the 128-byte header throws IOException here, so the fixed reads up to
        // index 127 below cannot go out of bounds.
        checkRange(totalByte, 0, 128);

        GuideFile guideFile = new GuideFile();

        // Bytes 0-2 are not checked on read; writeFile puts AA 55 01 there.
        guideFile.fileTypeMain = totalByte[3] & 0xFF;
        // Each byte is masked to 0-255 and shifted into place, least significant byte first; bytes
        // 4-5 = 0x34 0x12 give 0x1234 = 4660.
        guideFile.fileTypeSub = ((totalByte[4] & 0xFF) + ((totalByte[5] << 8) & 0xFF00));

        // In files from writeFile, bytes 6-9 hold the total file length. In 4-byte fields the top
        // byte keeps the sign bit, so any value from 0x80000000 up comes out negative, and
        // checkRange rejects it.
        int guidePlayControllerOffset = ((totalByte[6] & 0xFF) + ((totalByte[7] << 8) & 0xFF00)
                + ((totalByte[8] << 16) & 0xFF0000) + ((totalByte[9] << 24) & 0xFF000000));

        // 引导波形播放控制部分
        guideFile.hasGuide = totalByte[10];

        // Block data is bounded by the count stored inside each block, checked against the array
        // size, rather than by these length fields.
        int guideOffset = (totalByte[11] & 0xFF) + ((totalByte[12] << 8) & 0xFF00)
                + ((totalByte[13] << 16) & 0xFF0000) + ((totalByte[14] << 24) & 0xFF000000);
        int guideLength = (totalByte[15] & 0xFF) + ((totalByte[16] << 8) & 0xFF00)
                + ((totalByte[17] << 16) & 0xFF0000) + ((totalByte[18] << 24) & 0xFF000000);

        // 语音信号播放控制部分
        guideFile.hasSound = totalByte[19];

        int soundOffset = (totalByte[20] & 0xFF) + ((totalByte[21] << 8) & 0xFF00)
                + ((totalByte[22] << 16) & 0xFF0000) + ((totalByte[23] << 24) & 0xFF000000);
        int soundLength = (totalByte[24] & 0xFF) + ((totalByte[25] << 8) & 0xFF00)
                + ((totalByte[26] << 16) & 0xFF0000) + ((totalByte[27] << 24) & 0xFF000000);

        // 肌电信号播放控制部分
        guideFile.hasEMG = totalByte[28];

        int emgOffset = (totalByte[29] & 0xFF) + ((totalByte[30] << 8) & 0xFF00)
                + ((totalByte[31] << 16) & 0xFF0000) + ((totalByte[32] << 24) & 0xFF000000);
        int emgLength = (totalByte[33] & 0xFF) + ((totalByte[34] << 8) & 0xFF00)
                + ((totalByte[35] << 16) & 0xFF0000) + ((totalByte[36] << 24) & 0xFF000000);

        // 触发信号控制部分
        guideFile.hasTriggerStimulate = totalByte[37];

        int triggerOffset = (totalByte[38] & 0xFF) + ((totalByte[39] << 8) & 0xFF00)
                + ((totalByte[40] << 16) & 0xFF0000) + ((totalByte[41] << 24) & 0xFF000000);
        int triggerLength = (totalByte[42] & 0xFF) + ((totalByte[43] << 8) & 0xFF00)
                + ((totalByte[44] << 16) & 0xFF0000) + ((totalByte[45] << 24) & 0xFF000000);

        // The stimulate flag is only recorded; no stimulate block is decoded.
        guideFile.hasStimulate = totalByte[46];

        int stimulateOffset = (totalByte[47] & 0xFF) + ((totalByte[48] << 8) & 0xFF00)
                + ((totalByte[49] << 16) & 0xFF0000) + ((totalByte[50] << 24) & 0xFF000000);
        int stimulateLength = (totalByte[51] & 0xFF) + ((totalByte[52] << 8) & 0xFF00)
                + ((totalByte[53] << 16) & 0xFF0000) + ((totalByte[54] << 24) & 0xFF000000);

        // Y 轴满刻度值
        guideFile.maxEmgY = ((totalByte[76] << 8) & 0xFF00) + (totalByte[75] & 0xFF);

        // 120-127 保留
        int reservedLow = (totalByte[120] & 0xFF) + ((totalByte[121] << 8) & 0xFF00)
                + ((totalByte[122] << 16) & 0xFF0000) + ((totalByte[123] << 24) & 0xFF000000);
        int reservedHigh = (totalByte[124] & 0xFF) + ((totalByte[125] << 8) & 0xFF00)
                + ((totalByte[126] << 16) & 0xFF0000) + ((totalByte[127] << 24) & 0xFF000000);

        // Flags are raw signed bytes compared with exactly 1, so 0, 2 or 0xFF (read as -1) all
        // skip the block.
        if (guideFile.hasGuide == 1) {
            // Every block starts with a 7-byte header: two skipped marker bytes, a 4-byte count at
            // +2..+5 and a skipped byte at +6. The header is range-checked before the count is
            // read from it.
            checkRange(totalByte, guideOffset, 7);
            int guideCount = (totalByte[guideOffset + 2] & 0xFF)
                    + ((totalByte[guideOffset + 3] << 8) & 0xFF00)
                    + ((totalByte[guideOffset + 4] << 16) & 0xFF0000)
                    + ((totalByte[guideOffset + 5] << 24) & 0xFF000000);
            // Guide samples are one byte each, so count bytes are needed. The long offset keeps an
            // offset near Integer.MAX_VALUE from wrapping before the comparison.
            checkRange(totalByte, guideOffset + 7L, guideCount);
            guideFile.wave = new ArrayList<Integer>();
            // Once the check passes, guideOffset + 7 + guideCount is at most data.length, so this
            // int bound cannot overflow.
            for (int i = guideOffset + 7; i < guideOffset + 7 + guideCount; i++) {
                guideFile.wave.add(totalByte[i]& 0xFF);
            }
        }

        if (guideFile.hasSound == 1) {
            checkRange(totalByte, soundOffset, 7);
            int soundCount = (totalByte[soundOffset + 2] & 0xFF)
                    + ((totalByte[soundOffset + 3] << 8) & 0xFF00)
                    + ((totalByte[soundOffset + 4] << 16) & 0xFF0000)
                    + ((totalByte[soundOffset + 5] << 24) & 0xFF000000);
            // Sound records are 7 bytes. Long multiplication keeps a count such as 400000000 from
            // wrapping to a negative int and slipping past the check.
            checkRange(totalByte, soundOffset + 7L, soundCount * 7L);

            guideFile.sound = new HashMap<Integer, SoundStruct>();
            for (int i = 0; i < soundCount; i++) {
                // Record layout: a 4-byte index key, a 1-byte type, then a 2-byte duration.
                int index = (totalByte[soundOffset + 7 + i * 7] & 0xFF)
                        + ((totalByte[soundOffset + 8 + i * 7] << 8) & 0xFF00)
                        + ((totalByte[soundOffset + 9 + i * 7] << 16) & 0xFF0000)
                        + ((totalByte[soundOffset + 10 + i * 7] << 24) & 0xFF000000);
                int soundType = totalByte[soundOffset + 11 + i * 7] & 0xFF;
                int soundDuration = (totalByte[soundOffset + 12 + i * 7] & 0xFF)
                        + ((totalByte[soundOffset + 13 + i * 7] << 8) & 0xFF00);

                SoundStruct soundStruct = new SoundStruct(soundType, soundDuration);
                // A repeated index replaces the earlier entry, so the map can hold fewer entries
                // than soundCount.
                guideFile.sound.put(index, soundStruct);
            }
        }

        if (guideFile.hasEMG == 1) {
            checkRange(totalByte, emgOffset, 7);
            int emgCount = (totalByte[emgOffset + 2] & 0xFF)
                    + ((totalByte[emgOffset + 3] << 8) & 0xFF00)
                    + ((totalByte[emgOffset + 4] << 16) & 0xFF0000)
                    + ((totalByte[emgOffset + 5] << 24) & 0xFF000000);
            // EMG samples are two bytes each, unsigned 0-65535.
            checkRange(totalByte, emgOffset + 7L, emgCount * 2L);

            // This reuses the same wave field as the guide block, so when both flags are 1 this
            // list replaces the guide samples.
            guideFile.wave = new ArrayList<Integer>();
            for (int i = 0; i < emgCount; i++) {
                int emgValue = (totalByte[emgOffset + 7 + i * 2] & 0xFF)
                        + ((totalByte[emgOffset + 8 + i * 2] << 8) & 0xFF00);
                guideFile.wave.add(emgValue);
            }
        }

        if (guideFile.hasTriggerStimulate == 1) {
            guideFile.thresholdInfos = new ArrayList<ThresholdInfo>();

            // The trigger block header is 16 bytes: two marker bytes, a 4-byte count, one skipped
            // byte, triggerWay, then 8 skipped bytes.
            checkRange(totalByte, triggerOffset, 16);
            int index = triggerOffset;
            index += 2;
            int triggerCount = (totalByte[index++] & 0xFF) + ((totalByte[index++] << 8) & 0xFF00);
            triggerCount += ((totalByte[index++] << 16) & 0xFF0000)
                    + ((totalByte[index++] << 24) & 0xFF000000);
            // Skips the header byte at +6, which writeFile sets to 0x08.
            index++;
            guideFile.triggerWay = totalByte[index++];
            index += 8;
            // index is now triggerOffset + 16, and each trigger record takes 10 bytes.
            checkRange(totalByte, index, triggerCount * 10L);

            for (int i = 0; i < triggerCount; i++) {
                ThresholdInfo thresholdInfo = new ThresholdInfo();
                thresholdInfo.beginTime = (totalByte[index++] & 0xFF)
                        + ((totalByte[index++] << 8) & 0xFF00);
                thresholdInfo.endTime = (totalByte[index++] & 0xFF)
                        + ((totalByte[index++] << 8) & 0xFF00);
                thresholdInfo.triggerValue = (totalByte[index++] & 0xFF)
                        + ((totalByte[index++] << 8) & 0xFF00);
                thresholdInfo.triggerTime = (totalByte[index++] & 0xFF)
                        + ((totalByte[index++] << 8) & 0xFF00);
                // Four 16-bit fields plus a 1-byte intensity fill 9 bytes of each record.
                thresholdInfo.intensity = (totalByte[index++] & 0xFF);
                // The 10th byte of each record is padding, left zero by writeFile.
                index++;
                guideFile.thresholdInfos.add(thresholdInfo);
            }
        }

        return guideFile;
    }

    /**
     * Works in long so that offset + length cannot overflow. Example: offset 120 and length 16 on
     * a 130-byte array gives 136 > 130, which throws.
     */
    private static void checkRange(byte[] data, long offset, long length) throws IOException {
        if (offset < 0 || length < 0 || offset + length > data.length) {
            throw new IOException("Malformed guide file");
        }
    }

    /**
     * @param emgList (引导的EMG信号)
     * @param emgMax Y 轴满刻度值
     * @param maxType 主文件类型
     * @param typeSub 子文件类型
     * @param filePath
     * @param fileName
     */
    public void writeFile(List<Integer> emgList, int emgMax, byte maxType,int typeSub, String filePath, String fileName) {
        // This runs mode 0. The trigger arguments are never read in that mode, so null is passed
        // for the list.
        writeFile(emgList, emgMax, 0,0 , null, maxType, typeSub, filePath, fileName);
    }

    /**
     * @param emgList (引导的EMG信号)
     * @param emgMax Y 轴满刻度值
     * @param hasGuide 0: 仅引导信号, 1: 引导信号和触发刺激, 2: 刺激
     * @param triggerWay 触发方式
     * @param triggerInfoList 触发刺激信息
     * @param maxType 主文件类型
     * @param typeSub 子文件类型
     * @param filePath
     * @param fileName
     */
    public void writeFile(List<Integer> emgList, int emgMax, int hasGuide, int triggerWay,
                          List<ThresholdInfo> triggerInfoList, byte maxType, int typeSub, String filePath, String fileName) {

        // Mode 0 writes the header plus the EMG block, mode 1 also writes the trigger block directly
        // after it, and mode 2 writes the header plus the 2-byte stimulate marker at 128.
        int emgTotalLen = 0;
        int triggerTotalLen = 0;
        int needFileLen = 0;
        // Mode 0 with 3 samples: 135 + 6 = 141 bytes. Mode 1 with 3 samples and 2 triggers adds 2
        // * 10 + 16 = 36, giving 177 bytes. Mode 2 is always 130 bytes.
        if (hasGuide == 0) {
            emgTotalLen = emgList.size() * 2;
            needFileLen = 135 + emgTotalLen;
        } else if (hasGuide == 1){
            emgTotalLen = emgList.size() * 2;
            triggerTotalLen = triggerInfoList.size() * 10 + 16;
            needFileLen = 135 + emgTotalLen + triggerTotalLen;
        } else if (hasGuide == 2) {
            needFileLen = 130;
        }

        // Any other mode leaves needFileLen at 0, so the first header write throws
        // ArrayIndexOutOfBoundsException. The array starts zero-filled, so header bytes that are
        // not set below stay 0.
        byte[] needTransferBytes = new byte[needFileLen];

        // 0-3 Header + Type
        needTransferBytes[0] = (byte) 0xAA;
        needTransferBytes[1] = 0x55;
        needTransferBytes[2] = 0x01;
        // readFile reads byte 3 back as fileTypeMain and bytes 4-5 as fileTypeSub.
        needTransferBytes[3] = maxType;

        // 4-5 FileTypeSub
        needTransferBytes[4] = (byte) (typeSub & 0xFF);
        // Only the low 16 bits of typeSub are stored.
        needTransferBytes[5] = (byte) ((typeSub >> 8) & 0xFF);

        // 6-9 文件长度
        needTransferBytes[6] = (byte) (needFileLen & 0xFF);
        // Bytes 6-9 carry the total length computed above, least significant byte first.
        needTransferBytes[7] = (byte) ((needFileLen >> 8) & 0xFF);
        needTransferBytes[8] = (byte) ((needFileLen >> 16) & 0xFF);
        needTransferBytes[9] = (byte) ((needFileLen >> 24) & 0xFF);

        // 10-18 Guide_Wave_M
        needTransferBytes[10] = 0x00; // 表示没有 guide

        // 19-27 Guide_Sound_M
        needTransferBytes[19] = 0x00; // 表示没有 sound

        // Stays 0 in mode 2; it is only read in mode 1.
        int triggerOffset = 0; // 缓存计算的 triggerOffset

        // 28-36 Guide_EMG_M
        if (hasGuide == 0 || hasGuide == 1) { // 有引导信号
            // The EMG block always starts at 128, immediately after the header.
            needTransferBytes[28] = 0x01;
            needTransferBytes[29] = (byte) 0x80; // Offset,Byte自低向高排列
            needTransferBytes[30] = 0x00;
            needTransferBytes[31] = 0x00;
            needTransferBytes[32] = 0x00;
            // Despite its name, this is the EMG block length: the 7-byte block header plus 2 bytes
            // per sample, e.g. 13 for 3 samples. It goes into the length field at 33-36.
            int guideOffset = 135 + emgTotalLen - 128;
            needTransferBytes[33] = (byte) (guideOffset & 0xFF); // Length,Byte自低向高排列
            needTransferBytes[34] = (byte) ((guideOffset >> 8) & 0xFF);
            needTransferBytes[35] = (byte) ((guideOffset >> 16) & 0xFF);
            needTransferBytes[36] = (byte) ((guideOffset >> 24) & 0xFF);

            // The EMG block ends at 128 + length (141 in the example), and the trigger block
            // begins there.
            triggerOffset = guideOffset + 128;
        }

        // 37-45 Trigger_Stimulate_M
        if (hasGuide == 1) {
            needTransferBytes[37] = 0x01;
            int triggerNewOffset = triggerOffset;
            needTransferBytes[38] = (byte) (triggerNewOffset & 0xFF);
            needTransferBytes[39] = (byte) ((triggerNewOffset >> 8) & 0xFF);
            needTransferBytes[40] = (byte) ((triggerNewOffset >> 16) & 0xFF);
            needTransferBytes[41] = (byte) ((triggerNewOffset >> 24) & 0xFF);
            // This equals triggerTotalLen, so offset + length reaches exactly the end of the array
            // (141 + 36 = 177).
            int triggerNewLength = 10 * triggerInfoList.size() + 16;
            needTransferBytes[42] = (byte) (triggerNewLength & 0xFF);
            needTransferBytes[43] = (byte) ((triggerNewLength >> 8) & 0xFF);
            needTransferBytes[44] = (byte) ((triggerNewLength >> 16) & 0xFF);
            needTransferBytes[45] = (byte) ((triggerNewLength >> 24) & 0xFF);
        }

        // 46-54 Stimulate_M
        if (hasGuide == 2) {
            // The stimulate length bytes 51-54 stay zero.
            needTransferBytes[46] = 0x01;
            needTransferBytes[47] = (byte) 0x80; // Offset
            needTransferBytes[48] = 0x00;
            needTransferBytes[49] = 0x00;
            needTransferBytes[50] = 0x00;
        }

        // 75 = Guide_EMG_Y_Max,Y 轴满刻度值
        needTransferBytes[75] = (byte) (emgMax & 0xFF);
        // Bytes 75-76 are read back by readFile as maxEmgY; only the low 16 bits of emgMax
        // survive.
        needTransferBytes[76] = (byte) ((emgMax >> 8) & 0xFF);

        if (hasGuide == 0 || hasGuide == 1) {
            // 128-? [Guidewave]
            needTransferBytes[128] = (byte) 0xAA;
            needTransferBytes[129] = 0x55;
            int emgCount = emgList.size();
            needTransferBytes[130] = (byte) (emgCount & 0xFF);
            needTransferBytes[131] = (byte) ((emgCount >> 8) & 0xFF);
            needTransferBytes[132] = (byte) ((emgCount >> 16) & 0xFF);
            needTransferBytes[133] = (byte) ((emgCount >> 24) & 0xFF);
            // Byte 134 is the seventh byte of the block header, and readFile skips it.
            needTransferBytes[134] = 0x02;

            for (int j = 0; j < emgCount; j++) {
                // remove(0) empties the caller's list as it writes, so pass a copy if the samples
                // are needed afterwards. An unmodifiable list throws
                // UnsupportedOperationException. Only the low 16 bits are kept, so 70000 is
                // written as 4464.
                int emgData = emgList.remove(0);
                needTransferBytes[j * 2 + 135] = (byte) (emgData & 0xFF);
                needTransferBytes[j * 2 + 136] = (byte) ((emgData >> 8) & 0xFF);
            }
        }

        // [TriggerAndSetInfo]
        if (hasGuide == 1) {
            // The trigger block starts at the end of the EMG block, matching the offset written
            // into bytes 38-41.
            int index = triggerOffset;

            needTransferBytes[index++] = (byte) 0xAA;
            needTransferBytes[index++] = 0x55;

            // TriggerCount
            int triggerCount = triggerInfoList == null ? 0 : triggerInfoList.size();

            needTransferBytes[index++] = (byte) (triggerCount & 0xFF);
            needTransferBytes[index++] = (byte) ((triggerCount >> 8) & 0xFF);
            needTransferBytes[index++] = (byte) ((triggerCount >> 16) & 0xFF);
            needTransferBytes[index++] = (byte) ((triggerCount >> 24) & 0xFF);
            // readFile skips this header byte and reads the next one as triggerWay.
            needTransferBytes[index++] = 0x08;
            needTransferBytes[index++] = (byte) triggerWay;
            // Leaves 8 zero bytes, completing the 16-byte trigger header.
            index += 8;

            for (int i = 0; i < triggerCount; i++) {
                // This also drains triggerInfoList, one record per iteration.
                ThresholdInfo triggerInfo = triggerInfoList.remove(0);
                needTransferBytes[index++] = (byte) (triggerInfo.beginTime & 0xFF);
                needTransferBytes[index++] = (byte) ((triggerInfo.beginTime >> 8) & 0xFF);
                needTransferBytes[index++] = (byte) (triggerInfo.endTime & 0xFF);
                needTransferBytes[index++] = (byte) ((triggerInfo.endTime >> 8) & 0xFF);
                needTransferBytes[index++] = (byte) (triggerInfo.triggerValue & 0xFF);
                needTransferBytes[index++] = (byte) ((triggerInfo.triggerValue >> 8) & 0xFF);
                needTransferBytes[index++] = (byte) (triggerInfo.triggerTime & 0xFF);
                needTransferBytes[index++] = (byte) ((triggerInfo.triggerTime >> 8) & 0xFF);
                needTransferBytes[index++] = (byte) (triggerInfo.intensity & 0xFF);
                // Skips the padding byte, keeping records at 10 bytes each.
                index++;
            }
        } else if (hasGuide == 2) {
            // In mode 2, the stimulate block at 128 holds only the two marker bytes.
            needTransferBytes[128] = (byte) 0xAA;
            needTransferBytes[129] = 0x55;
        }

        //输出文件
        exportFile(filePath, fileName, needTransferBytes);
    }

    /**
     * 把InputStream里面的数据读取到byte[]
     * @param inputStream
     * @return
     * @throws IOException
     */
    public byte[] readByteFromInputstream(InputStream inputStream) throws IOException{
        // Reads in 2048-byte chunks until end of stream, then closes both the wrapper and the
        // caller's stream, so the caller cannot reuse it.
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int len;
        // read bytes from the input stream and store them in buffer
        while ((len = bufferedInputStream.read(buffer)) != -1) {
            // write bytes from the buffer into output stream
            outputStream.write(buffer, 0, len);
            outputStream.flush();
        }
        byte[] totalByte = outputStream.toByteArray();
        bufferedInputStream.close();
        inputStream.close();
        outputStream.close();
        return totalByte;
    }

    /**
     * @param saveDir
     * @param fileName
     * @param data
     */
    public void exportFile(String saveDir, String fileName, byte[] data) {
        // The return value of createDir is not checked; if the directory is missing, createNewFile
        // throws and the catch below handles it.
        createDir(saveDir);
        FileOutputStream fout = null;
        BufferedInputStream bin = null;
        BufferedOutputStream bout = null;
        ByteArrayInputStream bis = null;
        // The path is joined with "/" regardless of platform separator.
        String path = saveDir + "/" + fileName;
        File f = new File(path);
        // Any existing file is deleted first, so the output replaces it rather than appending.
        if (f.exists()) {
            f.delete();
        }

        try {
            f.createNewFile();
            fout = new FileOutputStream(f);
            bis = new ByteArrayInputStream(data);
            bin = new BufferedInputStream(bis);
            bout = new BufferedOutputStream(fout);

            // Copies the in-memory bytes to the file through a 1024-byte buffer.
            byte[] buf = new byte[1024];
            int len = bin.read(buf);

            while (len != -1) {
                bout.write(buf, 0, len);
                len = bin.read(buf);
            }
            // Flushing here pushes buffered bytes into fout, which the finally block closes before
            // bout.
            bout.flush();
        } catch (IOException e) {
            // Failures are only printed, so exportFile and writeFile return normally and the
            // caller gets no error signal.
            e.printStackTrace();
        } finally {
            try {
                //关闭，要注意顺序先关闭输入流再关闭输出流
                if (bin != null) bin.close();
                if (fout != null) fout.close();
                if (bout != null) bout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates missing ancestors by recursion before creating dirPath itself. For a/b/c with only a
     * present, b is created first, then c. An existing path is returned unchanged.
     */
    public static File createDir(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists()) { // 判断文件夹是否存在
            return dir;
        }
        File file = dir.getParentFile();
        if (!file.exists()) { // 判断文件夹的父目录是否存在
            // 递归的思想，将父目录的父目录的父目录...一直创建出来
            createDir(file.getPath());
        }
        // 若代码到达这里，说明父文件夹一定存在，就直接创建当前文件夹
        if (dir.mkdir()) { // 创建文件夹
            return dir;
        }
        // Returns null when mkdir reports failure.
        return null;
    }

    /**
     * Needs at least 4150 samples, because the highest index read is 4149; a shorter list throws
     * IndexOutOfBoundsException. Windows are scored in order, and the resting mean from indices
     * 100-699 is used as the baseline for the three contraction phases.
     */
    public EstimateReport countParam(List<Integer> echoData) {
        EstimateReport report = new EstimateReport();
        int sum;
        float avg;
        int variance;
        double sd;

        sum = 0;
        // The first rest window covers indices 100-699 inclusive, exactly 600 samples, which
        // matches the divisor below.
        for (int i = 100; i <= 699; i ++) {
            sum += echoData.get(i);
        }
        avg = sum / 600.0f;
        report.frontAvg = String.format(Locale.US, "%.2f", avg);
        variance = 0;
        for (int i = 100; i <= 699; i ++) {
            // The int cast truncates on every step, so fractional squared deviations are dropped.
            // Deviations of 0.5 add 0.25 each time and leave the sum at 0.
            variance = (int) (variance + (echoData.get(i) - avg) * (echoData.get(i) - avg));
        }
        sd = Math.sqrt(variance / 600.0f);
        // Coefficient of variation, sd / mean. An all-zero window gives 0/0, which formats as
        // "NaN".
        report.frontVariation = String.format(Locale.US, "%.2f", sd/avg);
        // A resting mean of 4 or more is graded 高张; anything lower is 正常.
        if (avg < 4) {
            report.frontLevel = "正常";
            report.frontEvaluate = "无";
        } else {
            report.frontLevel = "高张";
            report.frontEvaluate = "建议进行放松治疗";
        }

        int maxPoint1;
        int maxPoint2;
        int maxPoint3;
        int maxPoint4;
        int maxPoint5;
        int maxPoint;
        float quickMuscleAvg;

        maxPoint1 = 0;
        maxPoint2 = 0;
        maxPoint3 = 0;
        maxPoint4 = 0;
        maxPoint5 = 0;

        // Only five 50-sample windows inside 800-1449 are used, and the peak of each is taken.
        // Indices in the gaps, such as 850-949, are skipped.
        for (int i = 800; i <= 1449; i ++) {
            int temp = echoData.get(i);
            if (i <= 849) {
                if (temp > maxPoint1) {
                    maxPoint1 = temp;
                }
            } else if (i >= 950 && i <= 999) {
                if (temp > maxPoint2) {
                    maxPoint2 = temp;
                }
            } else if (i >= 1100 && i <= 1149) {
                if (temp > maxPoint3) {
                    maxPoint3 = temp;
                }
            } else if (i >= 1250 && i <= 1299) {
                if (temp > maxPoint4) {
                    maxPoint4 = temp;
                }
            } else if (i >= 1400 && i <= 1449) {
                if (temp > maxPoint5) {
                    maxPoint5 = temp;
                }
            }
        }
        maxPoint = maxPoint1 + maxPoint2 + maxPoint3 + maxPoint4 + maxPoint5;
        // This is the mean of the five peaks, minus the resting mean, plus 4. Peaks 50, 45, 40,
        // 42, 48 sum to 225, giving 45; with a resting mean of 3 the result is 45 - 3 + 4 = 46.
        quickMuscleAvg = maxPoint / 5.0f - avg + 4;
        if (quickMuscleAvg < 0) {
            quickMuscleAvg = 0;
            report.quickAvg = "0";
        } else {
            report.quickAvg = String.format(Locale.US, "%.2f",quickMuscleAvg);
        }

        // Here triggerSuggestion and stimulateSuggestion are assigned outright; the later phases
        // append to them with a leading space. With 46, the trigger text is set and fastMuscle
        // becomes 3.
        if (quickMuscleAvg >= 40) {
            report.triggerSuggestion = "肌电触发刺激--快肌[1次]";
            report.fastMuscle = 3;
        } else if (quickMuscleAvg >= 25 && quickMuscleAvg < 40) {
            report.stimulateSuggestion = "神经肌肉电刺激--快肌[1次]";
            report.fastMuscle = 2;
        } else {
            report.stimulateSuggestion = "神经肌肉电刺激--快肌[2次]";
            report.fastMuscle = 1;
        }

        // The default text stays for every level below 5. In the example, 46 ≥ 45 gives level "5"
        // and the positive text.
        report.quickEvalute = "肌力不足，建议进行快肌相关治疗";
        if (quickMuscleAvg >= 45) {
            report.quickLevel = "5";
            report.quickEvalute = "肌力良好，可考虑巩固提高";
        } else if (quickMuscleAvg < 45 && quickMuscleAvg >= 40) {
            report.quickLevel = "4";
        } else if (quickMuscleAvg < 40 && quickMuscleAvg >= 35) {
            report.quickLevel = "3";
        } else if (quickMuscleAvg < 35 && quickMuscleAvg >= 30) {
            report.quickLevel = "2";
        } else if (quickMuscleAvg < 30 && quickMuscleAvg >= 20) {
            report.quickLevel = "1";
        } else {
            report.quickLevel = "0";
        }

        // quickTime is always left empty here.
        report.quickTime = "";


        int maxValue;
        float compositeMuscleAvg;

        maxValue = 0;
        // Sums five 50-sample windows (250 samples in total), skipping the 150-sample gaps between
        // them.
        for (int i = 1775; i <= 2624; i ++) {
            if (i >= 1775 && i <= 1824) {
                maxValue += echoData.get(i);
            }  else if (i >= 1975 && i <= 2024) {
                maxValue += echoData.get(i);
            }  else if (i >= 2175 && i <= 2224) {
                maxValue += echoData.get(i);
            }  else if (i >= 2375 && i <= 2424) {
                maxValue += echoData.get(i);
            }  else if (i >= 2575 && i <= 2624) {
                maxValue += echoData.get(i);
            }
        }
        // 原始平均值，用于计算变异系数
        float compositeMean = maxValue / 250.0f;
        // Same baseline adjustment as the fast phase, using the front resting mean still held in
        // avg.
        compositeMuscleAvg = compositeMean - avg + 4;
        if (compositeMuscleAvg < 0) {
            compositeMuscleAvg = 0;
            report.compositeAvg = "0";
        } else {
            report.compositeAvg = String.format(Locale.US, "%.2f",compositeMuscleAvg);
        }

        // The composite thresholds are 35 for trigger and 20 for one stimulation session, lower
        // than the fast-phase 40 and 25.
        if (compositeMuscleAvg >= 35) {
            report.triggerSuggestion += " 肌电触发刺激--综合[1次]";
            report.compositeMuscle = 3;
        } else if (compositeMuscleAvg >= 20 && compositeMuscleAvg < 35) {
            report.stimulateSuggestion += " 神经肌肉电刺激--综合[1次]";
            report.compositeMuscle = 2;
        } else {
            report.stimulateSuggestion += " 神经肌肉电刺激--综合[2次]";
            report.compositeMuscle = 1;
        }

        // The variance is taken around the raw window mean, not the baseline-adjusted value.
        variance = 0;
        for (int i = 1775; i <= 2624; i ++) {
            if (i >= 1775 && i <= 1824) {
                variance = (int) (variance + (echoData.get(i) - compositeMean) * (echoData.get(i) - compositeMean));
            }  else if (i >= 1975 && i <= 2024) {
                variance = (int) (variance + (echoData.get(i) - compositeMean) * (echoData.get(i) - compositeMean));
            }  else if (i >= 2175 && i <= 2224) {
                variance = (int) (variance + (echoData.get(i) - compositeMean) * (echoData.get(i) - compositeMean));
            }  else if (i >= 2375 && i <= 2424) {
                variance = (int) (variance + (echoData.get(i) - compositeMean) * (echoData.get(i) - compositeMean));
            }  else if (i >= 2575 && i <= 2624) {
                variance = (int) (variance + (echoData.get(i) - compositeMean) * (echoData.get(i) - compositeMean));
            }
        }
        sd = Math.sqrt(variance / 250.0f);
        report.compositeVariation = String.format(Locale.US, "%.2f", sd/compositeMean);

        report.compositeEvalute = "肌力不足，建议进行综合肌相关治疗";
        // Composite levels step at 40, 35, 30, 25 and 15.
        if (compositeMuscleAvg >= 40) {
            report.compositeLevel = "5";
            report.compositeEvalute = "肌力良好，可考虑巩固提高";
        } else if (compositeMuscleAvg >= 35 && compositeMuscleAvg < 40) {
            report.compositeLevel = "4";
        } else if (compositeMuscleAvg >= 30 && compositeMuscleAvg < 35) {
            report.compositeLevel = "3";
        } else if (compositeMuscleAvg >= 25 && compositeMuscleAvg < 30) {
            report.compositeLevel = "2";
        } else if (compositeMuscleAvg >= 15 && compositeMuscleAvg < 25) {
            report.compositeLevel = "1";
        } else {
            report.compositeLevel = "0";
        }

        float slowMuscleAvg;
        int slowMuscleMaxPoint = 0;
        // The slow window is 2875-3424 inclusive, 550 samples, matching the divisor.
        for (int i = 2875; i <= 3424; i ++) {
            slowMuscleMaxPoint += echoData.get(i);
        }
        // 原始平均值，用于计算变异系数
        float slowMean = slowMuscleMaxPoint / 550.0f;
        slowMuscleAvg = slowMean - avg + 4;
        if (slowMuscleAvg < 0) {
            slowMuscleAvg = 0;
            report.slowAvg = "0";
        } else {
            report.slowAvg = String.format(Locale.US, "%.2f",slowMuscleAvg);
        }

        // Slow thresholds are 30 for trigger and 15 for one stimulation session, so a score of
        // 30-34.99 gets trigger advice with level "4".
        if (slowMuscleAvg >= 30) {
            report.triggerSuggestion += " 肌电触发刺激--慢肌[1次]";
            report.slowMuscle = 3;
        } else if (slowMuscleAvg >= 15 && slowMuscleAvg < 30) {
            report.stimulateSuggestion += " 神经肌肉电刺激--慢肌[1次]";
            report.slowMuscle = 2;
        } else {
            report.stimulateSuggestion += " 神经肌肉电刺激--慢肌[2次]";
            report.slowMuscle = 1;
        }

        // The sum variable is reused as the squared-deviation accumulator, with the same per-step
        // truncation.
        slowMuscleMaxPoint = 0;
        for (int i = 2875; i <= 3424; i ++) {
            slowMuscleMaxPoint = (int) (slowMuscleMaxPoint + (echoData.get(i) - slowMean) * (echoData.get(i) - slowMean));
        }

        sd = Math.sqrt(slowMuscleMaxPoint / 550.0f);
        report.slowVariation = String.format(Locale.US, "%.2f", sd/slowMean);

        report.slowEvalute = "肌力不足，建议进行慢肌相关治疗";
        // Slow levels step at 35, 30, 25, 20 and 10.
        if (slowMuscleAvg >= 35) {
            report.slowLevel = "5";
            report.slowEvalute = "肌力良好，可考虑巩固提高";
        } else if (slowMuscleAvg >= 30 && slowMuscleAvg < 35) {
            report.slowLevel = "4";
        } else if (slowMuscleAvg >= 25 && slowMuscleAvg < 30) {
            report.slowLevel = "3";
        } else if (slowMuscleAvg >= 20 && slowMuscleAvg < 25) {
            report.slowLevel = "2";
        } else if (slowMuscleAvg >= 10 && slowMuscleAvg < 20) {
            report.slowLevel = "1";
        } else {
            report.slowLevel = "0";
        }

        sum = 0;
        for (int i = 3550; i <= 4149; i ++) {
            sum += echoData.get(i);
        }
        // avg is overwritten with the after-rest mean here, so all baseline-adjusted scores must
        // be computed before this point.
        avg = sum / 600.0f;
        report.afterAvg = String.format(Locale.US, "%.2f", avg);

        variance = 0;
        for (int i = 3550; i <= 4149; i ++) {
            variance = (int) (variance + (echoData.get(i) - avg) * (echoData.get(i) - avg));
        }
        sd = Math.sqrt(variance / 600.0f);
        report.afterVariation = String.format(Locale.US, "%.2f", sd/avg);
        // Uses the same cut-off of 4 as the front rest.
        if (avg < 4) {
            report.afterLevel = "正常";
            report.afterEvalute = "无";
        } else {
            report.afterLevel = "高张";
            report.afterEvalute = "建议进行放松治疗";
        }

        return report;
    }

    /**
     * This is an inner class, so constructing one outside this class needs an enclosing instance
     * (util.new GuideFile()). readFile leaves every block field null unless its flag is 1.
     */
    public class GuideFile {
        public int fileTypeMain;
        public int fileTypeSub;

        /**
         * These hold the raw signed header bytes; only the value 1 makes readFile decode the
         * block.
         */
        public int hasGuide;        // 是否有指引波形
        public int hasSound;        // 是否有语音信号
        public int hasEMG;          // 是否有肌电信号
        public int hasTriggerStimulate; // 是否有触发刺激
        public int hasStimulate;        // 是否有刺激

        /**
         * Holds 1-byte guide samples or 2-byte EMG samples, whichever block readFile decoded last.
         */
        public List<Integer> wave;  // 指引波形
        public Map<Integer, SoundStruct> sound;   // 语音信号

        /**
         * One entry per 10-byte record of the trigger block.
         */
        public List<ThresholdInfo> thresholdInfos;

        public int triggerWay;      // 触发方式
        /**
         * This is the unsigned 16-bit value from bytes 75-76.
         */
        public int maxEmgY;      // 最大刻度
    }

    /**
     * This is the value type of GuideFile.sound, keyed by the record index.
     */
    public class SoundStruct {
        public int soundType;
        public int duration;

        public SoundStruct(int soundType, int duration) {
            this.soundType = soundType;
            this.duration = duration;
        }
    }

    /**
     * Callers building the list for writeFile create these with an enclosing GuideFileUtil
     * instance. writeFile stores the four times as 16 bits each and intensity as 8 bits, and
     * readFile returns them unsigned.
     */
    public class ThresholdInfo {
        public int beginTime;
        public int endTime;
        public int triggerValue;    // 触发阈值
        public int triggerTime;     // 触发时间
        public int intensity;       // 刺激强度

        @Override
        public String toString() {
            return "ThresholdInfo{" +
                    "beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    ", triggerValue=" + triggerValue +
                    ", triggerTime=" + triggerTime +
                    ", intensity=" + intensity +
                    '}';
        }
    }

    /**
     * Being static, this can be created without a GuideFileUtil instance. countParam fills the
     * score fields, and countQuestion fills the checkboxes.
     */
    public static class EstimateReport {

        // 评估报告
        public String evaluteTime;
        public String frontAvg;                 // 放松肌平均值
        public String frontEvaluate;            // 放松肌评估
        public String frontVariation;           // 放松肌变异系数
        public String frontLevel;               // 放松肌水平：高张or正常
        public String quickAvg;                 // 快肌平均值
        public String quickLevel;               // 快肌水平：0-5级
        public String quickEvalute;             // 快肌评估
        public String quickTime;                // 用时
        public String compositeAvg;             // 综合肌平均值
        public String compositeLevel;           // 综合肌水平：0-5级
        public String compositeEvalute;         // 综合肌评估
        public String compositeVariation;       // 综合肌变异系数
        public String slowAvg;                  // 慢肌平均值
        public String slowLevel;                // 慢肌水平：0-5级
        public String slowEvalute;              // 慢肌评估
        public String slowVariation;            // 慢肌变异系数
        public String afterAvg;                 // 后放松肌平均值
        public String afterEvalute;             // 后放松肌评估
        public String afterLevel;               // 后放松肌水平：高张or正常
        public String afterVariation;           // 后放松肌变异系数

        // 问卷相关结果
        public int checkbox1;
        /**
         * checkbox1 through checkbox9 start at 0, and countQuestion only ever sets them to 1.
         */
        public int checkbox2;
        public int checkbox3;
        public int checkbox4;
        public int checkbox5;
        public int checkbox6;
        public int checkbox7;
        public int checkbox8;
        public int checkbox9;
        /**
         * These start empty rather than null, so the `+=` appends in countParam do not produce the
         * text "null".
         */
        public String stimulateSuggestion = "";       // 神经肌肉电刺激：快肌、综合肌、慢肌
        public String triggerSuggestion = "";         // 肌电触发刺激：快肌、综合肌、慢肌
        public String trainSuggestion = "";

        /**
         * Set by countParam to 3 for trigger advice, 2 for one stimulation session and 1 for two.
         */
        public int fastMuscle;                      // 快肌
        public int compositeMuscle;                 // 综合肌
        public int slowMuscle;                      // 慢肌

        @Override
        public String toString() {
            return "EstimateReport{" +
                    "evaluteTime='" + evaluteTime + '\'' +
                    ", frontAvg='" + frontAvg + '\'' +
                    ", frontEvaluate='" + frontEvaluate + '\'' +
                    ", frontVariation='" + frontVariation + '\'' +
                    ", frontLevel='" + frontLevel + '\'' +
                    ", quickAvg='" + quickAvg + '\'' +
                    ", quickLevel='" + quickLevel + '\'' +
                    ", quickEvalute='" + quickEvalute + '\'' +
                    ", quickTime='" + quickTime + '\'' +
                    ", compositeAvg='" + compositeAvg + '\'' +
                    ", compositeLevel='" + compositeLevel + '\'' +
                    ", compositeEvalute='" + compositeEvalute + '\'' +
                    ", compositeVariation='" + compositeVariation + '\'' +
                    ", slowAvg='" + slowAvg + '\'' +
                    ", slowLevel='" + slowLevel + '\'' +
                    ", slowEvalute='" + slowEvalute + '\'' +
                    ", slowVariation='" + slowVariation + '\'' +
                    ", afterAvg='" + afterAvg + '\'' +
                    ", afterEvalute='" + afterEvalute + '\'' +
                    ", afterLevel='" + afterLevel + '\'' +
                    ", afterVariation='" + afterVariation + '\'' +
                    ", checkbox1=" + checkbox1 +
                    ", checkbox2=" + checkbox2 +
                    ", checkbox3=" + checkbox3 +
                    ", checkbox4=" + checkbox4 +
                    ", checkbox5=" + checkbox5 +
                    ", checkbox6=" + checkbox6 +
                    ", checkbox7=" + checkbox7 +
                    ", checkbox8=" + checkbox8 +
                    ", checkbox9=" + checkbox9 +
                    ", stimulateSuggestion='" + stimulateSuggestion + '\'' +
                    ", triggerSuggestion='" + triggerSuggestion + '\'' +
                    ", trainSuggestion='" + trainSuggestion + '\'' +
                    ", fastMuscle=" + fastMuscle +
                    ", compositeMuscle=" + compositeMuscle +
                    ", slowMuscle=" + slowMuscle +
                    '}';
        }
    }

    /**
     * questionList needs at least 11 entries (indices 0-10). The method only sets flags to 1 and
     * never clears any, so calling it twice on one report combines the results.
     */
    public void countQuestion(EstimateReport report, int[] questionList) {
        // Answer 0 must be 1 for any of checkbox1-3 to be set. With answer 1 = 0, only answer 4 =
        // 1 sets checkbox2; answer 4 = 0 sets none.
        if (questionList[0] == 1 && questionList[1] == 0 && questionList[4] == 1) {
            report.checkbox2 = 1;
        } else if (questionList[0] == 1 && questionList[1] == 1 && questionList[2] == 0) {
            if (questionList[4] == 0) {
                report.checkbox1 = 1;
            } else if (questionList[4] == 1) {
                report.checkbox3 = 1;
            }
        } else if (questionList[0] == 1 && questionList[1] == 1 && questionList[2] == 1 && questionList[3] == 0) {
            if (questionList[4] == 0) {
                report.checkbox1 = 1;
            } else if (questionList[4] == 1) {
                report.checkbox3 = 1;
            }
        } else if (questionList[0] == 1 && questionList[1] == 1 && questionList[2] == 1 && questionList[3] == 1) {
            if (questionList[4] == 0) {
                report.checkbox1 = 1;
            } else if (questionList[4] == 1) {
                report.checkbox3 = 1;
            }
        }

        // Answers 5 to 10 are independent, each setting its own checkbox; the mapping is not in
        // numeric order (6 to checkbox4, 8 to checkbox6).
        if (questionList[5] == 1) {
            report.checkbox5 = 1;
        }
        if (questionList[6] == 1) {
            report.checkbox4 = 1;
        }
        if (questionList[7] == 1) {
            report.checkbox8 = 1;
        }
        if (questionList[8] == 1) {
            report.checkbox6 = 1;
        }
        if (questionList[9] == 1) {
            report.checkbox7 = 1;
        }
        if (questionList[10] == 1) {
            report.checkbox9 = 1;
        }
    }
}
