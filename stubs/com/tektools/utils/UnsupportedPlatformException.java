package com.tektools.utils;

/** Stand-in for the agent host's error for a module that does not run on this system. */
public class UnsupportedPlatformException extends Exception {
}
