/*
 * Shared constants for the classroom apps: local storage folder names and paths, the
 * SharedPreferences name and keys, relative request paths, IDs and package names of companion
 * tools, and screen metrics filled in at run time. Folder paths are built by string concatenation
 * when the class is initialized, starting from ROOT_PATH. With ROOT_PATH empty, CACHE_DATA_PATH is
 * "/Classroom/cache/" and PRE_WORK_DATA_PATH is "/Classroom/cache/PreWork/". These derived paths
 * are plain fields computed once, so assigning ROOT_PATH later changes none of them; each would
 * need reassigning. Most folder paths end in "/" so a file name can be appended directly, but
 * DOWNLOAD_FOLDER and FILE_TRANSFER_FOLDER do not.
 */
package com.edu.classroom.edulibrary.util;

/**
 * Holds only static members, so there is no instance state.
 */
public class ProjectConstants {

    /**
     * 缓存的文件夹
     */
    public static final String CACHE_FILE = "cache";

    /**
     * 本地的文件夹
     */
    public static final String LOCAL_FILE = "Classroom";

    /**
     * 日志文件夹
     */
    public static final String LOG_FILE = "log";

    /**
     * 根目录
     */
    public static String ROOT_PATH = "";

    /**
     * 缓存文件目录路径
     */
    public static String CACHE_DATA_PATH = ROOT_PATH + "/" + LOCAL_FILE + "/" + CACHE_FILE + "/";
    /**
     * 课前预习文件目录路径
     */
    public static String PRE_WORK_DATA_PATH = CACHE_DATA_PATH + "PreWork/";

    /**
     * 我的收藏文件目录路径
     */
    public static String MY_COLLECTION = CACHE_DATA_PATH + "collection/";
    /**
     * 本地资源文件路径
     */
    public static String RESOURCE_DATA_PATH = CACHE_DATA_PATH + "本地资源/";
    /**
     * 课堂练习文件路径
     */
    public static String TEST_DATA_PATH = CACHE_DATA_PATH + "课堂练习/";
    /**
     * 课程文件路径
     */
    public static String COURSE_DATA_PATH = CACHE_DATA_PATH + "课程/";
    /**
     * 共享资料文件路径
     */
    public static String RESEARCH_ROOM_DATA_PATH = CACHE_DATA_PATH + "共享资料/";
    /**
     * 教研研讨文件路径
     */
    public static String DISCUSS_DATA_PATH = CACHE_DATA_PATH + "教研研讨/";
    /**
     * 协同备课文件路径
     */
    public static String PREPARE_DATA_PATH = CACHE_DATA_PATH + "协同备课/";

    //课程下载路径
    public static String COURSE_DOWNLOAD_PATH = CACHE_DATA_PATH + "video/";

    //课程下载路径临时文件
    public static String COURSE_DOWNLOAD_TEMP_PATH = CACHE_DATA_PATH + ".TEMP/";

    //日志文件路径
    public static String LOG_DATA_PATH = ROOT_PATH + "/" + LOCAL_FILE + "/" + LOG_FILE + "/";

    //图层数据
    public static String CORRECT_IMAGE_PATH = ROOT_PATH + "/" + LOCAL_FILE + "/" + "CorrectImage/";

    /**
     * Resolves to "/Classroom/cache/image/" with the empty ROOT_PATH. Java initializes static
     * fields in text order, so this must come before TEMP_UPLOAD_IMAGE_PATH, which nests inside
     * it.
     */
    public static String DOWNLOAD_IMAGE_PATH = CACHE_DATA_PATH + "image/";

    /**
     * With the empty ROOT_PATH this resolves to "/Classroom/cache/image/tempup/".
     */
    public static String TEMP_UPLOAD_IMAGE_PATH = DOWNLOAD_IMAGE_PATH + "tempup/";

    //  更新APP 保存路径
    public static String DOWNLOAD_FOLDER = CACHE_DATA_PATH + "Update";

    // 传输文件保存地址
    public static String FILE_TRANSFER_FOLDER = CACHE_DATA_PATH + "transfer";


    /**
     * SharedPreferences 名字
     */
    public static final String USER_SHARED = "UserInfo";


    /**
     * SharedPreferences key
     */
    public static final String USER_ID = "user_id";
    /**
     * Another key in the preferences file named by USER_SHARED, next to USER_ID.
     */
    public static final String USER_AGREE = "isShowAgree";

    /************************
     ^^^^^^^^^^^^^^^^^^^^^请求URL^^^^^^^^^^^^^^^^^^^^^
     ***********************/

    /**
     * 检测登录
     **/
    public static final String CHECK_LOGIN = "/user/edu/hero/check/deviceType/login";

    /**
     * 登录
     **/
    public static final String LOGIN = "/user/user/login";

    /**
     * 校验验证码
     **/
    public static final String REGISTER = "/user/user/register/phone";

    /**
     * 发送验证码
     **/
    public static final String SEND_CODE = "/user/user/register/phoneCaptcha/";

    /**
     * 发送验证码
     **/
    public static final String SEND_CODE_FORGET = "/user/user/getForgetPassCode/";

    /**
     * 修改密码
     **/
    public static final String CHANGE_PASS = "/user/user/updatePassword";

    /**
     * 设置头像
     **/
    public static final String SET_HEAD = "/basic/upload/hero/file";

    /**
     * TEST USE
     **/
    public static String TEST_SERVER_USE = "/user/edu/cloud/hero/test/server";

    /**
     * 获取天气信息
     **/
    public static final String GET_WEATHER = "/basic/weather/hero/weatherreport";

    /**
     * 获取IP地址
     **/
    public static final String GET_IP_ADDRESS = "/basic/weather/hero/getAddress";

    /**
     * 机构登录
     **/
    public static final String ORGAN_LOGIN = "/user/edu/cloud/organ/login";

    /**
     * 录屏ID
     **/
    public static final int RECORD_SCREEN_ID = 0x1111;

    /**
     * 截屏ID
     **/
    public static final int SHOT_SCREEN_ID = 0x1110;

    /**
     * 计算器ID
     **/
    public static final int CALCULATOR_ID = 0x1112;

    /**
     * 注释ID
     **/
    public static final int ANNOTATION_ID = 0x1113;

    /**
     * 录屏包名
     **/
    public static final String RECORD_SCREEN_PACKAGE = "com.edu.classroom.recordscreen";

    /**
     * 截屏包名
     **/
    public static final String SHOT_SCREEN_PACKAGE = "com.edu.classroom.shotscreen";

    /**
     * 输入工具包名
     **/
    public static final String INPUT_TOOL_PACKAGE = "com.edu.classroom.smartime";

    /**
     * 批注包名
     **/
    public static final String ANNOTATION_PACKAGE = "com.edu.classroom.annotate";

    /**
     * 计算器包名
     **/
    public static final String CALCULATOR_PACKAGE = "com.android.calculator2";

    /**
     * 应用更新接口
     **/
    public static final String APP_UPDATE = "/app/control/devmanager/hero/v1/getupdate";

    public static final String APP_UPDATE_APP = "/classroom/v1/appmanager/getupdate";

    /**
     * 教师端包名
     **/
    public static final String PACKAGE_LAUNCHER_T = "com.edu.classroom.teacher";

    /**
     * 学生端包名
     **/
    public static final String PACKAGE_LAUNCHER_S = "com.edu.classroom.student";

    public static final String CLASSROOM_UPDATE = "/classroom/v1/update/getandroidupdate";


    public static final String FIRMWARE_UPDATE = "/classroom/v1/update/getfirmware";

    /**
     * Not final, unlike NEW_BOE_DOWNLOAD_FOLDER, so it can be reassigned at run time.
     */
    public static String LENOVO_DOWNLOAD_FOLDER = "/data/data/";
    /**
     * Joining two literals makes a compile-time constant, "/data/media/0/Android/".
     */
    public static final String NEW_BOE_DOWNLOAD_FOLDER = "/data/media/0/" + "Android/";

    /**
     * 每页加载的数据
     */
    public static int ONE_PAGE_SIZE = 20;

    /**
     * 屏幕高度 宽度
     */
    public static int SCREEN_HEIGHT = 0;
    /**
     * SCREEN_HEIGHT, SCREEN_WIDTH and SCREEN_STATUSBAR_HEIGHT stay 0 until assigned at run time,
     * so code that reads them earlier gets 0.
     */
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_STATUSBAR_HEIGHT = 0;

    /**
     * 压缩大小
     */
    public static final int COMPRESS_SIZE = 500;

}
