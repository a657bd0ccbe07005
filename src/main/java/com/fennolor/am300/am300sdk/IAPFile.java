package com.fennolor.am300.am300sdk;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * IAP文件类
 */
class IAPFile {

    private byte[] buffer;
    private int mLength;
    private int position;

    public IAPFile(InputStream inStream)
    {
        try {
            // Read to the end of the stream: available() and a single read may both stop short.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = inStream.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            buffer = out.toByteArray();
            mLength = buffer.length;
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "file open failed");
        }
    }

    /**
     * 读取文件数据到缓冲区
     *
     * @param offset 缓冲区的偏移量
     * @param length 要读取的数据长度
     * @return 实际读取的数据长度
     */
    public int Read(byte[] buffer, int offset, int length)
    {
        int readLen = length + offset;
        if (length > readLen)
        {
            length = readLen;
        }
        for (int i = 0; i < length; i++)
        {
            // Past the end of the file the page is filled with 0xFF, as erased flash reads.
            buffer[i + offset] = position < mLength ? this.buffer[position] : (byte) 0xFF;
            position++;
        }
        return length;
    }

    /**
     * 文件指针偏移量的查找模式
     */
    public enum SeekOrigin {

        /**
         * 起始位置(从头开始)
         */
        Begin,

        /**
         * 当前位置
         */
        Current,

        /**
         * 结束位置(末尾)
         */
        End
    }

    /**
     * @param offset 指针偏移量
     * @param origin 查找模式，参考“SeekOrigin”
     */
    public void Seek(int offset, SeekOrigin origin)
    {
        if (origin == SeekOrigin.Begin)
        {
            position = offset;
        }
        else if (origin == SeekOrigin.Current)
        {
            position += offset;
        }
        else if (origin == SeekOrigin.End)
        {
            position = mLength - offset;
        }
    }
    /**
     * 返回IAP文件长度
     */
    public int getLength(){
        return mLength;
    }
    public void close()
    {
        mLength = 0;
        position = 0;
        buffer = null;
    }
    private static final String TAG = "";
}
