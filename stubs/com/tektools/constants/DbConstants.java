package com.tektools.constants;

/** Stand-in for the server host's database constants; the module uses none of them. */
public interface DbConstants {
}
