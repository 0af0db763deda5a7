// Stand-in for the screen vendor's SDK: holder of the XbhStackInfo type that the window
// interface returns. WindowHelper only passes it on, so it has no members.
package com.talrarex.unf;

public class System {

    public static class XbhStackInfo {
    }
}
