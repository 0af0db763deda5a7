/*
 * Static helpers for local file work: classifying files by extension, listing, searching,
 * creating, copying, renaming and deleting files and folders, hashing contents with MD5, and
 * saving serialized objects to app-private storage. Every extension check goes through
 * getFileExtensions, which lowercases the text after the last dot, so the is* checks and the icon
 * lookup ignore case. Create, rename and search operations report their outcome in the nested
 * ResultMessage, whose flag and text are meant for display. createOrExistsFile and
 * createFileByDeleteOldFile call createOrExistsDir to make a missing parent folder. The other
 * helpers return null, false or an empty list on failure and print caught exceptions instead of
 * throwing them.
 */
package com.edu.classroom.edulibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.edu.classroom.edulibrary.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FileUtils {

    /**
     * Matches any single character from the set of backslash, slash, colon, asterisk, question
     * mark, double quote, angle brackets and vertical bar. rename uses it through fileNameIsLegal
     * to reject a name, and filenameFilter uses it to strip those characters.
     */
    private static Pattern FilePattern = Pattern.compile("[\\\\/:*?\"<>|]");


    /**
     * 获取文件类型
     *
     * @param name
     * @return true 为文档类型(doc/docx/xls/xlsx/ppt/pptx/txt/pdf)，否则返回false
     */
    public static boolean getDocFileType(String name) {
        // Lowercasing first makes the suffix test ignore case, so "Report.PDF" counts as a
        // document; a null name throws NullPointerException here.
        name = name.toLowerCase();
        if (name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".xls") || name.endsWith(".xlsx")
                || name.endsWith(".ppt") || name.endsWith(".pptx") || name.endsWith(".txt") || name.endsWith(".pdf")) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 获得指定目录下的所有文件
     *
     * @param strPath 路径
     * @return 如果出错，返回空列表(新建)
     */
    public static List<File> getFiles(String strPath) {
        final List<File> list = new ArrayList<File>();
        final File dir = new File(strPath);
        // A missing path returns the empty list. listFiles also yields null when the path is a
        // regular file or cannot be read, and the next check turns that into an empty list too.
        if (dir.exists()) {// 判断路径是否存在
            File[] files = dir.listFiles();
            if (files == null) {
                return list;
            }
            for (File file : files) { // 遍历目录下所有的文件
                // Entries whose names start with a dot, such as ".nomedia", are left out.
                if (!file.getName().startsWith(".")) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * @param path 文件路径
     * @return 文件名称
     */
    public static String getFileName(String path) {
        final File f = new File(path);
        // Null comes back for a missing path, a folder or an unreadable file; otherwise only the
        // last path segment is returned.
        if (f.exists() && !f.isDirectory() && f.canRead()) {
            return f.getName();
        } else {
            return null;
        }
    }

    /**
     * 根据文件名获取拓展名
     *
     * @param fileName 文件名
     * @return 拓展名
     */
    public static String getFileExtensions(String fileName) {
        // Takes the text after the last dot and lowercases it: "report.PDF" gives "pdf",
        // "a.tar.gz" gives "gz", and "README", "a." and an empty or null name all give "".
        return TextUtils.isEmpty(fileName) ? "" : fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName
                .lastIndexOf(".") + 1, fileName.length()).toLowerCase();
    }

    /**
     * 创建文件夹
     *
     * @param dir 文件夹路径
     */
    public static void createFileDir(final String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders; its boolean result is not passed
            // back to the caller.
            file.mkdirs();
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPathFile 准备复制的文件源
     * @param newPathFile 拷贝到新绝对路径带文件名
     * @return
     */
    public static boolean copyFile(String oldPathFile, String newPathFile) {
        Log.e("copyFile", "copyFile==" + oldPathFile);
        try {
            int byteSum = 0;
            int byteRead = 0;
            File oldFile = new File(oldPathFile);
            // A missing source returns false without touching the destination; otherwise
            // FileOutputStream creates or overwrites newPathFile.
            if (oldFile.exists()) {
                InputStream inStream = new FileInputStream(oldPathFile); // 读入原文件
                FileOutputStream fs = null;
                try {
                    fs = new FileOutputStream(newPathFile);
                    byte[] buffer = new byte[1444];
                    // Each pass copies at most one buffer's worth of bytes; byteSum is the running
                    // total and is used only for the printed output.
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        byteSum += byteRead; // 字节数 文件大小
                        System.out.println(byteSum);
                        fs.write(buffer, 0, byteRead);
                    }
                } finally {
                    // The nested finally still closes the output stream when closing the input
                    // stream throws.
                    try {
                        inStream.close();
                    } finally {
                        if (fs != null) {
                            fs.close();
                        }
                    }
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception while opening, copying or closing ends in false, and the destination
            // may already be partly written.
            e.printStackTrace();
        }
        return false;
    }



    public static boolean isImage(String fileName) {
        String extension = FileUtils.getFileExtensions(fileName);
        // getFileExtensions lowercases the extension, so "Photo.JPG" matches; a name without a dot
        // yields "" and is not an image.
        if (extension.equals("bmp") || extension.equals("gif")
                || extension.equals("jpg") || extension.equals("jpeg")
                || extension.equals("png") || extension.equals("svg")
                || extension.equals("ico") ||extension.equals("tif")
                ) {
            return true;
        }
        return false;
    }


    public static boolean isMusic(String fileName) {
        String extension = FileUtils.getFileExtensions(fileName);
        if (extension.equals("mp3") || extension.equals("wma")
                || extension.equals("wav") || extension.equals("ape")
                || extension.equals("flac")
                ) {
            return true;
        }
        return false;
    }

    public static boolean isExcel(String fileName) {
        String extension = FileUtils.getFileExtensions(fileName);
        // Only xls and xlsx count here, while getFileResIdViaExt4k gives the spreadsheet icon to a
        // wider set of extensions.
        if (extension.equals("xls") || extension.equals("xlsx")) {
            return true;
        }
        return false;
    }

    public static boolean isWord(String fileName) {
        String extension = FileUtils.getFileExtensions(fileName);
        if (extension.equals("doc") || extension.equals("docx")) {
            return true;
        }
        return false;
    }

    public static boolean isPpt(String fileName) {
        String extension = FileUtils.getFileExtensions(fileName);
        if (extension.equals("pptx") || extension.equals("ppt")) {
            return true;
        }
        return false;
    }

    public static boolean isPdf(String fileName) {
        String extension = FileUtils.getFileExtensions(fileName);
        if (extension.equals("pdf")) {
            return true;
        }
        return false;
    }

    public static boolean isVideo(String fileName) {
        String extension = FileUtils.getFileExtensions(fileName);
        if (extension.equals("3gp") || extension.equals("mkv")
                || extension.equals("mp4") || extension.equals("flv")
                || extension.equals("mpg")
                ) {
            return true;
        }
        return false;
    }

    public static int getFileResIdViaName(String fileName, boolean is4k) {
        String extension = FileUtils.getFileExtensions(fileName);
        // The icon depends on the extension alone, because getFileResIdViaExt4k returns the same
        // resource for either flag value.
        return getFileResIdViaExt4k(extension, true);
    }

    /**
     * 删除指定目录或文件
     *
     * @param dir
     * @return
     */
    public static boolean deleteDir(File dir) {
        // A plain file is deleted directly. For a folder, every child is removed depth-first, and
        // the child results are ignored, so the final delete returns false if anything inside
        // could not be removed.
        if (dir.isFile())
            return dir.delete();
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        return dir.delete();
    }

    /**
     * 重命名
     *
     * @param oldPathFile 旧文件
     * @param newName     新名字
     * @return 结果消息，包含是否成功及原因
     */
    public static ResultMessage rename(File oldPathFile, String newName) {
        ResultMessage resultMessage = new ResultMessage();
        if (oldPathFile == null) {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("源文件为空");
            return resultMessage;
        }
        if (!oldPathFile.exists()) {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("源文件已经不存在");
            return resultMessage;
        }
        if (TextUtils.isEmpty(newName)) {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("请输入新的文件名");
            return resultMessage;
        }
        // This compares against the full old name including its extension, while the extension is
        // appended to newName further down.
        if (newName.equals(oldPathFile.getName())) {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("文件名没有改变");
            return resultMessage;
        }
        // fileNameIsLegal returns true when a forbidden character is present, so this branch
        // rejects a name such as "a/b".
        if (fileNameIsLegal(newName)) {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("文件名中含有不合法字符");
            return resultMessage;
        }

        String extName = "";
        // Files keep their old extension: renaming "notes.txt" to "summary" targets "summary.txt".
        // Folders take newName unchanged.
        if (oldPathFile.isFile()) {
            String fileNameNoEx = oldPathFile.getName();
            extName = "." + FileUtils.getFileExtensions(fileNameNoEx);
        }
        File newPathFile = new File(oldPathFile.getParent() + File.separator + newName + extName);
        // An existing target is refused rather than overwritten.
        if (newPathFile.exists()) {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("文件名已经存在，请换一个");
            return resultMessage;
        }
        // renameTo signals failure only by returning false, which becomes the failure message.
        if (oldPathFile.renameTo(newPathFile)) {
            resultMessage.setSuccess(true);
            resultMessage.setMessage("重命名成功");
        } else {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("重命名失败");
        }
        return resultMessage;
    }

    /**
     * 创建目录，目录已存在时视为失败
     *
     * @param dirPath 目录路径
     * @return 成功: 创建成功<br>失败: 已存在或创建失败
     */
    public static ResultMessage createOrExistsDir(final String dirPath) {
        // A null or all-whitespace path becomes null through getFileByPath and ends in the null
        // branch of the File overload.
        return createOrExistsDir(getFileByPath(dirPath));
    }

    /**
     * 创建目录，目录已存在时视为失败
     *
     * @param file 文件
     * @return 成功: 创建成功<br>失败: 已存在或创建失败
     */
    public static ResultMessage createOrExistsDir(final File file) {
        ResultMessage resultMessage = new ResultMessage();
        if (file != null) {
            // An existing path fails even when it is already a folder, which is why
            // createOrExistsFile checks isDirectory before calling here.
            if (file.exists()) {
                resultMessage.setSuccess(false);
                resultMessage.setMessage("文件名已经存在，请换一个");
                return resultMessage;
            }
            if (file.mkdirs()) {
                resultMessage.setSuccess(true);
                resultMessage.setMessage("创建成功");
                return resultMessage;
            } else {
                resultMessage.setSuccess(false);
                resultMessage.setMessage("创建失败000");
                return resultMessage;
            }
        } else {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("创建失败111");
        }
        return resultMessage;
    }

    /**
     * 判断文件是否存在，不存在则判断是否创建成功
     *
     * @param filePath 文件路径
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    public static boolean createOrExistsFile(final String filePath) {
        return createOrExistsFile(getFileByPath(filePath));
    }

    /**
     * 判断文件是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        // 如果存在，是文件则返回true，是目录则返回false
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        // A bare name like "a.txt" has a null parent and fails. A missing parent is created, and a
        // parent that exists as a file fails because createOrExistsDir rejects existing paths.
        if (parent == null || (!parent.isDirectory() && !createOrExistsDir(parent).isSuccess())) return false;
        try {
            // createNewFile returns false if the file appeared after the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断文件是否存在，存在则在创建之前删除
     *
     * @param file 文件
     * @return {@code true}: 创建成功<br>{@code false}: 创建失败
     */
    public static boolean createFileByDeleteOldFile(final File file) {
        if (file == null) return false;
        // 文件存在并且删除失败返回false
        if (file.exists() && !file.delete()) return false;
        // 父目录不存在且创建失败返回false
        File parent = file.getParentFile();
        if (parent == null || (!parent.isDirectory() && !createOrExistsDir(parent).isSuccess())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 去掉文件名中不允许的特殊字符
     */
    public String filenameFilter(String fileName) {
        // Unlike the other helpers this is an instance method. As an example, "a/b:c.txt" becomes
        // "abc.txt".
        return fileName == null ? null : FilePattern.matcher(fileName).replaceAll(""); // 替换掉特殊字符.
    }

    /**
     * 含有不合规则的字符时返回true
     */
    public static boolean fileNameIsLegal(String fileName) {
        // find reports a match anywhere in the name; a null fileName throws NullPointerException.
        boolean flag = FilePattern.matcher(fileName).find();
        return flag;
    }



    /**
     * @param extName 拓展名
     * @param is4k    图标类型（两种取值返回相同图标）
     * @return 文件资源图标
     */
    public static int getFileResIdViaExt4k(String extName, boolean is4k) {
        // A result of 0 means no icon matched the extension.
        int fileR = 0;
        // Lowercasing lets "DOCX" and "docx" share the Word icon; a null extName throws
        // NullPointerException.
        extName = extName.toLowerCase();
        if (extName.equals("doc") || extName.equals("docx") || extName.equals("wps")) {
            // Both sides of each conditional pick the same resource, so is4k does not change the
            // result.
            fileR = is4k ? R.mipmap.doc_4k : R.mipmap.doc_4k;
        } else if (extName.equals("ppt") || extName.equals("pptx")) {
            fileR = is4k ? R.mipmap.ppt_4k : R.mipmap.ppt_4k;
        } else if (extName.equals("xlm") || extName.equals("xls")
                || extName.equals("xla") || extName.equals("xlw")
                || extName.equals("xlt") || extName.equals("xlc")
                || extName.equals("xlsx")) {
            fileR = is4k ? R.mipmap.xls_4k : R.mipmap.xls_4k;
        } else if (extName.equals("pdf")) {
            fileR = is4k ? R.mipmap.pdf_4k : R.mipmap.pdf_4k;
        } else {
            fileR = 0;
        }
        return fileR;
    }

    /**
     * 判断字符串是否为null或全为空格
     *
     * @param s 待校验字符串
     * @return {@code true}: null或全空格<br> {@code false}: 不为null且不全空格
     */
    private static boolean isSpace(final String s) {
        // Gives true for null, "" and "  \t", and false for " a ".
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        // Null or blank input gives null, which callers such as createOrExistsDir treat as
        // failure.
        return isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * 查找符合条件的文件
     *
     * @param dir 父文件
     * @param key 关键字
     * @return
     */
    public static ResultMessage searchFilesWithName(final File dir, String key, List<File> files) {
        ResultMessage resultMessage = new ResultMessage();
        // Fails only when dir is null, missing or not a folder; the message mentions an unmounted
        // SD card in all three cases.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] fs = dir.listFiles();
            if (fs == null) {
                fs = new File[0];
            }
            for (File f : fs) {
                String name = f.getName().toLowerCase();
                // Matching is a case-insensitive substring test on the name alone, so key "Math"
                // finds "math_notes.pdf"; key must not be null.
                if (name.contains(key.toLowerCase())) {
                    files.add(f);
                }
                // Folders are tested as matches and also searched recursively; nested calls add to
                // the same caller-owned list, and their ResultMessage is discarded.
                if (f.isDirectory()) {
                    searchFilesWithName(f, key, files);
                }
            }
            // files is not cleared here, so the size check also counts entries the caller put in
            // beforehand. When nothing matched, success is still true and the message stays null.
            if (files.size() > 0) {
                resultMessage.setSuccess(true);
                resultMessage.setMessage("搜索完成");
            } else {
                resultMessage.setSuccess(true);
            }
        } else {
            resultMessage.setSuccess(false);
            resultMessage.setMessage("SD卡未挂载成功");
        }
        return resultMessage;
    }

    /**
     * 对指定文件取MD5
     *
     * @param file
     * @return
     */
    public static String getFileMD5(File file) {
        // Returns null for a folder or a missing file; a read or algorithm failure also returns
        // null.
        if (!file.isFile()) {
            return null;
        }
        int len;
        // 缓冲区
        byte[] buffer = new byte[1024];
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);

            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The MD5 digest is 16 bytes, so the result is a 32-character lowercase hex string.
        return bytesToHexString(digest.digest());
    }

    /**
     * 字节数组转换成16进制字符串
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF maps negative bytes into 0..255: byte -1 becomes 255 and prints
            // "ff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Values below 16 give a single hex digit, so a leading zero keeps two characters per
            // byte: 10 becomes "0a".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static boolean isExist(String filePath) {
        // Returns true for folders as well as regular files.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Carries a success flag and a display message; the message stays null unless it is set.
     */
    public static class ResultMessage {
        private boolean isSuccess;  //是否成功
        private String message; //结果消息  是否成功原因，或者其他

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }


    /**
     * 将对象序列化保存到应用私有文件
     *
     * @param context  上下文
     * @param obj      要保存的对象
     * @param fileName 文件名
     */
    public static void fileSaveObject(Context context, Object obj, String fileName) {
        FileOutputStream out = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // MODE_PRIVATE writes into the app's internal files folder and replaces any earlier
            // content of fileName. obj and everything it references must be Serializable, or
            // writeObject throws and the exception is only printed.
            out = context.getApplicationContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            objectOutputStream = new ObjectOutputStream(out);
            objectOutputStream.writeObject(obj);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 从应用私有文件读取序列化的对象
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return Object 读取失败返回null
     */
    public static Object readObject(Context context, String fileName) {
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        Object obj = null;
        try {
            // Returns null when the file is missing or cannot be deserialized; the caller casts
            // the result to whatever type fileSaveObject stored.
            fileIn = context.getApplicationContext().openFileInput(fileName);
            in = new ObjectInputStream(fileIn);
            obj = in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


}
