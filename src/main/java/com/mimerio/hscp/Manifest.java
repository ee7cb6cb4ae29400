/*
 * Holds the app's custom permission names for push messaging and push content providers as string
 * constants, so code can refer to them without repeating the literals.
 */
package com.mimerio.hscp;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.mimerio.hscp.permission.JPUSH_MESSAGE";
        public static final String PROCESS_PUSH_MSG = "com.mimerio.hscp.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.mimerio.hscp.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.mimerio.hscp.permission.PUSH_WRITE_PROVIDER";
    }
}
