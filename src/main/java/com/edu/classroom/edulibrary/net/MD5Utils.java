package com.edu.classroom.edulibrary.net;

import java.security.MessageDigest;

/**
 * md5摘要算法
 *
 */
public class MD5Utils {
    /**
     * 生成字节数组内容的md5
     * @param data 内容
     */
    public static String getMD5(byte[] data){
        // An MD5 digest is always 16 bytes, so the output is always 32 lowercase hex characters.
        // If the algorithm is unavailable the result is null.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b','c', 'd', 'e', 'f'};
        //用来将字节转换成 16 进制表示的字符
        String md5 = null;
        // The byte is promoted to int with sign extension before the shift, and "& 0xf" keeps only
        // the high nibble. For 0xAB (-85) this gives 0xa, then 0xb for the low nibble, producing
        // "ab".
        try {
            //生成实现指定摘要算法的 MessageDigest 对象。
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            //使用指定的字节数组更新摘要。
            md.update(data);
            //通过执行诸如填充之类的最终操作完成哈希计算
            byte tmp[] = md.digest();
          //每个字节用 16 进制表示的话，使用两个字符
            char str[] = new char[16 * 2];
           //表示转换结果中对应的字符位置
            int k = 0;
           //从第一个字节开始，对 MD5 的每一个字节
           //转换成 16 进制字符的转换
            for (int i = 0; i < 16; i++) {
               //取第 i 个字节
                byte byte0 = tmp[i];
              //取字节中高 4 位的数字转换
           //>>> 为逻辑右移
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
               //取字节中低 4 位的数字转换
                str[k++] = hexDigits[byte0 & 0xf];
            }
            //换后的结果转换为字符串
            md5=new String(str);
        }catch(Exception e){
            // On failure the exception is only printed, and the method returns null.
            e.printStackTrace();
        }
        return md5;
    }
}
