/*
 * Shared keys and values for the work classes: INPUT_TYPE_KEY and INPUT_DATA_KEY name the input
 * fields, and TYPE_TIMING is the type ControlWork broadcasts instead of passing to WorkerService.
 */
package com.edu.centralcontrol.library.work;

public class WorkConstants {


    public static String ACTION_TIMING_SHUTDOWN = "shutdown";

    public static String ACTION_TIMING_RESET = "reset";

    public static String ACTION_TIMING_UNLOCK = "unlock";

    public static String ACTION_TIMING_LOCK = "lock";

    public static String ACTION_TIMING_CLEAN = "clean";

    public static String TYPE_TIMING = "timing";

    public static String INPUT_TYPE_KEY = "type";

    public static String INPUT_DATA_KEY = "data";

    public static String ACTION_TIMING_PLAY = "play";

    public static String ACTION_TIMING_EYEON = "eyeon";

    public static String ACTION_TIMING_EYEOFF = "eyeoff";

    /**
     * Any type other than TYPE_TIMING, these included, becomes the action of the intent
     * ControlWork sends to WorkerService.
     */
    public static String TYPE_RING = "ring";

    public static String TYPE_MSG_SHOW = "msgShow";

    public static String TYPE_MSG_CLOSE = "msgClose";


    public static String TYPE_FILE_PUSH = "filePush";


}
