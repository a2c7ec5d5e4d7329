/*
 * Holds one static, argument-free entry point named invoke.
 */
package com.drasavio;

public class WQPluginUtil {
    public static void invoke() {
    }
}
