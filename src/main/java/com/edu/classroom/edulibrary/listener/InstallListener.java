/*
 * Callback that reports an integer code together with a list of signedApks strings.
 */
package com.edu.classroom.edulibrary.listener;

import java.util.List;

public interface InstallListener {
    void installListener(int code,List<String> signedApks);
}
