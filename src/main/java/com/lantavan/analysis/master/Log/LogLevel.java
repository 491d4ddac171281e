/*
 * A setting with exactly two values, FULL and NONE.
 */
package com.lantavan.analysis.master.Log;

public enum LogLevel {
    FULL,NONE
}
