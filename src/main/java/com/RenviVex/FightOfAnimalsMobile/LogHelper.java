/*
 * Logging hooks: logStart and logEnd do nothing, while logStackTrace writes one info line per
 * frame of the current call stack under TAG. IntConstants holds five fixed ints, plus an array of
 * them in ascending order.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.util.Log;

public final class LogHelper {
    public static String TAG = "Logger";

    /**
     * Has no effect.
     */
    public static final void logStart() {
    }

    public static final void logEnd() {
    }

    public static final void logStackTrace() {
        // A new Throwable captures the stack at this point, so the first line logged is
        // logStackTrace itself.
        StackTraceElement[] callStack = (new Throwable()).getStackTrace();
        for(StackTraceElement traceElement:callStack) {
            // Each line is the method name, an underscore, then the class name.
            Log.i(TAG, traceElement.getMethodName() + "_" + traceElement.getClassName());
        }
    }

    static final class IntConstants {
        public static final int FIVE;
        public static final int FOUR;
        public static final int ONE;
        public static final int THREE;
        public static final int TWO;
        private static final int[] VALUES;

        static {
            ONE = 1;
            TWO = 2;
            FOUR = 4;
            THREE = 3;
            FIVE = 5;
            // The array lists 1 to 5 in ascending order, even though the fields are assigned out
            // of order above.
            VALUES = new int[]{IntConstants.ONE, IntConstants.TWO, IntConstants.THREE, IntConstants.FOUR, IntConstants.FIVE};
        }

        protected IntConstants() {
        }
    }
}
